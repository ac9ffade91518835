/*
 * Models a driving-restriction reply read by Gson: a region with its penalty and remarks, plus a
 * list of Limits entries, each pairing a date with its list of plate strings and a memo. The
 * getters hand back the field references themselves, so a caller that changes a returned list
 * changes this object.
 */
package com.velviria.almanac.modelnterface.module.weather.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 限行 实体类
 */
public class WeatherDrivieRestriction {
    @SerializedName("region")
    @Expose
    public String region;
    @SerializedName("penalty")
    @Expose
    public String penalty;
    @SerializedName("remarks")
    @Expose
    public String remarks;
    @SerializedName("limits")
    @Expose
    public List<Limits> limits;

    public String getRegion() {
        return region;
    }

    public String getPenalty() {
        return penalty;
    }

    public String getRemarks() {
        return remarks;
    }

    /**
     * Null when the reply has no limits key, since Gson leaves unmatched fields at their default.
     */
    public List<Limits> getLimits() {
        return limits;
    }

    public static class Limits {
        @SerializedName("date")
        @Expose
        public String date;
        @SerializedName("plates")
        @Expose
        public List<String> plates;
        @SerializedName("memo")
        @Expose
        public String memo;

        public String getDate() {
            return date;
        }

        public List<String> getPlates() {
            return plates;
        }

        public String getMemo() {
            return memo;
        }
    }
}
