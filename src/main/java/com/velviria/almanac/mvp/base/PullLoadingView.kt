/*
 * Gives a pull-to-refresh list screen default behaviour: a lazily created, reused loading dialog,
 * toasts for errors and messages, and forwarding of load results to an optional PullRecyclerView.
 * Implementers must supply iContext and loadingDialog; pullView defaults to null, and then the
 * pull callbacks do nothing.
 */
package com.velviria.almanac.mvp.base

import android.content.Context

import com.galravan.refresh.PullRecyclerView
import com.velviria.almanac.dialog.LoadingDialog
import com.velviria.almanac.expansion.ToastUtils

import kotlinx.coroutines.Job

/**
 * 可以下拉刷新，带loading对话框的接口
 */
interface PullLoadingView {

    val iContext: Context

    val pullView: PullRecyclerView?
        get() = null

    /**
     * 加载对话框
     */
    var loadingDialog: LoadingDialog?

    /**
     * 显示Loading
     * [job] 任务
     * [cancelable] 是否可以取消
     * [msg] 消息
     */
    fun showLoadingDialog(
        job: Job? = null, cancelable: Boolean = true,
        msg: String? = null) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(iContext)
        }
        loadingDialog!!.initView()
        loadingDialog!!.setCanceledOnTouchOutside(false)
        loadingDialog!!.setCancelable(cancelable)
        loadingDialog!!.setMessage(msg)
        loadingDialog!!.setJob(job)
        // This guard keeps an open dialog from being shown twice, but the settings above are still
        // reapplied to it.
        if (!loadingDialog!!.isShowing) {
            loadingDialog!!.show()
        }
    }

    /**
     * 取消Loading
     */
    fun dismissLoadingDialog() {
        loadingDialog?.apply {
            if (isShowing) cancel()
        }
    }

    /**
     * 显示错误
     */
    fun showError(error: String, code: Int) {
        // The code is ignored here; only the error text reaches the toast.
        ToastUtils.show(iContext, error)
    }

    /**
     * 加载成功的回调
     */
    fun pullSuccess(isRefresh: Boolean, hasMore: Boolean) {
        pullView?.loadFinish(isRefresh, hasMore)
    }

    /**
     * 加载失败的回调
     */
    fun pullError(isRefresh: Boolean, error: String?, code: Int) {
        pullView?.pullError(isRefresh, error, code)
    }

    /**
     * This is a read-only alias of loadingDialog and shows nothing, despite its name.
     */
    val showLoadingDialog: LoadingDialog? get() = loadingDialog

    fun showSuccess(msg: String) {
        ToastUtils.show(iContext, msg)
    }

    fun showToastMsg(msg: String) {
        ToastUtils.show(iContext, msg)
    }

}
