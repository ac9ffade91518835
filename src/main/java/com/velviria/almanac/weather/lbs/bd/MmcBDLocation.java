/*
 * Holds a location as an ILocation, built either from explicit values or from a Baidu SDK
 * BDLocation, and exposes it through getters, a readable string and JSON. isValid needs only a
 * non-empty city. getAutoCity picks the most specific non-empty place name, and toJson writes each
 * field under a fixed key.
 */
package com.velviria.almanac.weather.lbs.bd;

import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.velviria.almanac.modelnterface.module.weather.bean.ILocation;

import oms.mmc.util.JsonUtils;

import org.json.JSONObject;

/**
 * 百度定位
 */
public class MmcBDLocation implements ILocation {

    /**
     * Takes every field directly, including code and city id.
     */
    public MmcBDLocation(double latitude, double longitude, String province, String city, String street, String code, String cityId) {
        mLatitude = latitude;
        mLongitude = longitude;
        mProvince = province;
        mCity = city;
        mStreet = street;
        mCode = code;
        mCityId = cityId;
    }


    /**
     * Copies coordinates, province, city and street only; code and city id stay null until their
     * setters are called.
     */
    public MmcBDLocation(BDLocation bdLocation) {
        mLatitude = bdLocation.getLatitude();
        mLongitude = bdLocation.getLongitude();
        mProvince = bdLocation.getProvince();
        mCity = bdLocation.getCity();
        mStreet = bdLocation.getStreet();
    }

    private double mLatitude;
    private double mLongitude;
    private String mCode;
    private String mProvince;
    private String mCity;
    private String mStreet;
    private String mCityId;

    @Override
    public double getLatitude() {
        return mLatitude;
    }

    @Override
    public double getLongitude() {
        return mLongitude;
    }

    @Override
    public String getCode() {
        return mCode;
    }

    public void setCode(String code) {
        this.mCode = code;
    }

    @Override
    public String getProvince() {
        return mProvince;
    }

    public void setProvince(String province) {
        this.mProvince = province;
    }

    @Override
    public String getCity() {
        return mCity;
    }

    public void setCity(String city) {
        this.mCity = city;
    }

    @Override
    public String getStreet() {
        return mStreet;
    }

    public void setCityId(String mCityId) {
        this.mCityId = mCityId;
    }

    @Override
    public String getCityId() {
        return mCityId;
    }

    @Override
    public boolean isValid() {
        // Only the city name decides validity; coordinates are not checked, so a location at 0,0
        // with a city counts as valid.
        return !TextUtils.isEmpty(mCity);
    }

    /**
     * 返回自动定位的城市
     *
     * @return String 街道、城市或省份名称
     */
    @Override
    public String getAutoCity() {
        /**
         * 优先选择：
         * ①街道
         * ②城市名称
         * ③省份
         */
        if (!TextUtils.isEmpty(getStreet())) {
            // Street wins over city and city over province: with street "", city "X" and province
            // "Y" the result is "X".
            return getStreet();
        } else if (!TextUtils.isEmpty(getCity())) {
            return getCity();
        } else if (!TextUtils.isEmpty(getProvince())) {
            return getProvince();
        }
        // When street, city and province are all empty, the province is returned as it is, so the
        // result can be null or "".
        return getProvince();
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, and a null field prints as 'null'.
        return "MmcBDLocation{"
                + "mLatitude=" + mLatitude
                + ", mLongitude=" + mLongitude
                + ", mCode='" + mCode + '\''
                + ", mProvince='" + mProvince + '\''
                + ", mCity='" + mCity + '\''
                + ", mStreet='" + mStreet + '\''
                + '}';
    }

    @Override
    public JSONObject toJson() {
        JSONObject jo = new JSONObject();
        JsonUtils.put(jo, "latitude", mLatitude);
        JsonUtils.put(jo, "longitude", mLongitude);
        JsonUtils.put(jo, "province", mProvince);
        JsonUtils.put(jo, "city", mCity);
        JsonUtils.put(jo, "street", mStreet);
        // JSON keys differ from the field names here: the code goes under "country_code" and the
        // city id under "city_id".
        JsonUtils.put(jo, "country_code", mCode);
        JsonUtils.put(jo, "city_id", mCityId);
        return jo;
    }
}
