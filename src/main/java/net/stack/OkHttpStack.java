/*
 * Adapts Volley's BaseHttpStack to OkHttp. executeRequest derives a per-call client carrying the
 * request's timeout, copies headers and body into an OkHttp request, runs it synchronously on the
 * calling thread, and wraps the status, headers and body stream in Volley's HttpResponse.
 * methodName and requiresBody translate Volley's integer methods.
 */
package net.stack;

import com.android.volley.AuthFailureError;
import com.android.volley.Header;
import com.android.volley.Request;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.HttpResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Sends Volley's requests through OkHttp, each with the request's own timeout.
 */
public class OkHttpStack extends BaseHttpStack {

    private final OkHttpClient client;

    public OkHttpStack(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        int timeoutMs = request.getTimeoutMs();
        // newBuilder shares the base client's pool and dispatcher. The one timeout value is
        // applied to each phase separately, so 5000 gives connect, read and write 5000 ms each,
        // not in total.
        OkHttpClient call = client.newBuilder()
                .connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .writeTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .build();
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(request.getUrl());
        Map<String, String> headers = new HashMap<>(request.getHeaders());
        // additionalHeaders are copied last, so on a name clash they override the request's own
        // header.
        headers.putAll(additionalHeaders);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            // header() replaces rather than appends, so each name is sent once.
            builder.header(header.getKey(), header.getValue());
        }
        // getBody is called only for POST, PUT and PATCH; other methods never send a body.
        byte[] body = requiresBody(request.getMethod()) ? request.getBody() : null;
        RequestBody requestBody = body == null ? null
                : RequestBody.create(body, MediaType.parse(request.getBodyContentType()));
        // OkHttp rejects a null body for POST, PUT and PATCH, so an empty byte array is sent when
        // the request gives none, while GET or DELETE keep a null body.
        builder.method(methodName(request.getMethod()),
                requestBody == null && requiresBody(request.getMethod()) ? RequestBody.create(new byte[0]) : requestBody);
        // execute() blocks the calling thread until the response headers arrive.
        Response response = call.newCall(builder.build()).execute();
        List<Header> responseHeaders = new ArrayList<>();
        for (int i = 0; i < response.headers().size(); i++) {
            responseHeaders.add(new Header(response.headers().name(i), response.headers().value(i)));
        }
        ResponseBody responseBody = response.body();
        if (responseBody == null) {
            // Without a body, the response carries status and headers only.
            return new HttpResponse(response.code(), responseHeaders);
        }
        // OkHttp reports -1 for an unknown length, and that value is passed on as is; Volley reads
        // the stream, which is still open, afterwards.
        return new HttpResponse(response.code(), responseHeaders, (int) responseBody.contentLength(), responseBody.byteStream());
    }

    /**
     * Any code not listed, such as Volley's GET_OR_POST, becomes GET.
     */
    private static String methodName(int method) {
        switch (method) {
            case Request.Method.POST:
                return "POST";
            case Request.Method.PUT:
                return "PUT";
            case Request.Method.DELETE:
                return "DELETE";
            case Request.Method.HEAD:
                return "HEAD";
            case Request.Method.OPTIONS:
                return "OPTIONS";
            case Request.Method.TRACE:
                return "TRACE";
            case Request.Method.PATCH:
                return "PATCH";
            default:
                return "GET";
        }
    }

    /**
     * These are the only three methods whose Volley body is read and sent.
     */
    private static boolean requiresBody(int method) {
        return method == Request.Method.POST || method == Request.Method.PUT || method == Request.Method.PATCH;
    }
}
