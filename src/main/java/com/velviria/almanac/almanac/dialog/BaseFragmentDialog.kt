/*
 * A base DialogFragment that inflates a ViewBinding and sets up its window from overridable hooks
 * for gravity, size, padding and background. onCreate applies initStyle, then onCreateDialog calls
 * initDialog. onCreateView then runs bindView, initView, initListener and initData in that order.
 * show, dismiss and onCancel catch exceptions and report success or failure to statusListener.
 */
package com.velviria.almanac.almanac.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import androidx.annotation.DrawableRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.velviria.almanac.almanac.R
import ui.touch.StatusListener
import oms.mmc.util.BrowserUtil

abstract class BaseFragmentDialog<T : ViewBinding> : DialogFragment() {

    /**
     * Assigned in onCreateView, so anything that reads it, such as hiddenSoftKeyBoard, must run
     * after the view is created.
     */
    lateinit var viewBinding: T

    var statusListener: StatusListener? = null

    open fun getPosition(): Int = Gravity.CENTER

    open fun getDialogWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    open fun getDialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * The padding hooks return dp values, which initDialog converts to pixels.
     */
    open fun getPaddingLeft(): Int = 0

    open fun getPaddingRight(): Int = 0

    open fun getPaddingTop(): Int = 0

    open fun getPaddingBottom(): Int = 0

    /**
     *  背景
     */
    @DrawableRes
    open fun getBackground() = R.drawable.fate_shape_dialog_round_corner_bg

    /**
     *  是否可以在外部点击dismiss
     */
    var isTouchOutside = true

    /**
     * Reads isTouchOutside, so a subclass must set that flag before onCreateDialog runs.
     */
    open fun initDialog(dialog: Dialog) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(isTouchOutside)
        // TRANSPARENT (-1) works as a marker: no background resource is set, and the window keeps
        // its styled default.
        if (getBackground() != TRANSPARENT) {
            dialog.window?.setBackgroundDrawableResource(getBackground())
        }
        dialog.window?.decorView?.setPadding(
            BrowserUtil.dp2px(context, getPaddingLeft()),
            BrowserUtil.dp2px(context, getPaddingTop()),
            BrowserUtil.dp2px(context, getPaddingRight()),
            BrowserUtil.dp2px(context, getPaddingBottom()),
        )

        // WRAP_CONTENT and MATCH_PARENT pass through unchanged. Any other value counts as dp, so
        // 300 becomes dp2px(300) pixels.
        val dialogHeight = if (getDialogHeight() == ViewGroup.LayoutParams.WRAP_CONTENT || getDialogHeight() == ViewGroup.LayoutParams.MATCH_PARENT) {
            getDialogHeight()
        } else {
            BrowserUtil.dp2px(context, getDialogHeight())
        }

        val dialogWidth = if (getDialogWidth() == ViewGroup.LayoutParams.WRAP_CONTENT || getDialogWidth() == ViewGroup.LayoutParams.MATCH_PARENT) {
            getDialogWidth()
        } else {
            BrowserUtil.dp2px(context, getDialogWidth())
        }
        dialog.window?.setLayout(dialogWidth, dialogHeight)
        // A dimAmount of 0 leaves the content behind the dialog undimmed.
        val lp = dialog.window?.attributes?.apply {
            dimAmount = 0f
        }?.apply {
            gravity = getPosition()
        }
        dialog.window?.attributes = lp
    }

    open fun initStyle() {
        setStyle(STYLE_NO_FRAME, R.style.mainDialogStyle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        initStyle()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        initDialog(dialog)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        viewBinding = bindView(inflater)
        val topView = viewBinding.root
        initView(viewBinding)
        initListener(viewBinding)
        initData()
        return topView
    }

    abstract fun bindView(inflater: LayoutInflater): T

    abstract fun initView(view: T)

    abstract fun initListener(view: T)

    abstract fun initData()

    /**
     * 隐藏输入法软键盘
     */
    fun hiddenSoftKeyBoard() {
        activity?.let {
            val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (imm.isActive) {
                imm.hideSoftInputFromWindow(viewBinding.root.windowToken, 0)
            }
        }
    }


    fun showSoftKeyBoard(view: View) {
        activity?.let {
            val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view, 0)
        }
    }

    /**
     * With no manager given, this uses the host activity's supportFragmentManager, which needs the
     * fragment to be attached.
     */
    open fun show(fragmentManager: FragmentManager? = null) {
        if (fragmentManager != null) {
            show(fragmentManager, tag)
        } else {
            show(requireActivity().supportFragmentManager, tag)
        }
    }

    /**
     * Returns early while the dialog is already showing. Otherwise it reports true on success, or
     * false with the exception if showing fails.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val dialog = this.dialog
        if (dialog != null && dialog.isShowing) {
            return
        }
        try {
            super.show(manager, tag)
            statusListener?.onShow(manager, tag, true)
        } catch (e: Exception) {
            statusListener?.onShow(manager, tag, false, e)
        }
    }


    /**
     * Passed to statusListener on a normal dismiss. It stays false unless a subclass sets it.
     */
    var isSuccess = false
    override fun dismiss() {
        try {
            super.dismiss()
            statusListener?.onDismiss(this.isSuccess)
        } catch (e: Exception) {
            statusListener?.onDismiss(false, e)
        }
    }

    /**
     * Reports the cancel to statusListener, or false with the exception if cancelling fails.
     */
    override fun onCancel(dialog: DialogInterface) {
        try {
            super.onCancel(dialog)
            statusListener?.onCancel(true)
        } catch (e: Exception) {
            statusListener?.onCancel(false, e)
        }
    }

    companion object {
        const val CORNER = 11
        const val TRANSPARENT = -1
    }
}
