/*
 * Gson model for a daily forecast response: "data" becomes results, and each Results carries
 * last_update, a location, the "yesterday" record and the list under "daily".
 */
package com.velviria.almanac.weather.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velviria.almanac.modelnterface.module.weather.bean.WeatherDaliy;
import com.velviria.almanac.modelnterface.module.weather.bean.WeatherLocation;
import com.velviria.almanac.modelnterface.module.weather.bean.YesterdayDialy;

import java.io.Serializable;
import java.util.List;

public class WeatherDaliyData implements Serializable {
    @Expose
    @SerializedName("data")
    public List<Results> results;


    /**
     * Serializable like the outer class, so a whole instance can be written with Java
     * serialization; this succeeds only if its WeatherLocation, YesterdayDialy and WeatherDaliy
     * values are serializable too.
     */
    public static class Results implements Serializable {
        @Expose
        @SerializedName("last_update")
        public String last_update;
        @Expose
        @SerializedName("location")
        public WeatherLocation location;
        @Expose
        @SerializedName("yesterday")
        public YesterdayDialy yesterdayDialy;
        @Expose
        @SerializedName("daily")
        public List<WeatherDaliy> daily;
    }
}
