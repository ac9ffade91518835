/*
 * Gson model for a city's air reading: the last update time, an aqi, a quality label and values
 * for each pollutant, all kept as strings under the same JSON key names.
 */
package com.velviria.almanac.modelnterface.module.weather.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WeatherAirCity {

	@SerializedName("last_update")
	@Expose
	public String last_update;
	@SerializedName("aqi")
	@Expose
	public String aqi;
	/**
	 * Stays null when the JSON has no quality key.
	 */
	@SerializedName("quality")
	@Expose
	public String quality;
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
