// Stand-in for OkGo's Request (com.lzy.net:okgo, not served): a request being set up (params, headers,
// cache mode, key and time, retries, tag, converter); execute(callback) and adapt().execute() send it
// through OkHttp under its cache policy.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.adapter.CacheCall;
import com.lzy.okgo.adapter.Call;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import java.util.List;
import java.util.Map;

import app.download.ResponseParser;
import app.network.cache.BaseCachePolicy;
import callback.RequestCallback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    protected String url;
    protected String baseUrl;
    protected Object tag;
    protected int retryCount;
    protected CacheMode cacheMode;
    protected String cacheKey;
    protected long cacheTime;
    protected HttpParams params = new HttpParams();
    protected HttpHeaders headers = new HttpHeaders();
    protected OkHttpClient client;
    protected ResponseParser<T> converter;
    protected BaseCachePolicy<T> cachePolicy;

    public Request(String url) {
        this.url = url;
        this.baseUrl = url;
        // OkGo also adds default Accept-Language and User-Agent headers here. This stub copies
        // only OkGo's common params and headers and its retry, cache mode and cache time defaults.
        OkGo okGo = OkGo.getInstance();
        params.put(okGo.getCommonParams());
        headers.put(okGo.getCommonHeaders());
        retryCount = okGo.getRetryCount();
        cacheMode = okGo.getCacheMode();
        cacheTime = okGo.getCacheTime();
    }

    public abstract HttpMethod getMethod();

    /** The OkHttp request for these settings; sets url to the address it goes to. */
    public abstract okhttp3.Request generateRequest();

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R retryCount(int retryCount) {
        // OkGo rejects a negative count; this stub stores it unchanged.
        this.retryCount = retryCount;
        return (R) this;
    }

    public R client(OkHttpClient client) {
        this.client = client;
        return (R) this;
    }

    public R converter(ResponseParser<T> converter) {
        this.converter = converter;
        return (R) this;
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    public R cachePolicy(BaseCachePolicy<T> cachePolicy) {
        this.cachePolicy = cachePolicy;
        return (R) this;
    }

    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return (R) this;
    }

    /** How long (ms) a stored answer stays good; CacheEntity.CACHE_NEVER_EXPIRE for ever. */
    public R cacheTime(long cacheTime) {
        // OkGo turns any value at or below -1 into CACHE_NEVER_EXPIRE; this stub stores it
        // unchanged.
        this.cacheTime = cacheTime;
        return (R) this;
    }

    public R headers(HttpHeaders headers) {
        this.headers.put(headers);
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    public R params(Map<String, String> params, boolean... isReplace) {
        this.params.put(params, isReplace);
        return (R) this;
    }

    public R params(String key, String value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, long value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, float value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, double value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, char value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, boolean value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public Object getTag() {
        return tag;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public CacheMode getCacheMode() {
        return cacheMode;
    }

    /** The key given, else the address with its parameters. */
    public String getCacheKey() {
        return cacheKey != null ? cacheKey : urlWithParams();
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public HttpParams getParams() {
        return params;
    }

    public HttpHeaders getHeaders() {
        return headers;
    }

    public ResponseParser<T> getConverter() {
        return converter;
    }

    public BaseCachePolicy<T> getCachePolicy() {
        return cachePolicy;
    }

    protected String urlWithParams() {
        HttpUrl parsed = HttpUrl.parse(baseUrl);
        // HttpUrl.parse gives null for an address OkHttp can't read, such as one that is not http
        // or https. The parameters are then dropped, where OkGo appends them to the string as it
        // is.
        if (parsed == null) return baseUrl;
        HttpUrl.Builder builder = parsed.newBuilder();
        for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
            for (String value : e.getValue()) builder.addQueryParameter(e.getKey(), value);
        }
        return builder.build().toString();
    }

    protected okhttp3.Request.Builder requestBuilder(String address) {
        url = address;
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(address).tag(tag);
        for (Map.Entry<String, String> e : headers.headersMap.entrySet()) builder.header(e.getKey(), e.getValue());
        return builder;
    }

    /** A new OkHttp call for this request, on its own client or OkGo's. */
    public okhttp3.Call getRawCall() {
        // Unlike OkGo, the body is not wrapped to report upload progress.
        return (client != null ? client : OkGo.getInstance().getOkHttpClient()).newCall(generateRequest());
    }

    public Call<T> adapt() {
        return new CacheCall<>(this);
    }

    public void execute(RequestCallback<T> callback) {
        new CacheCall<>(this).execute(callback);
    }
}
