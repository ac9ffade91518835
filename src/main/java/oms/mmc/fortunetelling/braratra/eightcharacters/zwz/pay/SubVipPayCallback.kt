/*
 * Adapts pay-controller results for the subscription VIP product to the shared BasePayCallback
 * flow. The three handle methods are the entry points: a failure or cancel passes the fixed pay
 * point id on to onPayFailture or onPayCancel. A success sets the ad-VIP flag through
 * UnlockManager and reports the price string.
 */
package oms.mmc.fortunetelling.braratra.eightcharacters.zwz.pay

import com.velviria.almanac.base.pay.BasePayCallback
import com.velviria.almanac.base.pay.UnlockManager

import oms.mmc.pay.MMCPayController

class SubVipPayCallback : BasePayCallback() {

    private val payPointId = "10207"
    private val productSku = "sub_vip"
    private val price = 8.0f

    /**
     * The fixed payPointId goes in the first argument in place of the incoming productId.
     */
    override fun handlePayFail(productId: String?, orderId: String?, orderPriceStr: String?, contentBean: MMCPayController.ServiceContent?) {
        onPayFailture(payPointId, orderPriceStr, contentBean)
    }

    override fun handlePaySuccess(productId: String?, orderId: String?, orderPriceStr: String?, contentBean: MMCPayController.ServiceContent?) {
        UnlockManager.setAdVip(getContext(), true)
        reportPaySuccess(orderPriceStr)
    }

    override fun handlePayCancel(productId: String?, orderId: String?, orderPriceStr: String?, contentBean: MMCPayController.ServiceContent?) {
        onPayCancel(payPointId, orderPriceStr, contentBean)
    }

    /**
     * Only cancellation notifies listeners; the failure and success overrides below do nothing.
     */
    override fun onPayCancel(productId: String?, orderId: String?, contentBean: MMCPayController.ServiceContent?) {
        notifyPayCancel()
    }

    override fun onPayFailture(productId: String?, orderId: String?, contentBean: MMCPayController.ServiceContent?) {
    }

    override fun onPaySuccessed(productId: String?, orderId: String?, contentBean: MMCPayController.ServiceContent?) {
    }
}
