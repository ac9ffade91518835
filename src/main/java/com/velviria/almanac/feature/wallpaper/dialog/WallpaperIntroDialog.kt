/*
 * Shows one Wallpaper in a centered, borderless dialog with the same window setup as the download
 * dialog, and reports its closing through the onDismiss callback. onCreateDialog builds the dialog
 * window, onCreateView inflates the binding and keeps it, and onViewCreated hands the wallpaper to
 * the binding's setData.
 */
package com.velviria.almanac.feature.wallpaper.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.velviria.almanac.feature.R
import com.velviria.almanac.feature.databinding.WallpaperDialogIntroBinding
import com.velviria.almanac.feature.wallpaper.bean.Wallpaper
import display.DensityUtil as DensityUtil2

class WallpaperIntroDialog(
    val wallpaper: Wallpaper,
    val onDismiss: () -> Unit,
) : DialogFragment() {
    private var viewBinding: WallpaperDialogIntroBinding? = null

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
        return WallpaperDialogIntroBinding.inflate(inflater, container, false).apply {
            viewBinding = this
        }.root
    }

    /**
     * Runs the onDismiss callback after the framework's own dismissal handling. It runs on every
     * dismissal, including a tap outside, since setCanceledOnTouchOutside is on.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.apply {
            setData(wallpaper)
        }
    }

    /**
     * Skips showing when a fragment tagged with this class's simple name already exists, so this
     * method shows only one instance at a time.
     */
    fun show(manager: FragmentManager) {
        val tag = WallpaperIntroDialog::class.java.simpleName
        if (manager.findFragmentByTag(tag) != null) {
            return
        }
        super.showNow(manager, tag)
    }
}
