/*
 * Supplies the error-state view for a MultipleStatusView. The binding is inflated once by
 * createView and reused afterwards. Message and retry calls made before createView are silently
 * dropped because binding is still null.
 */
package statusview.impl

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.galravan.widget.multiple.MultipleStatusView
import com.velviria.almanac.base.databinding.BaseLayoutStatusErrorBinding

import statusview.api.StatusViewProvider

class ErrorStatusAdapter : StatusViewProvider {

    private var binding: BaseLayoutStatusErrorBinding? = null

    override fun showMessage(message: String) {
        binding?.tvErrorHint.let {
            it?.text = message
        }
    }

    override fun setRetryListener(listener: View.OnClickListener?) {
        // Retry is bound only to errorRetryView, not the whole layout.
        binding?.errorRetryView?.setOnClickListener(listener)
    }

    override fun createView(context: Context, statusView: MultipleStatusView): View {
        // After the first inflation, the passed context and parent are ignored.
        if (binding == null) {
            binding = BaseLayoutStatusErrorBinding.inflate(LayoutInflater.from(context), statusView, false)
        }
        return binding!!.root
    }
}
