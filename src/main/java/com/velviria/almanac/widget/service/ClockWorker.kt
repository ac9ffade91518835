/*
 * Worker that refreshes a clock widget. doWork looks up the stored WidgetBean for the input ID,
 * hands its clockConfig url to GlideUtil together with a ClockWorkerBitmapCallback, and then calls
 * startPeriodicUpdateWork. The callback later calls getWidgetView with the loaded bitmap. That
 * method draws the current hour and minute onto the bitmap and links a click to the splash class.
 */
package com.velviria.almanac.widget.service

import android.content.Context
import android.graphics.Bitmap
import android.widget.RemoteViews
import androidx.work.WorkerParameters
import app.widget.ClockWidgetRenderer
import com.velviria.almanac.base.bean.WidgetBean
import com.velviria.almanac.base.service.BaseWidgetWorker
import com.velviria.almanac.util.GlideUtil
import oms.mmc.util.PendingIntentHelper
import com.velviria.almanac.widget.R
import splash.SplashClassProvider
import app.util4.WidgetIdStore
import java.util.Calendar

/**
 * 时钟小组件更新服务
 */
class ClockWorker(
    context: Context,
    params: WorkerParameters
) : BaseWidgetWorker(context, params) {

    companion object {

        fun startWork(context: Context?, id: Int, widgetId: Int, flag: String? = null) {
            BaseWidgetWorker.enqueue(context, id, widgetId, ClockWorker::class.java, flag)
        }
    }

    fun getWidgetView(
        context: Context?,
        id: Int,
        wbean: WidgetBean?,
        resource: Bitmap?
    ): RemoteViews? {
        // A null bitmap handed in by the callback yields null here instead of a view.
        if (context == null || resource == null) {
            return null
        }

        val rv = RemoteViews(context.packageName, R.layout.widget_layout_clock_shichen)

        // 当前时间（12 小时制）
        val calendar = Calendar.getInstance()
        // Calendar.HOUR counts 0 to 11, so at 15:30 the clock gets hour 3 and minute 30.
        val hour = calendar.get(Calendar.HOUR)
        val minute = calendar.get(Calendar.MINUTE)

        val bitmap = ClockWidgetRenderer.drawClock(context, resource, hour, minute)

        rv.setImageViewBitmap(R.id.ivImage, bitmap)

        // 点击事件
        val clickCls = SplashClassProvider.getSplashClass()
        // The callback passes each app widget id as id, so every widget gets its own pending
        // intent built from its own id.
        val pendingIntent = PendingIntentHelper.createPendingIntent(context, clickCls, id, wbean?.type)
        rv.setOnClickPendingIntent(R.id.rlContent, pendingIntent)

        return rv
    }

    override suspend fun doWork(): Result {
        // Both inputs default to -1 when missing; a WIDGET_ID of -1 makes the callback refresh
        // every installed widget of this configuration.
        val id = inputData.getInt("ID", -1)
        val appWidgetId = inputData.getInt("WIDGET_ID", -1)

        val bean = WidgetIdStore.queryWidget(applicationContext, id)
        val clockConfig = bean?.clockConfig

        GlideUtil.loadImg(applicationContext, clockConfig?.url, false, ClockWorkerBitmapCallback(appWidgetId, this@ClockWorker, bean))
        // 开启周期更新任务
        startPeriodicUpdateWork(id, bean?.type, 1L)
        // Success is returned whether or not the bean was found or the image loads.
        return Result.success()
    }

}
