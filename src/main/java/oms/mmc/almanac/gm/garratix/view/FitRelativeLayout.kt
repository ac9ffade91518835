/*
 * A RelativeLayout that always fits system windows but drops the top inset, so it gets no top
 * padding for the status bar while the other insets still apply.
 */
package oms.mmc.almanac.gm.garratix.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.RelativeLayout

class FitRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    override fun fitSystemWindows(insets: Rect?): Boolean {
        insets?.top = 0
        return super.fitSystemWindows(insets)
    }

    override fun setFitsSystemWindows(fitSystemWindows: Boolean) {
        super.setFitsSystemWindows(true)
    }
}
