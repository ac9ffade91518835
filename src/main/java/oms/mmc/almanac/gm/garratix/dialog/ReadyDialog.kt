/*
 * A dialog that plays an SVGA animation and can't be closed until the animation finishes; after
 * that, tapping the animation closes it. onConfirmClickListener runs on every dismissal with a
 * null view, so the caller's next step waits until the dialog is gone. The window is centered at
 * 90% of screen width with 100 pixels of bottom padding on the decor view.
 */
package oms.mmc.almanac.gm.garratix.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.velviria.almanac.fragment.BaseBindingDialog
import com.velviria.almanac.glide.loadSvga
import com.opensource.svgaplayer.SVGACallback
import oms.mmc.almanac.gm.garratix.R
import oms.mmc.almanac.gm.garratix.databinding.GarratixDialogReadyBinding
import display.DensityUtil

class ReadyDialog : BaseBindingDialog<GarratixDialogReadyBinding>() {

    var onConfirmClickListener: View.OnClickListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity(), R.style.AlmanacBaseDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.decorView?.setPadding(0, 0, 0, 100)
        val params = dialog.window?.attributes
        if (params != null) {
            params.width = (DensityUtil.getScreenWidth() * 0.9f).toInt()
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.CENTER
            dialog.window!!.attributes = params
        }
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    /**
     * Runs the listener whatever caused the dismissal and passes null as the view, so the listener
     * must not use its argument.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onConfirmClickListener?.onClick(null)
    }

    override fun initViews(binding: GarratixDialogReadyBinding) {
        // Starts non-cancelable; onFinished flips this so the back key can close the dialog once
        // the animation ends.
        isCancelable = false
        binding.ivAnim.callback = object : SVGACallback {
            override fun onPause() {
            }

            override fun onRepeat() {
            }

            override fun onStep(frame: Int, percentage: Double) {

            }

            // animation finished: allow closing by tapping it
            override fun onFinished() {
                // From here on both the back key and a tap on the finished animation can close the
                // dialog.
                isCancelable = true
                binding.ivAnim.setOnClickListener { dismiss() }
            }

        }
        binding.ivAnim.loadSvga("garratix_ready.svga")
    }
}
