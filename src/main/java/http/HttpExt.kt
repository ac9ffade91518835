package http

import com.lzy.okgo.OkGo
import com.lzy.okgo.request.GetRequest

/**
 * A GET request to url, answered as T.
 */
fun <T> get(url: String): GetRequest<T> = OkGo.get(url)
