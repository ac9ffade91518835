/*
 * Static helpers, callable from Java through @JvmStatic, that resolve resources with
 * ContextCompat.
 */
package res

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/**
 * Reads drawables and colours through the given context, so the context's theme applies.
 */
object ContextResUtils {
    @JvmStatic
    fun getDrawable(context: Context, resId: Int): Drawable = ContextCompat.getDrawable(context, resId)!!

    @JvmStatic
    fun getColor(context: Context, resId: Int): Int = ContextCompat.getColor(context, resId)
}
