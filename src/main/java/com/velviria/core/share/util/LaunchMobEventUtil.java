/*
 * Sends launch-page analytics events under one fixed event id, with each Event constant supplying
 * the value string it is recorded with.
 */
package com.velviria.core.share.util;

import android.content.Context;

import app.sdk.UmengAnalytics;

public class LaunchMobEventUtil {
    public static void recordEvent(Context context, Event event) {
        UmengAnalytics.onEventWithValue(context.getApplicationContext(), "mmc_launch_page", event.getMsg());
    }

    /**
     * Since all four events share one event id, the message string is what tells them apart in the
     * recorded data.
     */
    public enum Event {
        SHOW_LAUNCH_IMAGE("展示启动图"),
        ONCLICK_LAUNCH_IMAGE("点击启动图"),
        SHOW_DIALOG_IMAGE("展示弹窗"),
        ONCLICK_DIALOG_IMAGE("点击弹窗");
        
        private String mMsg;

        private Event(String msg) {
            this.mMsg = msg;
        }

        public String getMsg() {
            return this.mMsg;
        }
    }
}
