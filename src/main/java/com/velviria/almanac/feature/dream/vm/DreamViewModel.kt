/*
 * Fetches a DreamMainData with a GET request to the API host and publishes it through dreamData.
 * loadData builds and runs the request inside the doIOResult block. The result is then handled in
 * the doUILaunch block, which sets the LiveData and calls loadingSuccess, or passes any failure to
 * pullErrorConsumer.
 */
package com.velviria.almanac.feature.dream.vm

import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpParams
import com.velviria.almanac.base.api.ApiClient
import com.velviria.almanac.base.bean.BaseBean
import com.velviria.almanac.bean.dream.DreamMainData
import com.velviria.almanac.coroutine.other.handleResult
import com.velviria.almanac.mvvm.LoadingViewModel
import com.lzy.okgo.OkGo
import converter.JsonConverter

class DreamViewModel : LoadingViewModel() {

    val dreamData = MutableLiveData<DreamMainData>()

    fun loadData() {
        doUILaunch {
            val result = doIOResult {
                val params = HttpParams().apply {
                    put("encryption", "no")
                }
                val request = OkGo.get<BaseBean<DreamMainData>>(
                    ApiClient.toHttpsUrl(ApiClient.getApiHost()) + "/algorithm/tool/jiemeng/title"
                )
                // The anonymous TypeToken subclass keeps the full generic type
                // BaseBean<DreamMainData>, so JsonConverter can parse the body into it despite
                // type erasure.
                val type = object : TypeToken<BaseBean<DreamMainData>>() {}.type
                val response = request.params(params)
                    .cacheMode(CacheMode.VALID_FOR_TODAY)
                    .cacheTime(2)
                    .converter(JsonConverter<BaseBean<DreamMainData>>(type))
                    .adapt()
                    .execute()
                // A null or unsuccessful response is thrown rather than returned, so the failure
                // reaches handleResult through the result. UnknownError is used when the response
                // carries no error of its own.
                if (response != null && response.isSuccessful) {
                    response.getData()
                } else {
                    throw response?.getError() ?: UnknownError()
                }
            }
            result.handleResult(
                dataConsumer {
                    dreamData.value = it
                    loadingSuccess()
                },
                pullErrorConsumer()
            )
        }
    }
}
