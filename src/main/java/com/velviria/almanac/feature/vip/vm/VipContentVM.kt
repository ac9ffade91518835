/*
 * Backs a VIP content screen. It formats the membership expiry for display and loads the ad blocks
 * for ID "191" into itemListData for the list. loadPageData reports its outcome through
 * LoadingViewModel's loadingError or loadingSuccess, so the loading state changes only once the ad
 * callback runs.
 */
package com.velviria.almanac.feature.vip.vm

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.talvavan.pay.model.ServiceModel
import com.velviria.almanac.base.api.ApiClient
import com.velviria.almanac.expansion.ToastUtils
import com.velviria.almanac.expansion.formatDate
import com.velviria.almanac.feature.R
import com.velviria.almanac.mvvm.LoadingViewModel
import oms.mmc.repository.dto.model.AdBlockModel
import oms.mmc.repository.dto.model.AdDataModel

class VipContentVM : LoadingViewModel() {

    val itemListData = MutableLiveData<List<AdBlockModel>>()

    /**
     * 格式化会员到期时间的数据
     */
    fun formatVipDate(model: ServiceModel?): String {
        model ?: return ""

        // Ten years of 365 days in milliseconds is 315,360,000,000. The Int part is 315,360,000
        // and still fits, and the final L factor turns the result into a Long.
        val day10MsTime = 10 * 365 * 24 * 60 * 60 * 1000L
        // expiredAt is treated as seconds, so it is scaled by 1000 before it is compared with the
        // millisecond clock.
        if (model.expiredAt * 1000 - System.currentTimeMillis() >= day10MsTime) {
            // 到期时间超过十年，则设置为永久
            return ToastUtils.getString(R.string.vip_date_expired_long)
        }

        val dateStr = formatDate(model.expiredAt * 1000, "yyyy/MM/dd")
        return String.format(ToastUtils.getString(R.string.vip_date_expired), dateStr)
    }

    fun loadPageData() {
        ApiClient.instance.loadAd("191") { data: AdDataModel? ->
            if (data == null) {
                loadingError()
                return@loadAd
            }
            // Reuses the list already held in the LiveData when there is one. Assigning it back
            // notifies observers with the new blocks.
            val items = (itemListData.value as MutableList<AdBlockModel>?) ?: ArrayList()
            items.clear()
            items.addAll(data.data)
            itemListData.value = items
            loadingSuccess()
        }
    }

    fun onLoginClick(view: View) {

    }

}
