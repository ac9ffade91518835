/*
 * Base activity adding one reusable loading dialog and a deferred refresh hook.
 * lazyShowRefreshData calls dealLazyShowRefreshData at once when the activity is at least RESUMED,
 * otherwise it sets a flag that the next onResume consumes, so a refresh requested in the
 * background runs once on return.
 */
package com.velviria.almanac.base.activity

import android.content.DialogInterface

import androidx.viewbinding.ViewBinding

import com.velviria.almanac.base.dialog.LoadingDialog
import androidx.lifecycle.Lifecycle

import oms.mmc.fast.base.BaseFastActivity

abstract class BaseSuperFastActivity<T : ViewBinding> : BaseFastActivity<T>() {

    /**
     * 是否需要在onResume刷新数据<br></br>
     *
     */
    private var isNeedOnResumeRefreshData = false

    private var loadingDialog: LoadingDialog? = null

    /**
     * Passes a null cancel listener, which clears any listener left by an earlier call.
     */
    fun showLoading(isCancelable: Boolean = true) {
        showLoading(isCancelable, null)
    }

    fun showLoading(
        isCancelable: Boolean = true,
        onCancelListener: DialogInterface.OnCancelListener?
    ) {
        // The dialog is created once and reused; setCancelableAndTouchOutside(false) is applied
        // only at creation, while each call resets cancelability and replaces the cancel listener.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this).apply {
                setCancelableAndTouchOutside(false)
            }
        }
        loadingDialog?.let {
            it.setCancelable(isCancelable)
            it.setOnCancelListener(onCancelListener)
            it.show()
        }
    }

    fun hideLoading() {
        // Does nothing if showLoading was never called.
        loadingDialog?.run {
            dismiss()
        }
    }

    /**
     * 懒加载显示
     */
    protected fun lazyShowRefreshData() {
        val isResume = lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
        if (isResume) {
            isNeedOnResumeRefreshData = false
            dealLazyShowRefreshData()
        } else {
            isNeedOnResumeRefreshData = true
        }
    }


    /**
     * Empty by default; subclasses override it with the actual refresh work.
     */
    open fun dealLazyShowRefreshData() {

    }

    /**
     * Runs after super.onResume; the lifecycle may still report STARTED here, so the deferred
     * refresh runs directly and the flag is cleared.
     */
    override fun onResume() {
        super.onResume()
        if (isNeedOnResumeRefreshData) {
            isNeedOnResumeRefreshData = false
            dealLazyShowRefreshData()
        }
    }
}
