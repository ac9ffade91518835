/*
 * Receives the clock bitmap requested in ClockWorker.doWork and sends the view from getWidgetView
 * to AppWidgetManager. It updates either the one widget id it was given or every widget recorded
 * for the bean's configuration.
 */
package com.velviria.almanac.widget.service

import android.appwidget.AppWidgetManager
import android.graphics.Bitmap
import com.velviria.almanac.base.bean.WidgetBean
import app.imageload.ImageLoadCallback
import app.util4.WidgetIdStore

class ClockWorkerBitmapCallback(
    private val widgetId: Int,
    private val worker: ClockWorker,
    private val bean: WidgetBean?
): ImageLoadCallback {

    /**
     * A failed load updates nothing, so the widgets keep their current view.
     */
    override fun onFail() {}

    override fun onBitmapLoaded(bitmap: Bitmap?) {
        // -1 is the default doWork uses when WIDGET_ID is absent; a null bean makes the lookup use
        // id -1.
        if (widgetId != -1) {
            AppWidgetManager.getInstance(worker.applicationContext)
                .updateAppWidget(widgetId, worker.getWidgetView(worker.applicationContext, widgetId, bean, bitmap))
        } else {
            // 更新该配置对应的所有小部件
            WidgetIdStore.getInstalledWidgetIds(bean?.id ?: -1)
                .forEach { widgetId ->
                    AppWidgetManager.getInstance(worker.applicationContext)
                        .updateAppWidget(widgetId, worker.getWidgetView(worker.applicationContext, widgetId, bean, bitmap))
                }
        }
    }

}
