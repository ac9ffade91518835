/*
 * Builds the almanac home screen: a toolbar whose tab strip drives a swipe-disabled ViewPager2,
 * over a sliding layout that reveals a daily fragment at index 2 and the main content at index 1.
 * Activity-scoped view models are the shared state: tabs and news-mode flags come from
 * HuangLiMainModel, and the selected date and child tab from MainActivityVm. initViews registers
 * every observer and then asks for tabs, so each emission reaches a listener that is already in
 * place. Key presses and EventBus messages reuse the same binding and check first that the view
 * still exists.
 */
package com.velviria.almanac.almanac

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ScrollingView
import androidx.core.view.updatePaddingRelative
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.velviria.almanac.almanac.databinding.AlmanacFragmentHomeHuangliBinding
import com.velviria.almanac.almanac.fragment.AlmanacCompareFragment
import com.velviria.almanac.almanac.mvvm.HuangLiMainModel
import com.velviria.almanac.almanac.view.SlidingBehindLayout
import com.velviria.almanac.base.api.KeyDownListener
import com.velviria.almanac.base.bean.HuangLiTab
import com.velviria.almanac.base.bean.getDefaultPageConfig
import com.velviria.almanac.base.databinding.BaseTitleTabBinding
import com.velviria.almanac.expansion.TabConfigCallback
import com.velviria.almanac.expansion.bindViewPager
import com.velviria.almanac.expansion.getFragmentTag
import com.velviria.almanac.expansion.getStatusBarHeight
import com.velviria.almanac.expansion.onClick as setOnSingleClick
import com.velviria.almanac.fragment.BaseBindingFragment
import com.velviria.almanac.glide.loadImage
import com.velviria.almanac.main.vm.MainActivityVm
import com.velviria.almanac.util.res.AlmanacPreferences
import com.velviria.almanac.util.res.ResourceUtils
import oms.mmc.bcpage.config.BCPageConfig
import almanac.module.BottomBarHost
import com.velviria.almanac.util.MmkvStore as CalendarPreferences
import display.DensityUtil as DensityUtil2
import splash.SplashClassProvider
import app.urls.EventTracker
import app.calendar.CalendarUtils
import de.greenrobot.event.EventBus
import event.MessageEvent
import services.AppServices
import i3.RouteChecker
import daily.DailyFragmentHelper
import java.util.ArrayList
import java.util.Calendar

/**
 * Implementing KeyDownListener lets the host forward key presses to onKeyDown, which returns true
 * when the press was used.
 */
class NewHuangLiFragment : BaseBindingFragment<AlmanacFragmentHomeHuangliBinding>(), KeyDownListener {

    companion object {
        /**
         * Values go into the arguments bundle, which the framework keeps across fragment
         * recreation.
         */
        @JvmStatic
        fun newInstance(ext_data: Long, ext_data_3: Int, ext_data_4: Int): NewHuangLiFragment {
            val fragment = NewHuangLiFragment()
            val args = Bundle()
            args.putLong("ext_data", ext_data)
            args.putInt("ext_data_3", ext_data_3)
            args.putInt("ext_data_4", ext_data_4)
            fragment.arguments = args
            return fragment
        }
    }


    /**
     * Stays null unless the daily route exists; it receives forwarded activity results and the
     * hide notification.
     */
    private var dailyFragment: Fragment? = null

    /**
     * Both view models are scoped to the activity, so sibling fragments observing them see the
     * same values.
     */
    private val huangLiMainVm: HuangLiMainModel by activityViewModels()
    private val mainActivityVm: MainActivityVm by activityViewModels()

    /**
     * Its click listener handles taps on the left news icon.
     */
    internal val pageConfig: BCPageConfig by lazy { getDefaultPageConfig() }

    /**
     * Replaced in initViews by the stored preference value.
     */
    var yunshiType: String = "ZIWEI"

    private val tabFms = ArrayList<Fragment>()

    /**
     * Lazy, so createFragment hands back one and the same instance each time the HuangLi tab asks
     * for a page.
     */
    private val tabHuangLiFm: TabHuangLiFm
            by lazy { TabHuangLiFm() }


    /**
     * 检查view是否可以滑动
     * @return Boolean
     */
    private fun childCanScrollVertically(view: View?, direction: Int): Boolean {
        // Searches depth-first and stops at the first ScrollingView or AppBarLayout it meets;
        // direction follows View.canScrollVertically, negative for up and positive for down.
        if (view == null) return false
        when {
            view !is ViewGroup -> return false
            /** 1. 判断是否有子view  */
            view.childCount == 0 -> return false
            /** 2. 遍历可滑动内容的view  */
            else -> {
                for (i in 0 until view.childCount) {
                    val child = view.getChildAt(i)
                    when (child) {
                        /** 3．判断是否是可滚动的view，这里只判断以下3种  */
                        is ScrollingView -> {
                            // The first ScrollingView decides the answer even when it returns
                            // false, so its later siblings are never checked.
                            return child.canScrollVertically(direction)
                        }

                        is AppBarLayout -> {
                            // Assumes the parent is a CoordinatorLayout, or the cast throws; the
                            // bar counts as scrollable unless a behavior exists with offset 0, and
                            // a null behavior gives true.
                            val behavior = (child.layoutParams as CoordinatorLayout.LayoutParams).behavior as AppBarLayout.Behavior?
                            return !(behavior != null && behavior.topAndBottomOffset == 0)
                        }

                        is ViewGroup -> if (childCanScrollVertically(child, direction)) {
                            return true
                        }
                    }
                }
                // No child was scrollable.
                return false
            }
        }
    }

    private fun initSlideLayout() {
        // Only activities that are BottomBarHost react; the as? cast turns a null activity into a
        // no-op.
        viewBinding.slideLayout.setChangeListener(object : SlidingBehindLayout.SlideChangeListener {
            override fun onBehindAlphaChange(percent: Float) {
                // The bottom bar fades opposite to the behind layer, e.g. percent 0.25 gives alpha
                // 0.75.
                if (activity == null || activity is BottomBarHost) {
                    (activity as? BottomBarHost)?.onBottomBarAlphaChange(1 - percent)
                }
            }

            override fun onStatueChanged(state: SlidingBehindLayout.SlideState) {
            }
        })
        // True only while on index 1 and the news title bar is shown, the pager is past page 0, or
        // the current page can still scroll; isNewsTitleBar.value!! throws if that LiveData has no
        // value yet.
        viewBinding.slideLayout.setScrollCheckHandler { view, direction ->
            viewBinding.slideLayout.currentIndex == 1 && (
                    huangLiMainVm.isNewsTitleBar.value!! ||
                            viewBinding.viewPager.currentItem != 0 || // 只有第一项允许 联动viewpage2和侧滑布局的滑动
                            viewPagerCanScrollVertically(direction)) // 如果viewPager已经滑到底部了就不拦截了,这个用于可以滑动到最后一项的判断
        }
    }

    /**
     * 判断ViewPager2是否可滑动 true 可滑动  false 不可滑动
     * @param direction Int
     * @return Boolean
     */
    private fun viewPagerCanScrollVertically(direction: Int): Boolean {
        // ViewPager2 holds its pages in an internal RecyclerView child, so the first RecyclerView
        // found is taken as that list.
        val viewPager = viewBinding.viewPager
        var rv: RecyclerView? = null
        for (i in 0 until viewPager.childCount) {
            val view = viewPager.getChildAt(i)
            if (view is RecyclerView) {
                rv = view
                break
            }
        }
        return when {
            rv == null -> false
            (rv?.adapter?.itemCount ?: 0) == 0 -> false
            else -> childCanScrollVertically(rv?.layoutManager?.findViewByPosition(viewPager.currentItem), direction)
        }
    }

    override fun initViews() {
        // A stored true for the guide flag makes the activity view model post its alert dialog.
        if (CalendarPreferences.getBoolean("huangli_mode_guide", false)) {
            mainActivityVm.postShowAlertDialog()
        }
        yunshiType = AlmanacPreferences.getString(context, "key_yunshi_type")

        // Posting defers the guide until after initViews returns and the tab layout has been
        // queued for layout.
        viewBinding.toolbar.tabLayout.post {
            AppServices.getInstance().getMainService().showHuangLiGuide(this)
        }

        // Without the route no daily fragment is added, yet showDailyFragment can still switch the
        // slide layout.
        if (RouteChecker.hasRoute("/daily/service/main")) {
            dailyFragment = DailyFragmentHelper.createDailyFragment()
            childFragmentManager.beginTransaction().apply {
                // commitAllowingStateLoss commits even after state is saved, accepting that this
                // transaction may be lost.
                replace(R.id.almanac_main_daily_fl, dailyFragment!!, getFragmentTag(dailyFragment))
                commitAllowingStateLoss()
            }
        }

        viewBinding.apply {
            toolbar.getRoot().apply {
                // Top padding equal to the status bar height keeps toolbar content below the
                // status bar.
                updatePaddingRelative(top = getStatusBarHeight(context))
            }

            huangLiMainVm.titleLeftIcon.observe(this@NewHuangLiFragment) { adBlock ->
                val m = adBlock.adList?.takeIf { it.isNotEmpty() }?.let { it[0] } ?: return@observe
                toolbar.ivNews.apply {
                    layoutParams = layoutParams.apply {
                        width = DensityUtil2.dp2px(m.width)
                        height = DensityUtil2.dp2px(m.height)
                    }
                    // A null or empty image hides the icon, although loadImage still runs with an
                    // empty string.
                    visibility = if (m.img.isNullOrEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                    toolbar.ivNews.loadImage(m.img ?: "")
                    toolbar.ivNews.setOnSingleClick {
                        // The click passes the whole block, index 0 and the chosen item to the
                        // page config listener.
                        pageConfig.clickListener?.onClick(adBlock, 0, m)
                        EventTracker.onEvent(this@NewHuangLiFragment.context, "V543_huangli_leftbtn")
                    }
                }
            }

            toolbar.ivAdvert.visibility = View.VISIBLE
            // The right button is fixed at 74 by 24 dp.
            toolbar.ivAdvert.layoutParams = toolbar.ivAdvert.layoutParams.apply {
                width = DensityUtil2.dp2px(74)
                height = DensityUtil2.dp2px(24)
            }
            toolbar.ivAdvert.setImageResource(R.drawable.huangli_bazi)
            toolbar.ivAdvert.setOnSingleClick {
                SplashClassProvider.navigate(activity, "/bazi/main")
                EventTracker.onEvent(context, "V543_huangli_rightbtn")
            }
            toolbar.ivToday.setOnSingleClick {
                EventTracker.onEvent(context, "V543_huangli_today")
                // Resetting the date to now makes the dateObserver observer hide this button.
                mainActivityVm.dateObserver.value = Calendar.getInstance()
            }

            toolbar.tvBackHuangLi.setOnSingleClick {
                huangLiMainVm.isNewsClickAction.value = false
            }

            mainActivityVm.dateObserver.observe(this@NewHuangLiFragment) { date ->
                toolbar.ivToday.visibility = if (CalendarUtils.isSameDay(date, Calendar.getInstance())) View.GONE else View.VISIBLE
            }
            // Swiping is off, so pages change only through tab selection or code.
            viewPager.isUserInputEnabled = false
            val tabAdapter = toolbar.tabLayout.bindViewPager(viewPager, false,
                0,
                { item, position -> item.type?.hashCode()?.toLong() ?: position.toLong() },
                object : TabConfigCallback<HuangLiTab> {
                    override fun createFragment(
                        tabData: HuangLiTab,
                        position: Int,
                    ): Fragment {
                        // HuangLi maps to the shared instance and ShengXiao to the service's
                        // fragment; any other type, or a null result, falls back to
                        // AlmanacCompareFragment.
                        return when {
                            tabData.type == HuangLiTab.HuangLi.type -> tabHuangLiFm
                            tabData.type == HuangLiTab.ShengXiao.type -> AppServices.getInstance().getShengXiaoService().createShengXiaoFragment()
                            else -> null
                        } ?: AlmanacCompareFragment()
                    }

                    override fun onBindTab(tab: TabLayout.Tab, position: Int) {
                        // Assumes tabs already holds a value, which holds while binding runs from
                        // the tabs observer.
                        val currentTab = huangLiMainVm.tabs.value!![position]
                        tab.customView = BaseTitleTabBinding.inflate(layoutInflater).apply {
                            tvTab.text = currentTab.tab.orEmpty()
                        }.root
                        // The tab whose type equals selectChildTab is selected as soon as it is
                        // bound.
                        if (currentTab.type == mainActivityVm.selectChildTab.value) {
                            tab.select()
                        }
                    }

                    override fun onTabSelectChanged(tab: TabLayout.Tab, selected: Boolean) {
                        // A tab with no custom view is skipped.
                        BaseTitleTabBinding.bind(tab.customView ?: return).apply {
                            root.isSelected = selected
                            tvTab.paint.isFakeBoldText = selected

                            if (selected)
                                // runCatching catches a missing tab list or a bad index and only
                                // prints the stack trace.
                                runCatching {
                                    val currentTab = huangLiMainVm.tabs.value!![tab.position]
                                    if (currentTab.type == HuangLiTab.HuangLi.type) {
                                        toolbar.apply {
                                            ivAdvert.visibility = View.VISIBLE
                                            yunshiChangeIv.visibility = View.GONE
                                            ivToday.visibility = if (CalendarUtils.isSameDay(mainActivityVm.dateObserver.value, Calendar.getInstance())) View.GONE else View.VISIBLE
                                        }
                                        EventTracker.onEvent(context, "V543_huangli_tab_huangli_huangli")
                                    } else if (currentTab.type == HuangLiTab.ShengXiao.type) {
                                        toolbar.apply {
                                            ivAdvert.visibility = View.GONE
                                            yunshiChangeIv.visibility = View.GONE
                                            ivToday.visibility = View.GONE
                                        }
                                    }
                                    // Both branches return the background to red, undoing news
                                    // mode's white.
                                    toolbar.root.setBackgroundColor(ResourceUtils.getColor2(R.color.alc_base_red))
                                }.onFailure { it.printStackTrace() }
                        }
                    }

                })
            huangLiMainVm.tabs.observe(this@NewHuangLiFragment) {
                // Each emission replaces the adapter data as a whole.
                tabAdapter.resetData(it)
            }

            mainActivityVm.selectChildTab.observe(this@NewHuangLiFragment) { type ->
                toolbar.tabLayout.getTabAt(huangLiMainVm.tabs.value?.indexOfFirst { type == it.type } ?: -1)?.select()
            }
            initSlideLayout()

            huangLiMainVm.isNewsTitleBar.observe(this@NewHuangLiFragment) { isNews ->
                toolbar.titleAlmanacLayout.visibility = if (isNews) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                toolbar.titleNewsLayout.visibility = if (isNews) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                toolbar.root.setBackgroundColor(
                    if (isNews)
                        Color.WHITE
                    else
                        ContextCompat.getColor(requireContext(), R.color.alc_base_red)
                )
                AppServices.getInstance().getMainService().setBottomBarHidden(activity, isNews)
            }
            // Only a true value opens the daily page; false does nothing.
            huangLiMainVm.toTodayDaily.observe(this@NewHuangLiFragment) {
                if (it) {
                    toTodayDaily()
                }
            }

            // Called last so the tabs observer registered above receives the result.
            huangLiMainVm.updateTabs(null)
        }
    }

    private fun toTodayDaily() {
        showDailyFragment(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results reach the daily fragment only when it was created.
        dailyFragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lasts from onCreate to onDestroy, so events can arrive while no view
        // exists.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * EventBus uses the onEventMainThread name to deliver this event on the main thread.
     */
    fun onEventMainThread(event: MessageEvent) {
        if ("key_almanac_fragment" == event.key) {
            // Binding is unavailable without a view, so the event is dropped.
            if (view == null) return
            viewBinding.viewPager.currentItem = 0
        }
    }

    /**
     * Back handling steps through news mode, then the second tab, then the daily page, stopping at
     * the first that applies.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (view == null) return false
        if (viewBinding.toolbar.titleNewsLayout.visibility == View.VISIBLE) {
            huangLiMainVm.isNewsClickAction.value = false
            return true
        }
        // Position 1 returns to the first tab; the press is used only if tab 0 exists.
        if (viewBinding.toolbar.tabLayout.selectedTabPosition == 1) {
            viewBinding.toolbar.tabLayout.getTabAt(0)?.let {
                it.select()
                return true
            }
        }
        if (viewBinding.slideLayout.currentIndex == 2) {
            showDailyFragment(false)
            return true
        }
        return false
    }

    /**
     * Index 2 shows the daily page; hiding notifies the helper before switching back to index 1.
     */
    fun showDailyFragment(isShow: Boolean) {
        if (isShow) {
            viewBinding.slideLayout.switchToIndex(2)
        } else {
            DailyFragmentHelper.onDailyFragmentHidden(dailyFragment)
            viewBinding.slideLayout.switchToIndex(1)
        }
    }
}
