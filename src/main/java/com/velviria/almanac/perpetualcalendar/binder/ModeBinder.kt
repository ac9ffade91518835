package com.velviria.almanac.perpetualcalendar.binder

import com.velviria.almanac.adapter.ViewBindingItemBinderV2
import com.velviria.almanac.perpetualcalendar.databinding.CalendarBlockModeBinding
import com.velviria.almanac.perpetualcalendar.databinding.CalendarBlockModePickerCardBinding
import com.velviria.almanac.perpetualcalendar.dialog.ModeData

/**
 * Takes items of type Any. Pickers are bound by the nested PickerCardBinder, which takes ModeData.
 */
class ModeBinder : ViewBindingItemBinderV2<Any, CalendarBlockModeBinding>() {
    class PickerCardBinder : ViewBindingItemBinderV2<ModeData, CalendarBlockModePickerCardBinding>()
}
