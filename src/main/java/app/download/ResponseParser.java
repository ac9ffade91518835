package app.download;

import okhttp3.Response;

/**
 * <pre>
 *     desc  : 网络请求响应解析
 * </pre>
 */
public interface ResponseParser<T> {

    /**
     * Turns a raw HTTP response into T; may throw anything, so callers must handle Throwable.
     */
    T parse(Response response) throws Throwable;
}
