/*
 * Holds one day's sunrise and sunset times with their date as Gson reads them; all three stay
 * unparsed strings.
 */
package com.velviria.almanac.modelnterface.module.weather.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 日出日落 实体类
 *
 */
public class WeatherSunsetSun {
    @SerializedName("sunrise")
    @Expose
    public String sunrise;
    @SerializedName("sunset")
    @Expose
    public String sunset;
    @SerializedName("date")
    @Expose
    public String date;
}
