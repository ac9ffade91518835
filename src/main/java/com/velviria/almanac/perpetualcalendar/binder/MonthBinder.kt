/*
 * Configures one month calendar view and its filter list, and exposes them to a multitype list as
 * a single-item binder built around an externally supplied layout binding. Callers first call
 * bindCalendar to set colours, labels, display flags, the date-pick callback, decor and date. They
 * then adjust the view with applyMode, setDate, setImages and onSettingChanged, each of which ends
 * in a redraw or a new date. The zoom level in scale and the ZoomController in viewHelper are
 * shared by onBindViewHolder, which creates the controller, and cycleScale, which steps the zoom
 * down.
 */
package com.velviria.almanac.perpetualcalendar.binder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import almanac.weeklabel.CalendarLabels
import com.drakeet.multitype.ItemViewBinder
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.base.bean.DateImageResp
import com.velviria.almanac.base.bean.DateJumpAction
import com.velviria.almanac.calendar.CalendarMode
import com.velviria.almanac.bus.divider.LinearDecoration
import com.velviria.almanac.perpetualcalendar.databinding.CalendarBlockMonthBinding
import com.velviria.almanac.utils.Utils
import com.velviria.almanac.widget.monthview.cons.DPMode
import com.velviria.almanac.widget.monthview.cons.Mode
import services.AppServices
import decor.DPDecor
import java.util.Calendar
import zoom.ZoomController

/**
 * Every holder wraps the same binding root, so this binder can only show one item at a time.
 */
class MonthBinder(private val binding: CalendarBlockMonthBinding) :
    ItemViewBinder<MonthBinder.MonthBinderData, RecyclerHolder>() {

    /**
     * Carries no data; an item of this type only triggers binding.
     */
    class MonthBinderData

    /**
     * Stays null until onBindViewHolder runs, so cycleScale scales only the month view before the
     * first bind.
     */
    private var viewHelper: ZoomController? = null

    /**
     * Used only by the horizontal LuckDayMode/WeatherMode list.
     */
    private val itemDecoration by lazy {
        LinearDecoration().setBorder(
            15f, 0f, 15f, 0f
        ).setSizeDp(12f)
    }

    private val linearLayoutManager by lazy {
        LinearLayoutManager(binding.root.context).also { it.orientation = RecyclerView.HORIZONTAL }
    }

    private val flexboxLayoutManager by lazy {
        FlexboxLayoutManager(binding.root.context).also { it.justifyContent = JustifyContent.SPACE_AROUND }
    }

    /**
     * Starts at 1, the level at which cycleScale stops.
     */
    private var scale = 1.0f

    fun resetToToday() {
        binding.monthView.setWeekLabels(CalendarLabels.buildWeekLabels(Utils.getContext()));
        binding.monthView.notifyDataChanged()
    }

    fun bindCalendar(
        calendar: Calendar,
        decor: DPDecor,
        calendarMode: CalendarMode,
        onDataChange: (Calendar, Boolean, DateJumpAction?) -> Unit,
    ) {
        val context = binding.root.context
        // Only HorseMode sets the calendar mode here; for the other modes it is left to applyMode.
        if (calendarMode == CalendarMode.HorseMode) {
            binding.monthContainer.setBackgroundColor(Color.parseColor("#BC8F8F"));
            binding.monthView.setCalendarMode(Mode.HORSE)
            binding.monthView.setHorseWeekLabels(CalendarLabels.buildMonthLabels(calendar));
        } else {
            binding.monthContainer.setBackgroundColor(Color.parseColor("#EFEFEF"));
        }
        binding.monthView.setWeekLabels(CalendarLabels.buildWeekLabels(context))
        binding.monthView.setMode(DPMode.SINGLE)
        binding.monthView.setLunarDayDisplay(true)
        binding.monthView.setTodayDisplay(true)
        // Without an account provider, ganzhi falls back to shown and the other three flags fall
        // back to hidden.
        binding.monthView.setShowGanzhi(AppServices.getInstance().getAccountProvider()?.isCalendarGanZhiOn() ?: true)
        binding.monthView.setShowJianChu(AppServices.getInstance().getAccountProvider()?.isCalendarShiErShenOn() ?: false)
        binding.monthView.setShowHuangDao(AppServices.getInstance().getAccountProvider()?.isCalendarHuangDaoOn() ?: false)
        binding.monthView.setShowNianBa(AppServices.getInstance().getAccountProvider()?.isCalendarNianBaOn() ?: false)
        // day.month goes straight into Calendar.set, so it is zero-based like the Calendar.MONTH
        // value passed in at the end of this method. The time-of-day fields keep the current time,
        // and a null day is ignored.
        binding.monthView.setOnDatePickedListener { day, _, hasToday, action ->
            if (day == null) return@setOnDatePickedListener
            val picked = Calendar.getInstance()
            picked.set(day.year, day.month, day.day)
            onDataChange.invoke(picked, hasToday, action)
        }
        binding.monthView.setDPDecor(decor)
        binding.monthView.setDate(calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH])
    }

    // Steps the zoom down one level: 3 -> 2 -> 1.5 -> 1
    fun cycleScale() {
        // Trace of the steps: 3 becomes 2, 2 becomes 1.5, and 1.5 becomes 1. Any other value above
        // 1, such as 2.5, drops straight to 1.
        if (scale <= 1f) return
        scale = when (scale) {
            3f -> 2f
            2f -> 1.5f
            else -> 1f
        }
        binding.monthView.setScale(scale)
        // Keeps the zoom container in step with the month view's own scale.
        viewHelper?.setScale(scale)
    }

    override fun onBindViewHolder(holder: RecyclerHolder, item: MonthBinderData) {
        val c = holder.context
        // Each bind builds a new controller that replaces the previous one.
        viewHelper = ZoomController.create(c, binding.monthContainer, binding.monthView)
        viewHelper?.setFitScreen(true)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerHolder {
        return RecyclerHolder(binding.root)
    }

    fun applyMode(mode: CalendarMode) {
        // HorseMode hides the filters but leaves the calendar mode as bindCalendar set it.
        if (mode == CalendarMode.HorseMode) {
            binding.rvFilters.visibility = View.GONE;
        } else if (mode == CalendarMode.TraditionalMode) {
            binding.rvFilters.visibility = View.GONE;
            binding.monthView.setCalendarMode(Mode.NORMAL);
        } else if (mode == CalendarMode.FastDayMode) {
            binding.rvFilters.visibility = View.GONE;
            binding.monthView.setCalendarMode(Mode.NORMAL);
        } else {
            binding.monthView.setCalendarMode(Mode.NORMAL);
            binding.rvFilters.visibility = View.VISIBLE;
            // Removing the decoration first keeps repeated applyMode calls from stacking it on the
            // list.
            binding.rvFilters.removeItemDecoration(itemDecoration)
            // Both Luck and Weather modes use the horizontal list with borders; every other mode
            // in this branch uses the flexbox layout with space-around.
            binding.rvFilters.layoutManager =
                if (mode == CalendarMode.LuckDayMode || mode == CalendarMode.WeatherMode) {
                    binding.rvFilters.addItemDecoration(itemDecoration)
                    linearLayoutManager
                } else {
                    flexboxLayoutManager
                }
        }
    }

    fun refresh() {
        binding.monthView.notifyDataChanged()
    }

    fun setDate(calendar: Calendar) {
        // Month labels are rebuilt on every date change, whatever the current mode.
        binding.monthView.setHorseWeekLabels(CalendarLabels.buildMonthLabels(calendar));
        binding.monthView.setDate(
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        )
    }

    fun setImages(images: DateImageResp?) {
        binding.monthView.setBitmapList(images)
    }

    /**
     * Each known key toggles one flag. A null key reloads all four flags from the account
     * provider, and an unknown key returns without a redraw.
     */
    fun onSettingChanged(key: String?, value: Boolean) {
        when (key) {
            "SETTING_CALENDAR_NIANBA" -> {
                binding.monthView.setShowNianBa(value)
            }
            "SETTING_CALENDAR_HUANGDAO" -> {
                binding.monthView.setShowHuangDao(value)
            }
            "SETTING_CALENDAR_SHIERSHEN" -> {
                binding.monthView.setShowJianChu(value)
            }
            "SETTING_CALENDAR_GANZHI" -> {
                binding.monthView.setShowGanzhi(value)
            }
            null -> {
                // With no provider, no flag changes, but the refresh below still runs.
                AppServices.getInstance()?.getAccountProvider()?.let {
                    binding.monthView.setShowGanzhi(it.isCalendarGanZhiOn())
                    binding.monthView.setShowJianChu(it.isCalendarShiErShenOn())
                    binding.monthView.setShowHuangDao(it.isCalendarHuangDaoOn())
                    binding.monthView.setShowNianBa(it.isCalendarNianBaOn())
                }
            }
            else -> return
        }
        refresh()
    }
}
