/*
 * Holds one weather alert that Gson fills from JSON, each public string taken from the key named
 * in its @SerializedName; the @Expose marks only matter when the Gson instance is built to skip
 * fields without them.
 */
package com.velviria.almanac.modelnterface.module.weather.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 气象预警 实体类
 *
 */
public class WeatherAlarm {
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("pub_date")
    @Expose
    public String pub_date;
    @SerializedName("level")
    @Expose
    public String level;
    @SerializedName("type")
    @Expose
    public String type;
    @SerializedName("description")
    @Expose
    public String description;


}
