/*
 * Binds one DirectionOptions entry as a selectable label. Selection state comes from isSelected,
 * and a tap on an unselected entry goes through onPicker.
 */
package com.velviria.almanac.perpetualcalendar.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velviria.almanac.adapter.ViewBindingItemBinderV2
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.calendar.DirectionOptions
import com.velviria.almanac.expansion.onClick as setOnClick
import com.velviria.almanac.perpetualcalendar.databinding.CalendarBlockMonthLabelBinding

class FilterDirectionBinder(
    private val isSelected: (DirectionOptions) -> Boolean,
    private val onPicker: (DirectionOptions) -> Unit
) : ViewBindingItemBinderV2<DirectionOptions, CalendarBlockMonthLabelBinding>() {
    override fun bindItem(
        binding: CalendarBlockMonthLabelBinding,
        data: DirectionOptions,
        holder: RecyclerHolder,
    ) {
        binding.tvLabel.isSelected = isSelected(data)
        binding.tvLabel.text = data.text
        binding.tvLabel.setOnClick {
            // Tapping the selected direction is ignored, so the current choice cannot be re-picked
            // or cleared from here.
            if (binding.tvLabel.isSelected) return@setOnClick
            onPicker(data)
            // Refreshes all items, not just the tapped one, so the previously selected label also
            // updates its state.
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
