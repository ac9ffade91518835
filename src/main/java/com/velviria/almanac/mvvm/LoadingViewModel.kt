/*
 * Keeps two LiveData streams for screens that load data. pullState carries the pull-to-refresh
 * status as a ViewState. The helpers change that ViewState in place and assign it back, which
 * notifies observers. dialogState says whether a loading dialog is shown. pullSuccess also moves
 * currentPage forward, so getLoadPage can work out the next request. The error consumers parse a
 * Throwable and send it either to pullError or to closing the dialog and showing a toast.
 */
package com.velviria.almanac.mvvm

import androidx.core.util.Consumer
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.velviria.almanac.base.R
import com.velviria.almanac.expansion.ToastUtils
import com.velviria.almanac.mvp.base.LoadingView
import com.velviria.almanac.state.LoadingState
import errors.parse
import kotlinx.coroutines.Job
import almanac.state.TaskState
import almanac.state.ViewState

open class LoadingViewModel : BaseViewModel() {
    val pullState = MutableLiveData<ViewState>(ViewState())
    val dialogState = MutableLiveData<TaskState>()
    /**
     * Last page loaded. A refreshing pullSuccess resets it to 1; any other pullSuccess adds one.
     * For example, after page 3 loads, getLoadPage(false) asks for page 4.
     */
    var currentPage = 1

    /**
     * Same mapping as observeLoadingDialog: a state whose isLoaded is true shows the dialog with
     * its job, visibility and message, and any other state closes it.
     */
    fun bindDefaultDialog(owner: LifecycleOwner, view: LoadingView) {
        dialogState.observe(owner) {
            if (it.isLoaded) {
                view.showLoadingDialog(it.job, it.isVisible, it.message)
            } else {
                view.dismissLoadingDialog()
            }
        }
    }

    fun dismissLoadingDialog() {
        dialogState.value = TaskState(false)
    }

    /**
     * The Consumer parses the Throwable, can close the dialog and toast the code and message, and
     * then always passes the parsed message to next.
     */
    fun errorConsumer(
        dismissDialog: Boolean = true,
        showToast: Boolean = true,
        next: (msg: String) -> Unit = {}
    ) = Consumer<Throwable> { throwable ->
        val error = throwable.parse()
        if (dismissDialog) dismissLoadingDialog()
        if (showToast) ToastUtils.showToast("code:${error.code}, error:${error.message}")
        next(error.message)
    }

    // Page to request next: the first page on refresh, otherwise the one after the current page
    fun getLoadPage(refresh: Boolean) = if (refresh) 1 else currentPage + 1

    fun loading() {
        // Reuses the current ViewState, so fields set earlier, such as empty, stay as they were;
        // only state changes.
        val state = pullState.value ?: ViewState()
        state.state = LoadingState.LOADING
        pullState.value = state
    }

    fun loadingError(
        empty: Boolean = false,
        error: Throwable? = null
    ) {
        // With a Throwable, its parsed code and message are reported; without one, code 0 and the
        // generic error string are used. Both paths leave pulling enabled.
        error?.let {
            pullErrorConsumer(true, empty).accept(it)
        } ?: run {
            pullError(true, empty, 0, ToastUtils.getString(R.string.base_status_error))
        }
    }

    /**
     * Counts as a refresh, so currentPage goes back to 1, and the result is reported as not empty
     * and not loading.
     */
    fun loadingSuccess() {
        pullSuccess(true, false, false)
    }

    fun observeLoadingDialog(lifecycleOwner: LifecycleOwner, view: LoadingView) {
        dialogState.observe(lifecycleOwner, Observer {
            if (it.isLoaded) {
                view.showLoadingDialog(it.job, it.isVisible, it.message)
            } else {
                view.dismissLoadingDialog()
            }
        })
    }

    fun pullError(
        enabled: Boolean,
        empty: Boolean,
        code: Int,
        error: String
    ) {
        val state = pullState.value ?: ViewState()
        state.enabled = enabled
        state.empty = empty
        state.loading = false
        state.state = LoadingState.ERROR
        state.message = error
        state.code = code
        // Assigning the same mutated object back is what makes observers run.
        pullState.value = state
    }

    fun pullErrorConsumer(
        enabled: Boolean = true,
        empty: Boolean = false
    ) = Consumer<Throwable> { throwable ->
        throwable.parse().apply {
            pullError(enabled, empty, this.code, this.message)
        }
    }

    fun pullSuccess(
        isRefresh: Boolean,
        empty: Boolean,
        loading: Boolean,
        msg: String = "加载成功"
    ) {
        // Page bookkeeping happens here, so call this once per successful load: a refresh sets 1,
        // otherwise 2 becomes 3.
        if (isRefresh) currentPage = 1 else currentPage++
        val state = pullState.value ?: ViewState()
        // enabled follows isRefresh, so a successful load-more leaves pulling disabled.
        state.enabled = isRefresh
        state.empty = empty
        state.loading = loading
        state.state = LoadingState.SUCCESS
        state.message = msg
        state.code = 0
        pullState.value = state
    }

    fun pullViewSuccess(
        isRefresh: Boolean,
        loading: Boolean
    ) {
        // Keeps the previous empty flag, or false when there is no state yet.
        pullSuccess(isRefresh, pullState.value?.empty ?: false, loading)
    }

    fun showLoadingDialog(job: Job? = null, visible: Boolean = true, message: String? = null) {
        dialogState.value = TaskState(true, job, visible, message)
    }
}
