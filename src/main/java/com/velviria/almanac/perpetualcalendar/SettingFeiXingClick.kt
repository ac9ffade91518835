/*
 * Logs a tracking event, then opens the FeiXing page for the date currently selected in the
 * fragment's picker, read at click time.
 */
package com.velviria.almanac.perpetualcalendar

import android.view.View
import app.push.VipHelper
import app.urls.EventTracker

internal class SettingFeiXingClick(
    val fragment: CalendarFragment,
) : (View) -> Unit {
    override fun invoke(it: View) {
        EventTracker.onEvent(it.context, "V543_wannianli_jiugong")
        VipHelper.openFeiXing(it.context, fragment.viewModel.getPickerCalendar())
    }
}
