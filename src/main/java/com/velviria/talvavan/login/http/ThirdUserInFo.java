/*
 * Holds one third-party account's profile as Gson maps it to and from JSON, with each field tied
 * to its wire key by @SerializedName. Serializable lets the whole object travel by Java
 * serialisation, for example as an Intent extra.
 */
package com.velviria.talvavan.login.http;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A third-party account: platform is 1 WeChat, 2 QQ, 3 Sina, 4 Facebook, 5 Google.
 */
public class ThirdUserInFo implements Serializable {

    /**
     * platform is a primitive, so JSON without this key leaves it 0, which is none of the codes 1
     * to 5.
     */
    @SerializedName("platform")
    private int platform;
    @SerializedName("open_id")
    private String openid;
    /**
     * unionid has no setter; only Gson fills it, from the union_id key.
     */
    @SerializedName("union_id")
    private String unionid;
    @SerializedName("nickname")
    private String nickName;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("email")
    private String email;
    @SerializedName("gender")
    private String gender;
    /**
     * token has a setter but no getter, so it leaves the object only through serialisation, under
     * the key token.
     */
    @SerializedName("token")
    private String token;

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
