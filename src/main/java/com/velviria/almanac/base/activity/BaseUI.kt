package com.velviria.almanac.base.activity

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.galravan.refresh.PullRecyclerView
import com.velviria.almanac.config.StatusBarConfig
import com.velviria.almanac.dialog.LoadingDialog
import com.velviria.almanac.mvp.base.PullLoadingView

import kotlinx.coroutines.Job

import oms.mmc.app.BaseActionBarActivity

/**
 * Every PullLoadingView and StatusBarConfig method is forwarded to the shared default helpers with
 * this activity, so subclasses get the common loading, toast and status bar behavior without
 * reimplementing it.
 */
open class BaseUI : BaseActionBarActivity(), StatusBarConfig, PullLoadingView {

    /**
     * Holds the dialog that the ViewDefaults helpers fetch, display and cancel through this
     * activity.
     */
    override var loadingDialog: LoadingDialog? = null

    override fun getIContext(): Context {
        return this
    }

    override fun pullError(isError: Boolean, emsg: String?, httpcode: Int) {
        PullLoadingView.ViewDefaults.notifyPullError(this, isError, emsg, httpcode)
    }

    override fun pullSuccess(isRefresh: Boolean, isEnd: Boolean) {
        PullLoadingView.ViewDefaults.notifyPullSuccess(this, isRefresh, isEnd)
    }

    /**
     * Returns the helper's placeholder pull view; screens with a real list override this.
     */
    override fun getPullView(): PullRecyclerView {
        return PullLoadingView.ViewDefaults.getNullPullView(this)
    }

    override fun getShowLoadingDialog(): LoadingDialog {
        return PullLoadingView.ViewDefaults.fetchLoadingDialog(this)
    }

    override fun dismissLoadingDialog() {
        PullLoadingView.ViewDefaults.cancelLoadingDialog(this)
    }

    /**
     * The coroutine scope is handed to the helper along with the cancelable flag and message.
     */
    override fun showLoadingDialog(coroutineScope: Job, isCancelable: Boolean, msg: String?) {
        PullLoadingView.ViewDefaults.displayLoadingDialog(this, coroutineScope, isCancelable, msg)
    }

    override fun showError(message: String, code: Int) {
        PullLoadingView.ViewDefaults.showErrorToast(this, message, code)
    }

    override fun showSuccess(message: String) {
        PullLoadingView.ViewDefaults.showToast(this, message)
    }

    override fun showToastMsg(msg: String) {
        PullLoadingView.ViewDefaults.showMessageToast(this, msg)
    }

    override fun initStatusBarHeight(statusBarLayout: ViewGroup) {
        StatusBarConfig.StatusBarHelper.initStatusBarHeight(this, statusBarLayout)
    }

    override fun initMarginStatusBarHeight(appBar: View) {
        StatusBarConfig.StatusBarHelper.initMarginStatusBarHeight(this, appBar)
    }

    override fun setApi19TransparentStatusBar() {
        StatusBarConfig.StatusBarHelper.setApi19TransparentStatusBar(this)
    }

    override fun setDayStatus() {
        StatusBarConfig.StatusBarHelper.setDayStatus(this)
    }

    override fun setNightStatus() {
        StatusBarConfig.StatusBarHelper.setNightStatus(this)
    }
}
