/*
 * Feeds a ViewPager2 with fragments built from a list of PagerItem, deciding once at construction
 * whether to use the items' own ids or the library's position-based ids. getItemId and
 * containsItem both read that choice, while createFragment and getItemCount read the same list
 * directly.
 */
package oms.mmc.fastpager.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import pager.PagerItem

class FastPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle, private val pagerList: List<PagerItem>) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    private var changeable = true

    constructor(fragmentActivity: FragmentActivity, list: List<PagerItem>) : this(
        fragmentActivity.supportFragmentManager,
        fragmentActivity.lifecycle,
        list
    )

    constructor(fragment: Fragment, list: List<PagerItem>) : this(
        fragment.childFragmentManager,
        fragment.lifecycle,
        list
    )

    init {
        // Item ids are used unless the first item reports -1
        val firstItem = pagerList.firstOrNull()
        // An empty list yields null, which is not -1L, so custom ids stay on; only the first item
        // decides for the whole list.
        changeable = !(firstItem?.itemId() == -1L)
    }

    override fun containsItem(itemId: Long): Boolean {
        return if (changeable) {
            // A linear scan, so every item's id must be unique or a removed page could still
            // match.
            pagerList.any { it.itemId() == itemId }
        } else {
            super.containsItem(itemId)
        }
    }

    override fun createFragment(position: Int): Fragment {
        // Called only when the adapter holds no fragment for this position.
        return pagerList[position].fragment()
    }

    override fun getItemCount() = pagerList.size

    override fun getItemId(position: Int): Long {
        return if (changeable) {
            pagerList[position].itemId()
        } else {
            super.getItemId(position)
        }
    }

}
