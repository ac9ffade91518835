/*
 * Pairs an optional title, null by default, with a required list of XingGeDetail entries.
 */
package com.velviria.almanac.base.bean

data class XingGeCard(
    val title: String? = null,
    var list: List<ShengXiaoYunShi.XingGeDetail>
)
