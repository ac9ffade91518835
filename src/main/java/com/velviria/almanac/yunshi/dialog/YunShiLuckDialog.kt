/*
 * Shows one of today's luck tips in a centred, full-width dialog with 30dp side margins. show
 * picks the tip at index type.tips, stores it with the type, and only then shows the fragment.
 * onCreateView reads those two fields to fill the title, the value (in the type's colour), the
 * analysis and a hint line. Show does nothing if the tips list is null, empty or too short for the
 * index. The fields are not saved in arguments, so after the system recreates the fragment, data
 * is null and the texts stay as inflated.
 */
package com.velviria.almanac.yunshi.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.velviria.almanac.base.R
import com.velviria.almanac.base.bean.FortuneData
import com.velviria.almanac.base.databinding.YunshiDialogTodayLuckBinding
import com.velviria.almanac.modelnterface.module.feature_module.type.LuckType
import display.DensityUtil as DensityUtil2

class YunShiLuckDialog : DialogFragment() {

    /**
     * Set only by show; when null, onCreateView leaves every text view unchanged.
     */
    private var data: FortuneData.Tips? = null
    /**
     * Drives the tips index, the title string resource and the content colour; COLOR applies until
     * show runs.
     */
    private var type: LuckType = LuckType.COLOR

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity(), R.style.AlmanacBaseDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // 设置两边的间距
        val padding = DensityUtil2.dp(30)
        // With MATCH_PARENT width, this padding on decorView is what keeps the 30dp gap on each
        // side.
        dialog.window?.decorView?.setPadding(padding, 0, padding, 0)

        val params = dialog.window?.attributes
        if (null != params) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.CENTER
            // Assigning attributes back is what applies the changed params to the window.
            dialog.window!!.attributes = params
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = YunshiDialogTodayLuckBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        binding.btnCancel.setOnClickListener { dismiss() }
        binding.btnFinish.setOnClickListener { dismiss() }
        // Both buttons only dismiss, whether or not data is present.
        if (null != data) {
            val title = getString(type.text)
            // "今日" prefix makes the title read as today's item.
            binding.tvTitle.text = "今日$title"

            binding.tvLuckContent.setTextColor(type.color)
            binding.tvLuckContent.text = data!!.value
            binding.tvTips.text = data!!.analysis

            binding.tvTip2.text = "*添加个性化档案能获得更准确的${title}推荐"
        }
        return binding.root
    }

    fun show(activity: FragmentActivity, type: LuckType, data: FortuneData.Today) {
        val tips = data.tips
        if (tips.isNullOrEmpty()) return
        // Example: with type.tips = 2, a list of 3 tips uses the third one, while a list of 2
        // returns without showing.
        if (tips.size <= type.tips) return
        this.data = tips[type.tips]
        this.type = type
        super.show(activity.supportFragmentManager, YunShiLuckDialog::class.java.simpleName)
    }
}
