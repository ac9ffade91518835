/*
 * Drawer popup whose content is inflated through ViewBindingInflater into drawerContentContainer,
 * with the root then added there.
 */
package oms.mmc.fastdialog.core

import android.content.Context
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.lxj.xpopup.core.DrawerPopupView
import binding.ViewBindingInflater

/**
 * description: 抽屉弹窗，左边或者右边出现
 */
open class RDrawerPopupView<VB : ViewBinding>(context: Context) : DrawerPopupView(context) {

    protected lateinit var viewBinding: VB

    override fun addInnerContent() {
        val inflater = LayoutInflater.from(context)
        // Throws NullPointerException if inflate returns null. The cast to VB is unchecked.
        this.viewBinding = ViewBindingInflater.inflate(this, inflater, drawerContentContainer)!! as VB
        drawerContentContainer.addView(viewBinding.root)
    }

}
