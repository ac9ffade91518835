package util

import com.velviria.almanac.base.ext.dp2px

/** dp 转 px */
val Int.dp: Int get() = toFloat().dp2px()

/** dp 转 px */
val Float.dp: Int get() = dp2px()

/** dp 转 px，供动画取值 */
fun dp2px(dp: Float): Float = dp.dp2px().toFloat()
