/*
 * Fetches a grouped data set from the v3 app host (with version v2) and keeps two views of it: the
 * whole GarraTixData in garraTixData and a flat list of the entries under its lao groups in
 * garraTixOldData. loadData runs the request off the UI path through doIOResult. On success it
 * stores the data, rebuilds the flat list from it and marks loading as done. On failure it hands
 * the error to pullErrorConsumer.
 */
package com.velviria.almanac.feature.garratix.vm

import androidx.lifecycle.MutableLiveData
import com.lzy.okgo.model.HttpParams
import com.velviria.almanac.base.api.ApiClient
import com.velviria.almanac.base.bean.BaseBean
import com.velviria.almanac.coroutine.other.handleResult
import com.velviria.almanac.feature.garratix.bean.GarraTixData
import com.velviria.almanac.feature.garratix.bean.GarraTixDetailX
import com.velviria.almanac.mvvm.LoadingViewModel
import com.google.gson.reflect.TypeToken

class GarraTixMainViewModel : LoadingViewModel() {


    val garraTixData = MutableLiveData<GarraTixData>()
    val garraTixOldData = MutableLiveData<List<GarraTixDetailX>>()

    //老黄历签文数据
    private fun postOldListChange() {
        // Builds a new list on each call, so a null garraTixData, a null lao or null inner lists
        // leave an empty list rather than keeping old items; for example, groups A with two items
        // and B with one give three items, the first two tagged A.
        val mutableList = mutableListOf<GarraTixDetailX>()
        garraTixData.value?.let {
            it.lao?.forEach { s ->
                s.list?.forEach { d ->
                    d.parentType = s.name
                    mutableList.add(d)
                }
            }
        }
        garraTixOldData.value = mutableList
    }

    fun loadData() {
        doUILaunch {
            val result = doIOResult {
                val url = "/garratix/list"
                val httpParams = HttpParams()
                httpParams.put("version", "v2")
                val typeToken =
                    object : TypeToken<BaseBean<GarraTixData>>() {}
                ApiClient.instance.getAppV3Host()
                    .yuGet<BaseBean<GarraTixData>>(url, httpParams, typeToken)
            }
            // Only a successful result updates garraTixData; errors go to pullErrorConsumer and
            // leave it unchanged.
            result.handleResult(dataConsumer {
                garraTixData.value = it
                // Must run after garraTixData is set, because the flat list is built from its
                // current value.
                postOldListChange()
                loadingSuccess()
            }, pullErrorConsumer())
        }
    }
}
