package com.velviria.almanac.modelnterface.module.weather.bean;

import com.velviria.almanac.modelnterface.comment.AbsJsonable;

import oms.mmc.util.m_2;

import org.json.JSONObject;

/**
 * 天气信息
 */

public class WethInfo extends AbsJsonable<WethInfo> {

    public String id;
    public String name;
    public int tempCurrent;
    public int tempMax;
    public int tempMin;
    public String windSpeed;
    public String windDirec;
    public String humidity;

    public String hourOfDay;
    public String realFeel;
    /**
     * Stored in seconds as an int, so values beyond the int range cannot be held; getTimestamp
     * turns it into milliseconds.
     */
    public int timestamp;  //秒
    public String day;


    public String dress;
    public String comfort;


    protected String getId() {
        return id;
    }

    protected String getName() {
        return name;
    }

    protected int getTempCurrent() {
        return tempCurrent;
    }

    protected int getTempMax() {
        return tempMax;
    }

    protected int getTempMin() {
        return tempMin;
    }

    protected String getWindSpeed() {
        return windSpeed;
    }

    protected String getWindDirec() {
        return windDirec;
    }

    protected String getHumidity() {
        return humidity;
    }

    protected String getHourOfDay() {
        return hourOfDay;
    }

    protected String getRealFeel() {
        return realFeel;
    }

    protected long getTimestamp() {
        // Appending "000" as text multiplies by 1000, for example 1500000000 becomes
        // 1500000000000. A negative value still parses, since only digits are appended.
        return Long.valueOf(timestamp + "000");
    }

    protected String getDay() {
        return day;
    }


    public String getDress() {
        return dress;
    }

    public String getComfort() {
        return comfort;
    }

    @Override
    public String toString() {
        // Fields appear out of declaration order and timestamp is left out; this affects only the
        // log text.
        return "WethInfo{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", tempCurrent='" + tempCurrent + '\'' +
                ", tempMax='" + tempMax + '\'' +
                ", tempMin='" + tempMin + '\'' +
                ", windSpeed='" + windSpeed + '\'' +
                ", windDirec='" + windDirec + '\'' +
                ", humidity='" + humidity + '\'' +
                ", hourOfDay='" + hourOfDay + '\'' +
                ", realFeel='" + realFeel + '\'' +
                ", day='" + day + '\'' +

                ", comfort='" + comfort + '\'' +
                ", dress='" + dress + '\'' +

                '}';
    }

    /**
     * The JSON keys differ from the field names, for example wth_id, temp and wind_direct. toBean
     * must use the same keys.
     */
    @Override
    public String toJson() {
        JSONObject json = new JSONObject();
        m_2.a(json, "wth_id", id);
        m_2.a(json, "wth_name", name);
        m_2.a(json, "temp", tempCurrent);
        m_2.a(json, "temp_min", tempMin);
        m_2.a(json, "temp_max", tempMax);
        m_2.a(json, "wind_speed", windSpeed);
        m_2.a(json, "wind_direct", windDirec);
        m_2.a(json, "humidity", humidity);
        m_2.a(json, "day_hour", hourOfDay);
        m_2.a(json, "realFeel", realFeel);
        m_2.a(json, "day", day);
        m_2.a(json, "timestamp", timestamp);
        m_2.a(json, "comfort", comfort);
        m_2.a(json, "dress", dress);

        return json.toString();
    }

    @Override
    public WethInfo toBean(String json) {
        JSONObject jo = str2Json(json);
        id = jo.optString("wth_id", "");
        name = jo.optString("wth_name", "");
        // Missing numeric keys give 0, and missing string keys give "", never null.
        tempCurrent = jo.optInt("temp");
        tempMin = jo.optInt("temp_min");
        tempMax = jo.optInt("temp_max");
        windSpeed = jo.optString("wind_speed", "");
        windDirec = jo.optString("wind_direct", "");
        humidity = jo.optString("humidity", "");
        hourOfDay = jo.optString("day_hour", "");
        realFeel = jo.optString("realFeel", "");
        day = jo.optString("day", "");
        // optInt truncates a larger stored value, so timestamps must fit in an int.
        timestamp = jo.optInt("timestamp", 0);
        comfort = jo.optString("comfort", "");
        dress = jo.optString("dress", "");
        return this;
    }
}
