/*
 * Fetches an app's online parameters as one JSON text from a parameter server and serves single
 * values from the stored copy. The singleton's requestParamsWithCallback records the app id and
 * then does one of three things: it answers from storage once a fetch has succeeded, queues the
 * callback while a fetch is running, or starts fetchParams. A successful fetch writes the body to
 * StartupHelper under "onlineData", answers the caller and then every queued callback. onFinish
 * clears the loading flag. getParam parses the stored text on each call and throws unless an app
 * id has been set first.
 */
package app.sdk;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

import oms.mmc.util.LogUtil;
import oms.mmc.util.StartupHelper;

import org.json.JSONException;
import org.json.JSONObject;

import callback.ResponseCallback;
import devtools.RequestTracker;
import com.lzy.okgo.OkGo;
import net.alvatec.HttpResponse;

public class OnlineParams {
    /**
     * debug only turns on logging; sandbox selects the staging host and, like LogUtil.debug, makes
     * each request URL get tracked.
     */
    private boolean debug = false,sandbox=false;
    /**
     * Callbacks from calls made while a fetch is running; they are drained in onSuccess while
     * holding the instance lock, the same lock requestParamsWithCallback takes.
     */
    protected volatile LinkedList<Object> pendingRequests;
    private final ArrayList<Object> callbacks;
    private FinishListener finishListener;
    private String appId, mmcAppId;
    /**
     * OkGo cache lifetime: 2 * 60 * 60 * 1000 = 7,200,000 ms, two hours.
     */
    private long cacheTime ;
    /**
     * Set in requestParamsWithCallback just before a fetch, and cleared in onFinish or on the
     * cache-only path, so only one fetch runs at a time.
     */
    private volatile boolean loading;
    /**
     * In-memory flag; once true, later requests are answered from storage with no network call.
     */
    private boolean cached;
    private static final String LOG_TAG = OnlineParams.class.getSimpleName();
    private static OnlineParams instance;

    private OnlineParams() {
        cacheTime = 2 * 60 * 60 * 1000L;
        appId = "";
        mmcAppId = "";
        pendingRequests = new LinkedList<>();
        callbacks = new ArrayList();
        loading = false;
        cached = false;
    }

    /**
     * Creates the shared instance lazily on the first call; every caller then shares the app id,
     * flags and queue.
     */
    public static OnlineParams getInstance() {
        if (instance == null) synchronized (OnlineParams.class) {
            if (instance == null) instance = new OnlineParams();
        }
        return instance;
    }

    private String getCachedOnlineData() {
        return StartupHelper.getString("onlineData", "");
    }

    private void fetchParams(final ParamCallback callback) {

        // In cache-only mode with stored data present, the caller is answered from storage and the
        // listener is notified with no request made. When the stored data is empty, the code falls
        // through to a normal fetch.
        if (isOnlyUseCache() && !TextUtils.isEmpty(getCachedOnlineData())) {
            if (debug)
                Log.w(LOG_TAG, " ===> 不请求在线参数，使用旧的在参缓存回调");

            cached = true;
            if (callback != null) {
                callback.onResult(getCachedOnlineData());
            }
            loading = false;
            if (finishListener != null)
                finishListener.onFinish();
            return;
        }
        String url = buildUrl();
        if (LogUtil.debug || sandbox) {
            RequestTracker.getInstance().track(url);
        }
        // The request is retried up to 3 times, and IF_NONE_CACHE_REQUEST serves OkGo's cached
        // copy when there is one, which calls onCacheSuccess. Because the cache key is the full
        // URL, a different app id or host uses a separate cache entry.
        GetRequest<String> request = OkGo.<String>get(url).client(createHttpClient()).retryCount(3).cacheMode(CacheMode.IF_NONE_CACHE_REQUEST).cacheTime(cacheTime).cacheKey(url);
        if (!TextUtils.isEmpty(mmcAppId)) {
            request.params("mmc_appid", mmcAppId);
        }
        request.execute(new ResponseCallback() {

            @Override
            public void onError(HttpResponse<String> response) {
                if (debug)
                    Log.e(LOG_TAG, " ===> 在线参数请求失败，使用旧的在参缓存回调");
            }

            @Override
            public void onSuccess(HttpResponse<String> response) {
                // The old stored text is removed before the new body replaces it.
                clearOnlineData();
                String body = response.getData();
                if (debug) Log.i(LOG_TAG, " ===> 在线参数请求成功，" + body);
                StartupHelper.putValue("onlineData", body);
                cached = true;
                if (callback != null) {
                    callback.onResult(body);
                }
                // Queued callbacks are answered in the order they were added, and each gets the
                // same body.
                synchronized (OnlineParams.this) {
                    while (!pendingRequests.isEmpty()) {
                        ((ParamCallback) pendingRequests.poll()).onResult(body);
                    }
                }
            }

            @Override
            public void onCacheSuccess(HttpResponse<String> response) {
                if (debug) {
                    Log.i(LOG_TAG, " ===> 获取在线参数请求缓存");
                }
                // A cached response takes the same path as a network one, so it is stored and
                // handed to every waiting callback.
                onSuccess(response);
            }

            @Override
            public void onFinish() {
                // onFinish runs after success or failure; clearing loading here lets the next
                // request start a new fetch.
                loading = false;
                if (finishListener != null)
                    finishListener.onFinish();
            }
        });
    }

    @NonNull
    private String buildUrl() {
        String host = this.sandbox ? "http://staging.example" : com.velviria.almanac.base.api.ApiClient.toHttpsUrl("production.example");
        String urlFormatter = host + "/v2/app/parameter?appid=%s";
        // For example, with sandbox off and appId "abc", the result is the production host
        // followed by "/v2/app/parameter?appid=abc".
        return String.format(urlFormatter, this.appId);
    }

    private void clearOnlineData() {
        StartupHelper.remove("onlineData");
    }

    @NonNull
    private OkHttpClient createHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // In debug mode the full request and response bodies are logged; otherwise logging is off.
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor("DemoHttp");
        //log打印级别，决定了log显示的详细程度
        if (debug) {
            httpLoggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
            httpLoggingInterceptor.setColorLevel(Level.INFO);//log颜色级别，决定了log在控制台显示的颜色
        } else {
            httpLoggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.NONE);
        }
        builder.addInterceptor(httpLoggingInterceptor);

        // Reads and writes may take up to 60 s, but a connection must open within 3 s.
        builder.readTimeout(60000L, TimeUnit.MILLISECONDS);
        builder.writeTimeout(60000L, TimeUnit.MILLISECONDS);
        builder.connectTimeout(3000L, TimeUnit.MILLISECONDS);

        return builder.build();
    }


    @Deprecated
    public interface FinishListener {
        void onFinish();
    }


    @Deprecated
    /*
     * @Deprecated 请使用{@link #getParam(String, String)}
     */
    public synchronized String getParamLegacy(Context context, String key, String defaultStr) {
        return getParam(key, defaultStr);
    }

    /**
     * Returns defaultStr when there is no stored data, when the key is absent or when the text is
     * not valid JSON. For example, with stored {"a":"1"}, getParam("a","0") gives "1" and
     * getParam("b","0") gives "0".
     */
    public synchronized String getParam(String key, String defaultStr) {

        if (TextUtils.isEmpty(appId)) {
            throw new IllegalArgumentException("appId is nonnull");
        }
        String paramValue = defaultStr;
        String cachedOnlineData = getCachedOnlineData();
        if (!TextUtils.isEmpty(cachedOnlineData)) {
            try {
                JSONObject json = new JSONObject(cachedOnlineData);
                if (json.has(key)) {
                    paramValue = json.getString(key);
                }
                if (debug)
                    Log.d(LOG_TAG, " ===> 缓存模式，跳过网络请求，回调参数");
            } catch (JSONException e) {
                e.printStackTrace();
                if (debug)
                    Log.d(LOG_TAG, " ===> 不存在对应的key值，返回默认参数");
            }

        } else {
            if (debug)
                Log.d(LOG_TAG, " ===> 不存在缓存，返回默认参数");
        }

        return paramValue;
    }

    /**
     * Read from StartupHelper on each call; it defaults to false when the key was never written.
     */
    public boolean isOnlyUseCache() {
        return StartupHelper.getBoolean("onlyUseCache", false);
    }

    @Deprecated
    public void requestParams(Context context, String appId) {
        requestParamsWithCallback(appId, null);
    }

    @Deprecated
    public void requestParamsWithListener(Context context, String appId, OnlineParams.FinishListener listener) {
        // The listener stays in the field, so later requests made through any entry point also
        // notify it on finish or when answered from storage.
        this.finishListener = listener;
        requestParamsWithCallback(appId, null);
    }

    /**
     * Stores the app id and requests the online parameters unless they are cached or already loading.
     *
     * @param appId    Parameter application identification
     * @param callback Receives the cached parameter data
     */
    public synchronized void requestParamsWithCallback(String appId, final OnlineParams.ParamCallback callback) {
        if (TextUtils.isEmpty(appId)) {
            throw new IllegalArgumentException("appId is nonnull");
        }
        this.setAppId(appId);

        // After a successful fetch, the callback receives the whole stored JSON text, not a single
        // value.
        if (cached) {
            if (debug)
                Log.d(LOG_TAG, " ===> 已存在在参缓存，直接回调");

            if (callback != null) {
                callback.onResult(getCachedOnlineData());
            }
            if (finishListener != null)
                finishListener.onFinish();

            return;
        }

        // A call made while a fetch is in flight queues its callback, which is answered when the
        // running fetch succeeds.
        if (loading) {
            // A queued request does not notify finishListener here; the running fetch's onFinish
            // does that once.
            if (debug)
                Log.d(LOG_TAG, " ===> 已经启动请求在参，该请求已插入队列，等待请求完成后回调");

            if (callback != null) {
                pendingRequests.add(callback);
            }
            return;
        }
        loading = true;

        if (debug)
            Log.i(LOG_TAG, " ===> 开始请求在参");

        fetchParams(callback);
    }


    public void setAppId(String appId) {
        this.appId = appId;
    }


    /**
     * Receives the whole raw JSON body, from which values are read with getParam.
     */
    public interface ParamCallback {
        void onResult(String paramResult);
    }
}
