/*
 * Like the lazy pager adapter, but pages that leave the window are destroyed with their state
 * saved, so only nearby fragments stay in memory.
 */
package oms.mmc.fastpager.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

open class FragmentLazyStatePageAdapter(
    fragmentManager: FragmentManager,
    protected val fragments: List<Fragment>,
    protected val titles: List<String>
) : FragmentStatePagerAdapter(
    fragmentManager,
    BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) {
    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        // Returns the prebuilt instance each time, never a new one.
        return fragments[position]
    }

    override fun getPageTitle(position: Int): String {
        return titles[position]
    }

}
