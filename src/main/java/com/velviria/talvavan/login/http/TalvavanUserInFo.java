/*
 * Holds the profile as Gson reads it from the login server's user JSON, with SerializedName tying
 * each JSON key to its field, so a field can be renamed freely as long as its annotation keeps the
 * server's key. LoginHttpUtils parses it from saved JSON; being Serializable and Cloneable, it can
 * also travel in Intents and be copied.
 */
package com.velviria.talvavan.login.http;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The signed-in user's profile. birthday is a timestamp in seconds, read in the user's timezone
 * (hours from UTC); gender is 1 male, 2 female.
 */
public class TalvavanUserInFo implements Serializable, Cloneable {

    /**
     * userId and userCenterId are strings and read-only here; only nickname, avatar, phone,
     * gender, birthday, timezone, marriage and job have setters.
     */
    @SerializedName("user_id")
    private String userId;
    @SerializedName("user_center_id")
    private String userCenterId;
    @SerializedName("nickname")
    private String nickName;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("phone")
    private String phone;
    @SerializedName("email")
    private String email;
    /**
     * A profile without this key keeps the int default 0, which is neither male nor female.
     */
    @SerializedName("gender")
    private int gender;
    /**
     * Seconds, so it needs multiplying by 1000 to become Java milliseconds; with timezone 8, a
     * birthday of 0 reads as 08:00 local time rather than midnight.
     */
    @SerializedName("birthday")
    private long birthday;
    @SerializedName("timezone")
    private int timezone;
    /**
     * The JSON keys "marriage" and "job" fill married and workStatus, so renaming these fields
     * does not change what the server sends.
     */
    @SerializedName("marriage")
    private int married;
    @SerializedName("job")
    private int workStatus;
    @SerializedName("province")
    private String province;
    @SerializedName("city")
    private String city;
    @SerializedName("area")
    private String area;
    @SerializedName("birth_province")
    private String birthProvince;
    @SerializedName("birth_city")
    private String birthCity;
    @SerializedName("birth_area")
    private String birthArea;
    @SerializedName("password_state")
    private int passwordState;
    /**
     * Null when the JSON has no extra object, so the third-party list can only be reached after
     * checking it.
     */
    @SerializedName("extra")
    private Extra extra;

    public String getUserId() {
        return userId;
    }

    public String getUserCenterId() {
        return userCenterId;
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public int getTimezone() {
        return timezone;
    }

    public void setTimezone(int timezone) {
        this.timezone = timezone;
    }

    public int getMarried() {
        return married;
    }

    public void setMarried(int married) {
        this.married = married;
    }

    public int getWorkStatus() {
        return workStatus;
    }

    public void setWorkStatus(int workStatus) {
        this.workStatus = workStatus;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getBirthProvince() {
        return birthProvince;
    }

    public String getBirthCity() {
        return birthCity;
    }

    public String getBirthArea() {
        return birthArea;
    }

    public int getPasswordState() {
        return passwordState;
    }

    public Extra getExtra() {
        return extra;
    }

    /**
     * super.clone copies each field as it is: the strings are immutable, but the copy shares the
     * same Extra and third list with the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * third: the third-party accounts the user signed in with.
     */
    public static class Extra implements Serializable {

        /**
         * Filled from the "third" array inside extra.
         */
        @SerializedName("third")
        private List<ThirdUserInFo> third;

        public List<ThirdUserInFo> getThird() {
            return third;
        }
    }
}
