// Stand-in for OkGo's CacheEntity (com.lzy.net:okgo, not served): a stored answer, its converted data,
// its headers and when it was stored.
package com.lzy.okgo.cache;

import okhttp3.Headers;

public class CacheEntity<T> {
    public static final long CACHE_NEVER_EXPIRE = -1;

    private final String key;
    private final long localExpire;
    private final Headers responseHeaders;
    private final T data;

    public CacheEntity(String key, long localExpire, Headers responseHeaders, T data) {
        this.key = key;
        this.localExpire = localExpire;
        this.responseHeaders = responseHeaders;
        this.data = data;
    }

    public String getKey() {
        return key;
    }

    /** When the entry was stored (ms). */
    public long getLocalExpire() {
        return localExpire;
    }

    public Headers getResponseHeaders() {
        return responseHeaders;
    }

    public T getData() {
        return data;
    }
}
