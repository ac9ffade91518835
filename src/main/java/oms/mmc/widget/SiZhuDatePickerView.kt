/*
 * Lets the user pick the eight gan-zhi characters of the four pillars (year, month, day, hour) and
 * then lists the moments that match them. Each pillar is a SiZhuDateSingleZhuPickerView. Clicking
 * its gan or zhi cell opens a shared options popup through showOptions. A choice goes to
 * onGanzhiSelected, which stores it and opens the next popup, in the order year gan, year zhi,
 * month gan and so on to hour zhi, after which confirm runs. confirm asks GanZhiTimeFinder for
 * timestamps, stores them as Calendars in selectedTimes and swaps the pillars for a wheel whose
 * adapter reads that same list; resetSelection and reset swap back.
 */
package oms.mmc.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import oms.mmc.R
import com.velviria.alg.lunar.Lunar
import oms.mmc.numerology.LunarCalendar
import oms.mmc.util.GanZhiTimeFinder
import oms.mmc.util.ViewUtils
import oms.mmc.widget.wheel.AbstractWheelAdapter

/**
 * 四柱选择时间PickerView
 *
 */
class SiZhuDatePickerView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private var wheelAdapter: DateWheelAdapter? = null
    private val inflater: LayoutInflater
    private val pickerLayout: LinearLayout
    private val timeWheel: WheelView
    /**
     * Holds the matches from the last confirm that found any. The wheel adapter and selectedTime
     * both index into it, so the adapter must be refreshed after every change.
     */
    private val selectedTimes: MutableList<Calendar?>
    private val emptyTip: TextView

    private val dialogContainer: View
    private val lineContent: LinearLayout
    private val line1: LinearLayout
    private val line2: LinearLayout

    private val yearPicker: SiZhuDateSingleZhuPickerView
    private val monthPicker: SiZhuDateSingleZhuPickerView
    private val dayPicker: SiZhuDateSingleZhuPickerView
    private val hourPicker: SiZhuDateSingleZhuPickerView
    /**
     * Pillars in order year, month, day, hour; showOptions uses a pillar's index in this list to
     * shift the popup sideways.
     */
    private val pickers: MutableList<SiZhuDateSingleZhuPickerView>

    init {
        selectedTimes = ArrayList<Calendar?>()
        inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.oms_mmc_date_time_sizhu_select, this, true)

        yearPicker =
            findViewById<SiZhuDateSingleZhuPickerView>(R.id.SizhuSelectPickerYear)
        monthPicker =
            findViewById<SiZhuDateSingleZhuPickerView>(R.id.SizhuSelectPickerMonth)
        dayPicker =
            findViewById<SiZhuDateSingleZhuPickerView>(R.id.SizhuSelectPickerDay)
        hourPicker =
            findViewById<SiZhuDateSingleZhuPickerView>(R.id.SizhuSelectPickerHour)
        pickerLayout = findViewById<LinearLayout>(R.id.SiZhuSelectPickerLayout)

        timeWheel = findViewById<WheelView>(R.id.SiZhuSelectTimeListWheel)
        emptyTip = findViewById<TextView>(R.id.SiZhuSelectTimeEmptyTip)

        dialogContainer = findViewById<View>(R.id.SiZhuTimeSelectDialogContainer)
        lineContent = findViewById<LinearLayout>(R.id.SiZhuTimeSelectDialogLlLineContent)
        line1 = findViewById<LinearLayout>(R.id.SiZhuTimeSelectDialogLine1)
        line2 = findViewById<LinearLayout>(R.id.SiZhuTimeSelectDialogLine2)

        pickers = mutableListOf<SiZhuDateSingleZhuPickerView>()
        pickers.add(yearPicker)
        pickers.add(monthPicker)
        pickers.add(dayPicker)
        pickers.add(hourPicker)

        // Tapping the container outside the options closes the popup without changing any
        // selection.
        dialogContainer.setOnClickListener(View.OnClickListener { v: View? ->
            dialogContainer.visibility = GONE
        })

        // Each pillar's pending (hint) gan-zhi comes from the current moment: character 0 of each
        // lunar gan-zhi string is taken as gan, character 1 as zhi.
        val pick = Calendar.getInstance()
        val lunarDate = LunarCalendar.toLunar(pick)
        val gzYear = Lunar.getLunarYearGanzhi(context, lunarDate)
        val gzMonth = Lunar.getLunarMonthGanzhi(context, lunarDate)
        val gzDay = Lunar.getLunarDayGanzhi(context, lunarDate)
        val gzTime = Lunar.getLunarTimeGanzhi(context, lunarDate)

        // Setup next handle chain
        yearPicker
            .setPendingGanZhi(gzYear[0].toString(), gzYear[1].toString())
            .setNextHandlePicker(monthPicker)
            .setClickCallback { gan -> showOptions(yearPicker, gan) }
        monthPicker
            .setPendingGanZhi(gzMonth[0].toString(), gzMonth[1].toString())
            .setNextHandlePicker(dayPicker)
            .setClickCallback { gan -> showOptions(monthPicker, gan) }
        dayPicker
            .setPendingGanZhi(gzDay[0].toString(), gzDay[1].toString())
            .setNextHandlePicker(hourPicker)
            .setClickCallback { gan -> showOptions(dayPicker, gan) }
        // Hour is last and has no next picker, so onGanzhiSelected ends the chain for it in its
        // own branch.
        hourPicker
            .setPendingGanZhi(gzTime[0].toString(), gzTime[1].toString())
            .setClickCallback { gan -> showOptions(hourPicker, gan) }

        wheelAdapter = DateWheelAdapter(context)
        wheelAdapter!!.setTextSize(16)
        timeWheel.setViewAdapter(wheelAdapter)
    }

    /**
     * 获得选中的时间
     */
    val selectedTime: Calendar?
        get() {
            // An out-of-range index gives null instead of throwing, for example when the wheel is
            // at item 0 while selectedTimes is empty after resetSelection.
            val index = timeWheel.getCurrentItem()
            if (index >= 0 && index < selectedTimes.size) {
                return selectedTimes.get(index)
            }
            return null
        }

    val isTimeWheelHidden: Boolean
        get() = timeWheel.getVisibility() == GONE

    /**
     * 确认选择
     */
    fun confirm() {
        // Also runs at the end of the selection chain, so it closes any popup that is still open
        // first.
        if (dialogContainer.getVisibility() == VISIBLE) {
            dialogContainer.setVisibility(GONE)
        }

        // Validate all 8 chars are selected
        val yearGan = yearPicker.selectedGan
        val yearZhi = yearPicker.selectedZhi
        val monthGan = monthPicker.selectedGan
        val monthZhi = monthPicker.selectedZhi
        val dayGan = dayPicker.selectedGan
        val dayZhi = dayPicker.selectedZhi
        val hourGan = hourPicker.selectedGan
        val hourZhi = hourPicker.selectedZhi

        // If any of the eight characters is empty, a toast is shown and the method returns;
        // selectedTimes and the views stay as they were.
        if (yearGan.isEmpty() || yearZhi.isEmpty()
            || monthGan.isEmpty() || monthZhi.isEmpty()
            || dayGan.isEmpty() || dayZhi.isEmpty()
            || hourGan.isEmpty() || hourZhi.isEmpty()
        ) {
            Toast.makeText(context, R.string.oms_mmc_zhu_confirm_empty, Toast.LENGTH_SHORT).show()
            return
        }

        // Find matching times
        val timestamps = GanZhiTimeFinder.findMatchingTimes(
            context,
            yearGan, yearZhi, monthGan, monthZhi,
            dayGan, dayZhi, hourGan, hourZhi
        )
        val times: MutableList<Calendar?> = mutableListOf<Calendar?>()
        for (timestamp in timestamps) {
            val cal = Calendar.getInstance()
            cal.setTimeInMillis(timestamp)
            times.add(cal)
        }

        // With no match only the tip is shown; the previous selectedTimes and the wheel state are
        // left untouched.
        if (times.isEmpty()) {
            showEmptyTip()
        } else {
            // The list is replaced before showTimeWheel, so that the adapter refresh there sees
            // the new items.
            selectedTimes.clear()
            selectedTimes.addAll(times)
            showTimeWheel()
        }
    }

    /**
     * 重置：清空所有选择
     */
    fun reset() {
        // Clearing first and then calling confirmPending turns each pillar's pending gan-zhi into
        // a real selection. After reset, all eight characters are filled from those pending
        // values.
        resetSelection()
        // Restore each pillar's selection to its default gan-zhi
        yearPicker.confirmPending()
        monthPicker.confirmPending()
        dayPicker.confirmPending()
        hourPicker.confirmPending()
        if (dialogContainer.getVisibility() == VISIBLE) {
            dialogContainer.setVisibility(GONE)
        }
    }

    /**
     * 仅重置选择
     */
    fun resetSelection() {
        // Returns to the pillar view and empties the matches; the adapter refresh keeps the wheel
        // from reading stale indices. Pending values are kept, so the pillars show them as hints.
        timeWheel.setVisibility(GONE)
        pickerLayout.setVisibility(VISIBLE)
        selectedTimes.clear()
        wheelAdapter?.refresh()
        yearPicker.clearSelection()
        monthPicker.clearSelection()
        dayPicker.clearSelection()
        hourPicker.clearSelection()
    }

    private fun createGanzhiItem(gz: String, selected: String, listener: View.OnClickListener): View {
        // Inflated without a parent; the weighted LayoutParams are supplied later by addView in
        // showOptions.
        val view = inflater.inflate(R.layout.oms_mmc_date_time_sizhu_ganzhi_select_item, null)
        val textView = view.findViewById<TextView>(R.id.SiZhuGanZhiSelectItemTvContent)
        textView.setText(gz)
        // Only the item equal to the pillar's current gan or zhi gets the selected colour and
        // background; the others keep the layout's default look.
        if (gz == selected) {
            textView.setTextColor(
                getContext().getResources().getColor(R.color.oms_mmc_date_time_picker_sizhu_ganzhi_selected_color)
            )
            textView.setBackgroundResource(R.drawable.oms_mmc_date_time_sizhu_ganzhi_select_tv_bg_selected)
        }
        textView.setOnClickListener(listener)
        return view
    }

    private fun onGanzhiSelected(
        gz: String,
        isGan: Boolean,
        picker: SiZhuDateSingleZhuPickerView
    ) {
        // Hidden first; a following showOptions call makes the popup visible again with new
        // content.
        dialogContainer.setVisibility(GONE)

        if (isGan) {
            picker.selectedGan = gz
        } else {
            picker.selectedZhi = gz
        }

        // Chain to next phase
        val next = picker.nextHandlePicker
        // For pillars that have a next one: after a gan, the same pillar's zhi options open; after
        // a zhi, the next pillar's gan options open (month zhi leads to day gan).
        if (next != null) {
            showOptions(if (isGan) picker else next, !isGan)
        }

        // Last pillar: ask for its zhi after the gan, then confirm
        if (picker === hourPicker) {
            if (isGan) {
                // After selecting hour gan, show hour zhi
                showOptions(picker, false)
            } else {
                // After selecting hour zhi, confirm
                confirm()
            }
        }
    }

    private fun showEmptyTip() {
        emptyTip.setVisibility(VISIBLE)
        // After 2000 ms the tip becomes INVISIBLE, so it still takes up its space; the attach
        // check skips the change once the view has left the window.
        emptyTip.postDelayed(object : Runnable {
            override fun run() {
                if (isAttachedToWindow()) {
                    emptyTip.setVisibility(INVISIBLE)
                }
            }
        }, 2000)
    }

    private fun showTimeWheel() {
        timeWheel.setVisibility(VISIBLE)
        pickerLayout.setVisibility(GONE)
        wheelAdapter?.refresh()
    }

    private fun showOptions(picker: SiZhuDateSingleZhuPickerView, isGan: Boolean) {
        dialogContainer.setVisibility(VISIBLE)

        line1.removeAllViews()
        line2.removeAllViews()

        // The popup moves to sit over the tapped pillar: leftMargin is pickerIndex × 50dp, so the
        // day pillar (index 2) gets 100dp.
        val params = lineContent.getLayoutParams() as ViewGroup.MarginLayoutParams
        val pickerIndex = pickers.indexOf(picker)
        val ml = pickerIndex * ViewUtils.dpToPx(context, 50f)

        // Gan options use two rows with no bottom margin; zhi options use only line1 and a bottom
        // margin of 85dp.
        if (isGan) {
            line2.visibility = VISIBLE
            params.bottomMargin = 0
        } else {
            line2.visibility = GONE
            params.bottomMargin = ViewUtils.dpToPx(context, 85f)
        }
        params.leftMargin = ml
        lineContent.setLayoutParams(params)

        val options = getContext().getResources().getStringArray(R.array.oms_mmc_tian_gan)

        val selectedGz = if (isGan) picker.selectedGan else picker.selectedZhi

        // One listener serves every item. It takes the clicked TextView's text as the choice, or
        // an empty string if the view is null.
        val onClickListener = View.OnClickListener { v: View? ->
            val tv = v as TextView?
            val gz = tv?.getText()?.toString() ?: ""
            onGanzhiSelected(gz, isGan, picker)
        }

        // Width 0 with weight 1 gives each item an equal share of its row.
        val lp = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
        lp.weight = 1f

        if (isGan) {
            for (i in options.indices) {
                val gz = options[i]
                val itemView = createGanzhiItem(gz, selectedGz, onClickListener)
                // Stems at indexes 0–4 go on the first row, and the rest on the second.
                if (i < 5) {
                    line1.addView(itemView, lp)
                } else {
                    line2.addView(itemView, lp)
                }
            }
        } else {
            // The branch choices depend on the pillar's selected gan, so that gan must already be
            // set when this list is built; all of them go on one row.
            for (gz in GanZhiTimeFinder.getBranchOrder(picker.selectedGan)) {
                val itemView = createGanzhiItem(gz, selectedGz, onClickListener)
                line1.addView(itemView, lp)
            }
        }
    }

    /**
     * An inner class, so it reads the outer selectedTimes directly; its item count and texts
     * follow that list.
     */
    inner class DateWheelAdapter(context: Context) : AbstractWheelAdapter(context) {
        private val dateFormat: SimpleDateFormat

        init {
            // Each match is shown to the hour, formatted with the CHINA locale.
            dateFormat = SimpleDateFormat("yyyy年MM月dd日 HH时", Locale.CHINA)
        }

        override fun getItemsCount(): Int {
            return selectedTimes.size
        }

        protected override fun getItemText(index: Int): CharSequence? {
            val cal = selectedTimes.get(index)
            // Not null here, because confirm only adds Calendars it has just created.
            return dateFormat.format(cal!!.getTime())
        }

        /**
         * Must be called after selectedTimes changes, so that the wheel redraws.
         */
        fun refresh() {
            notifyDataChangedEvent()
        }
    }
}
