/*
 * Fetches two Google Play subscriptions through GooglePayManager, turns each returned
 * ProductDetails into a VipProduct carrying display text, price and a pay point, and publishes the
 * list and a default choice through LiveData. getPayPoints drives the LoadingViewModel state:
 * loading first, then loadingSuccess or loadingError once the billing callback has run inside
 * doUILaunch. goVipPay reads whatever selectProduct holds, so it only has a product after
 * getPayPoints has seeded it with the first entry or the UI has set one.
 */
package com.velviria.almanac.feature.vip.vm

import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import braratra.GoogleBillingHelper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.velviria.almanac.expansion.ToastUtils
import com.velviria.almanac.feature.R
import com.velviria.almanac.feature.vip.bean.VipProduct
import com.velviria.almanac.mvvm.LoadingViewModel
import app.pay2.GooglePayManager
import vip.VipManager

class VipSubVM: LoadingViewModel() {

    companion object {
        /**
         * Product ids sent to the subscription query; the year id is also checked to tell the two
         * products apart.
         */
        const val VIP_MONTH_SUB   = "vip_month_v1_4.9"
        const val VIP_YEAR_SUB    = "vip_year_v1_29.9"
        /**
         * Pay point codes handed to VipManager.pay for the matching product.
         */
        const val PAY_POINT_VIP_MONTH = "102420482"
        const val PAY_POINT_VIP_YEAR = "102420483"
    }


    /**
     * The chosen product; goVipPay reads its pay_point.
     */
    val selectProduct = MutableLiveData<VipProduct>()
    var payPoints = MutableLiveData<List<VipProduct>>()

    fun getPayPoints(context: Context) {
        loading()
        // 支付点位数据
        /**
         * 请求支付点位列表
         */
        GooglePayManager.getInstance().querySubscriptions(context as Activity, listOf(VIP_YEAR_SUB, VIP_MONTH_SUB)) { billingResult, list ->
            doUILaunch {
                // A response code of 0 is the billing OK code; any other code, or a null list,
                // goes to the error state.
                if (billingResult.responseCode == 0 && list != null) {
                    try {
                        val vipProducts = mutableListOf<VipProduct>()
                        list?.forEachIndexed { index, skuDetails ->

                            val priceCurrency = GoogleBillingHelper.getPriceInfo(skuDetails)

                            val vipProduct = VipProduct()
                            vipProduct.amount = priceCurrency.second.toString()
                            val priceString = getProductFormatPriceInfo(skuDetails)
                            // The year product is inserted at index 0 so it comes first and
                            // becomes the default selection, and every other id is appended; a
                            // reply of [month, year] becomes [year, month].
                            if (VIP_YEAR_SUB == skuDetails.productId) {
                                vipProduct.title = "年度會員 $priceString/年"
                                vipProduct.desc = "7天免費試用 然后每年$priceString 可隨時取消"
                                vipProduct.is_forever = "1"
                                vipProduct.pay_point = PAY_POINT_VIP_YEAR
                                vipProduct.price = priceString
                                vipProducts.add(0, vipProduct)
                            } else {
                                vipProduct.title = "月度會員 $priceString/月"
                                vipProduct.desc = "7天免費試用 每月$priceString 可隨時取消"
                                vipProduct.pay_point = PAY_POINT_VIP_MONTH
                                vipProduct.price = priceString
                                vipProducts.add(vipProduct)
                            }
                        }

                        // On an empty list no selection is posted, but the empty list is still
                        // published and the load counts as a success.
                        if (vipProducts.isNotEmpty()) {
                            selectProduct.postValue(vipProducts[0])
                        }
                        payPoints.postValue(vipProducts)
                        loadingSuccess()
                    } catch (e: Exception) {
                        loadingError()
                    }
                } else {
                    loadingError()
                }
            }
        }

    }


    /**
     * For subscriptions this takes the last pricing phase of the first offer, so with phases [free
     * trial, recurring] it returns the recurring price. Other product types use the one-time
     * price. A missing price comes back as an empty string.
     */
    private fun getProductFormatPriceInfo(skuDetail: ProductDetails): String {
        if (skuDetail.productType == BillingClient.ProductType.SUBS) {
            val li = skuDetail.subscriptionOfferDetails
            if (!li.isNullOrEmpty()) {
                val firstOffer = li[0]
                val pricingPhases = firstOffer.pricingPhases
                return if (pricingPhases.pricingPhaseList.isNotEmpty()) {
                    pricingPhases.pricingPhaseList[pricingPhases.pricingPhaseList.size - 1].formattedPrice
                } else {
                    ""
                }
            }
        } else {
            val oneTime = skuDetail.oneTimePurchaseOfferDetails
            return oneTime?.formattedPrice ?: ""
        }
        // Reached only by a subscription with no offer details.
        return ""
    }

    fun goVipPay(activity: Activity) {
        // A null selection, or one with no pay point, shows a toast and stops before any payment
        // starts.
        if (selectProduct.value?.pay_point.isNullOrEmpty()) {
            ToastUtils.show(ToastUtils.getString(R.string.vip_sale_product_not_select))
            return
        }
        VipManager.pay(
            activity,
            selectProduct.value?.pay_point, true
        )
    }
}
