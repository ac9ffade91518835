/*
 * Loads one page of the user's saved entries from the v3 app host and exposes that page's items
 * through mGarraTixList. getLoadPage(isRefresh) picks the page number and pageSize is sent as
 * size. On success pullSuccess gets isRefresh, isPull and whether the pager reports a next page.
 * On failure pullErrorConsumer gets the same two flags.
 */
package com.velviria.almanac.feature.garratix.vm

import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.model.HttpParams
import com.velviria.almanac.base.api.ApiClient
import com.velviria.almanac.base.bean.BaseBean
import com.velviria.almanac.base.bean.PageBean
import com.velviria.almanac.coroutine.other.handleResult
import com.velviria.almanac.feature.garratix.bean.MyGarraTix
import com.velviria.almanac.mvvm.LoadingViewModel

class MySaveGarraTixVm : LoadingViewModel() {

    val mGarraTixList = MutableLiveData<List<MyGarraTix>>()

    fun loadData(
        isRefresh: Boolean,
        isPull: Boolean,
        pageSize: Int = 10
    ) {
        doUILaunch {
            val result = doIOResult {
                val userId = ""
                val page = getLoadPage(isRefresh)
                val url = "/qianwen/list"
                val httpParams = HttpParams()
                httpParams.put("userId", userId)
                httpParams.put("page", page)
                httpParams.put("size", pageSize)

                // The TypeToken keeps the nested BaseBean<PageBean<MyGarraTix>> type so the
                // generic response can be parsed at runtime.
                val typeToken =
                    object : TypeToken<BaseBean<PageBean<MyGarraTix>>>() {}
                ApiClient.instance.getAppV3Host()
                    .yuGet<BaseBean<PageBean<MyGarraTix>>>(url, httpParams, typeToken)
            }
            result.handleResult(dataConsumer {
                // Each load replaces mGarraTixList with just this page's items.
                mGarraTixList.value = it.list
                // A null pager counts as no next page, because null == true is false.
                pullSuccess(isRefresh, isPull, it.pager?.hasNext() == true)
            }, pullErrorConsumer(isRefresh, isPull))
        }
    }
}
