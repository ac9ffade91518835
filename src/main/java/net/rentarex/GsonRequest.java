/*
 * Turns a response body into an object of a given class with a supplied Gson instance, delivered
 * to an HttpListener. The listener first gets the raw response. The body is then decoded as text,
 * with gzip handled, and any decode or Gson failure becomes a Volley ParseError instead of a
 * thrown exception.
 */
package net.rentarex;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.google.gson.Gson;
import com.velviria.base.http.HttpRequest;

import net.jalvovia.HttpListener;

import java.lang.reflect.Type;

import com.android.volley.toolbox.HttpHeaderParser;

/**
 * GsonRequest
 */

public class GsonRequest<T> extends BaseRequest<T> {

    private Class<T> clazz;
    private Type type;
    private Gson gson;

    public GsonRequest(Gson gson, Class<T> clazz, HttpRequest request, HttpListener<T> listener) {
        super(request, listener);
        this.gson = gson;
        this.clazz = clazz;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        notifyResponse(response);
        String jsonData = decodeBody(response);
        // "ParseError" is decodeBody's marker for a failed gzip read.
        if (jsonData.equals("ParseError")) {
            return Response.error(new ParseError());
        }
        if (type == null) {
            try {
                // The Gson call sits inside the try so that malformed JSON, or JSON that does not
                // fit the class, reaches the listener's onError through deliverError instead of
                // crashing the network thread.
                return Response.success(gson.fromJson(jsonData, clazz), HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                e.printStackTrace();
                return Response.error(new ParseError());
            }
        } else {
            try {
                return Response.success(gson.fromJson(jsonData, type), HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                e.printStackTrace();
                return Response.error(new ParseError());
            }
        }
    }
}
