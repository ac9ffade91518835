/*
 * Carries what a payment needs. It is built by one of the two genPayParams factories and then
 * adjusted through setters. Because it is Serializable and travels in an Intent, the product list
 * and the callback are transient, so after a round trip only productString survives and readers on
 * the far side have to use that JSON text. setProducts is the one place that keeps the list and
 * its text in step.
 */
package com.talvavan.pay.model;

import android.content.Context;

import com.google.gson.JsonObject;
import com.talvavan.pay.callback.PayInfoCallback;
import com.velviria.almanac.util.res.GsonUtils;

import java.io.Serializable;
import java.util.List;

import oms.mmc.util.AppInfo;

/**
 * What to pay for: an existing order (orderId), or the products to order for a record. It travels
 * in an Intent, so the products go as JSON text (productString).
 */
public class PayParams implements Serializable {

    private String appId;
    private String module;
    private String channel;
    private String orderId;
    private String userId;
    private String lingjiUserId;
    private String installationId;
    private String sku;
    private boolean googleSub;
    private String oldSubSku;
    private String oldToken;
    private boolean skipVerify;
    /**
     * A boxed Float, so null can mean no custom amount was given, unlike the primitive fields,
     * which default to 0 or false.
     */
    private Float customAmount;
    private String subject;
    private String description;
    private boolean showVipIntro;
    private boolean defCountdown;
    private boolean useCoupon;
    private String couponAppId;
    private String couponId;
    private String couponRule;
    private String couponExtend;
    private String couponExtend2;
    private String adhibitionId;
    private int orderPlatformid;
    private String recordId;
    private String entityName;
    /**
     * Not transient, so the whole record travels with the params under Java serialization.
     */
    private RecordModel entityAttributes;
    private String extendInfo;
    private String location;
    private String priceProductId;
    private String priceType;
    private String productString;
    /**
     * Transient, so Java serialization skips it and it is null after the params cross an Intent;
     * this is also why Products need not be Serializable. payInfoCallback below is lost the same
     * way.
     */
    private transient List<Products> products;
    private transient PayInfoCallback payInfoCallback;

    /**
     * Params to pay the existing order orderId of app appId.
     */
    public static PayParams genPayParams(String appId, String orderId) {
        // Every other field keeps its default: null, false or 0.
        PayParams params = new PayParams();
        params.appId = appId;
        params.orderId = orderId;
        return params;
    }

    /**
     * Params to order products of module for a record: a record with an id is referred to by it,
     * any other is sent whole, as an entity named entityName.
     */
    public static PayParams genPayParams(Context context, String appId, String module, String entityName,
                                         RecordModel record, List<Products> products) {
        // Starts from the two-argument form with a null orderId, because these params describe
        // products to order rather than an existing order.
        PayParams params = genPayParams(appId, null);
        params.module = module;
        params.entityName = entityName;
        // The channel is read from the app's install info rather than passed in by the caller.
        params.channel = AppInfo.getChannel(context);
        // A null record leaves both recordId and entityAttributes null. Otherwise both are set,
        // and recordId is null if the record has no id yet.
        if (record != null) {
            params.recordId = record.getId();
            params.entityAttributes = record;
        }
        // Goes through setProducts so that productString is filled from the same list.
        params.setProducts(products);
        return params;
    }

    public String getAppId() {
        return appId;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getChannel() {
        return channel;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLingjiUserId() {
        return lingjiUserId;
    }

    public String getInstallationId() {
        return installationId;
    }

    public void setInstallationId(String installationId) {
        this.installationId = installationId;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public boolean isGoogleSub() {
        return googleSub;
    }

    public void setGoogleSub(boolean googleSub) {
        this.googleSub = googleSub;
    }

    public String getOldSubSku() {
        return oldSubSku;
    }

    public String getOldToken() {
        return oldToken;
    }

    public boolean isSkipVerify() {
        return skipVerify;
    }

    public Float getCustomAmount() {
        return customAmount;
    }

    public String getSubject() {
        return subject;
    }

    public String getDescription() {
        return description;
    }

    public boolean isShowVipIntro() {
        return showVipIntro;
    }

    public boolean isDefCountdown() {
        return defCountdown;
    }

    public boolean isUseCoupon() {
        return useCoupon;
    }

    public String getCouponAppId() {
        return couponAppId;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getCouponRule() {
        return couponRule;
    }

    public String getCouponExtend() {
        return couponExtend;
    }

    public String getCouponExtend2() {
        return couponExtend2;
    }

    public String getAdhibitionId() {
        return adhibitionId;
    }

    public int getOrderPlatformid() {
        return orderPlatformid;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getEntityName() {
        return entityName;
    }

    public RecordModel getEntityAttributes() {
        return entityAttributes;
    }

    public String getExtendInfo() {
        return extendInfo;
    }

    public String getLocation() {
        return location;
    }

    public String getPriceProductId() {
        return priceProductId;
    }

    public String getPriceType() {
        return priceType;
    }

    public String getProductString() {
        return productString;
    }

    /**
     * Replaces only the text and leaves the transient products list as it was, so getProducts and
     * getProductString can disagree after this call.
     */
    public void setProductString(String productString) {
        this.productString = productString;
    }

    /**
     * Returns null once the params have been serialized and read back, because the field is
     * transient; productString still holds the data.
     */
    public List<Products> getProducts() {
        return products;
    }

    /**
     * Sets the products and their JSON text, which is what travels with the params.
     */
    public void setProducts(List<Products> products) {
        this.products = products;
        // The JSON text is made when this is called, so later changes to the list or to a
        // product's parameters show up in productString only after setProducts is called again.
        this.productString = GsonUtils.toJson(products);
    }

    public PayInfoCallback getPayInfoCallback() {
        return payInfoCallback;
    }

    /**
     * A product to order, with its parameters (such as {"year": "2024"}).
     */
    public static class Products {

        private String id;
        private JsonObject parameters;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public JsonObject getParameters() {
            return parameters;
        }

        public void setParameters(JsonObject parameters) {
            this.parameters = parameters;
        }
    }
}
