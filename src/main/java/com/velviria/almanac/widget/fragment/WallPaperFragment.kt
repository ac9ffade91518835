/*
 * Shows wallpapers as tabs, one page per category, after loading the category list through
 * WallPaperViewModel. initViews starts the fetch and observes two LiveData streams: wallPaperList
 * builds the tabs and pages in setViewPager, and pullState switches statusView between loading,
 * content and empty. Tapping retry fetches again, and a new list runs setViewPager once more.
 */
package com.velviria.almanac.widget.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayout
import com.velviria.almanac.base.bean.WallPaperListBean
import com.velviria.almanac.expansion.TabConfigCallback
import com.velviria.almanac.expansion.ToastUtils
import com.velviria.almanac.expansion.bindViewPager
import com.velviria.almanac.fragment.BaseBindingFragment
import com.velviria.almanac.state.LoadingState
import com.velviria.almanac.widget.R
import com.velviria.almanac.widget.databinding.AlcFragmentWallPaperBinding
import com.velviria.almanac.widget.databinding.AlcWidgetTabItemBinding
import com.velviria.almanac.widget.vm.WallPaperViewModel
import app.urls.EventTracker

/**
 * 壁纸
 */
class WallPaperFragment : BaseBindingFragment<AlcFragmentWallPaperBinding>() {

    private val viewModel by viewModels<WallPaperViewModel>()

    /**
     * Builds two parallel lists from the categories, where index i holds both the page fragment
     * and the tab title of category i, so the callbacks below can look up both by tab position.
     */
    private fun setViewPager(list: List<WallPaperListBean>) {
        val framentList = mutableListOf<Fragment>()
        val nameList = mutableListOf<String>()
        for (bean in list) {
            framentList.add(WallPaperItemFragment.newInstance(bean.list))
            // A null name becomes an empty title, so nameList stays the same length as
            // framentList.
            val name = bean.name ?: ""
            nameList.add(name)
        }
        // tab 更改默认点击色
        viewBinding.vTabBar.setTabRippleColorResource(android.R.color.transparent)
        // Clears the ripple a second time by setting no color at all, on top of the transparent
        // resource above.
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
                if (isReselect) {
                    // The event is sent only when isReselect is true, with a 1-based tab number,
                    // so reselecting tab 0 sends "1".
                    EventTracker.onEvent(activity, "V570_widgetMain_wallpaper_tab_click", (tab.position + 1).toString())
                }
            }

            override fun createFragment(tabData: String, position: Int): Fragment {
                // Returns the fragment built above for this position instead of creating a new
                // one.
                return framentList[position]
            }
        }).resetData(nameList)
    }

    override fun initViews() {
        viewModel.getWallPaperList()
        // Each list emitted while the fragment's lifecycle is active rebuilds the pager through
        // setViewPager.
        viewModel.wallPaperList.observe(this) { list -> setViewPager(list) }

        // LOADING shows the loading text, SUCCESS shows the content, and any other state shows the
        // no-data message.
        viewModel.pullState.observe(this) {
            when (it.state) {
                LoadingState.LOADING -> viewBinding.statusView.showLoading(ToastUtils.getString(com.velviria.almanac.base.R.string.base_status_loading))
                LoadingState.SUCCESS -> viewBinding.statusView.showContent()
                else -> viewBinding.statusView.showEmpty(getString(R.string.alc_comment_no_data))
            }
        }

        viewBinding.statusView.setOnRetryClickListener { viewModel.getWallPaperList() }
    }

    companion object {
        fun newInstance(): WallPaperFragment {
            return WallPaperFragment()
        }
    }

}
