/*
 * Shows a fixed set of four widget tabs: hot, calendar, reminder and clock. initViews builds each
 * page fragment along with its title string at the same index. A TabConfigCallback uses that index
 * to inflate each tab's custom view, return the matching page and send a click event.
 */
package com.velviria.almanac.widget.fragment

import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.velviria.almanac.expansion.TabConfigCallback
import com.velviria.almanac.expansion.bindViewPager
import com.velviria.almanac.fragment.BaseBindingFragment
import com.velviria.almanac.widget.R
import com.velviria.almanac.widget.databinding.AlcFragmentWidgetBinding
import com.velviria.almanac.widget.databinding.AlcWidgetTabItemBinding
import app.urls.EventTracker

/**
 * 小组件
 */
class WidgetFragment : BaseBindingFragment<AlcFragmentWidgetBinding>() {
    /**
     * Only calls the base implementation and adds nothing.
     */
    override fun initBinding(binding: AlcFragmentWidgetBinding) {
        super.initBinding(binding)
    }
    override fun initViews() {
        val framentList = mutableListOf<Fragment>()
        val nameList = mutableListOf<String>()
        // The hot and reminder tabs share WidgetItemFragment, and only the type string passed in
        // tells them apart.
        framentList.add(WidgetItemFragment.newInstance("rmzj"))
        nameList.add(getString(R.string.alc_hot_widget))
        framentList.add(WidgetCalendarFragment.newInstance())
        nameList.add(getString(R.string.alc_calendar_widget))
        framentList.add(WidgetItemFragment.newInstance("tixing"))
        nameList.add(getString(R.string.alc_remind_widget))
        framentList.add(WidgetClockFragment.newInstance())
        nameList.add(getString(R.string.alc_clock_widget))

        // tab 更改默认点击色
        viewBinding.vTabBar.setTabRippleColorResource(android.R.color.transparent)
        viewBinding.vTabBar.tabRippleColor = null
        viewBinding.vTabBar.bindViewPager(viewBinding.vVp2Content, callback = object : TabConfigCallback<String> {

            //给每个tab设置文字
            override fun onBindTab(tab: TabLayout.Tab, position: Int) {
                val tabItemBinding = AlcWidgetTabItemBinding.inflate(layoutInflater, viewBinding.vTabBar, false)
                tabItemBinding.tvTab.text = nameList[position]
                tab.customView = tabItemBinding.root
            }

            //设置点击事件
            override fun onTabSelectChanged(tab: TabLayout.Tab, isReselect: Boolean) {
                super.onTabSelectChanged(tab, isReselect)
                // Sends "01" only when tab 0 is reselected. Every other call sends "02", so
                // reselecting tab 2 or switching to tab 0 both send "02".
                if (tab.position == 0 && isReselect) {
                    EventTracker.onEvent(activity, "V570_widgetMain_widget_tab_click", "01")
                } else {
                    EventTracker.onEvent(activity, "V570_widgetMain_widget_tab_click", "02")
                }
            }

            override fun createFragment(tabData: String, position: Int): Fragment {
                return framentList[position]
            }
        }).resetData(nameList)
        // Keeps two pages on each side of the current one alive, so with four tabs most pages stay
        // created while the user switches between them.
        viewBinding.vVp2Content.offscreenPageLimit = 2
    }

    companion object {
        fun newInstance(): WidgetFragment {
            return WidgetFragment()
        }
    }

}
