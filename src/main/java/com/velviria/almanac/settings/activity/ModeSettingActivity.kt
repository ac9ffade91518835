/*
 * Hosts a tab layout over a view pager with two tabs, a theme page backed by ModeSettingFragment
 * and a setting page backed by CalendarSettingFragment, and lets the caller choose which tab opens
 * first.
 */
package com.velviria.almanac.settings.activity

import android.content.Context
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.velviria.almanac.base.activity.BindingBaseUI
import com.velviria.almanac.expansion.TabConfigCallback
import com.velviria.almanac.expansion.bindViewPager
import com.velviria.almanac.expansion.createIntent
import com.velviria.almanac.settings.databinding.SettingActivityModePickerBinding
import com.velviria.almanac.settings.fragment.CalendarSettingFragment
import com.velviria.almanac.settings.fragment.ModeSettingFragment

class ModeSettingActivity : BindingBaseUI<SettingActivityModePickerBinding>() {

	companion object {
		/**
		 * type is matched against the tab keys "theme" and "setting"; null or any other value
		 * leaves the pager on its starting page.
		 */
		fun start(context: Context, type: String?) {
			val intent = createIntent(context, ModeSettingActivity::class.java)
			intent.putExtra("TYPE", type)
			context.startActivity(intent)
		}
	}

	private class ModeTab(val key: String, val text: String)

	private val tabs = listOf(ModeTab("theme", "主题"), ModeTab("setting", "设置"))

	override fun initViews() {
		val type = intent.getStringExtra("TYPE")

		viewBinding.tabLayout.bindViewPager(viewBinding.viewPager, true, callback = object : TabConfigCallback<ModeTab> {
			override fun onBindTab(tab: TabLayout.Tab, position: Int) {
				val data = tabs[position]
				tab.text = data.text
				// The switch happens while tabs are bound and without animation, so the matching
				// page shows at once; start(context, "setting") opens at position 1.
				if (data.key == type) viewBinding.viewPager.setCurrentItem(position, false)
			}

			override fun onTabSelectChanged(tab: TabLayout.Tab, selected: Boolean) {
			}

			override fun createFragment(tabData: ModeTab, position: Int): Fragment {
				// Any key other than "theme" gets CalendarSettingFragment.
				return if (tabData.key == "theme") ModeSettingFragment() else CalendarSettingFragment()
			}
		}).resetData(tabs)
	}

	override fun initBinding(binding: SettingActivityModePickerBinding) {
		binding.titleBar.setLeftIconClick { finish() }
	}
}
