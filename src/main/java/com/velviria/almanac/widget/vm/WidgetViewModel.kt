/*
 * Loads the widget layout blocks from the server and turns them into row models for the widget
 * adapters, published through itemList. getWidgetList sends a signed GET request on the IO side of
 * doUILaunch and keeps only the blocks whose sign equals the requested one. It classifies each
 * group in those blocks with getWidgetListType, which counts how many elements a group has and the
 * size of each one. It then wraps the group in the adapter data class that matches its type. A
 * group whose shape matches no type is dropped, and a failed request goes to pullErrorConsumer
 * instead of updating the list.
 */
package com.velviria.almanac.widget.vm

import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpMethod
import com.lzy.okgo.model.HttpParams
import com.velviria.almanac.base.AlmanacApplication
import com.velviria.almanac.base.api.ApiClient
import com.velviria.almanac.base.bean.BaseBean
import com.velviria.almanac.base.bean.WidgetItemBean
import com.velviria.almanac.base.bean.WidgetListBean
import com.velviria.almanac.coroutine.other.handleError
import com.velviria.almanac.coroutine.other.runOnSuccess
import com.velviria.almanac.mvvm.LoadingViewModel
import com.velviria.almanac.widget.adapter.Widget1Adapter
import com.velviria.almanac.widget.adapter.Widget2Adapter
import com.velviria.almanac.widget.adapter.Widget3Adapter
import com.velviria.almanac.widget.adapter.Widget4Adapter2
import com.velviria.almanac.widget.adapter.Widget7Adapter
import com.velviria.almanac.widget.adapter.Widget7Adapter2
import com.velviria.almanac.widget.adapter.WidgetItemAdapter
import com.talvavan.pay.http.PayHttpApi
import app.util4.AppConfig
import com.lzy.okgo.OkGo
import converter.JsonConverter
import login.UserSession

class WidgetViewModel : LoadingViewModel() {

    companion object {
        const val ITEM_TYPE_1 = 1
        const val ITEM_TYPE_2 = 2
        const val ITEM_TYPE_3 = 3
        const val ITEM_TYPE_4 = 4
        const val ITEM_TYPE_5 = 5
        const val ITEM_TYPE_7 = 7
        const val ITEM_TYPE_8 = 8
    }

    /**
     * Holds rows of several adapter data classes, mixed together and kept in server order; only a
     * successful load sets it.
     */
    val itemList = MutableLiveData<List<Any>?>()

    /**
     * 根据数据判断样式类型：
     * 就两个元素
     * 1： 左一，右二 或者 左二，右一
     * 2： 左一，右一
     * 4： 左四，右四，或者 tixing 下的左一，右一
     * 5： 三和五
     * 三个元素
     * 2： 一一一
     * 3： 三三三
     * 一个元素
     * 1： 一
     * 3： 三
     * 7： 二
     * 8： tixing 下的四
     * 4： 四
     * 其他返回 -1
     */
    private fun getWidgetListType(lists: List<WidgetItemBean>?, sign: String?): Int {
        // Branch order matters: a "tixing" pair of sizes [1,1] also satisfies option4, but option5
        // is tested first, so it gets type 4; the same pair with any other sign gets type 2.
        if (lists != null && lists.size == 2) {
            val option1 = lists[0].size == 1 && lists[1].size == 2
            val option2 = lists[0].size == 2 && lists[1].size == 1
            val option3 = lists[0].size == 4 && lists[1].size == 4
            val option4 = lists[0].size == 1 && lists[1].size == 1
            val option5 =
                sign == "tixing" && lists[0].size == 1 && lists[1].size == 1
            val option6 =
                lists[0].size == 3 && lists[1].size == 5
            val option7 =
                lists[1].size == 3 && lists[0].size == 5
            if (option1 || option2) {
                return ITEM_TYPE_1
            } else if (option3 || option5) {
                return ITEM_TYPE_4
            } else if (option4) {
                return ITEM_TYPE_2
            } else if (option6 || option7) {
                return ITEM_TYPE_5
            }
        }

        // All three elements must have size 1 (type 2) or all must have size 3 (type 3); mixed
        // sizes such as [1,3,1] fall through to -1.
        if (lists != null && lists.size == 3) {
            val option1 = lists[0].size == 1
            val option2 = lists[1].size == 1
            val option3 = lists[2].size == 1
            val option4 = lists[0].size == 3
            val option5 = lists[1].size == 3
            val option6 = lists[2].size == 3
            if (option1 && option2 && option3) {
                return ITEM_TYPE_2
            } else if (option4 && option5 && option6) {
                return ITEM_TYPE_3
            }
        }

        // option5 is checked before option4 because both hold for size 4, so [4] with sign
        // "tixing" gives 8 and [4] with any other sign gives 4.
        if (lists != null && lists.size == 1) {
            val option1 = lists[0].size == 1
            val option2 = lists[0].size == 3
            val option3 = lists[0].size == 2
            val option4 = lists[0].size == 4
            val option5 = sign == "tixing" && lists[0].size == 4
            if (option1) {
                return ITEM_TYPE_1
            } else if (option2) {
                return ITEM_TYPE_3
            } else if (option3) {
                return ITEM_TYPE_7
            } else if (option5) {
                return ITEM_TYPE_8
            } else if (option4) {
                return ITEM_TYPE_4
            }
        }
        // A null list, any other element count or an unmatched shape gives -1, which has no branch
        // in getWidgetList's when, so that group is skipped.
        return -1
    }

    /**
     * sign is both sent to the server and used afterwards to filter the returned blocks.
     */
    fun getWidgetList(sign: String? = null) {
        doUILaunch {
            val result = doIOResult {
                val params = HttpParams()
                params.put("region", AppConfig.getRegionName(AppConfig.cachedLanguage))
                params.put("sign", sign)
                val language = AppConfig.languageSetting
                // A languageSetting of 0 falls back to the language detected from the application
                // instance; any other value is named directly.
                params.put("language", if (language == 0) (AppConfig.getLanguageName(
                    AppConfig.getLanguageType(AlmanacApplication.getInstance())
                )) else AppConfig.getLanguageName(language))

                val userInfo = UserSession.getInstance().getUserInfo()
                val userId = userInfo?.getUserId()
                // user_id is added only for a signed-in user with a non-blank id; otherwise it is
                // omitted.
                if (userId != null && !userId.isNullOrBlank()) {
                    params.put("user_id", userId)
                }

                // The headers are signed over the same host, GET method and path used for the
                // request URL below, so the path in both places must change together.
                val headers: HttpHeaders? = PayHttpApi.buildSignedHeaders(
                    ApiClient.getApiHost(),
                    HttpMethod.GET.toString(),
                    "/app_component/widget/block"
                )

                val request = OkGo.get<BaseBean<MutableList<WidgetListBean>>>(
                    ApiClient.toHttpsUrl(ApiClient.getApiHost()) +
                            "/app_component/widget/block"
                )
                request.params(params)
                // If signing yields null, the request is sent without those headers.
                if (headers != null) {
                    request.headers(headers)
                }

                // The TypeToken keeps the generic list type so the converter can parse the nested
                // BaseBean payload.
                val type = object : TypeToken<BaseBean<MutableList<WidgetListBean>?>>() {
                }.type
                request.converter(JsonConverter<BaseBean<MutableList<WidgetListBean>>?>(type))

                // Runs synchronously, which relies on doIOResult keeping it off the main thread.
                val response = request.adapt().execute()
                if (response != null && response.isSuccessful()) {
                    response.data
                } else {
                    // A failed or missing response throws its own error or UnknownError, which
                    // turns the result into a failure for handleError.
                    throw response?.error ?: UnknownError()
                }
            }

            result.runOnSuccess(dataConsumer<MutableList<WidgetListBean>> { data ->
                val list = mutableListOf<Any>()
                data.iterator().forEach { item ->
                    if (sign == item.sign) {
                        item.list?.iterator()?.forEach {
                            when (getWidgetListType(it, sign)) {
                                ITEM_TYPE_1 -> list.add(Widget1Adapter.Widget1Data(it))
                                ITEM_TYPE_2 -> list.add(Widget2Adapter.Widget2Data(it))
                                ITEM_TYPE_3 -> list.add(Widget3Adapter.Widget3Data(it))
                                ITEM_TYPE_4 -> list.add(Widget4Adapter2.Widget4Data(it))
                                ITEM_TYPE_5 -> list.add(WidgetItemAdapter.WidgetItemList(it))
                                ITEM_TYPE_7 -> list.add(Widget7Adapter.Widget7Data(it))
                                ITEM_TYPE_8 -> list.add(Widget7Adapter2.Widget7Data(it))
                            }
                        }
                    }
                }
                // Replaces the whole list on each success, so it may be set to an empty list when
                // nothing matches.
                itemList.value = list
                loadingSuccess()
            })?.handleError(pullErrorConsumer())
        }
    }

}
