/*
 * Loads the ad blocks of a given page id and publishes them to pageList, reporting loading,
 * success or error through LoadingViewModel.
 */
package com.velviria.almanac.main.vm

import androidx.lifecycle.MutableLiveData
import com.velviria.almanac.base.api.ApiClient
import com.velviria.almanac.mvvm.LoadingViewModel
import oms.mmc.repository.dto.model.AdBlockModel

class ResourceViewModel : LoadingViewModel() {

    val pageList = MutableLiveData<List<AdBlockModel>>()

    fun loadBCPageData(pageId: String?) {
        // A null or blank id returns before loading(), so the state is unchanged.
        if (pageId.isNullOrBlank()) {
            return
        }
        loading()
        val client = ApiClient
        val rv = ArrayList<AdBlockModel>()
        client.loadAd(pageId) {
            val list = it?.data
            if (list.isNullOrEmpty()) {
                // Null or empty data is reported as an error, and pageList keeps its old value.
                loadingError()
                return@loadAd
            }
            rv.addAll(list)
            pageList.value = rv
            loadingSuccess()
        }
    }
}
