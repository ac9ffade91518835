/*
 * Cache policy that tries the network first and falls back to a stored cache entry when the
 * request fails. requestAsync keeps the callback, and on the UI thread it calls onStart, prepares
 * the call and starts the network request. handleSuccess and handleError post their results to the
 * UI thread, each followed by onFinish. requestFromCache does the same synchronously and returns
 * the response.
 */
package app.network.cache;

import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.request.base.Request;

import callback.RequestCallback;
import net.alvatec.HttpResponse;

public class CacheRequest<T>
        extends BaseCachePolicy<T> {

    public CacheRequest(Request<T, ? extends Request> request) {
        super(request);
    }

    @Override
    public void handleError(final HttpResponse<T> response) {
        // cacheEntity is the inherited field. When it is present, the failure is hidden from the
        // caller and the cached data arrives through onCacheSuccess instead of onError.
        if (cacheEntity != null) {
            final HttpResponse<T> cached = HttpResponse.ofSuccess(true, cacheEntity.getData(), response.getCall(), response.getResponse());
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    callback.onCacheSuccess(cached);
                    callback.onFinish();
                }
            });
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    callback.onError(response);
                    callback.onFinish();
                }
            });
        }
    }

    @Override
    public void handleSuccess(final HttpResponse<T> response) {
        // onFinish always follows on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(response);
                callback.onFinish();
            }
        });
    }

    @Override
    public HttpResponse<T> requestFromCache(CacheEntity<T> cacheEntity) {
        try {
            prepareRawCall();
        } catch (Throwable throwable) {
            // If preparing the call throws, the error is returned without touching the network or
            // the cache.
            return HttpResponse.ofError(false, rawCall, null, throwable);
        }

        HttpResponse<T> remoteResponse = requestNetworkSync();
        // A successful network result wins. A failure with no cache entry is returned as is.
        // Otherwise the cached data is returned together with the failed network's raw response.
        if (remoteResponse.isSuccessful() || cacheEntity == null) {
            return remoteResponse;
        } else {
            return HttpResponse.ofSuccess(true, cacheEntity.getData(), rawCall, remoteResponse.getResponse());
        }
    }

    @Override
    public void requestAsync(CacheEntity<T> cacheEntity, final RequestCallback<T> callback) {
        // Kept in a field so the handle methods can reach the callback later.
        this.callback = callback;

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CacheRequest.this.callback.onStart(request);

                HttpResponse<T> response;
                try {
                    prepareRawCall();
                } catch (Throwable e) {
                    response = HttpResponse.ofError(false, CacheRequest.this.rawCall, null, e);
                    CacheRequest.this.callback.onError(response);
                    // Returns before the network request starts; onFinish is not called on this
                    // path.
                    return;
                }

                requestNetworkAsync();
            }
        });
    }
}
