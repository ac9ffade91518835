/*
 * Turns any Throwable into a ParsedError by its type. A DataCheckException keeps its own code, or
 * 1006 when that is null; an HttpException keeps its HTTP status; other IOExceptions get 1004 with
 * a fixed network message; anything else gets -1 with its message, or its toString when it has
 * none.
 */
package errors

import com.lzy.okgo.exception.HttpException
import com.velviria.almanac.mvp.exception.DataCheckException
import java.io.IOException

/**
 * A request's failure as the pages show it: the server's or the HTTP code, and its message.
 */
class ParsedError(val code: Int, val message: String)

fun Throwable.parse(): ParsedError = when (this) {
    is DataCheckException -> ParsedError(code ?: 1006, error)
    is HttpException -> ParsedError(code(), message ?: "")
    is IOException -> ParsedError(1004, "网络异常，请检查网络后重试")
    else -> ParsedError(-1, message ?: toString())
}
