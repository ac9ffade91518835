/*
 * Shows the stored festival IDs in a RecyclerView that has an ItemTouchHelper attached, and writes
 * the adapter's current order back to FestivalListStore when the dialog closes. initViews loads
 * the stored order into the adapter. onDismiss saves that order and only then calls
 * onSortListener, so the listener runs after the new order is stored.
 */
package com.velviria.almanac.main.dailog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager

import androidx.recyclerview.widget.ItemTouchHelper

import com.velviria.almanac.expansion.onClick
import com.velviria.almanac.fragment.BaseBindingDialog
import com.velviria.almanac.main.R
import com.velviria.almanac.main.adapter.SimpleItemTouchHelperCallback
import com.velviria.almanac.main.adapter.SortFestivalAdapter
import com.velviria.almanac.main.databinding.MainDialogSortFestivalBinding
import com.velviria.almanac.util.FestivalListStore

import display.DensityUtil

class SortFestivalDialog(val onSortListener: () -> Unit) : BaseBindingDialog<MainDialogSortFestivalBinding>() {

    private val adapter: SortFestivalAdapter by lazy {
        SortFestivalAdapter()
    }

    /**
     * Copies the adapter items, in their present order, into an ArrayList<Int>, casting each item
     * to Int. An empty adapter stores an empty list.
     */
    private fun saveSort() {
        val adapterItems = adapter.adapterItems
        val arrayList = ArrayList<Int>()
        for (id in adapterItems) {
            arrayList.add(id as Int)
        }
        FestivalListStore.setFestivalSortOrder(arrayList)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity(), R.style.AlmanacBaseDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog.window?.attributes?.let {
            val dialogMarginHorizontalSum = 0.9f
            // The width is 90% of the screen width, truncated; for example, a 1080 px screen gives
            // a 972 px wide dialog.
            it.width = (DensityUtil.getScreenWidth() * dialogMarginHorizontalSum).toInt()
            it.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.gravity = Gravity.CENTER
            dialog.window!!.attributes = it
        }
        // A tap outside the dialog does not dismiss it.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    /**
     * The order is saved before the listener is invoked and before the superclass handles the
     * dismissal, so onSortListener always sees the saved order.
     */
    override fun onDismiss(dialog: DialogInterface) {
        saveSort()
        onSortListener.invoke()
        super.onDismiss(dialog)
    }

    override fun initViews(binding: MainDialogSortFestivalBinding) {
        binding.ivClose.onClick {
            dismiss()
        }
        binding.rvFestival.adapter = adapter
        val itemTouchHelper = ItemTouchHelper(SimpleItemTouchHelperCallback(adapter))
        itemTouchHelper.attachToRecyclerView(binding.rvFestival)
        // The adapter is filled from the store after the touch helper is attached.
        adapter.resetNotify(FestivalListStore.getFestivalSortOrder())
    }
}
