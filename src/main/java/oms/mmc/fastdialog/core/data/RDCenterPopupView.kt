/*
 * Builds a center popup from a data-bound layout, then places its root centred in the center
 * container and exposes it as contentView.
 */
package oms.mmc.fastdialog.core.data

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.lxj.xpopup.core.CenterPopupView

open class RDCenterPopupView<DB : ViewDataBinding>(context: Context) : CenterPopupView(context) {
    protected lateinit var binding: DB

    override fun addInnerContent() {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            implLayoutId, centerPopupContainer, false
        )
        contentView = binding.root
        // The cast relies on the root having been inflated with FrameLayout params from the
        // container, and any other params type throws ClassCastException.
        val params = contentView.layoutParams as FrameLayout.LayoutParams
        params.gravity = Gravity.CENTER
        centerPopupContainer.addView(contentView, params)
    }
}
