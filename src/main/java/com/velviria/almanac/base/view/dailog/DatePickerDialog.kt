/*
 * Shows a centred, untitled dialog around a date picker so the user can pick a date and time as
 * solar or lunar values, then passes the picked values to an optional listener. The secondary
 * constructors fill in default date options and type flags. The init block sizes the window, links
 * the radio group to the picker's date type, and shows or hides each type button from the flags.
 * showWithCalendar copies a time into the shared calendar field, and show() loads that calendar
 * into the picker. Confirm reads the picker back and dismisses the dialog.
 */
package com.velviria.almanac.base.view.dailog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import app.util2.KeyboardHider
import com.velviria.almanac.base.R
import com.velviria.almanac.base.databinding.AlcWindowDatepickerBinding
import com.velviria.almanac.expansion.onClick
import display.DensityUtil
import java.util.Calendar

/**
 * dateOpts goes to the picker unchanged. When typeFlags has neither bit set, both type buttons are
 * hidden, yet show() still checks the solar button.
 */
class DatePickerDialog(context: Context, private var dateOpts: Long, private var typeFlags: Long, private val listener: OnDateSetListener?) :
    Dialog(context, R.style.AlmanacBaseDialog) {

    /**
     * Supplies a fixed dateOpts value and, through the three-argument constructor, type flags 3L.
     */
    constructor(context: Context, listener: OnDateSetListener?) : this(
        context, 1048320L, listener
    )

    // 类型标记 3L：公历与农历均可选
    constructor(
        context: Context, dateOpts: Long, listener: OnDateSetListener?,
    ) : this(
        context, dateOpts, 3L,
        listener,
    )

    /**
     * show() reads this field. showWithCalendar copies only the millis into it, so later changes
     * to the caller's Calendar do not reach the dialog.
     */
    private var calendar: Calendar = Calendar.getInstance()
    /**
     * Kotlin runs property initializers in textual order, so the binding is ready before the init
     * block below uses it.
     */
    private val viewBinding = AlcWindowDatepickerBinding.inflate(layoutInflater)

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The 30 dp side padding on the decor view, together with the MATCH_PARENT width, leaves
        // an equal margin at the left and right screen edges.
        val pd = DensityUtil.dp2px(30)
        window?.decorView?.setPadding(pd, 0, pd, 0)
        val wlp = window?.attributes
        wlp?.let {
            it.width = WindowManager.LayoutParams.MATCH_PARENT
            it.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.gravity = Gravity.CENTER
            // Assigning the attributes back is what applies the new width, height and gravity to
            // the window.
            window!!.attributes = it
        }
        setCanceledOnTouchOutside(false)
        setContentView(viewBinding.root)

        // 配置 日期控件
        viewBinding.pickerView.setDateOpts(dateOpts)
        // 配置 日期类型（1：公历，2：农历）
        viewBinding.typeGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.btnSolar) {
                // Every checked id other than btnSolar, including btnLunar, maps to type 2.
                viewBinding.pickerView.setDateType(1)
            } else {
                viewBinding.pickerView.setDateType(2)
            }
        }

        // 位 1：可选公历，位 2：可选农历
        val solarOpt = (typeFlags and 1L) == 1L
        val lunarOpt = (typeFlags and 2L) == 2L

        viewBinding.btnSolar.setVisibility(if (solarOpt) View.VISIBLE else View.GONE)
        viewBinding.btnLunar.setVisibility(if (lunarOpt) View.VISIBLE else View.GONE)
        // When only lunar is offered, lunar is preselected so the hidden solar button does not
        // stay the active choice.
        if (!solarOpt && lunarOpt) {
            viewBinding.btnLunar.setChecked(true)
        }

        // The current date comes from a Gregorian Calendar, so the type is switched to solar first
        // to keep the picker's values consistent, then back to lunar when only lunar is offered.
        viewBinding.btnToday.onClick {
            viewBinding.pickerView.setDateType(1)
            viewBinding.btnSolar.setChecked(true)
            val c = Calendar.getInstance()
            val year = c.get(Calendar.YEAR)
            // Calendar months are 0-based, and setDateTime takes a 1-based month; for example,
            // MONTH 0 is passed as 1 for January.
            val month = c.get(Calendar.MONTH) + 1
            val date = c.get(Calendar.DATE)
            val hour = c.get(Calendar.HOUR_OF_DAY)
            val minute = c.get(Calendar.MINUTE)
            viewBinding.pickerView.setDateTime(year, month, date, hour, minute)
            if (!solarOpt && lunarOpt) {
                viewBinding.btnLunar.setChecked(true)
            }
        }
        viewBinding.btnCancel.onClick {
            dismiss()
        }
        viewBinding.btnConfirm.onClick {
            submitSelection()
        }
    }

    /**
     * 设置显示时间，并显示Dialog
     */
    fun showWithCalendar(calendar: Calendar?) {
        // A null argument resets the field to the current time instead of keeping the previous
        // one.
        if (calendar == null) {
            this.calendar = Calendar.getInstance()
        } else {
            this.calendar.timeInMillis = calendar.timeInMillis
        }
        // show() is called last so that it reads the calendar just updated.
        this.show()
    }

    /**
     * 显示 Dialog
     */
    override fun show() {
        // The picker is reset to solar on every show, and switched to lunar afterwards when only
        // lunar is offered. The date below is read as solar values, so both must stay in that order.
        super.show()//显示
        // 重置 公历按钮选中
        viewBinding.typeGroup.check(R.id.btnSolar)
        //隐藏键盘(如果键盘已经被显示出来)
        KeyboardHider.hideKeyboardIfActive(context)
        //初始化时间
        val year = calendar[Calendar.YEAR]
        // For example, March is Calendar.MONTH 2 and is passed to the picker as 3.
        val month = calendar[Calendar.MONTH] + 1
        val date = calendar[Calendar.DAY_OF_MONTH]
        val hour = calendar[Calendar.HOUR_OF_DAY]
        val minute = calendar[Calendar.MINUTE]
        //选中时间
        viewBinding.pickerView.setDateTime(year, month, date, hour, minute)
        // This is the same lunar-only test as solarOpt and lunarOpt in init, worked out again
        // because those values are local to the init block.
        if ((typeFlags and 1L) != 1L && (typeFlags and 2L) == 2L) {
            viewBinding.typeGroup.check(R.id.btnLunar)
        }
    }

    /**
     * submitSelection always passes null for lunarLeapMouth.
     */
    interface OnDateSetListener {
        fun onDateSet(
            view: oms.mmc.widget.DatePickerView?,
            dateType: Int,
            year: Int,
            monthOfYear: Int,
            dayOfMonth: Int,
            hourOfDay: Int,
            minute: Int,
            lunarLeapMouth: String?,
        )
    }

    /**
     * 提交选择结果
     */
    private fun submitSelection() {
        // dateType travels with the values so the receiver can tell solar (1) from lunar (2).
        val dateType = viewBinding.pickerView.getDateType()
        val year = viewBinding.pickerView.getYear()
        val month = viewBinding.pickerView.getMonthOfYear()
        val date = viewBinding.pickerView.getDayOfMonth()
        val hour = viewBinding.pickerView.getHourOfDay()
        val minute = viewBinding.pickerView.getMinute()
        // The dialog is dismissed even when no listener is set.
        listener?.onDateSet(viewBinding.pickerView, dateType, year, month, date, hour, minute, null)
        dismiss() //隐藏
    }
}
