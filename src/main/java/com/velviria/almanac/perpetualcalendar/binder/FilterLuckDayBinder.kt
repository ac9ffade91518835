/*
 * Binds each ZeriType as a selectable label. The caller's predicate decides whether the label is
 * highlighted. A tap reports the item with its adapter position, or null when the label was
 * already selected, and then redraws every row.
 */
package com.velviria.almanac.perpetualcalendar.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velviria.almanac.adapter.ViewBindingItemBinderV2
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.expansion.onClick
import com.velviria.almanac.modelnterface.module.almanac.data.ZeriType
import com.velviria.almanac.perpetualcalendar.databinding.CalendarBlockMonthLabelBinding

/**
 * 吉日筛选
 */
internal class FilterLuckDayBinder(
    private val isSelected: (ZeriType) -> Boolean,
    // 点击回调：已选中的项再次点击时回传 null
    private val onPicker: (ZeriType?, Int) -> Unit,
) : ViewBindingItemBinderV2<ZeriType, CalendarBlockMonthLabelBinding>() {

    override fun onBindViewHolder(binding: CalendarBlockMonthLabelBinding, data: ZeriType, holder: RecyclerHolder) {
        // The state is read once at bind time, and the click below uses this captured value. A
        // label shows the right state only after its row is rebound following each change.
        val isSelect = isSelected(data)
        binding.tvLabel.isSelected = isSelect
        binding.tvLabel.text = data.shownName
        binding.tvLabel.onClick {
            onPicker(if (isSelect) null else data, holder.bindingAdapterPosition)
            // The whole list is redrawn, not just this row, so the previously selected label can
            // lose its highlight. The redraw calls isSelected again, so it must reflect the new
            // choice once onPicker returns.
            adapter.notifyItemRangeChanged(0, adapter.itemCount)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): CalendarBlockMonthLabelBinding {
        return CalendarBlockMonthLabelBinding.inflate(inflater, parent, false)
    }
}
