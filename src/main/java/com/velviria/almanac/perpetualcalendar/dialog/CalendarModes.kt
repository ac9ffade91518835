/*
 * Builds the fixed, ordered list of six mode tiles used by the picker dialog. Each tile pairs a
 * CalendarMode with a drawable made from a normal and a selected mipmap.
 */
package com.velviria.almanac.perpetualcalendar.dialog

import com.velviria.almanac.calendar.CalendarMode
import com.velviria.almanac.expansion.createStateListDrawable as createSelectorDrawable
import com.velviria.almanac.perpetualcalendar.R

/**
 * List order is the order the tiles appear in the dialog. A new list is built on every call, so
 * adding a mode means adding one ModeData line here with its two images.
 */
fun getModes(): List<ModeData> {
    return listOf(
        ModeData(CalendarMode.LuckDayMode, createSelectorDrawable(R.mipmap.calendar_mode_luck_normal, R.mipmap.calendar_mode_luck_selected)),
        ModeData(CalendarMode.FestivalMode, createSelectorDrawable(R.mipmap.calendar_mode_festival_normal, R.mipmap.calendar_mode_festival_selected)),
        ModeData(CalendarMode.FastDayMode, createSelectorDrawable(R.mipmap.calendar_mode_fastday_normal, R.mipmap.calendar_mode_fastday_selected)),
        ModeData(CalendarMode.DirectionMode, createSelectorDrawable(R.mipmap.calendar_mode_direction_normal, R.mipmap.calendar_mode_direction_selected)),
        ModeData(CalendarMode.WeatherMode, createSelectorDrawable(R.mipmap.calendar_mode_weather_normal, R.mipmap.calendar_mode_weather_selected)),
        ModeData(CalendarMode.TraditionalMode, createSelectorDrawable(R.mipmap.calendar_mode_traditional_normal, R.mipmap.calendar_mode_traditional_selected)),
    )
}
