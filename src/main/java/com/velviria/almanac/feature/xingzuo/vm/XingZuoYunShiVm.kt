/*
 * Fetches the day fortune for the user's zodiac sign and publishes it to selectData. loadData
 * takes the sign from the birthday of the current live archive record. It builds a signed GET
 * request carrying that sign index and the requested time, then runs the request synchronously
 * inside a coroutine bridge. The parsed nested wrapper goes to handleResult, where a missing
 * payload becomes an error and the error consumer is called with showToast = false.
 */
package com.velviria.almanac.feature.xingzuo.vm

import androidx.lifecycle.MutableLiveData
import app.vip.ArchivesRepository
import com.google.gson.reflect.TypeToken
import com.talvavan.pay.http.PayHttpApi
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpMethod
import com.lzy.okgo.model.HttpParams
import com.velviria.almanac.base.api.ApiClient
import com.velviria.almanac.base.bean.BaseBean
import com.velviria.almanac.base.util.ConstellationUtils
import com.velviria.almanac.bean.constellation.ConstellationData
import com.velviria.almanac.bean.constellation.ConstellationDayYunShi
import com.velviria.almanac.coroutine.other.handleResult
import com.velviria.almanac.expansion.formatDate
import com.velviria.almanac.expansion.parseDate
import com.velviria.almanac.mvp.exception.DataCheckException
import com.velviria.almanac.mvvm.LoadingViewModel
import converter.JsonConverter
import com.lzy.okgo.OkGo
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.Calendar
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * description : 星座运势查询
 */
class XingZuoYunShiVm : LoadingViewModel() {

    /**
     * Only written on the success path of loadData, so observers keep the previous value when a
     * request fails.
     */
    val selectData = MutableLiveData<ConstellationDayYunShi>()

    fun loadData(targetCalendar: Calendar) {
        doUILaunch {
            val apiResult = doIOResult {
                // Requires a live archive record to be present; the !! throws inside this block
                // when the repository holds no value.
                val archives = ArchivesRepository.getLiveRecord().value!!
                // The birthday is stored as a 14-digit year-to-second string; if parsing yields
                // null, date!! on the next line throws.
                val date = archives.birthday.parseDate("yyyyMMddHHmmss")
                val cal = Calendar.getInstance().apply { timeInMillis = date!!.time }
                // The sign comes from the birth date, while targetCalendar only selects which
                // moment is queried.
                val constellationIndex:Int = ConstellationUtils.getConstellationIndexByDate(cal)

                val apiClient = ApiClient
                // The signature covers the method name and the same path used in the URL below, so
                // both must change together; when the headers come back null, the request goes out
                // without them.
                val httpHeaders: HttpHeaders? = PayHttpApi.buildSignedHeaders(apiClient.getFxzHost(), HttpMethod.GET.toString(), "/algorithm/v1/xingzuoyunshi")
                val params = HttpParams()
                params.put("encryption","no")
                params.put("constellation", constellationIndex)
                // The queried moment is sent as text in yyyy-MM-dd HH:mm:ss form, taken from the
                // caller's calendar.
                params.put("yunshiTime", targetCalendar.timeInMillis.formatDate("yyyy-MM-dd HH:mm:ss"))
                val postHttpRequest = OkGo.get<BaseBean<BaseBean<ConstellationData>>>(
                    """${apiClient.toHttpsUrl(apiClient.getFxzHost())}/algorithm/v1/xingzuoyunshi"""
                )
                // 同步执行请求，并用结果恢复协程
                val httpResponse = suspendCancellableCoroutine<BaseBean<BaseBean<ConstellationData>>> { coroutine ->
                    val type = object :
                        TypeToken<BaseBean<BaseBean<ConstellationData>>>() {}.type
                    postHttpRequest.params(params)
                    httpHeaders?.let { headers ->
                        postHttpRequest.headers(headers)
                    }
                    postHttpRequest.cacheMode(CacheMode.VALID_FOR_TODAY)
                    postHttpRequest.cacheTime(2)
                    // The TypeToken keeps the full nested generic type at runtime so JsonConverter
                    // can build the two-level BaseBean wrapper.
                    postHttpRequest.converter(JsonConverter(type))
                    val cancellableResponse = postHttpRequest.adapt()

                    // execute() blocks the current thread until the response arrives, so the
                    // continuation is resumed before the suspend block returns.
                    val response = cancellableResponse.execute()
                    if (response != null && response.isSuccessful) {
                        coroutine.resume(response.getData())
                    } else {
                        // A null or unsuccessful response resumes with its attached error, or with
                        // UnknownError when there is none, so the exception is thrown at the
                        // suspension point.
                        coroutine.resumeWithException(response?.error ?: UnknownError())
                    }
                }
                httpResponse
            }

            apiResult.handleResult(
                dataConsumer {
                    if(it.data == null){
                        // An empty payload is turned into a DataCheckException that carries the
                        // server message (empty when absent) and code 1006, instead of posting
                        // null.
                        throw DataCheckException(it.msg?:"",1006)
                    }
                    selectData.value = it.data!!.todayYunShi
                },
                errorConsumer(showToast = false)
            )

        }
    }
}
