/*
 * Kotlin shorthands: an Int receiver for the imported Float dp2px, and click as another name for
 * setOnClickListener.
 */
package extensions

import android.view.View
import com.velviria.almanac.base.ext.dp2px as floatDp2px

/** dp 转 px，四舍五入到整像素 */
fun Int.dp2px(): Int = toFloat().floatDp2px()

fun View.click(listener: View.OnClickListener) = setOnClickListener(listener)
