/*
 * Loads festival lists page by page for a list view, using mCalendar as the date from which the
 * next page of 20 festivals is computed. Each entry is marked subscribed or not through the view's
 * festival assistant view model. A pull-to-refresh first fetches the server's subscribed list and
 * restarts from today, while a load-more continues from mCalendar, which changes only after a
 * successful load. Subscribing and unsubscribing call the server first, then update the view model
 * with the returned item. A private routine walks each day of a fixed range and prints traditional
 * festivals and fast days as JSON lines.
 */
package com.velviria.almanac.note.mvp.presenter

import android.content.Context
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.velviria.almanac.base.algorithmic.AlmanacDataManager
import com.velviria.almanac.base.api.ApiClient
import com.velviria.almanac.base.bean.FestivalType
import com.velviria.almanac.base.bean.NewFeast
import com.velviria.almanac.base.bean.SubscribedFestivalBean
import com.velviria.almanac.coroutine.other.handleResult
import com.velviria.almanac.expansion.formatDate
import com.velviria.almanac.mvp.base.BasePresenter
import com.velviria.almanac.utils.Utils
import almanac.festival.FestivalCalculator
import app.calendar.CalendarUtils
import contract.FestivalLoaderView
import java.util.Calendar
import kotlin.math.abs

/**
 * Festival List Data Loader
 */
class FestivalLoaderPresenter : BasePresenter<FestivalLoaderView>() {

    /**
     * Start date of the next load-more page; a failed load leaves it unchanged, so the same page
     * is requested again on retry.
     */
    private var mCalendar: Calendar

    init {
        mCalendar = Calendar.getInstance()
    }

    /**
     * 导出 传统节日, 斋日 数据
     */
    private fun loadExportData() {
        val startCalendar = Calendar.getInstance()
        // Clearing first zeroes the hour, minute and other time fields, so both range ends fall at
        // the start of their day and the day difference does not depend on the current time.
        startCalendar.clear()
        startCalendar.set(Calendar.YEAR, 2022)
        startCalendar.set(Calendar.MONTH, 0)
        startCalendar.set(Calendar.DAY_OF_MONTH, 1)
        // 截止2025-12-31
        val endCalendar = Calendar.getInstance()
        endCalendar.clear()
        endCalendar.set(Calendar.YEAR, 2025)
        endCalendar.set(Calendar.MONTH, 11)
        endCalendar.set(Calendar.DAY_OF_MONTH, 31)
        // 计算相差的天数
        val offsetDays = abs(CalendarUtils.getDayDiff(startCalendar, endCalendar))
        // The whole day-by-day scan runs inside doIOResult rather than directly in the launched
        // coroutine.
        doUILaunch {
            val applicationContext = Utils.getApplication()
            doIOResult {
                println("\n===================  传统节日Start  ===================\n")
                // Working on a clone keeps startCalendar at the range start, so it can be cloned
                // again for the fast-day pass.
                var calendar = startCalendar.clone() as Calendar
                var dataArray = JsonArray()
                // The range 0..offsetDays is inclusive, so both end days are processed; a
                // difference of 1460 days gives 1461 iterations.
                for (i in 0..offsetDays) {
                    val dateString = "正在处理：" + formatDate(calendar.timeInMillis, "yyyy-MM-dd")
                    println(dateString)
                    val data = AlmanacDataManager.getAlmanacData(applicationContext, calendar)
                    // Only entries whose festivalType is 2 are exported; a day with a null
                    // festival list adds nothing.
                    data.festivalList?.forEach { item ->
                        if (item.festivalType == 2) { // 传统节日
                            val itemObj = JsonObject()
                            itemObj.addProperty("date", formatDate(data.solar.timeInMillis, "yyyy-MM-dd"))
                            // Integer division turns milliseconds into whole seconds, e.g.
                            // 1640995200999 becomes 1640995200.
                            itemObj.addProperty("timestamp", data.solar.timeInMillis / 1000)
                            itemObj.addProperty("name", item.name)
                            dataArray.add(itemObj)
                        }
                    }
                    calendar.add(Calendar.DAY_OF_MONTH, 1)
                }
                dataArray.forEach {
                    println("$it,\n")
                }
                println("\n===================  传统节日End(${dataArray.size()})  ===================\n")
                println("\n===================  斋日Start  ===================\n")
                // The second pass restarts from the range start with a fresh array, so the two
                // printed sections and their counts are independent.
                calendar = startCalendar.clone() as Calendar
                dataArray = JsonArray()
                for (i in 0..offsetDays) {
                    val dateString = "正在处理：" + formatDate(calendar.timeInMillis, "yyyy-MM-dd")
                    println(dateString)
                    val data = AlmanacDataManager.getAlmanacData(applicationContext, calendar)
                    // 是否为斋日
                    val isFastDay = FestivalCalculator.isFastDay(data.lunarDay, data.lunarMonth)
                    // A fast day is decided from the lunar day and month alone, and the entry is
                    // named with the lunar month-day text instead of a festival name.
                    if (isFastDay) {
                        val itemObj = JsonObject()
                        itemObj.addProperty("date", formatDate(data.solar.timeInMillis, "yyyy-MM-dd"))
                        itemObj.addProperty("timestamp", data.solar.timeInMillis / 1000)
                        itemObj.addProperty("name", data.lunarMonthDay)
                        dataArray.add(itemObj)
                    }
                    calendar.add(Calendar.DAY_OF_MONTH, 1)
                }
                dataArray.forEach {
                    println("$it,\n")
                }
                println("\n===================  斋日End(${dataArray.size()})  ===================\n")
            }
        }
    }

    /**
     * 判断列表数据 是否已订阅
     */
    fun checkSubscribedStatus(list: List<NewFeast>?, type: FestivalType) {
        // Without an attached view there is no view model to ask, so items keep their current
        // flag; a null list is also a no-op. Items are changed in place, which lets
        // loadFestivalList call this before returning its list.
        if (mRootView == null) {
            return
        }
        list?.forEach { item ->
            item.isSubscribed = mRootView!!.getFestivalAssistantViewModel()
                .checkSubscribeStatus(item, type)
        }
    }

    /**
     * 订阅或取消订阅
     */
    fun festivalSubscribe(type: FestivalType, feast: NewFeast, enable: Boolean) {
        // The returned job is passed to showLoadingDialog, binding the dialog to this request.
        val job = doUILaunch {
            val result = doIOResult {
                ApiClient.festivalSubscribe(enable,
                    type,
                    feast.name,
                    "${feast.calendar.timeInMillis}",
                    "${feast.id}")
            }
            result.handleResult(checkConsumer(true) {
                mRootView?.apply {
                    // The server-returned item, not feast, goes into the view model, tagged with
                    // the list type's status value; only a new subscription also gets diff, the
                    // day distance to the festival, as text.
                    it!!.type = type.status
                    if (enable) {
                        it.diff = CalendarUtils.getAbsDayDiff(feast.calendar, Calendar.getInstance()).toString()
                        getFestivalAssistantViewModel().addSubscribe(it)
                    } else {
                        getFestivalAssistantViewModel().removeSubscribe(it)
                    }
                    dismissLoadingDialog()
                }
            }, errorConsumer())
        }
        mRootView?.apply {
            showLoadingDialog(job)
        }
    }


    /**
     * 下拉/上拉
     *
     * @param type 节日节假日 列表类型
     * @param isRefresh 下拉或上拉
     */
    fun loadFestivalList(context: Context, isRefresh: Boolean, type: FestivalType) {
        // 下拉刷新需要重置 日历;
        var calendar = if (isRefresh) Calendar.getInstance() else mCalendar.clone() as Calendar
        doUILaunch {
            val result = doIOResult {
                // On refresh the server's subscribed list is posted with postValue, as this code
                // runs inside the IO block.
                if (isRefresh) { // 下拉刷新 同步一下服务端数据
                    val response = doChildIO { ApiClient.getSubscribedFestivalList() }
                    val list = response.data as MutableList<SubscribedFestivalBean>
                    mRootView?.getFestivalAssistantViewModel()?.subscribeData?.postValue(list)
                }
                // 获取节日列表
                val list = FestivalCalculator.getFeasts(context, type, calendar, 20)
                // 处理订阅状态
                checkSubscribedStatus(list, type)
                // This list, with isSubscribed already set, is what the success callback receives.
                list
            }
            result.handleResult({
                // Process success result
                mCalendar = calendar // 成功之后更新日历
                // The view gets the refresh flag with the list, so it can tell a refresh from a
                // load-more.
                mRootView?.apply {
                    onFestivalListLoad(isRefresh, it)
                    pullSuccess(isRefresh, true)
                }
            }, pullErrorConsumer())
        }
    }

}
