/*
 * Describes one reminder event read from JSON: event id, author id, title, description, image,
 * reminder time and type. It also carries list-display fields without Gson annotations: a view
 * type, a subscription state, a linked JishiMap record and an AuthorBean. getState works the state
 * out on demand. A reminder time already passed gives STATE_OVER. Otherwise the records stored for
 * the reminder's day are fetched through JishiDBUtils, and the bean counts as subscribed when one
 * of them has a CId equal to aid.
 */
package com.velviria.almanac.note.bean;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velviria.almanac.module.db.jishi.JishiMap;
import com.velviria.almanac.note.util.JishiDBUtils;

import java.io.Serializable;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import app.calendar.CalendarUtils;

public class RenbeRaBean implements Serializable {
    public static final int VIEW_TYPE_NORMAL = 0; //正常的条目
    public static final int VIEW_TYPE_TOP = 1; //当前的第一条
    public static final int VIEW_TYPE_YUELI = 2; //月历
    public static final int VIEW_TYPE_LOADING = 3; //加载中


    public static final int STATE_NO_DINGYUE = 0; //未订阅的条目
    public static final int STATE_DINGYUEED = 1; //已订阅的条目
    public static final int STATE_OVER = -1; //已过期的条目

    @Expose
    @SerializedName("sid")
    public String sid; //事件id

    public JishiMap jishiMap; //记事

    public AuthorBean authorBean;
    public int state = STATE_NO_DINGYUE;
    public int viewType = VIEW_TYPE_NORMAL;
    @Expose
    @SerializedName("aid")
    public String aid; //作者id
    @Expose
    @SerializedName("title")
    public String title; //标题
    @Expose
    @SerializedName("desc")
    public String desc; //简介
    @Expose
    @SerializedName("img")
    public String img; //图片
    /**
     * Held in seconds: getState compares it with the current millisecond clock divided by 1000,
     * and multiplies it by 1000 before handing it to Calendar.
     */
    @Expose
    @SerializedName("r_time")
    public long r_time; //提醒时间
    @Expose
    @SerializedName("r_type")
    public int r_type; //提醒类型

    public long selectTime = System.currentTimeMillis() / 1000L;


    public int getState(Context context) {
        // A reminder time equal to the current second is not yet over; only a strictly earlier one
        // returns STATE_OVER, and it does so without touching the database.
        if (System.currentTimeMillis() / 1000 > r_time) {
            state = STATE_OVER;
            return state;
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(r_time * 1000L);
        long startTimeBean = CalendarUtils.getStartOfDay(calendar);
        List<JishiMap> jishiMaps = JishiDBUtils.getInstance(context).queryDayOfTime(startTimeBean);
        // Keyed by CId; if two records share a CId, the later one in the list wins.
        HashMap<String, JishiMap> hashMap = new HashMap<>();
        for (int i = 0; i < jishiMaps.size(); i++) {
            JishiMap jishiMap = jishiMaps.get(i);
            hashMap.put(jishiMap.getCId(), jishiMap);
        }

        if (hashMap.containsKey(aid)) {
            state = STATE_DINGYUEED;
            jishiMap = hashMap.get(aid);

        } else {
            // A miss leaves jishiMap as it was, so a record attached by an earlier call stays
            // attached.
            state = STATE_NO_DINGYUE;
        }
        return state;
    }

    @Override
    public String toString() {
        return "RenbeRaBean{" +
                "jishiMap=" + jishiMap +
                ", authorBean=" + authorBean +
                ", state=" + state +
                ", viewType=" + viewType +
                ", sid='" + sid + '\'' +
                ", aid='" + aid + '\'' +
                ", title='" + title + '\'' +
                ", desc='" + desc + '\'' +
                ", img='" + img + '\'' +
                ", r_time=" + r_time +
                ", r_type=" + r_type +
                '}';
    }
}
