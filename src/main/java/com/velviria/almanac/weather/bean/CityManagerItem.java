/*
 * JSON-convertible city summary with an id, a name, a minimum and maximum temperature and a
 * location flag.
 */
package com.velviria.almanac.weather.bean;

import com.velviria.almanac.modelnterface.comment.AbsJsonable;

import oms.mmc.util.JsonUtils;

import org.json.JSONObject;

public class CityManagerItem extends AbsJsonable<CityManagerItem> {

    public int id;
    public String city;
    public int temMin;
    public int temMax;
    public boolean isLocation;

    @Override
    public String toJson() {
        String json;
        JSONObject jsonObject = new JSONObject();
        // These keys must match the ones toBean reads, since the two methods form a round trip.
        JsonUtils.put(jsonObject, "city_id", id);
        JsonUtils.put(jsonObject, "city_name", city);
        JsonUtils.put(jsonObject, "city_tem_min", temMin);
        JsonUtils.put(jsonObject, "city_tem_max", temMax);
        JsonUtils.put(jsonObject, "city_location", isLocation);

        json = jsonObject.toString();
        return json;
    }

    @Override
    public String toString() {
        return "CityManagerItem{" +
                "city='" + city + '\'' +
                ", temMin=" + temMin +
                ", temMax=" + temMax +
                ", isLocation=" + isLocation +
                ", id=" + id +
                '}';
    }

    @Override
    public CityManagerItem toBean(String json) {
        // Overwrites this instance's fields and returns this. A missing key gives 0 for the id and
        // temperatures, an empty city name and false for isLocation.
        JSONObject jsonObject = str2Json(json);
        id = jsonObject.optInt("city_id");
        city = jsonObject.optString("city_name", "");
        temMin = jsonObject.optInt("city_tem_min");
        temMax = jsonObject.optInt("city_tem_max");
        isLocation = jsonObject.optBoolean("city_location", false);
        return this;
    }
}
