/*
 * Shows an image, a title and a description that the caller assigns to img, title and msg before
 * the view is created. onActivityCreated copies them into the binding that getDialogView inflated,
 * so inflation must come first. The dialog spans 85% of the screen width and wraps its content
 * height.
 */
package com.velviria.almanac.weather.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.velviria.almanac.base.databinding.AlcLifeDialogBinding
import com.velviria.almanac.base.dialog.BaseFragmentDialog

/**
 *  生命密码弹窗
 */

class LifeNumDialog : BaseFragmentDialog() {

    /**
     * Drawable resource id, passed unchanged to setImageResource even when left at 0.
     */
    var img: Int = 0
    var title: String? = null
    var msg: String? = null

    private lateinit var mainBinding: AlcLifeDialogBinding

    override fun getDialogWidth(): Int {
        val metrics = requireActivity().resources.displayMetrics
        // For example, a screen 1080 pixels wide gives 918 pixels.
        return (metrics.widthPixels * 0.85).toInt()
    }

    override fun getDialogHeight(): Int = WindowManager.LayoutParams.WRAP_CONTENT

    override fun getDialogView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mainBinding = AlcLifeDialogBinding.inflate(inflater, container, false)
        return mainBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mainBinding.alcLifeDialogImg.setImageResource(img)
        // Unlike the penalty dialog, a null title or msg is assigned directly rather than skipped.
        mainBinding.alcLifeDialogTitleTv.text = title
        mainBinding.alcLifeDialogDescTv.text = msg
    }

}
