/*
 * Serializable result of a word search, split by kind into lists of subjects, articles, 36-hour
 * guides, journeys and places of interest. A list is null when the response omits that kind, so
 * callers check before iterating.
 */
package com.draledor.travel.api.model;

import java.io.Serializable;
import java.util.List;

/**
 * The results of a search by word, one list per kind.
 */
public class Search implements Serializable {

    private List<Topic> subjects;
    private List<Article> articles;
    private List<Hour36Article> hour36Articles;
    private List<Journey> journeys;
    private List<Interest> interests;

    public List<Topic> getSubjects() {
        return subjects;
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

    public List<Interest> getInterests() {
        return interests;
    }
}
