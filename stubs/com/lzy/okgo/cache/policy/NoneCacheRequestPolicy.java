// Part of the OkGo stand-in (com.lzy.net:okgo, not served): the policy of IF_NONE_CACHE_REQUEST and
// VALID_FOR_TODAY, which hand over a usable stored answer and ask the server only without one.
package com.lzy.okgo.cache.policy;

import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.request.base.Request;

import app.network.cache.BaseCachePolicy;
import callback.RequestCallback;
import net.alvatec.HttpResponse;

public class NoneCacheRequestPolicy<T> extends BaseCachePolicy<T> {
    public NoneCacheRequestPolicy(Request<T, ? extends Request> request) {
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
        if (cacheEntity != null) {
            // A stored entry is handed over before any call is prepared, and it carries no call.
            // OkGo's policy prepares the call first and attaches it to the cached answer.
            return HttpResponse.ofSuccess(true, cacheEntity.getData(), null, null);
        }
        try {
            prepareRawCall();
        } catch (Throwable e) {
            return HttpResponse.ofError(false, rawCall, null, e);
        }
        return requestNetworkSync();
    }

    @Override
    public void requestAsync(final CacheEntity<T> cacheEntity, RequestCallback<T> callback) {
        this.callback = callback;
        runOnUiThread(() -> {
            callback.onStart(request);
            if (cacheEntity != null) {
                callback.onCacheSuccess(HttpResponse.ofSuccess(true, cacheEntity.getData(), null, null));
                callback.onFinish();
                return;
            }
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
