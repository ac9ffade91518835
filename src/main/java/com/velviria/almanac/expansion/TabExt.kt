/*
 * Links a TabLayout to a ViewPager2 or a legacy ViewPager. bindViewPager builds a fragment pager
 * adapter owned by the enclosing fragment or activity, sets it on the pager, and then calls
 * bindTabLayout. bindTabLayout attaches a TabLayoutMediator and forwards select and unselect
 * events to the listener. The adapter must be set before bindTabLayout, because
 * TabLayoutMediator.attach throws when the pager has no adapter. Tab data is filled in afterwards
 * through the returned adapter.
 */
package com.velviria.almanac.expansion

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.findFragment
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.velviria.almanac.adapter.BaseFragmentPagerAdapter

/**
 * TabLayout 与 ViewPager2 联动时每个 tab 的外观
 */
interface TabBindListener {
    /** tab 生成时设置文字或自定义视图 */
    fun onBindTab(tab: TabLayout.Tab, position: Int)

    /** tab 选中（true）或取消选中（false） */
    fun onTabSelectChanged(tab: TabLayout.Tab, selected: Boolean) {}
}

/**
 * 在 TabBindListener 之上再给出每个 tab 数据对应的页面
 */
interface TabConfigCallback<T> : TabBindListener {
    /**
     * The adapter calls this for each position, passing that position's tab data.
     */
    fun createFragment(tabData: T, position: Int): Fragment

    /**
     * This default is empty, so unless callers override it the tabs get no text or view.
     */
    override fun onBindTab(tab: TabLayout.Tab, position: Int) {}
}

/**
 * 把 tab 与已设好 adapter 的 ViewPager2 联动，adapter 数据变化时 tab 随之重建
 *
 * @param smoothScroll 点击 tab 时是否平滑滚动到对应页
 */
fun TabLayout.bindTabLayout(viewPager: ViewPager2, smoothScroll: Boolean = true, tabBind: TabBindListener) {
    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) = tabBind.onTabSelectChanged(tab, true)
        override fun onTabUnselected(tab: TabLayout.Tab) = tabBind.onTabSelectChanged(tab, false)
        // Reselecting the current tab reports nothing.
        override fun onTabReselected(tab: TabLayout.Tab) {}
    })
    // autoRefresh is true, so the mediator rebuilds the tabs whenever the adapter notifies a data
    // change. smoothScroll applies when a tab is clicked.
    TabLayoutMediator(this, viewPager, true, smoothScroll) { tab, position ->
        tabBind.onBindTab(tab, position)
    }.attach()
}

/**
 * 为 ViewPager2 建页面适配器并与 tab 联动，调用方用返回的适配器 resetData 填入 tab 数据
 *
 * @param offscreenPageLimit 大于 0 时为两侧保留的页数
 * @param stableId 页面的稳定 id（默认按位置），数据换顺序时据此保留已建的页面
 */
fun <T> TabLayout.bindViewPager(
    viewPager: ViewPager2,
    smoothScroll: Boolean = true,
    offscreenPageLimit: Int = 0,
    stableId: ((T, Int) -> Long)? = null,
    callback: TabConfigCallback<T>
): BaseFragmentPagerAdapter<T> {
    // findFragment throws IllegalStateException when the pager is not inside a fragment. That case
    // falls back to the activity.
    val fragment = try {
        viewPager.findFragment<Fragment>()
    } catch (e: IllegalStateException) {
        null
    }
    // The pager must sit in a FragmentActivity; otherwise this cast throws.
    val activity = viewPager.findActivity() as FragmentActivity
    // The child fragment manager and the fragment's lifecycle tie the pages to the enclosing
    // fragment when there is one.
    val adapter = object : BaseFragmentPagerAdapter<T>(
        fragment?.childFragmentManager ?: activity.supportFragmentManager,
        fragment?.lifecycle ?: activity.lifecycle
    ) {
        override fun onCreateFragment(data: T, position: Int): Fragment = callback.createFragment(data, position)

        // The id comes from stableId applied to getTab(position) and the position. When stableId
        // is null, the position itself is the id.
        override fun getItemId(position: Int): Long = stableId?.invoke(getTab(position), position) ?: position.toLong()

        // containsItem must agree with getItemId so ViewPager2 keeps only the fragments whose ids
        // still exist. For example, ids [10, 20] swapped to [20, 10] still contain 10, so that
        // page is kept. The check scans every position.
        override fun containsItem(itemId: Long): Boolean = (0 until itemCount).any { getItemId(it) == itemId }
    }
    // Zero or a negative value leaves the pager's own default.
    if (offscreenPageLimit > 0) viewPager.offscreenPageLimit = offscreenPageLimit
    viewPager.adapter = adapter
    bindTabLayout(viewPager, smoothScroll, callback)
    return adapter
}

/**
 * tab 选中（true）或取消选中（false）时回调
 *
 * @param fragments 与各 tab 对应的页面，由调用方交给 ViewPager 的 adapter
 */
@Suppress("UNUSED_PARAMETER")
fun TabLayout.bindTabs(fragments: List<Fragment>, onSelectChanged: (TabLayout.Tab, Boolean) -> Unit) {
    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) = onSelectChanged(tab, true)
        override fun onTabUnselected(tab: TabLayout.Tab) = onSelectChanged(tab, false)
        override fun onTabReselected(tab: TabLayout.Tab) {}
    })
}

/**
 * 旧版 ViewPager 与 TabLayout 联动：选中 tab 翻到对应页，翻页时选中对应 tab
 */
fun TabLayout.setupTabs(
    viewPager: ViewPager,
    fragments: List<Fragment>,
    smoothScroll: Boolean,
    onSelectChanged: (TabLayout.Tab, Boolean) -> Unit
) {
    viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(this))
    // Selecting a tab turns the pager to that page, and the page change listener above selects the
    // tab again when the user swipes.
    bindTabs(fragments) { tab, selected ->
        if (selected) viewPager.setCurrentItem(tab.position, smoothScroll)
        onSelectChanged(tab, selected)
    }
}
