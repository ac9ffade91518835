/*
 * Puts a loaded bitmap into the iv_icon view of the held RemoteViews and pushes those views to
 * that one widget id again; a failed load leaves the widget unchanged.
 */
package com.velviria.almanac.widget.service

import android.appwidget.AppWidgetManager
import android.content.Context
import android.graphics.Bitmap
import android.widget.RemoteViews
import com.velviria.almanac.widget.R
import app.imageload.ImageLoadCallback

class WoodFishIconCallback(private val views: RemoteViews, private val context: Context, private val widgetId: Int) : ImageLoadCallback {
    override fun onBitmapLoaded(bitmap: Bitmap) {
        views.setImageViewBitmap(R.id.iv_icon, bitmap)
        val appWidgetManager = AppWidgetManager.getInstance(context)
        appWidgetManager.updateAppWidget(widgetId, views)
    }

    override fun onFail() {

    }
}
