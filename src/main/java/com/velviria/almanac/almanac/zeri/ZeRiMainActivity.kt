/*
 * Shows a title bar and two tabs over a non-swipeable ViewPager2. Each tab title picks which
 * fragment its page gets. Back presses go first to the advanced fragment when it is on screen, and
 * fall back to the default handling otherwise. The collect button opens a collection screen and,
 * on an OK result, sets a flag in the view model. The starting tab is read from an intent extra
 * and applied while the tabs are bound.
 */
package com.velviria.almanac.almanac.zeri

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.velviria.almanac.adapter.BaseFragmentPagerAdapter
import com.velviria.almanac.almanac.databinding.AlcActivityZeriMainBinding
import com.velviria.almanac.almanac.zeri.fragment.ZeRiCommonFragment
import com.velviria.almanac.almanac.zeri.fragment.ZeRiHighFragment
import com.velviria.almanac.almanac.zeri.vm.ZeRiMainVm
import com.velviria.almanac.base.activity.BindingBaseUI
import com.velviria.almanac.base.databinding.BaseTitleTabBinding
import com.velviria.almanac.expansion.ToastUtils
import com.velviria.almanac.expansion.TabBindListener
import com.velviria.almanac.expansion.bindTabLayout
import com.velviria.almanac.expansion.onClick as setOnClick
import com.velviria.almanac.system.StartActivityLauncher
import app.urls.EventTracker

@Route(path = "/almanac/activity/zerimain")
class ZeRiMainActivity : BindingBaseUI<AlcActivityZeriMainBinding>() {

    private val zeRiMainVm: ZeRiMainVm by viewModels()
    private val launcher: StartActivityLauncher by lazy {
        StartActivityLauncher(this)
    }

    init {
        // Create the launcher when the activity is created so it is registered in time
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // Reading the lazy property is enough to build the launcher, so it already exists
                // when the collect button later calls launch.
                launcher
            }
        })
    }

    /**
     * These strings are both the tab labels and the keys that onCreateFragment matches, so a
     * change to one must be made in both places.
     */
    private val tabs by lazy {
        listOf(
            ("择吉日"),
            ("高级择日"),
            )
    }

    private val mTabAdapter =
        object : BaseFragmentPagerAdapter<String>(this) {
            // Only the second title maps to ZeRiHighFragment; any other string, including an
            // unknown one, gets ZeRiCommonFragment.
            override fun onCreateFragment(data: String, position: Int): Fragment {
                return when (data) {
                    ("高级择日") -> ZeRiHighFragment()
                    else -> ZeRiCommonFragment()
                }
            }
        }

    override fun initBinding(binding: AlcActivityZeriMainBinding) {
    }

    override fun onBackPressed() {
        val tab = viewBinding.tabLayout.selectedTabPosition
        val fragment = mTabAdapter.getFragment(supportFragmentManager, tab)

        // The fragment is asked to handle back only if it belongs to the selected tab and is
        // resumed; if it returns false, the activity's default back handling runs.
        if (fragment?.isResumed == true && fragment is ZeRiHighFragment) {
            // 处理fragment支持的处理返回键事件
            val handle = fragment.onBackPressed()
            if (!handle) {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ToastUtils.setStatusBarMode(this, true)
        zeRiMainVm.showDialog(this)

        viewBinding.titleLayout.apply {
            val statusBarHeight = ToastUtils.getStatusBarHeight(context)
            // Only the top padding is replaced, by the status bar height, so the title clears the
            // bar while the start, end and bottom padding keep their values.
            setPadding(paddingStart, statusBarHeight, paddingEnd, paddingBottom)
        }
        viewBinding.ivBack.setOnClick { onBackPressed() }
        viewBinding.btnCollect.setOnClick {
            val intent = Intent(it.context, ZeriCollectActivity::class.java)
            // Any result code other than RESULT_OK leaves the view model flag unchanged.
            launcher.launch(intent) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    zeRiMainVm.updateResultList.value = true
                }
            }
        }

        // The tab index defaults to 0 when the extra is absent; an index that matches no tab
        // leaves the first tab selected.
        val initPosition = intent.getIntExtra("ext_data_1", 0)
        viewBinding.viewPager.apply {
            // With swiping off, pages change only through the tabs.
            isUserInputEnabled = false
            adapter = mTabAdapter
            val size = tabs.size
            // tabs.size is never -1, so the limit is always set to the tab count, 2 here, which
            // keeps both fragments alive.
            if (size != -1) {
                offscreenPageLimit = size
            }
            // Only the first RecyclerView child is changed: overscroll glow is turned off and the
            // item cache is set to Short.MAX_VALUE, which is 32767, so pages are not recycled.
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                if (child is RecyclerView) {
                    child.apply {
                        overScrollMode = View.OVER_SCROLL_NEVER
                        setItemViewCacheSize(Short.MAX_VALUE.toInt())
                    }
                    break
                }
            }
        }

        viewBinding.tabLayout.bindTabLayout(viewBinding.viewPager, true,
            object : TabBindListener {
                override fun onBindTab(tab: TabLayout.Tab, position: Int) {
                    val tabItem = BaseTitleTabBinding.inflate(layoutInflater)
                    tabItem.tvTab.text = tabs[position]
                    tab.customView = tabItem.root

                    if (initPosition == position) {
                        // The switch happens without animation, so the view opens directly on the
                        // requested tab.
                        viewBinding.viewPager.setCurrentItem(position, false)
                    }
                }

                override fun onTabSelectChanged(tab: TabLayout.Tab, isSelected: Boolean) {
                    tab.customView?.let {
                        val tabItem = BaseTitleTabBinding.bind(it)
                        // A selected tab is bold and fully opaque; an unselected tab is not bold
                        // and is drawn at half alpha.
                        tabItem.tvTab.paint.isFakeBoldText = isSelected
                        tabItem.tvTab.alpha = if (isSelected) 1.0f else 0.5f
                    }
                }
            })

        mTabAdapter.resetData(tabs)
        EventTracker.trackEvent(this, "V543_zeri_main")
    }
}
