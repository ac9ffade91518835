/*
 * Gson model of one city search hit, mapping the JSON keys id, name and path to public fields.
 */
package com.velviria.almanac.modelnterface.module.weather.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 城市搜索结果
 */
public class WeatherSearchCity {
    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("name")
    @Expose
    public String name;
    /**
     * 逗号分隔的行政区路径，由城市到国家，省在倒数第二段
     */
    @SerializedName("path")
    @Expose
    public String path;
}
