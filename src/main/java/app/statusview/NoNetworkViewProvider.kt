/*
 * Supplies the no-network status view, its content block and its hint text.
 */
package app.statusview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.status.StatusViewAdapter
import com.galravan.widget.multiple.MultipleStatusView
import com.galravan.pullview.R

/**
 * 网络不可用
 */
class NoNetworkViewProvider : StatusViewAdapter {

    override fun createView(context: Context, statusView: MultipleStatusView): View {
        // The view isn't attached to statusView here; the caller attaches it.
        val view = LayoutInflater.from(context).inflate(R.layout.no_network_view, statusView, false)
        return view
    }

    override fun getContentView(view: View): View? {
        return view.findViewById(R.id.blockContent)
    }

    override fun setMessage(view: View, message: String) {
        // The view must come from createView; if it lacks tvNetworkErrorHint, setting the text
        // throws.
        val tvNetworkErrorHint = view.findViewById<TextView>(R.id.tvNetworkErrorHint)
        tvNetworkErrorHint.text = message
    }
}
