/*
 * Pairs a CalendarMode with an Int img; only textColor is mutable, and equality is by identity.
 */
package com.velviria.almanac.base.bean.setting

import com.velviria.almanac.calendar.CalendarMode

class CalendarModeData(val mode: CalendarMode, val img: Int, var textColor: Int)
