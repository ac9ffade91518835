package com.velviria.almanac.modelnterface.module.weather.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 逐小时 天气
 */
public class WeatherHourly {

    /**
     * Holds one hourly forecast entry as Gson maps it: time, condition text and code, temperature,
     * wind and humidity, all kept as unparsed strings, so callers format or compare the time
     * themselves.
     */
    @SerializedName("time")
    @Expose
    public String time;
    @SerializedName("text")
    @Expose
    public String text;
    @SerializedName("code")
    @Expose
    public String code;
    @SerializedName("temperature")
    @Expose
    public String temperature;
    @SerializedName("wind_direction")
    @Expose
    public String wind_direction;
    @SerializedName("wind_speed")
    @Expose
    public String wind_speed;
    @SerializedName("humidity")
    @Expose
    public String humidity;

}
