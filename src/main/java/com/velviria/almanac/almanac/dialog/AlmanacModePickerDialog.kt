/*
 * Shows a picker dialog listing the almanac modes from createModes, with the mode passed to
 * newInstance drawn as selected. initViews reads that mode from the arguments, fills the list
 * through BaseMultiTypeAdapter, and wires a compare button that opens AlmanacCompareActivity and
 * then closes the dialog. Tapping a different mode closes the dialog with a result Bundle holding
 * that mode. Tapping the current mode, or the root view, only dismisses.
 */
package com.velviria.almanac.almanac.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.velviria.almanac.adapter.ViewBindingItemBinderV2
import com.velviria.almanac.almanac.AlmanacMode
import com.velviria.almanac.almanac.R
import com.velviria.almanac.almanac.activity.AlmanacCompareActivity
import com.velviria.almanac.almanac.databinding.AlmanacDialogModePickerBinding
import com.velviria.almanac.almanac.databinding.AlmanacItemModePickerBinding
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.expansion.onClick as setClickListener
import com.velviria.almanac.fragment.BaseBindingDialog

class AlmanacModePickerDialog : BaseBindingDialog<AlmanacDialogModePickerBinding>() {

    /**
     * Null when the dialog has no "Data" argument; then no item shows as selected, and any tap
     * returns a result.
     */
    private var currentMode: AlmanacMode? = null

    companion object {
        /**
         * Build the dialog here so initViews can read the starting mode back under the "Data" key.
         */
        fun newInstance(mode: AlmanacMode): AlmanacModePickerDialog {
            val dialog = AlmanacModePickerDialog()
            val bundle = Bundle()
            bundle.putSerializable("Data", mode)
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * Uses the same "Data" key as the arguments, so a caller reads the chosen mode back under that
     * key.
     */
    private fun getResultBundle(mode: AlmanacMode): Bundle {
        val result = Bundle()
        result.putSerializable("Data", mode)
        return result
    }

    /**
     * The window spans the full width, wraps its content height and sits centred; a tap outside
     * cancels it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity(), R.style.AlmanacBaseDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.decorView?.setPadding(0, 0, 0, 0)

        val lp = dialog.window?.attributes
        if (lp != null) {
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            lp.gravity = Gravity.CENTER
            // The attributes are assigned back because editing the copy alone does not change the
            // window's layout.
            dialog.window!!.attributes = lp
        }
        dialog.setCanceledOnTouchOutside(true)

        return dialog
    }

    override fun initViews(binding: AlmanacDialogModePickerBinding) {
        currentMode = arguments?.getSerializable("Data") as AlmanacMode?

        binding.root.setClickListener {
            dismiss()
        }

        binding.btnCompare.setClickListener {
            AlmanacCompareActivity.start(it.context)
            dismiss()
        }

        val adapter = BaseMultiTypeAdapter()
        adapter.register(ModeData::class.java, AlmanacModeBinder())
        binding.rvList.adapter = adapter
        // createModes builds four entries, traditional, big, detailed and quick, in that order.
        adapter.resetNotify(createModes())
    }

    inner class AlmanacModeBinder : ViewBindingItemBinderV2<ModeData, AlmanacItemModePickerBinding>() {
        override fun inflateBinding(layoutInflater: LayoutInflater, parent: ViewGroup): AlmanacItemModePickerBinding {
            return AlmanacItemModePickerBinding.inflate(layoutInflater, parent, false)
        }

        override fun bindItem(binding: AlmanacItemModePickerBinding, data: ModeData, holder: RecyclerHolder) {
            binding.ivImage.setImageDrawable(data.drawable)
            // Setting isSelected makes the state drawable from createModes show its selected image
            // for the current mode only.
            binding.ivImage.isSelected = currentMode == data.mode
            binding.ivVip.visibility = if(data.mode.isVip) View.VISIBLE else View.GONE
            binding.ivImage.setClickListener {
                // The selected flag tells the current mode apart: picking it again sends no
                // result.
                if (!it.isSelected) {
                    dismissForResult(getResultBundle(data.mode))
                }
                else {
                    dismiss()
                }
            }
        }
    }
}
