/*
 * Gives any view that supplies a Context and a mutable dialog slot default handling for a loading
 * dialog. showLoadingDialog creates the dialog lazily and then reuses it, while
 * dismissLoadingDialog cancels it only when it is showing.
 */
package com.velviria.almanac.mvp.base

import android.content.Context

import com.velviria.almanac.dialog.LoadingDialog

import kotlinx.coroutines.Job

/**
 * 带有Loading对话框的View接口
 */
interface LoadingView {

    val iContext: Context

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
        // Skipping show() for an open dialog means repeated calls only update its job, cancel flag
        // and message.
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

    val showLoadingDialog: LoadingDialog? get() = loadingDialog

}
