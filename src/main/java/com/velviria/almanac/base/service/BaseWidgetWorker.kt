/*
 * Base for widget background jobs that run as coroutine workers. Subclasses run blocking work on
 * the IO dispatcher via doChildIO, or via doIOResult to get an ApiResult instead of an exception,
 * and unwrap BaseBean payloads with dataConsumer. The companion's enqueue starts one expedited
 * run, while startPeriodicUpdateWork schedules WidgetUpdateWorker, which reads the ID and TYPE
 * entries written here.
 */
package com.velviria.almanac.base.service

import android.content.Context

import androidx.core.app.NotificationCompat
import androidx.core.util.Consumer
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import com.velviria.almanac.base.R
import com.velviria.almanac.base.bean.BaseBean
import com.velviria.almanac.mvp.exception.DataCheckException

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import app.notification.NotificationHelper

import result.ApiResult

import app.util4.WidgetIdStore

/**
 * 小组件后台任务的基类，提供 IO 协程执行、前台通知以及任务调度。
 */
abstract class BaseWidgetWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {


    /**
     * 将子线程协程使用 `Dispatchers.IO` 调度
     */
    suspend fun <T> doChildIO(block: suspend CoroutineScope.() -> T): T {
        return withContext(Dispatchers.IO) { block() }
    }

    /**
     * Any Exception thrown by the block, whether on the IO thread or while switching to it, comes
     * back as ApiResult.Failure rather than reaching the caller.
     */
    suspend fun <T> doIOResult(block: suspend CoroutineScope.() -> T): ApiResult<T> {
        return try {
            // 在 IO 线程执行
            ApiResult.Success(doChildIO(block))
        } catch (e: Exception) {
            ApiResult.Failure(e)
        }
    }

    /**
     * WorkManager calls this for the notification to show when expedited work, as requested in
     * enqueue, runs as a foreground service; 1001 is the notification id.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        val channel = NotificationHelper.ensureNotificationChannel(applicationContext)
        val notification = NotificationCompat.Builder(applicationContext, channel)
            .setChannelId("com.oms.almanac")
            .setContentTitle("")
            .setSmallIcon(R.drawable.almanac_ic_launcher)
            .build()
        return ForegroundInfo(1001, notification)
    }

    /**
     * Runs every time hours after an equal initial delay, so time = 3 gives runs near hours 3, 6
     * and 9; REPLACE on the id's work tag cancels its earlier schedule, and the new request id is
     * saved.
     */
    fun startPeriodicUpdateWork(id: Int, type: String?, time: Long) {

        val widgetUpdate = WidgetIdStore.getWorkTag(id)
        val workRequest =
            PeriodicWorkRequestBuilder<WidgetUpdateWorker>(time, TimeUnit.HOURS).setInitialDelay(
                time, TimeUnit.HOURS
            ).setInputData(
                Data.Builder().putInt("ID", id).putString("TYPE", type).build()
            ).build()

        WorkManager.getInstance(applicationContext).enqueueUniquePeriodicWork(
            widgetUpdate, ExistingPeriodicWorkPolicy.REPLACE, workRequest
        )
        WidgetIdStore.saveWorkId(id, workRequest.id)
    }

    /**
     * Wraps next so that a bean with null data throws DataCheckException, carrying the bean's
     * message or an empty string, instead of calling next.
     */
    fun <B : Any> dataConsumer(next: (B) -> Unit): Consumer<BaseBean<B>> {
        return Consumer {
            if (it.data == null) {
                throw DataCheckException(it.msg ?: "", 1006)
            }
            next(it.data!!)
        }
    }


    companion object {

        fun enqueue(
            context: Context?,
            id: Int,
            appWidgetId: Int,
            clazz: Class<out ListenableWorker>,
            type: String? = null
        ) {
            context ?: return

            // Falls back to ordinary work when the app's expedited quota is used up;
            // WidgetUpdateWorker reads only ID and TYPE, not WIDGET_ID.
            val oneTimeWorkRequest = OneTimeWorkRequest.Builder(clazz).setInputData(
                Data.Builder().putInt("ID", id).putInt("WIDGET_ID", appWidgetId).putString("TYPE", type).build()
            ).setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST).build()

            WorkManager.getInstance(context).enqueue(oneTimeWorkRequest)
        }
    }
}
