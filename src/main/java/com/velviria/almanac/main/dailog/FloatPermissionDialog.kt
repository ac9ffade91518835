/*
 * Prompts the user for the floating-window permission and reports their choice through
 * onFloatDialogListener. onCreateDialog sizes and centres the window, and initViews wires the
 * close icon, the SVGA swipe graphic and the confirm button. The graphic and the button both call
 * onConfirm without dismissing the dialog, so the listener decides what happens next.
 */
package com.velviria.almanac.main.dailog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AnimationUtils
import com.velviria.almanac.expansion.onClick as click
import com.velviria.almanac.fragment.BaseBindingDialog
import com.velviria.almanac.glide.loadSvga
import com.velviria.almanac.main.R
import com.velviria.almanac.main.databinding.MainDialogFloatPermissionBinding
import display.DensityUtil

/**
 * @desc : 悬浮窗权限提示
 */
class FloatPermissionDialog : BaseBindingDialog<MainDialogFloatPermissionBinding>() {

    companion object {

        fun newInstance(): FloatPermissionDialog {
            return FloatPermissionDialog()
        }
    }

    /**
     * Set by the caller after newInstance; while it is null, taps on the graphic or the confirm
     * button do nothing.
     */
    var onFloatDialogListener: OnConfirmListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireActivity(), R.style.AlmanacBaseDialog).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)

            window?.decorView?.setPadding(0, 0, 0, 0)

            window?.attributes?.apply {
                // 80% of the screen width, for example 1080 px becomes 864 px.
                width = (DensityUtil.screenWidth() * 0.8f).toInt()
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
                window?.attributes = this
            }

            setCanceledOnTouchOutside(false)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun initViews(binding: MainDialogFloatPermissionBinding) {
        binding.ivClose.click {
            dismiss()
        }

        binding.scGrant.loadSvga("base_finger_swipe.svga")
        binding.scGrant.click {
            onFloatDialogListener?.onConfirm()
        }

        // 确定
        binding.btnConfirm.click {
            onFloatDialogListener?.onConfirm()
        }

        val animation = AnimationUtils.loadAnimation(context, R.anim.base_scale_anim)
        // The scale animation starts once, when the views are set up.
        binding.btnConfirm.startAnimation(animation)
    }

    interface OnConfirmListener {
        fun onConfirm()
    }
}
