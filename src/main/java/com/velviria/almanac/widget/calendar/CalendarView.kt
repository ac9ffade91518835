/*
 * Shows a swipeable month calendar as a ViewPager2 over a three-month window (previous, current,
 * next) kept in calendars, with the visible month always at page 1. After a user swipe lands on an
 * edge page, the window gains a month on that side, drops the month on the other side and jumps
 * back to page 1 without animation. In the month grid, tapping a day of a neighbouring month
 * recenters the window through reloadCalendars. The inner CalendarAdapter binds each Calendar to
 * either a horse-style view or a month grid, chosen by calendarMode, and passes the shared year,
 * month and selectedDay plus the display options. Most setters store an option and rebind every
 * page, while the touch overrides keep zoomed or horizontal gestures from being taken by the
 * parents.
 */
package com.velviria.almanac.widget.calendar

import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.velviria.almanac.base.R
import com.velviria.almanac.base.adapter.BaseBindingAdapter
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.base.algorithmic.AlmanacDataManager
import com.velviria.almanac.base.algorithmic.modul.AlmanacDay
import com.velviria.almanac.base.bean.DateImageResp
import com.velviria.almanac.base.bean.DateJumpAction
import com.velviria.almanac.base.databinding.CalendarLayoutContainerBinding
import com.velviria.almanac.base.databinding.CalendarLayoutHorseItemBinding
import com.velviria.almanac.base.databinding.CalendarLayoutItemBinding
import com.velviria.almanac.expansion.layoutInflater
import com.velviria.almanac.widget.monthview.HorseWeekLayout
import com.velviria.almanac.widget.monthview.OnDatePickedListener
import com.velviria.almanac.widget.monthview.WeekLabelLayout
import com.velviria.almanac.widget.monthview.cons.DPMode
import com.velviria.almanac.widget.monthview.cons.Mode
import decor.DPDecor
import java.util.Calendar
import kotlin.math.abs
import oms.mmc.util.LogUtil

class CalendarView : LinearLayout {
    private val viewBinding by lazy {
        CalendarLayoutContainerBinding.inflate(layoutInflater, this, true)
    }
    private val calendarAdapter by lazy { CalendarAdapter() }
    private var onDatePickedListener: OnDatePickedListener? = null
    private var reloading = false
    private var calendarMode: Mode? = null
    private var year = 0
    private var month = 0
    /**
     * Day highlighted on the page whose month matches year and month; it stays -1 until setDate or
     * a page selection supplies a real day.
     */
    private var selectedDay = -1
    private var dpDecor: DPDecor? = null
    private var dpMode: DPMode? = null
    private var dateImage: DateImageResp? = null
    private var showGanzhi = false
    private var showNianBa = false
    private var showHuangDao = false
    private var showJianChu = false
    private var downX = 0f
    private var downY = 0f
    private var touchStartX = 0f
    private var swipeDistanceX = 0f
    /**
     * Set by onPageTouch when the last finger lift moved more than 25 px horizontally; page shifts
     * happen only after such a swipe, not after page changes made in code.
     */
    private var swiped = false
    /**
     * True when the finger moved left or not at all, i.e. toward the next month.
     */
    private var swipeLeft = false
    /**
     * Set when a click on a neighbouring month's day recentered the pages, so the next
     * onPageSelected keeps that day instead of resetting selectedDay to today or the 1st.
     */
    private var pendingRefresh = false
    /**
     * Holds at most three months after any shift, and index 1 is the visible month.
     */
    private val calendars = ArrayList<Calendar>()
    private var lunarDayDisplay = true
    private var todayDisplay = true
    private val onPageChangeCallback: ViewPager2.OnPageChangeCallback =object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            // Acts only once the pager has settled after a user swipe: index 0 reached by a
            // rightward swipe grows the window backwards, and the last index grows it forwards.
            if (!swiped || state != ViewPager2.SCROLL_STATE_IDLE) return
            val currentItem = viewBinding.vpCalendar.currentItem
            if (currentItem == 0 && !swipeLeft) {
                shiftPage(true)
            } else if (currentItem == calendars.size - 1) {
                shiftPage(false)
            }
        }

        override fun onPageSelected(position: Int) {
            // From here on, year and month describe the newly shown page, and shiftPage builds its
            // new neighbour from them.
            val vpDate = calendars[position]
            val today = Calendar.getInstance()
            year = vpDate[Calendar.YEAR]
            month = vpDate[Calendar.MONTH]
            if (pendingRefresh) {
                calendarAdapter.notifyDataSetChanged()
            } else {
                // For example, landing on the current month highlights today, while landing on any
                // other month highlights day 1.
                selectedDay = if (year == today[Calendar.YEAR] && month == today[Calendar.MONTH])
                    today[Calendar.DAY_OF_MONTH]
                else
                    1
            }
            
            // Only the centre page reports its day to the listener; callbacks for the other
            // positions only update year, month and selectedDay.
            if (position==1){
                calendarAdapter.selectDate(year, month, selectedDay)
            }
            pendingRefresh = false
        }
    }

    /**
     * Example: window [Mar, Apr, May], with year and month at Mar after landing on page 0, gets
     * February prepended and May dropped, giving [Feb, Mar, Apr], and page 1 (Mar) is shown again
     * without animation.
     */
    private fun shiftPage(left: Boolean) {
        try {
            if (left) {
                val calendar = createCalendar(year, month, selectedDay, -1)
                calendars.add(0, calendar)
                if (calendars.size > 3) calendars.removeAt(calendars.size - 1)
            } else {
                val calendar = createCalendar(year, month, selectedDay, 1)
                calendars.add(calendar)
                if (calendars.size > 3) calendars.removeAt(0)
            }
            // When no part of the view is on screen, the same update is posted through a Handler
            // on the calling thread's looper instead of touching the pager now.
            if (getGlobalVisibleRect(visibleRect)) {
                calendarAdapter.resetNotify(calendars)
                viewBinding.vpCalendar.setCurrentItem(1, false)
            } else {
                Handler().post { refreshPage() }
            }
        } catch (e: Exception) {
            LogUtil.d("", e)
        }
    }

    private fun refreshPage() {
        calendarAdapter.resetNotify(calendars)
        viewBinding.vpCalendar.setCurrentItem(1, false)
    }

    /**
     * Calendar.add clamps the day to the target month's length, so Jan 31 with offset 1 gives Feb
     * 28 or 29. The fields are resolved leniently before the add, so a day past the source month's
     * end first rolls into the following month. The time of day is that of the call.
     */
    private fun createCalendar(year: Int, month: Int, selectDay: Int, offset: Int): Calendar {
        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = year
        calendar[Calendar.MONTH] = month
        calendar[Calendar.DAY_OF_MONTH] = selectDay
        calendar.add(Calendar.MONTH, offset)
        return calendar
    }

    /**
     * Rebuilds the whole window around the given month (offsets -1, 0, 1) and shows its middle
     * page, discarding whatever months were there before.
     */
    private fun reloadCalendars(year: Int, month: Int, selectDay: Int) {
        reloading = true
        calendars.clear()
        for (i in -1..1) {
            val calendar = createCalendar(year, month, selectDay, i)
            calendars.add(calendar)
        }
        calendarAdapter.resetNotify(calendars, true)
        calendarAdapter.notifyDataSetChanged()
        viewBinding.vpCalendar.setCurrentItem(1, false)
    }

    /**
     * Registered on the pager's internal RecyclerView. It only measures the swipe and returns
     * false, so the pager still scrolls as usual.
     */
    private fun onPageTouch(v: View?, event: MotionEvent): Boolean {
        try {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchStartX = event.x
                    swiped = false
                }
                MotionEvent.ACTION_UP -> {
                    swipeDistanceX = event.x - touchStartX
                    swipeLeft = swipeDistanceX <= 0
                    // The threshold is 25 raw pixels and is not scaled by screen density.
                    val calc = Math.abs(swipeDistanceX) > 25
                    swiped = calc
                }
            }
        } catch (e: Exception) {
        }
        return false
    }

    fun notifyDataChanged() {
        calendarAdapter.notifyDataSetChanged()
    }

    /**
     * A change of day alone rebinds only page 1, while a change of month or year rebuilds the
     * whole window.
     */
    fun setDate(year: Int, month: Int, date: Int) {
        if (this.year == year && this.month == month && selectedDay == date) return
        selectedDay = date
        if (this.year == year && this.month == month) {
            calendarAdapter.notifyItemChanged(1)
            return
        }

        this.year = year
        this.month = month
        // this.month keeps the raw value, while only the calendars are built from the value
        // clamped to 0..11.
        var calendarMonth = month
        if (month < 0) {
            calendarMonth = 0
        }
        if (month > 11) {
            calendarMonth = 11
        }
        reloadCalendars(year, calendarMonth, date)
    }

    /**
     * Applies nothing unless there is exactly one label per child. Each child must be a TextView
     * or the cast throws, and these labels are also forced to 10 sp.
     */
    fun setHorseWeekLabels(labels: Array<HorseWeekLayout.HorseWeekLabel>?) {
        val count = viewBinding.horseWeekLayout.childCount
        if (labels == null || labels.size != count) {
            return
        }
        for (i in 0 until count) {
            val label = labels[i]
            val v = viewBinding.horseWeekLayout.getChildAt(i) as TextView
            v.text = label.text
            v.setTextColor(resources.getColor(label.colorRes))
            v.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0f)
        }
    }

    /**
     * Follows the same count rule as setHorseWeekLabels but leaves the text size unchanged.
     */
    fun setWeekLabels(labels: Array<WeekLabelLayout.WeekLabel>?) {
        val count = viewBinding.weekLayout.childCount
        if (labels == null || labels.size != count) {
            return
        }
        for (i in 0 until count) {
            val label = labels[i]
            val v = viewBinding.weekLayout.getChildAt(i) as TextView
            v.text = label.text
            v.setTextColor(resources.getColor(label.colorRes))
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // When zoomed in through setScale, every event is intercepted and both parent levels are
        // told not to intercept, so all touches reach onTouchEvent for coordinate mapping.
        if (scale > 1) {
            parent.requestDisallowInterceptTouchEvent(true)
            parent.parent.requestDisallowInterceptTouchEvent(true)
            requestDisallowInterceptTouchEvent(true)
            return true
        } else {
            when (ev?.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = ev.x
                    downY = ev.y
                    parent.requestDisallowInterceptTouchEvent(false)
                    parent.parent.requestDisallowInterceptTouchEvent(false)
                    if (abs(ev.x - downX) > abs(ev.y - downY)) {
                        parent.requestDisallowInterceptTouchEvent(true)
                        parent.parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        parent.requestDisallowInterceptTouchEvent(false)
                        parent.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
                // A mostly horizontal move stops the parent and grandparent from intercepting so
                // the pager can swipe, while a mostly vertical move lets them scroll.
                MotionEvent.ACTION_MOVE -> if (abs(ev.x - downX) > abs(ev.y - downY)) {
                    parent.requestDisallowInterceptTouchEvent(true)
                    parent.parent.requestDisallowInterceptTouchEvent(true)
                } else {
                    parent.requestDisallowInterceptTouchEvent(false)
                    parent.parent.requestDisallowInterceptTouchEvent(false)
                }
                // Lifting the finger releases both parents again.
                MotionEvent.ACTION_UP -> {
                    parent.requestDisallowInterceptTouchEvent(false)
                    parent.parent.requestDisallowInterceptTouchEvent(false)
                }
                else -> {
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    // 按缩放和位移换算触摸坐标后转发给当前页的月视图
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Every event other than down and up is consumed here without being forwarded, so the
        // month view only sees taps.
        if (event.action != MotionEvent.ACTION_DOWN && event.action != MotionEvent.ACTION_UP) {
            return true
        }
        val x: Float
        val y: Int
        // Each zoom range has its own offsets, and a scaleX of exactly 1 or 2 falls into the last
        // branch. Example: width 1080, height 900, scaleX 1.5, no translation and a touch at (100,
        // 50) give offsets 270 and 180, so the forwarded point is ((100+270)/1.5,
        // (50+180)/scaleY), which is about (246.7, 230/scaleY).
        if (scaleX > 2) {
            x = width * 1f
            y = height * 2 / 3
        } else if (scaleX > 1 && scaleX < 2) {
            x = (width * 1 / 4).toFloat()
            y = height * 1 / 5
        } else {
            x = (width / 2).toFloat()
            y = height * 1 / 3
        }
        requestDisallowInterceptTouchEvent(true)
        viewBinding.vpCalendar.requestDisallowInterceptTouchEvent(true)
        val e = MotionEvent.obtain(event)
        e.setLocation((e.x + x - translationX) / scaleX, (e.y + y - translationY) / scaleY)
        try {
            // getChildAt(1) is the second attached child of the pager's RecyclerView, taken as the
            // middle page; a missing or different view ends in the catch.
            val v = viewBinding.vpCalendar.getChildAt(0) as RecyclerView
            if (calendarMode == Mode.HORSE) {
                (v.getChildAt(1).findViewById<View>(R.id.horseView) as CalendarHorseView).onTouchEvent(e)
            } else {
                (v.getChildAt(1).findViewById<View>(R.id.monthView) as CalendarItemView).onTouchEvent(e)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    fun setBitmapList(bitmapList: DateImageResp?) {
        dateImage = bitmapList
        calendarAdapter.notifyDataSetChanged()
    }

    fun setCalendarMode(mode: Mode) {
        calendarMode = mode
        viewBinding.weekLayout.visibility = GONE
        viewBinding.horseWeekLayout.visibility = GONE
        if (mode == Mode.HORSE) {
            viewBinding.horseWeekLayout.visibility = VISIBLE
            viewBinding.weekLayout.visibility = GONE
        } else {
            viewBinding.weekLayout.visibility = VISIBLE
            viewBinding.horseWeekLayout.visibility = GONE
        }
        calendarAdapter.notifyDataSetChanged()
    }

    fun setDPDecor(decor: DPDecor?) {
        dpDecor = decor
        calendarAdapter.notifyDataSetChanged()
    }

    fun setLunarDayDisplay(display: Boolean) {
        lunarDayDisplay = display
        calendarAdapter.notifyDataSetChanged()
    }

    fun setMode(mode: DPMode?) {
        dpMode = mode
        calendarAdapter.notifyDataSetChanged()
    }

    fun setOnDatePickedListener(listener: OnDatePickedListener?) {
        onDatePickedListener = listener
        calendarAdapter.notifyDataSetChanged()
    }

    /**
     * Zoom factor supplied by the host. It is only compared against 1 in onInterceptTouchEvent,
     * while the coordinate mapping uses scaleX and scaleY.
     */
    private var scale = 1f
    /**
     * Reused by shiftPage for its on-screen check.
     */
    private val visibleRect = Rect()
    private var pendingPosition = -1

    fun setScale(scale: Float) {
        this.scale = scale
    }

    fun setShowGanzhi(show: Boolean) {
        showGanzhi = show
        calendarAdapter.notifyDataSetChanged()
    }

    fun setShowHuangDao(show: Boolean) {
        showHuangDao = show
        calendarAdapter.notifyDataSetChanged()
    }

    fun setShowJianChu(show: Boolean) {
        showJianChu = show
        calendarAdapter.notifyDataSetChanged()
    }

    fun setShowNianBa(show: Boolean) {
        showNianBa = show
        calendarAdapter.notifyDataSetChanged()
    }

    fun setTodayDisplay(display: Boolean) {
        todayDisplay = display
        calendarAdapter.notifyDataSetChanged()
    }

    private inner class CalendarAdapter : BaseBindingAdapter<Calendar, CalendarLayoutItemBinding>() {

        /**
         * A null date sets year, month and selectedDay to 0 before the listener is told.
         */
        private fun onDatePicked(
            date: AlmanacDay?,
            isLunar: Boolean,
            byClick: Boolean,
            post: DateJumpAction?
        ) {
            year = date?.year?:0
            month = date?.month?:0
            selectedDay = date?.day?:0
            onDatePickedListener?.onDatePicked(date, isLunar, byClick, post)
        }

        /**
         * Clicking a day whose monthOffset is -1 or 1, meaning a neighbouring month's day shown on
         * this grid, recenters the window on that month. date must be non-null here, because the
         * !! throws otherwise.
         */
        private fun onDatePickedAndRefresh(
            date: AlmanacDay?,
            isLunar: Boolean,
            byClick: Boolean,
            post: DateJumpAction?
        ) {
            year = date?.year?:0
            month = date?.month?:0
            selectedDay = date?.day?:0
            if (date!!.monthOffset == -1 && byClick) {
                pendingRefresh = true
                reloadCalendars(year, month, selectedDay)
            } else if (date.monthOffset == 1 && byClick) {
                pendingRefresh = true
                reloadCalendars(year, month, selectedDay)
            }
            onDatePickedListener?.onDatePicked(date, isLunar, byClick, post)
        }


        private fun notifyHorseItemChanged() {
            notifyItemChanged(1)
        }


        override fun onCreateViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
            if (viewType == 1) {
                return CalendarLayoutHorseItemBinding.inflate(parent.layoutInflater, parent, false)
            }
            return CalendarLayoutItemBinding.inflate(parent.layoutInflater, parent, false)
        }

        override fun getItemId(position: Int): Long {
                return position.toLong()
        }

        /**
         * All pages share one view type, so switching mode through setCalendarMode rebinds every
         * page with the other layout; 1 means horse and 0 means month grid.
         */
        override fun getItemViewType(position: Int): Int {
            if (calendarMode == Mode.HORSE) {
                return 1
            }
            return 0
        }

        /**
         * Scans the month list for the exact year, month and day and reports the first match as a
         * pick made without a click; nothing is reported if none matches. The centre page is
         * rebound 200 ms later.
         */
        fun selectDate(
            e_year: Int,
            e_month: Int,
            e_day: Int
        ) {
                for (almanacDay in AlmanacDataManager.getMonthList(this@CalendarView.context, e_year, e_month)) {
                    if (e_year == almanacDay.year && e_month == almanacDay.month && e_day == almanacDay.day) {
                        onDatePickedListener?.onDatePicked(almanacDay, false, false, null)
                        break
                    }
                }

            Handler().postDelayed(
                {
                    notifyHorseItemChanged()
                },
                200
            )
        }
        override fun onBindViewHolder(holder: RecyclerHolder, position: Int) {
            val calendar = getItem(position)
            val viewType = getItemViewType(position)
            val year = calendar!![Calendar.YEAR]
            val month = calendar[Calendar.MONTH]
            var date = calendar[Calendar.DAY_OF_MONTH]
            // Only the page of the current month shows selectedDay; the neighbours keep the day
            // stored in their Calendar.
            if (year == this@CalendarView.year && month == this@CalendarView.month) {
                date =
                    this@CalendarView.selectedDay
            }
            when (viewType) {
                1 -> {
                    val calendarHorseView = holder.getView(R.id.horseView) as CalendarHorseView
                    calendarHorseView.setDPMode(dpMode)
                    calendarHorseView.setDPDecor(dpDecor)
                    calendarHorseView.setTodayDisplay(todayDisplay)
                    if (dateImage != null) calendarHorseView.setBitmapList(dateImage!!)
                    // Pick listeners are attached only in SINGLE mode. Picks from the horse view
                    // never recenter the window, while picks from the month grid can.
                    if (dpMode == DPMode.SINGLE) {
                        calendarHorseView.setOnDatePickedListener { date, isDate, byClick, post ->
                            onDatePicked(
                                date,
                                isDate,
                                byClick,
                                post
                            )
                        }
                    }
                    calendarHorseView.setDate(year, month, date)
                }
                0 -> {
                    val view = holder.getView(R.id.monthView) as CalendarItemView
                    view.setDPMode(dpMode)
                    view.setDPDecor(dpDecor)
                    view.setTodayDisplay(todayDisplay)
                    view.setShowGanzhi(showGanzhi)
                    view.setShowNianBa(showNianBa)
                    view.setShowHuangDao(showHuangDao)
                    view.setShowJianChu(showJianChu)
                    // The month grid receives only dateImage.default, whereas the horse view
                    // receives the whole response.
                    if (dateImage != null) view.setBitmapList(dateImage!!.default)
                    if (dpMode == DPMode.SINGLE) {
                        view.setOnDatePickedListener { date, isDate, byClick, post ->
                            onDatePickedAndRefresh(
                                date,
                                isDate,
                                byClick,
                                post
                            )
                        }
                    }
                    view.setOnDateChangeListener { year, month, day -> }
                    view.setDate(year, month, date)
                }
            }
        }
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        // Keeps one page built on each side, so the neighbouring months are ready when a swipe
        // starts.
        viewBinding.vpCalendar.offscreenPageLimit = 1
        viewBinding.vpCalendar.adapter = calendarAdapter
        // 调整动画速度为0
        (viewBinding.vpCalendar.getChildAt(0) as RecyclerView?)?.itemAnimator?.changeDuration = 0
        (viewBinding.vpCalendar.getChildAt(0) as RecyclerView?)?.itemAnimator?.removeDuration = 0
        (viewBinding.vpCalendar.getChildAt(0) as RecyclerView?)?.itemAnimator?.addDuration = 0
        (viewBinding.vpCalendar.getChildAt(0) as RecyclerView?)?.itemAnimator?.moveDuration = 0
        ((viewBinding.vpCalendar.getChildAt(0) as RecyclerView?)?.itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations =
            false
        // Child 0 of ViewPager2 is its internal RecyclerView, which receives the raw touches used
        // to detect swipes.
        viewBinding.vpCalendar.getChildAt(0)
            .setOnTouchListener { v: View?, event: MotionEvent -> onPageTouch(v, event) }
        viewBinding.vpCalendar.registerOnPageChangeCallback(onPageChangeCallback)
    }

    companion object

}
