/*
 * Narrows WethInfo to the values used for current conditions: id, name, current, high and low
 * temperatures, wind, humidity, dress and comfort get public getters that just return the
 * inherited values. toBean reuses the parent parsing and casts the result back, which holds
 * because the parent returns this.
 */
package com.velviria.almanac.modelnterface.module.weather.bean;

/**
 * 天气当前的信息
 */

public class WethCurrent extends WethInfo {

    public String getId() {
        return super.getId();
    }

    public String getName() {
        return super.getName();
    }

    public int getTempCurrent() {
        return super.getTempCurrent();
    }

    public int getTempMax() {
        return super.getTempMax();
    }

    public int getTempMin() {
        return super.getTempMin();
    }

    public String getWindSpeed() {
        return super.getWindSpeed();
    }

    public String getWindDirec() {
        return super.getWindDirec();
    }

    public String getHumidity() {
        return super.getHumidity();
    }


    public String getDress() {
        return super.getDress();
    }

    public String getComfort() {
        return super.getComfort();
    }

    @Override
    public WethCurrent toBean(String json) {
        return (WethCurrent) super.toBean(json);
    }

}
