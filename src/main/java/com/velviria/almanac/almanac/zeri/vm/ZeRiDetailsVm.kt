/*
 * Backs the detail screen for one date-selection result, exposing everything it loads through
 * LiveData fields that the screen observes. loadGuaXiang and loadOtherLuckDay each run a blocking
 * OkGo request inside suspendCancellableCoroutine within doIOResult, then post the value through
 * onCheckSuccess and ignore failures. For "other lucky days", marriage (type id 13) asks the
 * server for dates and filters them locally by zodiac clash, while every other type scans local
 * almanac data one day at a time. init must run before onMoreLuckDayClick, because the click needs
 * the type it stores.
 */
package com.velviria.almanac.almanac.zeri.vm

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.model.HttpParams
import com.velviria.alg.lunar.Lunar
import com.velviria.almanac.almanac.bean.GuaXiangData
import com.velviria.almanac.almanac.bean.Guaxiang
import com.velviria.almanac.almanac.zeri.bean.ResultData
import com.velviria.almanac.almanac.zeri.bean.ZeriResult
import com.velviria.almanac.base.algorithmic.AlmanacDataManager
import com.velviria.almanac.base.api.ApiClient
import com.velviria.almanac.coroutine.other.onCheckError
import com.velviria.almanac.coroutine.other.onCheckSuccess
import com.velviria.almanac.expansion.normalize as normalizeDate
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData
import com.velviria.almanac.modelnterface.module.almanac.data.ZeriType
import com.velviria.almanac.mvvm.LoadingViewModel
import com.velviria.almanac.utils.Utils
import converter.JsonConverter
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine
import com.lzy.okgo.OkGo
import oms.mmc.repository.dto.model.AdBlockModel
import almanac.navigation.AlmanacJumper
import app.calendar.CalendarUtils
import java.util.ArrayList
import java.util.Calendar
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * 择日结果详情页的 ViewModel
 */
class ZeRiDetailsVm : LoadingViewModel() {
    /**
     * Translates type names that the advice endpoint has no category for into one it has;
     * loadGuaXiang sends any name missing here unchanged, and some entries map to themselves.
     */
    val map = HashMap<String, String>()

    init {
        //将接口没有的类型，全部归为接口有的类型，用于请求对应的卦象
        map["理发"] = "理发美甲"
        map["美甲浴足"] = "理发美甲"
        map["买房"] = "租房购房"
        map["探亲访友"] = "探亲访友"
        map["打扫卫生"] = "清洁扫除"
        map["清扫房屋"] = "清洁扫除"
        map["旅游出行"] = "旅游出行"
        map["签订合同"] = "签订合同"
        map["交易"] = "生意交易"
        map["纳财"] = "购买彩票"
    }

    /**
     * 其他吉日
     */
    val otherLuckDayData = MutableLiveData<List<AlmanacData>?>()
    val guaxiangData = MutableLiveData<Guaxiang?>()
    val floatingData = MutableLiveData<AdBlockModel?>()//页面悬浮广告位，专用字段
    val buttonData = MutableLiveData<AdBlockModel?>() //页面按钮广告位，专用字段
    /**
     * Receives every ad block whose flag matches neither the button flag nor the floating flag.
     */
    val pageListData = MutableLiveData<List<AdBlockModel>?>()//广告列表

    /**
     * Null until init runs; onMoreLuckDayClick reads it and does nothing while it is null.
     */
    private var zeriType: ZeriType? = null

    /**
     * 过滤特殊情况下的吉日
     *
     * @param list     原始LIST
     * @param userMale 用户选择的日期
     * @param male     男方生日，未设置时为0
     * @param female   女方生日，未设置时为0
     * @return 过滤后的吉日
     * @说明
     * 1. 如果遇到用户选择的日期则不选
     * 2. 如果与男方或女方生肖相冲，则不选
     */
    private fun marryResultFilter(
        list: List<ResultData.Item?>?,
        userMale: Calendar,
        male: Calendar,
        female: Calendar
    ): List<AlmanacData> {
        // Dates are appended in the order the server listed them, minus rejected ones.
        val newList = ArrayList<AlmanacData>()
        list?.forEach {
            val luckCalendar = Calendar.getInstance()
            //解析吉日的年月日
            luckCalendar[Calendar.YEAR] = it!!.year.toInt()
            // The server month is 1-based while Calendar.MONTH is 0-based, so "3" becomes 2
            // (March); a non-numeric string throws NumberFormatException and a null item throws at
            // the !! above.
            luckCalendar[Calendar.MONTH] = it.month.toInt() - 1
            luckCalendar[Calendar.DAY_OF_MONTH] = it.day.toInt()
            luckCalendar.normalizeDate()

            //解析通过api获取的吉日
            val huangli = AlmanacDataManager.getAlmanacData(
                Utils.getApplication(),
                luckCalendar
            )

            //如果是所选日期，或与男方生肖相冲，则不选
            if (CalendarUtils.isSameDay(userMale, luckCalendar)
                || male.timeInMillis != 0L && (huangli.animal + 6) % 12 == Lunar.getAnimalIndex(
                    male[Calendar.YEAR]
                )
            ) return@forEach

            //与女方生肖相冲，则不选
            if (female.timeInMillis != 0L && (huangli.animal + 6) % 12 == Lunar.getAnimalIndex(
                    female[Calendar.YEAR]
                )
            ) {
                return@forEach
            }
            // Reached only when the day is not the user's chosen day and, for each partner whose
            // birthday is set (non-zero millis), (day animal + 6) % 12 differs from that partner's
            // birth-year animal index; e.g. a day with animal 2 gives 8 and is rejected for a
            // partner born in a year with index 8.
            newList.add(huangli)
        }
        return newList
    }

    /**
     * Stores the type that onMoreLuckDayClick later needs.
     */
    fun init(item: ResultData.Item) {
        zeriType = item.zeriType
    }

    /**
     * 获取卦象
     */
    fun loadGuaXiang(item: ResultData.Item) {
        item.zeriType.let {
            // Falls back to shownName when name is null.
            val type = it.name ?: it.shownName
            doUILaunch {
                doIOResult {
                    // The mapped name goes to the server as choice_type; unmapped names pass
                    // through as they are.
                    val zeRiType = map[type] ?: type
                    //加载卦象内容
                    val params = HttpParams()
                    params.put("choice_type", zeRiType)
                    // The server takes seconds, so 1700000000000 ms is sent as 1700000000.
                    params.put("date", item.timeStamp / 1000)
                    val request =
                        OkGo.get<GuaXiangData>(ApiClient.toHttpsUrl("api.lucky-days.example") + "/api/v3/choice/advice.json?type=zeshi&level=1")
                    suspendCancellableCoroutine<GuaXiangData> { continuation ->
                        val resultType = object : TypeToken<GuaXiangData>() {}.type
                        request.params(params)
                        request.converter(JsonConverter<GuaXiangData>(resultType))
                        // execute() blocks until the response arrives; the continuation is resumed
                        // once, with the data or with the response's error, or UnknownError when
                        // there is neither.
                        val response = request.adapt().execute()
                        if (response != null && response.isSuccessful) {
                            continuation.resume(response.getData())
                        } else {
                            continuation.resumeWithException(response?.error ?: UnknownError())
                        }
                    }
                }.onCheckSuccess {
                    // The empty error handler below means a failed request leaves guaxiangData
                    // unchanged.
                    guaxiangData.value = it.guaxiang
                }?.onCheckError { }
            }
        }
    }

    /**
     * 查询该结果之外的其他四个吉日
     */
    fun loadOtherLuckDay(item: ResultData.Item) {
        val targetCalendar = Calendar.getInstance()
        // The result's own day, which both branches leave out of the other lucky days.
        targetCalendar.timeInMillis = item.timeStamp

        val context = Utils.getApplication()
        //13 为结婚类型
        val typeId: Int = item.zeriType?.id ?: 13

        // Used raw, without the map, both as the substring searched in each day's 宜 text and as
        // the choice parameter.
        val type = item.zeriType.name ?: item.zeriType.shownName

        doUILaunch {

            doIOResult {
                //加载定制的吉日
                val startCalendar = Calendar.getInstance()
                // Shared by both branches and capped at four entries.
                val data = ArrayList<AlmanacData>()

                //非爱情合婚的原因是，合婚算法并非根据数据库的，因此和正常流程不不一样
                if (item.zeriType?.id != 13) {
                    // Walks forward one day at a time from today until four days whose 宜 text
                    // contains the type are found. The walk stops after three months, the same
                    // window the marriage branch uses, or when the coroutine is cancelled.
                    val searchEndCalendar = Calendar.getInstance()
                    searchEndCalendar.add(Calendar.MONTH, 3)
                    // The body runs at least once, starting from today.
                    do {
                        //开始按照每天遍历，并且匹配黄道吉日
                        if (CalendarUtils.isSameDay(startCalendar, targetCalendar)) {
                            //如果遇到跟当前用户选择的时间相同，则跳过
                            //否则则一直会获取到几乎用户当前选择的时间
                            startCalendar.add(Calendar.DATE, 1)
                            // In a do-while, continue jumps to the loop condition, so the skipped
                            // day still counts against the cap, cancellation and end checks.
                            continue
                        }
                        val huangli = AlmanacDataManager.getAlmanacData(
                            context,
                            startCalendar
                        )
                        val yi = huangli.yidata.toString()
                        // Plain substring match: a type "理发" matches any 宜 text containing "理发",
                        // including "理发美甲".
                        if (!TextUtils.isEmpty(yi) && yi.contains(type)) {
                            data.add(huangli)
                        }
                        startCalendar.add(Calendar.DATE, 1)
                    } while (data.size < 4 && isActive && !startCalendar.after(searchEndCalendar))
                    // May hold fewer than four days if the three-month window runs out or the
                    // coroutine is cancelled.
                    return@doIOResult data
                }

                //结婚特殊处理
                val endCalendar = Calendar.getInstance()
                // Request window runs from now to three months ahead.
                endCalendar.add(Calendar.MONTH, 3)

                //未设置男女方生日时，以0代替
                val femaleCalendar = if (item.femaleCalendar == null) {
                    // Zero millis marks an unset birthday; marryResultFilter skips the clash check
                    // for it, and the server receives 0.
                    Calendar.getInstance().apply { timeInMillis = 0 }
                } else {
                    item.femaleCalendar
                }
                val maleCalendar = if (item.maleCalendar == null) {
                    Calendar.getInstance().apply { timeInMillis = 0 }
                } else {
                    item.maleCalendar
                }
                val params = HttpParams()
                params.put("choice", type)
                params.put("choice_id", typeId)
                // All times are sent in seconds.
                params.put("start", startCalendar.timeInMillis / 1000)
                params.put("end", endCalendar.timeInMillis / 1000)
                params.put("male", maleCalendar.timeInMillis / 1000)
                params.put("female", femaleCalendar.timeInMillis / 1000)
                params.put("page", 1)
                // One page of up to 1000 dates; only the first four that survive filtering are
                // kept.
                params.put("limit", 1000)
                val request = OkGo.get<ZeriResult>(ApiClient.toHttpsUrl("api.lucky-days.example") + "/api/v3/choice.json")
                val zeriResult = suspendCancellableCoroutine<ZeriResult> { continuation ->
                    val resultType = object : TypeToken<ZeriResult>() {}.type
                    request.params(params)
                    request.converter(JsonConverter<ZeriResult>(resultType))
                    val response = request.adapt().execute()
                    if (response != null && response.isSuccessful) {
                        continuation.resume(response.getData())
                    } else {
                        continuation.resumeWithException(response?.error ?: UnknownError())
                    }
                }
                // Passing targetCalendar as the chosen day keeps the result's own day out of the
                // list.
                for (luckDay in marryResultFilter(
                    zeriResult.dates?.list,
                    targetCalendar,
                    maleCalendar,
                    femaleCalendar
                )) {
                    data.add(luckDay)
                    // Stops once four days are collected.
                    if (data.size >= 4) break
                }
                data
            }.onCheckSuccess {
                // Errors are ignored below, so a failure leaves otherLuckDayData unchanged.
                otherLuckDayData.setValue(it)
            }?.onCheckError {

            }
        }

    }

    /**
     * 加载择吉日页面数据
     */
    fun loadPageData() {
        // A null response returns without touching any ad LiveData.
        ApiClient.loadAd("283") {
            it ?: return@loadAd
            val mutableListOf = mutableListOf<AdBlockModel>()
            it.data.forEach {
                // If several blocks share the button or floating flag, the last one wins.
                when (it.flag) {
                    "zeri_result_details_button" ->
                        buttonData.value = it //页面按钮广告位
                    "zeri_result_details_floating" ->
                        floatingData.value = it //页面悬浮广告位
                    else ->
                        mutableListOf.add(it) //页面列表广告位
                }
            }
            // Set even when empty, which replaces any earlier list.
            pageListData.value = mutableListOf
        }
    }

    /**
     * 更多吉日
     */
    fun onMoreLuckDayClick(view: View) {
        // Without a prior init call the click does nothing.
        val zeriType = zeriType ?: return
        AlmanacJumper.openZeriDate(view.context, zeriType)
    }
}
