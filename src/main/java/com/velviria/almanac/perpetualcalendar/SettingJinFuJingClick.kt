/*
 * Logs a tracking event and opens almanac details of type JinFuJing for the picker's current date.
 * The date is read when the view is tapped, not when the listener is built.
 */
package com.velviria.almanac.perpetualcalendar

import android.view.View
import app.push.VipHelper
import app.urls.EventTracker
import com.velviria.almanac.base.enum_.AlmanacType

internal class SettingJinFuJingClick(
    val fragment: CalendarFragment,
) : (View) -> Unit {
    override fun invoke(it: View) {
        EventTracker.onEvent(it.context, "V543_wannianli_jinfujing")
        VipHelper.openAlmanacDetailsByType(it.context, fragment.viewModel.getPickerCalendar(), AlmanacType.JinFuJing)
    }

}
