/*
 * Detail part of an air quality reading: a level, its influence, a suggestion, an aqi value and a
 * max, read from and written to a flat JSON object.
 */
package com.velviria.almanac.modelnterface.module.weather.bean;

import com.velviria.almanac.modelnterface.comment.AbsJsonable;

import oms.mmc.util.JsonUtils;

import org.json.JSONObject;

/**
 * 空气质量详细Bean
 *
 */
public class QualityDetail extends AbsJsonable<QualityDetail> {

    public String level; // 等级，优、良、中、差 的字
    public String influence; // -- 对空气的影响
    public String suggest;
    public String max; //指数的数值
    public String aqi;

    @Override
    public String toJson() {
        // Only level, influence, suggest and aqi are written. max is neither written here nor read
        // by toBean, so it exists only in memory.
        JSONObject object = new JSONObject();
        JsonUtils.put(object, "level", level);
        JsonUtils.put(object, "influence", influence);
        JsonUtils.put(object, "suggest", suggest);
        JsonUtils.put(object, "aqi", aqi);
        return object.toString();
    }

    @Override
    public String toString() {
        return "QualityDetail{" +
                "level='" + level + '\'' +
                ", influence='" + influence + '\'' +
                ", suggest='" + suggest + '\'' +
                ", max='" + max + '\'' +
                ", aqi='" + aqi + '\'' +
                '}';
    }

    @Override
    public QualityDetail toBean(String json) {
        JSONObject object = str2Json(json);
        // Missing keys become empty strings, never null.
        level = object.optString("level", "");
        influence = object.optString("influence", "");
        suggest = object.optString("suggest", "");
        aqi = object.optString("aqi", "");
        return this;
    }
}
