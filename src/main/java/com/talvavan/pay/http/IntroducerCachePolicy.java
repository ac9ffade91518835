/*
 * Cache policy for the introducer image request. The async path delivers any cached answer first
 * and then always goes to the network. The sync path goes to the network and falls back to the
 * cache only when that fails. Results are posted to the UI thread and always end with onFinish.
 * The callback therefore sees onStart, an optional onCacheSuccess, then onSuccess or onError, then
 * onFinish.
 */
package com.talvavan.pay.http;

import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.request.base.Request;

import app.network.cache.BaseCachePolicy;
import callback.RequestCallback;
import net.alvatec.HttpResponse;

/**
 * The introducer image's cache policy: a stored answer that is still fresh is handed over through
 * onCacheSuccess at once, and the server is asked all the same, so a new image follows it.
 */
class IntroducerCachePolicy<T> extends BaseCachePolicy<T> {

    IntroducerCachePolicy(Request<T, ? extends Request> request) {
        super(request);
    }

    @Override
    public void handleSuccess(final HttpResponse<T> response) {
        runOnUiThread(() -> {
            callback.onSuccess(response);
            callback.onFinish();
        });
    }

    @Override
    public void handleError(final HttpResponse<T> response) {
        runOnUiThread(() -> {
            callback.onError(response);
            callback.onFinish();
        });
    }

    @Override
    public HttpResponse<T> requestFromCache(CacheEntity<T> cacheEntity) {
        try {
            prepareRawCall();
        } catch (Throwable e) {
            return HttpResponse.ofError(false, rawCall, null, e);
        }
        HttpResponse<T> response = requestNetworkSync();
        if (!response.isSuccessful() && cacheEntity != null) {
            // A failed network answer plus a cache entry becomes a success holding the cached data
            // and the network's raw response. Without an entry, the failure is returned as is.
            return HttpResponse.ofSuccess(true, cacheEntity.getData(), rawCall, response.getResponse());
        }
        return response;
    }

    @Override
    public void requestAsync(final CacheEntity<T> cacheEntity, RequestCallback<T> callback) {
        this.callback = callback;
        runOnUiThread(() -> {
            callback.onStart(request);
            if (cacheEntity != null) {
                // Any entry passed in is delivered, before the network call is even prepared.
                callback.onCacheSuccess(HttpResponse.ofSuccess(true, cacheEntity.getData(), null, null));
            }
            try {
                prepareRawCall();
            } catch (Throwable e) {
                // A failed prepareRawCall ends the request here through handleError, so no network
                // call is made.
                handleError(HttpResponse.ofError(false, rawCall, null, e));
                return;
            }
            requestNetworkAsync();
        });
    }
}
