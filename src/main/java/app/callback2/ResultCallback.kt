/*
 * Receives a finished list of PagerItem values in one call.
 */
package app.callback2

import pager.PagerItem

/**
 * 列表结果回调
 */
interface ResultCallback {
    fun onResult(list: List<PagerItem>)
}
