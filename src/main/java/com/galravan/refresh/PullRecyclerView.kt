/*
 * Pull-to-refresh list: a refresh layout wraps a RecyclerView, with a centred text hint laid over
 * it. Both gestures call pullListener with the page they want. The caller loads that page and
 * reports back through loadFinish or pullError, which stop the gesture's animation. The page
 * counter moves only in loadFinish, so it counts pages that actually arrived. After each report,
 * the hint shows only when the adapter has no items and there is text to show.
 */
package com.galravan.refresh

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 下拉刷新、上拉加载更多的列表。刷新与加载更多都交给 [pullListener]，
 * 数据到后调用 [loadFinish]，出错调用 [pullError]；列表为空时显示提示文字。
 */
class PullRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val refreshLayout = SmartRefreshLayout(context)
    val swipeRecyclerView = RecyclerView(context)
    private val hintView = TextView(context)
    private var emptyHint: String? = null

    /** 已加载到的页，从 1 起 */
    private var page = 1

    /**
     * isRefresh 为 true 时重新加载第 1 页，否则加载第 page 页
     */
    var pullListener: ((isRefresh: Boolean, page: Int) -> Unit)? = null

    init {
        refreshLayout.setRefreshHeader(ClassicsHeader(context))
        refreshLayout.setRefreshFooter(ClassicsFooter(context))
        refreshLayout.setRefreshContent(swipeRecyclerView)
        refreshLayout.setOnRefreshListener { pullListener?.invoke(true, 1) }
        // Asks for the page after the last one loaded: with page 3 loaded, the listener gets
        // (false, 4). A second pull before loadFinish asks for the same page again.
        refreshLayout.setOnLoadMoreListener { pullListener?.invoke(false, page + 1) }
        addView(refreshLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        hintView.visibility = View.GONE
        addView(hintView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun isRefreshing() = refreshLayout.isRefreshing

    fun setEmptyHint(hint: String) {
        emptyHint = hint
    }

    fun bindAdapter(adapter: RecyclerView.Adapter<*>) {
        swipeRecyclerView.adapter = adapter
    }

    fun setPullEnabled(refresh: Boolean, loadMore: Boolean) {
        refreshLayout.setEnableRefresh(refresh)
        refreshLayout.setEnableLoadMore(loadMore)
    }

    /**
     * 显示刷新动画并加载第 1 页
     */
    fun startRefresh() {
        refreshLayout.autoRefreshAnimationOnly()
        pullListener?.invoke(true, 1)
    }

    /**
     * 一页加载成功；hasMore 为 false 时不再加载更多
     */
    fun loadFinish(isRefresh: Boolean, hasMore: Boolean) {
        if (isRefresh) {
            // A refresh reloads from the start, so page goes back to 1. A successful load-more
            // moves it on by one, for example from 3 to 4, matching the page that was asked for.
            page = 1
            refreshLayout.finishRefresh()
        } else {
            page++
            refreshLayout.finishLoadMore()
        }
        // With hasMore false the footer stops offering load-more, until a later call passes true.
        refreshLayout.setNoMoreData(!hasMore)
        showHint(emptyHint)
    }

    /**
     * 加载失败：列表为空时显示错误信息，没有信息时显示空提示
     */
    fun pullError(isRefresh: Boolean, error: String?, code: Int) {
        if (isRefresh) refreshLayout.finishRefresh(false) else refreshLayout.finishLoadMore(false)
        // A null error falls back to the empty hint, so an empty list still shows some text when
        // there is any.
        showHint(error ?: emptyHint)
    }

    private fun showHint(hint: String?) {
        // No adapter counts as empty, the same as zero items.
        val empty = (swipeRecyclerView.adapter?.itemCount ?: 0) == 0
        hintView.text = hint
        hintView.visibility = if (empty && !hint.isNullOrEmpty()) View.VISIBLE else View.GONE
    }
}
