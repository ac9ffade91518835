/*
 * Runs coroutine work for a page or component on one scope, whose SupervisorJob parents every
 * coroutine it starts, so one cancel stops them all. IO work goes through doIOAsync,
 * doIOAsyncAndAwait or doIOLaunch, all on Dispatchers.IO. doIOLaunch turns any thrown error into a
 * failed CoroutineResultBean with a localized message. Main-thread work goes through doUILaunch.
 * create can register the instance as a lifecycle observer so ON_DESTROY cancels the scope, and a
 * cancelled scope is never renewed.
 */
package com.velviria.almanac.base.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.velviria.almanac.base.R
import com.velviria.almanac.base.ext.getStringById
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
 *
 * 协程的统一出口
 * 1.可以绑定生命周期LifecycleObserver，页面销毁时也能把活动中的线程取消
 * 2.统一包装了两种IO线程的使用方法
 * 3.doIOAsync 返回的是异步 不会阻塞当前线程，需要手动调用await()返回
 * 4.doIOLaunch 允许直接在doIO方法中 返回 返回对接口返回数据返回bean对象 或者 code msg等属性
 * 5.doUILaunch主线程的处理
 */
open class SuperCoroutineManage : LifecycleObserver {

    /**
     * Because this is a supervisor, a failing child does not cancel its siblings or the scope.
     * Once cancelled, the job stays cancelled, so coroutines started later begin already
     * cancelled.
     */
    private val viewModelJob = SupervisorJob()

    private val uiScope = CoroutineScope(Dispatchers.Main.plus(viewModelJob))

    fun cancel() {
        viewModelJob.cancel()
    }


    suspend fun <T> doIOAsync(block: suspend CoroutineScope.() -> T): Deferred<T> {
        return uiScope.async(Dispatchers.IO) { block.invoke(this) }
    }

    suspend fun <T> doIOAsyncAndAwait(block: suspend CoroutineScope.() -> T): T {
        // A failure inside block is held in the Deferred and rethrown here by await, so it reaches
        // the caller instead of the scope.
        val withContext1 = uiScope.async(Dispatchers.IO) { block.invoke(this) }
        return withContext1.await()
    }


    suspend fun <T> doIOLaunch(block: suspend CoroutineScope.() -> T): CoroutineResultBean<T?> {
        // The launch body always starts, so a cancelled scope still resumes cont instead of
        // leaving the caller suspended.
        return suspendCoroutine { cont ->
            uiScope.launch(Dispatchers.IO, CoroutineStart.ATOMIC) {
                try {
                    // A CancellationException from a cancelled scope also lands in the catch
                    // below, so cancellation yields a failed bean with errorCode 0 rather than
                    // propagating.
                    cont.resume(CoroutineResultBean(block.invoke(this), true))
                } catch (e: Throwable) {
                    e.printStackTrace()
                    val msg = getStringById(R.string.alc_data_error)
                    cont.resume(CoroutineResultBean(null, false, msg))
                }
            }

        }
    }

    fun doUILaunch(block: suspend CoroutineScope.() -> Unit, handler: CoroutineExceptionHandler? = null): Job {
        var exceptionHandler = handler
        if (handler == null) {
            exceptionHandler = StackTraceExceptionHandler()
        }
        // Under a supervisor parent, the handler in this launch's own context receives uncaught
        // exceptions. The default handler only prints them, so a failing block does not crash the
        // app.
        return uiScope.launch(Dispatchers.Main + exceptionHandler!!) { block.invoke(this) }
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun onLifeDestroy() {
        cancel()
    }

    companion object {
        /**
         * Without an owner nothing observes the lifecycle, so the caller must call cancel itself.
         */
        fun create(owner: LifecycleOwner? = null): SuperCoroutineManage {
            val superCoroutineManage = SuperCoroutineManage()
            owner?.lifecycle?.addObserver(superCoroutineManage)
            return superCoroutineManage
        }
    }

    internal class StackTraceExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }
}
