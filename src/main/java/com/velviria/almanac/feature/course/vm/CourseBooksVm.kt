/*
 * Loads the book category list and a "see more" banner ad for a course screen. loadCategory signs
 * a GET to the fee host and runs it on the IO side of doUILaunch/doIOResult. On success it
 * publishes the result through bookCategoryData and marks loading done; failures go to
 * pullErrorConsumer. loadPageData fills moreBanner from the ad service, and moreBannerClick does
 * nothing until that has happened.
 */
package com.velviria.almanac.feature.course.vm

import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.talvavan.pay.http.PayHttpApi
import com.lzy.okgo.model.HttpMethod
import com.lzy.okgo.model.HttpParams
import com.velviria.almanac.base.api.ApiClient
import com.velviria.almanac.base.bean.BaseBean
import com.velviria.almanac.coroutine.other.onError
import com.velviria.almanac.coroutine.other.onSuccess
import com.velviria.almanac.feature.course.bean.BookCategoryData
import com.velviria.almanac.mvvm.LoadingViewModel
import com.velviria.almanac.utils.Utils
import converter.JsonConverter
import kotlinx.coroutines.suspendCancellableCoroutine
import com.lzy.okgo.OkGo
import oms.mmc.repository.dto.model.AdContentModel
import app.push.PushActionHandler
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 *
 * 功能描述：课程-古籍课程
 *
 */
class CourseBooksVm() : LoadingViewModel() {

    val bookCategoryData = MutableLiveData<BookCategoryData>()
    val moreBanner = MutableLiveData<AdContentModel>()

    /**
     * Null until a caller assigns it; no method in this class reads or writes it.
     */
    var selectedCategoryId: String? = null

    fun loadCategory() {
        doUILaunch {
            doIOResult {
                val api = "/fees/lhl/guji/category"
                val params = HttpParams()
                params.put("user_id", ApiClient.getUserId())
                // The signature is built from host, method and path alone; the user_id param is
                // not passed to it, and common headers are merged in after signing.
                val headers = PayHttpApi.buildSignedHeaders(ApiClient.getFeeHost(), HttpMethod.GET.toString(), api)
                headers.put(ApiClient.getCommonHeaders())
                val request = OkGo.get<BaseBean<BookCategoryData>>("${ApiClient.getApi(ApiClient.getFeeHost())}$api")
                // 同步执行请求，结果恢复到协程
                suspendCancellableCoroutine<BaseBean<BookCategoryData>> { cont ->
                    val type = object : TypeToken<BaseBean<BookCategoryData>>() {}.type
                    request.params(params)
                    request.headers(headers)
                    request.converter(JsonConverter<BaseBean<BookCategoryData>>(type))
                    // execute() runs the request on the current thread, so the continuation is
                    // resumed before suspendCancellableCoroutine returns. A null or unsuccessful
                    // response resumes with its error, or with UnknownError when it has none,
                    // which sends control to onError.
                    val response = request.adapt().execute()
                    if (response != null && response.isSuccessful) {
                        cont.resume(response.getData())
                    } else {
                        cont.resumeWithException(response?.error ?: UnknownError())
                    }
                }
            }.onSuccess(dataConsumer {
                bookCategoryData.value = it
                // Called only after bookCategoryData holds the result, so the loading state ends
                // with data already present.
                loadingSuccess()
            })?.onError(pullErrorConsumer())
        }
    }

    /**
     * 加载页面数据
     */
    fun loadPageData() {
        // Returns early on a null result. Otherwise the first "book_more" entry with a non-empty
        // adList wins; a matching entry with an empty list is skipped and the search goes on.
        ApiClient.loadAd("188") { adData ->
            if (adData == null) return@loadAd

            for (item in adData.data) {
                if (item.flag == "book_more") {
                    // 取出第一个广告
                    if (item.adList.isNullOrEmpty()) continue
                    moreBanner.value = item.adList!![0]
                    break
                }
            }
        }
    }

    /**
     * 点击浏览更多
     */
    fun moreBannerClick() {
        moreBanner.value?.let {
            // The ad's contentType and content are handed to routeAction with the application
            // context; with no banner loaded the click is ignored.
            PushActionHandler().routeAction(Utils.getContext(), it.contentType, it.content)
        }
    }
}
