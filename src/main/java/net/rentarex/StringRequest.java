/*
 * Delivers the decoded, gzip-aware text of a response to an HttpListener, after handing it the raw
 * response. FileRequest builds on it by changing the bytes before they reach this parse.
 */
package net.rentarex;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.velviria.base.http.HttpRequest;

import net.jalvovia.HttpListener;

import com.android.volley.toolbox.HttpHeaderParser;

/**
 * StringRequest
 */

public class StringRequest extends BaseRequest<String> {

    public StringRequest(HttpRequest request, HttpListener<String> listener) {
        super(request, listener);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        notifyResponse(response);
        String parsed = decodeBody(response);
        if (parsed.equals("ParseError")) {
            // "ParseError" is the marker decodeBody returns when a gzip read fails.
            return Response.error(new ParseError());
        }
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }
}
