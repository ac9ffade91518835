/*
 * Function object that hands each picked CalendarMode to ModeBinder.onCalendarModePick, for use
 * where a (CalendarMode) -> Unit is expected.
 */
package com.velviria.almanac.perpetualcalendar.binder

import com.velviria.almanac.calendar.CalendarMode

internal class CalendarModePickLambda(
    private val viewModel: ModeBinder,
) : (CalendarMode) -> Unit {

    override fun invoke(mode: CalendarMode) {
        viewModel.onCalendarModePick(mode)
    }


}
