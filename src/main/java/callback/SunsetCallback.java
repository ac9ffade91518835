/*
 * Receives sunrise and sunset entries; failures arrive through the inherited
 * WeatherFailureCallback methods.
 */
package callback;

import com.velviria.almanac.modelnterface.module.weather.bean.WeatherSunsetSun;

import java.util.List;

/**
 * 日出日落
 */
public interface SunsetCallback extends WeatherFailureCallback {

    void onSuccess(List<WeatherSunsetSun> sun);
}
