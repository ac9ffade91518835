/*
 * Receives the daily forecast list together with yesterday's weather in one call; failures arrive
 * through the inherited WeatherFailureCallback methods.
 */
package callback;

import com.velviria.almanac.modelnterface.module.weather.bean.WeatherDaliy;
import com.velviria.almanac.modelnterface.module.weather.bean.YesterdayDialy;

import java.util.List;

/**
 * 15 天逐日天气与昨日天气
 */
public interface WeatherCallback extends WeatherFailureCallback {

    void onSuccess(List<WeatherDaliy> daily, YesterdayDialy yesterday);
}
