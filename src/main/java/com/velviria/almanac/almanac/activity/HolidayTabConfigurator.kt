/*
 * Provides the tab view and the page fragment for each position of the holiday pager. fragments
 * and years are parallel lists, indexed by position and built in the same order by
 * AlcHolidayActivity.bindData.
 */
package com.velviria.almanac.almanac.activity

import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.velviria.almanac.almanac.databinding.AlcLayoutTabItemBinding
import com.velviria.almanac.expansion.TabConfigCallback

class HolidayTabConfigurator(private val fragments:List<Fragment>,
                             private val  activity: AlcHolidayActivity,
                             private val years:List<String>) : TabConfigCallback<String> {
    override fun onBindTab(tab: TabLayout.Tab, position: Int) {
        // The tab bar is passed as parent only for layout params; attachToParent is false because
        // the tab takes the view as its customView.
        val tabBinding =
            AlcLayoutTabItemBinding.inflate(activity.layoutInflater, activity.mainBinding.vTabBar, false)
        tabBinding.tvTab.text = years[position]
        tab.customView = tabBinding.root
    }

    override fun createFragment(tabData: String, position: Int): Fragment {
        // tabData is ignored; the fragment is taken from the prebuilt list by position.
        return fragments[position]
    }
}
