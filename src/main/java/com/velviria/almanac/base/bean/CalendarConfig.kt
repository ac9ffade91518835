package com.velviria.almanac.base.bean

/**
 * 日历的配置页面需要配置
 * 1.背景色
 * 2.字体色
 * 3.透明色
 * 4.标题颜色
 */
data class CalendarConfig(
    var alpha: Int = 100,
    var titleTextColor: Int = -2,
    var textColor: Int = -2,
    var bgColor: Int = -2,
    var titleColor: Int = -2
)
