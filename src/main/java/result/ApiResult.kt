/*
 * Success holds data and Error holds a Throwable. Failure is a subtype of Error, so a branch that
 * matches Error also catches it.
 */
package result

/**
 * The outcome of a request run in a coroutine: its data, or what it threw.
 */
sealed class ApiResult<out T> {

    data class Success<out T>(val data: T) : ApiResult<T>()

    open class Error(val error: Throwable) : ApiResult<Nothing>()

    class Failure(error: Throwable) : Error(error)
}
