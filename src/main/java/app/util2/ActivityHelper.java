/*
 * Static window helpers; the class is never instantiated.
 */
package app.util2;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Window settings of a screen.
 */
public final class ActivityHelper {

    private ActivityHelper() {
    }

    /**
     * Shows the screen full screen, without the status bar.
     */
    public static void hideStatus(Activity activity) {
        // Passing the flag as its own mask changes only FLAG_FULLSCREEN and leaves the window's
        // other flags as they were.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
