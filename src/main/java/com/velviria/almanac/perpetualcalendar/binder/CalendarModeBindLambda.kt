/*
 * Click handler for a mode card: it asks the picker card binder to switch to this card's calendar
 * mode, and ignores clicks on a view that is already selected.
 */
package com.velviria.almanac.perpetualcalendar.binder

import android.view.View
import com.velviria.almanac.perpetualcalendar.dialog.ModeData

internal class CalendarModeBindLambda(
    private val inner: ModeBinder.PickerCardBinder,
    private val data: ModeData,
) : (View) -> Unit {
    override fun invoke(it: View) {
        if (!it.isSelected)
            inner.onCalendarModePick(data.getMode())
    }
}
