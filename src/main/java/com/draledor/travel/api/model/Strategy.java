package com.draledor.travel.api.model;

import java.io.Serializable;

/**
 * One ad of the current ad strategy. positionType places it: BOARD (splash) or FEED_SUBJECT_3
 * (the topic list).
 */
public class Strategy implements Serializable {

    private AdMaterielBean adMateriel;

    public AdMaterielBean getAdMateriel() {
        return adMateriel;
    }

    public static class AdMaterielBean implements Serializable {
        private String positionType;
        private String picDoc;
        private String image;
        // A push JSON naming the ad's target, routed by PushRouter.
        private String detail;

        public String getPositionType() {
            return positionType;
        }

        public String getPicDoc() {
            return picDoc;
        }

        public String getImage() {
            return image;
        }

        public String getDetail() {
            return detail;
        }
    }
}
