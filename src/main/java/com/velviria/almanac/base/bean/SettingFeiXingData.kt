/*
 * Four nullable integer lists plus a required IntArray named ymdhIndex, which data-class equality
 * compares by reference rather than by content.
 */
package com.velviria.almanac.base.bean

data class SettingFeiXingData(
    val jiuGongYear: List<Int>?,
    val jiuGongMonth: List<Int>?,
    val jiuGongDay: List<Int>?,
    val jiuGongHour: List<Int>?,
    val ymdhIndex: IntArray
)
