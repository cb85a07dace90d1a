/*
 * Serializable bean for an article's detail: a type string and a nested meta object with title,
 * digest, page url and medium cover image. All fields have getters only and stay null until filled
 * from data.
 */
package com.draledor.travel.api.model;

import java.io.Serializable;

/**
 * The detail of one article: its type and the meta data its page and share use.
 */
public class ArticleDetail implements Serializable {

    private String type;
    private MetaObjBean metaObj;

    public String getType() {
        return type;
    }

    public MetaObjBean getMetaObj() {
        return metaObj;
    }

    public static class MetaObjBean implements Serializable {
        private String title;
        private String digest;
        private String url;
        private String mediumCover;

        public String getTitle() {
            return title;
        }

        public String getDigest() {
            return digest;
        }

        public String getUrl() {
            return url;
        }

        public String getMediumCover() {
            return mediumCover;
        }
    }
}
