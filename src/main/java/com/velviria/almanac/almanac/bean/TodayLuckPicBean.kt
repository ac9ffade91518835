/*
 * Wraps an optional LuckData payload together with an optional message.
 */
package com.velviria.almanac.almanac.bean

data class TodayLuckPicBean(
    val data: LuckData?,
    val msg: String?
)
