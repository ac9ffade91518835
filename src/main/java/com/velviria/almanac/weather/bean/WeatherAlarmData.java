/*
 * Gson model for an alarm response: the top-level "data" array becomes results, and each Results
 * pairs a location with its list of alarms.
 */
package com.velviria.almanac.weather.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velviria.almanac.modelnterface.module.weather.bean.WeatherAlarm;
import com.velviria.almanac.modelnterface.module.weather.bean.WeatherLocation;

import java.util.List;

/**
 * 天气预警的数据
 */
public class WeatherAlarmData {

    @Expose
    @SerializedName("data")
    public List<Results> results;

    public static class Results {

        @Expose
        @SerializedName("location")
        public WeatherLocation location;

        @Expose
        @SerializedName("alarms")
        public List<WeatherAlarm> alarms;

    }
}
