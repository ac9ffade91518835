/*
 * Holds the state behind the time-period detail screen as LiveData that the page fragments
 * observe. initShiChen fills the period names, the detail list and the selected index from a
 * Calendar, then starts two loads. One is a folklore request whose result lands in folkloreData.
 * The other is an ad block load split into a title icon and a page list. Fragments read single
 * entries out of these lists through the null-tolerant lookup helpers.
 */
package com.velviria.almanac.almanac.shichen.vm

import android.content.Context

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData

import com.google.gson.reflect.TypeToken
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.request.base.Request
import com.velviria.alg.lunar.LunarCalendarUtils
import com.velviria.almanac.almanac.R
import com.velviria.almanac.base.algorithmic.AlmanacDataManager
import com.velviria.almanac.base.api.ApiClient
import com.velviria.almanac.base.bean.BaseBean
import com.velviria.almanac.base.bean.ShiChen
import com.velviria.almanac.base.bean.folklore.FolkloreData
import com.velviria.almanac.base.bean.getDefaultDialogConfig
import com.velviria.almanac.coroutine.other.onResult
import com.velviria.almanac.expansion.getShiChenList
import com.velviria.almanac.mvvm.LoadingViewModel
import com.velviria.almanac.util.res.ResourceUtils

import com.lzy.okgo.OkGo
import converter.JsonConverter

import java.util.Calendar

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.suspendCancellableCoroutine

import oms.mmc.seltetor.manager.SelteTorManager
import oms.mmc.repository.dto.model.AdBlockModel

class ShiChenDetailsVm : LoadingViewModel() {

    /**
     * 12时辰列表
     */
    val mShichenList = MutableLiveData<List<String>>()

    /**
     * 时辰详情
     */
    val shiChenInfo = MutableLiveData<List<ShiChen>>()

    /**
     * 时辰详情 （民俗故事数据）
     */
    val folkloreData = MutableLiveData<FolkloreData>()

    /**
     * 当前选中item的index
     */
    val selectPosition = MutableLiveData<Int>()

    val titleIconData: MutableLiveData<AdBlockModel> = MutableLiveData()

    val pageListData: MutableLiveData<List<AdBlockModel>> = MutableLiveData()

    /**
     * 获取指定时辰的民俗数据
     */
    fun getFolkloreList(data: FolkloreData?, position: Int) =
        data?.getFolkloreList(position)


    fun initShiChen(context: Context, calendar: Calendar) {
        val lunar = LunarCalendarUtils.getLunar(calendar)
        val stringArray = ResourceUtils.getStringArray(R.array.oms_mmc_di_zhi)
        val currentPosition = stringArray.toList()
        // A lunarTime of 12 selects index 0, while values 0 to 11 pass through unchanged.
        val time = if (lunar.lunarTime == 12) 0 else lunar.lunarTime
        val almanacData = AlmanacDataManager.getAlmanacData(context, calendar)
        // The detail list comes from local almanac data, not from the network loads started below.
        shiChenInfo.value = almanacData.getShiChenList(context)
        mShichenList.value = currentPosition
        selectPosition.value = time
        loadData()
        loadPageData()
    }

    fun loadData() {
        doUILaunch {
            val call = doIOResult {
                val params = HttpParams()
                params.put("encryption", "no")
                // 请求接口
                val request: Request<BaseBean<FolkloreData>, *> =
                    OkGo.get(ApiClient.resolveHost(ApiClient.getApiHost()) + "/algorithm/omen/hour")
                // execute() blocks until the response arrives, so the continuation is resumed
                // before this block returns. A null or failed response resumes with its error, or
                // with UnknownError when none is given.
                suspendCancellableCoroutine<BaseBean<FolkloreData>> { continuation ->
                    val type = object : TypeToken<BaseBean<FolkloreData>>() {}.type
                    request.params(params)
                    request.cacheMode(CacheMode.VALID_FOR_TODAY)
                    request.cacheTime(2.toLong())
                    request.converter(JsonConverter<BaseBean<FolkloreData>>(type))
                    val response = request.adapt().execute()
                    if (response != null && response.isSuccessful) {
                        continuation.resume(response.getData())
                    } else {
                        continuation.resumeWithException(response?.error ?: UnknownError())
                    }
                }
            }
            // Success stores the FolkloreData in folkloreData, and failures are handled without
            // showing a toast.
            onResult(call,
                dataConsumer { folkloreData.value = it },
                errorConsumer(showToast = false)
            )
        }
    }

    fun loadPageData() {
        ApiClient.loadAd("250") {
            // A null result returns early, so neither titleIconData nor pageListData is updated.
            it ?: return@loadAd
            val list = mutableListOf<AdBlockModel>()
            // Items flagged title_right_icon go to titleIconData, and the last such item wins if
            // several appear. All others keep their order in pageListData, which is set even when
            // it ends up empty.
            it.data.forEach { item ->
                if ("title_right_icon" == item.flag) {
                    titleIconData.value = item
                } else {
                    list.add(item)
                }
            }
            pageListData.value = list
        }
    }

    fun showDialog(activity: FragmentActivity?) {
        // A null activity skips the dialog silently.
        activity ?: return
        SelteTorManager.showDialog(
            activity,
            getDefaultDialogConfig(activity, "huangli_shichen")
        )
    }


    /**
     * Bounds-checked lookup: with a 12-entry list, position 11 gives the last entry while 12 gives
     * null, as does a null or empty list.
     */
    fun getShiChenInfo(list: List<ShiChen>?, position: Int): ShiChen? {
        return if (list.isNullOrEmpty()) {
            null
        } else if (list.size <= position) {
            null
        } else {
            list[position]
        }
    }
}
