/*
 * Gives action-bar activities pull-result handling, loading dialogs, toasts and status bar
 * helpers. Each override here only calls super, so behavior comes from the interface defaults, and
 * a subclass can replace any single member.
 */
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
 * Every PullLoadingView and StatusBarConfig method is forwarded to the interfaces' default implementations for
 * this activity, so subclasses get the common loading, toast and status bar behavior without
 * reimplementing it.
 */
open class BaseUI : BaseActionBarActivity(), StatusBarConfig, PullLoadingView {

    /**
     * Holds the dialog that the PullLoadingView defaults fetch, display and cancel through this
     * activity.
     */
    override var loadingDialog: LoadingDialog? = null

    /**
     * The interface defaults receive this activity as their context.
     */
    override val iContext: Context get() {
        return this
    }

    override fun pullError(isError: Boolean, emsg: String?, httpcode: Int) {
        super.pullError(isError, emsg, httpcode)
    }

    override fun pullSuccess(isRefresh: Boolean, isEnd: Boolean) {
        super.pullSuccess(isRefresh, isEnd)
    }

    /**
     * Returns the interface default; a subclass with a pull list overrides this getter to supply
     * it.
     */
    override val pullView: PullRecyclerView? get() {
        return super.pullView
    }

    override val showLoadingDialog: LoadingDialog? get() {
        return super.showLoadingDialog
    }

    override fun dismissLoadingDialog() {
        super.dismissLoadingDialog()
    }

    /**
     * The Job, cancelable flag and message are passed to the default unchanged.
     */
    override fun showLoadingDialog(coroutineScope: Job?, isCancelable: Boolean, msg: String?) {
        super.showLoadingDialog(coroutineScope, isCancelable, msg)
    }

    override fun showError(message: String, code: Int) {
        super.showError(message, code)
    }

    override fun showSuccess(message: String) {
        super.showSuccess(message)
    }

    override fun showToastMsg(msg: String) {
        super.showToastMsg(msg)
    }

    override fun initStatusBarHeight(statusBarLayout: ViewGroup) {
        super.initStatusBarHeight(statusBarLayout)
    }

    override fun initMarginStatusBarHeight(appBar: View) {
        super.initMarginStatusBarHeight(appBar)
    }

    /**
     * Like every override here, this adds nothing to the default, so changing the behavior means
     * overriding it in a subclass or editing the interface default.
     */
    override fun setApi19TransparentStatusBar() {
        super.setApi19TransparentStatusBar()
    }

    override fun setDayStatus() {
        super.setDayStatus()
    }

    override fun setNightStatus() {
        super.setNightStatus()
    }
}
