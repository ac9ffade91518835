/*
 * Holds two static bitmap helpers: one creates a bitmap and retries after an OutOfMemoryError, and
 * the other reads the screen size from an Activity.
 */
package oms.mmc.fu.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;

public final class BitmapUtils {

    /**
     * Create bitmap safely
     *
     * @param retryCount number of retries after an OutOfMemoryError
     */
    public static Bitmap createBitmapSafe(int width, int height, Bitmap.Config config, int retryCount) {
        try {
            return Bitmap.createBitmap(width, height, config);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            // Each retry requests a GC and recurses with one fewer retry, so retryCount 2 allows
            // up to three attempts. If all of them fail the caller gets null and must check for
            // it.
            if (retryCount > 0) {
                System.gc();
                return createBitmapSafe(width, height, config, retryCount - 1);
            }
            return null;
        }
    }

    public static int[] getScreenSize(Activity act) {
        int[] size = new int[2];
        DisplayMetrics dm = new DisplayMetrics();
        act.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Index 0 holds the width and index 1 the height, in pixels of the default display.
        size[0] = dm.widthPixels;
        size[1] = dm.heightPixels;
        return size;
    }
}
