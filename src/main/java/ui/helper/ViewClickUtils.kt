package ui.helper

import android.view.View
import com.velviria.almanac.expansion.onClick

/**
 * Static bridge so that Java callers reach the onClick extension function.
 */
object ViewClickUtils {
    /**
     * 防连点的点击
     */
    @JvmStatic
    fun setClickListener(view: View, block: (View) -> Unit) = view.onClick(block)
}
