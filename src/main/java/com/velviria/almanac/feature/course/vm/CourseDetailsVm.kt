/*
 * Loads one course's details and a "see more" banner ad for the course detail screen.
 * loadCourseData signs a GET for the course path and runs it through doUILaunch/doIOResult. On
 * success it rebuilds courseData, the tab title list and the catalog list, then ends loading. The
 * existing tab and catalog lists are cleared and refilled, then reassigned, so observers get a new
 * emission on each load. loadPageData fills moreBanner, which moreBannerClick later routes.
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
import com.velviria.almanac.feature.R
import com.velviria.almanac.feature.course.bean.CourseDetailsData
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
 * 功能描述：课程
 *
 */
class CourseDetailsVm : LoadingViewModel() {

    val courseData = MutableLiveData<CourseDetailsData>()

    // 存储的是标签标题的字符串资源id
    val tabs = MutableLiveData<MutableList<Int>>()

    val moreBanner = MutableLiveData<AdContentModel>()

    val courseCatalog = MutableLiveData<MutableList<Any>>()

    /**
     * 加载课程详情数据
     */
    fun loadCourseData(courseId: String?) {
        doUILaunch {
            doIOResult {
                // A null courseId becomes the text "null" in the path, and the signature is
                // computed over that same path.
                val api = "/fees/lhl/course/detail/$courseId"
                // Left empty, but still attached to the request.
                val params = HttpParams()
                val headers = PayHttpApi.buildSignedHeaders(ApiClient.getFeeHost(), HttpMethod.GET.toString(), api)
                headers.put(ApiClient.getCommonHeaders())
                val request = OkGo.get<BaseBean<CourseDetailsData>>("${ApiClient.getApi(ApiClient.getFeeHost())}$api")
                // 同步执行请求，结果恢复到协程
                suspendCancellableCoroutine<BaseBean<CourseDetailsData>> { cont ->
                    val type = object : TypeToken<BaseBean<CourseDetailsData>>() {}.type
                    request.params(params)
                    request.headers(headers)
                    request.converter(JsonConverter<BaseBean<CourseDetailsData>>(type))
                    val response = request.adapt().execute()
                    if (response != null && response.isSuccessful) {
                        cont.resume(response.getData())
                    } else {
                        cont.resumeWithException(response?.error ?: UnknownError())
                    }
                }
            }.onSuccess(dataConsumer { details ->
                val data: MutableList<Int> = tabs.value ?: arrayListOf()
                // The previous list object is reused and refilled. A course with an introduction
                // yields [catalog, intro]; one with a null or empty introduction yields only
                // [catalog].
                data.clear()
                data.add(R.string.course_details_tab_catelog)
                if (!details.introduction.isNullOrEmpty()) {
                    data.add(R.string.course_details_tab_intro)
                }

                // courseData is set before tabs, so a tabs observer that reads courseData sees
                // this load's details.
                courseData.value = details
                tabs.value = data

                // 加载目录
                val dataCatalog: MutableList<Any> = courseCatalog.value
                    ?: arrayListOf()
                dataCatalog.clear()
                // The catalog mixes element types: the cover image first when present, then each
                // item of details.data. A course with a cover and 3 items gives 4 entries with the
                // cover at index 0, hence the Any element type.
                details.cover_image?.let {
                    dataCatalog.add(it)
                }
                details.data?.let {
                    dataCatalog.addAll(it)
                }
                // Reassigning the same list object still notifies observers, because setValue
                // dispatches every time.
                courseCatalog.value = dataCatalog

                // Runs only after all three values have been published.
                loadingSuccess()
            })?.onError(pullErrorConsumer())
        }
    }

    /**
     * 加载页面数据
     */
    fun loadPageData() {
        // Same lookup as for books, but on the "course_more" flag: the first matching entry with a
        // non-empty adList supplies moreBanner, and a null result leaves it unchanged.
        ApiClient.loadAd("187") { adData ->
            if (adData == null) return@loadAd

            for (item in adData.data) {
                if (item.flag == "course_more") {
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
            // Ignored until loadPageData has set moreBanner; otherwise the ad's contentType and
            // content decide the route.
            PushActionHandler().routeAction(Utils.getContext(), it.contentType, it.content)
        }
    }
}
