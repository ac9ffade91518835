/*
 * Logs a tracking event and opens almanac details of type JiShen for the picker's current date.
 * The date is fetched from the fragment's view model at each click.
 */
package com.velviria.almanac.perpetualcalendar

import android.view.View
import app.push.VipHelper
import app.urls.EventTracker
import com.velviria.almanac.base.enum_.AlmanacType

internal class SettingXingYaoClick(
    val fragment: CalendarFragment,
) : (View) -> Unit {
    override fun invoke(it: View) {
        EventTracker.onEvent(it.context, "V543_wannianli_xingyaoshensha")
        VipHelper.openAlmanacDetailsByType(it.context, fragment.viewModel.getPickerCalendar(), AlmanacType.JiShen)
    }

}
