/*
 * Finds lucky or unlucky days for a chosen activity over a date range and exposes the outcome to
 * the UI through LiveData. findLuckDay must be called first: it stores the range and the filters,
 * publishes the month pages, then computes results. Most activity types are computed by scanning
 * local almanac data day by day in loadNativeData, while type id 13 with isYi comes from ApiClient
 * and is filtered by marryResultFilter. Both paths share the same filter helpers and end up in
 * resultItem. updatePreviewObserver turns resultItem and the optional picked day (pickerCalendar)
 * into the list in itemsObserver.
 */
package com.velviria.almanac.almanac.zeri.vm

import android.text.TextUtils
import androidx.core.util.Consumer
import androidx.lifecycle.MutableLiveData
import app.almanac.collect.CollectStore
import app.almanac2.DayTabooChecker
import app.calendar.CalendarUtils
import com.talvavan.pay.model.RecordModel
import com.velviria.alg.lunar.Lunar
import com.velviria.almanac.almanac.R
import com.velviria.almanac.almanac.zeri.bean.ResultData
import com.velviria.almanac.almanac.zeri.dialog.ZeRiOptionDialog
import com.velviria.almanac.base.algorithmic.AlmanacDataManager
import com.velviria.almanac.base.algorithmic.modul.AlmanacDay
import com.velviria.almanac.base.api.ApiClient
import com.velviria.almanac.coroutine.other.onError
import com.velviria.almanac.coroutine.other.runOnSuccess
import com.velviria.almanac.expansion.ToastUtils
import com.velviria.almanac.expansion.Util
import com.velviria.almanac.expansion.startOfDay
import com.velviria.almanac.expansion.startOfMonth
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData
import com.velviria.almanac.modelnterface.module.almanac.data.ZeriType
import com.velviria.almanac.mvvm.LoadingViewModel
import com.velviria.almanac.util.res.ResourceUtils
import com.velviria.almanac.utils.Utils
import score.ScoreCalculator
import java.util.ArrayList
import java.util.Calendar
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import oms.mmc.repository.dto.model.AdBlockModel

/**
 * 高级择日结果
 */
class ZeRiHighResultVm : LoadingViewModel() {

    /** 一个月的日历数据 */
    data class MonthPageItem(val timeInMillis: Long, val list: List<AlmanacDay>)

    /** 宜忌标签 */
    private val yijiLabels: Array<String> by lazy { ToastUtils.getStringArray(R.array.almanac_yiji_list) }

    /**
     * Set only by findLuckDay, so isInRangeDate throws UninitializedPropertyAccessException if it
     * runs before any search.
     */
    private lateinit var startCalendar: Calendar
    private lateinit var endCalendar: Calendar

    /**
     * Holds either an empty list (no results) or a header string followed by ResultData.Item
     * entries.
     */
    val itemsObserver = MutableLiveData<List<Any>>()

    /**
     * 所有的月历列表
     */
    val monthPageList = MutableLiveData<List<MonthPageItem>>()

    /**
     * 当前选中的月历
     */
    val monthData = MutableLiveData<MonthPageItem>()

    /** 选中的日期 */
    private var pickerCalendar: Calendar? = null

    /** 当前的结果 */
    private val resultItem = ArrayList<ResultData.Item>()
    /**
     * Returns false whenever no day is picked.
     */
    fun isCalendarPicker(day: AlmanacDay): Boolean = pickerCalendar?.let { CalendarUtils.isSameDay(it, day.date) } ?: false

    /**
     * 是否处于日期范围之内
     */
    fun isInRangeDate(day: AlmanacDay): Boolean {
        // Works on copies so that startOfMonth/startOfDay do not change the day's date or the
        // stored range.
        val c = Calendar.getInstance().apply { timeInMillis = day.date.timeInMillis }

        val earlier = Calendar.getInstance().apply { timeInMillis = minOf(startCalendar.timeInMillis, endCalendar.timeInMillis) }
        val later = Calendar.getInstance().apply { timeInMillis = maxOf(startCalendar.timeInMillis, endCalendar.timeInMillis) }

        // The range starts at the first day of the earlier month but ends on the later day itself.
        // For 10 Mar to 5 Apr, 1 Mar through 5 Apr are in range and 6 Apr is not; currentDate is
        // also truncated to the start of its day, so 5 Apr compares equal to end.
        val start = earlier.startOfMonth().timeInMillis
        val end = later.startOfDay().timeInMillis
        val currentDate = c.startOfDay().timeInMillis

        return currentDate in start..end
    }

    /**
     * 是否是幸运日期
     */
    fun isLuckDay(day: AlmanacDay): Boolean = resultItem.any { CalendarUtils.isSameDayMillis(it.timeInMillis, day.date.timeInMillis) }

    /**
     * 日期点击
     */
    fun onCalendarClick(day: AlmanacDay) {
        // Tapping the day that is already picked clears the selection, so taps toggle between the
        // whole result list and the single-day view.
        val picker = pickerCalendar
        if (picker != null && CalendarUtils.isSameDay(day.date, picker)) {
            pickerCalendar = null
            updatePreviewObserver()
            return
        }

        pickerCalendar = Calendar.getInstance().apply { timeInMillis = day.date.timeInMillis }
        updatePreviewObserver()
    }

    fun onPickerMonth(position: Int) {
        val itemList = monthPageList.value ?: return
        // Clamps the index into the page list, so with 3 pages, position -1 shows page 0 and
        // position 9 shows page 2.
        monthData.value = itemList[position.coerceAtLeast(0).coerceAtMost(itemList.lastIndex)]
    }

    /**
     * These are stored by findLuckDay and read during the search. For holidays and lucky hours,
     * null or empty means no restriction.
     */
    private var holidayFilters: List<DayType>? = null
    private var zodiacFilters: List<String>? = null
    private var luckHourFilters: List<String>? = null
    private var recordsFilters: List<RecordModel>? = null

    /**
     * Returns true when the day passes. With no hour filter every day passes; otherwise a day
     * passes only if some hour marked 1 in shichenxiongji has an earthly-branch name (dizhi at the
     * same index) matching a filter entry. Exceptions from Util.matches count as no match.
     */
    private fun hasFilterLuckTime(calendar: AlmanacData): Boolean {
        if (luckHourFilters.isNullOrEmpty()) {
            return true
        }
        calendar.shichenxiongji.forEachIndexed { index, i ->
            if (i == 1 && luckHourFilters!!.any { runCatching { Util.matches(it, ZeRiOptionDialog.dizhi[index]) }.getOrDefault(false) }) {
                return true
            }
        }
        return false
    }

    /**
     * index is the zodiac that clashes with the day. Returns true if the birth year of any record
     * (first four characters of birthday) has that animal, or if any zodiac filter matches its
     * name. Unparsable birthdays count as no match.
     */
    private fun hasClashZodiac(index: Int): Boolean {
        if (recordsFilters != null) {
            for (item in recordsFilters!!) {
                if (runCatching { index == Lunar.getAnimalIndex(item.birthday.substring(0, 4).toInt()) }.getOrDefault(false)) {
                    return true
                }
            }
        }

        if (zodiacFilters != null) {
            for (item in zodiacFilters!!) {
                if (runCatching { Util.matches(item, ZeRiOptionDialog.animals[index]) }.getOrDefault(false)) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * Uses week 1 for Sunday and 7 for Saturday, as the inline comments show. The day passes if
     * any single filter matches. Workday means Monday–Friday and not a public holiday, or any day
     * flagged isTiaoXiu.
     */
    private fun isFilterHoliday(data: AlmanacData): Boolean {
        if (holidayFilters.isNullOrEmpty()) {
            return true
        }
        holidayFilters?.forEach {
            if (it == DayType.Saturday && data.week == 7) {  // 周六
                return true
            }
            if (it == DayType.Sunday && data.week == 1) {  // 周日
                return true
            }
            if (it == DayType.Weekend && (data.week == 1 || data.week == 7)) {
                return true
            }
            if (it == DayType.LegalHoliday && data.isPublicHoliday) {
                return true
            }
            if (it == DayType.Workday && (data.week in 2..6 && !data.isPublicHoliday || data.isTiaoXiu)) {
                return true
            }
            if (it == DayType.Festival && !data.festivalList.isNullOrEmpty()) {
                return true
            }
        }
        return false
    }

    /**
     * 寻找吉日
     */
    fun findLuckDay(
        zeriType: ZeriType,
        maleCalendar: Calendar,
        femaleCalendar: Calendar,
        startCalendar: Calendar,
        endCalendar: Calendar,
        holidayFilters: List<DayType>? = null,
        zodiacFilters: List<String>? = null,
        luckHourFilters: List<String>? = null,
        recordsFilters: List<RecordModel>? = null
    ) {
        // Stored before the search starts, because loadNativeData and marryResultFilter read the
        // filters through the helper methods.
        this.startCalendar = startCalendar
        this.endCalendar = endCalendar

        this.holidayFilters = holidayFilters
        this.zodiacFilters = zodiacFilters
        this.luckHourFilters = luckHourFilters
        this.recordsFilters = recordsFilters

        // Orders the bounds, so a start later than the end still gives a valid range.
        val startDate = Calendar.getInstance().apply { timeInMillis = minOf(startCalendar.timeInMillis, endCalendar.timeInMillis) }
        val endDate = Calendar.getInstance().apply { timeInMillis = maxOf(startCalendar.timeInMillis, endCalendar.timeInMillis) }

        // 月列表
        val pageList = getMonthPageList(startDate, endDate)
        // Month pages are published immediately, before the slower search finishes.
        monthPageList.value = pageList

        doUILaunch {
            val result = doIOResult({
                val startTime = System.currentTimeMillis()
                // Only type id 13 combined with isYi uses the remote list; every other case,
                // including id 13 when not isYi, is computed locally.
                val r = if (!zeriType.isYi || zeriType.id != 13) {
                    loadNativeData(zeriType, startDate, endDate)
                } else {
                    // 婚嫁的有特殊算法
                    val netResult = ApiClient.instance.findLuckDayList(
                        zeriType.name,
                        zeriType.id, startDate, endDate, maleCalendar, femaleCalendar
                    )
                    marryResultFilter(zeriType, true, netResult.dates?.list, maleCalendar, femaleCalendar)
                }
                // 如果速度太快，至少等待1.2s
                val time = 1200L - maxOf(0L, System.currentTimeMillis() - startTime)
                delay(maxOf(0L, time))
                r
            })

            // A success replaces the previous results and refreshes the list. A failure is handed
            // to pullErrorConsumer and leaves resultItem unchanged.
            result.runOnSuccess(Consumer { res ->
                resultItem.clear()
                resultItem.addAll(res)

                updatePreviewObserver()
                pullSuccess(true, false, false)
            })?.onError(pullErrorConsumer())
        }
    }

    /**
     * 婚嫁吉日结果过滤
     */
    private fun marryResultFilter(
        zeriType: ZeriType,
        filter: Boolean,
        list: List<ResultData.Item>?,
        maleCalendar: Calendar,
        femaleCalendar: Calendar
    ): List<ResultData.Item> {
        // When filter is false, the list is copied unchanged; the only call here passes true.
        val result = ArrayList<ResultData.Item>()
        if (!filter) {
            if (list != null) {
                result.addAll(list)
            }
            return result
        }
        list?.forEach { item ->
            item.zeriType = zeriType
            val luckCalendar = Calendar.getInstance()
            // The item's date strings are parsed as a one-based month. A non-numeric value throws,
            // and that failure propagates out of the IO block.
            val year = item.year.toInt()
            val month = item.month.toInt()
            val day = item.day.toInt()
            // clear() resets the time fields, so set() yields midnight of that date.
            luckCalendar.clear()
            luckCalendar.set(year, month - 1, day)
            luckCalendar.startOfDay()
            // (animal + 6) % 12 is the zodiac opposite the day's animal. For example, animal 2
            // gives 8 and animal 8 gives 2. Days clashing with either partner's birth-year animal
            // are dropped before the user filters are applied.
            val huangli = AlmanacDataManager.getAlmanacData(Utils.getContext(), luckCalendar)
            // 与男女双方生肖相冲的日子跳过
            if ((huangli.animal + 6) % 12 == Lunar.getAnimalIndex(maleCalendar.get(Calendar.YEAR))
                || (huangli.animal + 6) % 12 == Lunar.getAnimalIndex(femaleCalendar.get(Calendar.YEAR))
            ) {
                return@forEach
            }
            val clashZodiac = hasClashZodiac((huangli.animal + 6) % 12)
            val filterLuck = !hasFilterLuckTime(huangli)
            val filterHoliday = !isFilterHoliday(huangli)
            if (!clashZodiac && !filterLuck && !filterHoliday) {
                // Overwrites the times with the parsed local date so that isLuckDay and the
                // picked-day lookup can match these items.
                item.timeInMillis = luckCalendar.timeInMillis
                item.timeStamp = luckCalendar.timeInMillis
                result.add(item)
            }
        }
        return result
    }

    private fun updatePreviewObserver() {
        val newList = ArrayList<Any>()
        if (resultItem.isEmpty()) {
            itemsObserver.value = newList
            return
        }
        // The header string is always the first entry whenever there are any results.
        newList.add("月历视图")
        if (pickerCalendar == null) {
            newList.addAll(resultItem)
            itemsObserver.value = newList
            return
        }

        // With a picked day, the list is the header plus that day's result, if it has one.
        for (item in resultItem) {
            // If the picked day has no result, the list contains only the header.
            if (CalendarUtils.isSameDayMillis(item.timeInMillis, pickerCalendar!!.timeInMillis)) {
                newList.add(item)
                break
            }
        }
        itemsObserver.value = newList
    }

    /** native获取吉日 */
    suspend fun loadNativeData(zeriType: ZeriType, startCalendar: Calendar, endCalendar: Calendar): List<ResultData.Item> {
        // Runs the whole day loop synchronously inside the suspend block, on whatever dispatcher
        // called it; it checks isActive after each day to stop early.
        return suspendCancellableCoroutine { continuation ->
            continuation.invokeOnCancellation {
                continuation.resumeWithException(it ?: CancellationException())
            }
            val c = Utils.getContext()

            // Aliases the caller's calendar, so the loop advances it. findLuckDay passes its own
            // copy (startDate), and it has already built the month pages from it by then.
            val dateCalendar = startCalendar

            val success = ArrayList<ResultData.Item>()

            // Type id 47 searches by label 46 of almanac_yiji_list instead of by the type name.
            val targetChoose = if (zeriType.id == 47) yijiLabels[46] else zeriType.name

            do {
                val cal = AlmanacDataManager.getAlmanacDataWithCache(c, dateCalendar, false)
                val chooseContainer = if (zeriType.isYi) cal.yidata else cal.jidata
                if (zeriType.isYi) {// 宜：先按筛选条件过滤
                    // The user filters apply only to isYi types. A day that fails any filter is
                    // skipped without being matched against the keyword.
                    val clashZodiac = hasClashZodiac(cal.animal.plus(6) % 12)
                    val filterLuck = !hasFilterLuckTime(cal)
                    val filterHoliday = !isFilterHoliday(cal)

                    if (clashZodiac || filterLuck || filterHoliday) {

                        dateCalendar.add(Calendar.DATE, 1)    // 加1天
                        if (!continuation.isActive) break
                        if (endCalendar.before(dateCalendar)) break
                        continue
                    }
                }
                // A day matches when its yi (or ji) text contains the target keyword. For non-isYi
                // types, any day that DayTabooChecker reports as inauspicious is also included.
                val isMatcher = (chooseContainer.toString().isNotEmpty() && Util.containsKeyword(chooseContainer.toString(), targetChoose))
                if (isMatcher || !zeriType.isYi && DayTabooChecker.isInauspicious(cal)) {
                    val resultItem = ResultData.Item()
                    resultItem.zeriType = zeriType

                    val s = "${cal.cyclicalYearStr}年 ${cal.cyclicalMonthStr}月 ${cal.cyclicalDayStr}日"

                    resultItem.jia_zi = s.replace("#", "") // 移除其中的#号
                    resultItem.yi = zeriType.name
                    if (!TextUtils.isEmpty(zeriType.shownName)) {
                        resultItem.yi = zeriType.shownName
                    }

                    resultItem.year = cal.solarYear.toString()
                    // solarMonth is zero-based, so 0 is stored as "1".
                    resultItem.month = (cal.solarMonth + 1).toString()
                    resultItem.day = cal.solarDay.toString()
                    resultItem.timeInMillis = cal.solar.timeInMillis
                    resultItem.weekIndex = cal.week
                    resultItem.week = cal.weekCNStr
                    resultItem.lunar = "${cal.lunarMonthStr}${cal.lunarDayStr}"
                    resultItem.solar = ResourceUtils.getFormattedString(R.string.alc_base_date_format_ym2, cal.solarYear.toString(), (cal.solarMonth + 1).toString())

                    resultItem.xing_chen = cal.xingshenStr             // 星神
                    resultItem.jian_chu = cal.jianChuStr              // 建除
                    resultItem.xing_xiu = cal.xingXiuStr      // 星宿
                    // Keeps the text of animalzcStr after its first three characters. When the
                    // result is non-empty, a single detail entry describing the clash is attached
                    // below.
                    resultItem.noAnaimal = cal.animalzcStr.substring(3) // 相冲的生肖
                    // dateCalendar is advanced only after this point, so it still refers to the
                    // same day as cal here.
                    resultItem.timeStamp = dateCalendar.timeInMillis
                    resultItem.score = ScoreCalculator.calculateScore(cal, zeriType.name)
                    if (!TextUtils.isEmpty(resultItem.noAnaimal)) {
                        resultItem.detail = ArrayList()
                        val ext = ResultData.Ext()
                        val noAnimalStr = resultItem.noAnaimal
                        ext.title = ResourceUtils.getFormattedString(R.string.alc_almanac_zeri_item_status2, noAnimalStr)
                        val name = if (TextUtils.isEmpty(zeriType.shownName)) zeriType.name else zeriType.shownName
                        ext.description = ResourceUtils.getFormattedString(R.string.alc_almanac_zeri_chong_content, noAnimalStr, noAnimalStr, name)
                        resultItem.detail.add(ext)
                    }

                    success.add(resultItem)
                }
                // Advances one day. The do-while always examines the first day and keeps going
                // while the advanced date is not after endCalendar.
                dateCalendar.add(Calendar.DATE, 1)    // 加1天
                // 中途结束了
                if (!continuation.isActive) break
            } while (!endCalendar.before(dateCalendar))

            // Resumes only when not cancelled, so a cancelled search produces no result.
            if (!continuation.isCancelled) {
                continuation.resume(success)
            }
        }
    }

    /**
     * 获取月历列表，哪些时间到哪些时间
     */
    private fun getMonthPageList(min: Calendar, max: Calendar): List<MonthPageItem> {
        val c = Utils.getContext()

        // Produces one page per month from min's month through max's month. For 20 Jan to 5 Mar,
        // the cursor goes 1 Jan, 1 Feb, 1 Mar, then stops at 1 Apr, giving 3 pages; there is
        // always at least one page.
        val startMonth = Calendar.getInstance().apply { timeInMillis = min.timeInMillis }.startOfMonth()
        val endMonth = Calendar.getInstance().apply { timeInMillis = max.timeInMillis }.startOfMonth()
        val list = ArrayList<MonthPageItem>()

        while (true) {
            val items = ArrayList<AlmanacDay>()
            // The grid rows are flattened into a single list of days for each page.
            val grid = AlmanacDataManager.buildMonthGrid(c, startMonth)
            for (rowDays in grid) {
                items.addAll(rowDays)
            }
            list.add(MonthPageItem(startMonth.time.time, items))
            startMonth.add(Calendar.MONTH, 1)
            if (startMonth.timeInMillis > max.timeInMillis) {
                break
            }
        }

        return list
    }

    /**
     * 加载广告栏等数据
     */
    fun loadPageData() {
        // Requests the ad blocks for id "284" and ignores a null response. The two banner flags
        // are dropped, the result-button block goes to resultButtonObserver, and every other block
        // goes to pageListObserver in order.
        ApiClient.instance.loadAd("284") { data ->
            data ?: return@loadAd

            val array = ArrayList<AdBlockModel>()

            data.data.forEach {
                when (it.flag) {
                    "banner_transaction" -> Unit
                    "banner_default" -> Unit
                    "flag_result_button" -> resultButtonObserver.value = it
                    else -> array.add(it)
                }
            }

            pageListObserver.value = array
        }
    }

    /**
     * These are declared above the init block, so they are already initialized when init calls
     * loadPageData. Moving init above them would leave them null if the callback runs
     * synchronously.
     */
    val resultButtonObserver = MutableLiveData<AdBlockModel>()
    val pageListObserver = MutableLiveData<List<AdBlockModel>>()

    init {
        loadPageData()
    }

    /**
     * 日期收藏
     */
    fun dateCollected(exists: Boolean, data: ResultData.Item, type: ZeriType) {
        // The caller decides whether the date is already collected. In that case only a toast is
        // shown and nothing is inserted.
        if (exists) {
            ToastUtils.showToast(R.string.alc_zeri_result_collect_success_text_already)
            return
        }
        CollectStore.getInstance(Utils.getContext()).insertItem(data, type)
        ToastUtils.showToast(R.string.alc_zeri_result_collect_success_text)
    }
}
