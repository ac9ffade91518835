/*
 * Keeps the reminder service running through WorkManager. scheduleDetach enqueues a unique
 * periodic job every 20 minutes after a first 10-minute delay, and each run restarts RemindService
 * when it is not running and notifications are enabled.
 */
package com.velviria.almanac.service

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.util4.WidgetIdStore
import com.velviria.almanac.util.FestivalListStore
import com.velviria.almanac.util.ServiceUtils
import java.util.concurrent.TimeUnit

class RemindDetachWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    companion object {
        fun scheduleDetach(context: Context) {
            val tag = WidgetIdStore.getWorkTag(999998)
            val request = PeriodicWorkRequest.Builder(RemindDetachWorker::class.java, 20, TimeUnit.MINUTES)
                .setInitialDelay(10, TimeUnit.MINUTES)
                .build()
            // REPLACE cancels any job already under this tag, so calling scheduleDetach again
            // restarts the schedule instead of adding a second one; the request id is then stored
            // under the same key.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(tag, ExistingPeriodicWorkPolicy.REPLACE, request)
            WidgetIdStore.saveWorkId(999998, request.id)
        }
    }

    override fun doWork(): Result {
        if (!ServiceUtils.isServiceRunning(RemindService::class.java.name, applicationContext)) {
            if (FestivalListStore.isNotificationEnabled(applicationContext)) {
                RemindService.startRemindService(applicationContext)
            }
        }
        return Result.success()
    }
}
