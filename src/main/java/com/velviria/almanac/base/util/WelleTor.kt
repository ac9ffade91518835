/*
 * Builds and sends OkGo HTTP requests to the app's backend and supplies locale-based values for
 * them. getHeaders collects common identity headers from the device locale, device id, app code
 * tag and package name. Each request method asks PayHttpApi.buildSignedHeaders for a signature
 * header over host, HTTP method and path. It then adds its parameters and executes with the
 * caller's callback. The two GET/POST fetches also set an OkGo cache mode and lifetime.
 */
package com.velviria.almanac.base.util

import android.content.Context
import android.os.Build
import android.os.LocaleList
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpMethod
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.request.PostRequest
import com.talvavan.pay.http.PayHttpApi
import com.velviria.almanac.utils.Utils
import com.lzy.okgo.OkGo
import com.velviria.almanac.base.api.ApiClient
import app.util4.AppConfig
import login.UserSession
import callback.NetworkCallback
import callback.ResponseCallback
import oms.mmc.util.AppInfoUtils
import device.id.DeviceIdentity
import java.util.Locale
import java.util.concurrent.TimeUnit

object WelleTor {

    private var secretKey: String = "YOUR_SECRET_KEY"
    private var secretIv: String = "YOUR_SECRET_IV"
    private var vipFlagKey = "is_vip"

    fun getHeaders(): HttpHeaders {
        val headers = HttpHeaders()
        headers.put("mmc-channel", "bazipaipan_zhan")
        headers.put("mmc-appid", "YOUR_APP_ID")
        var language: Locale
        // On API 24 and above the first user-preferred locale is used; older devices fall back to
        // the process default.
        language = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList.getDefault()[0]
        } else {
            Locale.getDefault()
        }
        // Locale zh_TW gives "zh_TW"; a locale without a country, such as English alone, gives
        // "en_".
        val language2 = language.language + "_" + language.country
        // Only zh_CN is rewritten to lowercase; every other tag is sent as built, for example
        // "zh_TW".
        if ("zh_CN" == language2) {
            headers.put("mmc-lang", "zh_cn")
        } else {
            headers.put("mmc-lang", language2)
        }
        headers.put("mmc-platform", "Android")
        headers.put("mmc-devicesn", DeviceIdentity.getOrCreateId(Utils.getContext()))
        headers.put("mmc-code-tag", AppInfoUtils.getCodeTag(Utils.getContext()))
        // Both the code-tag and operate-tag headers carry the same value.
        headers.put("mmc-operate-tag", AppInfoUtils.getCodeTag(Utils.getContext()))
        headers.put("mmc-package", Utils.getContext().packageName)
        return headers
    }


    /**
     * 取得语言标记
     */
    fun getLanguageTag(): String {
        var language: Locale
        language =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                LocaleList.getDefault()[0]
            } else {
                Locale.getDefault()
            }
        val language2 = language.language + "_" + language.country
        // Every locale other than zh_CN, including non-Chinese ones, maps to "zh_tw".
        return if ("zh_CN" == language2) {
            "zh_cn"
        } else {
            "zh_tw"
        }
    }

    fun <T> cancelFestivalOrder(type: Int, status: Int, callback: NetworkCallback<T>) {
        val params = HttpParams()
        params.put("type", type)
        params.put("status", status)

        // The signed path repeats the path posted below, so the two strings must stay identical.
        // This method uses ApiClient's host and base URL, while the others use PayHttpApi's.
        val header = PayHttpApi.buildSignedHeaders(
            ApiClient.getApiHost(),
            HttpMethod.POST.toString(),
            "/fees/festival/cancel"
        )

        OkGo.post<T>(ApiClient.getBaseUrl() + "/fees/festival/cancel")
            .params(params)
            .headers(header)
            .execute(callback)
    }


    fun fetchYunshi(name: String?, birthday: String?, processTime: String?, gender: Int, optionalList: Boolean, callback: ResponseCallback) {
        val host = "/algorithm/v1/newyunshi"
        var request = OkGo.get<String>(PayHttpApi.buildApiUrl(host))
        // The signature takes its method from the request itself, so it follows the GET built just
        // above.
        val header = PayHttpApi.buildSignedHeaders(PayHttpApi.getApiHost(), request.method.toString(), host)
        request.headers(header)
        request.params("name", name)
        request.params("birthday", birthday)
        // homePlace is always sent as the same fixed value whatever the input.
        request.params("homePlace", "北京市-北京市-北京市")
        if (optionalList) {
            // The Boolean is sent as 1 or 0.
            request.params("optionalList", 1)
        } else {
            request.params("optionalList", 0)
        }
        request.params("gender", gender)
        request.params("processTime", processTime)
        // 6 hours is 21,600,000 ms of cache lifetime under the VALID_FOR_TODAY mode.
        request.cacheTime(TimeUnit.HOURS.toMillis(6))
        request.cacheMode(CacheMode.VALID_FOR_TODAY)
        request.execute(callback)
    }


    /**
     * 上传推送 token
     */
    fun uploadPushToken(context: Context?, firebaseToken: String, callback: NetworkCallback<String>) {
        val host = "/auth/push/collect/v2"
        var request: PostRequest<String> = OkGo.post(PayHttpApi.buildApiUrl(host))
        val header = PayHttpApi.buildSignedHeaders(PayHttpApi.getApiHost(), request.method.toString(), host)
        request.headers(header)
        // The access token is added as an extra header after the signed ones.
        request.headers("access_token", UserSession.getInstance().getAccessToken2())
        request.params("push_type", "firebase")
        // An empty token leaves the parameter out entirely instead of sending an empty value.
        if (firebaseToken.isNotEmpty()) {
            request.params("token", firebaseToken)
        }
        request.params("device_name", Build.MODEL)
        request.params("region",  AppConfig.getRegion(AppConfig.context))
        request.cacheMode(CacheMode.VALID_FOR_TODAY)
        // 48 hours is 172,800,000 ms.
        request.cacheTime(TimeUnit.HOURS.toMillis(48))
        request.execute(callback)
    }

}
