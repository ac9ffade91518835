/*
 * A bottom dialog that lists BaseSelectionItem titles in a RecyclerView, marks one row with a
 * check image, and reports the tapped row to the listener before closing. The constructor builds
 * the list, pins the window full width to the bottom, sets the content and then loads the items.
 * showWithSelection hides the keyboard, shows the dialog and then sets the marked row, which
 * redraws every row.
 */
package app.popup2

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velviria.almanac.base.adapter.BaseRecyclerAdapter
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.bus.divider.LinearDecoration
import com.velviria.almanac.note.R
import app.util2.KeyboardHider
import selection.BaseSelectionItem

class YueLiPopupWindow(context: Context, list: List<BaseSelectionItem>?, val listener: OnYueLiPopItemSelectListener?) : Dialog(context, R.style.AlcDialog_Bottom) {

    private lateinit var adapter: OptionAdapter

    init {
        val v: View = LayoutInflater.from(context).inflate(R.layout.alc_dialog_clock_setting, null)
        val rvOptions = v.findViewById<RecyclerView>(R.id.rvOptions)
        rvOptions.layoutManager = LinearLayoutManager(context)
        rvOptions.addItemDecoration(LinearDecoration().setSizeDp(0.5f).setColor(ContextCompat.getColor(context, R.color.oms_mmc_list_divide_color)))
        adapter = OptionAdapter()
        rvOptions.adapter = adapter

        // requestWindowFeature must run before setContentView below, because the Dialog framework
        // rejects feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.decorView?.setPadding(0,0, 0, 0)
        val dlgWindow = window
        if (dlgWindow != null) {
            val dlgWindowLayoutParams = dlgWindow.attributes
            // Width MATCH_PARENT, height WRAP_CONTENT and Gravity.BOTTOM stretch the dialog across
            // the bottom edge. Assigning the edited params back to the window applies them.
            dlgWindowLayoutParams?.run {
                val windowWidth: Int = ViewGroup.LayoutParams.MATCH_PARENT
                val windowHeight = ViewGroup.LayoutParams.WRAP_CONTENT
                width = windowWidth
                height = windowHeight
                gravity = Gravity.BOTTOM
                window!!.attributes = this
            }
        }
        setContentView(v)
        // selectedPosition starts at 0, so the first row carries the mark until showWithSelection
        // picks another.
        adapter.resetNotify(list)
    }

    private inner class OptionAdapter : BaseRecyclerAdapter<BaseSelectionItem>() {
        private var selectedPosition = 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerHolder {
            val itemV = LayoutInflater.from(parent.context).inflate(R.layout.alc_setting_list_item, parent, false)
            return RecyclerHolder(itemV)
        }

        override fun onBindViewHolder(holder: RecyclerHolder, bean: BaseSelectionItem) {
            holder.setText(R.id.list_item_select_textview, bean.title)
            // Both branches set the image, so a recycled holder never keeps the mark from the row
            // it showed before.
            if (holder.adapterPosition == selectedPosition) {
                holder.setImageRes(R.id.list_item_select_imageview, R.drawable.almanac_selected)
            } else {
                holder.setImageRes(R.id.list_item_select_imageview, 0)
            }
            holder.itemView.setOnClickListener {
                // The position is read when the click happens, not when the row is bound, and the
                // dialog closes after every pick.
                listener?.onSelected(bean, holder.adapterPosition)
                this@YueLiPopupWindow.dismiss()
            }
        }

        fun setSelectedPosition(position: Int) {
            selectedPosition = position
            notifyDataSetChanged()
        }
    }

    interface OnYueLiPopItemSelectListener {
        fun onSelected(item: BaseSelectionItem, position: Int)
    }

    fun showWithSelection(i: Int) {
        KeyboardHider.hideKeyboardIfActive(context)
        super.show()
        // This runs after show; notifyDataSetChanged rebinds all rows so that only row i matches,
        // and an index outside the list marks no row.
        adapter.setSelectedPosition(i)
    }
}
