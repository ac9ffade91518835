/*
 * Loads one ad payload and sorts its blocks by flag into a result button, a single banner and the
 * remaining page list, each published through its own LiveData. Which banner is posted depends on
 * the ZeriType handed to loadPageData.
 */
package com.velviria.almanac.almanac.zeri.vm

import androidx.lifecycle.MutableLiveData

import com.velviria.almanac.base.api.ApiClient
import com.velviria.almanac.modelnterface.module.almanac.data.ZeriType
import com.velviria.almanac.mvvm.LoadingViewModel

import oms.mmc.repository.dto.model.AdBlockModel
import oms.mmc.repository.dto.model.AdDataModel

class ZeRiResultVm : LoadingViewModel() {
    val resultButtonObserver = MutableLiveData<AdBlockModel?>()
    val bannerObserver = MutableLiveData<AdBlockModel?>()
    val pageList = MutableLiveData<List<AdBlockModel>>()

    fun loadPageData(type: ZeriType?) {
        ApiClient
            .loadAd("284") loadAd@ { adWrapModel: AdDataModel? ->
                if (adWrapModel == null) {
                    return@loadAd
                }
                val list: MutableList<AdBlockModel> = ArrayList ()
                var bannerBlock: AdBlockModel? = null
                var bannerTrdBlock: AdBlockModel? = null
                // If a flag repeats, the last matching block wins for each banner variable, while
                // the result button LiveData is set once per match.
                for (model in adWrapModel.data) {
                    when (model.flag) {
                        "flag_result_button" -> resultButtonObserver.value = model
                        "banner_default" -> bannerBlock = model
                        "banner_transaction" -> bannerTrdBlock = model
                        else -> list.add(model)
                    }

                }
                // The transaction banner is kept only for type ids 7, 14, 21 or 27; any other id,
                // or a null type, replaces it with the default banner.
                bannerTrdBlock =
                    if (type?.id == 7 || type?.id == 14 || type?.id == 21 || type?.id == 27) bannerTrdBlock else bannerBlock
                // Only isYi true posts the value resolved above, so id 7 with isYi true posts the
                // transaction banner while id 5 with isYi true posts the default one; null is
                // posted when the chosen block was absent.
                bannerObserver.setValue(if (type?.isYi == true) bannerTrdBlock else bannerBlock)
                pageList.setValue(list)
            }
    }
}
