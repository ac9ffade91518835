/*
 * Binds a page callback id so each (requestCode, Intent) pay result goes through handlePayResult
 * and is reported under that id.
 */
package oms.mmc.web.jscall

import android.content.Intent

/**
 * 在线支付Intent封装
 */
class MMCOnlinePay2IntentListener(
    private val impl: BaseSimJsCallJavaImpl,
    private val callBackID: String?
) : (Int, Intent) -> Unit {
    override fun invoke(requestCode: Int, data: Intent) {
        impl.handlePayResult(requestCode, data, callBackID)
    }
}
