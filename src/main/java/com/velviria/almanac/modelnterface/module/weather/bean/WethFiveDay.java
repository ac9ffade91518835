/*
 * Exposes the WethInfo values a five-day entry uses: id, name, timestamp, day label and the high
 * and low temperatures, each getter made public over the parent's. getTimestamp therefore returns
 * milliseconds, and toBean casts the parent's this back to this type.
 */
package com.velviria.almanac.modelnterface.module.weather.bean;

/**
 * 未来5天的天气信息
 */

public class WethFiveDay extends WethInfo {

    public String getId() {
        return super.getId();
    }

    public String getName() {
        return super.getName();
    }

    public long getTimestamp() {
        return super.getTimestamp();
    }

    public String getDay() {
        return super.getDay();
    }

    public int getTempMax() {
        return super.getTempMax();
    }

    public int getTempMin() {
        return super.getTempMin();
    }

    @Override
    public WethFiveDay toBean(String json) {
        return (WethFiveDay) super.toBean(json);
    }
}
