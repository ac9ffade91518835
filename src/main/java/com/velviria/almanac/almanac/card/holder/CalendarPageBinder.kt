/*
 * Shows the almanac as one page-turning view with a page for each day, and hands that view to the
 * multi-type list as this binder's holder. Each page index counts days from HuangLiFactory's start
 * date. PageAdapter turns an index into a Calendar, loads that day's almanac data and binds it
 * into a NewHuangliContainer. A page change is turned back into a Calendar and passed to
 * onDateChange. scrollToDate goes the other way, from a date to an index.
 */
package com.velviria.almanac.almanac.card.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import almanac.HuangLiView
import com.drakeet.multitype.ItemViewBinder
import com.velviria.alg.huangli.core.HuangLiFactory
import com.velviria.alg.lunar.LunarCalendarUtils
import com.velviria.almanac.almanac.AlmanacMode
import com.velviria.almanac.almanac.R
import com.velviria.almanac.almanac.databinding.AlmanacNewHuangliBinding
import com.velviria.almanac.almanac.view.NewHuangliContainer
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.base.algorithmic.AlmanacDataManager
import com.velviria.almanac.expansion.layoutInflater
import java.util.Calendar

/**
 * 黄历日历翻页控件
 */
internal class CalendarPageBinder(
    calendar: Calendar,
    parent: ViewGroup,
    newHuangLiCallback: HuangLiView,
    onDateChange: (Calendar) -> Unit
) : ItemViewBinder<AlmanacMode, RecyclerHolder>() {

    /**
     * The binding is inflated once, in the constructor, so every holder from onCreateViewHolder
     * wraps this same root view.
     */
    private val binding = AlmanacNewHuangliBinding.inflate(parent.layoutInflater, parent, false)

    init {
        binding.ivTear.visibility = View.VISIBLE

        // The index is computed before the widget is set up, so the final jumpToPosition opens on
        // the given date. For example, a date ten days after the start date gives index 10.
        val position = calendar.toPosition()

        binding.pageWidget.apply {
            setPageMode(3)
            setAdapter(PageAdapter(newHuangLiCallback))
            // The widget reports a page index, and Int.toCalendar turns that index back into a
            // date.
            setPageChangeListener { pageOffset -> onDateChange(pageOffset.toCalendar()) }
            jumpToPosition(position)
        }
    }

    /**
     * This does nothing because all setup happens in init and the pages bind their own data.
     */
    override fun onBindViewHolder(holder: RecyclerHolder, item: AlmanacMode) = Unit

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerHolder {
        return RecyclerHolder(binding.root)
    }

    private inner class PageAdapter(private val callback: HuangLiView) :
        RecyclerView.Adapter<RecyclerHolder>() {

        /**
         * The page count is fixed, so valid indices run from 0 to 73048 days after the start date.
         */
        override fun getItemCount() = 73049
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerHolder {
            val view = NewHuangliContainer(parent.context, callback)
            view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            return RecyclerHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerHolder, position: Int) {
            // Index 0 is the start date itself and index 1 is the day after it.
            val calendar = position.toCalendar()
            val data = AlmanacDataManager.getAlmanacData(holder.context, calendar)
            (holder.itemView as NewHuangliContainer).setData(data)

            // These tags let other code read a page's almanac data and date back from its view.
            holder.itemView.setTag(R.string.huangli_tag_almanacdata, data)
            holder.itemView.setTag(R.string.huangli_tag_calendar, calendar)
        }
    }

    private var attachTimeMillis: Long = 0L

    fun scrollToDate(calendar: Calendar) {
        binding.pageWidget.jumpToPosition(calendar.toPosition())
    }

    override fun onViewAttachedToWindow(holder: RecyclerHolder) {
        super.onViewAttachedToWindow(holder)
        attachTimeMillis = System.currentTimeMillis()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerHolder) {
        super.onViewDetachedFromWindow(holder)
    }

    // 页码即距起始日期的天数
    private fun Int.toCalendar(): Calendar {
        // Calendar.add rolls the month and year as needed, so an offset of 40 from a start on the
        // 1st of a month lands in the following month.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = HuangLiFactory.startTimeMillis
        calendar.add(Calendar.DATE, this)
        return calendar
    }

    /**
     * This is the inverse of Int.toCalendar. The day difference from daysBetween is narrowed to an
     * Int page index.
     */
    private fun Calendar.toPosition() = LunarCalendarUtils.daysBetween(HuangLiFactory.startCalendar, this).toInt()
}
