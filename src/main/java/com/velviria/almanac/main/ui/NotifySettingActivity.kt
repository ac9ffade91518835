/*
 * Hosts two RemindFragment tabs, created with arguments 0 and 1, under a TabLayout bound to a
 * ViewPager. Tab titles come from R.array.notify_types and are matched to fragments by position.
 */
package com.velviria.almanac.main.ui

import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.velviria.almanac.base.activity.BindingBaseUI
import com.velviria.almanac.expansion.TabConfigCallback
import com.velviria.almanac.expansion.ToastUtils
import com.velviria.almanac.expansion.bindViewPager
import com.velviria.almanac.main.R
import com.velviria.almanac.main.databinding.MainActivityNotifySettingBinding
import com.velviria.almanac.main.fragment.RemindFragment

/**
 * 提醒设置
 */
class NotifySettingActivity : BindingBaseUI<MainActivityNotifySettingBinding>() {

    override fun initBinding(binding: MainActivityNotifySettingBinding) {
    }

    override fun initViews() {
        viewBinding.actionbar.setLeftIconClick {
            onBackPressed()
        }

        // The fragments are built once and handed out by position in createFragment, so the titles
        // array must not have more entries than this list.
        val fragments = java.util.ArrayList<Fragment>()
        fragments.add(RemindFragment.newInstance(0))
        fragments.add(RemindFragment.newInstance(1))

        val dataList = ArrayList<String>()
        val notifyTypes = ToastUtils.loadStringArray(R.array.notify_types)

        for (type in notifyTypes) {
            dataList.add(type)
        }

        viewBinding.tabLayout.setTabRippleColorResource(android.R.color.transparent)
        // The transparent resource and then null both clear the ripple, leaving tab taps without a
        // ripple effect.
        viewBinding.tabLayout.setTabRippleColor(null)

        viewBinding.tabLayout.bindViewPager(viewBinding.viewPager, callback = object : TabConfigCallback<String> {
            override fun createFragment(tabData: String, position: Int): Fragment {
                return fragments[position]
            }

            override fun onTabSelectChanged(tab: TabLayout.Tab, select: Boolean) {
                super.onTabSelectChanged(tab, select)
            }

            override fun onBindTab(tab: TabLayout.Tab, position: Int) {
                tab.text = dataList[position]
            }
        }).resetData(dataList)


    }
}
