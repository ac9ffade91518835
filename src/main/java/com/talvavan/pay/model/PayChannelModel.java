/*
 * Holds one pay channel as Gson reads it from the pay server's JSON, with each field filled from
 * the key in its SerializedName. Keys missing from the JSON leave object fields null and amount 0.
 * Tip and PriceAdjustment are nested JSON objects that also implement Serializable, so a whole
 * channel can go through Java serialization.
 */
package com.talvavan.pay.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A pay channel of an app; mark names the way of paying ("google", "paypal_app", "huawei_iap", ...).
 */
public class PayChannelModel implements Serializable {

    @SerializedName("id")
    private String id;
    @SerializedName("mark")
    private String mark;
    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String description;
    @SerializedName("icon_url")
    private String iconUrl;
    @SerializedName("pay_tip")
    private Tip payTip;
    /**
     * Null when the channel's JSON has no adjustment object, and getAdjustment then returns null.
     */
    @SerializedName("adjustment")
    private PriceAdjustment adjustment;

    public String getId() {
        return id;
    }

    public String getMark() {
        return mark;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public Tip getPayTip() {
        return payTip;
    }

    public PriceAdjustment getAdjustment() {
        return adjustment;
    }

    public static class Tip implements Serializable {

        @SerializedName("title")
        private String title;
        @SerializedName("info")
        private String info;

        public String getTitle() {
            return title;
        }

        public String getInfo() {
            return info;
        }
    }

    /**
     * A price change for paying through this channel.
     */
    public static class PriceAdjustment implements Serializable {

        @SerializedName("type")
        private String type;
        /**
         * A primitive float, so an absent amount reads as 0 rather than null.
         */
        @SerializedName("amount")
        private float amount;

        public String getType() {
            return type;
        }

        public float getAmount() {
            return amount;
        }
    }
}
