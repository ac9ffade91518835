/*
 * Background worker that redraws a 2x2 calendar widget showing today's solar year and month, the
 * day number, and the lunar month and day. doWork reads a record id and an optional widget id from
 * its input data and looks up the stored widget record. It then builds a RemoteViews for the one
 * given widget, or for each installed widget tied to that record, and schedules the next periodic
 * run. getWidgetView takes its text from the almanac data for the current instant and applies the
 * record's colour settings, where -2 means a built-in default. It paints rounded top and bottom
 * backgrounds sized from stored widget dimensions or screen-based fallbacks.
 */
package com.velviria.almanac.widget.service

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.RemoteViews

import androidx.work.WorkerParameters

import com.velviria.alg.lunar.Lunar
import com.velviria.alg.lunar.LunarCalendarUtils
import com.velviria.almanac.base.algorithmic.AlmanacDataManager
import com.velviria.almanac.base.bean.WidgetBean
import com.velviria.almanac.base.service.BaseWidgetWorker
import oms.mmc.util.PendingIntentHelper
import com.velviria.almanac.util.WidgetSizeStore
import com.velviria.almanac.util.res.ResourceUtils
import com.velviria.almanac.widget.R
import com.velviria.almanac.widget.RoundCornerBitmapFactory

import java.util.Calendar

import splash.SplashClassProvider
import app.util4.WidgetIdStore

import display.DensityUtil

import color.utils.ColorUtils

class Calendar2x2Worker(context: Context, params: WorkerParameters) : BaseWidgetWorker(context, params) {
    companion object {
        /**
         * Hands this worker class to the shared base enqueue helper, together with the record id,
         * type and optional tag.
         */
        fun enqueueUpdate(context: Context?, id: Int, type: Int, tag: String? = null) {
            BaseWidgetWorker.enqueue(context, id, type, Calendar2x2Worker::class.java, tag)
        }
    }

    override suspend fun doWork(): Result {
        val id = inputData.getInt("ID", -1)
        val widgetId = inputData.getInt("WIDGET_ID", -1)
        val bean = WidgetIdStore.queryWidget(applicationContext, id)

        // WIDGET_ID falls back to -1 when it is absent, and in that case every installed widget
        // for the record is refreshed.
        if (widgetId != -1) {
            AppWidgetManager.getInstance(applicationContext).updateAppWidget(widgetId, getWidgetView(applicationContext, widgetId, bean))
        } else {
            // If no record was found, -1 is used as the lookup key.
            val widgetIds = WidgetIdStore.getInstalledWidgetIds(bean?.id ?: -1)
            widgetIds.forEach {
                AppWidgetManager.getInstance(applicationContext).updateAppWidget(it, getWidgetView(applicationContext, it, bean))
            }
        }

        // The next run is scheduled after the views are pushed, even when no record was found, in
        // which case the type passed on is null.
        startPeriodicUpdateWork(id, bean?.type, 1)
        return Result.success()
    }

    private fun getWidgetView(context: Context?, widgetId: Int, bean: WidgetBean?): RemoteViews? {
        context ?: return null
        val config = bean?.calendarConfig
        val views = RemoteViews(context.packageName, R.layout.alc_layout_calendar_2x2)

        val calendar = Calendar.getInstance()
        val almanacData = AlmanacDataManager.getAlmanacData(context, calendar)

        // solarMonth is zero-based, so a value of 0 is shown as 1月.
        var currentDate = "" + almanacData.solarYear + "年" + (almanacData.solarMonth + 1) + "月"
        views.setTextViewText(R.id.alc_wdt_date_text, currentDate)
        views.setTextViewText(R.id.alc_wdt_day_text, "" + almanacData.solarDay)
        val lunarMonthDays = LunarCalendarUtils.getLunarMonthDays(almanacData.lunarYear, almanacData.lunarMonth)
        // A lunar month of 30 days gets the first marker, and one of 29 or fewer gets the second.
        views.setTextViewText(R.id.alc_wdt_lunar_text, ResourceUtils.getFormattedString(R.string.alc_widget_weth_lunar, Lunar.getLunarMonthString(almanacData.lunarMonth), if (lunarMonthDays > 29) {
            "大" // 大月
        } else {
            "小" // 小月
        }, almanacData.lunarDayStr))

        if (config != null) {
            // Without a config the layout's own text colours stay, and a value of -2 picks white
            // here.
            val color = if (config.titleTextColor == -2) android.graphics.Color.WHITE else config.titleTextColor
            views.setTextColor(R.id.alc_wdt_date_text, color)
        }
        if (config != null) {
            val color = if (config.textColor == -2) android.graphics.Color.parseColor("#35373F") else config.textColor
            views.setTextColor(R.id.alc_wdt_day_text, color)
            views.setTextColor(R.id.alc_wdt_lunar_text, color)
        }

        // A stored size wins, and zero or less means none is recorded. The fallback width is half
        // of (screen width minus 60dp): a 1080px screen at density 3 gives (1080-180)/2 = 450px.
        // The fallback height is 120dp.
        val widgetSizeStore = WidgetSizeStore(context)
        var roundWidth = widgetSizeStore.getWidth(widgetId)
        var roundHeight = widgetSizeStore.getHeight(widgetId)
        if (roundWidth <= 0) {
            roundWidth = (DensityUtil.getScreenWidth() - DensityUtil.dp2px(60f)) / 2
        }
        if (roundHeight <= 0) {
            roundHeight = DensityUtil.dp2px(120f)
        }

        bean?.calendarConfig?.apply {
            val iconBgColor = if (this.titleColor == -2) android.graphics.Color.parseColor("#B0230F") else this.titleColor
            // The top strip is 60dp tall with 22dp rounded top corners. alpha is a percentage
            // scaled to 0-255, so 50 becomes 127 (127.5 truncated).
            val topRoundBitmap = RoundCornerBitmapFactory(roundWidth, DensityUtil.dp2px(60f)).createTopRoundBitmap(android.graphics.Color.parseColor(ColorUtils.toHex(iconBgColor, (this.alpha * 255f / 100).toInt(), true)), DensityUtil.dp2px(22f))
            views.setImageViewBitmap(R.id.ivTopBg, topRoundBitmap)
        }
        bean?.calendarConfig?.apply {
            val topBgColor = if (this.bgColor == -2) android.graphics.Color.parseColor("#FFFFFF") else this.bgColor
            // The bottom part takes whatever height remains below the 60dp top strip, so the 120dp
            // fallback leaves 60dp.
            val bottomRoundBitmap = RoundCornerBitmapFactory(roundWidth, roundHeight - DensityUtil.dp2px(60f)).createBottomRoundBitmap(android.graphics.Color.parseColor(ColorUtils.toHex(topBgColor, (this.alpha * 255f / 100).toInt(), true)), DensityUtil.dp2px(22f))
            views.setImageViewBitmap(R.id.ivBottomBg, bottomRoundBitmap)
        }


        // Tapping the content area launches the splash class, passing the widget id and type to
        // the intent helper.
        val mainCls = SplashClassProvider.getSplashClass()
        val pendingIntent: PendingIntent = PendingIntentHelper.getLaunchIntent(context, mainCls, widgetId, bean?.type)
        views.setOnClickPendingIntent(R.id.rlContent, pendingIntent)
        return views
    }
}
