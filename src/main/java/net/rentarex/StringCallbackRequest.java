/*
 * Delivers the decoded text of a response to a ResponseCallback. Since this constructor leaves the
 * listener null, notifyResponse does nothing here, and errors go straight to the callback as
 * Volley errors.
 */
package net.rentarex;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.velviria.base.http.HttpRequest;

import com.android.volley.toolbox.HttpHeaderParser;
import volley.ResponseCallback;

/**
 * StringCallbackRequest
 */

public class StringCallbackRequest extends BaseRequest<String> {

    public StringCallbackRequest(HttpRequest request, ResponseCallback<String> callback) {
        super(request, callback);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        notifyResponse(response);
        String parsed = decodeBody(response);
        if (parsed.equals("ParseError")) {
            // Only a failed gzip read leads here; any other body, including an empty one,
            // succeeds.
            return Response.error(new ParseError());
        }
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }
}
