/*
 * Groups a title with optional ChunGeng and NianYun sections; every field may be null.
 */
package com.velviria.almanac.base.bean

data class NianSui(
    val chunGeng: ChunGeng?,
    val nianYun: NianYun?,
    val title: String?
)
