/*
 * Keeps the almanac main screen's UI state as LiveData fields that views observe and that code
 * sets; the news title bar flag starts as false.
 */
package com.velviria.almanac.almanac.mvvm

import androidx.lifecycle.MutableLiveData
import com.velviria.almanac.base.bean.HuangLiTab
import com.velviria.almanac.modelnterface.module.feature_module.type.LuckType
import com.velviria.almanac.mvvm.LoadingViewModel
import oms.mmc.repository.dto.model.AdBlockModel

class HuangLiMainModel : LoadingViewModel() {

    val titleLeftIcon = MutableLiveData<AdBlockModel>()
    val tabs = MutableLiveData<List<HuangLiTab>>()
    val isNewsTitleBar = MutableLiveData<Boolean>(false)
    val isNewsClickAction = MutableLiveData<Boolean>()
    val toTodayDaily = MutableLiveData<Boolean>()
    val luckType = MutableLiveData<LuckType>()

    fun updateTabs(model: AdBlockModel?) {
        val tabs = mutableListOf<HuangLiTab>()
        tabs.add(HuangLiTab.HuangLi)
        // LiveData.setValue must be called on the main thread. Observers get a list holding only
        // the HuangLi tab.
        this.tabs.value = tabs
    }
}
