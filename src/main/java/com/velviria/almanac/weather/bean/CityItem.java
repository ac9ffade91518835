/*
 * Serializable holder for one city entry: a CityInfo, a WeatherNow stored in the field hourly but
 * reached through setDaliy and getDaliy, and edit, force and default flags. Serializing an
 * instance needs any non-null CityInfo and WeatherNow to be serializable too, or writeObject
 * throws NotSerializableException.
 */
package com.velviria.almanac.weather.bean;

import com.velviria.almanac.modelnterface.module.weather.bean.CityInfo;
import com.velviria.almanac.modelnterface.module.weather.bean.WeatherNow;

import java.io.Serializable;

public class CityItem implements Serializable {

    private boolean isEdit;
    private boolean isForce;
    private CityInfo cityInfo;
    private WeatherNow hourly;
    private boolean isDefualt;

    public void setIsEdit(boolean edit) {
        isEdit = edit;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setIsForce(boolean force) {
        isForce = force;
    }

    public boolean isForce() {
        return isForce;
    }

    public void setCityInfo(CityInfo cityInfo) {
        this.cityInfo = cityInfo;
    }

    public CityInfo getCityInfo() {
        return cityInfo;
    }

    public void setDaliy(WeatherNow hourly) {
        this.hourly = hourly;
    }

    public WeatherNow getDaliy() {
        return hourly;
    }

    public boolean isDefualt() {
        return isDefualt;
    }

    public void setIsDefualt(boolean defualt) {
        isDefualt = defualt;
    }
}
