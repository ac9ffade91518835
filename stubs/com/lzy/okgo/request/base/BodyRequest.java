// Stand-in for OkGo's BodyRequest (com.lzy.net:okgo, not served): a request that sends a body, the
// string given to upString or else its parameters as a form.
package com.lzy.okgo.request.base;

import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

@SuppressWarnings("unchecked")
public abstract class BodyRequest<T, R extends BodyRequest> extends Request<T, R> {
    private String string;

    public BodyRequest(String url) {
        super(url);
    }

    public R upString(String string) {
        this.string = string;
        return (R) this;
    }

    @Override
    public okhttp3.Request generateRequest() {
        RequestBody body;
        if (string != null) {
            body = RequestBody.create(string, MediaType.parse("text/plain;charset=utf-8"));
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
                for (String value : e.getValue()) form.add(e.getKey(), value);
            }
            body = form.build();
        }
        return requestBuilder(baseUrl).method(getMethod().name(), body).build();
    }
}
