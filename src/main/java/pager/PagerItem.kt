/*
 * Contract for one page: itemId gives its key and fragment supplies the Fragment it shows.
 */
package pager

import androidx.fragment.app.Fragment

/**
 * One page of a FastPagerAdapter: the fragment it shows and its id (-1 lets the adapter use positions).
 */
interface PagerItem {
    fun itemId(): Long

    fun fragment(): Fragment
}
