/*
 * Finds upcoming almanac days of a chosen kind by reading AlmanacDataManager data one day at a
 * time from a caller's Calendar. Most search functions move that Calendar forward in place, so
 * after a call it sits on the day after the last day checked, and a later call resumes from there.
 * getFeasts picks a search by FestivalType; getWeekFeasts gathers every kind over seven days. The
 * solar-term helpers work from a term index that wraps from 23 to 0, and isFastDay holds the lunar
 * fast-day rule the fast-day searches share.
 */
package almanac.festival

import android.content.Context
import com.velviria.alg.lunar.Lunar
import com.velviria.almanac.base.algorithmic.AlmanacDataManager
import com.velviria.almanac.base.bean.FestivalType
import com.velviria.almanac.base.bean.NewFeast
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData
import com.velviria.almanac.utils.Utils
import java.util.Calendar
import app.calendar.CalendarUtils

object FestivalCalculator {
    private val festivalNames = listOf("国际节日", "国内节日", "传统节日", "道教日", "佛教日", "节气")

    /**
     * Keeps lunar days 1 and 15. The count check runs after the day is added and the calendar
     * moved, so a count of zero or less still reads one day.
     */
    suspend fun getChuYiShiWuFeasts(context: Context, calendar: Calendar, count: Int): List<NewFeast> {
        val list: MutableList<NewFeast> = mutableListOf()

        // 查找去下一个初一十五
        while (true) {
            val data = AlmanacDataManager.getAlmanacData(context, calendar)
            if (data.lunar.getLunarDay() == 1 || data.lunar.getLunarDay() == 15) {
                list.add(NewFeast(FestivalType.ChuYiShiWu, data.getLunarMonthDay(), data.solar, data.lunar))
            }

            // 需要增加一天，重新查找
            calendar.add(Calendar.DATE, 1)
            if (list.size >= count) {
                break
            }
        }

        return list
    }

    /**
     * Keeps festivals whose festivalType is 2. The size check runs after a whole day, so a day
     * with several matches can push the list past count, and the 365-day limit can end the search
     * with fewer than count.
     */
    suspend fun getChuanTongFeasts(context: Context, calendar: Calendar, count: Int): List<NewFeast> {
        val list: MutableList<NewFeast> = mutableListOf()

        // 查找去下一个节日
        var index = 0
        while (true) {
            val data = AlmanacDataManager.getAlmanacData(context, calendar)
            val festivals = data.festivalList
            if (festivals != null) {
                for (feast in festivals) {
                    if (feast.festivalType == 2) {
                        list.add(NewFeast(FestivalType.ChuanTong,
                                feast, data.solar, data.lunar))
                    }
                }
            }
            // 推进一天，继续查找
            calendar.add(Calendar.DATE, 1)
            index++
            if (list.size >= count) {
                break
            }
            if (index >= 365) { // 最多只查找365天
                break
            }
        }

        return list
    }

    /**
     * Each match uses the lunar month and day text as its name. There is no day limit; the search
     * ends only once count fast days are found.
     */
    suspend fun getFastDayFeasts(context: Context, calendar: Calendar, count: Int): List<NewFeast> {
        val list: MutableList<NewFeast> = mutableListOf()

        // 查找去下一个斋日
        while (true) {
            val data = AlmanacDataManager.getAlmanacData(context, calendar)
            if (isFastDay(data.lunarDay, data.lunarMonth)) {
                list.add(NewFeast(FestivalType.FastDay, data.getLunarMonthDay(),
                        data.solar, data.lunar))
            }
            // 推进一天，继续查找
            calendar.add(Calendar.DATE, 1)
            if (list.size >= count) {
                break
            }
        }

        return list
    }

    /**
     * The calendar is passed on unchanged, so the chosen search advances the caller's instance.
     * Types with no branch return an empty list and leave the calendar as it was.
     */
    suspend fun getFeasts(context: Context, type: FestivalType, calendar: Calendar, count: Int): List<NewFeast> {
        return when (type) {
            FestivalType.ChuYiShiWu -> getChuYiShiWuFeasts(context, calendar, count)
            FestivalType.ChuanTong -> getChuanTongFeasts(context, calendar, count)
            FestivalType.FastDay -> getFastDayFeasts(context, calendar, count)
            FestivalType.JieQi -> getJieQiFeasts(context, calendar, count)
            FestivalType.QianQiu -> getQianQiuFeasts(context, calendar, count)
            FestivalType.GuoJI -> getGuoJiFeasts(context, calendar, count)
            FestivalType.QinLin -> getQinLinFeasts(context, calendar, count)
            FestivalType.FengHuang -> getFengHuangFeasts(context, calendar, count)
            else -> mutableListOf() // 其他不处理
        }
    }

    /**
     * Same as the traditional search but keeps festivalType 0 and has no day limit, so a day with
     * two matches can return more than count.
     */
    suspend fun getGuoJiFeasts(context: Context, calendar: Calendar, count: Int): List<NewFeast> {
        val list: MutableList<NewFeast> = mutableListOf()

        // 查找去下一个节日
        while (true) {
            val data = AlmanacDataManager.getAlmanacData(context, calendar)
            val festivals = data.festivalList
            if (festivals != null) {
                for (feast in festivals) {
                    if (feast.festivalType == 0) {
                        list.add(NewFeast(FestivalType.GuoJI,
                                feast, data.solar, data.lunar))
                    }
                }
            }
            // 推进一天，继续查找
            calendar.add(Calendar.DATE, 1)
            if (list.size >= count) {
                break
            }
        }

        return list
    }

    /**
     * Starts at the term after the one in effect on the calendar's day. Term 23 wraps to 0 of the
     * next year, so a day under term 23 yields term 0 of year plus one first.
     */
    fun getJieQiFeasts(context: Context, calendar: Calendar, count: Int): List<NewFeast> {
        val list: MutableList<NewFeast> = mutableListOf()

        val data = AlmanacDataManager.getAlmanacData(context, calendar)

        val jieqi = getJieQiIndex(data)

        var year = data.solarYear
        var index = if (jieqi != 23) jieqi + 1 else {
            year++
            0
        }

        // 查找节气
        for (i in 0 until count) {
            // Each term's date comes from Lunar.getSolarTermCalendar rather than from stepping
            // through days.
            val option = AlmanacDataManager.getAlmanacData(context, Lunar.getSolarTermCalendar(year, index))

            val jq = Lunar.getJieQiString(index)
            val f = NewFeast(FestivalType.JieQi, jq, option.solar, option.lunar)
            f.isJieQi = true
            f.jieQiIndex = index
            list.add(f)

            // Stepping past 23 wraps to 0 and moves to the next year, so a run can cross the year
            // end.
            index = (index + 1) % 24
            if (index == 0) {
                year++
            }
            // The caller's calendar ends on the day after the last term found, ready for a
            // follow-up search.
            calendar.timeInMillis = option.solar.timeInMillis
            calendar.add(Calendar.DATE, 1)
        }

        return list
    }

    /**
     * Returns the day's own term index when it has one. Otherwise it reads the term index of
     * jieInMonth or qiInMonth, chosen by the sign of compareDays.
     */
    fun getJieQiIndex(data: AlmanacData): Int {
        var jieqi = data.jieqi
        if (jieqi != -1) {
            return jieqi
        }

        // 计算出上一个时间节气
        val cal = Calendar.getInstance()
        cal.time = data.solar.time
        val jieDiff = CalendarUtils.compareDays(cal, data.jieInMonth)
        if (jieDiff < 0) {
            // In this branch the index just before jieInMonth's term is used, with 0 wrapping to
            // 23.
            jieqi = AlmanacDataManager.getAlmanacData(Utils.getApp(), data.jieInMonth).jieqi

            if (jieqi > 0) {
                jieqi--
            } else {
                jieqi = 23
            }
        } else if (CalendarUtils.compareDays(cal, data.qiInMonth) < 0) {
            jieqi = AlmanacDataManager.getAlmanacData(Utils.getApp(), data.jieInMonth).jieqi
        } else {
            jieqi = AlmanacDataManager.getAlmanacData(Utils.getApp(), data.qiInMonth).jieqi
        }

        return jieqi
    }

    /**
     * Works on a clone, so the caller's calendar is not moved. The first day checked is the next
     * day, so a fast day passed in is never returned itself.
     */
    fun getNextFastDayData(calendar: Calendar): AlmanacData {
        val context = Utils.getApp()

        var cal = calendar.clone() as Calendar

        // 需要判断是否为斋日，如果不是斋日就需要 +1 天
        while (true) {
            cal.add(Calendar.DATE, 1)
            val data = AlmanacDataManager.getAlmanacData(context, cal)
            if (isFastDay(data.lunarDay, data.lunarMonth)) {
                return data
            }
        }
    }

    /**
     * Reads seven days in a row from the given calendar and advances it seven days. For each day
     * it adds, in order, the solar term, festivals of type 0, 2, 3 or 4, the fast day and lunar
     * days 1 or 15, so one day can yield several entries; lunar day 1 always yields both a
     * fast-day and a ChuYiShiWu entry.
     */
    fun getWeekFeasts(calendar: Calendar): List<NewFeast> {
        val list: MutableList<NewFeast> = mutableListOf()

        // 按周
        for (i in 0..6) {
            val data = AlmanacDataManager.getAlmanacData(Utils.getApp(), calendar)

            if (data.jieqi != -1) {
                val jq = Lunar.getJieQiString(data.jieqi)
                val f = NewFeast(FestivalType.JieQi, jq, data.solar, data.lunar)
                f.isJieQi = true
                f.jieQiIndex = data.jieqi
                list.add(f)
            }

            if (data.festivalList != null) {
                for (feast in data.festivalList) {
                    when (feast.festivalType) {
                        0 ->
                            list.add(NewFeast(FestivalType.GuoJI,
                                    feast, data.solar, data.lunar))
                        2 ->
                            list.add(NewFeast(FestivalType.ChuanTong,
                                    feast, data.solar, data.lunar))
                        3, 4 ->
                            list.add(NewFeast(FestivalType.QianQiu,
                                    feast, data.solar, data.lunar))
                    }
                }
            }

            if (isFastDay(data.lunarDay, data.lunarMonth)) {
                list.add(NewFeast(FestivalType.FastDay, data.getLunarMonthDay(),
                        data.solar, data.lunar))
            }

            if (data.lunar.getLunarDay() == 1 || data.lunar.getLunarDay() == 15) {
                list.add(NewFeast(FestivalType.ChuYiShiWu, data.getLunarMonthDay(),
                        data.solar, data.lunar))
            }

            // 推进一天
            calendar.add(Calendar.DATE, 1)
        }

        return list
    }

    /**
     * Keeps days flagged isFenghuang, with no day limit.
     */
    suspend fun getFengHuangFeasts(context: Context, calendar: Calendar, count: Int): List<NewFeast> {
        val list: MutableList<NewFeast> = mutableListOf()

        // 查找去下一个凤凰日
        while (true) {
            val data = AlmanacDataManager.getAlmanacData(context, calendar)

            if (data.isFenghuang) {
                list.add(NewFeast(FestivalType.FengHuang, data.getLunarMonthDay(),
                        data.solar, data.lunar))
            }
            // 推进一天，继续查找
            calendar.add(Calendar.DATE, 1)
            if (list.size >= count) {
                break
            }
        }

        return list
    }

    /**
     * Keeps days flagged isQilin, with no day limit.
     */
    suspend fun getQinLinFeasts(context: Context, calendar: Calendar, count: Int): List<NewFeast> {
        val list: MutableList<NewFeast> = mutableListOf()

        // 查找去下一个麒麟日
        while (true) {
            val data = AlmanacDataManager.getAlmanacData(context, calendar)

            if (data.isQilin) {
                list.add(NewFeast(FestivalType.QinLin, data.getLunarMonthDay(),
                        data.solar, data.lunar))
            }
            // 推进一天，继续查找
            calendar.add(Calendar.DATE, 1)
            if (list.size >= count) {
                break
            }
        }

        return list
    }

    /**
     * Keeps festivalType 3 or 4, both mapped to QianQiu, and stops after count matches or 365
     * days.
     */
    fun getQianQiuFeasts(context: Context, calendar: Calendar, count: Int): List<NewFeast> {
        val list: MutableList<NewFeast> = mutableListOf()

        // 查找去下一个节日
        var index = 0
        while (true) {
            val data = AlmanacDataManager.getAlmanacData(context, calendar)
            val festivals = data.festivalList
            if (festivals != null) {
                for (feast in festivals) {
                    if (feast.festivalType == 3 || feast.festivalType == 4) {
                        list.add(NewFeast(FestivalType.QianQiu,
                                feast, data.solar, data.lunar))
                    }
                }
            }
            // 推进一天，继续查找
            calendar.add(Calendar.DATE, 1)
            index++
            if (list.size >= count) {
                break
            }
            if (index >= 365) { // 最多只查找365天
                break
            }
        }

        return list
    }

    /**
     * Returns the day's own data when useCurrent is set and the day is a term. Otherwise a
     * negative compareDays against jieInMonth returns jieInMonth's data, and then against
     * qiInMonth returns qiInMonth's data.
     */
    fun getJieQiData(data: AlmanacData, useCurrent: Boolean): AlmanacData {
        if (useCurrent && data.jieqi != -1) {
            return data
        }

        // 计算出上一个时间节气
        val cal = Calendar.getInstance()
        cal.time = data.solar.time
        val jieDiff = CalendarUtils.compareDays(cal, data.jieInMonth)
        return when {
            jieDiff < 0 -> AlmanacDataManager.getAlmanacData(Utils.getApp(), data.jieInMonth)
            CalendarUtils.compareDays(cal, data.qiInMonth) < 0 -> {
                AlmanacDataManager.getAlmanacData(Utils.getApp(), data.qiInMonth)
            }
            else -> {
                // Calendar.MONTH counts from 0, so a day in March moves to April, month 3, giving
                // term index 6; a day in December rolls into January of the next year, giving
                // index 0.
                cal.add(Calendar.MONTH, 1)
                val index = cal[Calendar.MONTH] * 2
                AlmanacDataManager.getAlmanacData(Utils.getApp(),
                        Lunar.getSolarTermCalendar(cal[Calendar.YEAR], index))
            }
        }
    }

    // 按农历日、月判断是否为斋日
    fun isFastDay(day: Int, month: Int): Boolean {
        // Lunar days 1, 8, 14, 15, 18, 23, 24, 28, 29 and 30 count in every month; four more pairs
        // count in one month only. So isFastDay(7, 1) is true but isFastDay(7, 2) is false.
        return day == 1 || day == 8 || day == 14 || day == 15 || day == 18 ||
                day == 23 || day == 24 || day == 28 || day == 29 || day == 30 ||
                (day == 27 && month == 2) ||
                (day == 7 && month == 1) ||
                (day == 7 && month == 7) ||
                (day == 5 && month == 10)
    }
}
