/*
 * Fetches the luck image info from the server and passes a successful result to the view.
 * requestLuckPic starts on the UI side and does the network work inside doIOAsyncAndAwait. It
 * signs the request path, adds that signature to the common headers, runs a blocking GET with a
 * Gson converter, and wraps the outcome in a CoroutineResultBean. Only a non-null payload reaches
 * mView. On failure the view is not told.
 */
package com.velviria.almanac.almanac.presenter

import com.google.gson.reflect.TypeToken
import com.talvavan.pay.http.PayHttpApi
import com.lzy.okgo.model.HttpMethod
import com.lzy.okgo.model.HttpParams
import com.velviria.almanac.base.R
import com.velviria.almanac.base.bean.LuckListBean
import com.velviria.almanac.base.ext.CoroutineResultBean
import com.velviria.almanac.base.ext.GsonResponseConverter
import com.velviria.almanac.base.ext.getStringById
import com.velviria.almanac.base.util.WelleTor
import com.velviria.almanac.base.api.ApiClient
import com.lzy.okgo.OkGo
import contract.MyLuckPicContract
import oms.mmc.fortunetelling.baselibrary.basemvp.BaseSuperPresenter
import errors.ResponseErrorParser
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class MyLuckPicPresenter : BaseSuperPresenter<MyLuckPicContract>() {
    fun requestLuckPic() {
        doUILaunch {
            val bean = doIOAsyncAndAwait {
                val params = HttpParams()

                // The signature is built from the same host, method and path as the request URL
                // below, so a path change must be made in both places.
                val signedHeaders = PayHttpApi.buildSignedHeaders(
                    ApiClient.getApiHost(),
                    HttpMethod.GET.toString(),
                    "/fees/luck/image/info"
                )
                val headers = WelleTor.getHeaders()
                // Merges the signed headers into the base header set from WelleTor, which the
                // request then sends as one group.
                headers.put(signedHeaders)

                val request = OkGo.get<LuckListBean>(ApiClient.getBaseUrl() + "/fees/luck/image/info")
                // execute() is synchronous, so the continuation is resumed before this block
                // returns, on the IO side.
                suspendCoroutine<CoroutineResultBean<LuckListBean>> { continuation ->
                    val type = object : TypeToken<LuckListBean>() {}.type
                    request.params(params)
                    request.headers(headers)
                    // The TypeToken type tells the converter which class to build from the
                    // response body.
                    request.converter(GsonResponseConverter<LuckListBean>(type))
                    try {
                        val response = request.adapt().execute()
                        if (response != null) {
                            // The call counts as success only if the HTTP call succeeded and the
                            // body converted to a non-null bean. Other responses go to
                            // ResponseErrorParser for a message and code.
                            if (response.isSuccessful && response.data != null) {
                                continuation.resume(CoroutineResultBean(response.data, true))
                            } else {
                                val error = ResponseErrorParser.parse(response)
                                continuation.resume(CoroutineResultBean(null, false, error.msg, error.code))
                            }
                        } else {
                            // A null response and a thrown exception both give the same generic
                            // message with code -1, so callers cannot tell them apart.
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
            // The outer bean is the wrapper and the inner one is the payload. If either is null,
            // nothing is sent to the view.
            bean?.bean?.let {
                mView?.requestMyLuckListSuccess(it)
            }

        }
    }


}
