/*
 * Air quality bean holding up to six pollutant readings and one summary, converted to and from a
 * JSON object keyed pm2.5, pm10, o3, no2, so2, co and mass. toJson writes only the parts that are
 * set, each as the string its own toJson returns. toBean reads each key back and builds the
 * matching QualityItem or QualityDetail. It returns null when none of the seven keys yields any
 * text.
 */
package com.velviria.almanac.modelnterface.module.weather.bean;

import android.text.TextUtils;

import com.velviria.almanac.modelnterface.comment.AbsJsonable;

import oms.mmc.util.JsonUtils;

import org.json.JSONObject;

/**
 * 空气质量Bean
 *
 */

public class AirQuality extends AbsJsonable<AirQuality> {

    public QualityItem pm25; // PM2.5
    public QualityItem pm10; // PM10
    public QualityItem o3; // O3
    public QualityItem no2; // NO2
    public QualityItem so2; // SO2
    public QualityItem co; // CO
    public QualityDetail mass;

    @Override
    public String toJson() {
        JSONObject object = new JSONObject();
        if (pm25 != null) {
            // Each part is passed as the string its toJson returns, and toBean reads that string
            // back with optString and parses it again, so both sides agree on this form.
            JsonUtils.put(object, "pm2.5", pm25.toJson());
        }
        if (pm10 != null) {
            JsonUtils.put(object, "pm10", pm10.toJson());
        }
        if (o3 != null) {
            JsonUtils.put(object, "o3", o3.toJson());
        }
        if (no2 != null) {
            JsonUtils.put(object, "no2", no2.toJson());
        }
        if (so2 != null) {
            JsonUtils.put(object, "so2", so2.toJson());
        }
        if (co != null) {
            JsonUtils.put(object, "co", co.toJson());
        }
        if (mass != null) {
            JsonUtils.put(object, "mass", mass.toJson());
        }
        return object.toString();
    }

    @Override
    public String toString() {
        return "AirQuality{" +
                "pm25=" + pm25 +
                ", pm10=" + pm10 +
                ", o3=" + o3 +
                ", no2=" + no2 +
                ", so2=" + so2 +
                ", co=" + co +
                ", mass=" + mass +
                '}';
    }

    @Override
    public AirQuality toBean(String json) {
        JSONObject object = str2Json(json);
        // Stays true unless at least one section is found; for an object with none of the seven
        // keys, every field stays null and the method returns null instead of this.
        boolean isNull = true; // 标记是否为null
        String pm25Json = object.optString("pm2.5");
        // optString gives an empty string for a missing key, so TextUtils.isEmpty skips absent
        // sections.
        if (!TextUtils.isEmpty(pm25Json)) {
            pm25 = new QualityItem();
            pm25.toBean(pm25Json);
            isNull = false;
        }
        String pm10Json = object.optString("pm10");
        if (!TextUtils.isEmpty(pm10Json)) {
            pm10 = new QualityItem();
            pm10.toBean(pm10Json);
            isNull = false;
        }
        String o3Json = object.optString("o3");
        if (!TextUtils.isEmpty(o3Json)) {
            o3 = new QualityItem();
            o3.toBean(o3Json);
            isNull = false;
        }
        String no2Json = object.optString("no2");
        if (!TextUtils.isEmpty(no2Json)) {
            no2 = new QualityItem();
            no2.toBean(no2Json);
            isNull = false;
        }
        String so2Json = object.optString("so2");
        if (!TextUtils.isEmpty(so2Json)) {
            so2 = new QualityItem();
            so2.toBean(so2Json);
            isNull = false;
        }
        String coJson = object.optString("co");
        if (!TextUtils.isEmpty(coJson)) {
            co = new QualityItem();
            co.toBean(coJson);
            isNull = false;
        }
        String massJson = object.optString("mass");
        if (!TextUtils.isEmpty(massJson)) {
            mass = new QualityDetail();
            mass.toBean(massJson);
            isNull = false;
        }
        return isNull ? null : this;
    }
}
