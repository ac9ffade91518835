/*
 * Shows the calendar modes as a row of picker cards. Each outer binding gets its own nested
 * multi-type adapter with a PickerCardBinder registered for ModeData. On every bind that adapter
 * receives the list from getModes. Each card asks whether its mode matches the one stored under
 * "CALENDAR_MODE" to set its selected look. A tap on a card hands the mode back through the pick
 * function, and ModeBinder broadcasts it.
 */
package com.velviria.almanac.perpetualcalendar.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.velviria.almanac.adapter.ViewBindingItemBinderV2
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.broadcast.BroadcastManager
import com.velviria.almanac.calendar.CalendarMode
import com.velviria.almanac.calendar.modeOrDefault as findCalendarMode
import com.velviria.almanac.expansion.onClick
import com.velviria.almanac.perpetualcalendar.databinding.CalendarBlockModeBinding
import com.velviria.almanac.perpetualcalendar.databinding.CalendarBlockModePickerCardBinding
import com.velviria.almanac.perpetualcalendar.dialog.ModeData
import com.velviria.almanac.perpetualcalendar.dialog.getModes
import com.velviria.almanac.util.MmkvStore as PreferenceStore

class ModeBinder : ViewBindingItemBinderV2<Any, CalendarBlockModeBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): CalendarBlockModeBinding {
        return CalendarBlockModeBinding.inflate(inflater, parent, false).also {
            // The nested adapter is created once per inflated binding, so each holder owns its own
            // adapter across rebinds.
            it.adapter = BaseMultiTypeAdapter().apply {
                // Both function objects are built from this ModeBinder and become the card
                // binder's pick and selection checks.
                register(ModeData::class.java, PickerCardBinder(CalendarModePickLambda(this@ModeBinder), CalendarModeSelectedLambda(this@ModeBinder)))
            }
        }
    }

    override fun bindItem(binding: CalendarBlockModeBinding, item: Any, holder: RecyclerHolder) {
        // The item is ignored; the card list is fetched again from getModes on each bind.
        binding.data = getModes()
    }

    /** The picked mode goes out as the settings page sends it; the calendar page takes it up. */
    fun onCalendarModePick(mode: CalendarMode) {
        BroadcastManager.sendCalendarMode(mode)
    }

    fun isCalendarModeSelected(mode: CalendarMode): Boolean {
        // Reads the stored string on every call, so each card reflects the preference as it stands
        // when that card is bound.
        return findCalendarMode(PreferenceStore.getString("CALENDAR_MODE")) == mode
    }

    class PickerCardBinder(
        private val onPick: (CalendarMode) -> Unit,
        private val isSelected: (CalendarMode) -> Boolean,
    ) : ViewBindingItemBinderV2<ModeData, CalendarBlockModePickerCardBinding>() {

        override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): CalendarBlockModePickerCardBinding {
            return CalendarBlockModePickerCardBinding.inflate(inflater, parent, false)
        }

        override fun bindItem(binding: CalendarBlockModePickerCardBinding, item: ModeData, holder: RecyclerHolder) {
            binding.ivImage.setImageDrawable(item.getDrawable())
            // Selection is evaluated only at bind time, so a card changes its look only after it
            // is bound again.
            binding.ivImage.isSelected = isSelected(item.getMode())
            binding.ivVip.isVisible = item.getMode().isVip
            // The click handler is built from this card binder and the bound item.
            binding.ivImage onClick CalendarModeBindLambda(this, item)
        }

        /**
         * Gives click handlers holding this binder a way to forward a pick without reaching the
         * private onPick field.
         */
        fun onCalendarModePick(mode: CalendarMode) {
            onPick(mode)
        }
    }
}
