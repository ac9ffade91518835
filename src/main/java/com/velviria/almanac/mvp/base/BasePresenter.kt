/*
 * Base presenter that keeps a weak link to its view, runs coroutine work in a scope bound to one
 * Job, and turns responses and errors into calls on the view. attachView stores the view and, if
 * it is a LifecycleOwner, registers the presenter so that ON_DESTROY leads through onDestroy to
 * detachView. detachView clears the view, cancels running children and then cancels the Job
 * itself. A cancelled Job stays cancelled, so any coroutine started through uiScope after a detach
 * is cancelled at once.
 */
package com.velviria.almanac.mvp.base

import androidx.core.util.Consumer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.velviria.almanac.base.bean.BaseBean
import com.velviria.almanac.mvp.exception.DataCheckException
import result.ApiResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import login.LoginUiHelper

/**
 * 基础Presenter
 */
open class BasePresenter<T : PullLoadingView> : LifecycleEventObserver {
    /**
     * Held weakly so the presenter does not keep the view alive; mRootView reads null after
     * detachView or once the view has been collected.
     */
    private var weakRootView: WeakReference<T>? = null

    val mRootView
        get() = weakRootView?.get()

    open fun attachView(rootView: T) {
        weakRootView = WeakReference(rootView)
        (rootView as? LifecycleOwner)?.apply {
            // Only views that are LifecycleOwners get automatic detaching; any other view must
            // call detachView itself.
            this.lifecycle.addObserver(this@BasePresenter)
        }
    }

    fun checkViewAttached() {
        if (mRootView == null) {
            throw MvpViewNotAttachedException()
        }
    }

    open fun detachView() {
        weakRootView = null
        taskClear()
        // Cancelling the parent Job stops later launches too, unlike taskClear.
        viewModelJob.cancel()
    }

    /**
     * 协程开关
     */
    private val viewModelJob = Job()
    /**
     * viewModelJob is the parent of every coroutine started through uiScope. It is a plain Job, so
     * an uncaught failure in one child cancels the Job and all its siblings.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)


    /*---------------------------------子协程使用 start-------------------------------*/

    //执行IO，生命周期默认和Parent的UIScope一致，如果在子协程中只需要执行IO操作，可使用
    suspend fun <T> doChildIO(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.IO, block)

    /*---------------------------------子协程使用 end-------------------------------*/

    /*-------------------------------- Parent协程使用 ----------------------------------*/
    //执行IO，生命周期默认和uiScope一致
    suspend fun <T> doIOAsync(block: suspend CoroutineScope.() -> T?): Deferred<T?> = uiScope.async(Dispatchers.IO) {
        // Runs on IO but is still a child of uiScope, so a detach cancels it; errors only surface
        // when the Deferred is awaited.
        block()
    }

    //执行UI（主线程），生命周期默认和uiScope一致
    fun doUILaunch(block: suspend CoroutineScope.(CoroutineContext) -> Unit): Job = uiScope.launch(Dispatchers.Main) {
        block(coroutineContext)
    }

    //执行IO，生命周期默认和uiScope一致+主要主要block 是suspend 修饰，只能在协程内调用
    suspend fun <T> doIOAwait(block: suspend CoroutineScope.() -> T?): T? = withContext(uiScope.coroutineContext + Dispatchers.IO, block)

    //执行IO，同时在uiScope开启一个协程
    suspend fun <T> doIOLaunch(block: suspend CoroutineScope.() -> T?, doUIBlock: ((T?) -> Unit)? = null) = uiScope.launch(Dispatchers.IO) {
        // block runs on IO, then doUIBlock gets the result on Main, even when that result is null.
        val data = block()
        withContext(Dispatchers.Main) {
            doUIBlock?.invoke(data)
        }
    }


    //协程异常捕获封装
    suspend fun <T> doResult(block: suspend () -> T?): ApiResult<T?> {
        try {
            return block().let {
                ApiResult.Success(it)
            }
        } catch (e: CancellationException) {
            // Rethrown so that cancellation still reaches the coroutine rather than being turned
            // into a Failure.
            throw e
        } catch (e: Exception) {
            return ApiResult.Failure(e)
        }
    }

    //IO执行and异常捕获封装
    suspend fun <T> doIOResult(block: suspend CoroutineScope.() -> T): ApiResult<T> {
        try {
            // doChildIO only switches the dispatcher, so this call lives and dies with the
            // caller's coroutine, not with uiScope.
            return doChildIO(block).let {
                ApiResult.Success(it)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return ApiResult.Failure(e)
        }
    }

    fun taskClear() {
        // Cancels only the children and leaves viewModelJob active, so new work can still be
        // started afterwards.
        uiScope.coroutineContext.cancelChildren()
    }
    /*-------------------------------- Parent协程使用 ----------------------------------*/


    /*---------------------------------拓展逻辑使用 start-------------------------------*/
    /**
     * 基础结果验证 状态以及信息提示处理
     */
    fun <B> baseConsumer(next: (BaseBean<B>) -> Unit): Consumer<BaseBean<B>> {
        return Consumer {
            // On a failed check, next is skipped and a DataCheckException with code 1006 is
            // thrown, using the bean's msg or an empty string.
            if (!it.httpCheck()) {
                throw DataCheckException(it.msg ?: "", 1006)
            }
            next(it)
        }
    }

    /**
     *
     * @param checkData Boolean 是否监测data==null的时候抛出null判断异常 否则只剥离BaseBean包装
     *
     */
    fun <B> checkConsumer(checkData: Boolean = false, next: (B?) -> Unit): Consumer<BaseBean<B>> {
        return Consumer {
            // With checkData false a null data is passed on to next unchanged.
            if (checkData && null == it.data) {
                throw DataCheckException(it.msg ?: "data为null", 1006)
            }
            next(it.data)
        }
    }

    /**
     * 基础异常监听，显示异常提示框
     * @param dismissLoading Boolean 是否关闭LoadingDialog
     * @param showError Boolean 是否显示提示
     * @param next Function1<String, Unit> 后续逻辑
     * @return Consumer<Throwable>
     */
    fun errorConsumer(dismissLoading: Boolean = true, showError: Boolean = true, next: (String) -> Unit = {}): Consumer<Throwable> {
        return Consumer {
            // If the view is already detached, neither the view calls nor next run.
            val errorInfo = LoginUiHelper.parseError(it)
            mRootView?.apply {
                if (dismissLoading) {
                    dismissLoadingDialog()
                }
                if (showError) {
                    showError(errorInfo.message, errorInfo.code)
                }
                next.invoke(errorInfo.message)
            }
        }
    }

    /**
     * 基础异常监听，显示内容异常页面
     * @param showUI Boolean 是否显示UI，不一定会出现全屏数据异常页面
     * @param showError Boolean 是否显示提示
     * @param dismissLoading Boolean 是否关闭LoadingDialog
     * @param next Function1<String, Unit> 后续处理
     * @return Consumer<Throwable>
     */
    fun pullErrorConsumer(showUI: Boolean = true, showError: Boolean = true, dismissLoading: Boolean = true, next: (String) -> Unit = {}): Consumer<Throwable> {
        return Consumer {
            val errorInfo = LoginUiHelper.parseError(it)
            mRootView?.apply {
                if (dismissLoading) {
                    dismissLoadingDialog()
                }
                if (showError) {
                    showError(errorInfo.message, errorInfo.code)
                }
                // pullError is called whatever the value of showUI; the flag is only passed on for
                // the view to decide.
                pullError(showUI, errorInfo.message, errorInfo.code)
                next.invoke(errorInfo.message)
            }
        }
    }
    /*---------------------------------拓展逻辑使用 end-------------------------------*/

    /*---------------------------------生命周期自动解绑 start--------------------------------*/
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // Every other lifecycle event is ignored.
            Lifecycle.Event.ON_DESTROY -> {
                onDestroy(source)
            }
            else -> {}
        }
    }

    /**
     * Subclasses that override this should call super, or the view and the coroutines are not
     * released on destroy.
     */
    open fun onDestroy(owner: LifecycleOwner) {
        detachView()
    }
    /*---------------------------------生命周期自动解绑 end--------------------------------*/


    private class MvpViewNotAttachedException : RuntimeException("Please call IPresenter.attachView(IBaseView) before" + " requesting data to the IPresenter")

}
