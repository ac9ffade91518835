/*
 * Shows two pickable lists of display modes, one for almanac modes and one for calendar modes, on
 * a shared item layout. The view model and one adapter per list go into the layout binding, and
 * the view model supplies the items and the currently picked modes. Each row's button shows one of
 * three states: locked behind VIP, current, or changeable. A tap opens the VIP intro, does
 * nothing, or records the new pick in the view model and then rebinds the whole list so every
 * button's state is worked out again.
 */
package com.velviria.almanac.settings.fragment

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.talvavan.pay.model.PayOrderModel
import com.velviria.almanac.adapter.ViewBindingItemBinderV2
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.base.bean.setting.AlmanacModeData
import com.velviria.almanac.base.bean.setting.CalendarModeData
import com.velviria.almanac.broadcast.BroadcastManager
import com.velviria.almanac.expansion.onClick as setOnSafeClickListener
import com.velviria.almanac.fragment.BaseBindingFragment
import com.velviria.almanac.settings.R
import com.velviria.almanac.settings.databinding.SettingFragmentModePickerBinding
import com.velviria.almanac.settings.databinding.SettingItemModePickerBinding
import com.velviria.almanac.settings.vm.ModeSettingVm
import com.velviria.almanac.utils.Utils
import oms.mmc.fast.multitype.RAdapter
import vip.VipManager
import app.push.VipHelper

class ModeSettingFragment : BaseBindingFragment<SettingFragmentModePickerBinding>() {

    /**
     * The view model comes from androidx viewModels, so it is scoped to this fragment and survives
     * configuration changes, along with the picked modes it holds.
     */
    private val viewModel by viewModels<ModeSettingVm>()

    override fun initViews() {
        // Reload after a VIP purchase so locked modes become available
        BroadcastManager.registerPayBroadcast(this) {
            // Only a pay event whose module name is exactly "vip" reloads the data. Other modules
            // and a null module are skipped through the safe call.
            if (it.payModule?.name == "vip") {
                viewModel.loadData()
            }
        }
        // The first load runs here, separately from any pay broadcast.
        viewModel.loadData()
    }

    override fun initBinding(binding: SettingFragmentModePickerBinding) {
        binding.vm = viewModel
        // Each list gets its own adapter with a single registered binder, so almanac and calendar
        // rows bind apart even though they share one layout.
        binding.almanacAdapter = RAdapter().apply {
            register(AlmanacModeData::class.java, AlmanacModeBinder())
        }
        binding.calendarAdapter = RAdapter().apply {
            register(CalendarModeData::class.java, CalendarModeBinder())
        }
    }

    private inner class AlmanacModeBinder :
        ViewBindingItemBinderV2<AlmanacModeData, SettingItemModePickerBinding>() {
        override fun onBindViewHolder(
            binding: SettingItemModePickerBinding,
            data: AlmanacModeData,
            holder: RecyclerHolder
        ) {
            // Both flags are computed when the row binds, and the click listener captures them. A
            // row only sees a new pick or VIP status after it is rebound.
            val isUsing = viewModel.pickerAlmanacMode == data.mode
            // A row is locked only when its mode needs VIP and the user does not have VIP. Once
            // VipManager reports VIP, rebinding removes the lock.
            val isVipLock = data.mode.isVip && !VipManager.isVip()
            binding.ivImage.setImageResource(data.img)
            binding.btnLock.isVisible = isVipLock
            binding.root.setOnSafeClickListener {
                // The lock is checked first, so a locked mode is never picked, even if it matches
                // the current pick.
                if (isVipLock) {
                    VipHelper.openVipIntro(Utils.getApp())
                    return@setOnSafeClickListener
                }
                if (isUsing) {
                    return@setOnSafeClickListener
                }
                viewModel.onAlmanacModePicker(data)
                // Every row is rebound because two rows change: the old current row goes back to
                // "change" and the tapped row becomes "current". For example, with 3 items, rows 0
                // to 2 are all refreshed.
                adapter.notifyItemRangeChanged(0, adapter.itemCount)
            }

            // Button style follows a precedence: lock beats current, and current beats change.
            if (isVipLock) {
                with(binding.btnButton) {
                    setText(getString(R.string.setting_mode_unlock))
                    setTextColor(Color.parseColor("#A85400"))
                    setBackgroundResource(R.drawable.setting_button_vip_lock)
                }
            } else {
                if (isUsing) {
                    with(binding.btnButton) {
                        setText(getString(R.string.setting_mode_current))
                        setTextColor(Color.WHITE)
                        setBackgroundResource(R.drawable.setting_button_using)
                    }
                } else {
                    with(binding.btnButton) {
                        setText(getString(R.string.setting_mode_change))
                        // Unlocked rows that are not current take their text color from the data
                        // item, while the current row always uses white.
                        setTextColor(data.textColor)
                        setBackgroundResource(R.drawable.base_shape_tint_radius25)
                    }
                }
            }
        }

        override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): SettingItemModePickerBinding {
            // attachToParent is false because RecyclerView attaches item views itself.
            return SettingItemModePickerBinding.inflate(inflater, parent, false)
        }
    }

    /**
     * Works like AlmanacModeBinder but reads pickerCalendarMode and calls onCalendarModePicker, so
     * a change to the logic in one binder has to be repeated in the other.
     */
    private inner class CalendarModeBinder :
        ViewBindingItemBinderV2<CalendarModeData, SettingItemModePickerBinding>() {
        override fun onBindViewHolder(
            binding: SettingItemModePickerBinding,
            data: CalendarModeData,
            holder: RecyclerHolder
        ) {
            val isUsing = viewModel.pickerCalendarMode == data.mode
            val isVipLock = data.mode.isVip && !VipManager.isVip()
            binding.ivImage.setImageResource(data.img)
            binding.btnLock.isVisible = isVipLock
            binding.root.setOnSafeClickListener {
                if (isVipLock) {
                    VipHelper.openVipIntro(Utils.getApp())
                    return@setOnSafeClickListener
                }
                if (isUsing) {
                    return@setOnSafeClickListener
                }
                viewModel.onCalendarModePicker(data)
                adapter.notifyItemRangeChanged(0, adapter.itemCount)
            }

            if (isVipLock) {
                with(binding.btnButton) {
                    setText(getString(R.string.setting_mode_unlock))
                    setTextColor(Color.parseColor("#A85400"))
                    setBackgroundResource(R.drawable.setting_button_vip_lock)
                }
            } else {
                if (isUsing) {
                    with(binding.btnButton) {
                        setText(getString(R.string.setting_mode_current))
                        setTextColor(Color.WHITE)
                        setBackgroundResource(R.drawable.setting_button_using)
                    }
                } else {
                    with(binding.btnButton) {
                        setText(getString(R.string.setting_mode_change))
                        setTextColor(data.textColor)
                        setBackgroundResource(R.drawable.base_shape_tint_radius25)
                    }
                }
            }
        }

        override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): SettingItemModePickerBinding {
            return SettingItemModePickerBinding.inflate(inflater, parent, false)
        }
    }

}
