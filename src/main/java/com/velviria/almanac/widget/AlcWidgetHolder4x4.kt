/*
 * Serves a 4x4 widget whose default view is one tap area that opens WidgetListActivity with this
 * widget's id and TYPE 4. On an options change, WidgetIdStore maps the widget id to a group and
 * the group's stored record is read. Its type prefix picks the AppServices service or worker that
 * draws the widget from then on. A missing record, a null type or an unmatched prefix redraws the
 * default view instead.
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
import app.util4.WidgetIdStore
import com.velviria.almanac.widget.activity.WidgetListActivity
import services.AppServices

class AlcWidgetHolder4x4 : AlcBaseHolderWidget() {
    private val requestCode = -1

    override fun getComponentName(context: Context?): ComponentName {
        // context must be non-null; the !! throws otherwise.
        return ComponentName(context!!, AlcWidgetHolder4x4::class.java)
    }

    override fun getEnableEventId(): String? {
        return ""
    }

    override fun getDisableEventId(): String? {
        return ""
    }


    override fun buildRemoteViews(context: Context?, appWidgetId: Int): RemoteViews {
        val remoteViews = RemoteViews(context?.packageName, R.layout.alc_wdt_holder_4x4)
        val intent = Intent(context, WidgetListActivity::class.java)
        intent.putExtra("WIDGET_ID", appWidgetId)
        intent.putExtra("TYPE", 4)
        // Using the widget id as the request code gives each instance its own PendingIntent, so
        // one widget's WIDGET_ID extra does not end up on another.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(context, appWidgetId, intent, PendingIntent.FLAG_IMMUTABLE)
        } else {
            PendingIntent.getActivity(context, appWidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }
        remoteViews.setOnClickPendingIntent(R.id.container, pendingIntent)
        return remoteViews
    }

    override fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        val local = WidgetIdStore.getWidgetGroupId(appWidgetId)
        val itemBean = WidgetIdStore.queryWidget(context, local)
        val type = itemBean?.type
        // Prefixes are checked in order, and each test uses == true, so a null type matches none
        // of them and reaches the final else.
        if (type?.startsWith("qfky_qft") == true) {
            AppServices.getInstance().getQfkyService().updateQftWidget(context, local, appWidgetId)
        } else if (type?.startsWith("rl_yl_l") == true) {
            AppServices.getInstance().widgetProvider.startCalendar4x4Worker(context, local, appWidgetId)
        } else if (type?.startsWith("rl_jrhl") == true) {
            AppServices.getInstance().widgetProvider.startHuangLi4x4Worker(context, local, appWidgetId)
        } else if (type?.startsWith("clock_") == true) {
            AppServices.getInstance().widgetProvider.startClockWorker(context, local, appWidgetId)
        } else {
            appWidgetManager?.updateAppWidget(appWidgetId, buildRemoteViews(context, appWidgetId))
        }
    }

}
