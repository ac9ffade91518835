/*
 * Hosts a ViewPager2 with a matching TabLayout, where page 0 is WidgetFragment and every other
 * position is WallPaperFragment. initViews fills the tab title list, wires the back and my-widgets
 * buttons, disables swiping and binds the tabs to the pager. The tab list must be filled before
 * bindTabLayout calls onBindTab. resetData then gives the same list to the adapter. The first page
 * comes from the "INDEX" extra. Between onCreate and onDestroy, PageSwitchEvent posts on EventBus
 * can also switch the page.
 */
package com.velviria.almanac.widget.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.android.material.tabs.TabLayout
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.velviria.almanac.adapter.BaseFragmentPagerAdapter
import com.velviria.almanac.base.activity.BindingBaseUI
import com.velviria.almanac.base.databinding.BaseTitleTabBinding
import com.velviria.almanac.expansion.TabBindListener
import com.velviria.almanac.expansion.bindTabLayout
import com.velviria.almanac.expansion.getStatusBarHeight
import com.velviria.almanac.expansion.onClick as setOnClick
import com.velviria.almanac.expansion.setStatusBarTranslucent
import com.velviria.almanac.widget.R
import com.velviria.almanac.widget.databinding.AlcActivityWidgetBinding
import com.velviria.almanac.widget.fragment.WallPaperFragment
import com.velviria.almanac.widget.fragment.WidgetFragment
import events.PageSwitchEvent
import app.urls.EventTracker
import de.greenrobot.event.EventBus

class WidgetActivity : BindingBaseUI<AlcActivityWidgetBinding>() {

    /**
     * Fragments are chosen by position alone; the title string passed as data plays no part in
     * which fragment is built.
     */
    private val mTabAdapter =
        object : BaseFragmentPagerAdapter<String>(this) {

            override fun onCreateFragment(data: String, position: Int): Fragment {
                return when (position) {
                    0 -> {
                        // 组件
                        WidgetFragment.newInstance()
                    }
                    else -> {
                        // 壁纸
                        WallPaperFragment.newInstance()
                    }
                }
            }
        }

    override fun initBinding(binding: AlcActivityWidgetBinding) {
    }

    private val tabs = arrayListOf<String>()
    override fun initViews() {
        tabs.add(getString(R.string.alc_widget))

        tabs.add(getString(R.string.alc_wall_paper))

        EventTracker.track(this, "V570_widgetMain_show")
        viewBinding.ivBack.setOnClick {
            onBackPressed()
        }
        viewBinding.tvMyWidget.setOnClick {
            MyWidgetsActivity.start(this, 0)
        }
        // Defaults to 0, so a launch without the extra opens the widget page.
        val position = intent.getIntExtra("INDEX", 0)
        viewBinding.viewPager.apply {
            // With swiping off, the page changes only through tab taps, the initial jump in
            // onBindTab and PageSwitchEvent.
            setUserInputEnabled(false)
            adapter = mTabAdapter
        }
        // ViewPager2 keeps its pages in an inner RecyclerView
        val mRecyclerView = viewBinding.viewPager.children.filterIsInstance<RecyclerView>().firstOrNull()
        mRecyclerView?.apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            // A cache of two lets the views of both pages stay cached instead of being rebound
            // when switching tabs.
            setItemViewCacheSize(2)
        }
        viewBinding.tabLayout.bindTabLayout(viewBinding.viewPager, true,
            tabBind = object : TabBindListener {
                override fun onBindTab(tab: TabLayout.Tab, index: Int) {
                    val itemBinding = BaseTitleTabBinding.inflate(layoutInflater)
                    itemBinding.tvTab.text = tabs[index]
                    tab.customView = itemBinding.root
                    // The jump happens while the matching tab is bound, without animation; with
                    // INDEX 1 the wallpaper page shows directly.
                    if (position == index) {
                        viewBinding.viewPager.setCurrentItem(index, false)
                    }
                }

                override fun onTabSelectChanged(tab: TabLayout.Tab, selected: Boolean) {
                    // Rebinds the custom view inflated in onBindTab, so the style changes reach
                    // the same TextView; a tab without a custom view is skipped.
                    tab.customView?.run { BaseTitleTabBinding.bind(this) }?.let {
                        it.tvTab.paint.isFakeBoldText = selected
                        it.tvTab.alpha = if (selected) 1f else 0.5f
                    }
                    if (tab.position == 0 && selected) {
                        EventTracker.track(this@WidgetActivity, "V570_widgetMain_tab_click", "01")
                    } else {
                        EventTracker.track(this@WidgetActivity, "V570_widgetMain_tab_click", "02")
                    }
                }
            })
        mTabAdapter.resetData(tabs)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setStatusBarTranslucent(true)
        with(viewBinding.titleLayout) {
            // Because the status bar was made translucent just above, the title bar is padded by
            // its height so its content is not drawn underneath.
            setPadding(paddingStart, this.context.getStatusBarHeight(), paddingEnd, paddingBottom)
        }
        // 注册订阅
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // 取消订阅
        EventBus.getDefault().unregister(this)
    }

    /**
     * Resolved by method name when EventBus delivers a PageSwitchEvent; registration lasts from
     * onCreate to onDestroy.
     */
    fun onEventMainThread(event: PageSwitchEvent) {
        viewBinding.viewPager.setCurrentItem(event.position)
    }

    companion object {
        @JvmStatic
        fun start(context: Context?, index: Int) {
            val intent = Intent(context, WidgetActivity::class.java)
            intent.putExtra("INDEX", index)
            // A non-Activity context, such as the application, needs NEW_TASK to start an
            // activity; a null context starts nothing.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            context?.startActivity(intent)
        }
    }
}
