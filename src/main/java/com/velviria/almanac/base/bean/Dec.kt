/*
 * Holds two nullable string lists and a nullable title string.
 */
package com.velviria.almanac.base.bean

data class Dec(
    val dec: List<String>?,
    val tag: List<String>?,
    val title: String?
)
