/*
 * Stateless; it turns raw sizes into layout-param values for whatever setter the caller supplies.
 */
package sizing

import android.view.ViewGroup

object ViewSizeHelper {
    /**
     * Hands the size to apply on; a size that is not positive wraps the content.
     */
    @JvmStatic
    fun setSize(width: Int, height: Int, apply: (Int, Int) -> Unit) {
        // E.g. (0, 120) reaches apply as (WRAP_CONTENT, 120), and -5 wraps as well.
        apply(
            if (width > 0) width else ViewGroup.LayoutParams.WRAP_CONTENT,
            if (height > 0) height else ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
