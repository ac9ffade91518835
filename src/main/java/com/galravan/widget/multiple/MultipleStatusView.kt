/*
 * Container that lays one status view (loading, empty, error or no network) over its own children,
 * or shows the children alone. Each status comes from a swappable StatusViewProvider. showStatus
 * adds the provider's view, hides every other child and records the status. showContent removes
 * that view and makes all children visible again. The retry listener is kept here and handed to
 * each provider when its view is shown, so providers set later still receive it.
 */
package com.galravan.widget.multiple

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import statusview.api.StatusViewProvider
import statusview.impl.EmptyStatusAdapter
import statusview.impl.ErrorStatusAdapter
import statusview.impl.LoadingStatusAdapter
import statusview.impl.NetworkErrorStatusAdapter

/**
 * 在内容与加载中、空数据、出错、无网络几种状态视图之间切换的容器。
 * 布局里的子视图是内容；状态视图由各 [StatusViewProvider] 创建，显示时盖住内容。
 */
class MultipleStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var loadingStatus: StatusViewProvider = LoadingStatusAdapter()
    private var emptyStatus: StatusViewProvider = EmptyStatusAdapter()
    private var errorStatus: StatusViewProvider = ErrorStatusAdapter()
    private var noNetworkStatus: StatusViewProvider = NetworkErrorStatusAdapter()

    private var retryListener: OnClickListener? = null

    /** 正在显示的状态视图，显示内容时为 null */
    private var statusView: View? = null

    /**
     * Holds one of the companion constants; it changes only through showContent and the show
     * methods.
     */
    var viewStatus = STATUS_CONTENT
        private set

    fun setLoadingStatus(provider: StatusViewProvider) {
        loadingStatus = provider
    }

    fun setEmptyStatus(provider: StatusViewProvider) {
        emptyStatus = provider
    }

    fun setErrorStatus(provider: StatusViewProvider) {
        errorStatus = provider
    }

    /**
     * 出错、无网络与空数据视图上的重试按钮
     */
    fun setOnRetryClickListener(listener: OnClickListener?) {
        retryListener = listener
        // The loading provider is left out here, but showStatus still hands it the listener when
        // loading is shown.
        listOf(emptyStatus, errorStatus, noNetworkStatus).forEach { it.setRetryListener(listener) }
    }

    fun isLoading(): Boolean = viewStatus == STATUS_LOADING

    fun showContent() {
        viewStatus = STATUS_CONTENT
        statusView?.let { removeView(it) }
        statusView = null
        // Every remaining child becomes visible, including any the caller had hidden itself.
        for (i in 0 until childCount) getChildAt(i).visibility = View.VISIBLE
    }

    @JvmOverloads
    fun showLoading(message: String? = null) = showStatus(STATUS_LOADING, loadingStatus, message)

    @JvmOverloads
    fun showEmpty(message: String? = null) = showStatus(STATUS_EMPTY, emptyStatus, message)

    @JvmOverloads
    fun showError(message: String? = null) = showStatus(STATUS_ERROR, errorStatus, message)

    @JvmOverloads
    fun showNoNetwork(message: String? = null) = showStatus(STATUS_NO_NETWORK, noNetworkStatus, message)

    private fun showStatus(status: Int, provider: StatusViewProvider, message: String?) {
        viewStatus = status
        val view = provider.createView(context, this)
        // A provider may hand back the same view each time; if that view is already shown it
        // stays. Otherwise the old status view goes, and the new one is taken from any parent
        // first, since addView throws for a view that already has one.
        if (statusView !== view) {
            statusView?.let { removeView(it) }
            (view.parent as? android.view.ViewGroup)?.removeView(view)
            addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            statusView = view
        }
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Matched by identity, so the content children and any leftover views are all set to
            // GONE.
            child.visibility = if (child === view) View.VISIBLE else View.GONE
        }
        provider.setRetryListener(retryListener)
        // A null message leaves the provider's current text as it was.
        if (message != null) provider.showMessage(message)
    }

    companion object {
        const val STATUS_CONTENT = 0
        const val STATUS_LOADING = 1
        const val STATUS_EMPTY = 2
        const val STATUS_ERROR = 3
        const val STATUS_NO_NETWORK = 4
    }
}
