/*
 * Sends one fixed tracking event naming the mbridge SDK; the private constructor stops instances
 * from being created.
 */
package reporting;

import app.urls.EventTracker;

/**
 * Reports that an ad network SDK failed to initialize.
 */
public final class SdkErrorReporter {

    private SdkErrorReporter() {
    }

    public static void report() {
        EventTracker.onEvent("sdk_init_error", "mbridge");
    }
}
