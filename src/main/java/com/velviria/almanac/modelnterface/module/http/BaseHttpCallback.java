/*
 * Base for string HTTP callbacks: it logs errors, completion and each response's status code and
 * network time, and gives subclasses helpers to show a short toast.
 */
package com.velviria.almanac.modelnterface.module.http;

import android.content.Context;
import android.widget.Toast;

import net.jalvovia.HttpCallback;
import net.jalvovia.HttpResponse;
import net.sydalor.WeatherError;
import app.tracking2.Logger;

public abstract class BaseHttpCallback extends HttpCallback<String> {

    private Context mContext;

    public BaseHttpCallback(Context cxt) {
        // Only the application context is kept, so a callback that outlives a screen does not keep
        // that screen's Activity alive.
        mContext = cxt.getApplicationContext();
    }

    @Override
    public void onError(WeatherError error) {
        Logger.log("[http] error: " + error);
    }

    @Override
    public void onFinish() {
        Logger.log("[http] onFinish");
    }

    @Override
    public void onResponse(HttpResponse result) {
        Logger.log("[http] status code: " + result.statusCode + ", cost times: " + result.networkTimeMs);
    }

    protected void toast(int resId) {
        String toastMsg = mContext.getString(resId);
        toast(toastMsg);
    }

    protected void toast(String msg) {
        // Shows the message for the short duration; Toast needs a thread with a Looper, normally
        // the main thread.
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
