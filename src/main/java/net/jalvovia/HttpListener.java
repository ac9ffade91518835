/*
 * Callbacks that one HTTP request reports to: typed success, WeatherError failure, finish, and raw
 * response.
 */
package net.jalvovia;

import net.sydalor.WeatherError;

public interface HttpListener<T> {

    void onSuccess(T response);

    void onError(WeatherError error);

    void onFinish();

    void onResponse(HttpResponse response);
}
