/*
 * Builds the item list for a course home screen from three loads: an ad fetch that fills the
 * banner slots, a book category request, and a course home request that runs only after the
 * category request succeeds. Each successful load calls postData, which rebuilds itemListData from
 * whatever fields are set so far. The isPull flag is passed through the chain, so pull-to-refresh
 * state ends when the course step succeeds or either request fails.
 */
package com.velviria.almanac.feature.course.vm

import androidx.lifecycle.MutableLiveData

import com.google.gson.reflect.TypeToken
import com.lzy.okgo.model.HttpMethod
import com.lzy.okgo.model.HttpParams
import com.talvavan.pay.http.PayHttpApi
import com.velviria.almanac.base.api.ApiClient
import com.velviria.almanac.base.bean.BaseBean
import com.velviria.almanac.coroutine.other.handleError
import com.velviria.almanac.coroutine.other.handleResult
import com.velviria.almanac.feature.R
import com.velviria.almanac.feature.course.bean.BookCategoryData
import com.velviria.almanac.feature.course.bean.CourseMainBean
import com.velviria.almanac.feature.course.bean.CourseMainData
import com.velviria.almanac.feature.course.binder.CourseBooksBinder
import com.velviria.almanac.feature.course.binder.CourseCoursesBinder
import com.velviria.almanac.mvvm.LoadingViewModel

import com.lzy.okgo.OkGo
import converter.JsonConverter

import oms.mmc.repository.dto.model.AdBlockModel

internal class CourseMainVm : LoadingViewModel() {
    val itemListData = MutableLiveData<MutableList<Any>>()
    /**
     * Set from whether the first guji item's flag equals "1"; left unchanged when guji is null or
     * empty.
     */
    val isPure = MutableLiveData<Boolean>()

    var courseData: CourseMainData? = null
    var bookCategoryData: BookCategoryData? = null

    private var centerBanner: AdBlockModel? = null
    private var topBanner: AdBlockModel? = null
    private var pageList = mutableListOf<AdBlockModel>()

    /**
     * Starts the ad fetch alongside the category GET. Courses are requested only from the category
     * success path, so a failed category call never fetches courses.
     */
    fun loadCategory(isPull: Boolean) {
        loadPageData()

        doUILaunch {
            val result = doIOResult {
                val params = HttpParams()
                params.put("user_id", ApiClient.getUserCenterId())
                val headers = PayHttpApi.buildSignedHeaders(ApiClient.getApiHost(), HttpMethod.GET.toString(), "/fees/lhl/guji/category")
                headers.put(ApiClient.buildHeaders())
                val request = OkGo.get<BaseBean<BookCategoryData>>(
                    ApiClient.toHttpsUrl(ApiClient.getApiHost()) + "/fees/lhl/guji/category"
                )
                val t = object : TypeToken<BaseBean<BookCategoryData>>() {}.type
                request.params(params)
                request.headers(headers)
                request.converter(JsonConverter(t))
                // A null or unsuccessful response is thrown inside doIOResult. The error then
                // reaches handleError through the non-null value returned by handleResult.
                val execute = request.adapt().execute()
                if (execute != null && execute.isSuccessful) {
                    execute.getData()
                } else {
                    throw execute?.error ?: UnknownError()
                }
            }
            handleResult(result, dataConsumer {
                bookCategoryData = it
                postData()
                // Chaining here keeps the two requests strictly ordered and reuses the caller's
                // isPull.
                loadCourse(isPull)
            })?.let {
                handleError(it, pullErrorConsumer(true, isPull))
            }
        }
    }

    fun loadCourse(isPull: Boolean) {
        doUILaunch {
            val result = doIOResult<BaseBean<CourseMainBean>> {
                val params = HttpParams()
                params.put("user_id", ApiClient.getUserCenterId())
                val headers = PayHttpApi.buildSignedHeaders(ApiClient.getApiHost(), HttpMethod.GET.toString(), "/fees/lhl/course/home")
                headers.put(ApiClient.buildHeaders())
                val request = OkGo.get<BaseBean<CourseMainBean>>(
                    ApiClient.toHttpsUrl(ApiClient.getApiHost()) + "/fees/lhl/course/home"
                )
                val t = object : TypeToken<BaseBean<CourseMainBean>>() {}.type
                request.params(params)
                request.headers(headers)
                request.converter(JsonConverter(t))
                val execute = request.adapt().execute()
                if (execute != null && execute.isSuccessful) {
                    execute.getData()
                } else {
                    throw execute?.error ?: UnknownError()
                }
            }

            handleResult(result, dataConsumer {
                // The CourseMainBean's list field is the course payload that postData reads for
                // both sections.
                courseData = it.list

                if (courseData?.guji?.isNotEmpty() == true) {
                    isPure.value = courseData!!.guji!![0].flag == "1"
                }

                postData()
                // Reports pull success only here, at the end of the category-then-course chain.
                this@CourseMainVm.pullSuccess(true, isPull, false)
            })?.let {
                handleError(it, pullErrorConsumer(true, isPull))
            }
        }
    }

    fun loadPageData() {
        // A null result is ignored, keeping the previous banners. Otherwise data is asserted
        // non-null.
        ApiClient.loadAd("186") { res ->
            res ?: return@loadAd
            // Cleared first so repeated loads replace the page blocks instead of appending
            // duplicates.
            pageList.clear()
            res.data!!.forEach {
                // top_banner and center_banner each overwrite a single slot, so a later block with
                // the same flag wins. All other blocks keep their response order.
                when (it.flag) {
                    "top_banner" -> {
                        topBanner = it
                    }
                    "center_banner" -> {
                        centerBanner = it
                    }
                    else -> {
                        pageList.add(it)
                    }
                }
            }
            postData()
        }
    }

    fun postData() {
        // Reuses and clears the current list instance, then reassigns it so observers are
        // notified.
        val dataList = itemListData.value ?: mutableListOf()

        dataList.clear()
        // The order is fixed: top banner, category, center banner, books section, courses section,
        // then page blocks. For example, if only ads arrived with one top banner and two other
        // blocks, the list is [top, block1, block2].
        topBanner?.let { dataList.add(it) }
        bookCategoryData?.let { dataList.add(it) }
        centerBanner?.let { dataList.add(it) }
        if (courseData?.guji?.isNotEmpty() == true) {
            dataList.add(
                CourseBooksBinder.ItemData(
                    R.string.course_main_book_title,
                    R.string.course_main_book_more,
                    courseData!!.guji!!
                )
            )
        }
        // The courses section is added only when course.list is non-empty, but it carries the
        // whole course object.
        if (courseData?.course?.list?.isNotEmpty() == true) {
            dataList.add(
                CourseCoursesBinder.ItemData(
                    R.string.course_title, R.string.course_more, courseData!!.course!!
                )
            )
        }

        dataList.addAll(pageList)
        itemListData.value = dataList
    }
}
