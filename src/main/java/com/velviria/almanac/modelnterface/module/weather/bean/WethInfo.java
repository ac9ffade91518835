/*
 * Holds the weather values shared by WethCurrent and WethFiveDay and converts them to and from a
 * flat JSON object whose keys differ from the field names, such as wth_id for id and temp for
 * tempCurrent. toJson and toBean use the same fourteen keys, so a value written by one is read
 * back by the other. The getters are protected, and each subclass makes public only the ones its
 * entry uses.
 */
package com.velviria.almanac.modelnterface.module.weather.bean;

import com.velviria.almanac.modelnterface.comment.AbsJsonable;

import oms.mmc.util.JsonUtils;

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
     * Stored in seconds; getTimestamp turns it into milliseconds.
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
        // Appending "000" to the decimal text multiplies by 1000 in long range without int
        // overflow: 1500000000 becomes the text 1500000000000 and then that long value; a zero
        // timestamp gives "0000", which parses to 0.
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
        // Omits timestamp, and prints the numeric temperatures inside quotes like the strings.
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

    @Override
    public String toJson() {
        // Every key written here must match the one read in toBean, or that field comes back empty
        // or 0.
        JSONObject json = new JSONObject();
        JsonUtils.put(json, "wth_id", id);
        JsonUtils.put(json, "wth_name", name);
        JsonUtils.put(json, "temp", tempCurrent);
        JsonUtils.put(json, "temp_min", tempMin);
        JsonUtils.put(json, "temp_max", tempMax);
        JsonUtils.put(json, "wind_speed", windSpeed);
        JsonUtils.put(json, "wind_direct", windDirec);
        JsonUtils.put(json, "humidity", humidity);
        JsonUtils.put(json, "day_hour", hourOfDay);
        JsonUtils.put(json, "realFeel", realFeel);
        JsonUtils.put(json, "day", day);
        JsonUtils.put(json, "timestamp", timestamp);
        JsonUtils.put(json, "comfort", comfort);
        JsonUtils.put(json, "dress", dress);

        return json.toString();
    }

    @Override
    public WethInfo toBean(String json) {
        // Absent string keys become empty strings and absent numbers become 0, so a partial JSON
        // object yields empties and zeros instead of nulls.
        JSONObject jo = str2Json(json);
        id = jo.optString("wth_id", "");
        name = jo.optString("wth_name", "");
        tempCurrent = jo.optInt("temp");
        tempMin = jo.optInt("temp_min");
        tempMax = jo.optInt("temp_max");
        windSpeed = jo.optString("wind_speed", "");
        windDirec = jo.optString("wind_direct", "");
        humidity = jo.optString("humidity", "");
        hourOfDay = jo.optString("day_hour", "");
        realFeel = jo.optString("realFeel", "");
        day = jo.optString("day", "");
        timestamp = jo.optInt("timestamp", 0);
        comfort = jo.optString("comfort", "");
        dress = jo.optString("dress", "");
        return this;
    }
}
