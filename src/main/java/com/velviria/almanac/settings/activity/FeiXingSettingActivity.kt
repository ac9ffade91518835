/*
 * Shows a settings screen with two data-bound lists: FeiXingModeData rows to pick one mode from,
 * and switch rows. FeiXingSettingVm holds the state, and initBinding hands it and both adapters to
 * the layout. initViews refreshes the switches at start and again on each "vip" pay broadcast.
 * FeiXingModeBinder draws every mode row as locked, current or selectable, and picking a new mode
 * rebinds all rows.
 */
package com.velviria.almanac.settings.activity

import vip.VipManager
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.velviria.almanac.adapter.ViewBindingItemBinderV2
import com.velviria.almanac.base.activity.BindingBaseUI
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.base.bean.setting.FeiXingModeData
import com.velviria.almanac.broadcast.BroadcastManager
import com.velviria.almanac.expansion.createIntent
import com.velviria.almanac.expansion.onClick as setClickListener
import com.velviria.almanac.settings.R
import com.velviria.almanac.settings.adapter.SettingSwitchBinder
import com.velviria.almanac.settings.databinding.SettingActivityFeixingBinding
import com.velviria.almanac.settings.databinding.SettingItemModeFeixingBinding
import com.velviria.almanac.settings.vm.FeiXingSettingVm
import com.velviria.almanac.util.res.ResourceUtils
import com.velviria.almanac.utils.Utils
import oms.mmc.fast.multitype.RAdapter
import com.velviria.almanac.util.MmkvStore as PreferenceStore
import app.push.VipHelper

class FeiXingSettingActivity : BindingBaseUI<SettingActivityFeixingBinding>() {

	companion object {
		fun start(context: Context) {
			context.startActivity(createIntent(context, FeiXingSettingActivity::class.java))
		}
	}

	private val viewModel: FeiXingSettingVm by viewModels()

	override fun initViews() {
		viewModel.updateSwitch()

		// A null pay module gives a null name, which fails the comparison, so only a broadcast
		// naming the "vip" module refreshes the switches.
		BroadcastManager.registerPayBroadcast(this) {
			val module = it.getPayModule()?.name
			if(module == "vip") {
				viewModel.updateSwitch()
			}
		}
	}

	override fun initBinding(binding: SettingActivityFeixingBinding) {
		binding.titleBar.setLeftIconClick { finish() }

		binding.vm = this.viewModel

		val modeAdapter = RAdapter()
		modeAdapter.register(FeiXingModeData::class.java, FeiXingModeBinder())
		binding.modeAdapter = modeAdapter

		val settingAdapter = RAdapter()
		// Each toggle is written to PreferenceStore under its cacheKey first, then broadcast with
		// the same key and value.
		settingAdapter.register(SettingSwitchBinder.SwitchItem::class.java, SettingSwitchBinder {
			PreferenceStore.saveSwitch(it.cacheKey, it.isChecked)
			BroadcastManager.sendFeiXingSetting(it.cacheKey, it.isChecked)
		})
		binding.settingAdapter = settingAdapter
	}

	inner class FeiXingModeBinder : ViewBindingItemBinderV2<FeiXingModeData, SettingItemModeFeixingBinding>() {
		override fun onBindViewHolder(binding: SettingItemModeFeixingBinding, data: FeiXingModeData, holder: RecyclerHolder) {
			// Both flags are computed at bind time and captured by the click listener below, so
			// they stay fixed until the row is bound again.
			val isCurrentMode = viewModel.isFeiXingModePicker(data)
			val isLock = data.mode.isVip && !VipManager.isVip()

			binding.ivImage.setImageResource(data.img)
			binding.btnLock.isVisible = isLock
			// Locked rows open the VIP intro with the application context, the current row ignores
			// taps, and any other row becomes the picked mode.
			binding.root.setClickListener {
				when {
					isLock -> VipHelper.openVipIntro(Utils.getApp())
					isCurrentMode -> Unit
					else -> {
						viewModel.onFeiXingModePicker(data)
						// Rebinding the whole range, not just this row, clears the old current row
						// and refreshes the flags every row's listener captured.
						adapter.notifyItemRangeChanged(0, adapter.itemCount)
					}
				}
			}

			// Cleared on every bind because a recycled view may still carry a tint from an earlier
			// bind, and the locked branch sets none.
			binding.btnButton.backgroundTintList = null
			if (isLock) {
				binding.btnButton.text = getString(R.string.setting_mode_unlock)
				binding.btnButton.setTextColor(Color.parseColor("#A85400"))
				binding.btnButton.setBackgroundResource(R.drawable.setting_button_vip_lock)
				return
			}

			val iconTintColor = ResourceUtils.getColor2(R.color.setting_e04f4c)
			binding.btnButton.backgroundTintList = ColorStateList.valueOf(iconTintColor)
			if (isCurrentMode) {
				binding.btnButton.text = getString(R.string.setting_mode_current)
				binding.btnButton.setTextColor(iconTintColor)
				binding.btnButton.setBackgroundResource(R.drawable.setting_button_using)
				return
			}

			binding.btnButton.text = getString(R.string.setting_mode_change)
			// Only selectable rows take their text colour from the data item; the other two states
			// use fixed colours.
			binding.btnButton.setTextColor(data.textColor)
			binding.btnButton.setBackgroundResource(R.drawable.base_shape_tint_radius25)
		}

		override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): SettingItemModeFeixingBinding {
			return SettingItemModeFeixingBinding.inflate(inflater, parent, false)
		}
	}
}
