/*
 * Adapts a CookieStore to OkHttp's CookieJar: OkHttp passes cookies from each response to
 * saveFromResponse and asks loadForRequest before each request. Both methods delegate to the store
 * under this jar's lock, so a load and a save through the same jar do not interleave.
 */
package net.garvevia;

import java.util.List;

import cookiestore.CookieStore;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * okhttp3的cookie持久化工具类
 */
public class StoreCookieJar implements CookieJar {
    private CookieStore cookieStore;

    /**
     * Null is rejected here, so the delegating methods call the store without checks.
     */
    public StoreCookieJar(CookieStore cookieStore) {
        if (cookieStore == null) {
            throw new IllegalArgumentException("cookieStore can not be null!");
        }
        this.cookieStore = cookieStore;
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> cookies = cookieStore.loadCookies(url);
        return cookies;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        cookieStore.saveCookies(url, cookies);
    }
}
