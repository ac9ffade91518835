/*
 * Wraps the live-weather reply: Gson maps the data array into results, each entry pairing a
 * location, its current WeatherNow and the last-update text.
 */
package com.velviria.almanac.modelnterface.module.weather.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 实况天气
 */
public class WeatherNowData {

    /**
     * The JSON key is data even though the Java field is named results.
     */
    @SerializedName("data")
    @Expose
    public List<Results> results;

    public static class Results {
        @SerializedName("location")
        @Expose
        public WeatherLocation location;
        @SerializedName("now")
        @Expose
        public WeatherNow now;
        @SerializedName("last_update")
        @Expose
        public String last_update;
    }


}
