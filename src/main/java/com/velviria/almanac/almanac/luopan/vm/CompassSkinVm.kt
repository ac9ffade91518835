/*
 * Keeps the chosen compass skin and the server's compass lists for the UI. On construction it
 * restores the last pick from the preference key "COMPASS_THEME", which onPickerCompass writes.
 * loadCompassData fetches the list off the main thread, sorts it by type and then sort, and splits
 * it into hdCompassList and commonCompassList.
 */
package com.velviria.almanac.almanac.luopan.vm

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpParams
import com.velviria.almanac.base.api.ApiClient
import com.velviria.almanac.base.bean.BaseBean
import com.velviria.almanac.base.bean.Compass
import com.velviria.almanac.broadcast.BroadcastManager
import com.velviria.almanac.coroutine.other.onResult
import com.velviria.almanac.expansion.toJson as compassToJson
import com.velviria.almanac.mvvm.LoadingViewModel
import com.lzy.okgo.OkGo
import converter.JsonConverter
import com.velviria.almanac.util.MmkvStore as PreferenceStore

/**
 * 描述：罗盘皮肤相关业务
 */
class CompassSkinVm : LoadingViewModel() {

    /**
     * 当前选中的罗盘
     */
    val currentCompassData: MutableLiveData<Compass> = MutableLiveData()

    /**
     * 罗盘列表加载后需要显示的数据
     */
    val commonCompassList: MutableLiveData<List<Compass>> = MutableLiveData()
    val hdCompassList: MutableLiveData<List<Compass>> = MutableLiveData()

    init {
        // 初始化获取当前的数据（json序列化保存）
        PreferenceStore.getString("COMPASS_THEME")?.let {
            // A stored empty string skips parsing, and malformed JSON is swallowed, so
            // currentCompassData simply stays unset.
            val parsedCompass = if (it.isEmpty()) null else try {
                val type = object : TypeToken<Compass>() {}.type
                val gsonObj = Gson().fromJson<Compass>(it, type)
                gsonObj
            } catch (e: Exception) {
                //ignore
                null
            }
            parsedCompass?.also {
                currentCompassData.value = it
            }
        }
    }

    /**
     * Matching is by tag only, so a null argument with no current compass, or two compasses with
     * null tags, counts as picked.
     */
    fun isPickerCompass(other: Compass?): Boolean {
        return other?.tag == currentCompassData.value?.tag
    }

    fun loadCompassData(isRefresh: Boolean, isPull: Boolean) {
        doUILaunch {
            // 如果是主动的刷新，且不是下拉刷新
            if (isRefresh && !isPull) {
                // A pull refresh shows its own indicator, so the loading state is used only for a
                // non-pull refresh.
                loading()
            }
            val result = doIOResult {
                val url = "${ApiClient.getFslpHost()}/luopan/pic"
                val params = HttpParams()
                params.put("channel", "12")
                params.put("is_need_all", "1")
                val request = OkGo.get<BaseBean<List<Compass>>>(url)
                val type = object : TypeToken<BaseBean<List<Compass>>>() {}.type
                request.params(params)
                request.cacheMode(CacheMode.VALID_FOR_TODAY)
                request.cacheTime(2 * 1L)
                request.converter(JsonConverter<BaseBean<List<Compass>>>(type))
                val executeBody = request.adapt()
                val response = executeBody.execute()
                // A null response or one without an error throws UnknownError, so a failure never
                // yields null data here.
                if (response?.isSuccessful == true) {
                    response.data
                } else {
                    throw (response?.error ?: UnknownError())
                }
            }
            onResult(result, dataConsumer { data ->
                val additionalList = mutableListOf<Compass>()
                val hdOrdinaryList = mutableListOf<Compass>()
                // A null or non-numeric type counts as 0, so "abc" sorts before "1", and "1" sorts
                // before "3".
                val type3Comparator = Comparator<Compass> { o1, o2 ->
                    compareValues(o1.type?.toIntOrNull() ?: 0, o2.type?.toIntOrNull() ?: 0)
                }
                // 先按type排序，再按sort排序；type为3的是HD罗盘
                data?.sortedWith(type3Comparator.thenComparator { o1, o2 ->
                    val sort01 = o1.sort?.toIntOrNull() ?: 0
                    val sort02 = o2.sort?.toIntOrNull() ?: 0
                    // Items with equal type and sort keep the order in which the server returned
                    // them.
                    compareValues(sort01, sort02)
                })?.forEach {
                    val type = it.type
                    val sort = it.sort
                    val title = it.title
                    "type: $type, sort:$sort, $title"
                    // parse() runs on the same instance, so the object placed in a list is the
                    // server item itself.
                    val compass = it.apply { parse() }
                    // The split compares the raw string, so only exactly "3" goes to
                    // additionalList, which feeds hdCompassList.
                    if (compass.type == "3") {
                        additionalList.add(compass)
                    } else {
                        hdOrdinaryList.add(compass)
                    }
                }
                hdCompassList.value = additionalList
                commonCompassList.value = hdOrdinaryList
                pullSuccess(isRefresh, isPull, false)
            }, pullErrorConsumer())
        }
    }

    fun onPickerCompass(compass: Compass, saveAndNotify: Boolean = true) {
        // LiveData.value must be set on the main thread, so callers need to be on it.
        currentCompassData.value = compass
        if (saveAndNotify) {
            // With saveAndNotify false, the pick is neither persisted for the next construction
            // nor broadcast.
            PreferenceStore.putString("COMPASS_THEME", compassToJson(compass))
            BroadcastManager.sendCompassChange(compass)
        }
    }
}
