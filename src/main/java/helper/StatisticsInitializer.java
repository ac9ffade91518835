/*
 * Stores the given context in both app-wide context holders and only then calls
 * EventTracker.getInstance(), dropping its result, so the tracker is first reached after both
 * holders have a context.
 */
package helper;

import android.content.Context;

import app.core.AppContext;
import app.tracking.EventTracker;
import app.util2.AppContextHolder;

/**
 * Starts the app's own event statistics: EventTracker, with the application context, and its batcher that
 * sends the collected events.
 */
public final class StatisticsInitializer {

    private StatisticsInitializer() {
    }

    public static void initialize(Context context) {
        AppContextHolder.getInstance().setContext(context);
        AppContext.getInstance().setContext(context);
        EventTracker.getInstance();
    }
}
