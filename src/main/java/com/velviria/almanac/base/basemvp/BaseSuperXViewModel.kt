/*
 * Base ViewModel with coroutine helpers on uiScope and loading-dialog control through whatever
 * activity it holds. The IO helpers hand back a Deferred, await the result, or wrap the outcome in
 * a CoroutineResultBean. That bean turns any thrown error into a failed result carrying a
 * network-error message. doUILaunchX runs on the main dispatcher with a printing ErrorHandler
 * unless a handler is passed. showLoading and hideLoading choose the activity's own loading method
 * by its type.
 */
package com.velviria.almanac.base.basemvp

import com.velviria.almanac.base.R
import com.velviria.almanac.base.activity.BaseSuperFastActivity
import com.velviria.almanac.base.ext.getStringById
import com.velviria.almanac.base.ext.CoroutineResultBean
import com.velviria.almanac.mvp.base.LoadingView
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import oms.mmc.fast.vm.BaseViewModel

open class BaseSuperXViewModel : BaseViewModel() {

    /**
     * 打印协程中未捕获的异常
     */
    class ErrorHandler(key: CoroutineContext.Key<*>) :
        AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        /**
         * Only prints the stack trace; the error is not rethrown or passed anywhere else.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    /**
     * 在IO线程中执行block，并等待返回block代码执行的结果
     * @param block 耗时操作
     * @return 结果T
     */
    public suspend fun <T> doIOAsyncAndAwaitX(block: suspend CoroutineScope.() -> T): T {
        // Suspends the caller until the IO work ends; an exception thrown by block comes out of
        // await in the caller.
        return uiScope.async(Dispatchers.IO) { block() }.await()
    }

    /**
     * 开启一个block异步线程操作，协程(返回异步协程Deferred)
     * @param block 耗时操作
     * @return Deferred结果
     */
    suspend fun <T> doIOAsyncX(block: suspend CoroutineScope.() -> T): Deferred<T> {
        return uiScope.async(Dispatchers.IO) { block() }
    }

    /**
     * 开启一个block异步线程操作，协程(返回CoroutineResultBean(封装T单一结果与是否成功标识)
     * block抛出异常时返回失败状态及网络异常提示
     * @param block 耗时操作
     * @return 结果T
     */
    public suspend fun <T> doIOLaunchX(
        block: suspend CoroutineScope.() -> T
    ): CoroutineResultBean<T> {

        // The caller stays suspended until one of the two resume calls runs. Example: a block
        // returning 5 gives CoroutineResultBean(5, true), and a block that throws gives (null,
        // false, message).
        return suspendCoroutine { continuation ->
            uiScope.launch(Dispatchers.IO, CoroutineStart.ATOMIC) {
                try {
                    val result = block()
                    continuation.resume(CoroutineResultBean(result, true))
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                    continuation.resume(
                        CoroutineResultBean(
                            null, false,
                            getStringById(R.string.lingji_netword_unusual)
                        )
                    )
                }
            }
        }
    }


    /**
     * 开启一个Dispatchers.Main线程协程UI操作
     * @param block 操作代码块 -> 协程相关子代码块
     * @param handler 异常处理
     */
    fun doUILaunchX(
        block: suspend CoroutineScope.() -> Unit,
        handler: CoroutineExceptionHandler? = null
    ): Job = uiScope.launch(
        Dispatchers.Main + (handler
            ?: ErrorHandler(CoroutineExceptionHandler.Key))
    ) {
        // Exceptions not handled in block go to the given handler, or else to the ErrorHandler
        // registered under CoroutineExceptionHandler.Key, which only prints them.
        block()
    }

    fun hideLoading() {
        // LoadingView is checked first, so an activity matching more than one type uses
        // dismissLoadingDialog. A null activity reaches the last branch, where the safe call does
        // nothing, and any other type is ignored.
        when (activity) {
            is LoadingView -> (activity as LoadingView?)?.dismissLoadingDialog()
            is BaseSuperFastActivity<*> -> (activity as BaseSuperFastActivity<*>?)?.hideLoading()
            null, is BaseSuperActivity -> (activity as BaseSuperActivity?)?.hideLoading()
        }
    }

    fun showLoading(cancelable: Boolean = true) {
        // BaseSuperFastActivity is checked first. A null activity matches the LoadingView branch,
        // where the safe call skips the call, and unmatched types show nothing.
        when (activity) {
            is BaseSuperFastActivity<*> -> (activity as BaseSuperFastActivity<*>?)?.showLoading(cancelable)
            null, is LoadingView -> (activity as LoadingView?)?.showLoadingDialog(null, cancelable)
            null, is BaseSuperActivity -> (activity as BaseSuperActivity?)?.showLoading(cancelable)
        }
    }
}
