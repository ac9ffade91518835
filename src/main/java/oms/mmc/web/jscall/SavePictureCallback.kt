/*
 * Reports a save-picture result to the page with an empty JSON object: true sends status 1 and
 * false sends 0. A null callback id sends nothing. The WebView is reached through callbackWebView.
 */
package oms.mmc.web.jscall

import oms.mmc.web.JsCallJava
import org.json.JSONObject

/**
 * 保存图片结果回调封装
 */
class SavePictureCallback(
    private val callBackID: String?,
    private val impl: BaseSimJsCallJavaImpl
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (callBackID != null) {
            JsCallJava.sendCallback(
                impl.callbackWebView(), callBackID, if (result) 1 else 0,
                JSONObject(), "100"
            )
        }
    }
}
