package util

import com.velviria.almanac.base.ext.dp2px

/** dp 转 px */
val Int.dp: Int get() = toFloat().dp2px()
