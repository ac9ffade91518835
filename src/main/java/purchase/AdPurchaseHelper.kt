/*
 * Builds payment parameters for a one-off sku purchase and hands them, with the activity and
 * callback, to the shared payment client.
 */
package purchase

import android.app.Activity
import braratra.PayCallback
import braratra.PaymentClient
import com.talvavan.pay.model.PayParams
import login.UserSession

/**
 * 单次商品（如设置页的去广告）的购买：按商品 sku 与模块生成支付参数，交给支付客户端，结果回调给调用方
 */
object AdPurchaseHelper {

    fun purchase(sku: String, orderId: String?, activity: Activity, module: String, callback: PayCallback) {
        val params = PayParams.genPayParams("10207", orderId)
        params.sku = sku
        params.module = module
        // The user id is added only when a user is logged in; otherwise the parameters carry none.
        UserSession.getInstance().userInfo?.let { params.userId = it.userId }
        PaymentClient.getInstance().pay(activity, params, callback)
    }
}
