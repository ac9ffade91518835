/*
 * Binds a Label holding a colour, a label string and a text string to a data-binding layout.
 * inflateBinding creates the binding and bindItem then pushes the fields into it.
 */
package com.velviria.almanac.perpetualcalendar.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velviria.almanac.adapter.ViewBindingItemBinderV2
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.perpetualcalendar.databinding.CalendarBlockLunarLabelBinding

class DayLabelBinder : ViewBindingItemBinderV2<DayLabelBinder.Label, CalendarBlockLunarLabelBinding>() {
    override fun bindItem(
        binding: CalendarBlockLunarLabelBinding,
        data: Label,
        holder: RecyclerHolder
    ) {
        // Copies the three Label fields into the layout's binding variables.
        binding.apply {
            labelColor = data.labelColor
            labelText = data.labelText
            text = data.text
        }
    }

    /**
     * Being a data class, two Labels with equal fields compare equal, which matters wherever the
     * list diffs or deduplicates items.
     */
    data class Label(
        val labelColor: Int,
        val labelText: String,
        val text: String,
    )

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): CalendarBlockLunarLabelBinding {
        /**
         * The false argument leaves attaching to the parent to the RecyclerView, which adds the
         * view itself.
         */
        return CalendarBlockLunarLabelBinding.inflate(inflater, parent, false)
    }
}
