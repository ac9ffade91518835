/*
 * Hourly weather record that adds setters for inherited fields and narrows toBean to return
 * WethHours.
 */
package com.velviria.almanac.modelnterface.module.weather.bean;

/**
 * 逐小时的天气信息
 */

public class WethHours extends WethInfo {

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTempCurrent(int tempCurrent) {
        this.tempCurrent = tempCurrent;
    }

    @Override
    public WethHours toBean(String json) {
        // The cast throws ClassCastException if the inherited toBean yields a different type.
        return (WethHours) super.toBean(json);
    }
}
