/*
 * Callback for pay requests that can parse the body with an explicit Type, which keeps generic
 * arguments such as a list's element type. With no type, NetworkCallback's own parse is used. A
 * missing body gives null. body.string() reads the whole body, so it is consumed here.
 */
package com.talvavan.pay.http;

import com.velviria.almanac.util.res.GsonUtils;

import java.lang.reflect.Type;

import callback.NetworkCallback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A pay request's callback: the body is read as JSON of the given type, or of the type argument
 * when none is given.
 */
public abstract class HttpCallback<T> extends NetworkCallback<T> {

    private Type type;

    HttpCallback() {
    }

    public HttpCallback(Type type) {
        this.type = type;
    }

    @Override
    public T parse(Response response) throws Throwable {
        if (type == null) {
            return super.parse(response);
        }
        ResponseBody body = response.body();
        return body == null ? null : GsonUtils.getGson().<T>fromJson(body.string(), type);
    }
}
