// Part of the OkGo stand-in (com.lzy.net:okgo, not served): the policy of DEFAULT and NO_CACHE, which
// always ask the server; under DEFAULT a 304 answer hands over the stored one.
package com.lzy.okgo.cache.policy;

import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.request.base.Request;

import app.network.cache.BaseCachePolicy;
import callback.RequestCallback;
import net.alvatec.HttpResponse;

public class DefaultCachePolicy<T> extends BaseCachePolicy<T> {
    public DefaultCachePolicy(Request<T, ? extends Request> request) {
        super(request);
    }

    @Override
    public void handleSuccess(final HttpResponse<T> response) {
        runOnUiThread(() -> {
            // When the inherited notModified flag is set, the stored answer goes to
            // onCacheSuccess. OkGo's DefaultCachePolicy hands a 304's stored answer to onSuccess
            // instead.
            if (notModified) callback.onCacheSuccess(response);
            else callback.onSuccess(response);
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
        return requestNetworkSync();
    }

    @Override
    public void requestAsync(CacheEntity<T> cacheEntity, RequestCallback<T> callback) {
        this.callback = callback;
        runOnUiThread(() -> {
            callback.onStart(request);
            try {
                prepareRawCall();
            } catch (Throwable e) {
                handleError(HttpResponse.ofError(false, rawCall, null, e));
                return;
            }
            requestNetworkAsync();
        });
    }
}
