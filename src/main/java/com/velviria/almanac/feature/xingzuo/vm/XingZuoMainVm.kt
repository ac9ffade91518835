/*
 * Loads the daily constellation fortune for a date and publishes it through selectData. Each load
 * derives the constellation from the live archive's birthday and sends a signed GET on the IO
 * side. A successful result is cached per Calendar and posted only if that date is still selected.
 * onArchivesChange drops the cache and refetches.
 */
package com.velviria.almanac.feature.xingzuo.vm

import androidx.lifecycle.MutableLiveData
import app.vip.ArchivesRepository
import com.talvavan.pay.http.PayHttpApi
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpMethod
import com.lzy.okgo.model.HttpParams
import com.velviria.almanac.base.api.ApiClient
import com.velviria.almanac.base.bean.BaseBean
import com.velviria.almanac.base.util.ConstellationUtils
import com.velviria.almanac.bean.constellation.ConstellationData
import com.velviria.almanac.bean.constellation.ConstellationDayYunShi
import com.velviria.almanac.coroutine.other.handleResult
import com.velviria.almanac.expansion.formatTime
import com.velviria.almanac.expansion.parseDate
import com.velviria.almanac.mvp.exception.DataCheckException
import com.velviria.almanac.mvvm.LoadingViewModel
import converter.JsonConverter
import app.calendar.CalendarUtils
import com.lzy.okgo.OkGo
import java.util.Calendar

/**
 * 星座运势主界面ViewModel
 */
class XingZuoMainVm : LoadingViewModel() {

    val selectData = MutableLiveData<ConstellationDayYunShi>()

    /**
     * Keys use Calendar equality, so a lookup hits only for a calendar with the same time in
     * milliseconds and settings as the stored one.
     */
    private val cacheData = hashMapOf<Calendar, ConstellationDayYunShi>()

    private var currentCalendar = Calendar.getInstance()

    fun onArchivesChange() {
        // Cached fortunes depend on the previous archive's birthday constellation, so they are
        // cleared before reloading the current date.
        cacheData.clear()
        selectData.value = null
        loadData(currentCalendar)
    }

    fun postDataChange(targetCalendar: Calendar, shi: ConstellationDayYunShi?) {
        // Ignores results whose date is no longer the selected one, so a slow response for a day
        // the user left can't overwrite the shown fortune.
        if (CalendarUtils.getDayDiff(currentCalendar, targetCalendar) == 0) {
            selectData.value = shi
        }
    }

    fun setSelectCalendar(calendar: Calendar) {
        // Set before the lookup so postDataChange accepts the response of the load started below.
        currentCalendar = calendar
        val cacheData = cacheData[calendar]
        if (cacheData != null) {
            selectData.value = cacheData
        } else {
            loadData(calendar)
        }
    }

    fun loadData(targetCalendar: Calendar) {
        doUILaunch {
            val yunShiResult = doIOResult {
                val curArchivesVO = ArchivesRepository.getLiveRecord().value
                // Throws when no archive is live or its birthday doesn't parse in this pattern.
                val constellation = parseDate(curArchivesVO!!.birthday, "yyyyMMddHHmmss")!!
                val birCalendar = Calendar.getInstance().apply { timeInMillis = constellation.time }
                val index = ConstellationUtils.getConstellationIndexByDate(birCalendar)
                val headers = PayHttpApi.buildSignedHeaders(
                    ApiClient.getFxzHost(), HttpMethod.GET.toString(),
                    "/algorithm/v1/xingzuoyunshi"
                )
                val params = HttpParams().also {
                    it.put("encryption", "no")
                    it.put("constellation", index)
                    it.put("yunshiTime", formatTime(targetCalendar.timeInMillis, "yyyy-MM-dd HH:mm:ss"))
                }

                val url = "${ApiClient.getApi(ApiClient.getFxzHost())}/algorithm/v1/xingzuoyunshi"
                val request = OkGo.get<BaseBean<BaseBean<ConstellationData>>>(url).apply {
                    params(params)
                    headers?.also { headers(it) }
                    cacheMode(CacheMode.VALID_FOR_TODAY)
                    cacheTime(2)
                    converter(JsonConverter(ConstellationDataTypeToken().type))
                }
                val responseAdapter = request.adapt()
                val execute = responseAdapter.execute()
                // A missing or failed response rethrows its own error, or UnknownError when it
                // carries none.
                if (execute == null || !execute.isSuccessful()) {
                    throw execute?.getError() ?: UnknownError()
                }

                execute.getData()
            }
            yunShiResult.handleResult(
                dataConsumer<BaseBean<ConstellationData>> { result ->
                    result.data ?: throw DataCheckException(result.msg ?: "", 1006)
                    // A null daily fortune returns early, leaving both the cache and selectData
                    // unchanged.
                    val todayYunShi = result.data!!.todayYunShi ?: return@dataConsumer
                    cacheData[targetCalendar] = todayYunShi
                    postDataChange(targetCalendar, todayYunShi)
                },
                errorConsumer(showToast = false)
            )
        }
    }
}
