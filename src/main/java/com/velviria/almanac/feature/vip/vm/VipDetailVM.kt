/*
 * Builds the VIP detail list, with a user header item followed by the ad blocks for ID "451".
 * loadPageData caches the ad response. updateItemList rebuilds the whole list from that cache plus
 * the current UserSession and VipManager state, so a login or service change only needs to call it
 * again. A block whose extend JSON sets customize_layout to block_vip_welfare is kept only inside
 * a time window that starts at the VIP creation time.
 */
package com.velviria.almanac.feature.vip.vm

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.json.JsonHolder
import com.google.gson.Gson
import com.talvavan.pay.model.ServiceModel
import com.velviria.almanac.base.api.ApiClient
import app.calendar.CalendarUtils.parseCalendar as parseCalendar
import com.velviria.almanac.feature.vip.binder.VipBlockUserBinder
import com.velviria.almanac.feature.vip.binder.VipNewUserBinder
import com.velviria.almanac.mvvm.LoadingViewModel
import com.velviria.talvavan.login.http.TalvavanUserInFo
import login.UserSession
import oms.mmc.repository.dto.model.AdDataModel
import org.json.JSONObject
import vip.VipManager
import java.util.Calendar

class VipDetailVM : LoadingViewModel() {

    val itemListData = MutableLiveData<List<Any>>()
    /**
     * The last successful ad response. It stays null until loadPageData succeeds, and until then
     * updateItemList emits only the user item.
     */
    private var adDataModel: AdDataModel? = null

    fun loadPageData() {
        ApiClient.instance.loadAd("451") { data: AdDataModel? ->
            if (data == null) {
                loadingError()
                return@loadAd
            }
            adDataModel = data
            updateItemList()
            loadingSuccess()
        }
    }

    fun onLoginUserChange(user: TalvavanUserInFo?) {
        updateItemList()
    }

    fun onVipServiceModelChange(serviceModel: ServiceModel?) {
        // A null service model is ignored and leaves the current list unchanged.
        serviceModel ?: return
        updateItemList()
    }

    /**
     * 更新列表数据
     */
    fun updateItemList() {
        // A fresh list is built on each call, so the LiveData always gets a new instance with the
        // user item first.
        val items = mutableListOf<Any>()
        items.add(
            VipBlockUserBinder.VipUserItem(
                UserSession.getInstance().getUserInfo(),
                VipManager.isVip(),
                VipManager.serviceLiveData.value
            )
        )
        adDataModel?.data?.forEach { block ->
            if (block.json == null) {
                block.json = JsonHolder()
            }
            // Parses extend into the block's JsonHolder only once and reuses the cached JSONObject
            // later. The key is null when extend is null, empty or invalid JSON, and empty when
            // the field is absent.
            val layoutKey = block.json?.let { json ->
                return@let block.extend?.let {
                    if (!TextUtils.isEmpty(it)) {
                        try {
                            if (json.json == null) {
                                json.json = JSONObject(it)
                            }
                            return@let json.json?.optString("customize_layout")
                        } catch (ex: Exception) {
                            // The message is discarded, so a parse error falls through to the null
                            // result below.
                            ex.message
                        }
                    }
                    return@let null
                }
            }

            if ("block_vip_welfare" == layoutKey) {
                // 块级权益，仅在VIP开通后的有效期内显示
                val createdAt = VipManager.serviceLiveData.value?.createdAt ?: return@forEach
                val createdTime = parseCalendar(
                    createdAt,
                    "yyyy-MM-dd HH:mm:ss"
                )?.timeInMillis ?: return@forEach
                // extend is parsed a second time, as ExtraData. A blank or malformed extend drops
                // the block.
                val extra = block.extend.takeIf { !it.isNullOrEmpty() }
                    ?.let { it1 ->
                        try {
                            Gson().fromJson<VipNewUserBinder.ExtraData>(
                                it1,
                                ExtraDataTypeToken().type
                            )
                        } catch (e: Exception) {
                            null
                        }
                    } ?: return@forEach
                // expireDate is a length in seconds added to the creation time. For example,
                // 604800 keeps the block for seven days after creation. The window is half-open,
                // so the end instant itself is excluded.
                val expiredTime = extra.expireDate * 1000L
                val currentTime = Calendar.getInstance().timeInMillis
                if (createdTime <= currentTime && currentTime < createdTime + expiredTime) {
                    items.add(block)
                }
            } else {
                items.add(block)
            }
        }
        itemListData.value = items
    }

}
