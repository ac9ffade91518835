/*
 * Serves a fixed list of fragments with matching titles to a classic ViewPager, where only the
 * current page is resumed and the rest stay started.
 */
package oms.mmc.fastpager.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

open class FragmentLazyPagerAdapter(
    fragmentManager: FragmentManager,
    protected val fragments: List<Fragment>,
    protected val titles: List<String>
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getPageTitle(position: Int): String {
        // Titles are indexed like fragments, so a shorter titles list throws here.
        return titles[position]
    }


}
