package com.velviria.almanac.ext

import com.velviria.almanac.expansion.ListJoiner

fun List<*>?.join(separator: String): String = ListJoiner.join(this, separator)

fun List<*>?.joinWithComma(): String = join("，")

/**
 * text 为 null 时为 null
 */
fun String?.split(separator: String): List<String>? = this?.splitToSequence(separator)?.toList()
