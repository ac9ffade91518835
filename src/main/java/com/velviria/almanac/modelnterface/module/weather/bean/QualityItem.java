/*
 * One pollutant reading, with current, min and max values kept as strings and mapped one to one
 * onto a JSON object with the same keys.
 */
package com.velviria.almanac.modelnterface.module.weather.bean;

import com.velviria.almanac.modelnterface.comment.AbsJsonable;

import oms.mmc.util.JsonUtils;

import org.json.JSONObject;

/**
 * 空气质量对应的指数
 *
 */
public class QualityItem extends AbsJsonable<QualityItem> {

    public String current;
    public String min;
    public String max;

    @Override
    public String toJson() {
        JSONObject object = new JSONObject();
        JsonUtils.put(object, "current", current);
        JsonUtils.put(object, "min", min);
        JsonUtils.put(object, "max", max);
        return object.toString();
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
        JSONObject object = str2Json(json);
        // Each missing key is read as an empty string, so after toBean none of the three fields is
        // null.
        current = object.optString("current", "");
        min = object.optString("min", "");
        max = object.optString("max", "");
        return this;
    }
}
