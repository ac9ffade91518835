/*
 * Both methods pass straight through to PayHttpApi, which builds the date and the signature.
 */
package app.callerel.core;

import android.content.Context;

import com.talvavan.pay.http.PayHttpApi;

/**
 * 请求签名：Date 头为 GMT 时间，Authorization 为其与请求行的 HMAC 签名
 */
public class SignatureUtils {

    public static String getGmtDate() {
        return PayHttpApi.currentHttpDate();
    }

    /**
     * The date given should be the one from getGmtDate that the request also sends as its Date
     * header.
     */
    public static String sign(Context context, String method, String date, String requestPath) {
        return PayHttpApi.buildAuthorization(method, date, requestPath);
    }
}
