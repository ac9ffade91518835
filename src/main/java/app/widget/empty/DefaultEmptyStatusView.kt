/*
 * Supplies the empty-state view for a MultipleStatusView; setRetryListener and showMessage do
 * nothing until createView has built the binding.
 */
package app.widget.empty

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.galravan.widget.multiple.MultipleStatusView
import com.velviria.almanac.widget.databinding.WidgetEmptyViewBinding

import statusview.api.StatusViewProvider

class DefaultEmptyStatusView : StatusViewProvider {
    private var binding: WidgetEmptyViewBinding? = null

    override fun createView(context: Context, statusView: MultipleStatusView): View {
        // The binding is inflated once and reused, so later calls return the same root view.
        if (binding == null) {
            binding = WidgetEmptyViewBinding.inflate(LayoutInflater.from(context), statusView, false)
        }
        return binding!!.root
    }

    override fun setRetryListener(listener: View.OnClickListener?) {
        binding?.btnAdd?.setOnClickListener(listener)
    }

    override fun showMessage(message: String) {
        binding?.tvErrorHint?.setText(message)
    }
}
