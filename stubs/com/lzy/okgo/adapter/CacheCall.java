// Stand-in for OkGo's CacheCall (com.lzy.net:okgo, not served): runs a request under the cache policy
// it was given, or the one for its cache mode.
package com.lzy.okgo.adapter;

import com.lzy.okgo.cache.policy.DefaultCachePolicy;
import com.lzy.okgo.cache.policy.NoneCacheRequestPolicy;
import com.lzy.okgo.request.base.Request;

import app.network.cache.BaseCachePolicy;
import app.network.cache.CacheRequest;
import callback.RequestCallback;
import net.alvatec.HttpResponse;

public class CacheCall<T> implements Call<T> {
    private final Request<T, ? extends Request> request;
    private final BaseCachePolicy<T> policy;

    public CacheCall(Request<T, ? extends Request> request) {
        this.request = request;
        policy = request.getCachePolicy() != null ? request.getCachePolicy() : policyFor(request);
    }

    private static <T> BaseCachePolicy<T> policyFor(Request<T, ? extends Request> request) {
        switch (request.getCacheMode()) {
            case REQUEST_FAILED_READ_CACHE:
                return new CacheRequest<>(request);
            case IF_NONE_CACHE_REQUEST:
            case VALID_FOR_TODAY:
                return new NoneCacheRequestPolicy<>(request);
            // NO_CACHE and any mode not listed above run through DefaultCachePolicy here, and
            // REQUEST_FAILED_READ_CACHE runs through the app's CacheRequest; OkGo gives these
            // modes their own NoCachePolicy and RequestFailedCachePolicy.
            default:
                return new DefaultCachePolicy<>(request);
        }
    }

    @Override
    public HttpResponse<T> execute() {
        if (request.getConverter() == null) {
            return HttpResponse.ofError(false, null, null, new IllegalStateException("No converter set for " + request.getBaseUrl()));
        }
        return policy.requestFromCache(policy.prepareCache());
    }

    // Without a converter of its own the request converts with the callback, as OkGo does.
    @Override
    public void execute(RequestCallback<T> callback) {
        if (request.getConverter() == null) request.converter(callback);
        policy.requestAsync(policy.prepareCache(), callback);
    }

    @Override
    public void cancel() {
        policy.cancel();
    }

    @Override
    public boolean isCanceled() {
        return policy.isCanceled();
    }
}
