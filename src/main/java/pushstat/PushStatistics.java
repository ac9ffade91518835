/*
 * Sends push arrival and click events to Umeng, each tagged with a value that tells local pushes
 * from remote ones.
 */
package pushstat;

import android.content.Context;

import app.sdk.UmengAnalytics;

/**
 * 推送的到达与点击统计
 */
public class PushStatistics {

    public static void recordArrive(Context context, boolean local) {
        UmengAnalytics.onEventWithValue(context, "push_arrive", local ? "local" : "remote");
    }

    public static void recordClick(Context context, boolean local) {
        UmengAnalytics.onEventWithValue(context, "push_click", local ? "local" : "remote");
    }
}
