/*
 * Renders the 2x2 wooden fish widget. doWork refreshes the targeted widget id, or every installed
 * instance when none is given, then schedules periodic refreshes with an interval of 12.
 * getWoodFishView fills the tap count, tips, name and a rounded background from the config. It
 * wires the icon to a broadcast for AlcWidgetHolder2x2 and the text to WoodFishConfigActivity. It
 * also starts an image load whose WoodFishIconCallback sends its own update carrying the icon.
 */
package com.velviria.almanac.widget.service

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import androidx.work.WorkerParameters
import com.velviria.almanac.base.bean.WidgetBean
import com.velviria.almanac.base.service.BaseWidgetWorker
import oms.mmc.util.PendingIntentHelper
import com.velviria.almanac.util.WidgetSizeStore
import com.velviria.almanac.util.res.GsonUtils
import com.velviria.almanac.widget.AlcWidgetHolder2x2
import com.velviria.almanac.widget.R
import com.velviria.almanac.widget.RoundCornerBitmapFactory
import com.velviria.almanac.widget.activity.WoodFishConfigActivity
import app.util4.WidgetIdStore
import display.DensityUtil
import com.velviria.almanac.util.MmkvStore as PreferenceStore
import com.velviria.almanac.util.GlideUtil

/**
 * 电子木鱼
 */
class WoodFishWorker(context: Context, params: WorkerParameters) : BaseWidgetWorker(context, params) {

    override suspend fun doWork(): Result {
        val inputData = inputData

        // 值存储数据库里边的主键
        val dbId = inputData.getInt("ID", -1)
        val widgetId = inputData.getInt("WIDGET_ID", -1)
        val widgetBean = WidgetIdStore.queryWidget(applicationContext, dbId)

        if (widgetId != -1) {
            val appWidgetManager = AppWidgetManager.getInstance(applicationContext)
            val view = getWoodFishView(applicationContext, widgetId, widgetBean)
            appWidgetManager.updateAppWidget(widgetId, view)
        } else {
            val widgetIds = WidgetIdStore.getInstalledWidgetIds(widgetBean?.id ?: -1)
            for (id in widgetIds) {
                val appWidgetManager = AppWidgetManager.getInstance(applicationContext)
                val view = getWoodFishView(applicationContext, id, widgetBean)
                appWidgetManager.updateAppWidget(id, view)
            }
        }

        val repeatInterval = 12L
        startPeriodicUpdateWork(dbId, widgetBean?.type, repeatInterval)

        return Result.success()
    }

    private fun getWoodFishView(context: Context?, widgetId: Int, widgetBean: WidgetBean?): RemoteViews? {
        if (context == null) return null

        val woodenFishConfig = widgetBean?.woodFishConfig

        // 构建RemoteViews并设置动态内容
        val smallRemoteView = RemoteViews(context.packageName, R.layout.alc_wdt_wood_fish_2x2)
        // The count comes from one store key with no widget id in it, so all instances show the
        // same number; it starts at 0.
        val index = PreferenceStore.getInt("wood_fish_count", 0)
        smallRemoteView.setTextViewText(R.id.tv_count, "${index}次")
        if (woodenFishConfig != null) {
            smallRemoteView.setTextColor(R.id.tv_count, woodenFishConfig.textColor)
            smallRemoteView.setTextColor(R.id.tv_tips, woodenFishConfig.textColor)
        }

        // Tips are written even without a config, in which case null is passed.
        smallRemoteView.setTextViewText(R.id.tv_tips, woodenFishConfig?.tips)
        var width = WidgetSizeStore(context).getWidth(widgetId)
        // A missing size falls back to half of screen width minus 60dp. The background is a square
        // of that width with 16dp corners, and a bgColor of -2 clears the image instead.
        if (width <= 0) {
            width = (DensityUtil.getScreenWidth() - DensityUtil.dp2px(60F)) / 2
        }
        if (woodenFishConfig != null) {
            if (woodenFishConfig.bgColor != -2) {
                val create = RoundCornerBitmapFactory(width, width)
                    .createRoundBitmap(woodenFishConfig.bgColor, DensityUtil.dp2px(16f))
                smallRemoteView.setImageViewBitmap(R.id.iv_bg, create)
            } else {
                smallRemoteView.setImageViewBitmap(R.id.iv_bg, null)
            }
        }

        if (widgetBean != null) {
            smallRemoteView.setTextViewText(R.id.tvName, widgetBean.name)
        }

        val component = ComponentName(context, AlcWidgetHolder2x2::class.java)
        // The explicit component sends the broadcast only to AlcWidgetHolder2x2. The widget id
        // travels as an extra and is also the request code, so each widget gets its own
        // PendingIntent rather than sharing one whose extras would be overwritten.
        val intent = Intent("oms.mmc.app.almanac.wood_fish_click")
        intent.component = component
        // 允许广播送达处于停止状态的应用
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
        // 以前台优先级分发广播
        intent.addFlags(Intent.FLAG_RECEIVER_FOREGROUND)
        intent.putExtra("WIDGET_ID", widgetId)
        // The bean is saved as JSON under this widget id on every render, so the stored copy
        // follows the latest config.
        WidgetIdStore.saveWoodFishConfig(widgetId, GsonUtils.toJson(widgetBean))
        // From Android 12 a mutability flag is required, so IMMUTABLE is used there; older
        // versions use UPDATE_CURRENT.
        val pendingIntent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.getBroadcast(context, widgetId, intent, PendingIntent.FLAG_IMMUTABLE)
            else PendingIntent.getBroadcast(context, widgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        smallRemoteView.setOnClickPendingIntent(R.id.iv_icon, pendingIntent)

        // Tapping the count or tips opens the config activity; only the icon sends the click
        // broadcast.
        val help = PendingIntentHelper.getPendingIntent(context, WoodFishConfigActivity::class.java, widgetId, widgetBean?.type)
        smallRemoteView.setOnClickPendingIntent(R.id.tv_count, help)
        smallRemoteView.setOnClickPendingIntent(R.id.tv_tips, help)

        if (woodenFishConfig != null) {
            val icon = woodenFishConfig.icon
            if (icon != null) {
                // The load holds the very RemoteViews being returned. On success the callback sets
                // the icon and calls updateAppWidget itself, apart from doWork's update.
                GlideUtil.loadImg(context, icon, false, WoodFishIconCallback(smallRemoteView, context, widgetId))
            }
        }

        return smallRemoteView
    }

    companion object {
        fun enqueue(context: Context?, id: Int, widgetId: Int, widgetType: String? = null) {
            BaseWidgetWorker.enqueue(context, id, widgetId, WoodFishWorker::class.java, widgetType)
        }
    }
}
