/*
 * Sends an HTTP HEAD through OkGo on the IO dispatcher and wraps the outcome in a Response instead
 * of letting request errors escape. Configuration runs in a fixed order (params, headers, cache,
 * converter) before the single blocking execute(). ResponseErrorParser then decides the code and
 * message, and the continuation is resumed only while the caller is still active.
 */
package oms.mmc.fast.ext

import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpParams
import app.download.ResponseParser
import com.lzy.okgo.OkGo
import errors.ResponseErrorParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import oms.mmc.fast.vm.model.Response
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume

suspend inline fun <reified T> headHttpModel(
    url: String,
    params: HttpParams? = null,
    header: HttpHeaders? = null,
    isUseCache: Boolean = false,
    cacheKey: String? = null,
    cacheTime: Long? = null,
    converter: ResponseParser<T>
): Response<T> = withContext(Dispatchers.IO) {
    // The builder is created before suspending, and it is fully configured inside the block before
    // it is executed.
    val request = OkGo.head<T>(url)
    suspendCancellableCoroutine<Response<T>> { continuation ->
        params?.let {
            request.params(it)
        }
        header?.let {
            request.headers(it)
        }
        if (isUseCache) {
            request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
            cacheKey?.let {
                request.cacheKey(it)
            }
            if (cacheTime != null) {
                request.cacheTime(cacheTime)
            } else {
                // The default lifetime is 2 hours, or 7,200,000 ms, and it applies only when
                // isUseCache is true.
                request.cacheTime(TimeUnit.HOURS.toMillis(2))
            }
        }
        request.converter(converter)
        try {
            // The converter set just above runs as part of this call, so its result arrives as
            // httpResponse.data.
            val httpResponse = request.adapt().execute()
            val response = if (httpResponse.isSuccessful) {
                val data = httpResponse.data
                val rspError = ResponseErrorParser.parse(httpResponse)
                Response<T>(data, null).apply {
                    if (!httpResponse.isSuccessful) {
                        core = rspError.code
                        msg = rspError.msg
                    } else {
                        // The example code 0 is kept along with the parser's message, while -1 is
                        // replaced by 200 and the fixed success text.
                        core = if (rspError.code != -1) rspError.code else 200
                        msg = if (rspError.code != -1) rspError.msg else "成功"
                    }
                }
            } else {
                val error = httpResponse.error
                val rspError = ResponseErrorParser.parse(httpResponse)
                Response<T>(null, error).apply {
                    if (!httpResponse.isSuccessful) {
                        core = rspError.code
                        msg = rspError.msg
                    } else {
                        core = if (rspError.code != -1) rspError.code else 200
                        msg = if (rspError.code != -1) rspError.msg else "成功"
                    }
                }
            }
            if (continuation.isActive) {
                continuation.resume(response)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            if (continuation.isActive) {
                // A throwable from the call or from the mapping becomes a Response with null data
                // and that throwable as its error.
                continuation.resume(Response<T>(null, e))
            }
        }
    }
}
