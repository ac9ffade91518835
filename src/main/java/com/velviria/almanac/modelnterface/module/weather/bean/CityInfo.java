/*
 * City bean built either from an ILocation or from JSON, using the JSON keys city_id,
 * country_code, longitude, latitude, country, province and city. Equality and the hash code depend
 * on cityId alone, and isValid only checks that cityId is non-empty.
 */
package com.velviria.almanac.modelnterface.module.weather.bean;

import android.text.TextUtils;

import com.velviria.almanac.modelnterface.comment.AbsJsonable;

import org.json.JSONObject;

/**
 * 城市信息Bean
 *
 */
public class CityInfo extends AbsJsonable<CityInfo> {

    public String cityId;
    public String country;
    public String province;
    public String city;
    public String district;
    public String code;
    public String lon;
    public String lat;
    public String path;

    @Deprecated
    public int id; // 城市id

    public CityInfo(){}

    /**
     * Copies from the location, taking its street as the district and turning the coordinates into
     * strings; country, path and id are left unset.
     */
    public CityInfo(ILocation loc) {
        this.cityId = loc.getCityId();
        this.province = loc.getProvince();
        this.city = loc.getCity();
        this.district = loc.getStreet();
        this.lat = String.valueOf(loc.getLatitude());
        this.lon = String.valueOf(loc.getLongitude());
        this.code = loc.getCode();
    }

    @Override
    public CityInfo toBean(String json) {
        // Reads only the seven JSON keys. district, path and id are neither read here nor written
        // by toJson, so a round trip through JSON loses them.
        JSONObject object = str2Json(json);
        cityId = object.optString("city_id");
        code = object.optString("country_code");
        lon = object.optString("longitude");
        lat = object.optString("latitude");
        country = object.optString("country");
        province = object.optString("province");
        city = object.optString("city");
        return this;
    }

    @Override
    public String toJson() {
        JSONObject object = new JSONObject();
        optPut(object, "city_id", cityId);
        optPut(object, "country_code", code);
        optPut(object, "longitude", lon);
        optPut(object, "latitude", lat);
        optPut(object, "country", country);
        optPut(object, "province", province);
        optPut(object, "city", city);
        return object.toString();
    }

    @Override
    public String toString() {
        return "CityInfo{" +
                "id='" + cityId + '\'' +
                ", country='" + country + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", code='" + code + '\'' +
                ", lon='" + lon + '\'' +
                ", lat='" + lat + '\'' +
                '}';
    }

    public String getCity() {
        return city;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCode() {
        return code;
    }

    public String getCountry() {
        return country;
    }

    public String getDistrict() {
        return district;
    }

    public String getProvince() {
        return province;
    }

    @Override
    public boolean equals(Object obj) {
        // Anything the superclass already counts as equal is accepted first. Otherwise two
        // CityInfo objects match when their cityId strings are equal, and two null ids count as
        // equal.
        if (super.equals(obj)) {
            return true;
        }

        if (!(obj instanceof CityInfo)) {
            return false;
        }
        CityInfo local = (CityInfo) obj;
        return TextUtils.equals(cityId, local.cityId);
    }

    @Override
    public int hashCode() {
        // Matches equals: a null cityId hashes to 0, the same value for every such object.
        return cityId == null ? 0 : cityId.hashCode();
    }

    public boolean isValid() {
        return !TextUtils.isEmpty(cityId);
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
}
