/*
 * Clock widget settings holding one nullable, mutable url string.
 */
package com.velviria.almanac.base.bean

data class ClockWidgetConfig(
    var url: String?
)
