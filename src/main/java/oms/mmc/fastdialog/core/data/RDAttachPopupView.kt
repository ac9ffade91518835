/*
 * Builds an attach popup whose content is inflated from implLayoutId through data binding, keeping
 * the generated binding for subclasses.
 */
package oms.mmc.fastdialog.core.data

import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.lxj.xpopup.core.AttachPopupView

open class RDAttachPopupView<DB : ViewDataBinding>(context: Context) : AttachPopupView(context) {
    /**
     * This is set only in addInnerContent, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var binding: DB

    override fun addInnerContent() {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            implLayoutId, attachPopupContainer, false
        )
        attachPopupContainer.addView(binding.root)
    }
}
