/*
 * Receives hourly weather entries; failures arrive through the inherited WeatherFailureCallback
 * methods.
 */
package callback;

import com.velviria.almanac.modelnterface.module.weather.bean.WeatherHourly;

import java.util.List;

/**
 * 逐小时天气
 */
public interface HourlyCallback extends WeatherFailureCallback {

    void onSuccess(List<WeatherHourly> hourly);
}
