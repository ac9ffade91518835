/*
 * Holds an error code and display text, defaulting to 1002 with the server-error string; message
 * just reads errorMsg.
 */
package httperror

import com.velviria.almanac.base.R
import com.velviria.almanac.utils.Utils

/**
 * 统一错误对象：错误码与提示文案
 */
class ErrorInfo(
    var code: Int = 1002,
    var errorMsg: String = Utils.getApp().getString(R.string.base_http_server_error)
) {
    val message: String
        get() = errorMsg
}
