/*
 * Adapts ApiResult values to callback-style handling. doResult turns a suspend block into Success
 * or Error. handleResult routes a result to a success or an error Consumer. runOnSuccess runs only
 * the success Consumer and returns a Throwable, either the stored error or one thrown by the
 * callback, which checkError hands to an error Consumer. A typical chain is result.onCheckSuccess
 * { ... }?.onCheckError { ... }, and every other function here forwards to one of these under
 * another name.
 */
package com.velviria.almanac.coroutine.other

import androidx.core.util.Consumer
import result.ApiResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * If onSuccess throws an Exception, that exception also goes to onError, so onError can get
 * failures from the success callback as well as stored errors; java.lang.Error subclasses are not
 * caught.
 */
inline fun <T> ApiResult<T>.handleResult(onSuccess: Consumer<T>, onError: Consumer<Throwable>) {
    when (this) {
        is ApiResult.Success -> {
            try {
                onSuccess.accept(data)
            } catch (e: Exception) {
                onError.accept(e)
            }
        }
        is ApiResult.Error -> onError.accept(error)
    }
}

/**
 * Runs block on dispatcher; any Exception it throws, other than cancellation, is returned as Error, not rethrown.
 */
suspend fun <T> doResult(
    dispatcher: CoroutineDispatcher,
    block: suspend () -> T
): ApiResult<T> {
    try {
        val data = withContext(dispatcher) {
            block()
        }
        return ApiResult.Success(data)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        return ApiResult.Error(e)
    }
}

fun checkError(e: Throwable?, onError: Consumer<Throwable>) {
    e?.run(onError::accept)
}

/**
 * Catches any Throwable, which is wider than handleResult's catch. It returns null only when the
 * result is Success and the callback completes, so a non-null return always means something
 * failed.
 */
fun <T> ApiResult<T>.runOnSuccess(onSuccess: Consumer<T>): Throwable? {
    when (this) {
        is ApiResult.Success -> {
            try {
                onSuccess.accept(data)
            } catch (e: Throwable) {
                return e
            }
        }
        is ApiResult.Error -> return error
    }
    return null
}

fun <T> ApiResult<T>.onCheckSuccess(onSuccess: (T) -> Unit): Throwable? = runOnSuccess(OnCheckSuccessConsumer(onSuccess))

fun <T> ApiResult<T>.onCheckSuccess(onSuccess: Consumer<T>): Throwable? = runOnSuccess(onSuccess)

fun Throwable.onCheckError(onError: (Throwable) -> Unit) = checkError(this, OnCheckErrorConsumer<Throwable>(onError))

fun Throwable.onCheckError(onError: Consumer<Throwable>) = checkError(this, onError)

fun <T> onSuccess(result: ApiResult<T>, onSuccess: Consumer<T>): Throwable? = result.runOnSuccess(onSuccess)

fun <T> onResult(result: ApiResult<T>, onSuccess: Consumer<T>, onError: Consumer<Throwable>) = result.handleResult(onSuccess, onError)

fun <T> ApiResult<T>.handleResult(onSuccess: Consumer<T>): Throwable? = runOnSuccess(onSuccess)

/**
 * JvmName avoids a JVM clash with the extension handleResult(onSuccess), which also compiles to a
 * static handleResult(ApiResult, Consumer).
 */
@JvmName("handleResultOf")
fun <T> handleResult(result: ApiResult<T>, onSuccess: Consumer<T>): Throwable? = result.runOnSuccess(onSuccess)

@JvmName("handleResultOf")
fun <T> handleResult(result: ApiResult<T>, onSuccess: Consumer<T>, onError: Consumer<Throwable>) = result.handleResult(onSuccess, onError)

fun <T> observeResult(result: ApiResult<T>, onSuccess: Consumer<T>, onError: Consumer<Throwable>) = result.handleResult(onSuccess, onError)

fun <T> ApiResult<T>.resultSubscribe(onSuccess: Consumer<T>, onError: Consumer<Throwable>) = handleResult(onSuccess, onError)

/**
 * Renamed on the JVM because the top-level onSuccess(result, consumer) compiles to the same static
 * signature.
 */
@JvmName("onSuccessOf")
fun <T> ApiResult<T>.onSuccess(onSuccess: Consumer<T>): Throwable? = runOnSuccess(onSuccess)

fun <T> ApiResult<T>.onData(onSuccess: Consumer<T>): Throwable? = runOnSuccess(onSuccess)

fun <T> ApiResult<T>.consumeResult(onSuccess: Consumer<T>): Throwable? = runOnSuccess(onSuccess)

fun <T> ApiResult<T>.checkSuccess(onSuccess: Consumer<T>): Throwable? = runOnSuccess(onSuccess)

/**
 * Renamed on the JVM to avoid a clash with the extension Throwable.handleError(onError); a null e
 * means onError is never called.
 */
@JvmName("handleErrorOf")
fun handleError(e: Throwable?, onError: Consumer<Throwable>) = checkError(e, onError)

fun Throwable.handleError(onError: Consumer<Throwable>) = checkError(this, onError)

fun Throwable.onError(onError: Consumer<Throwable>) = checkError(this, onError)

fun Throwable.consumeError(onError: Consumer<Throwable>) = checkError(this, onError)
