/*
 * GestureDetector whose callback must be a ZoomGestureListener.
 */
package zoom;

import android.content.Context;
import android.view.GestureDetector;

class ZoomGestureDetector extends GestureDetector {
  ZoomGestureDetector(Context context, ZoomGestureListener listener) {
    super(context, listener);
  }
}
