// Stand-in for Umeng Push's PushAgent: push is not available here, so no device is registered
// and no message is ever delivered.
package com.umeng.message;

import android.content.Context;

public class PushAgent {
    private static final PushAgent INSTANCE = new PushAgent();

    private PushAgent() {
    }

    public static PushAgent getInstance(Context context) {
        return INSTANCE;
    }

    /**
     * The key and secret are dropped, whereas Umeng Push keeps them for registration.
     */
    public static void setup(Context context, String appKey, String messageSecret) {
    }

    public void onAppStart() {
    }

    /** No device registers here, so there is no device token. */
    public String getRegistrationId() {
        return "";
    }

    /** Keeps nothing: no message arrives to hand to the handler. */
    public void setMessageHandler(UmengMessageHandler handler) {
    }

    /** Keeps nothing: no notification is shown to be clicked. */
    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
    }
}
