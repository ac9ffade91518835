/*
 * ViewPager2 adapter that serves pages from the fms list by position, and reports zero pages while
 * fms is null.
 */
package com.velviria.almanac.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentPagerAdapter(
    activity: FragmentActivity,
    var fms: List<Fragment>? = null
) : FragmentStateAdapter(activity) {

    override fun createFragment(position: Int): Fragment {
        // ViewPager2 asks only for positions below getItemCount, which is 0 when fms is null, so
        // the non-null assertion holds.
        return fms!![position]
    }

    override fun getItemCount(): Int {
        return fms?.size ?: 0
    }
}
