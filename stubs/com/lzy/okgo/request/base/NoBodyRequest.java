// Part of the OkGo stand-in (com.lzy.net:okgo, not served): a request whose parameters go in the query.
package com.lzy.okgo.request.base;

public abstract class NoBodyRequest<T, R extends NoBodyRequest> extends Request<T, R> {
    public NoBodyRequest(String url) {
        super(url);
    }

    @Override
    public okhttp3.Request generateRequest() {
        return requestBuilder(urlWithParams()).method(getMethod().name(), null).build();
    }
}
