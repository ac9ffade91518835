/*
 * Pairs a calendar mode with its tile drawable; both stay private and are read only through the
 * getters.
 */
package com.velviria.almanac.perpetualcalendar.dialog

import android.graphics.drawable.Drawable

import com.velviria.almanac.calendar.CalendarMode

data class ModeData(private val mode: CalendarMode, private val drawable: Drawable) {
    fun getDrawable(): Drawable {
        return drawable
    }

    fun getMode(): CalendarMode {
        return mode
    }
}
