/*
 * Maps any Throwable, null included, to a fresh ErrorInfo chosen by exception type, logs it and
 * returns it. Each branch overwrites both fields, and the first matching type in the when wins.
 */
@file:JvmName("ThrowableMapper")

package httperror

import android.util.MalformedJsonException
import com.google.gson.JsonParseException
import com.lzy.okgo.exception.HttpException
import com.velviria.almanac.base.R
import com.velviria.almanac.mvp.exception.DataCheckException
import com.velviria.almanac.utils.Utils
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException
import java.util.concurrent.CancellationException
import oms.mmc.util.LogUtil
import org.json.JSONException

/**
 * Throwable -> ErrorInfo 映射器
 * - 将常见异常归一为统一错误码与提示文案
 */
fun toErrorInfo(e: Throwable?): ErrorInfo {
    val info = ErrorInfo()
    when (e) {
        is CancellationException -> {
            // Code 999 with empty text sets cancellation apart from every other outcome.
            info.errorMsg = ""
            info.code = 999
        }

        is DataCheckException -> {
            // Uses the exception's own message when it is non-empty, else the server-error string.
            // The code 1005 is the same one the parse failures below get.
            info.errorMsg = if (e.message?.isNotEmpty() == true) e.message!! else Utils.getApp().getString(R.string.base_http_server_error)
            info.code = 1005
        }

        is SocketTimeoutException, is ConnectException, is UnknownHostException -> {
            info.errorMsg = Utils.getApp().getString(R.string.base_http_net_work_error)
            info.code = 1003
        }

        is HttpException -> {
            info.errorMsg = Utils.getApp().getString(R.string.base_http_server_error)
            info.code = 1004
        }

        is JsonParseException, is JSONException, is ParseException, is MalformedJsonException -> {
            info.errorMsg = Utils.getApp().getString(R.string.base_http_server_error)
            info.code = 1005
        }

        else -> {
            info.errorMsg = Utils.getApp().getString(R.string.base_http_unknow_error)
            info.code = 1002
        }
    }
    // LogUtil.error always gets a non-null throwable; for null input an empty NullPointerException
    // is passed.
    LogUtil.error("HttpError", "parse:$e", e ?: NullPointerException(""))
    return info
}
