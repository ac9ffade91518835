package com.talvavan.pay.model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A person's record (档案) on the pay server, with the services bought for it. The birthday is
 * yyyyMMddHHmmss; gender is "male" or "female"; calendarType is "solar" or "lunar".
 */
public class RecordModel implements Serializable {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("gender")
    private String gender;
    @SerializedName("birthday")
    private String birthday;
    @SerializedName("calendar_type")
    private String calendarType;
    @SerializedName("default_hour")
    private boolean defaultHour;
    @SerializedName("timezone")
    private Integer timezone;
    @SerializedName("attributes")
    private JsonObject attributes;
    @SerializedName("services")
    private ResultModel<ServiceModel> services;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender;
    }

    public boolean isMale() {
        return "male".equals(gender);
    }

    public void setMale(boolean male) {
        this.gender = male ? "male" : "female";
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCalendarType() {
        return calendarType;
    }

    public void setCalendarType(String calendarType) {
        this.calendarType = calendarType;
    }

    public boolean isSolar() {
        return !"lunar".equals(calendarType);
    }

    public void setSolar(boolean solar) {
        this.calendarType = solar ? "solar" : "lunar";
    }

    public boolean getDefaultHour() {
        return defaultHour;
    }

    public boolean isDefaultHour() {
        return defaultHour;
    }

    public void setDefaultHour(boolean defaultHour) {
        this.defaultHour = defaultHour;
    }

    public Integer getTimezone() {
        return timezone;
    }

    public void setTimezone(Integer timezone) {
        this.timezone = timezone;
    }

    public JsonObject getAttributes() {
        return attributes;
    }

    public void setAttributes(JsonObject attributes) {
        this.attributes = attributes;
    }

    public ResultModel<ServiceModel> getServices() {
        return services;
    }

    public void setServices(ResultModel<ServiceModel> services) {
        this.services = services;
    }
}
