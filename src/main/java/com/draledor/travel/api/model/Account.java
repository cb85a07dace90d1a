/*
 * Serializable bean for the signed-in user: a session token, profile texts, an access token with
 * an open id, and order counts. GsonRequest reads getToken for its "token" header, and
 * AccountUpdate wraps one of these as its info.
 */
package com.draledor.travel.api.model;

import java.io.Serializable;

/**
 * The signed-in user, stored whole in preferences by AccountManager.
 */
public class Account implements Serializable {

    /**
     * Sent by GsonRequest as the "token" header on each request while an account is loaded.
     */
    private String token;
    private String name;
    private String headImage;
    private String description;
    private String accessToken;
    private String openId;
    /**
     * Has a getter but no setter, so it stays null unless the object is filled from data.
     */
    private OrderNumBean orderNum;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public OrderNumBean getOrderNum() {
        return orderNum;
    }

    /**
     * Order counts by status.
     */
    public static class OrderNumBean implements Serializable {
        /**
         * Count of orders whose status is NEED_PAY, the status string Order.StatusBean carries; 0
         * unless set.
         */
        private int NEED_PAY;

        public int getNEED_PAY() {
            return NEED_PAY;
        }
    }
}
