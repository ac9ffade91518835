/*
 * Provider for the 2x3 widget slot. Until a type is assigned, it shows a placeholder whose tap
 * opens WidgetListActivity with TYPE 3. When the widget's options change, it looks up the stored
 * bean through WidgetIdStore and passes the refresh to the matching service or worker, or redraws
 * the placeholder if none matches.
 */
package com.velviria.almanac.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.RemoteViews
import com.velviria.almanac.widget.activity.WidgetListActivity
import services.AppServices
import app.util4.WidgetIdStore

class AlcWidgetHolder2x3 : AlcBaseHolderWidget() {
    override fun getComponentName(context: Context?): ComponentName {
        return ComponentName(context!!, AlcWidgetHolder2x3::class.java)
    }

    override fun getDisableEventId(): String {
        return ""
    }

    override fun getEnableEventId(): String {
        return ""
    }

    /**
     * Request code widgetId gives each instance its own PendingIntent. FLAG_IMMUTABLE is used from
     * Android S, where a mutability flag is required, and FLAG_UPDATE_CURRENT is used before it.
     */
    override fun buildRemoteViews(context: Context?, widgetId: Int): RemoteViews? {
        val remoteViews = RemoteViews(context?.packageName, R.layout.alc_wdt_holder_2x3)
        val intent = Intent(context, WidgetListActivity::class.java)
        intent.putExtra("WIDGET_ID", widgetId)
        intent.putExtra("TYPE", 3)
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                context,
                widgetId,
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(
                context,
                widgetId,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
        remoteViews.setOnClickPendingIntent(R.id.container, pendingIntent)

        return remoteViews
    }

    /**
     * Type prefixes are matched ignoring case and checked in order, so the first match decides. A
     * null type or no match rebuilds the placeholder, which is skipped when appWidgetManager is
     * null.
     */
    override fun onAppWidgetOptionsChanged(context: Context?,
                                           appWidgetManager: AppWidgetManager?,
                                           widgetId: Int,
                                           newOptions: Bundle?) {
        val widgetGroupId = WidgetIdStore.getWidgetGroupId(widgetId)
        val widgetBean = WidgetIdStore.queryWidget(context, widgetGroupId)
        val widgetType = widgetBean?.type
        if (widgetType != null && widgetType.startsWith("qfky_qfmd_mv", true)) {
            AppServices.getInstance().getQfkyService().updateQfmdMediumWidget(context, widgetGroupId, widgetId)
        } else if (widgetType != null && widgetType.startsWith("qfky_ddfy_mv", true)) {
            AppServices.getInstance().getQfkyService().updateDdfyMediumWidget(context, widgetGroupId, widgetId)
        } else if (widgetType != null && widgetType.startsWith("nl_2x3", true)) {
            AppServices.getInstance().widgetProvider.startLunar2x3Worker(context, widgetGroupId, widgetId)
        } else {
            appWidgetManager?.updateAppWidget(widgetId, buildRemoteViews(context, widgetId))
        }
    }
}
