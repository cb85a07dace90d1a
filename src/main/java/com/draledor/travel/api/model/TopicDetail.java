package com.draledor.travel.api.model;

import java.io.Serializable;
import java.util.List;

/**
 * The detail of one subject: its cover texts and its modules.
 */
public class TopicDetail implements Serializable {

    private String title;
    private String enTitle;
    private String digest;
    private String icon;
    private String image;
    private List<SubTopic> modules;

    public String getTitle() {
        return title;
    }

    public String getEnTitle() {
        return enTitle;
    }

    public String getDigest() {
        return digest;
    }

    public String getIcon() {
        return icon;
    }

    public String getImage() {
        return image;
    }

    public List<SubTopic> getModules() {
        return modules;
    }

    /**
     * One module of a subject. itemType (HOUR36, NORMAL, VIDEO, PHOTO, JOURNEY) tells which list
     * it holds; moduleType (ONE, THREE, FIVE) how its rows look.
     */
    public static class SubTopic implements Serializable {
        private String name;
        private String itemType;
        private String moduleType;
        private List<Article> articles;
        private List<Hour36Article> hour36Articles;
        private List<Journey> journeys;

        public String getName() {
            return name;
        }

        public String getItemType() {
            return itemType;
        }

        public String getModuleType() {
            return moduleType;
        }

        public List<Article> getArticles() {
            return articles;
        }

        public List<Hour36Article> getHour36Articles() {
            return hour36Articles;
        }

        public List<Journey> getJourneys() {
            return journeys;
        }
    }
}
