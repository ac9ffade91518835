/*
 * Groups four nullable parts of one result; only liuYan is plain text.
 */
package com.velviria.almanac.base.bean

data class TongShengPaiPan(
    val liuYan: String?,
    val nianSui: NianSui?,
    val riYueTongHui: RiYueTongHui?,
    val selfInfo: SelfInfo?
)
