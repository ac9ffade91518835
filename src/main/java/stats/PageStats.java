/*
 * Stateless wrappers that send fixed event names through EventTracker; the almanac page is tracked
 * only when shown and the daily page only when hidden.
 */
package stats;

import android.content.Context;

import app.urls.EventTracker;

/**
 * Page-view events of the almanac home page: which of its two pages (almanac, daily) is on screen.
 */
public final class PageStats {

    private PageStats() {
    }

    public static void trackHuangliShown(Context context) {
        EventTracker.onEvent(context, "huangli_page_show");
    }

    public static void trackDailyHidden(Context context) {
        EventTracker.onEvent(context, "daily_page_hide");
    }
}
