/*
 * Centred dialog that plays a looping tutorial video and shows a tip on adding the app's widget,
 * worded for the device manufacturer. The video is started in initViews, started again in
 * onResume, paused in onStop and stopped in onDestroyView, so playback follows the fragment
 * lifecycle. The OK button passes its click to onClickCancelListener and then dismisses. A
 * separate link opens the service consultation module.
 */
package com.velviria.almanac.widget.dialog

import android.app.Dialog
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import app.push.ModuleRouter
import com.velviria.almanac.base.enum_.Module
import com.velviria.almanac.fragment.BaseBindingDialog
import com.velviria.almanac.util.res.ResourceUtils
import com.velviria.almanac.widget.R
import com.velviria.almanac.widget.databinding.AlcDialogWidgetOpBinding
import display.DensityUtil
import java.util.Locale

class WidgetOperationDialog : BaseBindingDialog<AlcDialogWidgetOpBinding>() {

    /**
     * Set by the caller before showing. It receives the OK button view and is not called on an
     * outside-touch dismissal.
     */
    var onClickCancelListener: View.OnClickListener? = null

    companion object {
        fun newInstance(): WidgetOperationDialog {
            return WidgetOperationDialog()
        }
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity(), R.style.AlmanacBaseDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE) // 无标题
        dialog.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog.window?.attributes?.apply {
            // Width is 90% of the screen, so a 1080 px screen gives 972 px. The height wraps the
            // content.
            width = (DensityUtil.getScreenWidth() * 0.9f).toInt()
            height = WindowManager.LayoutParams.WRAP_CONTENT
            gravity = Gravity.CENTER
            dialog.window!!.setAttributes(this)
        }
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun initViews(viewBinding: AlcDialogWidgetOpBinding) {

        // The video source is fixed. Loading goes through getViewBinding, so nothing plays if that
        // returns null.
        loadVideo("https://img-fe.example/file/d70fa6b2-df2b-44f2-8e4d-ab620efa8717.mp4")

        // The manufacturer name is lowercased before substring checks. The first matching branch
        // picks the label, and any other device gets the default.
        val model = Build.MANUFACTURER.lowercase(Locale.getDefault())
        val suffix = when {
            model.contains("realme") -> "外掛程式"
            model.contains("oppo") -> "插件"
            model.contains("huawei") -> "窗口小工具"
            else -> "添加小部件"
        }
        viewBinding.tvOther.setOnClickListener {
            ModuleRouter.openByModule(context, Module.ServiceConsultation)
        }
        // The chosen label and the app name fill the placeholders of the formatted tip string.
        viewBinding.tvTips.text = ResourceUtils.getFormattedString(
            R.string.alc_widget_tips, suffix,
            getString(R.string.almanac_app_name)
        )
        viewBinding.btnOk.setOnClickListener {
            onClickCancelListener?.onClick(it)
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Playback is released after the view is torn down. The safe calls skip this if no binding
        // is returned.
        getViewBinding()?.videoPlayer?.stopPlayback()
    }

    private fun loadVideo(url: String) {
        getViewBinding()?.videoPlayer?.apply {
            setVideoURI(Uri.parse(url))
            // Looping can only be set on the player handed over once it is prepared.
            setOnPreparedListener {
                // 循环播放
                it.isLooping = true
            }
            // Called before preparation completes, so the VideoView begins playing once it is
            // ready.
            start()
        }
    }

    override fun onResume() {
        super.onResume()
        // Resumes the video when the dialog returns to the foreground after onStop paused it.
        getViewBinding()?.videoPlayer?.start()
    }

    override fun onStop() {
        super.onStop()
        getViewBinding()?.videoPlayer?.pause()
    }
}
