/*
 * Turns a date chosen in DatePickerDialog into a Calendar through LunarDateConverter and stores it
 * in ZeRiHighVm's maleCalendar or femaleCalendar, chosen by isMale. If createCalendar returns
 * null, neither field changes.
 */
package com.velviria.almanac.almanac.zeri.vm

import com.velviria.almanac.base.view.dailog.DatePickerDialog
import oms.mmc.widget.DatePickerView
import com.velviria.almanac.base.view.dailog.LunarDateConverter

class BirthdayDateSetListener(private val isMale: Boolean, private val vm: ZeRiHighVm) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(v: DatePickerView?, year: Int, month: Int, day: Int, hour: Int, minute: Int, second: Int, result: String?) {
        LunarDateConverter.createCalendar(year, month, day, hour, minute, second, result)?.let {
            if (isMale) {
                vm.maleCalendar.value = it
            } else {
                vm.femaleCalendar.value = it
            }
        }
    }
}
