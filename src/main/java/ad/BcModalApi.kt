/*
 * Fetches the BC modal data for a channel and timing from the sandbox or production host and hands
 * the parsed BCModel to a callback. The flow matches fetchAd: an optional access-token header,
 * optional two-hour caching, and response?.data passed on from success, cache hit and error alike.
 */
package ad

import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.OkGo
import callback.NetworkCallback
import oms.mmc.repository.dto.model.BCModel
import net.alvatec.HttpResponse
import java.util.concurrent.TimeUnit

/** BC modal 接口：统一回调，可传 access-token header。 */
object BcModalApi {

    @JvmStatic
    fun fetchBcModal(
        sandbox: Boolean,
        channel: String,
        timing: String,
        accessToken: String?,
        useCache: Boolean,
        cacheMode: CacheMode,
        callback: (BCModel?) -> Unit
    ) {
        // Only an empty timing aborts without a callback; an empty channel is still sent.
        if (timing.isEmpty()) return
        val r = OkGo.get<BCModel>(modalUrl(sandbox)).params("channel", channel).params("timing", timing)
        if (!accessToken.isNullOrEmpty()) r.headers("access-token", accessToken)
        if (useCache) {
            r.cacheMode(cacheMode)
            // The key combines channel, timing and token; a null token is written as "null".
            r.cacheKey(modalUrl(sandbox) + "?channel=$channel,timing=$timing,accessToken=$accessToken")
            r.cacheTime(TimeUnit.HOURS.toMillis(2))
        }
        r.execute(object : NetworkCallback<BCModel>() {
            override fun onSuccess(response: HttpResponse<BCModel>?) {
                super.onSuccess(response)
                callback(response?.data)
            }

            override fun onCacheSuccess(response: HttpResponse<BCModel>?) {
                callback(response?.data)
            }

            override fun onError(response: HttpResponse<BCModel>?) {
                // On error the callback may receive null data.
                callback(response?.data)
            }
        })
    }

    private fun modalUrl(sandbox: Boolean): String = baseUrl(sandbox) + "/calravio-ad/modal"

    private fun baseUrl(sandbox: Boolean): String =
        com.velviria.almanac.base.api.ApiClient.toHttpsUrl(if (sandbox) "sandbox-api.service.example" else "api.service.example")
}
