/*
 * Holds one paid service of a record as Gson reads it from the pay server; it arrives nested in
 * RecordModel's services list. The service's own parameters stay a raw JsonObject, and only name
 * and params can be changed after reading.
 */
package com.talvavan.pay.model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A paid service of a record. expiredAt is in seconds; 0 when the service does not expire.
 */
public class ServiceModel implements Serializable {

    @SerializedName("name")
    private String name;
    @SerializedName("title")
    private String title;
    @SerializedName("order_id")
    private String orderId;
    @SerializedName("params")
    private JsonObject params;
    /**
     * A primitive long, so a missing expired_at also reads as 0, the same value as a service that
     * never expires.
     */
    @SerializedName("expired_at")
    private long expiredAt;
    @SerializedName("created_at")
    private String createdAt;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public String getOrderId() {
        return orderId;
    }

    public JsonObject getParams() {
        return params;
    }

    public void setParams(JsonObject params) {
        this.params = params;
    }

    public long getExpiredAt() {
        return expiredAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
