/*
 * Loads the details of one solar term by its map id and publishes the term through LiveData.
 * loadTermsDetails marks the view model as loading, runs fetchTerm inside doIOResult, and hands
 * the result to handleResult, which either posts the term and marks success or passes the failure
 * to pullErrorConsumer. fetchTerm builds a signed GET request and wraps its blocking execution in
 * a cancellable coroutine.
 */
package com.velviria.almanac.main.vm

import androidx.lifecycle.MutableLiveData
import com.lzy.okgo.model.HttpMethod
import com.lzy.okgo.model.HttpParams
import com.talvavan.pay.http.PayHttpApi
import com.velviria.almanac.base.api.ApiClient
import com.velviria.almanac.base.bean.BaseBean
import com.velviria.almanac.coroutine.other.handleResult
import com.velviria.almanac.main.data.JieQiBean
import com.velviria.almanac.main.data.JieQiDetailsData
import com.velviria.almanac.mvp.exception.DataCheckException
import com.velviria.almanac.mvvm.LoadingViewModel
import converter.JsonConverter
import com.lzy.okgo.OkGo
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

class JieQiViewModel : LoadingViewModel() {

    val termsDetails = MutableLiveData<JieQiBean>()

    /**
     * A null or blank id returns before loading() is called, so no loading state is shown and
     * termsDetails keeps its previous value.
     */
    fun loadTermsDetails(mapId: String?) {
        if (mapId.isNullOrBlank()) {
            return
        }

        doUILaunch {
            loading()
            val result = doIOResult {
                fetchTerm(mapId)
            }
            result.handleResult(dataConsumer { data ->
                termsDetails.value = data.term ?: throw DataCheckException(code = 1006)
                loadingSuccess()
            }, pullErrorConsumer())
        }
    }

    private suspend fun fetchTerm(mapId: String): BaseBean<JieQiDetailsData> = suspendCancellableCoroutine { continuation ->
        val httpPaths = "/fees/lhl/solar/term"
        val client = ApiClient
        // The signature covers the host, the method "GET" and httpPaths, so the path signed here
        // must match the one appended to the URL below.
        val headers = PayHttpApi.buildSignedHeaders(ApiClient.getApiHost(), HttpMethod.GET.toString(), httpPaths)
        val params = HttpParams()
        params.put("map_id", mapId)
        headers.put(client.buildHeaders())
        // The URL is the HTTPS form of the API host followed by the path, and the converter uses
        // the type token to parse the body into BaseBean<JieQiDetailsData>.
        val request = OkGo.get<BaseBean<JieQiDetailsData>>(client.toHttpsUrl(ApiClient.getApiHost()).plus(httpPaths)).apply {
            params(params)
            headers(headers)
            converter(JsonConverter(JieQiDetailsTypeToken().type))
        }
        // The request runs synchronously; its outcome resumes the coroutine
        val httpResponse = request.adapt().execute()
        if (httpResponse != null && httpResponse.isSuccessful) {
            continuation.resume(httpResponse.getData())
        } else {
            // A null response, or a failed one that carries no error, resumes with UnknownError.
            continuation.resumeWithException(httpResponse?.error ?: UnknownError())
        }
    }
}
