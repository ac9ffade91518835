/*
 * Lets the user choose how a reminder repeats, keyed by the int type passed to newInstance. Mode 0
 * means every day and mode 1 means a custom set of weekdays. Choosing a mode saves it in
 * FestivalListStore at once and notifies onModeSelectListener. initViews reads the type, restores
 * the stored mode, then builds one toggle per weekday label through initWeek. The weekday choices
 * live only in the views' isSelected flags until onDismiss, where saveWeek writes the selected
 * indices back to FestivalListStore.
 */
package com.velviria.almanac.main.dailog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import com.velviria.almanac.base.ext.dp2px
import com.velviria.almanac.expansion.ToastUtils
import com.velviria.almanac.expansion.onClick as click
import com.velviria.almanac.fragment.BaseBindingDialog
import com.velviria.almanac.main.R
import com.velviria.almanac.main.databinding.MainDialogRepeatModeBinding
import com.velviria.almanac.util.FestivalListStore
import com.velviria.almanac.util.res.ResourceUtils
import display.DensityUtil

/**
 * @desc : 重复模式选择
 */
class RemindRepeatModeDialog : BaseBindingDialog<MainDialogRepeatModeBinding>() {

    companion object {

        /**
         * The type is kept in the arguments bundle under TYPE, so it survives fragment recreation;
         * initViews reads it back, with 0 as the default.
         */
        fun newInstance(type: Int): RemindRepeatModeDialog {
            val args = Bundle()
            args.putInt("TYPE", type)
            return RemindRepeatModeDialog().apply { arguments = args }
        }
    }

    /**
     * Key for every FestivalListStore read and write; it stays 0 until initViews runs.
     */
    private var currentType = 0
    var onModeSelectListener: OnModeSelectListener? = null

    private fun initWeek() {
        val selectedArray = FestivalListStore.getWeekNotifyDays(currentType)
        val array = ResourceUtils.getStringArray(R.array.alc_week_short)
        var params: LinearLayout.LayoutParams
        for (i in array.indices) {
            val str = array[i]
            params = LinearLayout.LayoutParams(30f.dp2px(), 30f.dp2px())
            // Index 6 gets no right margin, and every other label gets 10 dp.
            params.rightMargin = if (i == 6) 0 else 10f.dp2px()
            val textView = TextView(context)
            textView.text = str
            textView.gravity = Gravity.CENTER
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            textView.setTextColor(Color.WHITE)
            textView.setBackgroundResource(R.drawable.main_selector_week)
            // 判断该天是否已勾选
            val isContain = selectedArray?.contains(i)
            textView.isSelected = isContain == true
            textView.click {
                val selectedList: MutableList<Int> = ArrayList()
                val count = getViewBinding()?.llWeek?.childCount ?: 0
                for (index in 0 until count) {
                    val child = getViewBinding()?.llWeek?.getChildAt(index)
                    if (child?.isSelected == true) {
                        selectedList.add(index)
                    }
                }
                // Refuses to clear the last selected day. If only one day is selected and the user
                // taps it, selectedList has one entry, so a toast asking for at least one day
                // appears instead. When nothing is selected yet, any tap selects.
                if (selectedList.size <= 1 && textView.isSelected) {
                    ToastUtils.show("至少选择一天")
                    return@click
                }
                textView.isSelected = !textView.isSelected
            }
            // Children are added in array order, and saveWeek reads their positions as the stored
            // day indices.
            getViewBinding()?.llWeek?.addView(textView, params)
        }
    }

    private fun saveWeek() {
        val selectedList: MutableList<Int> = ArrayList()
        val count = getViewBinding()?.llWeek?.childCount ?: 0
        // Collects the positions of the selected children, for example the second and fourth
        // selected gives [1, 3]. This runs on every dismiss, even when the mode is every day.
        for (index in 0 until count) {
            val child = getViewBinding()?.llWeek?.getChildAt(index)
            if (child?.isSelected == true) {
                selectedList.add(index)
            }
        }
        // 保存勾选的天数
        FestivalListStore.setWeekNotifyDays(currentType, selectedList)
    }

    /**
     * 0 shows the every-day state and hides the tips and the weekday row; any other value shows
     * the custom state with both visible.
     */
    private fun switchSelect(index: Int) {
        if (index == 0) {
            getViewBinding()?.ivEvery?.isSelected = true
            getViewBinding()?.ivCustom?.isSelected = false
            getViewBinding()?.tvTips?.visibility = View.GONE
            getViewBinding()?.llWeek?.visibility = View.GONE
        } else {
            getViewBinding()?.ivEvery?.isSelected = false
            getViewBinding()?.ivCustom?.isSelected = true
            getViewBinding()?.tvTips?.visibility = View.VISIBLE
            getViewBinding()?.llWeek?.visibility = View.VISIBLE
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireActivity(), R.style.AlmanacBaseDialog).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)

            window?.decorView?.setPadding(0, 0, 0, 0)

            window?.attributes?.apply {
                // 90% of the screen width, for example 1080 px becomes 972 px.
                width = (DensityUtil.screenWidth() * 0.9f).toInt()
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
                window?.attributes = this
            }

            setCanceledOnTouchOutside(false)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // 页面关闭，保存重复天数
        saveWeek()
        super.onDismiss(dialog)
    }

    override fun initViews(binding: MainDialogRepeatModeBinding) {
        // Must run first, because switchSelect, the click handlers and initWeek all use
        // currentType.
        currentType = arguments?.getInt("TYPE", 0) ?: 0
        // 初始化勾选
        switchSelect(FestivalListStore.getRemindRepeat(currentType))

        binding.ivClose.click {
            dismiss()
        }

        // 每天
        binding.llEvery.click {
            // The mode is saved and reported on every tap, even when it was already selected,
            // while the weekday choices still wait for dismiss.
            switchSelect(0)
            FestivalListStore.setRemindRepeat(currentType, 0)
            onModeSelectListener?.onModeSelect(0)
        }

        // 自定义
        binding.llCustom.click {
            switchSelect(1)
            FestivalListStore.setRemindRepeat(currentType, 1)
            onModeSelectListener?.onModeSelect(1)
        }

        // 初始化周数
        initWeek()
    }

    fun interface OnModeSelectListener {
        fun onModeSelect(type: Int)
    }
}
