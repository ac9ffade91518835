/*
 * Click handler for an ad image: passes the block and its content to the page config's click
 * listener with position 0, then logs a tracking event. With no listener set, only the event is
 * logged.
 */
package com.velviria.almanac.perpetualcalendar

import android.view.View
import app.urls.EventTracker
import oms.mmc.repository.dto.model.AdBlockModel
import oms.mmc.repository.dto.model.AdContentModel

internal class AdBlockClick(
    val fragment: CalendarFragment,
    val adBlock: AdBlockModel,
    val adContent: AdContentModel,
) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.pageConfig.clickListener?.onClick(adBlock, 0, adContent)
        EventTracker.onEvent(fragment.context, "V543_wannianli_leftbtn")
    }
}
