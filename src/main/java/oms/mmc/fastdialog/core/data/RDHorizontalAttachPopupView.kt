/*
 * Builds a horizontally attached popup whose content is inflated from implLayoutId through data
 * binding into the attach container, keeping the binding for subclasses.
 */
package oms.mmc.fastdialog.core.data

import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.lxj.xpopup.core.HorizontalAttachPopupView

open class RDHorizontalAttachPopupView<DB : ViewDataBinding>(context: Context) : HorizontalAttachPopupView(context) {
    protected lateinit var binding: DB

    override fun addInnerContent() {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            implLayoutId, attachPopupContainer, false
        )
        // The root must be added here because inflation left it detached.
        attachPopupContainer.addView(binding.root)
    }
}
