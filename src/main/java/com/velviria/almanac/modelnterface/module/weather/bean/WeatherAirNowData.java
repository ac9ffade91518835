/*
 * Gson model for a current air quality reply. Its data array holds entries that each carry an air
 * section, a location and an update time. Each air section in turn holds a station list and a city
 * summary.
 */
package com.velviria.almanac.modelnterface.module.weather.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Class representing current air quality data object
 */
public class WeatherAirNowData {

	/**
	 * 结果
	 */
	@SerializedName("data")
	@Expose
	public List<Results> results;

	public static class Results {

		@SerializedName("air")
		@Expose
		public WeatherAir air;
		@SerializedName("location")
		@Expose
		public WeatherLocation location;

	/**
	 * date of result
	 */
		@SerializedName("last_update")
		@Expose
		public String last_update;

		public static class WeatherAir {

			@SerializedName("stations")
			@Expose
			public List<WeatherAirStations> stations;
			@SerializedName("city")
			@Expose
			public WeatherAirCity city;

		}
	}
}
