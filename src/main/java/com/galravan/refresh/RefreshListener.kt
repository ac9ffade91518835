/*
 * Callback reporting whether a refresh or load finished, succeeded, and has more.
 */
package com.galravan.refresh

interface RefreshListener {
    fun loadFinish(
        isRefresh: Boolean,
        isSuccess: Boolean,
        hasMoreData: Boolean = true //默认
    )
}
