/*
 * Refreshes the app's notifications in the background: each run updates all notifications plus the
 * time and month ones and always reports success. schedule enqueues it as unique periodic work
 * every 20 minutes, with the first run delayed by 20 minutes, replacing any earlier request of the
 * same name.
 */
package com.velviria.almanac.util

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.notification.NotificationHelper
import app.util4.WidgetIdStore
import java.util.concurrent.TimeUnit

class NotificationWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        NotificationHelper.refreshAllNotifications(applicationContext)
        NotificationHelper.showTimeNotification(applicationContext)
        NotificationHelper.showMonthNotification(applicationContext)
        return Result.success()
    }

    companion object {

        fun schedule(context: Context) {
            // The fixed id keys both the unique work name and the stored work id.
            val id = 999999

            // Start a periodic work to refresh notification
            val workName = WidgetIdStore.getWorkTag(id)
            val request = PeriodicWorkRequest.Builder(
                NotificationWorker::class.java,
                20,
                TimeUnit.MINUTES
            ).setInitialDelay(
                20,
                TimeUnit.MINUTES
            ).build()
            WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork(workName, ExistingPeriodicWorkPolicy.REPLACE, request)

            WidgetIdStore.saveWorkId(id, request.id)
        }

    }
}
