/*
 * Bundles a city's whole weather record (hourly list, five-day list, current conditions and air
 * quality on top of the inherited city id, name and update time) and converts it to and from one
 * JSON string. toJson starts from the parent's JSON and adds each part, storing every child as the
 * text its own toJson returns; toBean reads those texts back and hands each to a fresh child's
 * toBean. Both methods must keep the keys twenty_four, five_day, current and air_quality in step.
 */
package com.velviria.almanac.modelnterface.module.weather.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取到的天气信息的全部数据bean
 */

public class WethAll extends WethDetail<WethAll> {

    public List<WethHours> oneday;
    public List<WethFiveDay> fiveday;
    public WethCurrent current;
    public AirQuality airQuality;

    @Override
    public String toJson() {
        // The parent output already holds city_id, city and update_at, so starting from it keeps
        // those keys in the same object.
        String str = super.toJson();
        JSONObject jAll = new JSONObject();
        if (!TextUtils.isEmpty(str)) {
            jAll = str2Json(str);
        }

        try {
            if (oneday != null && oneday.size() != 0) {
                JSONArray arrOneday = new JSONArray();
                for (WethHours wethInfo : oneday) {
                    arrOneday.put(wethInfo.toJson());
                }
                jAll.putOpt("twenty_four", arrOneday);
            } else {
                // A null or empty list is written as the text "[]" rather than an array;
                // optJSONArray in toBean returns null for a non-array value, so reading it back
                // leaves that list as it was.
                jAll.putOpt("twenty_four", "[]");
            }

            if (fiveday != null && fiveday.size() != 0) {
                JSONArray arrFiveday = new JSONArray();
                for (WethFiveDay wethInfo : fiveday) {
                    arrFiveday.put(wethInfo.toJson());
                }
                jAll.putOpt("five_day", arrFiveday);
            } else {
                jAll.putOpt("five_day", "[]");
            }

            if (current != null) {
                jAll.put("current", current.toJson());
            }
            if (airQuality != null) {
                jAll.put("air_quality", airQuality.toJson());
            }
        } catch (JSONException e) {
            // A failing put stops the remaining parts, and the keys added so far are still
            // returned.
            e.printStackTrace();
        }

        return jAll.toString();
    }

    @Override
    public String toString() {
        return "WethAll{" +
                "oneday=" + oneday +
                ", fiveday=" + fiveday +
                ", current=" + current +
                ", airQuality=" + airQuality +
                "}";
    }

    @Override
    public WethAll toBean(String json) {
        super.toBean(json);
        JSONObject jAll = str2Json(json);

        JSONArray arrOneday = jAll.optJSONArray("twenty_four");
        // A missing or empty array skips this block, so a reused object keeps whatever oneday list
        // it had.
        if (arrOneday != null && arrOneday.length() != 0) {
            oneday = new ArrayList<>();
            for (int i = 0; i < arrOneday.length(); i++) {
                WethHours wethInfo = new WethHours();
                oneday.add(wethInfo.toBean(arrOneday.optString(i)));
            }
        }

        JSONArray arrFiveday = jAll.optJSONArray("five_day");
        if (arrFiveday != null && arrFiveday.length() != 0) {
            fiveday = new ArrayList<>();
            for (int i = 0; i < arrFiveday.length(); i++) {
                WethFiveDay wethInfo = new WethFiveDay();
                fiveday.add(wethInfo.toBean(arrFiveday.optString(i)));
            }
        }

        // optString returns the stored child JSON text, or an empty string when the key is absent,
        // which skips this part.
        String strCurrent = jAll.optString("current");
        if (!TextUtils.isEmpty(strCurrent)) {
            current = new WethCurrent();
            current.toBean(strCurrent);
        }

        String strAir = jAll.optString("air_quality");
        if (!TextUtils.isEmpty(strAir)) {
            airQuality = new AirQuality();
            airQuality = airQuality.toBean(strAir);
        }


        return this;
    }

}
