/*
 * Builds a position popup whose content is inflated from implLayoutId through data binding and
 * placed in the position container, with the binding kept for subclasses.
 */
package oms.mmc.fastdialog.core.data

import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.lxj.xpopup.core.PositionPopupView

open class RDPositionPopupView<DB : ViewDataBinding>(context: Context) : PositionPopupView(context) {
    protected lateinit var binding: DB

    override fun addInnerContent() {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            implLayoutId, positionPopupContainer, false
        )
        positionPopupContainer.addView(binding.root)
    }
}
