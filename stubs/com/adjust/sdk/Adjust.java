// Stand-in for the Adjust attribution SDK: sessions and events are written to the log and sent
// nowhere.
package com.adjust.sdk;

import android.util.Log;

public class Adjust {
    private static final String TAG = "Adjust";

    /**
     * Does nothing; Adjust's onCreate starts the SDK.
     */
    public static void onCreate(AdjustConfig config) {
    }

    public static void onResume() {
    }

    public static void onPause() {
    }

    public static void trackEvent(AdjustEvent event) {
        Log.d(TAG, event.toString());
    }
}
