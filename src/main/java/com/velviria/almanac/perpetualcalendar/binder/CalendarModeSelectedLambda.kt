/*
 * Function object that answers whether a CalendarMode is selected by asking
 * ModeBinder.isCalendarModeSelected, usable as a (CalendarMode) -> Boolean.
 */
package com.velviria.almanac.perpetualcalendar.binder

import com.velviria.almanac.calendar.CalendarMode

internal class CalendarModeSelectedLambda(
    private val viewModel: ModeBinder,
) : (CalendarMode) -> Boolean {
    override fun invoke(mode: CalendarMode): Boolean {
        return viewModel.isCalendarModeSelected(mode)
    }
}
