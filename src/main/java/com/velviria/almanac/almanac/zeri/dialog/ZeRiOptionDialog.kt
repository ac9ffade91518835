/*
 * Shows a full-width dialog at the bottom of the screen that lists the given strings and lets the
 * user tick any number of them. Each row is bound by the inner ZodiacBinder, which reads and
 * writes the shared mSelectedOptions list. Only the confirm button reports back: it hands that
 * list to onPickerResult and dismisses, while closing by back or an outside tap reports nothing.
 */
package com.velviria.almanac.almanac.zeri.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.velviria.almanac.adapter.ViewBindingItemBinderV2
import com.velviria.almanac.almanac.R
import com.velviria.almanac.almanac.databinding.AlmanacBinderZeriDialogOptionBinding
import com.velviria.almanac.almanac.databinding.AlmanacZeriDialogOptionsBinding
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.expansion.createStateListDrawable
import com.velviria.almanac.expansion.getStringArray
import com.velviria.almanac.expansion.onClick

/**
 * 泽日选项多选弹窗
 */
internal class ZeRiOptionDialog(
    private val dialogTitle: String? = null,
    selectedOptions: List<String>? = null,
    private val options: List<String> = emptyList(),
    private val onPickerResult: (List<String>) -> Unit = {},
) : DialogFragment() {

    private var viewBinding: AlmanacZeriDialogOptionsBinding? = null

    // Starts with the preselected values, or empty when null, and grows in tap order because new
    // picks are appended.
    internal val mSelectedOptions: MutableList<String> = mutableListOf<String>().also {
        if (selectedOptions != null) it.addAll(selectedOptions)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The bottom style applies here, and the attributes below make the window screen-wide but
        // only as tall as its content.
        return Dialog(requireActivity(), R.style.AlmanacDialog_Bottom).also { dialog ->
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val window = dialog.window
            window?.decorView?.setPadding(0, 0, 0, 0)
            val lp = window?.attributes
            if (lp != null) {
                lp.width = WindowManager.LayoutParams.MATCH_PARENT
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT
                lp.gravity = Gravity.BOTTOM
                // Writing the attributes back applies the changes; window cannot be null here
                // because lp came from it.
                dialog.window!!.attributes = lp
            }
            dialog.setCanceledOnTouchOutside(true)
            dialog.setCancelable(true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return AlmanacZeriDialogOptionsBinding.inflate(layoutInflater).also {
            viewBinding = it
            it.tvTitle.text = dialogTitle
            val adapter = BaseMultiTypeAdapter()
            adapter.register(String::class.java, ZodiacBinder())
            it.adapter = adapter
            // Each string in options becomes one row, handled by the ZodiacBinder registered for
            // String above.
            it.itemList = options // 刷新数据
            // 提交
            it.btnConfirm.onClick {
                // The callback receives mSelectedOptions itself, holding the values ticked at the
                // moment of confirming.
                onPickerResult(mSelectedOptions)
                dismiss()
            }
        }.root
    }

    /**
     *显示方法
     */
    fun showNow(manager: FragmentManager) {
        super.showNow(manager, ZeRiOptionDialog::class.java.simpleName)
    }

    companion object {
        /**
         * Each resource array is read once, on first access, and kept as a list.
         */
        val animals by lazy { getStringArray(R.array.oms_mmc_animals).toList() }
        val dizhi by lazy { getStringArray(R.array.oms_mmc_di_zhi).toList() }
    }

    inner class ZodiacBinder : ViewBindingItemBinderV2<String, AlmanacBinderZeriDialogOptionBinding>() {

        override fun inflateBinding(
            inflater: LayoutInflater, parent: ViewGroup): AlmanacBinderZeriDialogOptionBinding {
            return AlmanacBinderZeriDialogOptionBinding.inflate(inflater, parent, false).also {
                val normal = R.mipmap.almanac_zeri_filter_normal
                val selectedState = R.mipmap.almanac_zeri_filter_selected
                // The icon follows the text view's selected state, so flipping isSelected is
                // enough to redraw it.
                val drawable = createStateListDrawable(normal,selectedState)
                it.tvOptions.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null)
            }
        }

        override fun onBindViewHolder(binding: AlmanacBinderZeriDialogOptionBinding,
                                      item: String, holder: RecyclerHolder) {
            binding.tvOptions.text = item
            // Recomputed on every bind, because a recycled row would otherwise keep the tick of
            // the item it showed before.
            binding.tvOptions.isSelected = mSelectedOptions.contains(item)
            binding.tvOptions.onClick {view ->
                if (view.isSelected) mSelectedOptions.remove(item) else mSelectedOptions.add(item)
                view.isSelected = !view.isSelected
            }
        }
    }
}
