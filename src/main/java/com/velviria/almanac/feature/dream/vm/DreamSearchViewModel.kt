/*
 * Searches dream interpretations by keyword and publishes the returned list to mSearchDreamData.
 * loadData sends the keyword to the search endpoint, parses the body through DreamListTypeToken
 * and passes the outcome to handleResult.
 */
package com.velviria.almanac.feature.dream.vm

import androidx.lifecycle.MutableLiveData
import com.lzy.okgo.model.HttpParams
import com.velviria.almanac.base.api.ApiClient
import com.velviria.almanac.base.bean.BaseBean
import com.velviria.almanac.bean.dream.Dream
import com.velviria.almanac.coroutine.other.handleResult
import com.velviria.almanac.mvvm.LoadingViewModel
import converter.JsonConverter
import http.get
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * 周公解梦搜索View Model
 *
 */
class DreamSearchViewModel : LoadingViewModel() {

    /**
     * Holds the latest search result, and each successful loadData replaces it whole.
     */
    val mSearchDreamData = MutableLiveData<List<Dream>>()

    fun loadData(keyword: String) {
        doUILaunch {
            val result = doIOResult {
                val params = HttpParams().apply {
                    put("encryption", "no") //不对数据进行加密
                    // The keyword is sent unchanged as the title parameter, and an empty keyword
                    // is still sent.
                    put("title", keyword)
                }
                val request = get<BaseBean<List<Dream>>>(ApiClient.instance.toHttpsUrl(ApiClient.getApiHost()) + "/algorithm/tool/jiemeng/search")
                suspendCancellableCoroutine<BaseBean<List<Dream>>> { continuation ->
                    val type = DreamListTypeToken().type
                    request.params(params)
                    request.converter(JsonConverter<BaseBean<List<Dream>>>(type))
                    // The synchronous execute() resumes the coroutine with the parsed body. When
                    // the response is null or unsuccessful, it resumes with the response's error
                    // or with UnknownError.
                    val response = request.adapt().execute()
                    if (response != null && response.isSuccessful) {
                        continuation.resume(response.getData())
                    } else {
                        continuation.resumeWithException(response?.error ?: UnknownError())
                    }
                }
            }
            handleResult(result, dataConsumer {
                // The list is published as returned, with no &nbsp; cleanup, unlike the details
                // view.
                mSearchDreamData.value = it
                // loadingSuccess runs after publication, so the list is in place when the loading
                // state changes.
                loadingSuccess()
            }, pullErrorConsumer())
        }
    }
}
