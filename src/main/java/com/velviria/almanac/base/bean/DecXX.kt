/*
 * Holds five nullable string lists and two nullable strings, all read-only vals.
 */
package com.velviria.almanac.base.bean

data class DecXX(
    val fangWei: List<String>?,
    val jiShi: List<String>?,
    val jiXiong: String?,
    val jiZuo: List<String>?,
    val jianYi: List<String>?,
    val title: String?,
    val yiZuo: List<String>?
)
