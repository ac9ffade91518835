/*
 * Carries one day of forecast as Gson reads it: a date, separate text and code pairs for day and
 * night, high and low, precipitation, wind and humidity, every value kept as a raw string.
 * Implementing Serializable lets the whole object pass through Java serialization as is.
 */
package com.velviria.almanac.modelnterface.module.weather.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 今天天气 实体类
 */
public class WeatherDaliy implements Serializable {

    @SerializedName("date")
    @Expose
    public String date;
    @SerializedName("text_day")
    @Expose
    public String text_day;
    @SerializedName("code_day")
    @Expose
    public String code_day;
    @SerializedName("text_night")
    @Expose
    public String text_night;
    @SerializedName("code_night")
    @Expose
    public String code_night;
    /**
     * High and low stay strings, so any comparison or arithmetic needs the caller to parse them
     * first and to handle null when Gson found no such key.
     */
    @SerializedName("high")
    @Expose
    public String high;
    @SerializedName("low")
    @Expose
    public String low;
    @SerializedName("precip")
    @Expose
    public String precip;
    @SerializedName("wind_direction")
    @Expose
    public String wind_direction;
    @SerializedName("wind_direction_degree")
    @Expose
    public String wind_direction_degree;
    @SerializedName("wind_speed")
    @Expose
    public String wind_speed;
    @SerializedName("wind_scale")
    @Expose
    public String wind_scale;
    @SerializedName("humidity")
    @Expose
    public String humidity;


}
