/*
 * Provides a base dialog fragment with no frame, which subclasses fill with their own view and a
 * width and height. onCreateView first runs initView, which sets up the window, and then returns
 * the subclass view. The window is given no title, a rounded background, no decor padding,
 * centered gravity and the requested size. show, dismiss and onCancel report to an optional
 * StatusListener whether the superclass call succeeded, passing the exception when it failed.
 */
package com.velviria.almanac.base.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.velviria.almanac.base.R
import ui.touch.StatusListener

/**
 *  dialogFragment基类
 */
abstract class BaseFragmentDialog : DialogFragment() {

    /**
     * It is told whether show, dismiss and cancel succeeded, and receives the exception when one
     * of them fails.
     */
    var statusListener: StatusListener? = null

    abstract fun getDialogView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    abstract fun getDialogWidth(): Int
    abstract fun getDialogHeight(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.dialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Runs before the subclass view is inflated, so the window feature and attributes are set
        // first.
        initView()
        return getDialogView(inflater, container, savedInstanceState)
    }

    protected open fun initView() {

        //没有主题栏
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

        dialog?.setCanceledOnTouchOutside(true)

        //没有背景色的圆角背景
        dialog?.window?.setBackgroundDrawableResource(R.drawable.dialog_round_corner_bg)
        //去除主题窗口四边的边框（四周的背景色）
        val decorView = dialog?.window?.decorView
        decorView?.setPadding(0, 0, 0, 0)

        val attributes = dialog?.window?.attributes
        //展现在中间位置
        attributes?.gravity = Gravity.CENTER

        //高
        when (getDialogHeight()) {

            WindowManager.LayoutParams.WRAP_CONTENT -> attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
            WindowManager.LayoutParams.MATCH_PARENT -> attributes?.height = WindowManager.LayoutParams.MATCH_PARENT
            else -> attributes?.height = getDialogHeight()
        }

        //宽
        when (getDialogWidth()) {

            WindowManager.LayoutParams.WRAP_CONTENT -> attributes?.width = WindowManager.LayoutParams.WRAP_CONTENT
            WindowManager.LayoutParams.MATCH_PARENT -> attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
            else -> attributes?.width = getDialogWidth()
        }

        dialog?.window?.attributes = attributes
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
            statusListener?.onShow(manager, tag, true)
        } catch (ex: Exception) {
            statusListener?.onShow(manager, tag, false, ex)
        }

    }

    override fun dismiss() {
        try {
            super.dismiss()
            // The listener gets false in both outcomes, so only the exception argument tells
            // success from failure.
            statusListener?.onDismiss(false)
        } catch (ex: Exception) {
            statusListener?.onDismiss(false, ex)
        }

    }

    override fun onCancel(dialog: DialogInterface) {
        try {
            super.onCancel(dialog)
            // This reports true when the cancel succeeds and false, with the exception, when it
            // fails.
            statusListener?.onCancel(true)
        } catch (ex: Exception) {
            statusListener?.onCancel(false, ex)
        }

    }
}
