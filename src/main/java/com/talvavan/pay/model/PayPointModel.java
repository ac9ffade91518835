/*
 * Holds one product as Gson reads it from the pay server. It carries its own price, the flag and
 * end time of a price adjustment, its order parameters, the store products it maps to and the
 * price for in-app pay. The nested classes are Serializable too, so a pay point can travel whole
 * under Java serialization, for example inside PayOrderModel's products.
 */
package com.talvavan.pay.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A product (pay point) with its price, and the store products (iap) it is sold as.
 */
public class PayPointModel implements Serializable {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("amount")
    private float amount;
    /**
     * The JSON key here is origin_amount, not the original_amount key that PayOrderModel uses.
     */
    @SerializedName("origin_amount")
    private float originAmount;
    @SerializedName("currency")
    private String currency;
    @SerializedName("price_adjustment")
    private boolean priceAdjustment;
    /**
     * End time of the price adjustment.
     */
    @SerializedName("price_adjustment_e")
    private String priceAdjustmentE;
    @SerializedName("pivot")
    private Pivot pivot;
    /**
     * Null when the JSON has no iap_list.
     */
    @SerializedName("iap_list")
    private List<IapBean> iapList;
    @SerializedName("iap_pay")
    private IapPayBean iapPayBean;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public float getAmount() {
        return amount;
    }

    public float getOriginAmount() {
        return originAmount;
    }

    public String getCurrency() {
        return currency;
    }

    public boolean isPriceAdjustment() {
        return priceAdjustment;
    }

    public String getPriceAdjustmentE() {
        return priceAdjustmentE;
    }

    public Pivot getPivot() {
        return pivot;
    }

    public List<IapBean> getIapList() {
        return iapList;
    }

    public IapPayBean getIapPayBean() {
        return iapPayBean;
    }

    /**
     * The product's parameters in the order, as JSON text.
     */
    public static class Pivot implements Serializable {

        /**
         * PayParams.Products keeps its parameters as a JsonObject, but here they arrive as a
         * string that has to be parsed again before single values can be read.
         */
        @SerializedName("params")
        private String params;

        public String getParams() {
            return params;
        }
    }

    /**
     * A store product: type is the store ("google", ...), iap its product id there.
     */
    public static class IapBean implements Serializable {

        @SerializedName("type")
        private String type;
        @SerializedName("iap")
        private String iap;

        public String getType() {
            return type;
        }

        public String getIap() {
            return iap;
        }
    }

    public static class IapPayBean implements Serializable {

        /**
         * A boxed Double, so a missing amount reads as null, while the float amounts of the outer
         * class default to 0.
         */
        @SerializedName("amount")
        private Double amount;
        @SerializedName("currency")
        private String currency;

        public Double getAmount() {
            return amount;
        }

        public String getCurrency() {
            return currency;
        }
    }
}
