/*
 * Gson model for the sun data response: "data" becomes results, and each Results pairs a location
 * with the list under "sun".
 */
package com.velviria.almanac.weather.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velviria.almanac.modelnterface.module.weather.bean.WeatherLocation;
import com.velviria.almanac.modelnterface.module.weather.bean.WeatherSunsetSun;

import java.util.List;

public class WeatherSunsetData {

    @Expose
    @SerializedName("data")
    public List<Results> results;


    public static class Results {
        @Expose
        @SerializedName("location")
        public WeatherLocation location;
        /**
         * This is a list, so one location can carry several WeatherSunsetSun entries.
         */
        @Expose
        @SerializedName("sun")
        public List<WeatherSunsetSun> sun;

    }

}
