/*
 * Adapts an HttpRequest description into a Volley Request: the method, URL, headers, parameters,
 * content type, priority and retry policy are all read from the wrapped request. Each instance
 * delivers to one of two sinks. An HttpListener gets onSuccess or onError, each followed by
 * onFinish, plus the raw response through notifyResponse. A ResponseCallback gets only onSuccess
 * or onError. Subclasses implement parseNetworkResponse, usually calling notifyResponse and then
 * decodeBody, and they treat the string "ParseError" as the decode-failure marker. For GET, the
 * parameters are encoded into the URL's query string.
 */
package net.rentarex;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.velviria.base.http.HttpRequest;

import net.jalvovia.HttpResponse;
import net.jalvovia.HttpListener;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import net.sydalor.WeatherError;

import volley.ResponseCallback;

/**
 * BaseRequest
 */

public abstract class BaseRequest<T> extends Request<T> {
    /**
     * Each constructor sets either listener or callback; the other stays null.
     */
    protected HttpRequest request;
    protected HttpListener<T> listener;
    protected ResponseCallback<T> callback;

    public BaseRequest(HttpRequest request, HttpListener<T> listener) {
        // No Volley error listener is passed, because errors are routed through the overridden
        // deliverError.
        super(request.getMethod(), request.getUrl(), null);
        this.request = request;
        this.listener = listener;
        // getRetryPolicy is overridden to read the wrapped request, so this line has to come after
        // this.request is assigned, or it throws NullPointerException.
        setRetryPolicy(getRetryPolicy());
    }

    public BaseRequest(HttpRequest request, ResponseCallback<T> callback) {
        super(request.getMethod(), request.getUrl(), null);
        this.request = request;
        this.callback = callback;
        setRetryPolicy(getRetryPolicy());
    }

    @Override
    public String getUrl() {
        try {
            // Other methods leave the URL unchanged, and their parameters go into the request body
            // instead.
            if (getMethod() == Method.GET) {
                if (getParams() != null && getParams().size() > 0) {
                    // This can be empty when every parameter value is null; then no "?" is added
                    // and the URL is returned as it is.
                    String params = encodeParams();
                    final StringBuilder encodeBuilder = new StringBuilder();
                    if (!TextUtils.isEmpty(params)) {
                        if (!request.getUrl().endsWith("?")) {
                            encodeBuilder.append("?");
                        }
                        encodeBuilder.append(params);
                    }
                    return request.getUrl() + encodeBuilder.toString();
                }
            }
        } catch (AuthFailureError authFailureError) {
            // fall back to the plain URL
        }
        return request.getUrl();
    }

    /**
     * Does nothing for callback-style requests, because only the listener receives the raw status,
     * bytes and headers.
     */
    public void notifyResponse(NetworkResponse response) {
        if (response == null) {
            return;
        }
        HttpResponse httpResponse = new HttpResponse(response.statusCode, response.data, response.headers, response.notModified, response.networkTimeMs);
        if (listener != null) {
            listener.onResponse(httpResponse);
        }
    }

    public String decodeBody(NetworkResponse response) {
        StringBuilder body = new StringBuilder();
        // A gzip body is unzipped only when the Content-Encoding header contains "gzip"; otherwise
        // the bytes are read as text directly.
        String contentEncoding = response.headers.get("Content-Encoding");
        if (!TextUtils.isEmpty(contentEncoding) && contentEncoding.contains("gzip")) {
            try {
                GZIPInputStream gzipStream = new GZIPInputStream(new ByteArrayInputStream(response.data));
                InputStreamReader in = new InputStreamReader(gzipStream);
                BufferedReader bufferedReader = new BufferedReader(in);
                String line;
                // readLine drops line breaks, so a body of "a\nb" comes back as "ab".
                while ((line = bufferedReader.readLine()) != null) {
                    body.append(line);
                }
                bufferedReader.close();
                in.close();
                gzipStream.close();

            } catch (IOException e) {
                // Subclasses check for this exact string and turn it into a Volley ParseError.
                return "ParseError";
            }
        } else {
            // Uses the platform default charset, as the gzip reader above does.
            body.append(new String(response.data));
        }
        return body.toString();
    }

    public String encodeParams() throws AuthFailureError {
        final StringBuilder encodeBuilder = new StringBuilder();
        Map<String, String> params = getParams();
        // Entries with null values are skipped, and every kept pair gets a trailing '&' that the
        // final substring removes. Example: {a: "1", b: null, c: "x y"} gives "a=1&c=x+y".
        for (Map.Entry<String, String> entry : params.entrySet()) {
            final String value = entry.getValue();
            if (value == null) {
                continue;
            }
            encodeBuilder.append(encodeComponent(entry.getKey()));
            encodeBuilder.append('=');
            encodeBuilder.append(encodeComponent(value));
            encodeBuilder.append('&');
        }
        if (encodeBuilder.length() > 0) {
            return encodeBuilder.substring(0, encodeBuilder.length() - 1);
        }
        return encodeBuilder.toString();
    }

    private String encodeComponent(String s) {
        try {
            // URLEncoder encodes spaces as '+', in the charset Volley reports for parameters.
            return URLEncoder.encode(s, getParamsEncoding());
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Encoding not supported: " + getParamsEncoding(), e);
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        // The callback takes priority and gets the raw VolleyError; it gets no onFinish.
        if (callback != null) {
            callback.onError(error);
            return;
        }
        if (listener == null) {
            return;
        }
        // When the server answered, its body is decoded as default-charset text, without gzip
        // handling, and parsed into a WeatherError. When it did not answer, a network-error
        // WeatherError is sent instead. In both cases onFinish follows onError.
        if (error.networkResponse != null) {
            String errorMsg = new String(error.networkResponse.data);
            listener.onError(WeatherError.parse(errorMsg));
            listener.onFinish();
        } else {
            WeatherError weatherError = new WeatherError();
            listener.onError(WeatherError.setNetworkError(weatherError));
            listener.onFinish();
        }
    }

    @Override
    protected void deliverResponse(T result) {
        // Both sinks are checked, but each constructor sets only one of them, so in practice only
        // one receives the result.
        if (listener != null) {
            listener.onSuccess(result);
            listener.onFinish();
        }
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    @Override
    public String getBodyContentType() {
        return request.getContentType();
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return request.getHeaders();
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        return request.getParams();
    }

    @Override
    public Priority getPriority() {
        // Maps the priority by enum name, so the wrapped request's priority names must match
        // Volley's Priority constants, or valueOf throws IllegalArgumentException.
        return Priority.valueOf(request.getPriority().name());
    }

    @Override
    public RetryPolicy getRetryPolicy() {
        return request.getRetryPolicy();
    }
}
