/*
 * Gson model for a life suggestion response: "data" becomes results, and each Results holds
 * last_update, a location and one WeatherLifeSuggestion.
 */
package com.velviria.almanac.weather.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velviria.almanac.modelnterface.module.weather.bean.WeatherLifeSuggestion;
import com.velviria.almanac.modelnterface.module.weather.bean.WeatherLocation;

import java.util.List;

public class WeatherLifeSuggestionData {
    @Expose
    @SerializedName("data")
    public List<Results> results;

    public static class Results {
        /**
         * Kept as the raw string from the JSON; nothing here parses it into a time.
         */
        @Expose
        @SerializedName("last_update")
        public String last_update;
        @Expose
        @SerializedName("location")
        public WeatherLocation location;
        @Expose
        @SerializedName("suggestion")
        public WeatherLifeSuggestion suggestion;

    }
}
