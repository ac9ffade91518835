/*
 * Holds the data for the user centre page: a fixed menu list, one VIP banner ad and the other ad
 * blocks. loadPageData requests ads for "192" through ApiClient.loadAd. In its callback, a block
 * flagged tab_mine_vip_banner sets vipBlock, and every other block goes into pageItems in response
 * order.
 */
package com.velviria.almanac.user.vm

import androidx.lifecycle.MutableLiveData
import com.velviria.almanac.base.api.ApiClient
import com.velviria.almanac.base.bean.MenuBean
import com.velviria.almanac.mvvm.LoadingViewModel
import com.velviria.almanac.user.R
import oms.mmc.repository.dto.model.AdBlockModel
import oms.mmc.repository.dto.model.AdContentModel

class UserCenterVm : LoadingViewModel() {
    val vipBlock = MutableLiveData<AdContentModel>()
    val pageItems = MutableLiveData<List<AdBlockModel>>()
    /**
     * These menu entries each pair a string resource with a drawable. They are set once when the
     * object is built, and nothing in this class changes them.
     */
    val menusList = MutableLiveData(
        listOf(
            MenuBean(R.string.user_menu_order, R.drawable.user_menu_order),
            MenuBean(R.string.user_menu_collect, R.drawable.user_menu_collect),
            MenuBean(R.string.user_menu_service, R.drawable.user_menu_service),
            MenuBean(R.string.user_menu_setting, R.drawable.user_menu_setting),
            MenuBean(R.string.user_menu_vip_agreement, R.drawable.user_menu_vip_agreement),
            MenuBean(R.string.user_menu_remind, R.drawable.user_menu_remind),
            MenuBean(R.string.user_menu_course, R.drawable.user_menu_course),
            MenuBean(R.string.user_menu_holiday, R.drawable.user_menu_holiday),
            MenuBean(R.string.alc_small_widget, R.drawable.user_menu_widget),
            MenuBean(R.string.user_menu_coupon, R.drawable.user_menu_coupon),
        )
    )

    fun init() {

    }

    /**
     * When isPull is true, neither loadingError nor loadingSuccess is called, so only the data
     * fields change.
     */
    fun loadPageData(isPull: Boolean = false) {
        ApiClient.loadAd("192") {
            // On a null result, pageItems and vipBlock keep the values they had before.
            if (it == null) {
                if (!isPull) loadingError()
                return@loadAd
            }
            // This local list shadows the pageItems field, so the field is written through
            // this@UserCenterVm below.
            val pageItems = mutableListOf<AdBlockModel>()
            it.data.forEach { block ->
                if (block.flag == "tab_mine_vip_banner") {
                    // Only the first ad of the banner block is shown; a null or empty adList sets
                    // no banner.
                    block.adList?.firstOrNull()?.let { vipBlock.value = it }
                } else {
                    pageItems.add(block)
                }
            }
            // The list is published once, after the loop, so observers get all blocks in one
            // update. If no banner block arrived, vipBlock keeps its earlier value.
            this@UserCenterVm.pageItems.value = pageItems
            if (!isPull) loadingSuccess()
        }
    }
}
