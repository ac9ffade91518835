/*
 * Handles taps on page ad blocks whose content JSON names a mode-picker module. For the almanac or
 * calendar picker, it looks up a mode from the content's data field and applies it through the
 * activity view model. When the lookup returns null, it opens the mode picker setting with the
 * fragment's root view. Returning true marks the tap as handled.
 */
package com.velviria.almanac.perpetualcalendar

import com.velviria.almanac.almanac.findMode as findAlmanacMode
import com.velviria.almanac.base.enum_.Module
import com.velviria.almanac.calendar.findMode as findCalendarMode
import oms.mmc.repository.dto.model.AdBlockModel
import oms.mmc.repository.dto.model.AdContentModel
import org.json.JSONObject

internal class PageBlockHandler(
    val fragment: CalendarFragment,
) : Function3<AdBlockModel, Int, AdContentModel?, Boolean> {
    override fun invoke(adBlock: AdBlockModel, position: Int, adContent: AdContentModel?): Boolean {
        try {
            // Null content gives a null JSON object, so moduleName is null and no branch matches.
            val contentJson = adContent?.content?.let { JSONObject(it) }
            val moduleName = contentJson?.optString("modulename")
            when (moduleName) {
                Module.AlmanacModePicker.moduleName -> {
                    // 万年历模式选择
                    val mode = findAlmanacMode(contentJson?.optString("data"))
                    if (mode != null) {
                        fragment.mainActivityVm.onAlmanacModePicker(mode)
                    } else {
                        fragment.mainActivityVm.showModePickerSetting(fragment.viewBinding.root)
                    }
                    return true
                }

                Module.CalendarModePicker.moduleName -> {
                    // 日历模式选择
                    val mode = findCalendarMode(contentJson?.optString("data"))
                    if (mode != null) {
                        fragment.mainActivityVm.onCalendarModePicker(mode)
                    } else {
                        fragment.mainActivityVm.showModePickerSetting(fragment.viewBinding.root)
                    }
                    return true
                }
            }
        } catch (e: Throwable) {

        }
        // Reached for unknown modules and whenever parsing or a handler call throws, since the
        // catch takes every Throwable.
        return false
    }

}
