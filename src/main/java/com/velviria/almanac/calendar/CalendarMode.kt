/*
 * Fixed set of calendar display modes, each a singleton holding the string it is stored under and
 * an isVip flag, which is true for four of the seven.
 */
package com.velviria.almanac.calendar

import java.io.Serializable

sealed class CalendarMode(
    val cacheValue: String,
    val isVip: Boolean = false
) : Serializable {
    object WeatherMode : CalendarMode("WeatherMode")
    object FestivalMode : CalendarMode("FestivalMode", true)
    object LuckDayMode : CalendarMode("LuckDayMode", true)
    object HorseMode : CalendarMode("HorseMode")
    object DirectionMode : CalendarMode("DirectionMode", true)
    object TraditionalMode : CalendarMode("TraditionalMode")
    object FastDayMode : CalendarMode("FastDayMode", true)
}
