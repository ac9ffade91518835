/*
 * Static helpers that report analytics events through MobclickAgent, each under its own fixed
 * event ID. The red-packet click sends a fixed label, while the fortune and lottery card helpers
 * pass the caller's eventName as the label.
 */
package app.almanac2;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class EventLogger {

    public static void logHongbaoClick(Context context) {
        MobclickAgent.onEvent(context, "huangli_hongbao", "点击红包");
    }

    public static void logYunshiEvent(Context context, String eventName) {
        MobclickAgent.onEvent(context, "alc_card_yunshi", eventName);
    }

    public static void logCaipiaoEvent(Context context, String eventName) {
        MobclickAgent.onEvent(context, "alc_card_caipiao", eventName);
    }
}
