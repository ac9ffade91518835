/*
 * Gson model of a coupon as the pay server sends it. Fields are filled by reflection from the
 * snake_case keys named in @SerializedName and are exposed only through getters, so a parsed
 * instance is read-only. Absent keys leave numbers at 0 and strings, lists and nested objects
 * null, so callers must check before use.
 */
package com.talvavan.pay.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A user's coupon. type is "save" (save off), "random" (up to maxSave off) or "discount"
 * (discount is in tenths: 85 is 8.5折); expiredAt is "yyyy-MM-dd HH:mm:ss".
 */
public class CouponModel implements Serializable {

    @SerializedName("id")
    private String id;
    @SerializedName("code")
    private String code;
    @SerializedName("name")
    private String name;
    @SerializedName("type")
    private String type;
    /**
     * All three amounts are parsed whatever the type; a key the server leaves out reads as 0, so a
     * 0 here cannot tell "none" from "missing".
     */
    @SerializedName("save")
    private float save;
    @SerializedName("max_save")
    private float maxSave;
    @SerializedName("discount")
    private float discount;
    /**
     * Kept as text; no date parsing happens in this class.
     */
    @SerializedName("expired_at")
    private String expiredAt;
    @SerializedName("scope")
    private ScopeModel scope;
    /**
     * A list of objects, not plain codes, so each element is a ModuleScopeModel; it is null when
     * the key is absent, not an empty list.
     */
    @SerializedName("module_scopes")
    private List<ModuleScopeModel> moduleScopes;
    @SerializedName("extend")
    private ExtendModel extend;

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public float getSave() {
        return save;
    }

    public float getMaxSave() {
        return maxSave;
    }

    public float getDiscount() {
        return discount;
    }

    public String getExpiredAt() {
        return expiredAt;
    }

    public ScopeModel getScope() {
        return scope;
    }

    public List<ModuleScopeModel> getModuleScopes() {
        return moduleScopes;
    }

    public ExtendModel getExtend() {
        return extend;
    }

    /**
     * Where the coupon applies: orders of at least amount.
     */
    public static class ScopeModel implements Serializable {

        @SerializedName("amount")
        private float amount;
        @SerializedName("coupon_id")
        private String couponId;

        public float getAmount() {
            return amount;
        }

        public String getCouponId() {
            return couponId;
        }
    }

    /**
     * Static nested and Serializable like the other parts, so a whole CouponModel can go through
     * Java serialization without a NotSerializableException.
     */
    public static class ModuleScopeModel implements Serializable {

        @SerializedName("module_code")
        private String moduleCode;

        public String getModuleCode() {
            return moduleCode;
        }
    }

    /**
     * What using the coupon opens: type "url" or "module", with its action and data.
     */
    public static class ExtendModel implements Serializable {

        @SerializedName("type")
        private String type;
        @SerializedName("action")
        private String action;
        @SerializedName("data")
        private String data;
        /**
         * A string, unlike the float amounts, so it is returned exactly as the server wrote it.
         */
        @SerializedName("after_price")
        private String afterPrice;

        public String getType() {
            return type;
        }

        public String getAction() {
            return action;
        }

        public String getData() {
            return data;
        }

        public String getAfterPrice() {
            return afterPrice;
        }
    }
}
