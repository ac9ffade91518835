/*
 * Renders the calendar's reminder block as one RecyclerView item: a card with four shortcut
 * buttons above a nested list that mixes note, habit and solar-term rows. onCreateViewHolder
 * builds the nested MultiTypeAdapter once for each outer holder and registers one inner binder per
 * item class. onBindViewHolder later swaps that adapter's items for the bound
 * RemindBinderData.remindList. The three inner binders share one row layout and differ in label,
 * tint, row text and the screen a tap opens. NoteBinder calls the outer getTypeLabel and
 * getTypeColor to pick its label and tint.
 */
package com.velviria.almanac.perpetualcalendar.binder

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.velviria.alg.lunar.Lunar
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.expansion.formatTime
import com.velviria.almanac.expansion.startOfDay as getStartOfDay
import com.velviria.almanac.expansion.isBefore
import com.velviria.almanac.expansion.onClick
import com.velviria.almanac.expansion.setTextWithColor
import com.velviria.almanac.modelnterface.constant.CommonData
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData
import com.velviria.almanac.module.db.jishi.JishiMap
import com.velviria.almanac.perpetualcalendar.R
import com.velviria.almanac.perpetualcalendar.databinding.CalendarBlockRemindBinding
import com.velviria.almanac.perpetualcalendar.databinding.CalendarBlockRemindItemBinding
import com.velviria.almanac.util.res.ResourceUtils
import app.navigation.AppNavigator
import app.note.NoteNavigator
import app.urls.EventTracker
import app.calendar.CalendarUtils
import route.habit.CommentLauncher
import java.util.Calendar
import oms.mmc.app.almanac.ui.note.userhabit.common.bean.SubscribeColumnBean

/**
 * <pre>
 *     desc   : 提醒模块
 * </pre>
 */
class RemindBinder : ItemViewBinder<RemindBinder.RemindBinderData, RecyclerHolder>() {

    /** 提醒数据 */
    data class RemindBinderData(
        val calendar: Calendar? = null,
        val remindList: MutableList<Any>? = null
    ) {
        /**
         * Replaces the generated data-class text with one that starts with Item; an absent
         * calendar or remindList prints as null.
         */
        override fun toString(): String {
            return "Item(calendar=$calendar, remindList=$remindList)"
        }
    }

    /**
     * Runs once per outer holder, so the layout manager and nested adapter made here are reused by
     * every later bind of that holder, and only the item list changes in onBindViewHolder.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerHolder {
        val binding = CalendarBlockRemindBinding.inflate(inflater, parent, false)

        binding.rvRecord.layoutManager = LinearLayoutManager(binding.root.context)
        binding.rvRecord.isNestedScrollingEnabled = false // 列表禁止嵌套滚动

        val adapter = MultiTypeAdapter()
        // Rows are dispatched by the runtime class of each remindList entry, so an entry of any
        // other class has no registered binder to draw it.
        adapter.register(JishiMap::class.java, NoteBinder())
        adapter.register(SubscribeColumnBean::class.java, HabitBinder())
        adapter.register(AlmanacData::class.java, SolarTermsBinder())
        binding.rvRecord.adapter = adapter

        return RecyclerHolder(binding)
    }

    /**
     * The four buttons do not read item: each logs an event under one shared key with its own
     * label and then opens a note screen.
     */
    override fun onBindViewHolder(holder: RecyclerHolder, item: RemindBinderData) {
        val binding = holder.binding as CalendarBlockRemindBinding

        // 添加行程
        binding.btnItinerary.onClick {
            // 事件记录
            EventTracker.onEvent(it.context, "V543_wannianli_jishi", "添加提醒")
            // Only this button casts the context to Activity, so it requires the block to be
            // inflated with an Activity context; any other context makes the cast throw
            // ClassCastException.
            NoteNavigator.openAddSchedule(binding.root.context as Activity)
        }

        // 添加记录
        binding.btnRecord.onClick {
            // 事件记录
            EventTracker.onEvent(it.context, "V543_wannianli_jishi", "添加记事")
            // Argument 2 is the same one the sample note row passes when tapped.
            NoteNavigator.openNoteMain(binding.root.context, 2)
        }

        // 添加生日
        binding.btnBirthday.onClick {
            // 事件记录
            EventTracker.onEvent(it.context, "V543_wannianli_jishi", "添加生日")
            NoteNavigator.openAddScheduleWithMode(binding.root.context, true)
        }

        // 添加每日习惯
        binding.btnHabit.onClick {
            // 事件记录
            EventTracker.onEvent(it.context, "V543_wannianli_jishi", "添加每日习惯")
            NoteNavigator.openAddNote(binding.root.context)
        }

        // 提醒数据
        val adapter = (binding.rvRecord.adapter as MultiTypeAdapter?)
        // A null remindList becomes a fresh empty list, so the nested list is cleared instead of
        // keeping the previous bind's rows.
        adapter?.items = (item.remindList ?: mutableListOf())

        // 更新数据
        adapter?.notifyDataSetChanged()
    }

    /** 笔记（记事、提醒、生日） */
    inner class NoteBinder : ItemViewBinder<JishiMap, RecyclerHolder>() {
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerHolder {
            val binding = CalendarBlockRemindItemBinding.inflate(inflater, parent, false)
            return RecyclerHolder(binding)
        }

        /**
         * A row with id -1 is a sample entry: it gets the sample icon on the right and opens the
         * note main screen instead of a saved schedule.
         */
        override fun onBindViewHolder(holder: RecyclerHolder, item: JishiMap) {
            val binding = holder.binding as CalendarBlockRemindItemBinding
            binding.tvLabel.text = getTypeLabel(item.type)

            // 考虑兼容性
            binding.tvLabel.background?.apply {
                setTint(getTypeColor(item.type))
            }

            // 若是示例数据展示示例图标
            binding.tvRecord.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                if (item.id == -1) R.mipmap.calendar_block_yunshi_demo else 0,
                0
            )
            // Cleared first so a recycled row never keeps the previous item's text while both
            // branches below rebuild it.
            binding.tvRecord.text = ""
            // startTime is held in seconds and becomes milliseconds here, for example 86,400 s
            // becomes 86,400,000 ms.
            val jishiStartTime = item.startTime * 1000
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = jishiStartTime
            if (item.type == CommonData.YueLiEnum.NoteType.BIRTH.ordinal) {// 生日类型数据
                val now = Calendar.getInstance()

                // A dayDiff of 0, 1 or more is shown directly; any negative value falls to the
                // else branch, which moves the birthday into the current year or a later one
                // before counting the days.
                val dayDiff = CalendarUtils.getDayDiff(now, calendar)
                val dateTip = when {
                    dayDiff == 0 -> "今天"
                    dayDiff == 1 -> "明天"
                    dayDiff > 1 -> "${dayDiff}天后"
                    else -> {
                        // 获取当前年份
                        val year = now.get(Calendar.YEAR)
                        //是否是闰年
                        val isLeapYear = year % 4 == 0
                        //已过生日时顺延的年数
                        val yearStep = if (isLeapYear && calendar[Calendar.MONTH] == 1 && calendar[Calendar.DAY_OF_MONTH] == 29) 4 else 1
                        //先计算在今年的日期（早于当前时间）
                        if ((calendar[Calendar.YEAR] % 4 == 0)// 添加生日的时期是闰年
                            && calendar[Calendar.MONTH] == 1 && (calendar[Calendar.DAY_OF_MONTH] == 29)
                        ) {
                            //生日是闰年二月29号
                            calendar[Calendar.YEAR] = now[Calendar.YEAR] + year % 4
                            calendar[Calendar.MONTH] = 1
                            calendar[Calendar.DAY_OF_MONTH] = 29
                        } else {
                            // Any birthday other than February 29 in a year divisible by 4 keeps
                            // its month and day and moves to the current year; for example, May 10
                            // of an earlier year becomes May 10 this year and, if that is before
                            // today's start, May 10 next year.
                            calendar[Calendar.YEAR] = now[Calendar.YEAR]//默认是今年
                        }
                        //判断时间（yyyyMMdd）是否早于现在（yyyyMMdd）
                        if (calendar.isBefore(now.getStartOfDay())) {
                            // If this year's date is already before the start of today, it is
                            // moved forward by yearStep. That is 4 years for a February 29 birthday
                            // when the current year is divisible by 4, and 1 otherwise. A birthday later today still counts
                            // as upcoming.
                            calendar.add(Calendar.YEAR, yearStep)
                        }
                        "${CalendarUtils.getAbsDayDiff(calendar, now)}天后"
                    }
                }
                // content is placed between the fixed words, so the row reads as whose birthday
                // falls on dateTip.
                binding.tvRecord.text = "$dateTip"+"是"+item.content+"生日"
            } else {// 记事和提醒类型数据
                // 相差的天数
                val dayDiff = CalendarUtils.getAbsDayDiff(Calendar.getInstance(), calendar)
                // Only a difference of 0 or 1 day gets the short word followed by the clock time,
                // such as the word for today plus 09:30; any other difference shows the full
                // yyyy-MM-dd HH:mm date alone.
                val timeTip = when (dayDiff) {
                    0 -> "今天"
                    1 -> "明天"
                    else -> formatTime(jishiStartTime, "yyyy-MM-dd HH:mm")
                }
                val timeStr = when (dayDiff) {
                    0 -> "$timeTip${formatTime(jishiStartTime, "HH:mm")}"
                    1 -> "$timeTip${formatTime(jishiStartTime, "HH:mm")}"
                    else -> timeTip
                }
                // The time part goes through setTextWithColor with a red colour, and the content
                // is appended after it as separate text.
                binding.tvRecord.setTextWithColor(timeStr, Color.parseColor("#E04F4C"))
                binding.tvRecord.append(" ${item.content}")
            }

            // For real entries, the birthday flag and the raw startTime, still in seconds, go to
            // openSchedule.
            holder.itemView.onClick {
                val isBirth = item.type == CommonData.YueLiEnum.NoteType.BIRTH.ordinal
                if (item.id == -1) { // 示例数据
                    NoteNavigator.openNoteMain(it.context, 2)
                } else {
                    NoteNavigator.openSchedule(it.context, item, item.startTime, false, isBirth)
                }
            }
        }
    }

    /** 习惯 */
    inner class HabitBinder : ItemViewBinder<SubscribeColumnBean, RecyclerHolder>() {
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerHolder {
            val binding = CalendarBlockRemindItemBinding.inflate(inflater, parent, false)
            return RecyclerHolder(binding)
        }

        /**
         * Sample habits are marked by columnId equal to the literal example rather than by an id,
         * and they open the note main screen with 4 instead of the 2 that notes use.
         */
        override fun onBindViewHolder(holder: RecyclerHolder, item: SubscribeColumnBean) {
            val binding = holder.binding as CalendarBlockRemindItemBinding

            binding.tvLabel.text = "习惯"
            // 考虑兼容性
            binding.tvLabel.background?.apply {
                setTint(Color.parseColor("#4FAEAB"))
            }

            // 若是示例数据展示示例图标
            binding.tvRecord.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                if (item.columnId == "example") R.mipmap.calendar_block_yunshi_demo else 0,
                0
            )

            binding.tvRecord.text = ""

            // 时间
            val jishiStartTime = item.defaultTime * 1000
            // defaultTime is treated as seconds like a note's startTime, but only HH:mm is shown;
            // no date or day difference is worked out for habits.
            val timeStr = formatTime(jishiStartTime, "HH:mm")
            binding.tvRecord.setTextWithColor(timeStr, Color.parseColor("#E04F4C"))

            binding.tvRecord.append(" ${item.title}")

            holder.itemView.onClick {
                if (item.columnId == "example") { // 示例数据
                    NoteNavigator.openNoteMain(it.context, 4)
                } else {
                    // The fixed string is passed with the bean to the detail screen as a source
                    // label.
                    CommentLauncher.openSubscriberDetail(it.context, item, "万年历-记事提醒卡片")
                }
            }
        }
    }

    /** 节气 */
    inner class SolarTermsBinder : ItemViewBinder<AlmanacData, RecyclerHolder>() {
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerHolder {
            val binding = CalendarBlockRemindItemBinding.inflate(inflater, parent, false)
            return RecyclerHolder(binding)
        }

        override fun onBindViewHolder(holder: RecyclerHolder, item: AlmanacData) {
            val binding = holder.binding as CalendarBlockRemindItemBinding

            binding.tvLabel.text = "节气"
            // 考虑兼容性
            binding.tvLabel.background?.apply {
                setTint(Color.parseColor("#557BD4"))
            }

            // 节气不展示图标
            binding.tvRecord.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                0,
                0
            )

            // jieqi is an index: Lunar.getJieQiString turns it into the term's name, and the click
            // below uses the same index to pick the intro URL.
            val solarTerm = Lunar.getJieQiString(item.jieqi)
            // 相差的天数
            val dayDiff = CalendarUtils.getAbsDayDiff(Calendar.getInstance(), item.solar)
            // There is no word for tomorrow here, so a difference of 1 shows as the number 1
            // followed by the days-later wording, unlike NoteBinder.
            val timeTip = when (dayDiff) {
                0 -> "今天"
                else -> "${dayDiff}天后"
            }

            // Unlike the other binders, the text is assigned whole, with no colouring, so no
            // clearing step is needed first.
            binding.tvRecord.text = "$timeTip" + "是" + solarTerm

            holder.itemView.onClick {
                // A negative jieqi is clamped to 0 and opens the first URL in alc_jieqi_urls; any
                // other value must be a valid index into that array.
                val urls = ResourceUtils.getStringArray(R.array.alc_jieqi_urls)
                // 跳转到节气介绍页面
                AppNavigator.openWebUrlWithTitle(urls[item.jieqi.coerceAtLeast(0)], item.jieQiStr)
            }
        }
    }


    // 类型颜色
    fun getTypeColor(type: Int): Int {
        // Birthday notes get an amber tint and every other type a red-orange one; type is compared
        // with the enum ordinal, so the result depends on the order of the NoteType constants.
        return if (type == CommonData.YueLiEnum.NoteType.BIRTH.ordinal) {
            Color.parseColor("#F9B145")
        } else {
            Color.parseColor("#D55232")
        }
    }

    // 根据类型返回标签
    fun getTypeLabel(type: Int): String {
        // Uses the same ordinal test as getTypeColor, so label and tint always agree; any
        // non-birthday value, including an unknown type, is labelled as a reminder.
        return if (type == CommonData.YueLiEnum.NoteType.BIRTH.ordinal) {
            "生日"
        } else {
            "提醒"
        }
    }
}
