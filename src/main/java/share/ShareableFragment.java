/*
 * Implementers receive the rendered bitmap together with the share-detail flag, hour and key in
 * one call.
 */
package share;

import android.graphics.Bitmap;

/**
 * A pager page that shares a picture of itself; BaZiBaseFragment.gotoShareView hands it the bitmap.
 */
public interface ShareableFragment {

    void shareBitmap(Bitmap bitmap, boolean moreShareInfo, int fromHour, int key);
}
