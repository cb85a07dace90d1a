/*
 * Serializable tree for a trip product and its sale options. The type decides which sku list
 * applies. NORMAL journeys list skus, one per bookable start date with its stock. HOTEL journeys
 * list hotelSkus, rooms whose nightly price forNights scales to a stay. Price, starting place,
 * gallery and coupons are nested beans, and every field has a getter only.
 */
package com.draledor.travel.api.model;

import java.io.Serializable;
import java.util.List;

/**
 * A journey (a trip product): type NORMAL sells dated skus, type HOTEL sells rooms. An order
 * carries its journey with the booked image and dates.
 */
public class Journey implements Serializable {

    private String journeyId;
    private String type;
    private String title;
    private String digest;
    private String tags;
    private String url;
    private String image;
    private String mediumCover;
    private String bigCover;
    private String body;
    private String startDate;
    private String endDate;
    /**
     * Whole count of nights; HotelSkusBean.forNights multiplies a room's nightly price by such a
     * count.
     */
    private int nights;
    private int days;
    private PriceBean price;
    private StartingBean starting;
    private PhotoBean photo;
    /**
     * Null rather than empty when the data gives no coupons, and the same holds for skus and
     * hotelSkus.
     */
    private List<CouponBean> coupons;
    private List<SkusBean> skus;
    private List<HotelSkusBean> hotelSkus;

    public String getJourneyId() {
        return journeyId;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getDigest() {
        return digest;
    }

    public String getTags() {
        return tags;
    }

    public String getUrl() {
        return url;
    }

    public String getImage() {
        return image;
    }

    public String getMediumCover() {
        return mediumCover;
    }

    public String getBigCover() {
        return bigCover;
    }

    public String getBody() {
        return body;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getNights() {
        return nights;
    }

    public int getDays() {
        return days;
    }

    public PriceBean getPrice() {
        return price;
    }

    public StartingBean getStarting() {
        return starting;
    }

    public PhotoBean getPhoto() {
        return photo;
    }

    public List<CouponBean> getCoupons() {
        return coupons;
    }

    public List<SkusBean> getSkus() {
        return skus;
    }

    public List<HotelSkusBean> getHotelSkus() {
        return hotelSkus;
    }

    public static class PriceBean implements Serializable {
        /**
         * An int, so the price has no fractional part; any unit or currency scaling is the
         * caller's.
         */
        private int originPrice;

        public int getOriginPrice() {
            return originPrice;
        }
    }

    /**
     * Where the journey starts from.
     */
    public static class StartingBean implements Serializable {
        private String name;

        public String getName() {
            return name;
        }
    }

    /**
     * The gallery.
     */
    public static class PhotoBean implements Serializable {
        private List<ImagesBean> images;

        public List<ImagesBean> getImages() {
            return images;
        }

        public static class ImagesBean implements Serializable {
            private String url;

            public String getUrl() {
                return url;
            }
        }
    }

    public static class CouponBean implements Serializable {
        private String couponId;
        private String description;
        private String remark;
        private int minus;
        private String startDate;
        private String endDate;

        public String getCouponId() {
            return couponId;
        }

        public String getDescription() {
            return description;
        }

        public String getRemark() {
            return remark;
        }

        public int getMinus() {
            return minus;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }
    }

    /**
     * A bookable start date of a NORMAL journey.
     */
    public static class SkusBean implements Serializable {
        private String skuId;
        private String startDate;
        /**
         * Remaining stock for that start date as an int; 0 when the data gives none.
         */
        private int stockNum;

        public String getSkuId() {
            return skuId;
        }

        public String getStartDate() {
            return startDate;
        }

        public int getStockNum() {
            return stockNum;
        }
    }

    /**
     * A room of a HOTEL journey.
     */
    public static class HotelSkusBean implements Serializable, Cloneable {
        /**
         * forNights keeps this id, so every priced copy of a room shares its skuId.
         */
        private String skuId;
        private String name;
        private String description;
        private String imageUrl;
        /**
         * Treated by forNights as the price of one night; the copy it returns holds the multiplied
         * total in this same field.
         */
        private int price;
        private int stockNum;

        public String getSkuId() {
            return skuId;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public int getPrice() {
            return price;
        }

        public int getStockNum() {
            return stockNum;
        }

        /**
         * This room priced for a stay of the given nights.
         */
        public HotelSkusBean forNights(int nights) {
            try {
                // Object.clone makes a shallow field copy, so this room keeps its nightly price
                // and only the copy's price is overwritten; the String fields are shared
                // references.
                HotelSkusBean stay = (HotelSkusBean) clone();
                // For example, a room at 200 with nights 3 gives 600. Nights 0 gives 0, a negative
                // count gives a negative price, and a product past Integer.MAX_VALUE wraps, since
                // int multiplication does not check for overflow.
                stay.price = price * nights;
                return stay;
            } catch (CloneNotSupportedException e) {
                // Cannot occur while the class implements Cloneable, so it becomes an unchecked
                // AssertionError instead of a checked exception on the signature.
                throw new AssertionError(e);
            }
        }
    }
}
