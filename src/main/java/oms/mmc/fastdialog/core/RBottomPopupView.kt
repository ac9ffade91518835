/*
 * Bottom popup whose content is inflated through ViewBindingInflater into bottomPopupContainer,
 * with the root added to that container.
 */
package oms.mmc.fastdialog.core

import android.content.Context
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.lxj.xpopup.core.BottomPopupView
import binding.ViewBindingInflater

/**
 * description: 从底部弹出
 */
open class RBottomPopupView<VB : ViewBinding>(context: Context) : BottomPopupView(context) {

    protected lateinit var viewBinding: VB

    override fun addInnerContent() {
        val inflater = LayoutInflater.from(context)
        // Throws NullPointerException if inflate returns null. The cast to VB is unchecked.
        this.viewBinding = ViewBindingInflater.inflate(this, inflater, bottomPopupContainer)!! as VB
        bottomPopupContainer.addView(viewBinding.root)
    }

}
