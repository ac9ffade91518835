/*
 * A confirmation dialog for deletion. The caller sets onDeleteClickListener before showing it; the
 * delete button runs that listener and then dismisses, while cancel only dismisses. The window is
 * centered at 85% of screen width and cannot be closed by back press or an outside tap, so one of
 * the two buttons must be pressed.
 */
package oms.mmc.almanac.gm.garratix.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.velviria.almanac.fragment.BaseBindingDialog
import oms.mmc.almanac.gm.garratix.R
import oms.mmc.almanac.gm.garratix.databinding.GarratixDialogDeleteBinding
import display.DensityUtil

class DeleteTipDialog: BaseBindingDialog<GarratixDialogDeleteBinding>() {


    /**
     * May stay null, in which case delete only dismisses the dialog.
     */
    var onDeleteClickListener: View.OnClickListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity(), R.style.AlmanacBaseDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.decorView?.setPadding(0, 0, 0, 0)
        val params = dialog.window?.attributes

        if (params != null) {
            // For example, a 1080-pixel-wide screen gives 1080 × 0.85 = 918 pixels.
            params.width = (DensityUtil.getScreenWidth() * 0.85f).toInt()
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.CENTER
            dialog.window!!.attributes = params
        }
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun initViews(binding: GarratixDialogDeleteBinding) {
        binding.btnCancel.setOnClickListener { dismiss() }
        binding.btnDelete.setOnClickListener {
            onDeleteClickListener?.onClick(it)
            dismiss()
        }
    }

}
