/*
 * Builds a bottom popup whose content is inflated from implLayoutId through data binding and added
 * to the bottom container.
 */
package oms.mmc.fastdialog.core.data

import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.lxj.xpopup.core.BottomPopupView

open class RDBottomPopupView<DB : ViewDataBinding>(context: Context) : BottomPopupView(context) {
    protected lateinit var binding: DB

    override fun addInnerContent() {
        // Passing the container with false only supplies the root's layout params, and the addView
        // below attaches it.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            implLayoutId, bottomPopupContainer, false
        )
        bottomPopupContainer.addView(binding.root)
    }
}
