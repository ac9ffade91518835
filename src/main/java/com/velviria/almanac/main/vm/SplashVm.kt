/*
 * Fetches the splash BC modal and exposes its first item and whether it exists as two LiveData
 * that the splash screen observes. The request uses the sandbox switch and the user's token. It
 * reads the cache and goes to the network only when the cache is empty.
 */
package com.velviria.almanac.main.vm

import ad.BcModalApi
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lzy.okgo.cache.CacheMode
import config.SandboxSwitch
import login.UserSession
import oms.mmc.repository.dto.model.BCData

/**
 * The splash screen's launch photo: the first item that the "splash" BC modal gives, shown over the default
 * image; with none the default image stays.
 */
class SplashVm : ViewModel() {

    /**
     * Starts false, so nothing shows before the fetch answers.
     */
    val liveIsShowAD = MutableLiveData(false)

    val liveADData = MutableLiveData<BCData?>()

    fun showLunchPhoto() {
        BcModalApi.fetchBcModal(
            SandboxSwitch.isSandbox, "almanac", "splash", UserSession.getInstance().accessToken2,
            true, CacheMode.IF_NONE_CACHE_REQUEST
        ) { model ->
            val data = model?.data?.list?.firstOrNull()
            // A null model, list or empty list stores null here.
            liveADData.value = data
            // Always agrees with liveADData: true exactly when an item arrived.
            liveIsShowAD.value = data != null
        }
    }
}
