/*
 * Supplies the loading status view and its message text; it has no content block.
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
 * 加载中
 */
class LoadingViewProvider : StatusViewAdapter {

    override fun createView(context: Context, statusView: MultipleStatusView): View {
        // The view isn't attached to statusView here; the caller attaches it.
        val view = LayoutInflater.from(context).inflate(R.layout.loading_view, statusView, false)
        return view
    }

    override fun getContentView(view: View): View? {
        //加载中不用展示view，因此直接return null
        return null
    }

    override fun setMessage(view: View, message: String) {
        // The view must come from createView; if it lacks tvLoading, setting the text throws.
        val tvLoading = view.findViewById<TextView>(R.id.tvLoading)
        tvLoading.text = message
    }
}
