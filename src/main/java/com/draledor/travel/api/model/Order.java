/*
 * Serializable tree for one order, made of nested beans. Meta gives the order number and creation
 * time, and status gives its state string. Price holds the total and promotion, payment the
 * channel and expiry, and contact the booker. The journey bought and the travellers as Passenger
 * entries complete it. All fields have getters only and stay null until filled from data.
 */
package com.draledor.travel.api.model;

import java.io.Serializable;
import java.util.List;

/**
 * An order of the signed-in user: the booked journey, its passengers (users), contact, price,
 * payment and status.
 */
public class Order implements Serializable {

    private MetaBean meta;
    private StatusBean status;
    private PriceBean price;
    private PaymentBean payment;
    private ContactBean contact;
    private Journey journey;
    /**
     * Holds Passenger objects under the data name users; null when the data omits it.
     */
    private List<Passenger> users;

    public MetaBean getMeta() {
        return meta;
    }

    public StatusBean getStatus() {
        return status;
    }

    public PriceBean getPrice() {
        return price;
    }

    public PaymentBean getPayment() {
        return payment;
    }

    public ContactBean getContact() {
        return contact;
    }

    public Journey getJourney() {
        return journey;
    }

    public List<Passenger> getUsers() {
        return users;
    }

    public static class MetaBean implements Serializable {
        /**
         * The value Navigator.openOrder puts under param_order_no to open this order.
         */
        private String orderNo;
        private String createTime;

        public String getOrderNo() {
            return orderNo;
        }

        public String getCreateTime() {
            return createTime;
        }
    }

    /**
     * status is e.g. NEED_PAY.
     */
    public static class StatusBean implements Serializable {
        private String status;

        public String getStatus() {
            return status;
        }
    }

    public static class PriceBean implements Serializable {
        /**
         * summary and promotion are two separate ints; this class does not derive one from the
         * other.
         */
        private int summary;
        private int promotion;
        private String description;

        public int getSummary() {
            return summary;
        }

        public int getPromotion() {
            return promotion;
        }

        public String getDescription() {
            return description;
        }
    }

    public static class PaymentBean implements Serializable {
        private String channel;
        private long expiredTimestamp;

        public String getChannel() {
            return channel;
        }

        public long getExpiredTimestamp() {
            return expiredTimestamp;
        }
    }

    /**
     * The booker's name and mobile, kept apart from the travellers in users.
     */
    public static class ContactBean implements Serializable {
        private String name;
        private String mobile;

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
