/*
 * Logs a tracking event and opens the LuoPan page through VipHelper, using the clicked view's
 * context.
 */
package com.velviria.almanac.perpetualcalendar

import android.view.View
import app.push.VipHelper
import app.urls.EventTracker

internal class SettingDirectionClick : (View) -> Unit {
    override fun invoke(it: View) {
        EventTracker.onEvent(it.context, "V543_wannianli_luopan")
        VipHelper.openLuoPanAt(it.context)
    }
}
