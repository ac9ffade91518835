/*
 * Background worker that redraws a 4x4 month-calendar widget. It shows a header with today's date,
 * weekday and lunar day, a row of weekday titles, and a grid of day cells. doWork looks up the
 * stored widget record by ID, rebuilds views for one given widget or for every installed widget of
 * that record, and then schedules the next periodic run. getWidgetView fills the header, and only
 * when the record has a calendar config does it call setupWeekDays and setupItems. setupItems
 * walks the month's almanac data row by row and hands each cell to setCalendarData. Throughout, a
 * colour value of -2 selects a built-in default.
 */
package com.velviria.almanac.widget.service

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.RemoteViews

import androidx.work.WorkerParameters

import com.velviria.alg.lunar.Lunar
import com.velviria.alg.lunar.LunarCalendarUtils
import com.velviria.almanac.base.algorithmic.AlmanacDataManager
import com.velviria.almanac.base.bean.CalendarConfig
import com.velviria.almanac.base.bean.WidgetBean
import com.velviria.almanac.base.service.BaseWidgetWorker
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData
import oms.mmc.util.PendingIntentHelper
import com.velviria.almanac.util.WidgetSizeStore
import com.velviria.almanac.util.res.ResourceUtils
import com.velviria.almanac.widget.AlcWidgetHolder4x2
import com.velviria.almanac.widget.R
import com.velviria.almanac.widget.RoundCornerBitmapFactory
import com.velviria.feast.core.Feast

import java.util.ArrayList
import java.util.Calendar

import splash.SplashClassProvider
import app.util4.AppConfig
import app.util4.WidgetIdStore

import display.DensityUtil

import app.calendar.CalendarUtils
import app.util3.JiYiUtils

import color.utils.ColorUtils

class Calendar4x4Worker(context: Context, params: WorkerParameters) : BaseWidgetWorker(context, params) {

    companion object {
        /**
         * Queues this worker class through the base helper, together with the record id, type and
         * optional tag.
         */
        fun enqueueUpdate(context: Context?, id: Int, type: Int, tag: String? = null) {
            BaseWidgetWorker.enqueue(context, id, type, Calendar4x4Worker::class.java, tag)
        }
    }

    override suspend fun doWork(): Result {
        val id = inputData.getInt("ID", -1)
        val widgetId = inputData.getInt("WIDGET_ID", -1)
        val bean = WidgetIdStore.queryWidget(applicationContext, id)
        // A WIDGET_ID of -1 means none was given, and every installed widget of the record is
        // refreshed instead.
        if (widgetId != -1) {
            AppWidgetManager.getInstance(applicationContext).updateAppWidget(widgetId, getWidgetView(applicationContext, widgetId, bean))
        } else {
            val widgetIds = WidgetIdStore.getInstalledWidgetIds(bean?.id ?: -1)
            widgetIds.forEach {
                AppWidgetManager.getInstance(applicationContext).updateAppWidget(it, getWidgetView(applicationContext, it, bean))
            }
        }

        // The next run is scheduled after the update, even when the record lookup returned null.
        startPeriodicUpdateWork(id, bean?.type, 1)
        return Result.success()
    }

    /**
     * Builds a component for AlcWidgetHolder4x2, and context must be non-null because !! throws
     * otherwise.
     */
    fun getComponentName(context: Context?): ComponentName {
        return ComponentName(context!!, AlcWidgetHolder4x2::class.java)
    }

    private fun getWidgetView(context: Context?, widgetId: Int, bean: WidgetBean?): RemoteViews? {
        context ?: return null
        val config = bean?.calendarConfig
        val views = RemoteViews(context.packageName, R.layout.alc_layout_calendar_4x4)
        val calendar = Calendar.getInstance()
        val month = calendar.get(Calendar.MONTH)
        val almanacData = AlmanacDataManager.getAlmanacData(context, calendar)
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 gives an index from 0 to 6 into
        // the weekday name array.
        val time = calendar.get(Calendar.DAY_OF_WEEK) - 1
        val weeks = ResourceUtils.getStringArray4(R.array.almanac_week_cn)
        // Calendar.MONTH is zero-based, hence month + 1 in the formatted date.
        var currentDate = ResourceUtils.getFormattedString(R.string.alc_widget_calendar_date1, almanacData.solarYear, month + 1, calendar.get(Calendar.DATE), weeks[time])
        views.setTextViewText(R.id.alc_widget_calendar_date, currentDate)
        // A lunar month of 30 days takes the first marker below, and 29 or fewer takes the second.
        val lunarMonthDays = LunarCalendarUtils.getLunarMonthDays(almanacData.lunarYear, almanacData.lunarMonth)
        views.setTextViewText(R.id.alc_widget_calendar_lunar, ResourceUtils.getFormattedString(R.string.alc_widget_weth_lunar, Lunar.getLunarMonthString(almanacData.lunarMonth), if (lunarMonthDays > 29) {
            "大" // 大月
        } else {
            "小" // 小月
        }, almanacData.lunarDayStr))

        // Without a config the header keeps the layout's colours, and a value of -2 selects white.
        if (null != config) {
            val color = if (config.titleTextColor == -2) android.graphics.Color.WHITE else config.titleTextColor
            views.setTextColor(R.id.alc_widget_calendar_date, color)
            views.setTextColor(R.id.alc_widget_calendar_lunar, color)
        }

        // The weekday titles and the day grid are filled only when a config exists. textColor may
        // still be -2, which each helper turns into its own defaults.
        if (null != config) {
            val textColor = config.textColor
            setupWeekDays(views, textColor)
            setupItems(views, textColor, config)
        }

        val widgetSizeStore = WidgetSizeStore(context)
        var roundWidth = widgetSizeStore.getWidth(widgetId)
        var roundHeight = widgetSizeStore.getHeight(widgetId)
        // Unlike the 2x2 widget, the width falls back to the full screen width minus 60dp, and the
        // height to 294dp. The bottom background is then 294 - 60 = 234dp tall.
        if (roundWidth <= 0) {
            roundWidth = DensityUtil.getScreenWidth() - DensityUtil.dp2px(60f)
        }
        if (roundHeight <= 0) {
            roundHeight = DensityUtil.dp2px(294f)
        }

        // This is the same 60dp top strip with 22dp corners as the 2x2 worker. alpha is a
        // percentage scaled to 0-255.
        bean?.calendarConfig?.apply {
            val iconBgColor = if (this.titleColor == -2) android.graphics.Color.parseColor("#B0230F") else this.titleColor
            val topRoundBitmap = RoundCornerBitmapFactory(roundWidth, DensityUtil.dp2px(60f)).createTopRoundBitmap(android.graphics.Color.parseColor(ColorUtils.toHex(iconBgColor, (this.alpha * 255f / 100).toInt(), true)), DensityUtil.dp2px(22f))
            views.setImageViewBitmap(R.id.ivTopBg, topRoundBitmap)
        }
        bean?.calendarConfig?.apply {
            val topBgColor = if (this.bgColor == -2) android.graphics.Color.parseColor("#FFFFFF") else this.bgColor
            val bottomRoundBitmap = RoundCornerBitmapFactory(roundWidth, roundHeight - DensityUtil.dp2px(60f)).createBottomRoundBitmap(android.graphics.Color.parseColor(ColorUtils.toHex(topBgColor, (this.alpha * 255f / 100).toInt(), true)), DensityUtil.dp2px(22f))
            views.setImageViewBitmap(R.id.ivBottomBg, bottomRoundBitmap)
        }
        // Tapping anywhere in llContent opens the splash class for this widget id and type.
        val mainCls = SplashClassProvider.getSplashClass()
        val pendingIntent: PendingIntent = PendingIntentHelper.getLaunchIntent(context, mainCls, widgetId, bean?.type)
        views.setOnClickPendingIntent(R.id.llContent, pendingIntent)

        return views
    }

    /**
     * 设置周标题
     */
    private fun setupWeekDays(views: RemoteViews, textColor: Int) {
        // The week start setting decides the order of the titles, while the view ids are always
        // filled in index order from Sunday to Saturday.
        val weekStart = AppConfig.getWeekStart(applicationContext)
        val weekDays = JiYiUtils.getWeekDays(applicationContext, weekStart)
        for (i in weekDays.indices) {
            val id = getWeekDayId(i)
            val week = weekDays[i]
            views.setTextViewText(id, week)
            // && binds tighter than ||, so index 0 always gets the weekend colour. Index 6 gets it
            // only when the week start setting is not 1.
            if (i == 0 || i == 6 && AppConfig.getWeekStart(applicationContext) != 1) {
                views.setTextColor(id, if (textColor == -2) ResourceUtils.getColor2(R.color.alc_base_red_text) else textColor)
            } else {
                views.setTextColor(id, if (textColor == -2) ResourceUtils.getColor2(R.color.alc_base_black) else textColor)
            }
        }
    }

    /**
     * 设置对应日历天数据
     */
    private fun setupItems(views: RemoteViews, textColor: Int, config: CalendarConfig?) {

        // Each row reads seven entries, so the list must hold at least verticalCount * 7 items.
        val monthAlmanacData = AlmanacDataManager.getMonthAlmanacData(applicationContext, Calendar.getInstance())
        val verticalCount = getVerticalCount(monthAlmanacData)
        for (row in 0 until verticalCount) {
            for (col in 0..6) {
                // Cells are row-major: row 1, col 3 reads index (1*7)+2 = 9 and fills grid cell
                // 2_3.
                val alcData = monthAlmanacData[(row * 7) + col]
                setCalendarData(views, textColor, row + 1, col + 1, alcData, config)
            }
        }
    }

    /**
     * Maps a position from 0 to 6 to a fixed weekday title view, from Sunday to Saturday. Any
     * other index returns 0.
     */
    private fun getWeekDayId(i: Int): Int {
        when (i) {
            0 -> return R.id.alc_week_sun
            1 -> return R.id.alc_week_mon
            2 -> return R.id.alc_week_tue
            3 -> return R.id.alc_week_wed
            4 -> return R.id.alc_week_thu
            5 -> return R.id.alc_week_fri
            6 -> return R.id.alc_week_sat
        }
        return 0
    }

    /**
     * Counts the entries falling in the previous or the current month and rounds up to whole
     * weeks. For example, 3 leading days plus 31 days make 34, and 34 / 7 gives 4 with a
     * remainder, so 5 rows.
     */
    private fun getVerticalCount(list: MutableList<AlmanacData>): Int {
        val currentMonth = Calendar.getInstance().get(Calendar.MONTH)
        // In January the previous month is December, because Calendar months run from 0 to 11.
        val lastMonth = if (currentMonth == Calendar.JANUARY) {
            Calendar.DECEMBER
        } else {
            currentMonth - 1
        }
        var lastMonthCount = 0
        var thisMonthCount = 0
        list.forEach {
            if (lastMonth == it.solar.get(Calendar.MONTH)) {
                lastMonthCount++
            } else if (currentMonth == it.solar.get(Calendar.MONTH)) {
                thisMonthCount++
            }
        }
        return (lastMonthCount + thisMonthCount).let {
            if (it % 7 == 0)
                it / 7
            else
                it / 7 + 1
        }
    }

    /**
     * @param rowIndex 行 从1开始
     * @param colIndex 列 从1到7
     */
    private fun setCalendarData(views: RemoteViews, textColor: Int, rowIndex: Int, colIndex: Int, alcData: AlmanacData, config: CalendarConfig?) {
        // Cell view ids are looked up by name from the 1-based row and column, so row 2, col 3
        // resolves to alc_grid_date_2_3.
        val context = applicationContext
        val dateId = ResourceUtils.getIdId(context, String.format("alc_grid_date_%d_%d", rowIndex, colIndex))
        val lunarId = ResourceUtils.getIdId(context, String.format("alc_grid_jieri_%d_%d", rowIndex, colIndex))
        val itemId = ResourceUtils.getIdId(context, String.format("alc_widget_calendar_grid_item_%d_%d", rowIndex, colIndex))
        val festId = ResourceUtils.getIdId(context, String.format("alc_grid_fest_%d_%d", rowIndex, colIndex))

        // Both checks compare against the current instant. Days from neighbouring months take the
        // faded "Other" colours, and today's cell is styled separately.
        val isThisMonth = CalendarUtils.isSameMonth(alcData.solar, Calendar.getInstance())
        val isToday = CalendarUtils.isSameDay(alcData.solar, Calendar.getInstance())
        val isRest = alcData.isHoliday
        val isJieri = alcData.isLunarDay
        val dateTextColorRest = if (textColor != -2) textColor else ResourceUtils.getColor2(R.color.alc_widget_calendar_weekend_text)
        // With a custom colour, the faded variants are the same colour re-encoded by toHex with
        // alpha 125.
        val dateTextColorRestOther = if (textColor != -2) Color.parseColor(ColorUtils.toHex(textColor, 125, true)) else Color.parseColor("#66B0230F")
        val lunarTextColorDefault = if (textColor != -2) textColor else ResourceUtils.getColor2(R.color.alc_widget_calendar_lunar_text)
        val lunarTextColorDefaultOther = if (textColor != -2) Color.parseColor(ColorUtils.toHex(textColor, 125, true)) else Color.parseColor("#665A5859")

        val dateTextColorDefault = if (textColor != -2) textColor else ResourceUtils.getColor2(R.color.alc_widget_calendar_day_text)
        val dateTextColorDefaultOther = if (textColor != -2) Color.parseColor(ColorUtils.toHex(textColor, 125, true)) else Color.parseColor("#66232323")
        val lunarTextColorJieRi = if (textColor != -2) textColor else ResourceUtils.getColor2(R.color.alc_widget_calendar_jieri_text)
        val lunarTextColorJieRiOther = if (textColor != -2) Color.parseColor(ColorUtils.toHex(textColor, 125, true)) else Color.parseColor("#66B0230F")

        //日期.
        views.setViewVisibility(itemId, View.VISIBLE)
        views.setTextViewText(dateId, alcData.solarDay.toString())
        val feastList = ArrayList<Feast>()
        //农历.
        var lunarDay: String = alcData.lunarDayStr
        // A solar term name takes precedence, falling back to jieQiStr when no name is set. The
        // first festival is used only when there is no term, and otherwise the lunar day string
        // stays.
        if (!TextUtils.isEmpty(alcData.jieQiStr)) {
            lunarDay = alcData.jieQiName ?: alcData.jieQiStr
        } else {
            feastList.addAll(alcData.festivalList)
            if (feastList.size > 0) {
                lunarDay = feastList[0].name
            }
        }
        // Labels are cut to 4 characters, so a 6-character festival name shows only its first 4.
        if (lunarDay.length > 4) {
            lunarDay = lunarDay.substring(0, 4);
        }
        views.setTextViewText(lunarId, lunarDay)

        //公共假日
        if (alcData.isPublicHoliday) {
            // INVISIBLE hides the public-holiday mark but keeps its space in the cell layout.
            views.setViewVisibility(festId, View.VISIBLE)
        } else {
            views.setViewVisibility(festId, View.INVISIBLE)
        }

        // With default colours, today gets the red rounded background and white text. With a
        // custom colour it gets no background and the config's title text colour, or white if the
        // config is null.
        if (isToday) {
            if (textColor == -2) {
                views.setInt(itemId, "setBackgroundResource", R.drawable.widget_bg_red_r4)
                views.setTextColor(dateId, Color.WHITE)
                views.setTextColor(lunarId, Color.WHITE)
            } else {
                views.setInt(itemId, "setBackgroundResource", 0)
                views.setTextColor(dateId, config?.titleTextColor ?: Color.WHITE)
                views.setTextColor(lunarId, config?.titleTextColor ?: Color.WHITE)

            }
        } else {
            // Cells other than today get no background resource.
            views.setInt(itemId, "setBackgroundResource", 0)
            if (isThisMonth) {
                views.setTextColor(dateId, if (isRest) dateTextColorRest else dateTextColorDefault)
                views.setTextColor(lunarId, when {
                    !isJieri -> {
                        lunarTextColorJieRi
                    }
                    isRest -> {
                        dateTextColorRest
                    }
                    else -> {
                        lunarTextColorDefault
                    }
                })
            } else {
                // Days outside the current month mirror the in-month choice but use the faded
                // colours.
                views.setTextColor(dateId, if (isRest) dateTextColorRestOther else dateTextColorDefaultOther)
                views.setTextColor(lunarId, when {
                    !isJieri -> {
                        lunarTextColorJieRiOther
                    }
                    isRest -> {
                        dateTextColorRestOther
                    }
                    else -> {
                        lunarTextColorDefaultOther
                    }
                })
            }
        }
    }
}
