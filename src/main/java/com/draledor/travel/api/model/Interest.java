/*
 * Serializable bean for a place of interest found by search: title, opening time, address, price,
 * image and contact channels (telephone, website, weibo, weixin, facebook). Every field is a
 * String with a getter only, price included, so any number formatting is left to the caller.
 */
package com.draledor.travel.api.model;

import java.io.Serializable;

/**
 * A place of interest found by search, with its contact channels.
 */
public class Interest implements Serializable {

    private String title;
    private String openTime;
    private String address;
    private String telephone;
    private String website;
    private String weibo;
    private String weixin;
    private String faceBook;
    private String image;
    private String price;

    public String getTitle() {
        return title;
    }

    public String getOpenTime() {
        return openTime;
    }

    public String getAddress() {
        return address;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getWebsite() {
        return website;
    }

    public String getWeibo() {
        return weibo;
    }

    public String getWeixin() {
        return weixin;
    }

    public String getFaceBook() {
        return faceBook;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }
}
