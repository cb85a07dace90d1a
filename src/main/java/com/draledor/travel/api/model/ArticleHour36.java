/*
 * Serializable tree for a 36-hour city guide. Header fields come first, then a list of site
 * points, one per day label, each holding its own list of daily points with a time, a title and
 * HTML content. Nothing here initialises the lists, so they are null, not empty, when the data
 * omits them.
 */
package com.draledor.travel.api.model;

import java.io.Serializable;
import java.util.List;

/**
 * The detail of a 36-hour city guide: header, site points by day and their daily points.
 */
public class ArticleHour36 implements Serializable {

    private String title;
    private String describe;
    private String url;
    private String image;
    private String city;
    private String editTime;
    /**
     * Outer level of two: each entry is a day, and its dailyPoints holds that day's stops, so a
     * renderer walks both levels.
     */
    private List<SitePointsBean> sitePoints;

    public String getTitle() {
        return title;
    }

    public String getDescribe() {
        return describe;
    }

    public String getUrl() {
        return url;
    }

    public String getImage() {
        return image;
    }

    public String getCity() {
        return city;
    }

    public String getEditTime() {
        return editTime;
    }

    public List<SitePointsBean> getSitePoints() {
        return sitePoints;
    }

    public static class SitePointsBean implements Serializable {
        // Text, as it goes to TextView.setText.
        private String dayNum;
        private List<DailyPointsBean> dailyPoints;

        public String getDayNum() {
            return dayNum;
        }

        public List<DailyPointsBean> getDailyPoints() {
            return dailyPoints;
        }

        public static class DailyPointsBean implements Serializable {
            private String siteTime;
            private String siteTitle;
            /**
             * Holds HTML markup rather than plain text, so it needs an HTML-aware view or parser
             * to show.
             */
            private String contentHtml;

            public String getSiteTime() {
                return siteTime;
            }

            public String getSiteTitle() {
                return siteTitle;
            }

            public String getContentHtml() {
                return contentHtml;
            }
        }
    }
}
