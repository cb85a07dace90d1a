package com.draledor.travel.api.model;

import java.io.Serializable;

/**
 * The JSON of a push or ad target: schema names the screen, the other fields its id or link.
 */
public class Push implements Serializable {

    private String schema;
    private String subjectId;
    private String articleId;
    private String hours36Id;
    private String journeyId;
    private String orderNo;
    private String url;

    public String getSchema() {
        return schema;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getArticleId() {
        return articleId;
    }

    public String getHours36Id() {
        return hours36Id;
    }

    public String getJourneyId() {
        return journeyId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getUrl() {
        return url;
    }
}
