/*
 * Shows a centered, borderless dialog that offers two ways to proceed: one button runs the
 * caller-supplied advertDownload callback, and the other opens the VIP intro through VipHelper.
 * Either button then closes the dialog. onCreateDialog builds the window, onCreateView inflates
 * the binding and keeps it, and onViewCreated wires both clicks to that binding.
 */
package com.velviria.almanac.feature.wallpaper.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.velviria.almanac.expansion.onClick
import com.velviria.almanac.feature.R
import com.velviria.almanac.feature.databinding.WallpaperDialogDownloadBinding
import app.push.VipHelper
import display.DensityUtil as DensityUtil2

class DownloadDialog(
    private val advertDownload: () -> Unit,
) : DialogFragment() {
    /**
     * The fragment framework uses a no-arg constructor when it recreates the dialog. The callback
     * is then empty, so the video button only dismisses.
     */
    constructor() : this({})

    private var viewBinding: WallpaperDialogDownloadBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireActivity(), R.style.AlmanacBaseDialog).apply {
            this.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // 设置左右两侧的padding
            window?.decorView?.setPadding(DensityUtil2.dp2px(42), 0, DensityUtil2.dp2px(42), 0)
            window?.attributes?.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
                window!!.attributes = this
                dimAmount = 0F
            }
            setCanceledOnTouchOutside(true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return WallpaperDialogDownloadBinding.inflate(inflater, container, false).apply {
            viewBinding = this
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.apply {
            btnVideoUnLock.onClick {
                advertDownload.invoke()
                dismiss()
            }
            btnVipSave.onClick {
                VipHelper.openVipIntro(it.context)
                dismiss()
            }
        }
    }

    /**
     * Returns early when a fragment with this class's simple name is already registered, so
     * repeated calls don't stack dialogs. showNow commits synchronously, so the next call already
     * finds the tag.
     */
    fun show(manager: FragmentManager) {
        val tag = DownloadDialog::class.java.simpleName
        if (manager.findFragmentByTag(tag) != null) {
            return
        }
        super.showNow(manager, tag)
    }
}
