/*
 * Base class for one link in a chain of popups. show returns early when LoginChecker.check is true
 * or the popup is already showing. Otherwise it creates the popup once, caches it, attaches its
 * dismiss listener and shows it. When the popup is dismissed, the next link is marked as head and
 * shown, and then the optional dismiss callback runs. If creation returns null, the chain moves on
 * at once, as if the popup had been dismissed.
 */
package oms.mmc.fastdialog.check

import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupStatus
import util.LoginChecker

abstract class PopupDialogCheck(private val activity: FragmentActivity?) {
    private var head: PopupDialogCheck? = null
    private var next: PopupDialogCheck? = null
    private var popupView: BasePopupView? = null
    private var dismissCallback: (() -> Unit)? = null

    protected abstract fun createPopup(activity: FragmentActivity): BasePopupView?

    private fun isShowing(popup: BasePopupView?): Boolean = popup?.popupStatus == PopupStatus.Showing

    private fun shouldSkip(activity: FragmentActivity?): Boolean {
        return LoginChecker.check(activity)
    }

    protected open fun onDismissed(activity: FragmentActivity?) {
        // 当前弹窗关闭后显示下一个弹窗
        next?.let {
            it.markAsHead()
            // This link drops its head mark once the chain has passed to the next dialog.
            head = null
            it.show(activity)
        }
        // Runs after the next dialog's show call, for example to remove a once-only dialog from
        // its builder's list.
        dismissCallback?.invoke()
    }

    protected open fun attachDismissListener(activity: FragmentActivity, popup: BasePopupView?) {
        popup?.setOnDismissListener {
            this.onDismissed(activity)
        }
    }

    protected open fun showPopup(popup: BasePopupView) {
        popup.showNow()
    }

    fun markAsHead() {
        head = this
    }

    fun setNext(next: PopupDialogCheck?) {
        this.next = next
    }

    fun setDismissCallback(callback: (() -> Unit)?) {
        dismissCallback = callback
    }

    fun getActivity(): FragmentActivity? {
        return activity
    }

    fun show(activity: FragmentActivity?) {
        if (shouldSkip(activity)) {
            return
        }
        if (isShowing(popupView)) {
            return
        }
        var popup = popupView
        if (popup == null) {
            // activity!! throws if activity is null. The listener is attached only here, when the
            // popup is created, so repeated show calls reuse the cached popup without stacking
            // listeners.
            popup = createPopup(activity!!)
            popupView = popup
            attachDismissListener(activity, popup)
        }
        if (popup == null) {
            onDismissed(activity)
            return
        }
        showPopup(popup)
    }
}
