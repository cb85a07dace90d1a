package com.draledor.travel.api.model;

import java.io.Serializable;

/**
 * One subject of the topic list or of a search result.
 */
public class Topic implements Serializable {

    private String subjectId;
    private String mediumCover;

    public String getSubjectId() {
        return subjectId;
    }

    public String getMediumCover() {
        return mediumCover;
    }
}
