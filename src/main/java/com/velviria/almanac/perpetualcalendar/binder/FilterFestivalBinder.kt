/*
 * Binds one FestivalTypeOptions entry as a label. Selection state comes from isFestivalSelected,
 * and every tap goes through onFestivalChange.
 */
package com.velviria.almanac.perpetualcalendar.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velviria.almanac.adapter.ViewBindingItemBinderV2
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.calendar.FestivalTypeOptions
import com.velviria.almanac.expansion.onClick as setOnClick
import com.velviria.almanac.perpetualcalendar.databinding.CalendarBlockMonthLabelBinding

class FilterFestivalBinder(
    private val isFestivalSelected: (FestivalTypeOptions) -> Boolean,
    private val onFestivalChange: (FestivalTypeOptions) -> Unit
) : ViewBindingItemBinderV2<FestivalTypeOptions, CalendarBlockMonthLabelBinding>() {
    override fun bindItem(
        binding: CalendarBlockMonthLabelBinding,
        data: FestivalTypeOptions,
        holder: RecyclerHolder,
    ) {
        binding.tvLabel.isSelected = isFestivalSelected(data)
        binding.tvLabel.text = data.text
        // Unlike the city and direction filters, a tap on an already selected label still calls
        // onFestivalChange, so the callback decides whether the tap adds or removes that type. The
        // whole list is then rebound to show the new states.
        binding.tvLabel.setOnClick {
            onFestivalChange(data)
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
