/*
 * JSON-convertible holder of three strings: current, min and max.
 */
package com.velviria.almanac.weather.bean;

import com.velviria.almanac.modelnterface.comment.AbsJsonable;

import org.json.JSONObject;

import oms.mmc.util.JsonUtils;

public class QualityItem extends AbsJsonable<QualityItem> {
    public String current;
    public String min;
    public String max;

    @Override
    public String toJson() {
        String json;
        JSONObject j = new JSONObject();
        // Writes the same keys that toBean reads back.
        JsonUtils.putValue(j, "current", current);
        JsonUtils.putValue(j, "min", min);
        JsonUtils.putValue(j, "max", max);
        json = j.toString();
        return json;
    }

    @Override
    public String toString() {
        return "QualityItem{" +
                "current='" + current + '\'' +
                ", min='" + min + '\'' +
                ", max='" + max + '\'' +
                '}';
    }

    @Override
    public QualityItem toBean(String json) {
        // Fills this instance and returns it; any missing key leaves its field as an empty string
        // rather than null.
        JSONObject jsonObject = str2Json(json);
        current = jsonObject.optString("current", "");
        min = jsonObject.optString("min", "");
        max = jsonObject.optString("max", "");
        return this;
    }
}
