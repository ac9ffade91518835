// Stand-in for OkGo's cache-policy base (com.lzy.net:okgo, not served; the code's CacheRequest extends
// it here): reads the stored answer for the request's cache mode, sends the request through OkHttp with
// its retries, converts and stores the answer, and hands it to handleSuccess or handleError.
package app.network.cache;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cache.CacheStore;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.request.base.Request;

import java.io.IOException;
import java.util.Calendar;

import callback.RequestCallback;
import net.alvatec.HttpResponse;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class BaseCachePolicy<T> {
    protected final Request<T, ? extends Request> request;
    protected volatile RequestCallback<T> callback;
    protected volatile CacheEntity<T> cacheEntity;
    protected volatile Call rawCall;
    protected volatile boolean notModified;
    private volatile boolean canceled;
    private int retries;

    public BaseCachePolicy(Request<T, ? extends Request> request) {
        this.request = request;
    }

    /** A converted answer of the server. */
    public abstract void handleSuccess(HttpResponse<T> response);

    /** A failed request, or an answer that is refused or does not convert. */
    public abstract void handleError(HttpResponse<T> response);

    public abstract HttpResponse<T> requestFromCache(CacheEntity<T> cacheEntity);

    public abstract void requestAsync(CacheEntity<T> cacheEntity, RequestCallback<T> callback);

    /** The stored answer that the cache mode lets this request use, or null. */
    public CacheEntity<T> prepareCache() {
        CacheMode mode = request.getCacheMode();
        // No cache key is derived here when the request has none, unlike OkGo, which builds one
        // from the URL and its parameters.
        CacheEntity<T> entity = mode == null || mode == CacheMode.NO_CACHE ? null : CacheStore.get(request.getCacheKey(), request.getConverter());
        if (entity != null && mode == CacheMode.DEFAULT) {
            String etag = entity.getResponseHeaders().get("ETag");
            String lastModified = entity.getResponseHeaders().get("Last-Modified");
            if (etag != null) request.headers("If-None-Match", etag);
            if (lastModified != null) request.headers("If-Modified-Since", lastModified);
        } else if (entity != null && isExpired(entity, mode)) {
            entity = null;
        }
        cacheEntity = entity;
        return entity;
    }

    private boolean isExpired(CacheEntity<T> entity, CacheMode mode) {
        if (mode == CacheMode.VALID_FOR_TODAY) {
            Calendar stored = Calendar.getInstance();
            stored.setTimeInMillis(entity.getLocalExpire());
            Calendar now = Calendar.getInstance();
            return stored.get(Calendar.YEAR) != now.get(Calendar.YEAR) || stored.get(Calendar.DAY_OF_YEAR) != now.get(Calendar.DAY_OF_YEAR);
        }
        long time = request.getCacheTime();
        return time != CacheEntity.CACHE_NEVER_EXPIRE && entity.getLocalExpire() + time < System.currentTimeMillis();
    }

    protected synchronized void prepareRawCall() throws Throwable {
        if (rawCall != null) throw new IllegalStateException("Already executed!");
        rawCall = request.getRawCall();
        if (canceled) rawCall.cancel();
    }

    protected HttpResponse<T> requestNetworkSync() {
        while (true) {
            try {
                return convert(rawCall, rawCall.execute());
            } catch (IOException e) {
                if (!retry()) return HttpResponse.ofError(false, rawCall, null, e);
            }
        }
    }

    protected void requestNetworkAsync() {
        rawCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (call.isCanceled()) return;
                if (retry()) {
                    rawCall.enqueue(this);
                } else {
                    handleError(HttpResponse.ofError(false, call, null, e));
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                HttpResponse<T> result = convert(call, response);
                if (result.isSuccessful()) {
                    handleSuccess(result);
                } else {
                    handleError(result);
                }
            }
        });
    }

    // A new call for the next try, while tries are left and the request is not cancelled.
    private synchronized boolean retry() {
        // Any IOException earns another try here, whereas OkGo retries only after a
        // SocketTimeoutException.
        if (canceled || retries >= request.getRetryCount()) return false;
        retries++;
        rawCall = request.getRawCall();
        return true;
    }

    private HttpResponse<T> convert(Call call, Response response) {
        int code = response.code();
        if (code == 304 && cacheEntity != null) {
            notModified = true;
            return HttpResponse.ofSuccess(true, cacheEntity.getData(), call, response);
        }
        if (code == 404 || code >= 500) {
            response.close();
            return HttpResponse.ofError(false, call, response, new HttpException(response));
        }
        try {
            CacheMode mode = request.getCacheMode();
            boolean store = mode != null && mode != CacheMode.NO_CACHE && response.isSuccessful() && response.body() != null
                    && (mode != CacheMode.DEFAULT || response.header("ETag") != null || response.header("Last-Modified") != null);
            byte[] body = null;
            if (store) {
                ResponseBody raw = response.body();
                body = raw.bytes();
                response = response.newBuilder().body(ResponseBody.create(body, raw.contentType())).build();
            }
            T data = request.getConverter().parse(response);
            if (store) CacheStore.put(request.getCacheKey(), response, body);
            return HttpResponse.ofSuccess(false, data, call, response);
        } catch (Throwable e) {
            return HttpResponse.ofError(false, call, response, e);
        }
    }

    protected void runOnUiThread(Runnable run) {
        OkGo.getInstance().getDelivery().post(run);
    }

    public synchronized void cancel() {
        canceled = true;
        if (rawCall != null) rawCall.cancel();
    }

    public boolean isCanceled() {
        return canceled || (rawCall != null && rawCall.isCanceled());
    }
}
