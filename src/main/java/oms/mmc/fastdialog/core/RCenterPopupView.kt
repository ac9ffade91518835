/*
 * Center popup whose ViewBinding root becomes contentView and is added to centerPopupContainer
 * with centered gravity.
 */
package oms.mmc.fastdialog.core

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.lxj.xpopup.core.CenterPopupView
import binding.ViewBindingInflater

/**
 * description: 屏幕中间弹出
 */
open class RCenterPopupView<VB : ViewBinding>(context: Context) : CenterPopupView(context) {

    protected lateinit var viewBinding: VB

    override fun addInnerContent() {
        val inflater = LayoutInflater.from(context)
        this.viewBinding = ViewBindingInflater.inflate(this, inflater, centerPopupContainer)!! as VB
        contentView = viewBinding.root
        // The cast throws if the root's layout params are null or are not
        // FrameLayout.LayoutParams.
        val layoutParams = contentView.layoutParams as FrameLayout.LayoutParams
        layoutParams.gravity = Gravity.CENTER
        centerPopupContainer.addView(contentView, layoutParams)
    }
}
