/*
 * Gson model for an hourly forecast response: "data" becomes results, and each Results pairs a
 * location with the list under "hourly".
 */
package com.velviria.almanac.weather.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velviria.almanac.modelnterface.module.weather.bean.WeatherHourly;
import com.velviria.almanac.modelnterface.module.weather.bean.WeatherLocation;

import java.util.List;

public class WeatherHoursData {

    /**
     * Stays null if the response has no "data" field.
     */
    @Expose
    @SerializedName("data")
    public List<Results> results;


    public static class Results {
        @Expose
        @SerializedName("location")
        public WeatherLocation location;
        @Expose
        @SerializedName("hourly")
        public List<WeatherHourly> hourly;

    }
}
