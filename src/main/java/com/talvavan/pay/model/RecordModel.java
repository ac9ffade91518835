/*
 * Holds a person's or a couple's record as Gson reads it from the pay server and as PayParams
 * sends it back. It is plain getters and setters over the JSON fields, plus a few helpers.
 * isMale/setMale and isSolar/setSolar translate between booleans and the string codes held in
 * gender and calendarType. The services bought for the record come nested as a ResultModel list.
 */
package com.talvavan.pay.model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A person's record (档案) on the pay server, with the services bought for it. The birthday is
 * yyyyMMddHHmmss; gender is "male" or "female"; calendarType is "solar" or "lunar". A couple's record
 * carries the two people's data under the male and female fields.
 */
public class RecordModel implements Serializable {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("gender")
    private String gender;
    /**
     * Kept as text in the yyyyMMddHHmmss form; nothing in this class parses or checks it.
     */
    @SerializedName("birthday")
    private String birthday;
    @SerializedName("calendar_type")
    private String calendarType;
    /**
     * A primitive, so a missing default_hour reads as false. The couple's default-hour fields
     * below are strings, and for them a missing key reads as null.
     */
    @SerializedName("default_hour")
    private boolean defaultHour;
    /**
     * Boxed, so null can be told apart from a timezone of 0; the male and female timezones work
     * the same way.
     */
    @SerializedName("timezone")
    private Integer timezone;
    @SerializedName("relation")
    private String relation;
    @SerializedName("given_name")
    private String givenName;
    @SerializedName("family_name")
    private String familyName;
    /**
     * The male_ and female_ fields hold the two people of a couple's record, each with their own
     * name, timezone, birthday, calendar type and default hour.
     */
    @SerializedName("male_name")
    private String maleName;
    @SerializedName("male_timezone")
    private Integer maleTimezone;
    @SerializedName("male_birthday")
    private String maleBirthday;
    @SerializedName("male_calendar_type")
    private String maleCalendarType;
    /**
     * No boolean helper exists for this field, so its text is passed through as the server sent
     * it.
     */
    @SerializedName("male_default_hour")
    private String maleDefaultHour;
    @SerializedName("female_name")
    private String femaleName;
    @SerializedName("female_timezone")
    private Integer femaleTimezone;
    @SerializedName("female_birthday")
    private String femaleBirthday;
    @SerializedName("female_calendar_type")
    private String femaleCalendarType;
    @SerializedName("female_default_hour")
    private String femaleDefaultHour;
    /**
     * Free-form extra JSON, which Gson keeps as a tree instead of mapping it to fields.
     */
    @SerializedName("attributes")
    private JsonObject attributes;
    /**
     * Nested under a "list" key in the JSON, hence the ResultModel wrapper; null when the record
     * came without services.
     */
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

    public void setGender(String gender) {
        this.gender = gender;
    }

    public boolean isMale() {
        // Only the exact string "male" counts, so null, "female" or any other value reads as not
        // male.
        return "male".equals(gender);
    }

    public void setMale(boolean male) {
        // Always writes one of the two codes, so after this call isMale matches the argument.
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
        // A negated test: only "lunar" reads as lunar, so null or any other string, including an
        // unset calendarType, reads as solar.
        return !"lunar".equals(calendarType);
    }

    public void setSolar(boolean solar) {
        // Writes "solar" or "lunar", the two codes that isSolar tells apart.
        this.calendarType = solar ? "solar" : "lunar";
    }

    public boolean getDefaultHour() {
        // Returns the same field as isDefaultHour.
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

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getGivenName() {
        return givenName;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public String getMaleName() {
        return maleName;
    }

    public void setMaleName(String maleName) {
        this.maleName = maleName;
    }

    public Integer getMaleTimezone() {
        return maleTimezone;
    }

    public void setMaleTimezone(Integer maleTimezone) {
        this.maleTimezone = maleTimezone;
    }

    public String getMaleBirthday() {
        return maleBirthday;
    }

    public void setMaleBirthday(String maleBirthday) {
        this.maleBirthday = maleBirthday;
    }

    public String getMaleCalendarType() {
        return maleCalendarType;
    }

    public void setMaleCalendarType(String maleCalendarType) {
        this.maleCalendarType = maleCalendarType;
    }

    public String getMaleDefaultHour() {
        return maleDefaultHour;
    }

    public void setMaleDefaultHour(String maleDefaultHour) {
        this.maleDefaultHour = maleDefaultHour;
    }

    public String getFemaleName() {
        return femaleName;
    }

    public void setFemaleName(String femaleName) {
        this.femaleName = femaleName;
    }

    public Integer getFemaleTimezone() {
        return femaleTimezone;
    }

    public void setFemaleTimezone(Integer femaleTimezone) {
        this.femaleTimezone = femaleTimezone;
    }

    public String getFemaleBirthday() {
        return femaleBirthday;
    }

    public void setFemaleBirthday(String femaleBirthday) {
        this.femaleBirthday = femaleBirthday;
    }

    public String getFemaleCalendarType() {
        return femaleCalendarType;
    }

    public void setFemaleCalendarType(String femaleCalendarType) {
        this.femaleCalendarType = femaleCalendarType;
    }

    public String getFemaleDefaultHour() {
        return femaleDefaultHour;
    }

    public void setFemaleDefaultHour(String femaleDefaultHour) {
        this.femaleDefaultHour = femaleDefaultHour;
    }
}
