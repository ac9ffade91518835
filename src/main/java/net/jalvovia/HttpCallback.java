/*
 * No-op implementation of every HttpListener method, so callers can subclass it and override only
 * the callbacks they need.
 */
package net.jalvovia;

import net.sydalor.WeatherError;

public class HttpCallback<T> implements HttpListener<T> {

    @Override
    public void onSuccess(T response) {

    }

    @Override
    public void onError(WeatherError error) {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onResponse(HttpResponse response) {

    }
}
