/*
 * Reports an action on the item at position, with an optional layout.
 */
package pi

import com.scwang.smart.refresh.layout.api.RefreshLayout

interface ItemCallback {
    fun onItemAction(refreshLayout: RefreshLayout?, position: Int)
}
