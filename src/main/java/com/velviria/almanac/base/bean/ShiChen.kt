package com.velviria.almanac.base.bean

/**
 * All fields are nullable or defaulted so the no-arg constructor can build an empty instance
 * before values are filled in.
 */
class ShiChen() {
    var direction: String? = null             //吉方
    var organ: String? = null                 //对应脏器
    var isCurrentHour: Boolean = false        // 是否为当前时辰
    var jixiong: String? = null                // 吉凶
    var time: String? = null                 // 时刻
    var name: String? = null                 // 时辰名字
    var wuxing: String? = null               // 时辰五行
    var animal: String? = null               // 时辰生肖
    var xingshen: String? = null             // 神煞星
    /**
     * Defaults to 0 when unset, so an unfilled instance reads as index 0.
     */
    var jixiongIndex: Int = 0                     // 吉凶 index
    var ji: String? = null                 // 时辰忌
    var yi: String? = null                 // 时辰宜
}
