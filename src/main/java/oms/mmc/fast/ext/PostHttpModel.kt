/*
 * Sends an HTTP POST through OkGo on Dispatchers.IO and turns the reply into a Response with data,
 * error, code and message instead of throwing on failure. Params and headers are applied when
 * non-null, cache settings only when caching is on, and the converter last. The single blocking
 * execute() is then mapped through ResponseErrorParser and handed to the continuation.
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

/**
 * Post响应
 * @param url String
 * @param params HttpParams
 * @param isUseCache Boolean 是否使用缓存 默认false
 * @param cacheKey String? 缓存key
 * @param cacheTime Long? isUseCache为true时才生效 默认2小时
 */
suspend inline fun <reified T> postHttpModel(
    url: String,
    params: HttpParams? = null,
    header: HttpHeaders? = null,
    isUseCache: Boolean = false,
    cacheKey: String? = null,
    cacheTime: Long? = null, converter: ResponseParser<T>
): Response<T> = withContext(Dispatchers.IO) {
    // The builder is created before suspending, and every setter below must run before
    // adapt().execute() to take effect.
    val request = OkGo.post<T>(url)
    suspendCancellableCoroutine<Response<T>> { continuation ->
        params?.let {
            request.params(it)
        }
        header?.let {
            request.headers(it)
        }
        if (isUseCache) {
            // IF_NONE_CACHE_REQUEST lets OkGo reply from a stored entry when one exists and go to
            // the network otherwise.
            request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
            cacheKey?.let {
                request.cacheKey(it)
            }
            if (cacheTime != null) {
                request.cacheTime(cacheTime)
            } else {
                // The default lifetime equals 7,200,000 ms.
                request.cacheTime(TimeUnit.HOURS.toMillis(2))
            }
        }
        request.converter(converter)
        try {
            // This blocks until the reply is converted, and the surrounding withContext keeps that
            // wait off the caller's thread.
            val httpResponse = request.adapt().execute()
            val response = if (httpResponse.isSuccessful) {
                val data = httpResponse.data
                val rspError = ResponseErrorParser.parse(httpResponse)
                Response<T>(data, null).apply {
                    if (!httpResponse.isSuccessful) {
                        core = rspError.code
                        msg = rspError.msg
                    } else {
                        // A parser code of -1 becomes 200 with the fixed success text. A code such
                        // as 403 is kept with the parser's message even though data is present.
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
            // When the caller was cancelled during execute(), the Response is dropped and the
            // cancellation wins.
            if (continuation.isActive) {
                continuation.resume(response)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            if (continuation.isActive) {
                // Any throwable from this point becomes a Response with null data and that
                // throwable as its error, with core and msg left unset.
                continuation.resume(Response<T>(null, e))
            }
        }
    }
}
