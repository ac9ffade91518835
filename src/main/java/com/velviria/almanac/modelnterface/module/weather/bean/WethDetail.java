/*
 * Base for records tied to a city: it stores the city id, name and update time and writes and
 * reads them under the keys city_id, city and update_at. The type parameter lets toBean return the
 * subclass type, so WethAll can call super.toBean and then fill its own parts.
 */
package com.velviria.almanac.modelnterface.module.weather.bean;

import com.velviria.almanac.modelnterface.comment.AbsJsonable;

import oms.mmc.util.JsonUtils;

import org.json.JSONObject;

public class WethDetail<T> extends AbsJsonable<T> {

    public int cityId;
    public String city;
    public long update;


    public int getCityId() {
        return cityId;
    }

    public String getCity() {
        return city;
    }

    public long getUpdate() {
        return update;
    }

    @Override
    public String toString() {
        return "WethDetail{" +
                "cityId=" + cityId +
                ", city='" + city + '\'' +
                ", update='" + update + '\'' +
                '}';
    }

    @Override
    public String toJson() {

        JSONObject json = new JSONObject();
        JsonUtils.put(json, "city_id", cityId);
        JsonUtils.put(json, "city", city);
        JsonUtils.put(json, "update_at", update);

        return json.toString();
    }

    @Override
    public T toBean(String json) {
        JSONObject js = str2Json(json);
        // Missing keys give 0 for the id and update time and an empty string for the city.
        cityId = js.optInt("city_id");
        city = js.optString("city", "");
        update = js.optLong("update_at");


        return (T) this;
    }
}
