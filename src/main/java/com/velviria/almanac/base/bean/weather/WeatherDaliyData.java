/*
 * Gson model of a weather reply whose top-level results array holds Results entries, each with
 * last_update text, yesterday data, a location and a daily list.
 */
package com.velviria.almanac.base.bean.weather;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velviria.almanac.modelnterface.module.weather.bean.WeatherDaliy;
import com.velviria.almanac.modelnterface.module.weather.bean.WeatherLocation;
import com.velviria.almanac.modelnterface.module.weather.bean.YesterdayDialy;

import java.io.Serializable;
import java.util.List;

public class WeatherDaliyData implements Serializable {

    @Expose
    @SerializedName("results")
    public List<Results> results;

    /**
     * Serializable like the outer class, so a non-null results list can be serialized.
     */
    public static class Results implements Serializable {
        @Expose
        @SerializedName("last_update")
        public String last_update;

        @Expose
        @SerializedName("yesterday")
        public YesterdayDialy yesterdayDialy;

        @Expose
        @SerializedName("location")
        public WeatherLocation location;

        @Expose
        @SerializedName("daily")
        public List<WeatherDaliy> daily;

    }
}
