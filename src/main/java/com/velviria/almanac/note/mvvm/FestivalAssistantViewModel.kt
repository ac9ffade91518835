/*
 * Keeps a list of subscribed festivals and a map of ad blocks as LiveData. Adding or removing a
 * subscription edits the list in place, reassigns it so observers fire, and sends the same list on
 * the "festival_subscribe" bus channel. A subscription matches on type, festival name and calendar
 * day of its timestamp. Ad blocks arrive asynchronously and replace the map, keyed by flag.
 */
package com.velviria.almanac.note.mvvm

import androidx.lifecycle.MutableLiveData
import com.velviria.almanac.base.api.ApiClient
import com.velviria.almanac.base.bean.FestivalType
import com.velviria.almanac.base.bean.NewFeast
import com.velviria.almanac.base.bean.SubscribedFestivalBean
import com.velviria.almanac.mvvm.BaseViewModel
import bus.LiveDataBus
import app.calendar.CalendarUtils
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import oms.mmc.repository.dto.model.AdBlockModel
import oms.mmc.repository.dto.model.AdDataModel

class FestivalAssistantViewModel : BaseViewModel() {
    /**
     * Null until the first addSubscribe; after that, add and remove mutate and re-post the same
     * list instance.
     */
    val subscribeData: MutableLiveData<MutableList<SubscribedFestivalBean>> = MutableLiveData()
    val pageBottomData: MutableLiveData<HashMap<String, AdBlockModel>> = MutableLiveData()

    fun addSubscribe(bean: SubscribedFestivalBean) {
        var data = subscribeData.value
        // The first subscription creates the list; duplicates are not checked, so adding one bean
        // twice stores it twice.
        if (data == null) data = ArrayList()
        data.add(bean)
        subscribeData.value = data
        // Listeners on "festival_subscribe" get the whole list, not just the added bean.
        LiveDataBus.getInstance().with<Any>("festival_subscribe").setValue(data)
    }

    fun checkSubscribeStatus(bean: NewFeast, type: FestivalType): Boolean {
        val temp = Calendar.getInstance()
        // A null list gives false. One Calendar is reused per stored timestamp so only the day
        // counts, e.g. a 09:00 festival matches a subscription stored at 20:00 that date.
        subscribeData.value?.forEach {
            temp.timeInMillis = it.timestamp
            val sameDay = CalendarUtils.isSameDay(bean.calendar, temp)
            if (type.status == it.type && sameDay && bean.name == it.festival) return true
        }
        return false
    }

    fun loadPageData() {
        // "161" is the ad position id of the page bottom blocks
        ApiClient.instance.loadAd("161") { dataModel: AdDataModel? ->
            if (dataModel == null) return@loadAd
            var data = pageBottomData.value
            if (data == null) data = HashMap()
            // Clearing the reused map drops blocks from an earlier load that this response lacks.
            data.clear()
            for (model in dataModel.data) {
                // Only flags of the listed FestivalType entries are kept; others are skipped.
                when (model.flag) {
                    FestivalType.MySubscribed.flag -> data[model.flag] = model
                    FestivalType.ChuYiShiWu.flag -> data[model.flag] = model
                    FestivalType.ChuanTong.flag -> data[model.flag] = model
                    FestivalType.FastDay.flag -> data[model.flag] = model
                    FestivalType.JieQi.flag -> data[model.flag] = model
                    FestivalType.QianQiu.flag -> data[model.flag] = model
                    FestivalType.GuoJI.flag -> data[model.flag] = model
                    FestivalType.QinLin.flag -> data[model.flag] = model
                    FestivalType.FengHuang.flag -> data[model.flag] = model
                }
            }
            pageBottomData.value = data
        }
    }

    override fun onCleared() {
        super.onCleared()
        subscribeData.value = null
    }

    fun removeSubscribe(bean: SubscribedFestivalBean) {
        subscribeData.value?.let {
            val calendar = bean.calendar
            val temp = Calendar.getInstance()
            for (item in it) {
                temp.timeInMillis = item.timestamp
                val sameDay = CalendarUtils.isSameDay(calendar, temp)
                if (bean.type == item.type && sameDay && bean.festival == item.festival) {
                    // Only the first match is removed, and the break stops iterating over the
                    // modified list.
                    it.remove(item)
                    break
                }
            }
        }
        // Reassigning the same list makes observers fire for the in-place removal.
        subscribeData.value = subscribeData.value
        LiveDataBus.getInstance().with<Any>("festival_subscribe").setValue(subscribeData.value)
    }

}
