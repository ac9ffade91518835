/*
 * Loads the wallpaper catalogue from the server into LiveData for the UI. getWallPaperList runs a
 * signed GET on an IO coroutine and waits for the response inside a suspending wrapper. On success
 * it posts the group list to wallPaperList and reports loading success; on failure it routes the
 * error to the pull error consumer. getWallPaperByType flattens the groups of one type into a
 * single list.
 */
package com.velviria.almanac.widget.vm

import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.talvavan.pay.http.PayHttpApi
import com.lzy.okgo.model.HttpMethod
import com.lzy.okgo.model.HttpParams
import com.velviria.almanac.base.api.ApiClient
import com.velviria.almanac.base.bean.BaseBean
import com.velviria.almanac.base.bean.WallPaper
import com.velviria.almanac.base.bean.WallPaperListBean
import com.velviria.almanac.coroutine.other.handleError
import com.velviria.almanac.coroutine.other.handleResult
import com.velviria.almanac.mvvm.LoadingViewModel
import converter.JsonConverter
import kotlinx.coroutines.suspendCancellableCoroutine
import com.lzy.okgo.OkGo
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class WallPaperViewModel : LoadingViewModel() {
    val wallPaperList = MutableLiveData<List<WallPaperListBean>>()
    val itemList = MutableLiveData<List<Any>>()


    /**
     * Groups are matched by equality, so a null type selects only groups whose type is null; a
     * group with a null list adds nothing, and the result is empty when nothing matches.
     */
    private fun getWallPaperByType(type:Int?,wallPapers:List<WallPaperListBean>): List<WallPaper> {
        val list = arrayListOf<WallPaper>()
        wallPapers.forEach {
            if (it.type == type) {
                it.list?.apply {
                    list.addAll(this)
                }
            }
        }
        return  list
    }


    fun getWallPaperList() {
        doUILaunch {
            handleResult(
                doIOResult {
                    // The path that is signed here must stay identical to the path appended to the
                    // request URL below, or the signature covers a different request.
                    val headers = PayHttpApi.buildSignedHeaders(
                        ApiClient.getApiHost(),
                        HttpMethod.GET.toString(),
                        "/app_component/wallpaper/list/v2"
                    )
                    val params = HttpParams()
                    val request = OkGo.get<BaseBean<List<WallPaperListBean>>>(
                        ApiClient.getApiPlainUrl(ApiClient.getApiHost()) + "/app_component/wallpaper/list/v2"
                    )
                    // 同步执行请求，并把结果或异常交给协程
                    suspendCancellableCoroutine<BaseBean<List<WallPaperListBean>>> { continuation ->
                        val type = object : TypeToken<BaseBean<List<WallPaperListBean>>>() {}.type
                        request.params(params)
                        // When no signed headers are produced, the request is sent without them.
                        if (headers != null) {
                            request.headers(headers)
                        }
                        request.converter(JsonConverter(type))
                        // execute() blocks the current thread, so the continuation is resumed
                        // before the suspending block returns.
                        val response = request.adapt().execute()
                        if (response != null && response.isSuccessful) {
                            continuation.resume(response.getData())
                        } else {
                            // A null response, or a failed one with no error attached, still
                            // fails, with UnknownError.
                            continuation.resumeWithException(response?.error ?: UnknownError())
                        }
                    }
                },dataConsumer {
                    // postValue delivers the list whichever thread this consumer runs on.
                    wallPaperList.postValue(it)
                    loadingSuccess()
                }
            )?.apply {
                handleError(this, pullErrorConsumer())
            }
        }
    }
}
