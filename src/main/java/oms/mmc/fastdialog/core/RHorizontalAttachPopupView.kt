/*
 * Horizontal attach popup whose content is inflated through ViewBindingInflater into
 * attachPopupContainer, with the root added to it.
 */
package oms.mmc.fastdialog.core

import android.content.Context
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.lxj.xpopup.core.HorizontalAttachPopupView
import binding.ViewBindingInflater

/**
 * description: 水平方向的AttachPopupView
 */
open class RHorizontalAttachPopupView<VB : ViewBinding>(context: Context) : HorizontalAttachPopupView(context) {

    protected lateinit var viewBinding: VB

    override fun addInnerContent() {
        val inflater = LayoutInflater.from(context)
        // Throws NullPointerException if inflate returns null. The cast to VB is unchecked.
        this.viewBinding = ViewBindingInflater.inflate(this, inflater, attachPopupContainer)!! as VB
        attachPopupContainer.addView(viewBinding.root)
    }

}
