/*
 * Gson model for a driving restriction response: "data" becomes results, a list of ResultsBean
 * that each pair a location with a WeatherDrivieRestriction.
 */
package com.velviria.almanac.weather.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velviria.almanac.modelnterface.module.weather.bean.WeatherDrivieRestriction;
import com.velviria.almanac.modelnterface.module.weather.bean.WeatherLocation;

import java.util.List;

public class WeatherDrivingData {

    @Expose
    @SerializedName("data")
    public List<ResultsBean> results;

    /**
     * Returns the stored list itself, which is null when the JSON had no "data" field.
     */
    public List<ResultsBean> getResults() {
        return results;
    }

    public static class ResultsBean {
        @Expose
        @SerializedName("location")
        public WeatherLocation location;
        @Expose
        @SerializedName("restriction")
        public WeatherDrivieRestriction restriction;

        public WeatherDrivieRestriction getRestriction() {
            return restriction;
        }
    }

}
