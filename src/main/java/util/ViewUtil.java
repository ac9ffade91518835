/*
 * Holds one static helper; reset throws a NullPointerException when it is given a null view.
 */
package util;

import android.widget.ImageView;

public final class ViewUtil {

    /**
     * Clears the picture an image view shows, before another one loads into it.
     */
    public static void reset(ImageView imageView) {
        imageView.setImageDrawable(null);
    }
}
