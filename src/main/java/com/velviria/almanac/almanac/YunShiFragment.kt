/*
 * Fragment that shows a toolbar tab bar over a view pager with two pages whose fragments come from
 * external holders. initViews styles and pads the toolbar, fills tabList, then binds the tab
 * layout to the pager through a callback that draws tabs, updates their selected look and creates
 * each page by its tab type. newInstance puts three values into the arguments bundle.
 */
package com.velviria.almanac.almanac

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import almanac.fragment.FragmentHolder
import com.google.android.material.tabs.TabLayout
import com.velviria.almanac.almanac.databinding.AlmanacFragmentHomeYunshiBinding
import com.velviria.almanac.almanac.fragment.AlmanacCompareFragment
import com.velviria.almanac.base.bean.HuangLiTab
import com.velviria.almanac.base.databinding.BaseTitleTabBinding
import com.velviria.almanac.expansion.TabConfigCallback
import com.velviria.almanac.expansion.bindViewPager
import com.velviria.almanac.expansion.statusBarHeight
import com.velviria.almanac.fragment.BaseBindingFragment
import com.velviria.almanac.util.res.ResourceUtils
import ziwei.ZiWeiFragmentHolder

class YunShiFragment : BaseBindingFragment<AlmanacFragmentHomeYunshiBinding>() {

    private val tabList = ArrayList<HuangLiTab>()
    /**
     * Lazy, so each holder is queried at most once per fragment instance; either may yield null.
     */
    private val tabBaZiFm: Fragment? by lazy { FragmentHolder.getFragment() }
    private val tabZiWeiFm: Fragment? by lazy { ZiWeiFragmentHolder.getFragment() }

    override fun initViews() {
        viewBinding.toolbar.root.setBackgroundColor(ResourceUtils.getColor2(R.color.alc_base_red))
        val toolbar = viewBinding.toolbar
        toolbar.root.apply {
            // Keeps the start, end and bottom padding but sets the top padding to the status bar
            // height.
            setPadding(paddingStart, context.statusBarHeight, paddingEnd, paddingBottom)
        }
        toolbar.ivToday.isVisible = false
        // Order here sets page order, BAZI first; the type strings must match the check in
        // createFragment.
        tabList.run {
            add(HuangLiTab(getString(R.string.alc_tab_bazi), "BAZI"))
            add(HuangLiTab(getString(R.string.alc_tab_ziwei), "ZIWEI"))
        }
        viewBinding.toolbar.tabLayout.bindViewPager(
            viewBinding.viewPager,
            true,
            callback = object : TabConfigCallback<HuangLiTab> {
                override fun onBindTab(tab: TabLayout.Tab, position: Int) {
                    val data = tabList[position]
                    val customViewBinding = BaseTitleTabBinding.inflate(layoutInflater)
                    // A null tab title is shown as empty text.
                    customViewBinding.tvTab.text = data.tab ?: ""
                    tab.customView = customViewBinding.root
                }

                override fun onTabSelectChanged(tab: TabLayout.Tab, selected: Boolean) {
                    tab.customView?.let {
                        // Binds the existing custom view rather than inflating a new one.
                        val binding = BaseTitleTabBinding.bind(it)
                        binding?.root?.isSelected = selected
                        binding?.tvTab?.paint?.isFakeBoldText = selected
                    }
                }

                override fun createFragment(tabData: HuangLiTab, position: Int): Fragment {
                    // Any type other than BAZI takes the ZiWei holder's fragment.
                    val fragment: Fragment? = if (tabData.type == "BAZI") {
                        tabBaZiFm
                    } else {
                        tabZiWeiFm
                    }
                    // A new AlmanacCompareFragment stands in when the chosen holder gave null.
                    return fragment ?: AlmanacCompareFragment()
                }
            }
        ).resetData(tabList)
    }

    companion object {
        @JvmStatic
        fun newInstance(
            extData: Long,
            extData3: Int,
            extData4: Int
        ): YunShiFragment {
            val fragment = YunShiFragment()
            fragment.arguments = Bundle().apply {
                putLong("ext_data", extData)
                putInt("ext_data_3", extData3)
                putInt("ext_data_4", extData4)
            }
            return fragment
        }
    }
}
