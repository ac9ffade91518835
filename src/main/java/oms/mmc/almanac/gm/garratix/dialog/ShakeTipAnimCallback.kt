/*
 * An SVGA callback for ShakeTipDialog that shows ivAnim once playback passes frame 40. When
 * playback finishes, it makes ivBg tappable to run the dialog's confirm listener and then dismiss
 * it.
 */
package oms.mmc.almanac.gm.garratix.dialog

import android.view.View
import com.opensource.svgaplayer.SVGACallback
import oms.mmc.almanac.gm.garratix.databinding.GarratixDialogShakeTipBinding

class ShakeTipAnimCallback(
    private val binding: GarratixDialogShakeTipBinding,
    private val dialog: ShakeTipDialog
) : SVGACallback {

    override fun onPause() {}

    override fun onRepeat() {}

    /**
     * Taps are accepted only after onFinished() fires; the listener runs before the dialog is dismissed.
     */
    override fun onFinished() {
        binding.ivBg.setOnClickListener {
            dialog.onConfirmClickListener?.onClick(it)
            dialog.dismiss()
        }
    }

    override fun onStep(currentFrame: Int, percentage: Double) {
        // Runs on every frame, so ivAnim is set visible again on each frame after 40 and is never
        // hidden here.
        if (currentFrame > 40) {
            binding.ivAnim.visibility = View.VISIBLE
        }
    }
}
