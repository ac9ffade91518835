/*
 * Maps a stored string back to its CalendarMode by exact comparison with each object's cacheValue.
 * Null or unknown strings give null, and modeOrDefault turns that null into TraditionalMode.
 */
@file:JvmName("CalendarModeParser")

package com.velviria.almanac.calendar

fun findMode(mode: String?): CalendarMode? {
    return when (mode) {
        CalendarMode.LuckDayMode.cacheValue -> {
            CalendarMode.LuckDayMode
        }

        CalendarMode.FestivalMode.cacheValue -> {
            CalendarMode.FestivalMode
        }

        CalendarMode.FastDayMode.cacheValue -> {
            CalendarMode.FastDayMode
        }

        CalendarMode.WeatherMode.cacheValue -> {
            CalendarMode.WeatherMode
        }

        CalendarMode.DirectionMode.cacheValue -> {
            CalendarMode.DirectionMode
        }

        CalendarMode.TraditionalMode.cacheValue -> {
            CalendarMode.TraditionalMode
        }

        CalendarMode.HorseMode.cacheValue -> {
            CalendarMode.HorseMode
        }

        else -> null
    }
}

/**
 * Example: "HorseMode" gives HorseMode, while "horsemode", an empty string or null falls back to
 * TraditionalMode.
 */
fun modeOrDefault(mode: String?): CalendarMode {
    return findMode(mode) ?: CalendarMode.TraditionalMode
}
