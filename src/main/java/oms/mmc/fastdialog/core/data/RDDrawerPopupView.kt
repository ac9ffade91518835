/*
 * Builds a drawer popup whose content is inflated from implLayoutId through data binding and added
 * to the drawer content container.
 */
package oms.mmc.fastdialog.core.data

import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.lxj.xpopup.core.DrawerPopupView

open class RDDrawerPopupView<DB : ViewDataBinding>(context: Context) : DrawerPopupView(context) {
    /**
     * This is assigned in addInnerContent, and any access before then throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var binding: DB

    override fun addInnerContent() {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            implLayoutId, drawerContentContainer, false
        )
        drawerContentContainer.addView(binding.root)
    }
}
