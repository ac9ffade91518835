/*
 * Fetches widget data from the API and publishes it to LiveData for the UI to observe. One call
 * loads the rule config for a sign, and the other loads a single widget's detail with a signed GET
 * request. Both run the request in doIOResult inside doUILaunch. A success value goes to its
 * LiveData and any failure goes to pullErrorConsumer.
 */
package com.velviria.almanac.mvvm

import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.talvavan.pay.http.PayHttpApi
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpMethod
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.request.base.Request
import com.velviria.almanac.base.api.ApiClient
import com.velviria.almanac.base.bean.BaseBean
import com.velviria.almanac.base.bean.WidgetConfig
import com.velviria.almanac.base.bean.WidgetItemBean
import com.velviria.almanac.coroutine.other.onCheckError
import com.velviria.almanac.coroutine.other.onCheckSuccess
import converter.JsonConverter
import com.lzy.okgo.OkGo
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

open class BaseWidgetViewModel: LoadingViewModel(){
    val widgetDetail= MutableLiveData<WidgetItemBean>()
    val widgetConfig= MutableLiveData<WidgetConfig>()
    fun loadWidgetConfig(sign:String){
        doUILaunch {
            doIOResult {
                ApiClient.loadWidgetRules(sign)
            }.onCheckSuccess(dataConsumer {
                // Pairs the requested sign with the returned rules, so observers can tell which
                // widget the config belongs to.
                widgetConfig.value= WidgetConfig(sign, it)
                loadingSuccess()
            })?.onCheckError(pullErrorConsumer())
        }
    }

    fun loadWidgetDetail(sign:String?){
        // A null or blank sign returns before loading(), so no loading state is started.
        if(sign.isNullOrBlank()){
            return
        }
        loading()
        doUILaunch { doIOResult {
            // The TypeToken keeps the full generic type BaseBean<WidgetItemBean> for JSON
            // conversion.
            val type=object : TypeToken<BaseBean<WidgetItemBean>>() {}.type
            val host= ApiClient.getApiHost()
            val path="/app_component/widget/one"
            // signed headers for the GET request on the widget endpoint
            val headers: HttpHeaders? = PayHttpApi.buildSignedHeaders(ApiClient.getApiHost(),HttpMethod.GET.toString(),"/app_component/widget/one")
            val params= HttpParams()
            params.put("sign",sign)
            suspendCancellableCoroutine { outer ->
                val request: Request<BaseBean<WidgetItemBean>, *> = OkGo.get<BaseBean<WidgetItemBean>>(
                    ApiClient.baseApi.toHttpsUrl(host) + path
                )
                request.params(params)
                if (headers != null) {
                    request.headers(headers)
                }
                request.converter(JsonConverter(type))

                // execute() blocks the IO thread until the request finishes. A successful response
                // resumes with its data; otherwise the response error, or UnknownError when there
                // is no response, is thrown into doIOResult.
                val resp = request.adapt().execute()
                if (resp != null && resp.isSuccessful) outer.resume(resp.getData())
                else outer.resumeWithException(resp?.error ?: UnknownError())
            }
        }.onCheckSuccess(dataConsumer {
            widgetDetail.value=it
        })?.onCheckError(pullErrorConsumer())
        }
    }
}
