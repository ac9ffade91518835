/*
 * Shows a dialog that cannot be cancelled when the user leaves the app, letting them confirm the
 * exit, stay, or open settings, with an optional ad block. The constructor sets up the window and
 * wires every button. Callers then use showWithAd, which stores the AdBlockModel, shows the dialog
 * and renders the ad container again. adBlockModel is the only state that showWithAd and
 * renderAdBlock share, so an ad appears only after showWithAd gets a non-null model.
 */
package com.velviria.almanac.main.dailog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import app.navigation.AppNavigator
import com.velviria.almanac.base.bean.createBlockAdapter
import com.velviria.almanac.base.bean.getDefaultBlockView
import com.velviria.almanac.expansion.onClick as click
import com.velviria.almanac.main.R
import com.velviria.almanac.main.databinding.AlcHomeExitStayDialogBinding
import oms.mmc.fast.multitype.RAdapter
import oms.mmc.repository.dto.model.AdBlockModel
import app.router2.AboutLauncher
import display.DensityUtil as DensityUtil2
import kotlin.system.exitProcess

/**
 * @desc: 退出App的Stay
 */
class ExitConfirmDialog(context: FragmentActivity) :
    Dialog(context, R.style.AlmanacBaseDialog) {

    private val binding = AlcHomeExitStayDialogBinding.inflate(LayoutInflater.from(context))

    private var adBlockModel: AdBlockModel? = null

    /**
     * Created once for this dialog and handed to getDefaultBlockView on every render of the ad
     * block.
     */
    private val adapter = createBlockAdapter(context, RAdapter())

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        // 30 dp of side padding on the decor view keeps the MATCH_PARENT width away from the
        // screen edges.
        window?.decorView?.setPadding(DensityUtil2.dp(30), 0, DensityUtil2.dp(30), 0)
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

        window?.attributes?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            gravity = Gravity.CENTER
            window?.attributes = this
        }

        setCanceledOnTouchOutside(false)
        // Back presses and outside taps are both ignored, so only the dialog's own buttons can
        // close it.
        setCancelable(false)
        setContentView(binding.root)

        binding.blockNews.visibility = View.GONE

        // adBlockModel is still null at this point, so this call only empties the container.
        renderAdBlock(binding.HomeExitDialogFlAdContainer)

        binding.HomeExitDialogTvConfirm.click { view ->
            dismiss()
            AppNavigator.goHome(view.context as Activity)
            // Ends the process with status 0 right after calling AppNavigator.goHome, so no code
            // after this line runs.
            exitProcess(0)
        }

        binding.HomeExitDialogTvCancel.setOnClickListener(::onCancelClick)

        binding.HomeExitDialogIvClose.setOnClickListener(::onCloseClick)

        // 前往设置
        binding.HomeExitDialogTvGoSetting.click {
            AboutLauncher.openMain()
        }
    }

    /**
     * 取消按钮
     */
    private fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * 关闭按钮
     */
    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun renderAdBlock(container: ViewGroup) {
        container.removeAllViews()
        val data = adBlockModel ?: return
        val adView = getDefaultBlockView(container.context as FragmentActivity, adapter, container, data)
        container.addView(adView)
    }

    fun showWithAd(adBlockModel: AdBlockModel?) {
        this.adBlockModel = adBlockModel

        show()

        // Runs after show() and replaces whatever the container held; a null model leaves the
        // container empty.
        renderAdBlock(binding.HomeExitDialogFlAdContainer)
    }
}
