/*
 * Starts coroutines from one main-thread scope that is tied to a single SupervisorJob. Its helpers
 * move work to the IO dispatcher and hand back a Deferred, an awaited value, or a
 * success-or-failure result. As a lifecycle observer it cancels that job on ON_DESTROY, which
 * cancels every coroutine started here, and any coroutine launched afterwards is cancelled at
 * once. Because the job is a SupervisorJob, one failing child does not cancel its siblings.
 */
package com.velviria.almanac.base.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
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
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * 他的子协程在该作用域内进行
 */
open class BaseCoroutineScopeExt : LifecycleObserver {
    /**
     * 2.声明一个 job 对象
     * SupervisorJob() 这个函数帮助我们创建一个 CompletableJob 对象, 这个接口有个 complete 方法和 isCompleted 属性,于是协程能够被中断
     */
    private val viewModelJob: Job = SupervisorJob()
    /**
     * 3.定义作用域
     * CoroutineScope 帮助我们"创建"一个协程, 这个方法是顶级方法在“kotlinx.coroutines.CoroutineScope”中
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)


    /**
     * 4.当作用域结束的时候调用
     */
    fun cancel() {
        // 5.关闭 job 对象
        viewModelJob.cancel()
    }

    /**
     * 7.在后台线程处理结果 注意，如果协程内有多个挂起函数分别在主线程和后台线程调用，调用的地方必须切回主线程
     */
    suspend fun <T> doIOAsync(block: suspend CoroutineScope.() -> T): Deferred<T> {
        // The returned Deferred keeps any exception thrown by block until await is called.
        return uiScope.async(Dispatchers.IO) {
            block.invoke(this)
        }
    }

    /**
     * 切换成IO线程，处理完成后再次切换回主线程处理
     * @param block suspend CoroutineScope.() -> T
     * @return T
     */
    suspend fun <T> doIOAsyncAndAwait(
        block: suspend CoroutineScope.() -> T
    ): T {
        return uiScope.async(Dispatchers.IO) {
            block.invoke(this)
        }.await()
    }

    /**
     * 将后台线程的数据返回 注意，如果协程内有多个挂起函数分别在主线程和后台线程调用，调用的地方必须切回主线程
     * block: suspend CoroutineScope.() -> T 后台线程的数据处理
     */
    suspend fun <T> doIOLaunch(
        block: suspend CoroutineScope.() -> T
    ): CoroutineResultBean<T> = suspendCoroutine { ct ->
        uiScope.launch(Dispatchers.IO, CoroutineStart.ATOMIC) {
            // CoroutineStart.ATOMIC makes the body start even when the scope is already cancelled,
            // so the suspended caller is still resumed. Any throwable, cancellation included,
            // becomes a failed result with a fixed message.
            try {
                block().run {
                    ct.resume(CoroutineResultBean(this, true))
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                ct.resume(CoroutineResultBean(null, false, "数据异常，请稍后重试!"))
            }
        }
    }

    /**
     * 8.在主线程处理
     * block: suspend CoroutineScope.() -> Unit 主线程的数据处理
     * handler: CoroutineExceptionHandler? = null 主线程中的异常处理,如果在这里直接报错,停止了向上抛出,应该有一个大的统一捕获异常
     */
    fun doUILaunch(
        handler: CoroutineExceptionHandler? =
            null, block: suspend CoroutineScope.() -> Unit) =
        uiScope.launch(Dispatchers.Main + (handler ?: ExceptionPrinter())) {
            // Uncaught exceptions go to the given handler, or else to ExceptionPrinter, so they
            // are reported there rather than crashing the app.
            block()
        }

    /**
     * 协程异常打印
     */
    class ExceptionPrinter : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {

        /**
         * Printing is all the handling this does, and the failed coroutine stays cancelled.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    /**
     * 6.当生命周期销毁时取消所有协程
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun onLifeDestroy() {
        cancel()
    }

    companion object
}
