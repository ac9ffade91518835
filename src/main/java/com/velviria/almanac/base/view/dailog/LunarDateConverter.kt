/*
 * Builds a Calendar from picked date parts. Lunar input is converted to solar through
 * LunarCalendarUtils, and solar input is set field by field. Years outside 1901 to 2100 return
 * null before any conversion.
 */
package com.velviria.almanac.base.view.dailog

import com.velviria.alg.lunar.LunarCalendarUtils
import java.util.Calendar

object LunarDateConverter {
    fun createCalendar(
        dateType: Int,
        year: Int,
        month: Int,
        day: Int,
        hour: Int,
        minute: Int,
        lunarLeapMonth: String?,
    ): Calendar? {
        // Both bounds are inclusive, so 1901 and 2100 are accepted.
        if (year > 2100 || year < 1901) {
            return null
        }
        // 根据是否闰月数据，确定月的值
        val mMonth: Int
        // 如果为 农历（dateType 为 2），需要将月份 转成 系统对应的nextMonth
        val ret: Calendar
        if (dateType == 2) {
            val mLeapMonth = LunarCalendarUtils.getLeapMonth(year)
            // Incoming lunar months count the leap month as an extra slot. With leap month 4,
            // input 5 is the leap fourth month and becomes 4 + 12 = 16, and input 6 becomes 5.
            mMonth = if (mLeapMonth > 0 && month == mLeapMonth + 1) {
                // 传进来的月份与闰月相等，说明是闰月
                mLeapMonth + 12
            } else if (mLeapMonth != 0 && month > mLeapMonth) {
                // 之前有闰月，后面的月要减去闰月
                month - 1
            } else {
                month
            }
            ret = LunarCalendarUtils.lundarToSolar(year, mMonth, day)
        } else {
            ret = Calendar.getInstance()
            // clear() zeroes every field, including seconds and milliseconds, so only the values
            // set below carry meaning.
            ret.clear()
            ret[Calendar.YEAR] = year
            // The solar month arrives 1-based; for example, 12 becomes Calendar month 11.
            ret[Calendar.MONTH] = month - 1
            ret[Calendar.DATE] = day
        }
        // The hour and minute are applied here.
        ret[Calendar.HOUR_OF_DAY] = hour
        ret[Calendar.MINUTE] = minute
        return ret
    }
}
