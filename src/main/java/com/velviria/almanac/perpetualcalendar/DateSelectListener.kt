/*
 * On date selection, logs a tracking event and publishes the chosen Calendar to the activity view
 * model's date observable, so that value's observers react.
 */
package com.velviria.almanac.perpetualcalendar

import app.urls.EventTracker
import java.util.Calendar

internal class DateSelectListener(val fragment: CalendarFragment) : (Calendar) -> Unit {
    override fun invoke(it: Calendar) {
        EventTracker.onEvent(fragment.context, "V543_wannianli_date")
        fragment.mainActivityVm.dateObserver.value = it
    }
}
