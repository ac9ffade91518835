/*
 * Attach popup whose content is inflated through ViewBindingInflater into attachPopupContainer and
 * then added to that container.
 */
package oms.mmc.fastdialog.core

import android.content.Context
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.lxj.xpopup.core.AttachPopupView
import binding.ViewBindingInflater

/**
 * description: 附着于Point或view进行显示
 */
open class RAttachPopupView<VB : ViewBinding>(context: Context) : AttachPopupView(context) {

    protected lateinit var viewBinding: VB

    override fun addInnerContent() {
        val inflater = LayoutInflater.from(context)
        // The non-null assertion throws if inflate returns null. The cast to VB is unchecked.
        this.viewBinding = ViewBindingInflater.inflate(this, inflater, attachPopupContainer)!! as VB
        attachPopupContainer.addView(viewBinding.root)
    }

}
