/*
 * Receives the cities that match a search; failures arrive through the inherited
 * WeatherFailureCallback methods.
 */
package callback;

import com.velviria.almanac.modelnterface.module.weather.bean.WeatherSearchCity;

import java.util.List;

/**
 * 城市搜索结果
 */
public interface CitySearchCallback extends WeatherFailureCallback {

    void onSuccess(List<WeatherSearchCity> cities);
}
