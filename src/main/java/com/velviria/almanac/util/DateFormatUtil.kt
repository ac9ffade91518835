/*
 * Formats dates with a new SimpleDateFormat per call in the default locale; formatNow, formatDay
 * and getNowDayStr apply format to the current time or to a fixed day pattern.
 */
package com.velviria.almanac.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 日期格式化；pattern 里的固定字段原样输出，如 "yyyy-MM-dd 23:59:59" 得到当天结束时刻
 */
object DateFormatUtil {

    @JvmStatic
    fun format(pattern: String, date: Date): String = SimpleDateFormat(pattern, Locale.getDefault()).format(date)

    @JvmStatic
    fun formatNow(pattern: String): String = format(pattern, Date())

    /** 形如 2024年01月31日 */
    @JvmStatic
    fun formatDay(date: Date): String = format("yyyy年MM月dd日", date)

    @JvmStatic
    fun getNowDayStr(): String = formatDay(Date())
}
