/*
 * Tracks the next page to load and ends the refresh or load-more animation. Page starts at 1.
 */
package almanac.festival

import com.scwang.smart.refresh.layout.SmartRefreshLayout

class RefreshController(private val refreshLayout: SmartRefreshLayout) {
    var page = 1
        private set

    fun finishLoading(isRefresh: Boolean) {
        if (isRefresh) {
            refreshLayout.finishRefresh(false)
        } else {
            refreshLayout.finishLoadMore(false)
        }
    }

    fun finishPaging(isRefresh: Boolean, hasMore: Boolean) {
        if (isRefresh) {
            refreshLayout.finishRefresh(true)
            // A successful refresh has loaded page 1, so the next load asks for page 2.
            page = 2
        } else {
            // Zero delay, success, and no-more-data when hasMore is false.
            refreshLayout.finishLoadMore(0, true, !hasMore)
            page++
        }
    }
}
