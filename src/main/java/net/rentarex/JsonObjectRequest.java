/*
 * Parses a response body into an org.json JSONObject for an HttpListener, after passing the raw
 * response to the listener and decoding the text, with gzip handled.
 */
package net.rentarex;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.velviria.base.http.HttpRequest;

import net.jalvovia.HttpListener;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.toolbox.HttpHeaderParser;

/**
 * JsonObjectRequest
 */

public class JsonObjectRequest extends BaseRequest<JSONObject> {

    public JsonObjectRequest(HttpRequest request, HttpListener<JSONObject> listener) {
        super(request, listener);
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        notifyResponse(response);
        String jsonData = decodeBody(response);
        if (jsonData.equals("ParseError")) {
            return Response.error(new ParseError());
        }
        try {
            // The body must be a JSON object; an array or empty text throws JSONException, which
            // is wrapped as the cause of the ParseError.
            return Response.success(new JSONObject(jsonData), HttpHeaderParser.parseCacheHeaders(response));
        } catch (JSONException e) {
            return Response.error(new ParseError(e));
        }
    }
}
