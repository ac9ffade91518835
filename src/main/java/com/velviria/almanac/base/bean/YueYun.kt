/*
 * Holds a nullable, mutable list of DecXX entries alongside a nullable title.
 */
package com.velviria.almanac.base.bean

data class YueYun(
    val dec: MutableList<DecXX>?,
    val title: String? // 月运运势
)
