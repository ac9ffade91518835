/*
 * Loads recommended festival days for the user's region and gives them to the view with a month
 * label on each. requestRecommend sends a signed GET with a region parameter inside
 * doIOAsyncAndAwait and wraps the result the same way as the other request presenters. It then
 * copies any returned items into a list, and groupList marks each item with a year and month
 * string taken from its timestamp. requestSuccess is called even when the request fails, and then
 * it gets an empty list.
 */
package com.velviria.almanac.almanac.presenter

import com.google.gson.reflect.TypeToken
import com.talvavan.pay.http.PayHttpApi
import com.lzy.okgo.model.HttpMethod
import com.lzy.okgo.model.HttpParams
import com.velviria.almanac.almanac.bean.RecommendFestival
import com.velviria.almanac.almanac.bean.RecommendFestivalResp
import com.velviria.almanac.base.R
import com.velviria.almanac.base.ext.CoroutineResultBean
import com.velviria.almanac.base.ext.GsonResponseConverter
import com.velviria.almanac.base.ext.getStringById
import com.velviria.almanac.base.util.WelleTor
import com.velviria.almanac.base.api.ApiClient
import app.util4.AppConfig
import com.lzy.okgo.OkGo
import contract.RecommendView
import oms.mmc.fortunetelling.baselibrary.basemvp.BaseSuperPresenter
import errors.ResponseErrorParser
import java.util.Calendar
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class RecommendPresenter : BaseSuperPresenter<RecommendView>() {

    /**
     * time is in seconds since the epoch. It is converted to milliseconds and read in the device's
     * default time zone. For example, 1704067200 (2024-01-01 00:00 UTC) gives "2024年1月" at UTC+8
     * but "2023年12月" in zones west of UTC.
     */
    private fun getMonth(time: Long): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time * 1000

        // Calendar.MONTH starts at zero, so 1 is added for the shown month.
        return "${calendar.get(Calendar.YEAR)}年${calendar.get(Calendar.MONTH) + 1}月"
    }

    /**
     * Keeps the input order and does not sort or merge anything. It only sets group on each item
     * and returns a new list that holds the same item objects.
     */
    private fun groupList(list: List<RecommendFestival>): List<RecommendFestival> {
        val ret = mutableListOf<RecommendFestival>()
        list.forEach { item ->
            val time = item.time?.toLongOrNull() ?: 0L
            // This changes the caller's item objects directly, not copies of them.
            item.group = getMonth(time)
            ret.add(item)
        }
        return ret
    }

    fun requestRecommend() {
        doUILaunch {
            val recommendList = mutableListOf<RecommendFestival>()

            val data = doIOAsyncAndAwait {
                val params = HttpParams()
                // The region sent to the server comes from the cached language setting.
                params.put("region", AppConfig.getRegionTag(AppConfig.cachedLanguage))

                // The signature must use the same path as the request URL below.
                val signedHeaders = PayHttpApi.buildSignedHeaders(
                    ApiClient.getApiHost(),
                    HttpMethod.GET.toString(),
                    "/fees/festival/day/recommend"
                )
                val headers = WelleTor.getHeaders()
                headers.put(signedHeaders)

                val request = OkGo.get<RecommendFestivalResp>(
                    ApiClient.getBaseUrl() + "/fees/festival/day/recommend"
                )
                suspendCoroutine<CoroutineResultBean<RecommendFestivalResp>> { continuation ->
                    val type = object : TypeToken<RecommendFestivalResp>() {}.type
                    request.params(params)
                    request.headers(headers)
                    request.converter(GsonResponseConverter<RecommendFestivalResp>(type))
                    try {
                        val response = request.adapt().execute()
                        if (response != null) {
                            if (response.isSuccessful && response.data != null) {
                                continuation.resume(CoroutineResultBean(response.data, true))
                            } else {
                                val error = ResponseErrorParser.parse(response)
                                continuation.resume(CoroutineResultBean(null, false, error.msg, error.code))
                            }
                        } else {
                            continuation.resume(
                                CoroutineResultBean(null, false, getStringById(R.string.alc_data_error), -1)
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        continuation.resume(
                            CoroutineResultBean(null, false, getStringById(R.string.alc_data_error), -1)
                        )
                    }
                }
            }

            // If the wrapper, its bean or the list inside is null, recommendList stays empty.
            data?.bean?.data?.let {
                recommendList.addAll(it)
            }

            // 重新按时间分组
            val groupList = groupList(recommendList)
            // This runs on both success and failure, so the view receives an empty list when the
            // request fails.
            mView?.requestSuccess(groupList)

        }
    }
}
