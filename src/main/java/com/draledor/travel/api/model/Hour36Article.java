package com.draledor.travel.api.model;

/**
 * A 36-hour city guide as it appears in lists: an Article with its guide id and city.
 */
public class Hour36Article extends Article {

    private String articleId;
    private String cityName;

    public String getArticleId() {
        return articleId;
    }

    public String getCityName() {
        return cityName;
    }
}
