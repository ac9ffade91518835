/*
 * Calendar settings screen. initViews fills in a week-start picker, a home-mode toggle, a styled
 * festival subtitle and four month-view display buttons, each button backed by a boolean under its
 * own key. initBinding attaches two switch lists whose toggles write a preference and then send a
 * broadcast. Any pay broadcast whose module is named "vip" re-runs updateViews, so locked buttons
 * redraw after a purchase. In every shown path, the new value is stored before its broadcast is
 * sent.
 */
package com.velviria.almanac.settings.fragment

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.TextView

import androidx.fragment.app.viewModels

import app.push.VipHelper

import com.velviria.almanac.broadcast.BroadcastManager
import com.velviria.almanac.expansion.SpannableTextUtils
import com.velviria.almanac.expansion.onClick
import com.velviria.almanac.fragment.BaseBindingFragment
import com.velviria.almanac.settings.R
import com.velviria.almanac.settings.adapter.SettingSwitchBinder
import com.velviria.almanac.settings.databinding.SettingFragmentCalendarBinding
import com.velviria.almanac.settings.vm.CalendarSettingVm
import com.velviria.almanac.util.res.AlmanacPreferences
import com.velviria.almanac.util.res.ResourceUtils.getColor2
import com.velviria.almanac.util.res.ResourceUtils.getStringById
import com.velviria.almanac.utils.Utils

import oms.mmc.fast.multitype.RAdapter

import vip.VipManager

import com.velviria.almanac.util.MmkvStore as PreferenceStore

/**
 * @desc: 日历设置页面
 */
class CalendarSettingFragment : BaseBindingFragment<SettingFragmentCalendarBinding>() {

    /**
     * Scoped to this fragment; supplies the week-start text and popup, and refreshes the switch
     * lists through updateSwitch.
     */
    private val viewModel by viewModels<CalendarSettingVm>()

    /**
     * Draws one button from the boolean stored under cacheKey and puts the click handler on its
     * parent, whose selected state mirrors that value. After a toggle it calls itself again, so it
     * re-reads storage, replaces the listener and restyles the button to match.
     */
    private fun initMonthViewEnableView(
        view: TextView,
        isVipFeature: Boolean,
        cacheKey: String
    ) {

        val selected = PreferenceStore.getBoolean(cacheKey)
        (view.parent as View).isSelected = selected
        (view.parent as View).onClick {
            // Free features always toggle; VIP features toggle only for VIP users, and anyone else
            // is sent to the VIP intro with nothing stored.
            if (!isVipFeature || VipManager.isVip()) {
                // Inverts the parent's current state, e.g. a selected parent stores false.
                val checked = !it.isSelected
                PreferenceStore.putBoolean(cacheKey, checked)
                initMonthViewEnableView(view, isVipFeature, cacheKey)
                BroadcastManager.sendCalendarSetting(cacheKey, checked)
            } else VipHelper.openVipIntro(it.context)
        }
        // Cleared so the locked drawable is not tinted; the unlocked branch sets the red tint
        // again.
        view.backgroundTintList = null

        // Three looks: locked (VIP feature for a non-VIP user), in use (stored true) and not in
        // use (stored false).
        when {
            isVipFeature && !VipManager.isVip() -> {
                view.text = getString(R.string.setting_mode_unlock)
                view.setBackgroundResource(R.drawable.setting_button_vip_lock)
                view.setTextColor(getColor2(R.color.setting_a85400))
            }
            else -> {
                view.backgroundTintList = ColorStateList.valueOf(getColor2(R.color.setting_e24a47))
                if (selected) {
                    view.text = getString(R.string.setting_mode_using)
                    view.setBackgroundResource(R.drawable.setting_button_using)
                    view.setTextColor(getColor2(R.color.setting_e24a47))
                } else {
                    view.text = getString(R.string.setting_mode_not_use)
                    view.setBackgroundResource(R.drawable.base_shape_tint_radius25)
                    view.setTextColor(Color.WHITE)
                }
            }
        }
    }

    /**
     * GanZhi is the only free button here; the other three are VIP features.
     */
    private fun updateViews() {
        viewBinding.btnGanZhi.also { view ->
            initMonthViewEnableView(view, false, "SETTING_CALENDAR_GANZHI")
        }
        viewBinding.btnJianChu.also { view ->
            initMonthViewEnableView(view, true, "SETTING_CALENDAR_SHIERSHEN")
        }
        viewBinding.btnHuangDao.also { view ->
            initMonthViewEnableView(view, true, "SETTING_CALENDAR_HUANGDAO")
        }
        viewBinding.btnNianBa.also { view ->
            initMonthViewEnableView(view, true, "SETTING_CALENDAR_NIANBA")
        }
        viewModel.updateSwitch()
    }

    override fun initViews() {
        // Shows the cached week start; the popup callback replaces the text with the chosen label.
        viewBinding.tvWeekStart.text = viewModel.getCacheWeekHead(requireContext())
        // 选择周起始显示弹窗
        viewBinding.btnWeekStart.onClick {
            viewModel.showWeekStarPopWindow(it) {
                viewBinding.tvWeekStart.text = it
            }
        }

        // Home mode 1 means selected. A click stores the opposite of the current selection before
        // flipping it, so storage and selection stay in step.
        viewBinding.btnDefault.isSelected = AlmanacPreferences.getHomeMode(Utils.getContext()) == 1
        viewBinding.btnDefault.onClick {
            AlmanacPreferences.setHomeMode(it.context, if (!it.isSelected) 1 else 0)
            it.isSelected = !it.isSelected
        }

        // 节假日设置
        val colorSpan = getColor2(R.color.alc_version_color)
        val explainTx = getStringById(R.string.setting_festival_setting_sub_title)
        SpannableTextUtils.applySpan(viewBinding.tvHuangLiSettingTitle, explainTx, colorSpan, R.dimen.sp13)

        updateViews()
        // Bound to this fragment; payments from other modules are ignored.
        BroadcastManager.registerPayBroadcast(this) {
            if (it.payModule?.name == "vip") {
                updateViews()
            }
        }
    }

    override fun initBinding(binding: SettingFragmentCalendarBinding) {
        binding.vm = viewModel

        // 显示的日历
        binding.calendarAdapter = RAdapter().apply {
            // Each calendar switch is stored under its own cacheKey, and that key and state are
            // broadcast.
            register(SettingSwitchBinder.SwitchItem::class.java, SettingSwitchBinder {
                PreferenceStore.putBoolean(it.cacheKey, it.isChecked)
                BroadcastManager.sendCalendarSetting(it.cacheKey, it.isChecked)
            })
        }
        // 节假日设置
        binding.festivalAdapter = RAdapter().apply {
            register(SettingSwitchBinder.SwitchItem::class.java, SettingSwitchBinder {
                val context = binding.root.context
                // Known keys go to their own preference setters; an unknown key stores nothing but
                // still sends the festival broadcast below.
                when (it.cacheKey) {
                    "huangli_setting_fo" -> AlmanacPreferences.setFoSetting(context, it.isChecked)
                    "huangli_setting_dao" -> AlmanacPreferences.setDaoSetting(context, it.isChecked)
                    "huangli_setting_native" -> AlmanacPreferences.setNativeSetting(context, it.isChecked)
                    "huangli_setting_traditional" -> AlmanacPreferences.setTraditionalSetting(context, it.isChecked)
                    "huangli_setting_internation" -> AlmanacPreferences.setInternationSetting(context, it.isChecked)
                    else -> Unit
                }
                BroadcastManager.sendAction("com.velviria.almanac.action.CalendarSetting.Festival")
            })
        }
    }
}
