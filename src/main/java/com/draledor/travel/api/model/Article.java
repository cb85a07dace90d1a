/*
 * Serializable bean for one article entry. Its type picks the screen that Navigator.openArticle
 * opens, and its articleId is the extra passed to that screen; only type and image can be changed
 * after filling.
 */
package com.draledor.travel.api.model;

import java.io.Serializable;

/**
 * One article of a list, a subject module or a search result.
 */
public class Article implements Serializable {

    private String articleId;
    /**
     * Navigator.openArticle compares this case-sensitively with HOUR36, NORMAL, VIDEO and PHOTO;
     * any other value, or null, opens nothing.
     */
    private String type;
    private String title;
    private String image;
    private String labelImage;
    private String tag;
    private String publishDate;
    private String videoId;
    private int videoLength;
    private String photoId;
    private int photoCount;

    public String getArticleId() {
        return articleId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLabelImage() {
        return labelImage;
    }

    public String getTag() {
        return tag;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public String getVideoId() {
        return videoId;
    }

    public int getVideoLength() {
        return videoLength;
    }

    public String getPhotoId() {
        return photoId;
    }

    public int getPhotoCount() {
        return photoCount;
    }
}
