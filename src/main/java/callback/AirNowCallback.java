/*
 * Receives current air quality results; failures arrive through the inherited
 * WeatherFailureCallback methods.
 */
package callback;

import com.velviria.almanac.modelnterface.module.weather.bean.WeatherAirNowData;

/**
 * 空气质量实况
 */
public interface AirNowCallback extends WeatherFailureCallback {

    void onSuccess(WeatherAirNowData.Results results);
}
