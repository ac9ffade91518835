/*
 * Delivers the raw response bytes to its HttpListener, together with Volley cache metadata taken
 * from the headers, after passing the raw response to the listener through notifyResponse.
 */
package net.rentarex;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.velviria.base.http.HttpRequest;

import net.jalvovia.HttpListener;

import com.android.volley.toolbox.HttpHeaderParser;

/**
 * BytesRequest
 */

public class BytesRequest extends BaseRequest<byte[]> {

    public BytesRequest(HttpRequest request, HttpListener<byte[]> listener) {
        super(request, listener);
    }

    @Override
    protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
        notifyResponse(response);
        // The bytes are not run through decodeBody, so a gzip-encoded body is delivered still
        // compressed.
        return Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
    }
}
