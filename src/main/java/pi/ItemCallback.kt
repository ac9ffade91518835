package pi

import ke.RefreshLayout2

/**
 * Callback for an item action; the refresh layout may be null.
 */
interface ItemCallback {
    fun onItemAction(refreshLayout: RefreshLayout2?, position: Int)
}
