package com.velviria.almanac.modelnterface.module.weather.bean;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Provides the fields used to build a CityInfo, which keeps getStreet as its district.
 */
public interface ILocation extends Serializable {

    /**
     * 获取定位城市的id
     *
     * @return 城市id
     */
    String getCityId();

    /**
     * 获取定位城市
     *
     * @return 城市
     */
    String getCity();

    /**
     * 获取定位街道区域
     *
     * @return 街道区域
     */
    String getStreet();

    /**
     * 获取省
     *
     * @return 国省
     */
    String getProvince();

    /**
     * 返回地址名称
     */
    String getAutoCity();

    /**
     * 获取纬度
     */
    double getLatitude();

    /**
     * 获取经度
     */
    double getLongitude();

    /**
     * 获取国家代码
     */
    String getCode();

    /**
     * 是否有效
     *
     * @return 有效为true，否则为false
     */
    boolean isValid();

    /**
     * 转换为Json
     */
    JSONObject toJson();
}
