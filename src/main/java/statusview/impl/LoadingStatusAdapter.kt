/*
 * Supplies the loading view for a MultipleStatusView, inflating it once and reusing the cached
 * binding. showMessage only takes effect after createView. setRetryListener is not overridden, so
 * the interface's empty default discards any listener.
 */
package statusview.impl

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.galravan.widget.multiple.MultipleStatusView
import com.velviria.almanac.base.databinding.BaseLayoutStatusLoadingBinding

import statusview.api.StatusViewProvider

class LoadingStatusAdapter : StatusViewProvider {

    private var binding: BaseLayoutStatusLoadingBinding? = null

    override fun showMessage(message: String) {
        binding?.tvLoading.let {
            it?.text = message
        }
    }

    override fun createView(context: Context, statusView: MultipleStatusView): View {
        // The first call's context and parent decide the inflated view.
        if (binding == null) {
            binding = BaseLayoutStatusLoadingBinding.inflate(LayoutInflater.from(context), statusView, false)
        }
        return binding!!.root
    }
}
