package app.callback2

import app.fastpager.model.PagerItem

/**
 * 列表结果回调
 */
interface ResultCallback {
    /**
     * Delivers the resulting pager items to the caller as one list.
     */
    fun onResult(list: List<PagerItem>)
}
