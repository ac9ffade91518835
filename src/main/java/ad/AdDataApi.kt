/*
 * Builds GET requests for ad data against a sandbox or production host and hands the parsed
 * AdDataModel to a plain Kotlin callback. Both entry points share adUrl and baseUrl, so the host
 * choice and path live in one place. fetchAd adds an access-token header and OkGo caching only
 * when asked, while fetchAdForApp always caches for two hours. In each of the three overridden
 * callbacks (success, cache hit, error) the caller receives response?.data, which can be null.
 */
package ad

import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.OkGo
import callback.NetworkCallback
import oms.mmc.repository.dto.model.AdDataModel
import net.alvatec.HttpResponse
import java.util.concurrent.TimeUnit

/** 广告数据接口：统一回调，可传 access-token header。 */
object AdDataApi {

    private fun adUrl(sandbox: Boolean): String = baseUrl(sandbox) + "/calravio-ad/ad"

    @JvmStatic
    fun fetchAd(
        sandbox: Boolean,
        pageId: String,
        accessToken: String?,
        useCache: Boolean = false,
        cacheMode: CacheMode = CacheMode.IF_NONE_CACHE_REQUEST,
        cacheKey: String? = null,
        callback: (AdDataModel?) -> Unit
    ) {
        // An empty pageId returns before any request is built, so the callback is never invoked in
        // that case.
        if (pageId.isEmpty()) return
        val r = OkGo.get<AdDataModel>(adUrl(sandbox)).params("page_id", pageId)
        // The header is added only for a non-null, non-empty token; otherwise the request goes out
        // without it.
        if (!accessToken.isNullOrEmpty()) r.headers("access-token", accessToken)
        if (useCache) {
            r.cacheMode(cacheMode)
            // The default key folds URL, page id and token together, so different tokens get
            // separate entries; page "home" with a null token gives a key ending
            // "?page_id=home,access-token=null".
            r.cacheKey(if (cacheKey.isNullOrEmpty()) "${adUrl(sandbox)}?page_id=$pageId,access-token=$accessToken" else cacheKey)
            // Cached entries are valid for 2 hours, i.e. 7,200,000 ms.
            r.cacheTime(TimeUnit.HOURS.toMillis(2))
        }
        r.execute(object : NetworkCallback<AdDataModel>() {
            override fun onSuccess(response: HttpResponse<AdDataModel>?) {
                // The base NetworkCallback success handling runs before the caller sees the data.
                super.onSuccess(response)
                callback(response?.data)
            }

            override fun onCacheSuccess(response: HttpResponse<AdDataModel>?) {
                callback(response?.data)
            }

            override fun onError(response: HttpResponse<AdDataModel>?) {
                // Errors reach the same callback with whatever data the error response carries, so
                // null here does not by itself tell an error from an empty success.
                callback(response?.data)
            }
        })
    }

    /** 按整型 pageId 和 appId 参数请求广告，固定使用缓存。 */
    @JvmStatic
    fun fetchAdForApp(sandbox: Boolean, pageId: Int, appId: String, callback: (AdDataModel?) -> Unit) {
        val r = OkGo.get<AdDataModel>(adUrl(sandbox)).params("page_id", pageId).params("mmc_appid", appId, false)
        r.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
        // This key holds only the URL and page id, so calls that differ only in appId map to the
        // same cache entry.
        r.cacheKey(adUrl(sandbox) + "?page_id=$pageId")
        r.cacheTime(TimeUnit.HOURS.toMillis(2))
        r.execute(object : NetworkCallback<AdDataModel>() {
            override fun onSuccess(response: HttpResponse<AdDataModel>?) {
                OkGo.getInstance().getCommonParams().urlParamsMap["mmc_appid"]?.first()
                super.onSuccess(response)
                callback(response?.data)
            }

            override fun onCacheSuccess(response: HttpResponse<AdDataModel>?) {
                OkGo.getInstance().getCommonParams().urlParamsMap["mmc_appid"]?.first()
                callback(response?.data)
            }

            override fun onError(response: HttpResponse<AdDataModel>?) {
                OkGo.getInstance().getCommonParams().urlParamsMap["mmc_appid"]?.first()
                callback(response?.data)
            }
        })
    }

    /**
     * Maps the sandbox flag to one of two hosts and passes it through ApiClient.toHttpsUrl.
     */
    private fun baseUrl(sandbox: Boolean): String =
        com.velviria.almanac.base.api.ApiClient.toHttpsUrl(if (sandbox) "sandbox-api.service.example" else "api.service.example")
}
