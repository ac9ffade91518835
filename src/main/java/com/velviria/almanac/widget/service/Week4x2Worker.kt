/*
 * Renders a one-week calendar widget. doWork updates either the widget id passed in or every
 * installed instance of the stored widget, then schedules periodic refreshes. getWidgetView builds
 * the RemoteViews for one widget from today's almanac data, the widget's CalendarConfig and its
 * stored size. setupWeekDays then labels the seven columns, and setupItems fills one row of day
 * cells through setCalendarData. Throughout, a colour field equal to -2 means "use the built-in
 * colour" instead of the stored value. Each run builds a fresh RemoteViews from the layout, so
 * every cell's background and colours are set explicitly.
 */
package com.velviria.almanac.widget.service

import android.appwidget.AppWidgetManager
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
import com.velviria.almanac.widget.R
import com.velviria.almanac.widget.RoundCornerBitmapFactory
import com.velviria.feast.core.Feast
import color.utils.ColorUtils
import app.calendar.CalendarUtils
import app.util3.JiYiUtils
import splash.SplashClassProvider
import app.util4.AppConfig
import app.util4.WidgetIdStore
import display.DensityUtil
import java.util.ArrayList
import java.util.Calendar

/**
 * 周历
 */
class Week4x2Worker(context: Context, params: WorkerParameters) : BaseWidgetWorker(context, params) {

    override suspend fun doWork(): Result {
        val inputData = inputData

        // 值存储数据库里边的主键
        val dbId = inputData.getInt("ID", -1)
        // -1 means no single widget was targeted. In that case every installed id for the queried
        // bean is refreshed, and a null bean falls back to -1 for that lookup.
        val widgetId = inputData.getInt("WIDGET_ID", -1)
        val widgetBean = WidgetIdStore.queryWidget(applicationContext, dbId)
        if (widgetId != -1) {
            val appWidgetManager = AppWidgetManager.getInstance(applicationContext)
            val view = getWidgetView(applicationContext, widgetId, widgetBean)
            appWidgetManager.updateAppWidget(widgetId, view)
        } else {
            val widgetIds = WidgetIdStore.getInstalledWidgetIds(widgetBean?.id ?: -1)
            for (id in widgetIds) {
                val appWidgetManager = AppWidgetManager.getInstance(applicationContext)
                val view = getWidgetView(applicationContext, id, widgetBean)
                appWidgetManager.updateAppWidget(id, view)
            }
        }

        val repeatInterval = 3L
        // Scheduled on every run after the views are pushed, using the same db id and widget type.
        startPeriodicUpdateWork(dbId, widgetBean?.type, repeatInterval)

        return Result.success()
    }

    private fun getWidgetView(context: Context?, widgetId: Int, widgetBean: WidgetBean?): RemoteViews? {
        if (context == null) return null

        val calendarLabStyle = widgetBean?.calendarConfig

        // 构建RemoteViews并设置动态内容
        val almanacData = AlmanacDataManager.getAlmanacData(context, Calendar.getInstance())

        // 创建RemoteViews对象
        val smallRemoteView = RemoteViews(context.packageName, R.layout.alc_layout_week_4x2)

        // One is added to solarMonth for display, e.g. a stored 0 shows as 1月.
        val dateStr = "${almanacData.solarYear}" + "年" + "${almanacData.solarMonth + 1}" + "月"
        smallRemoteView.setTextViewText(R.id.alc_widget_calendar_date, dateStr)

        // 获取月份天数，判断是大/小月
        val monthDays = LunarCalendarUtils.getMonthDays(almanacData.lunarYear, almanacData.lunarMonth)
        val monthName = Lunar.getLunarMonthString(almanacData.lunarMonth)
        // More than 29 days, i.e. a 30-day lunar month, is labelled 大; 29 or fewer gives 小.
        val daysInMonth: String = if (monthDays > 29) "大" else "小"
        // 设置文本
        val formattedLunar = ResourceUtils.getFormattedString(R.string.alc_widget_weth_lunar, monthName, daysInMonth, almanacData.lunarDayStr)
        smallRemoteView.setTextViewText(R.id.alc_widget_calendar_lunar, formattedLunar)

        if (calendarLabStyle != null) {
            val textColor = calendarLabStyle.titleTextColor
            val setColor = if (textColor == -2) Color.WHITE else textColor

            // 日历
            smallRemoteView.setTextColor(R.id.alc_widget_calendar_date, setColor)
            smallRemoteView.setTextColor(R.id.alc_widget_calendar_lunar, setColor)
        }

        // Without a CalendarConfig, neither the week names nor the day cells are written, so the
        // layout's defaults stay.
        if (calendarLabStyle != null) {
            val textColor = calendarLabStyle.textColor
            // 周名称
            setupWeekDays(smallRemoteView, textColor)
            // 日历网格
            setupItems(smallRemoteView, textColor, calendarLabStyle)
        }

        // Stored sizes of zero or less are replaced: width by screen width minus 60dp, height by
        // 120dp. The background bitmaps below are sized from these values.
        var width = WidgetSizeStore(context).getWidth(widgetId)
        var height = WidgetSizeStore(context).getHeight(widgetId)
        if (width <= 0) {
            width = DensityUtil.getScreenWidth() - DensityUtil.dp2px(60F)
        }
        if (height <= 0) {
            height = DensityUtil.dp2px(120F)
        }

        if (calendarLabStyle != null) {
            val topColor = if (calendarLabStyle.titleColor == -2) Color.parseColor("#B0230F") else calendarLabStyle.titleColor
            // The top band is a fixed 60dp high with rounded top corners. alpha is a percentage
            // turned into 0–255, e.g. 50 gives 255*50/100 = 127.5, truncated to 127.
            val create = RoundCornerBitmapFactory(width, DensityUtil.dp2px(60f))
                .createTopRoundBitmap(
                    Color.parseColor(ColorUtils.toHex(topColor, (255 * calendarLabStyle.alpha / 100F).toInt(), true)),
                    DensityUtil.dp2px(22f))
            smallRemoteView.setImageViewBitmap(R.id.ivTopBg, create)
        }

        if (calendarLabStyle != null) {
            val bottomColor = if (calendarLabStyle.bgColor == -2) Color.parseColor("#FFFFFF") else calendarLabStyle.bgColor
            // The bottom band takes the remaining height, so with the 120dp fallback it is also
            // 60dp. It uses the same alpha and the same 22dp radius.
            val create2 = RoundCornerBitmapFactory(width, height - DensityUtil.dp2px(60f))
                .createBottomRoundBitmap(
                    Color.parseColor(ColorUtils.toHex(bottomColor, (255 * calendarLabStyle.alpha / 100F).toInt(), true)),
                    DensityUtil.dp2px(22f))
            smallRemoteView.setImageViewBitmap(R.id.ivBottomBg, create2)
        }

        val splashClass = SplashClassProvider.getSplashClass()
        // The whole week area opens the class from SplashClassProvider, with the widget id and
        // type handed to the helper.
        val pendingIntent = PendingIntentHelper.getPendingIntent(context, splashClass, widgetId, widgetBean?.type)

        // 整体项
        smallRemoteView.setOnClickPendingIntent(R.id.llWeek, pendingIntent)

        return smallRemoteView
    }

    private fun setupWeekDays(remoteViews: RemoteViews, textColor: Int) {
        // Names come ordered from the configured week start day, but index i is always written to
        // the fixed view from getWeekDayId. Position 0 therefore lands in the alc_week_sun view
        // whatever day it holds.
        val weekDays: Array<String> = JiYiUtils.getWeekDays(applicationContext, AppConfig.getWeekStartDay(applicationContext))

        for (i in weekDays.indices) {
            val id = getWeekDayId(i)
            remoteViews.setTextViewText(id, weekDays[i])

            // 判断是否未周末
            if (i != 0 && (i != 6 || AppConfig.getWeekStart(applicationContext) == 1)) { // 平日
                // Weekday branch: reached for indexes 1–5, and for 6 when AppConfig.getWeekStart
                // returns 1; index 0 always takes the weekend branch. With a non-default textColor
                // both branches apply the same colour.
                val setColor = if (textColor == -2) ResourceUtils.getColor2(R.color.alc_base_black) else textColor
                remoteViews.setTextColor(id, setColor)
            } else { // 周末
                val setColor = if (textColor == -2) ResourceUtils.getColor2(R.color.alc_base_red_text) else textColor
                remoteViews.setTextColor(id, setColor)
            }
        }
    }

    private fun setupItems(remoteView: RemoteViews, textColor: Int, widgetBean: CalendarConfig?) {
        // 当月日期
        val monthDate = AlmanacDataManager.getMonthAlmanacData(applicationContext, Calendar.getInstance())
        // 本周在当月中的序号
        val index = Calendar.getInstance().get(Calendar.WEEK_OF_MONTH) - 1

        for (x in 1..7) {
            // monthDate is read as rows of seven, with row WEEK_OF_MONTH-1 holding the current
            // week; e.g. in the third week, entries 14 to 20 are used. All seven go to layout row
            // 1, columns 1 to 7.
            val almanacData = monthDate[index * 7 + x - 1]
            // 单个日历信息
            setCalendarData(remoteView, textColor, 1, x, almanacData, widgetBean)
        }
    }

    /**
     * 设置农历信息
     *
     * @param row       行
     * @param column    列
     * @param data      数据
     * @param labStyle  标签样式
     */
    private fun setCalendarData(remoteView: RemoteViews, textColor: Int, row: Int, column: Int, data: AlmanacData, labStyle: CalendarConfig?) {
        val calendarToday = Calendar.getInstance()

        // View ids are looked up by name from row and column, e.g. row 1, column 3 resolves
        // alc_grid_date_1_3, so the layout must define all four ids for each cell.
        val calendarDateName = String.format("alc_grid_date_%d_%d", row, column)
        val calendarDateId = ResourceUtils.getIdId(applicationContext, calendarDateName)

        val calendarJieriName = String.format("alc_grid_jieri_%d_%d", row, column)
        val calendarJieriId = ResourceUtils.getIdId(applicationContext, calendarJieriName)

        val calendarItemName = String.format("alc_widget_calendar_grid_item_%d_%d", row, column)
        val calendarItemId = ResourceUtils.getIdId(applicationContext, calendarItemName)

        val calendarFestivalName = String.format("alc_grid_fest_%d_%d", row, column)
        val calendarFestivalId = ResourceUtils.getIdId(applicationContext, calendarFestivalName)

        val isToday = CalendarUtils.isSameDay(data.solar, calendarToday)
        val isHoliday = data.isHoliday
        val isJieri = data.isLunarDay
        // 设置颜色
        val weekendColor = if (textColor == -2) ResourceUtils.getColor2(R.color.alc_widget_calendar_weekend_text) else textColor
        // With -2 each role takes its own resource colour; otherwise all four equal textColor, so
        // a custom style colours every non-today cell alike.
        val lunarColor = if (textColor == -2) ResourceUtils.getColor2(R.color.alc_widget_calendar_lunar_text) else textColor
        val dayColor = if (textColor == -2) ResourceUtils.getColor2(R.color.alc_widget_calendar_day_text) else textColor
        val jieriColor = if (textColor == -2) ResourceUtils.getColor2(R.color.alc_widget_calendar_jieri_text) else textColor

        // 日期, xx日
        remoteView.setViewVisibility(calendarItemId, View.VISIBLE)
        remoteView.setTextViewText(calendarDateId, data.solarDay.toString())

        // 判断是否要显示需要显示的字符  优先显示  节气 > 节日 > 农历日期
        var contentStr = data.lunarDayStr
        if (!TextUtils.isEmpty(data.jieQiStr)) {
            // 优先显示节气
            contentStr = data.jieQiStr
        } else {
            // The festival list is copied, and only its first entry is shown.
            val festivalList: MutableList<Feast> = ArrayList()
            festivalList.addAll(data.festivalList)
            if (festivalList.isNotEmpty()) {
                contentStr = festivalList[0].name
            }
        }
        // Labels longer than four characters are cut, e.g. a six-character festival name keeps its
        // first four.
        contentStr = if (contentStr.length > 4) contentStr.substring(0, 4) else contentStr
        remoteView.setTextViewText(calendarJieriId, contentStr)

        // 是否是法定节假日
        if (data.isPublicHoliday) {
            remoteView.setViewVisibility(calendarFestivalId, View.VISIBLE)
        } else {
            // INVISIBLE keeps the marker's space in the cell layout.
            remoteView.setViewVisibility(calendarFestivalId, View.INVISIBLE)
        }

        // 设置文字以及Item背景颜色
        if (isToday) { // 今天
            // The default style gets a red rounded background with white text. A custom style
            // clears the background resource and uses titleTextColor, or white when no config was
            // passed.
            if (textColor == -2) {
                // 设置红色背景
                remoteView.setInt(calendarItemId, "setBackgroundResource", R.drawable.widget_bg_red_r4)
                // 设置文本颜色
                remoteView.setTextColor(calendarDateId, Color.WHITE)
                remoteView.setTextColor(calendarJieriId, Color.WHITE)
            } else {
                remoteView.setInt(calendarItemId, "setBackgroundResource", 0)
                remoteView.setTextColor(calendarDateId, labStyle?.titleTextColor ?: Color.WHITE)
                remoteView.setTextColor(calendarJieriId, labStyle?.titleTextColor ?: Color.WHITE)
            }

        } else {
            // Date text uses the weekend colour on holidays. The lower label uses lunarColor, or
            // the weekend colour on holidays, when isLunarDay is set, and jieriColor otherwise.
            remoteView.setInt(calendarItemId, "setBackgroundColor", Color.TRANSPARENT)
            // 设置当前文字颜色
            remoteView.setTextColor(calendarDateId, if (isHoliday) weekendColor else dayColor)
            remoteView.setTextColor(calendarJieriId, if (isJieri) if (isHoliday) weekendColor else lunarColor else jieriColor)
        }

    }

    private fun getWeekDayId(index: Int): Int {
        // Maps column index 0–6 to the Sunday through Saturday views; any other index returns 0.
        var week = 0
        when (index) {
            0 -> week = R.id.alc_week_sun
            1 -> week = R.id.alc_week_mon
            2 -> week = R.id.alc_week_tue
            3 -> week = R.id.alc_week_wed
            4 -> week = R.id.alc_week_thu
            5 -> week = R.id.alc_week_fri
            6 -> week = R.id.alc_week_sat
        }
        return week
    }

    companion object {
        /**
         * Hands this worker's class to BaseWidgetWorker.enqueue with the db id, widget id and
         * optional type.
         */
        fun enqueue(context: Context?, id: Int, widgetId: Int, widgetType: String? = null) {
            BaseWidgetWorker.enqueue(context, id, widgetId, Week4x2Worker::class.java, widgetType)
        }
    }
}
