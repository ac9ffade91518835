/*
 * Fetches ad blocks for the fixed key "189" through ApiClient.loadAd, exposes them in blockItems,
 * and signals error or success to LoadingViewModel.
 */
package com.velviria.almanac.feature.tools.vm

import androidx.lifecycle.MutableLiveData
import com.velviria.almanac.base.api.ApiClient
import com.velviria.almanac.mvvm.LoadingViewModel
import java.util.ArrayList
import oms.mmc.repository.dto.model.AdBlockModel

class ToolsListVM : LoadingViewModel() {

    val blockItems: MutableLiveData<MutableList<AdBlockModel>> = MutableLiveData()

    fun loadPageData(isPull:Boolean){
        ApiClient.instance.loadAd("189"){
            // On a null result, loadingError gets the same isPull flag, and no items change.
            if (it == null) {
                loadingError(isPull)
                return@loadAd
            }

            // The previous items are replaced rather than appended, and a new list is created only
            // on the first load.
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
