/*
 * Receives life suggestion indexes; failures arrive through the inherited WeatherFailureCallback
 * methods.
 */
package callback;

import com.velviria.almanac.modelnterface.module.weather.bean.WeatherLifeSuggestion;

/**
 * 生活指数
 */
public interface LifeSuggestionCallback extends WeatherFailureCallback {

    void onSuccess(WeatherLifeSuggestion suggestion);
}
