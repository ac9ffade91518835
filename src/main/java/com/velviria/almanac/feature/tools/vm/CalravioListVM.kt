/*
 * Requests ad blocks from ApiClient.loadAd with the fixed key "190" and publishes them through
 * blockItems, then reports the outcome to the LoadingViewModel base class.
 */
package com.velviria.almanac.feature.tools.vm

import androidx.lifecycle.MutableLiveData
import com.velviria.almanac.base.api.ApiClient
import com.velviria.almanac.mvvm.LoadingViewModel
import java.util.ArrayList
import oms.mmc.repository.dto.model.AdBlockModel

class CalravioListVM : LoadingViewModel() {

    val blockItems: MutableLiveData<MutableList<AdBlockModel>> = MutableLiveData()

    fun loadPageData(isPull:Boolean){
        ApiClient.instance.loadAd("190"){
            // A null response is handled as an error, and blockItems keeps its previous items.
            if (it == null) {
                loadingError(isPull)
                return@loadAd
            }

            // The list is cleared and refilled, so each success replaces the old items; setting
            // value again notifies observers even when the instance is the same.
            var list: MutableList<AdBlockModel>? = blockItems.value
            if (list == null) {
                list = ArrayList()
            }
            list.clear()
            list.addAll(it.data)
            blockItems.value = list
            pullSuccess(true, isPull,false)
        }
    }
}
