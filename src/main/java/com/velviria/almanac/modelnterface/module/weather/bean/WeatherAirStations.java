/*
 * Gson model for one monitoring station, with its coordinates, name, update time, aqi and values
 * for each pollutant, all read as strings. Any key absent from the JSON leaves its field null.
 */
package com.velviria.almanac.modelnterface.module.weather.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WeatherAirStations {

	/**
	 * 经度
	 */
	@SerializedName("longitude")
	@Expose
	public String longitude;
	/**
	 * 纬度
	 */
	@SerializedName("latitude")
	@Expose
	public String latitude;
	/**
	 * 站点名称
	 */
	@SerializedName("station")
	@Expose
	public String station;
	/**
	 * 更新时间
	 */
	@SerializedName("last_update")
	@Expose
	public String last_update;
	/**
	 * 空气质量数值
	 */
	@SerializedName("aqi")
	@Expose
	public String aqi;
	/**
	 * pm2.5(可能为空)
	 */
	@SerializedName("pm25")
	@Expose
	public String pm25;
	/**
	 * pm10(可能为空)
	 */
	@SerializedName("pm10")
	@Expose
	public String pm10;
	/**
	 * o3(可能为空)
	 */
	@SerializedName("o3")
	@Expose
	public String o3;
	/**
	 * no2(可能为空)
	 */
	@SerializedName("no2")
	@Expose
	public String no2;
	/**
	 * so2(可能为空)
	 */
	@SerializedName("so2")
	@Expose
	public String so2;
	/**
	 * co(可能为空)
	 */
	@SerializedName("co")
	@Expose
	public String co;
}
