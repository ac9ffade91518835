/*
 * ViewPager adapter over a fixed fragment list that uses each fragment's view as its page key.
 * instantiateItem adds the fragment to the manager if needed, runs that transaction at once and
 * attaches the view to the pager. destroyItem does nothing, so views stay in the container once
 * added. The finishUpdate callback receives the pager's current item once, after the first update.
 */
package com.velviria.almanac.adapter

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

class SupportFragmentAdapter(
    private val fmManager: FragmentManager,
    private val fms: List<Fragment>,
    private val finishUpdate: (Int) -> Unit = {}
) : PagerAdapter() {

    private var isFirst = true

    override fun getCount() = fms.size

    override fun finishUpdate(container: ViewGroup) {
        super.finishUpdate(container)
        if (isFirst) {
            // Report the initially shown page once, on the next main loop pass
            Handler(Looper.getMainLooper()).post {
                (container as? ViewPager)?.let {
                    finishUpdate.invoke(it.currentItem)
                }
            }
            // Cleared right away rather than inside the post, so later updates never schedule
            // another report.
            isFirst = false
        }
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = fms[position]
        if (!fragment.isAdded) {
            fmManager.beginTransaction().add(
                fragment, fragment::class.java.simpleName
            ).commitAllowingStateLoss()
            // Runs the add synchronously, so requireView below finds a created view instead of
            // throwing.
            fmManager.executePendingTransactions()
        }
        // A view that already has a parent is not added again, because addView throws for such a
        // child.
        if (fragment.requireView().parent == null) {
            container.addView(fragment.view)
        }
        return fragment.requireView()
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
    }
}
