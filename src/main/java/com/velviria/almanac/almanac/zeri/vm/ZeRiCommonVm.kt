/*
 * Builds one mixed item list for a screen: an optional top banner block, then the tab groups from
 * YijiTabs, then the remaining blocks loaded from ApiClient. loadData posts the local tabs at once
 * and then requests the blocks. When they arrive, the list is rebuilt and posted again. itemList
 * and scrollToTop are the LiveData a view observes.
 */
package com.velviria.almanac.almanac.zeri.vm

import androidx.lifecycle.MutableLiveData
import app.almanac4.YijiTabs
import com.velviria.almanac.almanac.zeri.bean.ZeriTabInfo
import com.velviria.almanac.base.api.ApiClient
import com.velviria.almanac.mvvm.LoadingViewModel
import com.velviria.almanac.utils.Utils
import oms.mmc.repository.dto.model.AdBlockModel

class ZeRiCommonVm : LoadingViewModel() {
    val itemList = MutableLiveData<MutableList<Any>>()
    private var bannerBlock: AdBlockModel? = null
    private val pageList = mutableListOf<AdBlockModel>()
    val scrollToTop = MutableLiveData<Boolean>()
    private var zeRiLabels: List<ZeriTabInfo>? = null
    private fun loadPageData() {
        ApiClient.instance.loadAd("285") { adDataModel ->
            if (adDataModel == null) return@loadAd
            // A null response keeps the previous blocks; otherwise the old page blocks are dropped
            // so that repeated loads do not duplicate them.
            pageList.clear()
            val restList = mutableListOf<AdBlockModel>()
            var hasBanner = false
            // The top banner block is kept apart from the other page blocks
            adDataModel.data.forEach {
                when (it.flag) {
                    "top_banner" -> {
                        bannerBlock = it
                        hasBanner = true
                    }

                    else -> {
                        restList.add(it)
                    }
                }
            }
            pageList.addAll(restList)
            postList()
            // Set after the list is posted; it is true only when this response held a top_banner
            // block.
            scrollToTop.value = hasBanner
        }

    }

    private fun postList() {
        // The existing list instance is cleared and refilled in the order banner, tabs, page
        // blocks, and assigning value notifies observers. Before any response has arrived, only
        // the tabs appear.
        val list = itemList.value ?: mutableListOf()
        list.clear()
        bannerBlock?.also {
            list.add(it)
        }
        zeRiLabels?.also {
            list.addAll(it)
        }
        list.addAll(pageList)
        itemList.value = list
    }

    fun loadData() {
        zeRiLabels = YijiTabs.getTabs(Utils.getApp(), true)
        postList()
        loadPageData()
    }
}
