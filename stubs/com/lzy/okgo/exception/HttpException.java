// Stand-in for OkGo's HttpException (com.lzy.net:okgo, not served): a server answer that the request
// does not accept (404 or 5xx).
package com.lzy.okgo.exception;

public class HttpException extends RuntimeException {
    private final int code;

    public HttpException(okhttp3.Response response) {
        super("HTTP " + response.code() + " " + response.message());
        this.code = response.code();
    }

    public int code() {
        return code;
    }
}
