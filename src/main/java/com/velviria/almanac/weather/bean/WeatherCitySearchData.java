/*
 * Gson model for a city search response, mapping the top-level "data" array to a list of
 * WeatherSearchCity.
 */
package com.velviria.almanac.weather.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velviria.almanac.modelnterface.module.weather.bean.WeatherSearchCity;

import java.util.List;

public class WeatherCitySearchData {

    @Expose
    @SerializedName("data")
    public List<WeatherSearchCity> results;
}
