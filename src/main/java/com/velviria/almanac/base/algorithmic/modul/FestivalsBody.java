/*
 * Holds one festival entry and converts it to and from JSON. toBean fills this same instance's
 * fields and returns it, and the nested Extra handles the "is_empty" flag the same way, so the two
 * parse and write as one object.
 */
package com.velviria.almanac.base.algorithmic.modul;

import com.velviria.almanac.modelnterface.comment.IJsonable;

import org.json.JSONObject;

import oms.mmc.util.JsonUtils;

/**
 * 节日
 *
 */
public class FestivalsBody implements IJsonable<FestivalsBody>{

    public int id;
    public int device_map_id;
    public int create_at;
    public int update_at;
    public String img;
    public String url;
    public String title;
    public String content;
    public String date_calendar;
    public String date_lunar;
    public Extra extra;

    /**
     * Non-static inner class, so each Extra is bound to an enclosing FestivalsBody; toBean creates
     * it through the current instance.
     */
    public class Extra implements IJsonable<Extra> {

        public boolean isEmpty;

        @Override
        public String toJson() {
            JSONObject jsonObject = new JSONObject();
            JsonUtils.put(jsonObject, "is_empty", isEmpty);
            return jsonObject.toString();
        }

        @Override
        public String toString() {
            return "Extra{" +
                    "isEmpty=" + isEmpty +
                    '}';
        }

        @Override
        public Extra toBean(String jsonString) {
            JSONObject jsonObject = JsonUtils.parse(jsonString);
            // optBoolean yields false when "is_empty" is absent.
            isEmpty = jsonObject.optBoolean("is_empty");
            return this;
        }
    }

    /**
     * Requires extra to be non-null, as after toBean, because it is dereferenced here.
     */
    @Override
    public String toJson() {
        JSONObject jsonObject = new JSONObject();
        JsonUtils.put(jsonObject, "id", id);
        JsonUtils.put(jsonObject, "device_map_id", device_map_id);
        JsonUtils.put(jsonObject, "create_at", create_at);
        JsonUtils.put(jsonObject, "update_at", update_at);
        JsonUtils.put(jsonObject, "img", img);
        JsonUtils.put(jsonObject, "title", title);
        JsonUtils.put(jsonObject, "content", content);
        JsonUtils.put(jsonObject, "date_calendar", date_calendar);
        JsonUtils.put(jsonObject, "date_lunar", date_lunar);
        // Parses Extra's JSON string back into a JSONObject so "extra" nests as an object rather
        // than as an escaped string.
        JsonUtils.put(jsonObject, "extra", JsonUtils.parse(extra.toJson()));
        return jsonObject.toString();
    }

    @Override
    public String toString() {
        return "FestivalsBody{" +
                "id=" + id +
                ", devicesMapId=" + device_map_id +
                "', title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", date_calendar='" + date_calendar + '\'' +
                ", date_lunar='" + date_lunar + '\'' +
                ", create_at=" + create_at +
                ", update_at=" + update_at +
                ", img=" + img +
                ", url=" + url +
                ", extra=" + extra +
                '}';
    }

    @Override
    public FestivalsBody toBean(String jsonString) {
        JSONObject jsonObject = JsonUtils.parse(jsonString);
        // Missing keys fall back to org.json defaults: 0 for optInt and an empty string for
        // optString.
        id = jsonObject.optInt("id");
        device_map_id = jsonObject.optInt("device_map_id");
        create_at = jsonObject.optInt("create_at");
        update_at = jsonObject.optInt("update_at");
        img = jsonObject.optString("img");
        url = jsonObject.optString("url");
        title = jsonObject.optString("title");
        content = jsonObject.optString("content");
        date_calendar = jsonObject.optString("date_calendar");
        date_lunar = jsonObject.optString("date_lunar");
        // Reads "extra" as a string and hands it to a new Extra, which parses it again.
        extra = new Extra().toBean(jsonObject.optString("extra"));
        return this;
    }
}
