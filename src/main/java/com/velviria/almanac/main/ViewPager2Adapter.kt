/*
 * Feeds prebuilt fragments to a ViewPager2. setFragmentList appends to the existing list, ignores
 * null and then refreshes the pager, and createFragment returns the stored instance for each
 * position instead of creating a new one.
 */
package com.velviria.almanac.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPager2Adapter(fragmentActivity: FragmentActivity)
    : FragmentStateAdapter(fragmentActivity) {

    private var list = mutableListOf<Fragment>()

    override fun getItemCount(): Int {
        return list.size
    }

    fun setFragmentList(list: List<Fragment>?) {
        list?.let {
            this.list.addAll(it)
            notifyDataSetChanged()
        }
    }

    override fun createFragment(position: Int): Fragment {
        return list[position]
    }
}
