/*
 * Fetches holiday images for the app's region with a signed GET to /holidaydatanew. The blocking
 * request runs on an IO coroutine, and the resulting list goes to the view on the UI coroutine.
 * Network, parse and server failures become a failed CoroutineResultBean. In that case the view
 * still gets requestSuccess, with an empty list.
 */
package com.velviria.almanac.almanac.presenter

import com.google.gson.reflect.TypeToken
import com.talvavan.pay.http.PayHttpApi
import com.lzy.okgo.model.HttpMethod
import com.lzy.okgo.model.HttpParams
import com.velviria.almanac.almanac.bean.HolidayImage
import com.velviria.almanac.almanac.bean.HolidayResp
import com.velviria.almanac.base.R
import com.velviria.almanac.base.ext.getStringById
import com.velviria.almanac.base.ext.CoroutineResultBean
import com.velviria.almanac.base.ext.GsonResponseConverter
import com.velviria.almanac.base.util.WelleTor
import com.lzy.okgo.OkGo
import contract.HolidayView
import com.velviria.almanac.base.api.ApiClient
import app.util4.AppConfig
import errors.ResponseErrorParser
import oms.mmc.fortunetelling.baselibrary.basemvp.BaseSuperPresenter

class HolidayPresenter : BaseSuperPresenter<HolidayView>() {

    fun requestHoliday() {
        doUILaunch {
            val mIcons = arrayListOf<HolidayImage>()
            val resp = doIOAsyncAndAwait {
                val params = HttpParams().apply {
                    put("region", AppConfig.getRegion(AppConfig.context))
                }

                // The signature covers the API host, the method and the path, so this path must
                // match the one in the URL built below.
                val headers = PayHttpApi.buildSignedHeaders(ApiClient.getApiHost(), HttpMethod.GET.toString(), "/holidaydatanew")
                val commonsHeaders = WelleTor.getHeaders()
                // The signed headers are merged into the common header set, and that set is what
                // the request sends.
                commonsHeaders.put(headers)

                val type = object : TypeToken<HolidayResp>(){}.type

                val request = OkGo.get<HolidayResp>(ApiClient.getBaseUrl() + "/holidaydatanew")
                        .params(params)
                        .headers(commonsHeaders)
                        .converter(GsonResponseConverter(type))
                try {
                    // execute() blocks the calling thread, which is why this runs inside the IO
                    // block.
                    val httpResponse = request.adapt().execute()

                    if (httpResponse != null) {
                        if (httpResponse.isSuccessful() && httpResponse.data != null) {
                            CoroutineResultBean(httpResponse.data, true)
                        } else {
                            val parse = ResponseErrorParser.parse(httpResponse)
                            CoroutineResultBean<HolidayResp>(null, false, parse.msg, parse.code)
                        }
                    } else {
                        // A null response gets the generic data-error message and code -1, the
                        // same as a thrown exception.
                        CoroutineResultBean<HolidayResp>(null, false, getStringById(R.string.alc_data_error), -1)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    CoroutineResultBean<HolidayResp>(null, false, getStringById(R.string.alc_data_error), -1)
                }
            }

            resp?.bean?.data?.apply { mIcons.addAll(this) }
            mView?.requestSuccess(mIcons)
        }
    }
}
