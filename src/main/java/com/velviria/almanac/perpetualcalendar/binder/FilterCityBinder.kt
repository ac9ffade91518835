/*
 * Binds one city as a selectable label. isCitySelected decides its selected state, and a tap
 * reports the city and its adapter position through onPickerCity.
 */
package com.velviria.almanac.perpetualcalendar.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velviria.almanac.adapter.ViewBindingItemBinderV2
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.expansion.onClick as setOnClick
import com.velviria.almanac.modelnterface.module.weather.bean.CityInfo
import com.velviria.almanac.perpetualcalendar.databinding.CalendarBlockMonthLabelBinding

class FilterCityBinder(
    private val showCityPicker: () -> Unit,
    private val isCitySelected: (CityInfo) -> Boolean,
    private val onPickerCity: (CityInfo, Int) -> Unit
) : ViewBindingItemBinderV2<CityInfo, CalendarBlockMonthLabelBinding>() {
    override fun bindItem(
        binding: CalendarBlockMonthLabelBinding,
        data: CityInfo,
        holder: RecyclerHolder,
    ) {
        binding.tvLabel.isSelected = isCitySelected(data)
        binding.tvLabel.text = data.city
        binding.tvLabel.setOnClick {
            // A city whose cityId is "-1" acts as an entry that opens the city picker rather than
            // a city that can be selected.
            if ("-1" == data.cityId) {
                showCityPicker()
                return@setOnClick
            }
            // Tapping the city that is already selected does nothing, so onPickerCity is not
            // called again for the current choice.
            if (binding.tvLabel.isSelected) return@setOnClick
            onPickerCity(data, holder.bindingAdapterPosition)
            // Rebinds every item so each label re-reads isCitySelected, which clears the old
            // highlight and marks the new one.
            this.adapter.notifyItemRangeChanged(0, this.adapter.getItemCount())
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): CalendarBlockMonthLabelBinding {
        return CalendarBlockMonthLabelBinding.inflate(inflater, parent, false)
    }
}
