/*
 * Shows a scrolling list of almanac detail entries for one date, with a tab strip whose tabs match
 * the list positions one for one. The view model produces the tabs, the list items and the
 * title-bar image; this activity observes them and keeps the tab strip and the list in step. A tab
 * tap scrolls the list so that item sits at the top, and a finished drag selects the tab of the
 * item at the edge of the screen. The flags isTabClick, isDragging and isUpFling, shared by both
 * listeners, tell these two paths apart. The companion start() fills the "Data" and "TYPE" extras
 * that onCreate reads.
 */
package com.velviria.almanac.feature.almanac.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import almanac.model.AlmanacAnalyzeData
import com.drakeet.multitype.MultiTypeAdapter
import com.google.android.material.tabs.TabLayout
import com.velviria.almanac.base.activity.BindingBaseUI
import com.velviria.almanac.base.bean.getDefaultPageConfig
import com.velviria.almanac.base.enum_.AlmanacType
import com.velviria.almanac.expansion.ToastUtils
import com.velviria.almanac.feature.almanac.binder.AlmanacDetailsBinder
import com.velviria.almanac.feature.almanac.binder.AlmanacYiJiBinder
import com.velviria.almanac.feature.almanac.vm.AlmanacDetailsVm
import com.velviria.almanac.feature.databinding.AlmanacActivityDetailsBinding
import com.velviria.almanac.glide.loadImage
import com.velviria.almanac.util.MissionManager
import oms.mmc.bcpage.config.BCPageConfig
import oms.mmc.fast.multitype.RAdapter
import oms.mmc.repository.dto.model.AdBlockModel
import display.DensityUtil as DensityUtil2
import java.util.Calendar

/**
 * 详情页面
 *
 */
class AlmanacDetailsActivity : BindingBaseUI<AlmanacActivityDetailsBinding>() {
    /**
     * Main-thread handler shared by the debounced list callback and TabSmoothScroller, so clearing
     * it in one place cancels any pending scroll.
     */
    private val handler = Handler(Looper.getMainLooper())

    //tab选中是否来自点击
    private var isTabClick = true

    //是否滑动列表
    private var isDragging = false

    //列表是否向上滑动
    private var isUpFling = false

    //vm
    private val detailsVm by viewModels<AlmanacDetailsVm>()

    //页面广告配置
    private val pageConfig by lazy {
        getDefaultPageConfig()
    }

    /**
     * Both binders render the same AlmanacAnalyzeData class, so one-to-many registration with a
     * linker picks the binder for each item.
     */
    override fun initBinding(binding: AlmanacActivityDetailsBinding) {
        binding.vm = detailsVm

        val multiTypeAdapter: MultiTypeAdapter = RAdapter()
        multiTypeAdapter.register(AlmanacAnalyzeData::class.java)
            .to(
                AlmanacYiJiBinder(onClick = {
                    detailsVm.onIntroClick(this, AlmanacType.YiJi)
                }),
                AlmanacDetailsBinder(onClick = {
                    detailsVm.onIntroClick(this, it)
                }),
            ).withKotlinClassLinker { _, item ->
                when (item.type) {
                    AlmanacType.YiJi -> AlmanacYiJiBinder::class
                    else -> AlmanacDetailsBinder::class
                }
            }
        binding.adapter = multiTypeAdapter
    }

    private fun loadData() {
        detailsVm.loadPageData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val type = intent.getStringExtra("TYPE")
        // A missing "Data" extra falls back to the current time, as start() does for a null
        // calendar.
        val selectDate = intent.getLongExtra("Data", Calendar.getInstance().timeInMillis)
        detailsVm.init(selectDate)
        // Resolved before the tabs arrive and captured by the tabs observer below to choose which
        // tab starts out selected.
        val index = detailsVm.getSelectTabIndex(type)
        detailsVm.showAdvert(this)
        detailsVm.showDialog(this)
        val binding = viewBinding
        // Falls back to 30 cached item views when the tab list has no value yet, e.g. before the
        // view model has posted one.
        binding.rvContent.setItemViewCacheSize(detailsVm.tabs.value?.size ?: 30)
        binding.titleBar.setLeftIconClick {
            finish()
        }

        //tab选中监听
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // isTabClick false means the scroll listener selected this tab itself, so the list
                // is already in place; the flag is reset so the next real tap scrolls again.
                if (isTabClick) {
                    isDragging = false
                    startSmoothScroller.scrollToTab(viewBinding.rvContent, tab.position)
                } else {
                    isTabClick = true
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })

        //滑动监听
        binding.rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    //滚动停止
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        if (isDragging) {
                            val manager =
                                recyclerView.layoutManager as LinearLayoutManager
                            // isUpFling is true when the last scroll moved toward the end of the
                            // list (dy > 0), so the last visible item wins; otherwise the first
                            // visible one does.
                            val position =
                                if (isUpFling)
                                    manager.findLastVisibleItemPosition()
                                else manager.findFirstVisibleItemPosition()
                            // Item position is used directly as tab index; getTabAt returns null
                            // when the position has no tab, and no tab is selected then.
                            val tab = binding.tabLayout.getTabAt(position)
                            // If the tab is already selected, select() raises only
                            // onTabReselected, so the flag must stay true or the next tap would be
                            // ignored; for a new tab it is false so onTabSelected skips scrolling
                            // back.
                            isTabClick = tab == null || tab.isSelected
                            tab?.select()
                        }
                        isDragging = false
                    }
                    //手指拖动滚动
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        isDragging = true
                        isTabClick = true
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Updated on every scroll step, so only the direction of the last step counts when
                // the list goes idle.
                isUpFling = dy > 0
            }
        })
        detailsVm.tabs.observe(this) { data ->
            val safeBinding = viewBinding
            safeBinding.tabLayout.removeAllTabs()
            data.forEachIndexed { i, type ->
                val tab = safeBinding.tabLayout.newTab()
                tab.text = type.tabText
                // Passing true for the starting index selects that tab while isTabClick is true,
                // so onTabSelected scrolls the list to it.
                safeBinding.tabLayout.addTab(tab, i == index)
            }
        }

        detailsVm.itemsList.observe(this) {
            // Debounce: each new list emission cancels every pending callback on this handler,
            // including queued scrolls, and waits one second before syncing once.
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({
                // Selecting the current tab again counts as a reselect and does not scroll, so the
                // scroll to the same position is started explicitly next.
                viewBinding.tabLayout.getTabAt(viewBinding.tabLayout.selectedTabPosition)?.select()
                startSmoothScroller.scrollToTab(
                    viewBinding.rvContent,
                    viewBinding.tabLayout.selectedTabPosition
                )
            }, 1000)
        }
        detailsVm.titleRightData.observe(this) { data ->
            val ads = data?.adList
            // A null value or an empty list hides the right icon.
            if (ads.isNullOrEmpty()) {
                viewBinding.titleBar.setRightIcon(null)
            } else {
                viewBinding.titleBar.fullBinding.rightImage.visibility = View.VISIBLE
                val ad = ads[0]
                viewBinding.titleBar.fullBinding.rightImage.setPadding(0, 0, 0, 0)
                val layoutParams =
                    viewBinding.titleBar.fullBinding.rightImage.layoutParams as ViewGroup.MarginLayoutParams
                // Ad width, height and the right margin pass through DensityUtil2.dipToPx before they
                // are used as layout sizes.
                layoutParams.width = DensityUtil2.dipToPx(ad.width)
                layoutParams.height = DensityUtil2.dipToPx(ad.height)
                // data cannot be null here, because a non-empty ads list came from it.
                layoutParams.marginEnd = DensityUtil2.dipToPx(data!!.right)
                viewBinding.titleBar.fullBinding.rightImage.layoutParams = layoutParams
                viewBinding.titleBar.fullBinding.rightImage.loadImage(ad.img)
                viewBinding.titleBar.fullBinding.rightImage.imageTintList = null
                viewBinding.titleBar.setRightIconClick {
                    // The click is forwarded with the whole data object, position 0 and the first
                    // entry, the same entry that is shown.
                    pageConfig.clickListener?.onClick(data, 0, ad)
                }
            }
        }

        loadData()
        // A toast is shown only when finishMission returns false for the mission found under
        // "jrhl".
        MissionManager.instance.apply {
            if (!finishMission(findMission("jrhl"))) {
                ToastUtils.showToast(this@AlmanacDetailsActivity, "今日黃曆 已完成")
            }
        }
    }

    private val startSmoothScroller by lazy { TabSmoothScroller(this) }

    /**
     * 自定义LinearSmoothScroller
     */
    private inner class TabSmoothScroller(context: Context) :
        LinearSmoothScroller(context) {
        fun scrollToTab(recyclerView: RecyclerView, position: Int) {
            // Posting waits for the current message to finish, such as a pending layout, before
            // the scroll starts.
            handler.post {
                startSmoothScrollTo(recyclerView, this, position)
            }
        }

        /**
         * 滚动到指定position
         */
        private fun startSmoothScrollTo(
            recyclerView: RecyclerView,
            scroller: TabSmoothScroller,
            position: Int
        ) {
            // Returns without scrolling when the list has no layout manager.
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager? ?: return
            // One scroller instance is reused for every call; each call only retargets it before
            // restarting.
            scroller.targetPosition = position
            layoutManager.startSmoothScroll(scroller)
        }

        //Configure SmoothScroller in Tab in RecyclerView always the top
        override fun getVerticalSnapPreference(): Int {
            // Stops the scroll with the target item's top edge at the top of the list, not just
            // anywhere on screen.
            return SNAP_TO_START
        }
    }

    companion object {
        /**
         * 跳转AlmanacDetailsActivity
         */
        fun start(context: Context, calendar: Calendar?, type: String?) {
            val intent = Intent(context, AlmanacDetailsActivity::class.java)
            // Starting an activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            val date = calendar ?: Calendar.getInstance()
            intent.putExtra(
                "Data",
                date.timeInMillis
            )
            intent.putExtra("TYPE", type)
            context.startActivity(intent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the delayed sync and any queued scroll so none of them run after the activity is
        // gone.
        handler.removeCallbacksAndMessages(null)
    }
}
