/*
 * Expands the given app bar fully; onPause does nothing more than call resetScroll.
 */
package appbar

import com.google.android.material.appbar.AppBarLayout

/**
 * Puts a screen's collapsing app bar back to its start when the screen is left, so that it shows
 * whole, with no scroll left half done, when the screen comes back.
 */
object AppBarHelper {

    fun resetScroll(appBarLayout: AppBarLayout) {
        // false expands without animation, so the change is finished at once instead of playing
        // while the screen is away.
        appBarLayout.setExpanded(true, false)
    }

    fun onPause(appBarLayout: AppBarLayout) {
        resetScroll(appBarLayout)
    }
}
