package com.velviria.almanac.main.data

/**
 * 支持提醒的节日数据
 */

data class RemindFestival(
    //节日类型
    var type: Int,

    //节日名称
    var name: String
)
