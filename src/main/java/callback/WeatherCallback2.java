/*
 * Receives current weather results; failures arrive through the inherited WeatherFailureCallback
 * methods.
 */
package callback;

import com.velviria.almanac.modelnterface.module.weather.bean.WeatherNowData;

/**
 * 实况天气
 */
public interface WeatherCallback2 extends WeatherFailureCallback {

    void onSuccess(WeatherNowData.Results data);
}
