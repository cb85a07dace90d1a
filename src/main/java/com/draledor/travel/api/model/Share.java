package com.draledor.travel.api.model;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * What the share dialog shares. Web pages send it as JSON; the bitmap (a screen capture, for
 * shareStyle IMAGE_ONLY) is set in code only.
 */
public class Share implements Serializable {

    private String title;
    private String content;
    private String url;
    private String image;
    private String shareStyle;
    private transient Bitmap bitmap;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getShareStyle() {
        return shareStyle;
    }

    public void setShareStyle(String shareStyle) {
        this.shareStyle = shareStyle;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
