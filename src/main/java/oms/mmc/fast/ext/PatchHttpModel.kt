/*
 * Sends an HTTP PATCH through OkGo on the IO dispatcher and returns the outcome as a Response
 * carrying data, error, code and message. The builder is configured with params, headers, the
 * optional cache settings and the converter before one blocking execute(). The result, or any
 * throwable, is turned into a Response and passed to the continuation, and ResponseErrorParser
 * provides the code and message.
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

suspend inline fun <reified T> patchHttpModel(
    url: String,
    params: HttpParams? = null,
    header: HttpHeaders? = null,
    isUseCache: Boolean = false,
    cacheKey: String? = null,
    cacheTime: Long? = null,
    converter: ResponseParser<T>
): Response<T> = withContext(Dispatchers.IO) {
    // The configuration below must finish before adapt().execute(), because that single call sends
    // the request.
    val request = OkGo.patch<T>(url)
    suspendCancellableCoroutine<Response<T>> { continuation ->
        params?.let {
            request.params(it)
        }
        header?.let {
            request.headers(it)
        }
        if (isUseCache) {
            // With IF_NONE_CACHE_REQUEST, OkGo serves a stored entry when one exists and only
            // otherwise sends the request.
            request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
            cacheKey?.let {
                request.cacheKey(it)
            }
            if (cacheTime != null) {
                request.cacheTime(cacheTime)
            } else {
                request.cacheTime(TimeUnit.HOURS.toMillis(2))
            }
        }
        request.converter(converter)
        try {
            // This call blocks until the reply is converted, so the continuation is resumed before
            // suspendCancellableCoroutine returns.
            val httpResponse = request.adapt().execute()
            val response = if (httpResponse.isSuccessful) {
                val data = httpResponse.data
                val rspError = ResponseErrorParser.parse(httpResponse)
                Response<T>(data, null).apply {
                    if (!httpResponse.isSuccessful) {
                        core = rspError.code
                        msg = rspError.msg
                    } else {
                        core = if (rspError.code != -1) rspError.code else 200
                        msg = if (rspError.code != -1) rspError.msg else "成功"
                    }
                }
            } else {
                // The failure path keeps OkGo's error and takes the code and message from the
                // parser unchanged, with data left null.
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
            // A cancelled caller does not get this Response and receives the cancellation instead.
            if (continuation.isActive) {
                continuation.resume(response)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            if (continuation.isActive) {
                // Thrown errors are logged and returned as a Response with null data rather than
                // rethrown.
                continuation.resume(Response<T>(null, e))
            }
        }
    }
}
