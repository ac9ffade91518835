// Stand-in for Umeng Push's UmengMessageHandler, which the app extends to handle arriving
// messages. The stand-in delivers none; the default hooks do nothing.
package com.umeng.message;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {

    public void dealWithCustomMessage(Context context, UMessage message) {
    }

    public Notification getNotification(Context context, UMessage message) {
        return null;
    }

    /** The message's large icon; the stand-in has none to fetch. */
    public Bitmap getLargeIcon(Context context, UMessage message) {
        return null;
    }

    /** The message's small icon: the app's own icon. */
    public int getSmallIconId(Context context, UMessage message) {
        return context.getApplicationInfo().icon;
    }
}
