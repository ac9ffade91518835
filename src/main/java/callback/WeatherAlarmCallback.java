/*
 * Receives the list of weather alarms; failures arrive through the inherited
 * WeatherFailureCallback methods.
 */
package callback;

import com.velviria.almanac.modelnterface.module.weather.bean.WeatherAlarm;

import java.util.List;

/**
 * 天气预警
 */
public interface WeatherAlarmCallback extends WeatherFailureCallback {

    void onSuccess(List<WeatherAlarm> alarms);
}
