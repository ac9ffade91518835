/*
 * Funnels HTTP work into one shared Volley request queue backed by an OkHttp stack. A lazily built
 * singleton wraps each HttpRequest in a request subclass chosen by the wanted result: bytes, JSON,
 * Gson model, string or file. It tags the request when a tag is given and adds it to the queue,
 * and callers later cancel by that tag. executeSync instead blocks the calling thread on a future
 * until the string result arrives or the request's own timeout passes.
 */
package net.jalvovia;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.google.gson.Gson;
import com.velviria.base.http.HttpRequest;

import java.io.File;
import java.util.concurrent.TimeUnit;

import app.volley.RequestFuture;
import app.volley.VolleyFactory;

import net.rentarex.BytesRequest;
import net.rentarex.FileRequest;
import net.rentarex.GsonRequest;
import net.rentarex.JsonObjectRequest;
import net.rentarex.StringCallbackRequest;
import net.rentarex.StringRequest;
import net.stack.OkHttpStack;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

/**
 * 网络下载管理器
 * <p>
 * 采用单例模式的网络下载中心，用于统一的添加请求进入请求队列中
 */

public class DownloadManager implements RequestManager {

    /**
     * Zero-length array used only as the monitor for creating the singleton.
     */
    private static final int[] LOCK = new int[0];

    private static DownloadManager instance;

    private final RequestQueue requestQueue;

    private final Context context;

    private Handler mainHandler;

    private DownloadManager(Context context) {
        // Keeping the application context rather than the caller's avoids holding an Activity for
        // the life of the singleton.
        this.context = context.getApplicationContext();
        this.mainHandler = new Handler(Looper.getMainLooper());
        // One queue for the process: every execute method below ends in addRequest on it.
        this.requestQueue = VolleyFactory.newRequestQueueWithStack(this.context, new OkHttpStack(new OkHttpClient()));
    }

    public static DownloadManager getInstance(Context context) {
        // Double-checked creation: the context argument is used only on the first call and ignored
        // afterwards.
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new DownloadManager(context);
                }
            }
        }
        return instance;
    }

    @Override
    public Request executeBytes(HttpRequest request, HttpListener<byte[]> httpListener, Object tag) {
        BytesRequest bytesRequest = new BytesRequest(request, httpListener);
        // Returning the request lets the caller cancel it directly as well as by tag.
        addRequest(bytesRequest, tag);
        return bytesRequest;
    }

    @Override
    public void cancel(Object tag) {
        requestQueue.cancelAll(tag);
    }

    @Override
    public Request executeJson(HttpRequest request, HttpListener<JSONObject> httpListener, Object tag) {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(request, httpListener);
        addRequest(jsonObjectRequest, tag);
        return jsonObjectRequest;
    }

    /**
     * 添加请求进入队列中去
     */
    public void addRequest(Request request, Object tag) {
        // A null tag leaves the request untagged, so cancel cannot reach it; downloadFile and
        // executeStringWithoutTag both pass null.
        if (tag != null) {
            request.setTag(tag);
        }
        requestQueue.add(request);
    }

    /**
     * 下载文件
     */
    public void downloadFile(HttpRequest uclReq, File targetFile, HttpListener<String> httpListener) {
        addRequest(new FileRequest(uclReq, targetFile, httpListener), null);
    }

    /**
     * 添加Gson请求到队列中
     *
     * @param gson        用于解析的Gson
     * @param modelClass  类型的模型Class
     * @param request     http请求体
     * @param httpListener Gson监听
     * @param tag         请求标记
     * @param <T>         需要解析的模型
     * @return GsonRequest
     */
    public <T> Request executeGson(Gson gson, Class<T> modelClass, HttpRequest request, HttpListener<T> httpListener, Object tag) {
        GsonRequest<T> gsonRequest = new GsonRequest<>(gson, modelClass, request, httpListener);
        addRequest(gsonRequest, tag);
        return gsonRequest;
    }

    /**
     * 添加字符串的请求
     *
     * @param request      http请求
     * @param httpListener 监听
     * @param tag          标记
     * @return request
     */
    public Request executeString(HttpRequest request, HttpListener<String> httpListener, Object tag) {
        StringRequest stringRequest = new StringRequest(request, httpListener);
        addRequest(stringRequest, tag);
        return stringRequest;
    }

    /**
     * 没有标记的请求，这种方式不能取消该次请求
     *
     * @param request      http请求
     * @param httpListener httpListener监听
     */
    public void executeStringWithoutTag(HttpRequest request, HttpListener<String> httpListener) {
        addRequest(new StringRequest(request, httpListener), null);
    }


    /**
     * 同步请求并返回请求结果
     */
    public String executeSync(HttpRequest request, Object tag) {
        RequestFuture<String> requestFuture = RequestFuture.newFuture();
        // The wait limit is read from the request's retry policy before queuing, so executeSync
        // blocks no longer than that timeout.
        int timeoutMS = request.getRetryPolicy().getTimeoutMs();
        addRequest(new StringCallbackRequest(request, requestFuture), tag);
        try {
            // Blocks this thread until the future handed to StringCallbackRequest completes or
            // timeoutMS passes.
            return requestFuture.get(timeoutMS, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            // Timeout, interruption and request failure all land here and end in a null result, so
            // callers must treat null as failure.
            e.printStackTrace();
        }
        return null;
    }
}
