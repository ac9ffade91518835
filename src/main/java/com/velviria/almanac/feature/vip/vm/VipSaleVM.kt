/*
 * Drives the VIP sale page. loadData fetches the VIP home data with signed headers, stores its
 * products, preselects the first weal and a forever product, publishes the result, and then loads
 * the ads for ID "193" into pageItems. The request runs in doIOResult, and handleResult routes its
 * value to dataConsumer or its error to pullErrorConsumer, so the data steps run only on success.
 * goVipPay then passes the selected product's pay point to VipManager.
 */
package com.velviria.almanac.feature.vip.vm

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.lzy.okgo.model.HttpMethod
import com.lzy.okgo.model.HttpParams
import com.talvavan.pay.http.PayHttpApi
import com.velviria.almanac.base.api.ApiClient
import com.velviria.almanac.base.bean.BaseBean
import com.velviria.almanac.coroutine.other.handleResult
import com.velviria.almanac.expansion.ToastUtils
import com.velviria.almanac.feature.R
import com.velviria.almanac.feature.vip.bean.VipIntroData
import com.velviria.almanac.feature.vip.bean.VipProduct
import com.velviria.almanac.feature.vip.bean.VipWeal
import com.velviria.almanac.mvvm.LoadingViewModel
import com.lzy.okgo.OkGo
import converter.JsonConverter
import kotlinx.coroutines.suspendCancellableCoroutine
import oms.mmc.repository.dto.model.AdBlockModel
import oms.mmc.repository.dto.model.AdDataModel
import vip.VipManager
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class VipSaleVM : LoadingViewModel() {

    /**
     * VIP商品数据
     */
    var pay_point: List<VipProduct>? = null

    val vipSaleData = MutableLiveData<VipIntroData>()

    val selectWeal = MutableLiveData<VipWeal>()
    val selectProduct = MutableLiveData<VipProduct>()
    val pageItems = MutableLiveData<List<AdBlockModel>>()

    fun loadData() {
        doUILaunch {
            handleResult(
                doIOResult {
                    val params = HttpParams()
                    // The signature covers the host, GET and the same path used in the URL below,
                    // so all three must stay in step. The client's common headers are merged in
                    // afterwards.
                    val headers = PayHttpApi.buildSignedHeaders(
                        ApiClient.getApiHost(),
                        HttpMethod.GET.toString(),
                        "/fees/lhl/vip/home"
                    )
                    headers.put(ApiClient.instance.buildHeaders())
                    val request = OkGo.get<BaseBean<VipIntroData>>(
                        ApiClient.instance.toHttpsUrl(ApiClient.getApiHost()) + "/fees/lhl/vip/home"
                    )
                    // execute runs the request synchronously before the continuation is resumed. A
                    // null or failed response resumes with its error, or with UnknownError when
                    // there is none.
                    suspendCancellableCoroutine<BaseBean<VipIntroData>> { continuation ->
                        request.params(params)
                        request.headers(headers)
                        request.converter(JsonConverter<BaseBean<VipIntroData>>(IntroDataTypeToken().type))
                        val response = request.adapt().execute()
                        if (response != null && response.isSuccessful) {
                            continuation.resume(response.getData())
                        } else {
                            continuation.resumeWithException(response?.error ?: UnknownError())
                        }
                    }
                },
                dataConsumer { result: VipIntroData ->
                    this@VipSaleVM.pay_point = result.pay_point
                    val wealList = result.weal_list
                    if (!wealList.isNullOrEmpty()) {
                        // Only the first weal is preselected. A null or empty list leaves
                        // selectWeal unchanged.
                        this@VipSaleVM.selectWeal.value = wealList[0]
                    }
                    // Each forever product is assigned in turn, so the last one in the list ends
                    // up selected. When there is none, any earlier selection is kept.
                    result.pay_point?.forEach {
                        if (it.isForever) {
                            selectProduct.value = it
                        }
                    }
                    this@VipSaleVM.vipSaleData.value = result
                    loadingSuccess()
                    // Ads are requested only after the home data has loaded successfully.
                    loadPageData()
                },
                pullErrorConsumer()
            )
        }
    }

    fun loadPageData() {
        ApiClient.instance.loadAd("193") { data: AdDataModel? ->
            if (data == null) {
                // A failed ad load is ignored here, without calling loadingError, and pageItems
                // keeps its previous value.
                return@loadAd
            }
            val items = arrayListOf<AdBlockModel>()
            items.addAll(data.data)
            pageItems.value = items
        }
    }

    fun setVipPrice() {
        // Changes the first cached product's amount in place. It does nothing while pay_point is
        // null and needs the list to be non-empty.
        pay_point?.get(0)?.amount = "HK:90"
    }

    fun goVipPay(activity: Activity) {
        // Stops with a toast when no product is selected or its pay_point is null or empty.
        if (selectProduct.value?.pay_point.isNullOrEmpty()) {
            ToastUtils.showToast(ToastUtils.getString(R.string.vip_sale_product_not_select))
            return
        }
        VipManager.startPay(activity, selectProduct.value?.pay_point)
    }

}
