/*
 * Gives view models a main-thread coroutine scope built on one SupervisorJob, plus helpers for
 * running work on the IO dispatcher and checking server payloads. Launch helpers start jobs in
 * that scope. The result helpers wrap a suspend block into ApiResult.Success or ApiResult.Error,
 * but rethrow CancellationException so cancellation still reaches the caller. yuGet performs a
 * blocking OkGo GET with JSON conversion. The consumers and decryptData turn a bad code, missing
 * data or undecodable data into DataCheckException with code 1006. taskClear cancels running
 * children but keeps the scope usable, while onCleared cancels the scope itself.
 */
package com.velviria.almanac.mvvm

import android.util.SparseArray
import androidx.core.util.Consumer
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpParams
import com.velviria.almanac.base.bean.BaseBean
import com.velviria.almanac.mvp.exception.DataCheckException
import converter.JsonConverter
import result.ApiResult
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import oms.mmc.util.CryptUtil
import java.lang.ref.WeakReference

/**
 * BaseViewModel包含了协程基本相关的操作
 */
open class BaseViewModel : ViewModel() {

    //用于ViewModel销毁时取消所有未完成任务
    private val viewModelJob = SupervisorJob()

    //创建一个ui线程的协程调用范围
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)
    private val cacheJob: SparseArray<WeakReference<Job>> = SparseArray()

    //--------协程创建--------//
    /**
     * 主线程创建执行的协程
     * @param block 在主线程运行的任务体
     * @return Job 返回协程Job
     */
    fun doUILaunch(block: suspend CoroutineScope.(CoroutineContext) -> Unit) =
            uiScope.launch(Dispatchers.Main) {
                // The block gets the launched coroutine as its receiver and that coroutine's
                // context as its argument.
                block(this@launch, this@launch.coroutineContext)
            }

    /**
     * IO线程创建执行的协程
     * @param doIOBlock 在IO线程允许的任务体
     * @return Job 返回协程Job
     */
    fun <T> doIOLaunch(doIOBlock: suspend CoroutineScope.() -> T) =
            uiScope.launch(Dispatchers.IO) { doIOBlock(this) }

    //--------协程解析数据请求结果--------//
    /**
     * 执行协程解析数据
     * @param doOnBlock Block: T 数据处理方法扩展，得到的是请求成功的数据返回体
     * @return ApiResult<T>
     */
    suspend fun <T> doResult(doOnBlock: suspend () -> T): ApiResult<T> {
        return try {
            ApiResult.Success(doOnBlock())
        } catch (e: CancellationException) {
            // CancellationException is a subclass of Exception, so without this catch the next
            // clause would turn a cancellation into an Error result and the caller would keep
            // running.
            throw e
        } catch (e: Exception) {
            ApiResult.Error(e)
        }
    }

    suspend fun <T> doIOResult(
        doIOOnBlock: suspend CoroutineScope.() -> T
    ): ApiResult<T> {
        return try {
            // Exceptions thrown on the IO thread, other than cancellation, become ApiResult.Error,
            // and the result comes back on the caller's dispatcher.
            ApiResult.Success(doChildIO(doIOOnBlock))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ApiResult.Error(e)
        }
    }

    /**
     * IO线程操作数据
     *
     * @param block IO线程数据扩展块
     * @return T
     */
    suspend fun <T> doChildIO(block: suspend CoroutineScope.() -> T) = withContext(Dispatchers.IO) {
        // withContext suspends the caller until the block returns, then resumes on the caller's
        // dispatcher; exceptions from the block are rethrown to the caller.
        block(this)
    }

    /**
     * 异步IO线程操作数据
     *
     * @param block IO线程数据异步扩展块
     * @return Deferred<T>
     */
    suspend fun <T> doIOAsync(block: suspend CoroutineScope.() -> T): Deferred<T> =
            uiScope.async(context = Dispatchers.IO) { block(this) }

    /**
     * 等待IO线程操作数据
     *
     * @param block IO线程数据等待扩展块
     * @return T
     */
    suspend fun <T> doIOAwait(block: suspend CoroutineScope.() -> T) =
            withContext(context = uiScope.coroutineContext + Dispatchers.IO) {
                // Adding uiScope's context puts the view model's SupervisorJob in place of the
                // caller's job, so the block runs as a child of that SupervisorJob and taskClear
                // or onCleared cancels it.
                block(this)
            }

    /**
     * 同步GET请求，this 为接口域名，返回体按 typeToken 解析；在IO线程调用，失败时抛出请求的异常
     */
    fun <T> String.yuGet(url: String, params: HttpParams, typeToken: TypeToken<T>): T {
        val request = OkGo.get<T>(this + url).params(params)
        // The converter takes the full Type from the TypeToken, so generic results such as
        // List<Foo> keep their element type.
        request.converter(JsonConverter<T>(typeToken.type))
        // execute() blocks the current thread until the response arrives.
        val response = request.adapt().execute()
        if (response != null && response.isSuccessful && response.data != null) {
            return response.data
        }
        // UnknownError is a java.lang.Error, not an Exception, so the catch blocks in doResult and
        // doIOResult do not turn it into ApiResult.Error.
        throw response?.error ?: UnknownError()
    }

    /**
     * 创建数据消费者
     */
    fun <B> dataConsumer(next: (B) -> Unit) = Consumer<BaseBean<B>> {
        //若数据体为空
        if (it.data == null) {
            // A null msg becomes an empty message.
            throw DataCheckException(it.msg ?: "", 1006);
        }
        //执行回掉
        next(it.data!!)
    }

    /**
     * 解密数据
     * @param baseData 请求结果数据体
     * @return T
     */
    inline fun <reified T> decryptData(baseData: BaseBean<String>): T {
        var data = CryptUtil.decrypt(baseData.data)
        // A null or empty decrypted string, or a Gson parse failure, all leave t null.
        val t: T? = if (!data.isNullOrEmpty()) try {
            // The anonymous TypeToken subclass uses the reified T, so Gson sees the full generic
            // type.
            Gson().fromJson<T>(data, object : TypeToken<T>() {}.type)
        } catch (e: Exception) {
            null
        } else {
            null
        }
        // Gson also returns null when the decrypted text is the JSON literal null, which ends up
        // here too.
        if (t == null) {
            throw DataCheckException(
                baseData.msg ?: "", 1006
            )
        }
        return t
    }

    /**
     * 请求成功的数据消费
     *
     * @param isJsonResult 是否先校验数据非空
     * @param next Function1<B, Unit> 对请求成功的数据进行处理
     * @return Consumer<BaseBean<B>>
     */
    fun <B> httpCheckConsumer(
        isJsonResult: Boolean = false,
        next: (B) -> Unit
    ) = Consumer<BaseBean<B>> {
        //http状态消费
        //若存在code 且code为异常
        if (it.code != null && it.httpCheck().not()) {
            // The code is checked only when it is present; a null code skips straight to the data
            // handling.
            throw DataCheckException(
                it.msg ?: "", 1006
            )
        }

        //校验数据非空后再进行数据消费 或 直接进行数据消费
        if (isJsonResult) {
            // Here a null data field throws DataCheckException before next is called.
            dataConsumer(next).accept(it)
        } else {
            // This cast is unchecked and does not check data for null.
            next(it.data as B)
        }
    }

    /**
     * A scope whose SupervisorJob is cancelled starts every later launch already cancelled, so the
     * launch helpers do nothing after this.
     */
    override fun onCleared() {
        super.onCleared()
        //取消所有子协程
        viewModelJob.cancel()
    }

    fun taskClear() {
        // Only the children are cancelled; viewModelJob stays active, so new launches still run.
        uiScope.coroutineContext.cancelChildren()
    }
}
