/*
 * Waits for the preview pager's first layout, stores its measured size as the activity's
 * screenRect and starts the zoom-in, then unregisters itself.
 */
package com.velviria.almanac.almanac.activity

import android.graphics.RectF
import android.view.View
import android.view.ViewTreeObserver

class ZoomInLayoutListener(
    private val view: View,
    private val ui: PreviewUI,
    private val list: PreviewUI.PreviewList
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        ui.screenRect = RectF(
            0f, 0f,
            ui.mainBinding.viewPager.measuredWidth.toFloat(),
            ui.mainBinding.viewPager.measuredHeight.toFloat()
        );
        ui.startZoomInAnim(list)
        // Removing the listener after the first pass keeps later layouts from repeating the
        // zoom-in.
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
