/*
 * Binds a page callback id so each status and order id pair is reported through
 * sendPayResultWithOrderId.
 */
package oms.mmc.web.jscall

/**
 * 在线支付结果（订单号）回调封装
 */
class MMCOnlinePay2StringListener(
    private val impl: BaseSimJsCallJavaImpl,
    private val callBackID: String?
) : (Int, String?) -> Unit {
    override fun invoke(statusCode: Int, orderId: String?) {
        impl.sendPayResultWithOrderId(statusCode, orderId, callBackID)
    }
}
