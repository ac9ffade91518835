/*
 * Fetches the day's omen list and publishes it as LiveData for the main screen. loadData starts a
 * UI coroutine and runs a blocking OkGo GET on the IO side, wrapped in
 * suspendCancellableCoroutine. observeResult then stores the list and marks loading as done, or
 * hands the failure to the error consumer. Requests use the today-valid cache mode, so later loads
 * on the same day can come from cache.
 */
package com.velviria.almanac.feature.folklore.vm

import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpParams
import com.velviria.almanac.base.api.ApiClient
import com.velviria.almanac.base.bean.BaseBean
import com.velviria.almanac.bean.folklore.OmenData
import com.velviria.almanac.coroutine.other.observeResult
import com.velviria.almanac.mvvm.LoadingViewModel
import com.lzy.okgo.OkGo
import converter.JsonConverter
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class FolkloreMainVm : LoadingViewModel() {

    /**
     * Holds the latest list. It is set with value, which works because it is assigned inside the
     * UI coroutine.
     */
    val mFolkloreList = MutableLiveData<List<OmenData>>()

    fun loadData() {
        doUILaunch {
            val result = doIOResult {
                // This bridges the synchronous execute call into a suspend result. Success resumes
                // with the data, and failure resumes with an exception that doIOResult receives.
                suspendCancellableCoroutine<BaseBean<List<OmenData>>> { cont ->
                    val url =
                        ApiClient.instance.toHttpsUrl(ApiClient.getApiHost()) + "/algorithm/omen/day"
                    val params = HttpParams()
                    // 不使用数据加密
                    params.put("encryption", "no")
                    // The TypeToken keeps the full generic type for the JSON converter, since
                    // erasure would otherwise lose List<OmenData>.
                    val type = object : TypeToken<BaseBean<List<OmenData>>>() {}.type
                    // 每天只戳一次接口
                    val response =
                        OkGo.get<BaseBean<List<OmenData>>>(url)
                            .params(params)
                            .cacheMode(CacheMode.VALID_FOR_TODAY) // 有缓存走缓存
                            .cacheTime(2)
                            .converter(JsonConverter<BaseBean<List<OmenData>>>(type))
                            .adapt()
                            .execute()

                    if (response != null && response.isSuccessful) {
                        cont.resume(response.getData())
                    } else {
                        // A null response or one with no attached error still fails, by using
                        // UnknownError.
                        cont.resumeWithException(response?.error ?: UnknownError())
                    }
                }
            }
            // Loading is marked successful only after the list has been stored.
            observeResult(result,
                dataConsumer {
                    mFolkloreList.value = it
                    loadingSuccess()
                },
                pullErrorConsumer(true)
            )
        }
    }
}
