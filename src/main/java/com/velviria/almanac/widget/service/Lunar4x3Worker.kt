/*
 * Renders the 4x3 lunar calendar widget, which shows the date, week, lunar date and yi/ji text. It
 * adds a countdown to the next solar term and four further almanac fields: xishenfwStr,
 * caishenfwStr, guishenfwStr and shengmenfwStr. doWork resolves which widgets to update from the
 * job input, builds one view per widget with getWidgetView, and then schedules the next periodic
 * run. getWidgetView calls getNextSolarTerms only on days that are not solar-term days, and it
 * applies CalendarConfig colours and rounded backgrounds only when a config is stored. The
 * companion's startWidgetWork enqueues this worker.
 */
package com.velviria.almanac.widget.service

import android.appwidget.AppWidgetManager
import android.content.Context
import android.graphics.Color
import android.widget.RemoteViews
import androidx.work.WorkerParameters
import com.velviria.alg.lunar.Lunar
import com.velviria.almanac.base.algorithmic.AlmanacDataManager
import com.velviria.almanac.base.bean.CalendarConfig
import com.velviria.almanac.base.bean.WidgetBean
import com.velviria.almanac.base.service.BaseWidgetWorker
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData
import oms.mmc.util.PendingIntentHelper
import com.velviria.almanac.util.WidgetSizeStore
import com.velviria.almanac.util.res.AlmanacTextUtils
import com.velviria.almanac.util.res.ResourceUtils
import com.velviria.almanac.widget.R
import com.velviria.almanac.widget.RoundCornerBitmapFactory
import color.utils.ColorUtils
import splash.SplashClassProvider
import app.util4.WidgetIdStore
import app.calendar.CalendarUtils
import display.DensityUtil
import java.util.Calendar
import kotlin.math.abs

class Lunar4x3Worker(context: Context, params: WorkerParameters): BaseWidgetWorker(context, params) {

    /**
     * Returns the AlmanacData of the next solar term after the day in data, and with isFilter true
     * a day that is itself a term (jieqi != -1) is returned unchanged. Otherwise it tries this
     * month's jieInMonth date, then qiInMonth, and takes the first one for which compareDays gives
     * a negative result. When neither qualifies, it moves one month ahead and asks Lunar for term
     * index month * 2 of that month.
     */
    private fun getNextSolarTerms(context: Context, data: AlmanacData, isFilter: Boolean): AlmanacData {

        if (isFilter && data.jieqi != -1) {
            return data
        }
        // Copies the time into a fresh Calendar, so the month step below does not change
        // data.solar.
        val calendar = Calendar.getInstance()
        calendar.time = data.solar.time
        val calendarTnext = if (CalendarUtils.compareDays(calendar, data.jieInMonth) < 0) {
            AlmanacDataManager.getAlmanacData(context, data.jieInMonth)
        } else if (CalendarUtils.compareDays(calendar, data.qiInMonth) < 0) {
            AlmanacDataManager.getAlmanacData(context, data.qiInMonth)
        } else {
            // Calendar.add rolls the year and MONTH is 0-based. From December the month becomes
            // January (0) of the next year, giving jieqi 0, and from June (5) it becomes July (6),
            // giving jieqi 12.
            calendar.add(Calendar.MONTH, 1)
            val jieqi = calendar.get(Calendar.MONTH) * 2 // 计算jieqi
            AlmanacDataManager.getAlmanacData(
                context,
                Lunar.getSolarTermCalendar(calendar.get(Calendar.YEAR), jieqi)
            )
        }
        return calendarTnext
    }

    /**
     * Returns null only for a null context; otherwise every text field is filled from the current
     * almanac day, and the stored config styles the view when present.
     */
    private fun getWidgetView(context: Context?, widgetId: Int, widgetBean: WidgetBean?): RemoteViews? {
        if (context == null) {
            return null
        }
        val iConfig: CalendarConfig? = widgetBean?.calendarConfig

        //1.获取数据源接口。
        val almanac: AlmanacData = AlmanacDataManager.getAlmanacData(context, Calendar.getInstance())
        val holiday = almanac.isHoliday

        //2界面
        val remoteViews = RemoteViews(context.packageName, R.layout.alc_layout_lunar_4x3)
        val dateId = R.id.alc_wdt_date_text
        val weekId = R.id.alc_wdt_week_text
        val dayId = R.id.alc_wdt_day_text
        val lunarId = R.id.alc_wdt_lunar_text
        val festivalId = R.id.alc_wdt_fes_text
        val yiId = R.id.alc_wdt_yi_content_text
        val jiId = R.id.alc_wdt_ji_content_text

        remoteViews.setTextViewText(
            dateId,
            ResourceUtils.getFormattedString(
                R.string.alc_wdt_date,
                almanac.solarYear,
                almanac.solarMonth + 1
            )
        )
        // week is a 1-based index into the weekday array: week 1 reads element 0 and week 7 reads
        // element 6.
        remoteViews.setTextViewText(
            weekId,
            ResourceUtils.getStringArray4(R.array.almanac_week_cn)[almanac.week - 1]
        )

        // solarDay is shown as is, and its colour here depends on the holiday flag until a config
        // replaces it below.
        remoteViews.setTextViewText(dayId, almanac.solarDay.toString())
        remoteViews.setTextColor(
            dayId, if (!holiday) Color.parseColor("#01832B")
            else Color.parseColor("#B0230F")
        )

        remoteViews.setTextViewText(
            lunarId,
            Lunar.getLunarMonthString(almanac.lunarMonth) + almanac.lunarDayStr
        )

        //节气
        if (almanac.jieqi == -1) {
            //非节气日，显示距下一节气的天数
            val jieInMonth = getNextSolarTerms(applicationContext, almanac, true)
            // The returned term's jieqi index is turned into its name for the countdown label.
            val lunarJQ = Lunar.getJieQiString(jieInMonth.jieqi)
            val disDay = CalendarUtils.getDayDiff(almanac.solar, jieInMonth.solar)

            val nextSolar = almanac.solar.clone() as Calendar
            nextSolar.add(Calendar.DATE, disDay)

            // Shows the next term's name and the day gap; for a term 5 days ahead this gives 距,
            // the name, then 5天. abs keeps the count positive whatever sign getDayDiff returns,
            // and on a solar-term day the else branch shows jieQiTimeStr instead.
            remoteViews.setTextViewText(
                festivalId,
                String.format("距%s%s天", lunarJQ, abs(disDay))
            )
        } else {
            //当前日为节气日
            remoteViews.setTextViewText(festivalId, almanac.jieQiTimeStr)
        }

        remoteViews.setTextViewText(yiId, AlmanacTextUtils.replaceHashWithSpace(almanac.yidata.toString()))
        remoteViews.setTextViewText(jiId, AlmanacTextUtils.replaceHashWithSpace(almanac.jidata.toString()))

        // These four strings are set as given and recoloured with the other body text below.
        remoteViews.setTextViewText(R.id.alc_normal_huangli_jishen_xi_tv, almanac.xishenfwStr)
        remoteViews.setTextViewText(R.id.alc_normal_huangli_jishen_cai_tv, almanac.caishenfwStr)
        remoteViews.setTextViewText(R.id.alc_normal_huangli_jishen_gui_tv, almanac.guishenfwStr)
        remoteViews.setTextViewText(R.id.alc_normal_huangli_jishen_sheng_tv, almanac.shengmenfwStr)

        // -2 表示使用默认颜色
        if(iConfig != null) {
            val titleColor = iConfig.titleTextColor
            val cureentTitleColor = if (titleColor == -2) Color.WHITE else titleColor
            remoteViews.setTextColor(dateId, cureentTitleColor)
            remoteViews.setTextColor(weekId, cureentTitleColor)
        }
        if(iConfig != null) {
            val themeColor = iConfig.textColor
            val defaultHolidayColor: Int = Color.parseColor("#B0230F")
            val defaultNormalColor: Int = Color.parseColor("#1B1E27")
            // defaultTextColor drives every body field except the day number. It is the normal
            // colour for the default marker and themeColor otherwise, while the day number falls
            // back to the holiday colour instead.
            var defaultTextColor: Int =
                if (themeColor == -2) defaultNormalColor else themeColor
            if (themeColor == -2) {
                remoteViews.setTextColor(
                    dayId, defaultHolidayColor
                )
            } else {
                remoteViews.setTextColor(
                    dayId, themeColor
                )
            }
            remoteViews.setTextColor(
                lunarId, defaultTextColor
            )
            remoteViews.setTextColor(
                festivalId, defaultTextColor
            )
            remoteViews.setTextColor(
                yiId, defaultTextColor
            )
            remoteViews.setTextColor(
                jiId, defaultTextColor
            )
            remoteViews.setTextColor(
                R.id.alc_normal_huangli_jishen_xi_tv, defaultTextColor
            )
            remoteViews.setTextColor(
                R.id.alc_normal_huangli_jishen_cai_tv, defaultTextColor
            )
            remoteViews.setTextColor(
                R.id.alc_normal_huangli_jishen_gui_tv, defaultTextColor
            )
            remoteViews.setTextColor(
                R.id.alc_normal_huangli_jishen_sheng_tv, defaultTextColor
            )
        }

        // Uses the size stored for this widget id, and a value of zero or less falls back below.
        var bitmapWidth = WidgetSizeStore(context).getWidth(widgetId)
        var bitmapHeight = WidgetSizeStore(context).getHeight(widgetId)
        if (bitmapWidth <= 0) {
            // The fallback width is the full screen width minus 60dp, for example 1080 - 180 =
            // 900px at density 3; the fallback height is 220dp.
            bitmapWidth = DensityUtil.getScreenWidth() - DensityUtil.dp2px(60f)
        }

        if (bitmapHeight <= 0) {
            bitmapHeight = DensityUtil.dp2px(220f)
        }
        if(iConfig != null) {
            val titleColor = iConfig.titleColor
            val topColor: Int = if (titleColor == -2) Color.parseColor("#B0230F") else titleColor
            // alpha is scaled from 0..100 to 0..255 and truncated, so alpha 40 gives 102.
            val bgAlpha = (255f * iConfig.alpha / 100f).toInt()

            // The top band is a fixed 60dp tall, with 22dp as its corner argument, and the alpha
            // is encoded into the colour through ColorUtils.toHex.
            val bitmapFactory = RoundCornerBitmapFactory(bitmapWidth, DensityUtil.dp2px(60f))
            val backgroundTwoBitmap = bitmapFactory.createTopRoundBitmap(
                Color.parseColor(ColorUtils.toHex(topColor, bgAlpha, true)),
                DensityUtil.dp2px(22f)
            )

            remoteViews.setImageViewBitmap(R.id.ivTopBg, backgroundTwoBitmap)
        }
        if(iConfig != null){
            val bottomColor = iConfig.bgColor
            val topColor: Int =
                if (bottomColor == -2) Color.parseColor("#FFFFFF") else bottomColor
            val bgAlpha = (255f * iConfig.alpha / 100f).toInt()

            // The bottom bitmap takes bitmapHeight minus the 60dp top band, so the two stack to
            // the full height; for example, 220dp leaves 160dp.
            val bitmapFactory =
                RoundCornerBitmapFactory(
                    bitmapWidth,
                    bitmapHeight - DensityUtil.dp2px(60f)
                )
            val backgroundTwoBitmap = bitmapFactory.createBottomRoundBitmap(
                Color.parseColor(ColorUtils.toHex(topColor, bgAlpha, true)),
                DensityUtil.dp2px(22f)
            )
            remoteViews.setImageViewBitmap(R.id.ivBottomBg, backgroundTwoBitmap)
        }

        // Tapping rlBottom fires the intent for the class from SplashClassProvider, carrying this
        // widget id and the bean's type.
        val heartClazz = SplashClassProvider.getSplashClass()
        val pendingIntent =
            PendingIntentHelper.createClickIntent(context, heartClazz, widgetId, widgetBean?.type)
        remoteViews.setOnClickPendingIntent(R.id.rlBottom, pendingIntent)
        return remoteViews
    }


    /**
     * ID selects the stored WidgetBean, and WIDGET_ID selects one widget. When WIDGET_ID is -1,
     * every installed id under the bean's id, or -1 without a bean, is redrawn with that bean. The
     * periodic update is scheduled afterwards with 1 as its last argument, and success is returned
     * on every path that completes.
     */
    override suspend fun doWork(): Result {

        val intentId = getInputData().getInt("ID", -1)
        val widgetId = getInputData().getInt("WIDGET_ID", -1)
        val widgetBean = WidgetIdStore.queryWidget(applicationContext, intentId)
        if (widgetId != -1) {
            AppWidgetManager.getInstance(applicationContext)
                .updateAppWidget(widgetId, getWidgetView(applicationContext, widgetId, widgetBean))
        } else {
            val ids = WidgetIdStore.getInstalledWidgetIds(widgetBean?.id ?: -1)
            for (id in ids) {
                AppWidgetManager.getInstance(applicationContext)
                    .updateAppWidget(id, getWidgetView(applicationContext, id, widgetBean))
            }
        }

        startPeriodicUpdateWork(intentId, widgetBean?.type, 1)

        return Result.success()
    }




    companion object {
        /**
         * Queues this worker through BaseWidgetWorker.enqueue with the widget id, type and
         * optional data string.
         */
        fun startWidgetWork(context: Context?, widgetId: Int, type: Int, data: String? = null) {
            BaseWidgetWorker.enqueue(
                context,
                widgetId,
                type,
                Lunar4x3Worker::class.java,
                data
            )
        }
    }

}
