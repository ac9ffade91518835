package com.velviria.almanac.expansion

/**
 * Label matching for the date-picking filters.
 */
object Util {

    fun matches(option: String, label: String): Boolean = option == label

    fun containsKeyword(text: String, keyword: String): Boolean = text.contains(keyword)
}
