/*
 * Receives a loaded Bitmap, or a failure signal when loading fails.
 */
package app.imageload;

import android.graphics.Bitmap;

public interface ImageLoadCallback {

    void onBitmapLoaded(Bitmap bitmap);

    void onFail();
}
