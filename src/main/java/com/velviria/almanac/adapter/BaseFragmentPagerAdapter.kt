/*
 * Keeps a list of tab data and builds one page per entry through the subclass's onCreateFragment;
 * resetData swaps the list and tells ViewPager2 to rebuild.
 */
package com.velviria.almanac.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * ViewPager2 的页面适配器：每个 tab 的数据对应一页，页面由 onCreateFragment 按数据生成
 */
abstract class BaseFragmentPagerAdapter<T>(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    constructor(activity: FragmentActivity) : this(activity.supportFragmentManager, activity.lifecycle)

    constructor(fragment: Fragment) : this(fragment.childFragmentManager, fragment.lifecycle)

    private val tabs = ArrayList<T>()

    abstract fun onCreateFragment(data: T, position: Int): Fragment

    /** 换成新的一组 tab，null 时清空 */
    fun resetData(list: List<T>?) {
        tabs.clear()
        list?.let { tabs.addAll(it) }
        // Needed after any change to tabs, since ViewPager2 rereads getItemCount and
        // createFragment only when notified.
        notifyDataSetChanged()
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the current tabs.
     */
    fun getTab(position: Int): T = tabs[position]

    /** 已创建的页面；ViewPager2 以 "f" 加 itemId 作为页面的 tag */
    fun getFragment(fragmentManager: FragmentManager, position: Int): Fragment? =
        fragmentManager.findFragmentByTag("f${getItemId(position)}")

    override fun getItemCount(): Int = tabs.size

    /**
     * ViewPager2 calls this when it needs a page, so the tab data is read at that moment.
     */
    override fun createFragment(position: Int): Fragment = onCreateFragment(tabs[position], position)
}
