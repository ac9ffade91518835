/*
 * Describes current conditions as Gson reads them: condition text and code, temperature and
 * feels-like value, pressure, humidity, visibility, wind, cloud cover and dew point, all as
 * strings. It is filled as the now member of WeatherNowData.Results, and toString prints every
 * field for logging.
 */
package com.velviria.almanac.modelnterface.module.weather.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 现在天气
 *
 */
public class WeatherNow {

    /**
     * Kept as strings, so each value stays as the server sent it and a missing key leaves null.
     */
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
    @SerializedName("wind_direction_degree")
    @Expose
    public String wind_direction_degree;
    @SerializedName("wind_speed")
    @Expose
    public String wind_speed;
    @SerializedName("wind_scale")
    @Expose
    public String wind_scale;
    @SerializedName("clouds")
    @Expose
    public String clouds;
    @SerializedName("dew_point")
    @Expose
    public String dew_point;
    @SerializedName("feels_like")
    @Expose
    public String feels_like;
    @SerializedName("pressure")
    @Expose
    public String pressure;
    @SerializedName("humidity")
    @Expose
    public String humidity;
    @SerializedName("visibility")
    @Expose
    public String visibility;


    @Override
    public String toString() {
        // Prints the fields in a different order from their declaration, the temperature group
        // before the wind group; a null field shows as text='null' inside the quotes.
        return "WeatherNow{" +
                "text='" + text + '\'' +
                ", code='" + code + '\'' +
                ", temperature='" + temperature + '\'' +
                ", feels_like='" + feels_like + '\'' +
                ", pressure='" + pressure + '\'' +
                ", humidity='" + humidity + '\'' +
                ", visibility='" + visibility + '\'' +
                ", wind_direction='" + wind_direction + '\'' +
                ", wind_direction_degree='" + wind_direction_degree + '\'' +
                ", wind_speed='" + wind_speed + '\'' +
                ", wind_scale='" + wind_scale + '\'' +
                ", clouds='" + clouds + '\'' +
                ", dew_point='" + dew_point + '\'' +
                '}';
    }
}
