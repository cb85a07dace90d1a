package com.draledor.travel.api.model;

/**
 * A 36-hour city guide as it appears in lists: an Article with its city.
 */
public class Hour36Article extends Article {

    private String cityName;

    public String getCityName() {
        return cityName;
    }
}
