/*
 * Holds an order as Gson reads it from the pay server, together with its products and the web pay
 * page of each pay method. The class has getters and no setters, so every value comes from the
 * JSON. isPay and getPayUrlByPayMethod interpret the raw status and URL map for callers.
 */
package com.talvavan.pay.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

/**
 * An order on the pay server. It counts as paid only while its status is "paid".
 */
public class PayOrderModel implements Serializable {

    @SerializedName("order_id")
    private String orderId;
    @SerializedName("subject")
    private String subject;
    @SerializedName("amount")
    private float amount;
    @SerializedName("original_amount")
    private float originalAmount;
    @SerializedName("currency")
    private String currency;
    @SerializedName("status")
    private String status;
    @SerializedName("updated_at")
    private String updatedAt;
    @SerializedName("paid_at")
    private String paidAt;
    @SerializedName("pay_module")
    private PayModule payModule;
    /**
     * The JSON nests the products under a "list" key, which is why the ResultModel wrapper is used
     * here.
     */
    @SerializedName("products")
    private ResultModel<PayPointModel> products;
    /**
     * Web payment page of each pay method ("paypal_app", "chinatrust", ...).
     */
    @SerializedName("pay_urls")
    private Map<String, String> payUrls;

    public String getOrderId() {
        return orderId;
    }

    public String getSubject() {
        return subject;
    }

    public float getAmount() {
        return amount;
    }

    public float getOriginalAmount() {
        return originalAmount;
    }

    public String getCurrency() {
        return currency;
    }

    public boolean isPay() {
        // Calling equals on the literal makes a null status read as unpaid instead of throwing;
        // any other value also reads as unpaid.
        return "paid".equals(status);
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getPaidAt() {
        return paidAt;
    }

    public PayModule getPayModule() {
        return payModule;
    }

    public ResultModel<PayPointModel> getProducts() {
        return products;
    }

    public String getPayUrlByPayMethod(String payMethod) {
        // Returns null both when the server sent no pay_urls and when the map has no entry for
        // payMethod.
        return payUrls == null ? null : payUrls.get(payMethod);
    }

    public static class PayModule implements Serializable {

        @SerializedName("title")
        private String title;

        public String getTitle() {
            return title;
        }

        @SerializedName("name")
        private String name;

        public String getName() {
            return name;
        }
    }
}
