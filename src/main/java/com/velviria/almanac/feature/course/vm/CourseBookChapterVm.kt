/*
 * Loads a book's chapter catalog and one chapter's article from the fees host and publishes them
 * through LiveData. Both loaders take the same path: a doIOResult block inside doUILaunch builds
 * signed headers plus the common headers for a GET path, runs an OkGo request with a Gson
 * TypeToken converter, and passes the result into the coroutine. The consumer given to
 * handleResult writes the LiveData and calls loadingSuccess, and pullErrorConsumer is attached
 * through handleError. The two loaders write to separate fields.
 */
package com.velviria.almanac.feature.course.vm

import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.talvavan.pay.http.PayHttpApi
import com.lzy.okgo.model.HttpMethod
import com.lzy.okgo.model.HttpParams
import com.velviria.almanac.base.api.ApiClient
import com.velviria.almanac.base.bean.BaseBean
import com.velviria.almanac.coroutine.other.handleError
import com.velviria.almanac.coroutine.other.handleResult
import com.velviria.almanac.feature.course.bean.Article
import com.velviria.almanac.feature.course.bean.BookChapterData
import com.velviria.almanac.feature.course.bean.ChapterList
import com.velviria.almanac.mvvm.LoadingViewModel
import converter.JsonConverter
import com.lzy.okgo.OkGo
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class CourseBookChapterVm : LoadingViewModel() {

    val bookData = MutableLiveData<ChapterList>()

    /**
     * Mixed-type list rebuilt by loadBookChapterList: the catalog object first when present, then
     * each entry of the book's list.
     */
    val items: MutableLiveData<List<Any>> = MutableLiveData<List<Any>>()

    val chapterData = MutableLiveData<Article>()

    fun loadBookChapterContent(chapterId: String?) {
        doUILaunch(block = {
            val data = doIOResult {
                val api = "/fees/lhl/guji/article/$chapterId"
                val params = HttpParams()
                // The signature covers the host, the method and only the relative path, so the
                // same api string must be the one appended to the base URL below.
                val headers = PayHttpApi.buildSignedHeaders(ApiClient.FEES_HOST, HttpMethod.GET.toString(), api)
                // Common headers are merged into the signed set, so one HttpHeaders object carries
                // both.
                headers.put(ApiClient.getCommonHeaders())
                val request = OkGo.get<BaseBean<BookChapterData>>(ApiClient.getApi(ApiClient.FEES_HOST) + api)
                // Runs the request synchronously and resumes with the parsed body or the failure
                suspendCancellableCoroutine<BaseBean<BookChapterData>> { continuation ->
                    val type = object : TypeToken<BaseBean<BookChapterData>>() {}.type
                    request.params(params)
                    request.headers(headers)
                    request.converter(JsonConverter<BaseBean<BookChapterData>>(type))
                    // execute blocks the calling thread, so resume is called before the suspend
                    // block returns.
                    val response = request.adapt().execute()
                    if (response != null && response.isSuccessful) {
                        continuation.resume(response.getData())
                    } else {
                        // A null response, or a failure without an error, falls back to
                        // UnknownError, so the coroutine always resumes.
                        continuation.resumeWithException(response?.error ?: UnknownError())
                    }
                }
            }.handleResult(dataConsumer {
                // Only the article field is published; the rest of the parsed chapter data is
                // dropped.
                chapterData.value = it.article
                loadingSuccess()
            })
            data?.handleError(pullErrorConsumer())
        })
    }

    fun loadBookChapterList(bookId: String?) {
        doUILaunch(block = {
            val data = doIOResult {
                val api = "/fees/lhl/guji/catalog/$bookId"
                val params = HttpParams()
                val headers = PayHttpApi.buildSignedHeaders(ApiClient.FEES_HOST, HttpMethod.GET.toString(), api)
                headers.put(ApiClient.getCommonHeaders())
                val request = OkGo.get<BaseBean<ChapterList>>(ApiClient.getApi(ApiClient.FEES_HOST) + api)
                // Runs the request synchronously and resumes with the parsed body or the failure
                suspendCancellableCoroutine<BaseBean<ChapterList>> { continuation ->
                    val type = object : TypeToken<BaseBean<ChapterList>>() {}.type
                    request.params(params)
                    request.headers(headers)
                    request.converter(JsonConverter<BaseBean<ChapterList>>(type))
                    val response = request.adapt().execute()
                    if (response != null && response.isSuccessful) {
                        continuation.resume(response.getData())
                    } else {
                        continuation.resumeWithException(response?.error ?: UnknownError())
                    }
                }
            }.handleResult(dataConsumer { book ->
                val itemList = items.value as MutableList<Any>? ?: mutableListOf()
                itemList.clear()
                book.catalog?.let { itemList.add(it) }
                book.list?.let { itemList.addAll(it) }
                // Reassigning the same instance still notifies observers of the rebuilt contents.
                items.value = itemList
                // bookData is set after items, so bookData observers see the updated list.
                bookData.value = book
                loadingSuccess()
            })

            data?.handleError(pullErrorConsumer())
        })
    }
}
