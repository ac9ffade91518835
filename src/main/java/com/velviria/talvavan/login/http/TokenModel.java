/*
 * Carries a login token pair as Gson reads it from JSON. There are no setters, so every field is
 * filled only by deserialisation, and a missing numeric key leaves 0.
 */
package com.velviria.talvavan.login.http;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A login token: expireTime is its lifetime in seconds, loginTime the device time (ms) it was got.
 */
public class TokenModel implements Serializable {

    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("refresh_token")
    private String refreshToken;
    @SerializedName("expires_in")
    private long expireTime;
    @SerializedName("login_time")
    private long loginTime;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public long getLoginTime() {
        return loginTime;
    }
}
