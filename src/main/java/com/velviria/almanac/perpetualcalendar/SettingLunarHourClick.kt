/*
 * Logs a tracking event and opens the almanac date page for the picker's current date. The date is
 * read at each click, so it follows later selections.
 */
package com.velviria.almanac.perpetualcalendar

import android.view.View
import app.push.VipHelper
import app.urls.EventTracker

/**
 * 日历模块的农历时辰相关view的点击监听
 */
internal class SettingLunarHourClick(
    val fragment: CalendarFragment,
) : (View) -> Unit {
    override fun invoke(it: View) {
        EventTracker.onEvent(it.context, "V543_wannianli_shichen")
        VipHelper.openAlmanacDate(it.context, fragment.viewModel.getPickerCalendar())
    }
}
