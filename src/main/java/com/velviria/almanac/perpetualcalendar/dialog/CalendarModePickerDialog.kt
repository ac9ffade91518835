/*
 * Shows a full-width, centered dialog that lists the calendar modes from getModes() as image tiles
 * and highlights the mode passed to newInstance. newInstance stores that mode under the "Data"
 * argument key. initViews reads it back into currentMode before the list is filled, so the binder
 * can compare each tile against it. Tapping a tile other than the current one returns the chosen
 * mode to the caller under the same "Data" key through dismissForResult. Tapping the current tile
 * or the dialog background only dismisses.
 */
package com.velviria.almanac.perpetualcalendar.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.core.view.isVisible

import com.velviria.almanac.adapter.ViewBindingItemBinderV2
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.calendar.CalendarMode
import com.velviria.almanac.bus.divider.LinearDecoration
import com.velviria.almanac.expansion.onClick
import com.velviria.almanac.fragment.BaseBindingDialog
import com.velviria.almanac.perpetualcalendar.R
import com.velviria.almanac.perpetualcalendar.databinding.CalendarBlockModePickerBinding
import com.velviria.almanac.perpetualcalendar.databinding.CalendarDialogModePickerBinding

class CalendarModePickerDialog : BaseBindingDialog<CalendarDialogModePickerBinding>() {

    companion object {
        /**
         * The "Data" key must match the key initViews reads. Passing a null mode leaves
         * currentMode null, so no tile starts selected.
         */
        fun newInstance(mode: CalendarMode): CalendarModePickerDialog {
            return CalendarModePickerDialog().also {
                it.arguments = Bundle().apply {
                    putSerializable("Data", mode)
                }
            }
        }
    }

    /**
     * Uses the same "Data" key as the arguments, so the caller reads the picked mode back with
     * that key.
     */
    private fun getResultBundle(mode: CalendarMode): Bundle {
        return Bundle().apply {
            putSerializable("Data", mode)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog uses the app's own style. Window feature and layout changes below must happen
        // on this instance before it is returned.
        val mDialog = Dialog(requireActivity(), R.style.AlmanacBaseDialog)
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mDialog.window?.decorView?.setPadding(0, 0, 0, 0)
        val lp: WindowManager.LayoutParams? = mDialog.window?.attributes
        // If the window or its attributes are null, the dialog keeps its default size and
        // position.
        if (lp != null) {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            lp.gravity = Gravity.CENTER
            // Reassigning the attributes is what applies the edited width, height and gravity to
            // the window.
            mDialog.window!!.attributes = lp
        }
        mDialog.setCanceledOnTouchOutside(true)
        return mDialog
    }

    /**
     * Stays null until initViews runs, or when no "Data" argument was given.
     */
    private var currentMode: CalendarMode? = null

    override fun initViews(binding: CalendarDialogModePickerBinding) {
        // A missing key casts to null, while a value of another type throws ClassCastException.
        currentMode = arguments?.get("Data") as CalendarMode?
        binding.root onClick { dismiss() }
        binding.rvList.addItemDecoration(
            LinearDecoration()
                .setSizeDp(16f)
                .setBorder(16f, 0f, 16f, 0f)
        )
        val adapter = BaseMultiTypeAdapter()
        // Only ModeData items are registered, so getModes must return nothing else.
        adapter.register(ModeData::class.java, CalendarModeBinder())
        binding.rvList.adapter = adapter
        adapter.resetNotify(getModes())
    }

    inner class CalendarModeBinder : ViewBindingItemBinderV2<ModeData, CalendarBlockModePickerBinding>() {
        override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): CalendarBlockModePickerBinding {
            return CalendarBlockModePickerBinding.inflate(inflater, parent, false)
        }

        override fun bindItem(binding: CalendarBlockModePickerBinding, data: ModeData, holder: RecyclerHolder) {
            binding.ivImage.setImageDrawable(data.getDrawable())
            // The selected flag set here is also what the click handler below tests to choose
            // between plain dismiss and returning a result.
            binding.ivImage.isSelected = currentMode == data.getMode()
            // The VIP badge depends only on the mode's own flag, not on which mode is current.
            binding.ivVip.isVisible = data.getMode().isVip
            binding.ivImage onClick {
                // Picking the mode already in use just closes the dialog
                if (it.isSelected) {
                    dismiss()
                } else {
                    dismissForResult(getResultBundle(data.getMode()))
                }

            }
        }

    }
}
