/*
 * Gives default behaviour to the JsCallJava bridge methods a web page calls, so a subclass
 * overrides only the hooks it needs, such as login, gotoController and doShare. Most bridge
 * methods parse the page's JSON argument or build a JSON payload, then answer through sendCallback
 * with the callback id the page supplied. Sharing runs from MMCShare to shareWithParams, then
 * through loadThumbAndShare when a picture is given, and ends in doShare. Payment results reach
 * the page through handlePayResult, sendPayResult or sendPayResultWithOrderId. The wrapper classes
 * in this package hold an instance, most also a callback id, and call back into these methods.
 * Mutable fields keep the last share callback id, a login callback id with its pending listener,
 * and a flag that gates sensor reports.
 */
package oms.mmc.web.jscall

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.talvavan.pay.PayHelper
import com.talvavan.pay.PayResultListener
import com.talvavan.pay.model.PayOrderModel
import com.talvavan.pay.model.PayParams
import com.talvavan.pay.singlepay.MMCV3Pay
import java.io.Serializable
import oms.mmc.web.JsCallJava
import org.json.JSONException
import org.json.JSONObject
import app.imageload.ImageLoadCallback
import app.imageload.ImageLoader2

/*
* 为一些基础的JsCallJava接口提供默认实现和默认回调，开发者若想打点或者做一些功能的处理，需要继承该类，然后重写对应的方法
* 也可以重写doShare实现分享
* */
open class BaseSimJsCallJavaImpl : JsCallJava() {
    /**
     * Holds the callback id from the latest MMCShare that had one. MMCShare writes it only after a
     * 4-second delay, so until then it keeps the earlier value, which starts as an empty string.
     */
    var shareCallbackId = ""
    /**
     * checkLoginStatus contacts the page only when this holds a non-empty id; otherwise it answers
     * false at once.
     */
    private var loginCallbackId: String? = null
    /**
     * Stores the callback handed to checkLoginStatus when a query is sent to the page.
     */
    private var loginStatusCallback: ((Boolean) -> Unit)? = null
    /**
     * Sensor reports go out only while this equals 1; it starts at 0.
     */
    private var sensorStatus = 0

    /**
     * The default callback id is used by InitLoginStatusListener, which passes none; MMCLogin
     * passes the page's own id instead.
     */
    open fun sendLoginStatus(status: Int, callbackId: String? = "handleUserLoginStatus") {
        sendCallback(webView, callbackId, 1, status, "100")
    }

    /**
     * 跳转功能控制器方法
     */
    open fun gotoController(context: Context?, moduleName: String, data: String) {

    }

    /**
     * 把传感器角度数据发送给回调
     */
    open fun sendSensorStatus(angleInFront: Float, angleInside: Float, angleOutside: Float, callbackId: String?) {
        // A report is dropped unless sensorStatus is 1 and a callback id is present.
        if (sensorStatus != 1) return
        if (callbackId != null) {
            val jsonObject = JSONObject().apply {
                put("degree", angleInFront)
                put("slant", angleInside)
                put("rotation", angleOutside)
            }
            sendCallback(webView, callbackId, 1, jsonObject, "100")
        }
    }

    /*
    * 这个方法为，如果有自定义分享或者需要处理分享图片的类可以重写该方法
    * */
    open fun shareWithParams(s: String?) {
        // Null input shares nothing, and malformed JSON is caught below, so it shares nothing
        // either. optString gives an empty string for a missing key, so a missing field is treated
        // like an empty one.
        if (s == null) return
        try {
            val jsonObject = JSONObject(s)
            val thumb = jsonObject.optString("thumb") // 缩略图
            val imgUrl = jsonObject.optString("imgUrl") // url from js
            val title = jsonObject.optString("title") // title
            val desc = jsonObject.optString("description") // description
            // The order of the branches matters, because imgUrl wins over thumb. For
            // {"thumb":"t","imgUrl":"u","description":"d"}, t is loaded and u is passed in the
            // desc slot, so d is dropped. With only thumb set, d is kept. With neither set,
            // doShare runs at once with no bitmap. The url argument to doShare is an empty string
            // on every path here.
            when {
                !TextUtils.isEmpty(imgUrl) -> {
                    // 传了imgUrl时，用imgUrl代替描述
                    loadThumbAndShare(thumb, title, imgUrl)
                }
                !TextUtils.isEmpty(thumb) -> {
                    loadThumbAndShare(thumb, title, desc)
                }
                else -> {
                    doShare(activity, "", title, desc, null)
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 加载缩略图并调用分享回调
     */
    open fun loadThumbAndShare(thumb: String?, title: String?, desc: String?) {
        // doShare is called from the loader's callback, not from this method, so it runs whenever
        // the load finishes.
        ImageLoader2.getInstance().loadBitmap(activity, thumb, object : ImageLoadCallback {
            override fun onBitmapLoaded(bitmap: Bitmap) {
                doShare(activity, "", title, desc, bitmap)
            }

            // If the thumbnail fails to load, the share still goes out without a bitmap.
            override fun onFail() {
                doShare(activity, "", title, desc, null)
            }
        })
    }

    /*
    * @param activity 上下文
    * @param url 分享的地址
    * @param title 分享的标题
    * @param desc 分享的描述
    * @param thumbBitmap 分享时的小缩略图
    * */
    open fun doShare(
        activity: Context?,
        url: String?,
        title: String?,
        desc: String?,
        thumbBitmap: Bitmap?
    ) {
    }

    // 供外部回调类发送回调时使用
    internal fun callbackWebView() = webView

    // --- 默认实现接口 ---
    override fun MMCGetCommonParams(callBackID: String?): String {
        // The same JSON object is both sent to the page's callback and returned to the JavaScript
        // caller as a string; the info getters below follow this pattern.
        val jsonObject: JSONObject = commonParams()
        sendCallback(webView, callBackID, 1, jsonObject, JsCodes.successCode())
        return jsonObject.toString()
    }

    override fun MMCGoto(pageParams: String?, callBackID: String?) {
        super.MMCGoto(pageParams, callBackID)
        // super.MMCGoto runs even when pageParams is null; only the parsing below is skipped.
        if (pageParams == null) return
        try {
            val jo = JSONObject(pageParams)
            val controller = jo.optString("controller", "") ?: ""
            val gotoParams = jo.optString("gotoParams", "")
            // gotoParams is parsed again as JSON. If that key is missing, optString gives an empty
            // string and JSONObject("") throws. The catch below swallows the exception, so neither
            // gotoController nor the callback runs. For example,
            // {"controller":"c","gotoParams":"{\"data\":\"d\"}"} calls gotoController(activity,
            // "c", "d").
            val jsonObject = JSONObject(gotoParams ?: "")
            val data = jsonObject.optString("data", "") ?: ""
            gotoController(activity, controller, data)
            // The success callback is sent only after gotoController returns without throwing.
            if (callBackID != null) {
                sendCallback(webView, callBackID, 1, JSONObject(), JsCodes.successCode())
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /*
     * 这里是login接口的实现过程，如果其中方式现有login与实现方式不符，请自行更改解决
     * */
    override fun MMCLogin(callBackID: String?) {
        super.MMCLogin(callBackID)
        // The hook reports an Int status, which is forwarded with the page's callback id rather
        // than the default one.
        login(activity) { sendLoginStatus(it, callBackID) }
    }

    override fun MMCLogout() {
        val ft: FragmentActivity? = activity
        // Without an activity, nothing is broadcast and nothing is finished.
        if (ft == null) return
        val intent = Intent()
        intent.action = "mmc.talvavan.login.action"
        if (ft.packageName != null) {
            intent.putExtra("talvavan_login_pkg", ft.packageName)
        }
        intent.putExtra("talvavan_login_type", 2)
        ft.sendBroadcast(intent)
        ft.finish()
    }

    override fun MMCOnlineGetUserInfo(openId: String?, callBackID: String?): String {
        val jsonObject: JSONObject = onlineUserInfo(openId)
        sendCallback(
            webView,
            callBackID,
            1,
            jsonObject,
            JsCodes.successCode()
        )
        return jsonObject.toString()
    }

    override fun MMCShare(shareParam: String?, callBackID: String?) {
        // A null or empty id skips the delayed write and leaves shareCallbackId unchanged. Sharing
        // starts at once either way, so it begins before the id is recorded.
        if (!TextUtils.isEmpty(callBackID)) {
            // 延迟4秒后记录分享回调ID
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                shareCallbackId = callBackID ?: ""
            }, 4000)
        }
        shareWithParams(shareParam)
    }

    override fun getAppInfo(callBackID: String?): String {
        val jsonObject: JSONObject = appInfo()
        sendCallback(
            webView,
            callBackID,
            1,
            jsonObject,
            JsCodes.successCode()
        )
        return jsonObject.toString()
    }

    override fun getDeviceInfo(callBackID: String?): String {
        val jsonObject: JSONObject = deviceInfo()
        sendCallback(
            webView,
            callBackID,
            1,
            jsonObject,
            JsCodes.successCode()
        )
        return jsonObject.toString()
    }

    override fun getLastUserInfoFromApp(openId: String?): String {
        val jsonObject: JSONObject = lastUserInfo()
        sendCallback(
            webView,
            openId,
            1,
            jsonObject,
            JsCodes.successCode()
        )
        return jsonObject.toString()
    }

    /*
    * callback 为你们定义的登录方式装配的回调
    * */
    open fun login(activity: FragmentActivity?, callback: (Int) -> Unit) {

    }

    open fun hasLoginCallbackId(): Boolean {
        return !TextUtils.isEmpty(loginCallbackId)
    }

    open fun checkLoginStatus(callback: (Boolean) -> Unit) {
        // With a stored login id, the callback is kept and the page is sent an empty JSON object
        // through sendData. Otherwise the caller gets false synchronously.
        if (hasLoginCallbackId()) {
            loginStatusCallback = callback
            sendData(webView, loginCallbackId, JSONObject(), "100")
        } else {
            callback.invoke(false)
        }
    }

    open class H5PayParams : Serializable {
        var payWay: String? = null

        var payParams: PayParams? = null

        var couponId: String? = null

        /**
         * Only the exact string "aliPay" selects ALIPAY; null or any other value, for example
         * "alipay", falls back to WEIXIN.
         */
        fun getPayWayEnum(): MMCV3Pay.PayWay {
            return if (payWay == "aliPay") MMCV3Pay.PayWay.ALIPAY else MMCV3Pay.PayWay.WEIXIN
        }
    }

    override fun getUserInfo(openId: String?): String {
        val jsonObject: JSONObject = userInfo()
        sendCallback(
            webView,
            openId,
            1,
            jsonObject,
            JsCodes.successCode()
        )
        return jsonObject.toString()
    }

    open fun handlePayResult(requestCode: Int, data: Intent?, callbackId: String?) {
        // Success maps to payStatus 1 and failure to 0, and both are reported under the same
        // callback id.
        PayHelper.handlePayResult(requestCode, data, object : PayResultListener {
            override fun onPaySuccess(model: PayOrderModel?) {
                this@BaseSimJsCallJavaImpl.sendPayResult(1, model, callbackId)
            }

            override fun onPayFail(model: PayOrderModel?) {
                this@BaseSimJsCallJavaImpl.sendPayResult(0, model, callbackId)
            }
        })
    }

    open fun sendPayResult(statusCode: Int, model: PayOrderModel?, callbackId: String?) {
        // A null callback id sends nothing. orderId is added only when both the model and its
        // orderId are non-null, so a result with no model carries just payStatus.
        if (callbackId != null) {
            try {
                val jsonObject = JSONObject().apply {
                    put("payStatus", statusCode)
                    if (model != null && model.orderId != null) {
                        put("orderId", model.orderId)
                    }
                }
                sendCallback(webView, callbackId, 1, jsonObject, "100")
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Sends the same reply as sendPayResult, but the order id arrives as a plain string;
     * MMCOnlinePay2StringListener calls it.
     */
    open fun sendPayResultWithOrderId(statusCode: Int, orderId: String?, callbackId: String?) {
        if (callbackId != null) {
            try {
                val jsonObject = JSONObject().apply {
                    put("payStatus", statusCode)
                    if (orderId != null) {
                        put("orderId", orderId)
                    }
                }
                sendCallback(webView, callbackId, 1, jsonObject, "100")
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }
}
