/*
 * Full-width dialog pinned to the bottom of the screen. It shows a tip image about home-screen
 * shortcuts and offers two actions, adding a shortcut through ShortcutHelper or closing. Both
 * actions dismiss the dialog, and only the close icon notifies onClickCancelListener.
 */
package com.velviria.almanac.widget.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.bumptech.glide.Glide
import com.velviria.almanac.fragment.BaseBindingDialog
import com.velviria.almanac.widget.R
import com.velviria.almanac.widget.databinding.AlcDialogWidgetShortcutBinding
import shortcut.ShortcutHelper

class WidgetShortcutDialog : BaseBindingDialog<AlcDialogWidgetShortcutBinding>() {

    /**
     * Receives the close icon view. It is not called when a shortcut is added or when the dialog
     * is dismissed by touching outside.
     */
    var onClickCancelListener: View.OnClickListener? = null

    companion object {
        fun newInstance(): WidgetShortcutDialog {
            return WidgetShortcutDialog()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity(), R.style.AlmanacBaseDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE) // 无标题
        dialog.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog.window?.attributes?.apply {
            // Spans the full width and sits at the bottom with a height that wraps the content.
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            gravity = Gravity.BOTTOM
            dialog.window!!.setAttributes(this)
        }
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun initViews(viewBinding: AlcDialogWidgetShortcutBinding) {
        // Glide loads the local drawable resource into ivOp, bound to this context.
        Glide.with(requireContext()).asDrawable().load(R.drawable.widget_img_shortcut_tips)
            .into(viewBinding.ivOp)
        viewBinding.ivClose.setOnClickListener {
            onClickCancelListener?.onClick(it)
            dismiss()
        }
        viewBinding.btnSee.setOnClickListener {
            // The shortcut request is made while the fragment still has its context. The dialog
            // then closes without calling onClickCancelListener.
            ShortcutHelper.addShortcut(requireContext())
            dismiss()
        }
    }
}
