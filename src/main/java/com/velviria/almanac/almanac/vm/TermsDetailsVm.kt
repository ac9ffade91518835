/*
 * Builds the item list for a solar-term details screen from three separately loaded sources: term
 * details fetched over HTTP, health categories read from the health service, and ad blocks. Each
 * loader stores its own piece in a field or LiveData and then calls updateItemList, which rebuilds
 * the whole list in a fixed order. The ad filter reads currentSolarTermsMapId when its response
 * arrives, so loadTermsDetails should set the map id before ads are loaded. Health detail pages
 * open either from a click or automatically after health data loads, when a child page id is
 * given.
 */
package com.velviria.almanac.almanac.vm

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talvavan.pay.http.PayHttpApi
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpMethod
import com.lzy.okgo.model.HttpParams
import com.velviria.almanac.almanac.R
import com.velviria.almanac.almanac.bean.SolarTermsBlockFilter
import com.velviria.almanac.almanac.bean.SolarTermsDetails
import com.velviria.almanac.almanac.bean.SolarTermsDetailsData
import com.velviria.almanac.almanac.bean.SolarTermsHealthCategory
import com.velviria.almanac.almanac.bean.SolarTermsHealthData
import com.velviria.almanac.base.api.ApiClient
import com.velviria.almanac.base.bean.BaseBean
import com.velviria.almanac.coroutine.other.onCheckError
import com.velviria.almanac.coroutine.other.onCheckSuccess
import com.velviria.almanac.coroutine.other.handleResult
import com.velviria.almanac.mvp.exception.DataCheckException
import com.velviria.almanac.mvvm.LoadingViewModel
import com.velviria.almanac.utils.Utils
import converter.JsonConverter
import oms.mmc.repository.dto.model.AdBlockModel
import services.AppServices
import java.util.Calendar

class TermsDetailsVm : LoadingViewModel() {
    // 当前节气的 map_id
    private var currentSolarTermsMapId: String? = null

    // 广告列表
    private var pageListData: List<AdBlockModel>? = null

    // 头部节气卡片和节气详情卡片
    val termsDetails: MutableLiveData<SolarTermsDetails> = MutableLiveData()

    // 健康数据
    private var healthData: SolarTermsHealthData? = null

    // 最终数据列表
    val itemListData: MutableLiveData<List<Any>> = MutableLiveData()

    // 跳转到子页面
    private fun jumpChildPage(childPageId: String?) {
        // No jump happens unless a non-empty id is given, health data has loaded with entries, and
        // the id is one of the four known categories.
        if (childPageId.isNullOrEmpty()) return
        if (healthData?.datas.isNullOrEmpty()) return
        if (childPageId !in listOf("1", "2", "3", "4")) return // 只有1，2，3，4块数据
        // 获取对应详情页的数据
        val detailsData = healthData?.datas?.firstOrNull { it.id == childPageId } ?: return
        // 打开对应的页面
        onHealthClick(Utils.getApp(), detailsData)
    }

    // 更新数据列表
    private fun updateItemList() {
        // The list is rebuilt from scratch each time, so any loader finishing in any order gives
        // the same layout. For example, a term with 3 cards, non-empty health data and 2 ads gives
        // 1+3+1+2 = 7 items.
        val dataList = mutableListOf<Any>()
        // 头部的节气卡片和节气详情卡片
        termsDetails.value?.let { data ->
            dataList.add(data)
            // The term object comes first, followed by its own cards.
            data.cards?.let { cardList ->
                dataList.addAll(cardList)
            }
        }
        // 健康数据
        if (healthData?.datas.isNullOrEmpty().not()) {
            healthData?.let { healthData ->
                dataList.add(healthData)
            }
        }
        // 广告数据
        pageListData?.let { pageData ->
            dataList.addAll(pageData)
        }
        // 更新数据
        itemListData.value = dataList
    }

    // 加载健康数据
    fun loadHealthData(date: Long, childPage: String? = null) {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = date
        doUILaunch {
            doIOResult {
                // Gson returns null for null input, so a missing service or empty result fails the
                // !! below instead of producing an empty object.
                val data = AppServices.getInstance().getHealthService()?.getDateLabel(Utils.getApp(), calendar)
                val typeToken = object : TypeToken<SolarTermsHealthData>() {}.type
                val healthData = Gson().fromJson<SolarTermsHealthData>(data, typeToken)!!
                // Each category id gets its drawable; any other id gets 0, which onHealthClick
                // passes through unchanged.
                healthData.datas?.forEach { details ->
                    details.icon = when (details.id) {
                        "1" -> R.drawable.almanac_solar_terms_minsu
                        "2" -> R.drawable.almanac_solar_terms_yinshi
                        "3" -> R.drawable.almanac_solar_terms_qiju
                        "4" -> R.drawable.almanac_solar_terms_fangbing
                        else -> 0
                    }
                }
                healthData
            }.onCheckSuccess {
                // The field must be set before jumpChildPage, since that method reads healthData
                // to find the category.
                healthData = it
                updateItemList()
                jumpChildPage(childPage)
            }?.onCheckError {
            }
        }
    }

    // 加载广告数据
    fun loadPageData() {
        ApiClient.loadAd("288") { response ->
            if (response == null) return@loadAd
            val keepList = mutableListOf<AdBlockModel>()
            response.data?.forEach { block ->
                val showBlock = if (block.extend.isNullOrEmpty()) {
                    null
                } else {
                    try {
                        Gson().fromJson<SolarTermsBlockFilter>(
                            block.extend, object : TypeToken<SolarTermsBlockFilter?>() {}.type
                        )
                    } catch (e: Exception) {
                        null
                    }
                }
                // A block is kept when it names no terms or names the current one. With
                // show_solar_terms ["a","b"] and current id "b" it is kept; with "c" it is
                // dropped.
                if (showBlock?.show_solar_terms.isNullOrEmpty()) {
                    keepList.add(block)
                } else if (showBlock?.show_solar_terms?.any { it == currentSolarTermsMapId } == true) {
                    keepList.add(block)
                }
            }
            // Replaces rather than appends, so repeated loads do not duplicate ads.
            pageListData = keepList
            updateItemList()
        }
    }

    // 通过节气id获取对应的内容卡片
    fun loadTermsDetails(mapId: String?) {
        // A null id leaves the current term and list unchanged.
        if (mapId == null) return
        // Set before the request, so ad filtering uses this id even if the request fails.
        currentSolarTermsMapId = mapId // 更新当前节气的 map_id
        doUILaunch {
            loading()
            doIOResult {
                val path = "/fees/lhl/solar/term"
                // The signed headers cover host, method and path; the common headers are merged
                // into the same set afterwards.
                val headers = PayHttpApi.buildSignedHeaders(ApiClient.getApiHost(), HttpMethod.GET.toString(), path)
                val params = HttpParams()
                params.put("map_id", mapId)
                headers.put(ApiClient.buildHeaders())
                val request = OkGo.get<BaseBean<SolarTermsDetailsData>>(ApiClient.toHttpsUrl(ApiClient.getApiHost()) + path)
                request.params(params)
                request.headers(headers)
                val type = object : TypeToken<BaseBean<SolarTermsDetailsData>>() {}.type
                request.converter(JsonConverter<BaseBean<SolarTermsDetailsData>>(type))
                val response = request.adapt().execute()
                // A null or unsuccessful response throws its own error, or UnknownError when it
                // has none.
                if (response != null && response.isSuccessful) response.getData()
                else throw (response?.error ?: UnknownError())
            }.handleResult(dataConsumer<SolarTermsDetailsData> {
                val term = it.term
                // A response without a term is raised as a data error, so termsDetails is not
                // updated and loadingSuccess is not called.
                if (term == null) throw DataCheckException(code = 1006)
                termsDetails.value = term
                updateItemList()
                loadingSuccess()
            }, pullErrorConsumer())
        }
    }

    // 打开健康详情页
    fun onHealthClick(context: Context, data: SolarTermsHealthCategory) {
        // Nothing opens if no health service is available; a null icon is sent as 0.
        AppServices.getInstance().getHealthService()
            ?.openPage(context, data.name, data.items?.toString(), data.icon ?: 0)
    }
}
