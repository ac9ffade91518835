/*
 * Sends an HTTP OPTIONS request through OkGo on Dispatchers.IO and reports success or failure
 * inside a Response rather than throwing. The builder takes params and headers when given, and it
 * takes cache mode, key and time only when caching is requested. The converter is applied before
 * execute() runs synchronously inside suspendCancellableCoroutine, and ResponseErrorParser fills
 * in the code and message.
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

suspend inline fun <reified T> optionsHttpModel(
    url: String,
    params: HttpParams? = null,
    header: HttpHeaders? = null,
    isUseCache: Boolean = false,
    cacheKey: String? = null,
    cacheTime: Long? = null,
    converter: ResponseParser<T>
): Response<T> = withContext(Dispatchers.IO) {
    val request = OkGo.options<T>(url)
    suspendCancellableCoroutine<Response<T>> { continuation ->
        params?.let {
            request.params(it)
        }
        header?.let {
            request.headers(it)
        }
        if (isUseCache) {
            // Caching settings are touched only here. With isUseCache false, OkGo's own cache
            // defaults stay in effect.
            request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
            cacheKey?.let {
                request.cacheKey(it)
            }
            if (cacheTime != null) {
                // A caller-given cacheTime is passed as is, in the same unit as the 7,200,000 ms
                // default below.
                request.cacheTime(cacheTime)
            } else {
                request.cacheTime(TimeUnit.HOURS.toMillis(2))
            }
        }
        request.converter(converter)
        try {
            // execute() blocks until the reply arrives, and the withContext(Dispatchers.IO)
            // wrapper keeps that wait off the caller's thread.
            val httpResponse = request.adapt().execute()
            val response = if (httpResponse.isSuccessful) {
                val data = httpResponse.data
                val rspError = ResponseErrorParser.parse(httpResponse)
                Response<T>(data, null).apply {
                    if (!httpResponse.isSuccessful) {
                        core = rspError.code
                        msg = rspError.msg
                    } else {
                        // When the parser reports -1, the call reports 200 with the fixed success
                        // text. A parser code such as 500 is kept along with its message.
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
            // Skipping the resume when the caller is inactive means a cancelled caller gets its
            // cancellation rather than this result.
            if (continuation.isActive) {
                continuation.resume(response)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            if (continuation.isActive) {
                // A thrown error still completes the call, with null data, the throwable as the
                // error, and no code or message assigned.
                continuation.resume(Response<T>(null, e))
            }
        }
    }
}
