/*
 * Position popup whose content is inflated through ViewBindingInflater into
 * positionPopupContainer, with the root added there.
 */
package oms.mmc.fastdialog.core

import android.content.Context
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.lxj.xpopup.core.PositionPopupView
import binding.ViewBindingInflater

open class RPositionPopupView<VB : ViewBinding>(context: Context) : PositionPopupView(context) {

    protected lateinit var viewBinding: VB

    override fun addInnerContent() {
        val inflater = LayoutInflater.from(context)
        // Throws if inflate returns null. The cast to VB is unchecked.
        this.viewBinding = ViewBindingInflater.inflate(this, inflater, positionPopupContainer)!! as VB
        positionPopupContainer.addView(viewBinding.root)
    }

}
