/*
 * Gson model that carries the name of the city the weather data belongs to, read from the "name"
 * key.
 */
package com.velviria.almanac.modelnterface.module.weather.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 天气数据所属的城市
 */
public class WeatherLocation implements Serializable {
    @SerializedName("name")
    @Expose
    public String name;
}
