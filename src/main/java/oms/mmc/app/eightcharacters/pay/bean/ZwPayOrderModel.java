/*
 * Extends the library PayOrderModel with one extra Gson-mapped object, record_attributes, which
 * holds a person's birthday, name, gender, timezone, calendar type and default hour. Each
 * attribute is stored as a String exactly as it arrives in the JSON, so any parsing into numbers
 * or dates is left to the caller.
 */
package oms.mmc.app.eightcharacters.pay.bean;

import com.google.gson.annotations.SerializedName;
import com.talvavan.pay.model.PayOrderModel;

import java.io.Serializable;

/**
 * 紫微
 */
public class ZwPayOrderModel extends PayOrderModel {


    /**
     * Null when the JSON has no record_attributes key.
     */
    @SerializedName("record_attributes")
    private RecordAttributesBean recordAttributes;


    public RecordAttributesBean getRecordAttributes() {
        return recordAttributes;
    }

    public void setRecordAttributes(RecordAttributesBean recordAttributes) {
        this.recordAttributes = recordAttributes;
    }

    /**
     * Static, so it can be created on its own without an enclosing order instance.
     */
    public static class RecordAttributesBean implements Serializable {

        @SerializedName("birthday")
        private String birthday;
        @SerializedName("name")
        private String name;
        @SerializedName("gender")
        private String gender;
        @SerializedName("timezone")
        private String timezone;
        @SerializedName("calendar_type")
        private String calendarType;
        /**
         * default_hour is kept as text like the other attributes, and nothing here checks its
         * format.
         */
        @SerializedName("default_hour")
        private String defaultHour;

        public String getBirthday() {
            return birthday;
        }

        public String getCalendarType() {
            return calendarType;
        }

        public String getDefaultHour() {
            return defaultHour;
        }

        public String getGender() {
            return gender;
        }

        public String getName() {
            return name;
        }

        public String getTimezone() {
            return timezone;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setCalendarType(String calendarType) {
            this.calendarType = calendarType;
        }

        public void setDefaultHour(String defaultHour) {
            this.defaultHour = defaultHour;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTimezone(String timezone) {
            this.timezone = timezone;
        }
    }
}
