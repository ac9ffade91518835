/*
 * Holds one event record as a plain Serializable bean with no logic beyond field access. It
 * carries a numeric id, a string event id, title and text, five long timestamps (creation, start,
 * end, alert, last alert), five int codes (type, alert type, repeat type, time type, status) and
 * an all-day flag. Three public boolean flags and a typeName string sit beside these stored fields
 * and are set directly by callers.
 */
package com.velviria.almanac.module.db.jishi;

import java.io.Serializable;

/**
 * 描述： 事件表
 */
public class JishiMap implements Serializable {
    /**
     * ID
     */
    private int id;
    /**
     * 事件id
     */
    private String c_id;
    /**
     * 事件标题
     */
    private String c_title;
    /**
     * 事件文本内容
     */
    private String c_text;
    /**
     * 事件创建时间
     */
    private long c_c_time;
    /**
     * 事件类型
     */
    private int c_type;
    /**
     * 开始时间
     */
    private long c_s_time;
    /**
     * 结束时间
     */
    private long c_e_time;
    /**
     * 提醒时间
     */
    private long c_a_time;

    /**
     * 上一次提醒时间
     */
    private long c_a_time_last;
    /**
     * 提醒类型
     */
    private int c_a_type;
    /**
     * 重复提醒类型
     */
    private int c_r_type;
    /**
     * 时间类型
     */
    private int c_r_tm_type;
    /**
     * 状态
     */
    private int c_status;
    /**
     * 是否是全天事件
     */
    private boolean c_is_a_day;

    /**
     * Not part of the event's stored columns; set separately through setTypeName and left out of
     * toString.
     */
    private String typeName;

    /**
     * No-argument constructor: every field starts at Java defaults, so ids and timestamps read 0,
     * strings null and flags false until set.
     */
    public JishiMap() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Accessor names do not follow the field names: getCId reads c_id, getContent reads c_text,
     * getAlertTime reads c_a_time and getTimeType reads c_r_tm_type, so search by field when
     * tracing a column.
     */
    public String getCId() {
        return c_id;
    }

    public void setCId(String id) {
        this.c_id = id;
    }

    public String getTitle() {
        return c_title;
    }

    public void setTitle(String title) {
        this.c_title = title;
    }

    public String getContent() {
        return c_text;
    }

    public void setContent(String content) {
        this.c_text = content;
    }

    /**
     * The long time fields are stored exactly as given; no unit conversion or range check happens
     * here.
     */
    public long getCreateTime() {
        return c_c_time;
    }

    public void setCreateTime(long time) {
        this.c_c_time = time;
    }

    public int getType() {
        return c_type;
    }

    public void setType(int type) {
        this.c_type = type;
    }

    public long getStartTime() {
        return c_s_time;
    }

    public void setStartTime(long time) {
        this.c_s_time = time;
    }

    public long getEndTime() {
        return c_e_time;
    }

    public void setEndTime(long time) {
        this.c_e_time = time;
    }

    public long getAlertTime() {
        return c_a_time;
    }

    public void setAlertTime(long time) {
        this.c_a_time = time;
    }

    public long getLastAlertTime() {
        return c_a_time_last;
    }

    public void setLastAlertTime(long time) {
        this.c_a_time_last = time;
    }


    public int getAlertType() {
        return c_a_type;
    }

    public void setAlertType(int type) {
        this.c_a_type = type;
    }

    public int getRepeatType() {
        return c_r_type;
    }

    public void setRepeatType(int type) {
        this.c_r_type = type;
    }

    public int getTimeType() {
        return c_r_tm_type;
    }

    public void setTimeType(int type) {
        this.c_r_tm_type = type;
    }

    public int getStatus() {
        return c_status;
    }

    public void setStatus(int status) {
        this.c_status = status;
    }

    /**
     * Reads c_is_a_day; the get prefix (not is) is what callers of this boolean use.
     */
    public boolean getIsADay() {
        return c_is_a_day;
    }

    public void setIsADay(boolean day) {
        this.c_is_a_day = day;
    }

    /**
     * Public mutable flags with no accessors; callers set them directly, and isSelect is the one
     * toString omits.
     */
    public boolean isFirstInDay;
    public boolean isLastInDay;
    public boolean isSelect;

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeName() {
        return typeName;
    }

    @Override
    public String toString() {
        // Prints every stored field plus isFirstInDay and isLastInDay; typeName and isSelect are
        // not included.
        return "JishiMap{" +
                "id=" + id +
                ", c_id='" + c_id + '\'' +
                ", c_title='" + c_title + '\'' +
                ", c_text='" + c_text + '\'' +
                ", c_c_time=" + c_c_time +
                ", c_type=" + c_type +
                ", c_s_time=" + c_s_time +
                ", c_e_time=" + c_e_time +
                ", c_a_time=" + c_a_time +
                ", c_a_time_last=" + c_a_time_last +
                ", c_a_type=" + c_a_type +
                ", c_r_type=" + c_r_type +
                ", c_r_tm_type=" + c_r_tm_type +
                ", c_status=" + c_status +
                ", c_is_a_day=" + c_is_a_day +
                ", isFirstInDay=" + isFirstInDay +
                ", isLastInDay=" + isLastInDay +
                '}';
    }
}
