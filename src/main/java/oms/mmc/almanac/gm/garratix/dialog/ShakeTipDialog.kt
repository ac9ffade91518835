/*
 * A centered tip dialog, 90% of the screen width, that plays a guide SVGA and can be closed only
 * through ShakeTipAnimCallback. initViews loads the shake icon into ivAnim and attaches the
 * callback before starting playback, so no frame or finish event is missed. onConfirmClickListener
 * is read at tap time, so the caller can set it any time before the user taps.
 */
package oms.mmc.almanac.gm.garratix.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager.LayoutParams
import com.velviria.almanac.fragment.BaseBindingDialog
import com.velviria.almanac.glide.loadRes
import com.velviria.almanac.glide.svgaDefault
import oms.mmc.almanac.gm.garratix.R
import oms.mmc.almanac.gm.garratix.databinding.GarratixDialogShakeTipBinding
import display.DensityUtil

// 摇一摇提示弹窗
class ShakeTipDialog : BaseBindingDialog<GarratixDialogShakeTipBinding>() {

    var onConfirmClickListener: View.OnClickListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity(), R.style.AlmanacBaseDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Adds 100 px of bottom padding to the decor view, which places the content above the true
        // center.
        dialog.window?.decorView?.setPadding(0, 0, 0, 100)
        dialog.window?.attributes?.apply {
            width = (DensityUtil.getScreenWidth() * 0.9f).toInt()
            height = LayoutParams.WRAP_CONTENT
            gravity = Gravity.CENTER
            dialog.window!!.attributes = this
        }
        // Back and outside touches are both disabled, so the ivBg tap after the animation ends is
        // the only way out.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun initViews(binding: GarratixDialogShakeTipBinding) {
        binding.ivAnim.loadRes(R.drawable.garratix_icon_shake)
        binding.ivBg.callback = ShakeTipAnimCallback(binding, this)
        binding.ivBg.svgaDefault("garratix_dialog_guide.svga")
    }
}
