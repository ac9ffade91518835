// Stand-in for Umeng Push's UmengNotificationClickHandler, which the app extends to handle taps
// on push notifications. The stand-in delivers none; the default hooks do nothing.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {

    public void dealWithCustomAction(Context context, UMessage message) {
    }

    /**
     * Unlike Umeng's default, this does not open the app.
     */
    public void launchApp(Context context, UMessage message) {
    }

    public void openActivity(Context context, UMessage message) {
    }

    public void openUrl(Context context, UMessage message) {
    }
}
