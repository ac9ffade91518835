/*
 * Supplies the network-error view for a MultipleStatusView. createView inflates it once and caches
 * the binding for later calls. showMessage and setRetryListener have no effect until that binding
 * exists.
 */
package statusview.impl

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.galravan.widget.multiple.MultipleStatusView
import com.velviria.almanac.base.databinding.BaseLayoutStatusNetworkErrorBinding

import statusview.api.StatusViewProvider

class NetworkErrorStatusAdapter : StatusViewProvider {

    private var binding: BaseLayoutStatusNetworkErrorBinding? = null

    override fun showMessage(message: String) {
        binding?.tvNetworkErrorHint.let {
            it?.text = message
        }
    }

    override fun setRetryListener(listener: View.OnClickListener?) {
        // The listener goes on the root, so a tap anywhere in this view retries.
        binding?.root?.setOnClickListener(listener)
    }

    override fun createView(context: Context, statusView: MultipleStatusView): View {
        // Later calls return the cached root regardless of arguments.
        if (binding == null) {
            binding = BaseLayoutStatusNetworkErrorBinding.inflate(LayoutInflater.from(context), statusView, false)
        }
        return binding!!.root
    }
}
