/*
 * Builds the home-screen view for the 2x3 lunar calendar widget from today's almanac data when run
 * as a WorkManager job. doWork reads the widget ids from the job input and looks up the stored
 * WidgetBean. It then calls getWidgetView once per widget to fill the date, week, lunar date,
 * solar term or festival, and yi/ji text. getWidgetView also applies the optional CalendarConfig
 * colours and draws two rounded background bitmaps sized from WidgetSizeStore. After the redraw,
 * doWork schedules the next periodic run, and the companion's startWidgetWork is what enqueues
 * this worker.
 */
package com.velviria.almanac.widget.service

import android.appwidget.AppWidgetManager
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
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
import com.velviria.feast.core.Feast
import color.utils.ColorUtils
import splash.SplashClassProvider
import app.util4.AppConfig
import app.util4.WidgetIdStore
import display.DensityUtil
import java.util.ArrayList
import java.util.Calendar

class Lunar2x3Worker(context: Context, params: WorkerParameters): BaseWidgetWorker(context, params) {

    /**
     * Returns null only when context is null; otherwise the view is fully populated. The almanac
     * is read for the instant of the call, so the date shown is whatever Calendar.getInstance()
     * reports when the job runs.
     */
    private fun getWidgetView(context: Context?, widgetId: Int, widgetBean: WidgetBean?): RemoteViews? {
        if (context == null) {
            return null
        }

        // When the bean or its config is null, every colour override and both background bitmaps
        // below are skipped.
        val iconfig: CalendarConfig? = widgetBean?.calendarConfig

        //1.获取数据源接口。
        val almanac: AlmanacData = AlmanacDataManager.getAlmanacData(context, Calendar.getInstance())
        AppConfig.getInstance(context)
        val holiday = almanac.isHoliday

        //2界面
        val remoteViews = RemoteViews(context.packageName, R.layout.alc_layout_lunar_2x3)
        val bgViewTopId = R.id.ivTopBg
        val bgViewBottomId = R.id.ivBottomBg
        val dateId = R.id.alc_wdt_date_text
        val weekId = R.id.alc_wdt_week_text
        val dayId = R.id.alc_wdt_day_text
        val lunarId = R.id.alc_wdt_lunar_text
        val festivalId = R.id.alc_wdt_fes_text
        val yiId = R.id.alc_wdt_yi_content_text
        val jiId = R.id.alc_wdt_ji_content_text
        // solarMonth is formatted after adding one, so a stored 0 appears as 1 in the title.
        remoteViews.setTextViewText(
            dateId,
            ResourceUtils.getFormattedString(
                R.string.alc_wdt_date,
                almanac.solarYear,
                almanac.solarMonth + 1
            )
        )
        // week is used as a 1-based index, so week 1 reads element 0 and week 7 reads element 6; a
        // value outside 1..size throws an index exception.
        remoteViews.setTextViewText(
            weekId,
            ResourceUtils.getStringArray4(R.array.almanac_week_cn)[almanac.week - 1]
        )

        remoteViews.setTextViewText(dayId, almanac.solarDay.toString() + "")
        // This holiday-based colour only lasts when there is no config, because the later
        // setTextColor on dayId below is applied after this one and replaces it.
        remoteViews.setTextColor(
            dayId, if (!holiday) Color.parseColor("#01832B")
            else Color.parseColor("#B0230F")
        )

        remoteViews.setTextViewText(
            lunarId,
            Lunar.getLunarMonthString(almanac.lunarMonth) + almanac.lunarDayStr
        )

        //节气
        val qiJie = if (!TextUtils.isEmpty(almanac.jieQiStr)) almanac.jieQiStr else {
            // 显示公历节日显示优先级.
            val feasts: MutableList<Feast> = ArrayList()

            feasts.addAll(almanac.festivalList)

            if (feasts.size > 0) feasts[0].name
            else ""
        }

        // The label shows the solar-term name when jieQiStr is non-empty, otherwise the first
        // entry of festivalList, and an empty list gives an empty string.
        remoteViews.setTextViewText(festivalId, qiJie)

        // yidata and jidata are shown through their toString form, passed through
        // replaceHashWithSpace.
        remoteViews.setTextViewText(yiId, AlmanacTextUtils.replaceHashWithSpace(almanac.yidata.toString()))
        remoteViews.setTextViewText(jiId, AlmanacTextUtils.replaceHashWithSpace(almanac.jidata.toString()))
        // -2 表示使用默认颜色
        if(iconfig != null) {
            // With a config, the date and week fields take titleTextColor, and the default marker
            // maps to white.
            val titleColor = iconfig.titleTextColor
            val cureentTitleColor = if (titleColor == -2) Color.WHITE else titleColor
            remoteViews.setTextColor(dateId, cureentTitleColor)
            remoteViews.setTextColor(weekId, cureentTitleColor)
        }
        if(iconfig != null) {
            val themeColor = iconfig.textColor
            val defaultHolidayColor: Int = Color.parseColor("#B0230F")
            val defaultNormalColor: Int = Color.parseColor("#35373F")
            // With the default textColor, the day number keeps the holiday colour whether or not
            // today is a holiday, and the other four fields use the normal colour. Any other value
            // paints all five fields the same colour.
            if (themeColor == -2) {
                remoteViews.setTextColor(
                    dayId, defaultHolidayColor
                )
                remoteViews.setTextColor(
                    lunarId, defaultNormalColor
                )
                remoteViews.setTextColor(
                    festivalId, defaultNormalColor
                )
                remoteViews.setTextColor(
                    yiId, defaultNormalColor
                )
                remoteViews.setTextColor(
                    jiId, defaultNormalColor
                )
            } else {
                remoteViews.setTextColor(
                    dayId, themeColor
                )
                remoteViews.setTextColor(
                    lunarId, themeColor
                )
                remoteViews.setTextColor(
                    festivalId, themeColor
                )
                remoteViews.setTextColor(
                    yiId, themeColor
                )
                remoteViews.setTextColor(
                    jiId, themeColor
                )
            }
        }
        // Uses the size stored for this widget id, and a value of zero or less falls back to the
        // defaults below.
        var bitmapWidth = WidgetSizeStore(context).getWidth(widgetId)
        var bitmapHeight = WidgetSizeStore(context).getHeight(widgetId)
        if (bitmapWidth <= 0) {
            // The fallback width is half of the screen width minus 60dp. For example, a 1080px
            // screen at density 3 gives (1080 - 180) / 2 = 450px.
            bitmapWidth = (DensityUtil.getScreenWidth() - DensityUtil.dp2px(60f)) / 2
        }

        if (bitmapHeight <= 0) {
            bitmapHeight = DensityUtil.dp2px(220f)
        }
        if(iconfig != null) {
            val titleColor = iconfig.titleColor
            val topColor: Int = if (titleColor == -2) Color.parseColor("#B0230F") else titleColor
            // alpha is scaled from 0..100 to 0..255 and truncated, so alpha 50 gives 127.5, which
            // becomes 127.
            val bgAlpha = (255f * iconfig.alpha / 100f).toInt()

            // The top band is a fixed 60dp tall, drawn by createTopRoundBitmap with 22dp as its
            // corner argument, and the colour is encoded with the alpha through ColorUtils.toHex
            // before parsing.
            val bitmapFactory = RoundCornerBitmapFactory(bitmapWidth, DensityUtil.dp2px(60f))
            val backgroundTwoBitmap = bitmapFactory.createTopRoundBitmap(
                Color.parseColor(ColorUtils.toHex(topColor, bgAlpha, true)),
                DensityUtil.dp2px(22f)
            )

            remoteViews.setImageViewBitmap(bgViewTopId, backgroundTwoBitmap)
        }
        if(iconfig != null){
            val bottomColor = iconfig.bgColor
            val topColor: Int =
                if (bottomColor == -2) Color.parseColor("#FFFFFF") else bottomColor
            val bgAlpha = (255f * iconfig.alpha / 100f).toInt()

            // The bottom bitmap takes the height left after the 60dp top band, so the two bitmaps
            // stack to bitmapHeight; the 220dp fallback leaves 160dp.
            val bitmapFactory =
                RoundCornerBitmapFactory(
                    bitmapWidth,
                    bitmapHeight - DensityUtil.dp2px(60f)
                )
            val backgroundTwoBitmap = bitmapFactory.createBottomRoundBitmap(
                Color.parseColor(ColorUtils.toHex(topColor, bgAlpha, true)),
                DensityUtil.dp2px(22f)
            )
            remoteViews.setImageViewBitmap(bgViewBottomId, backgroundTwoBitmap)
        }

        // Tapping rlBottom fires the intent built for the class from SplashClassProvider, carrying
        // this widget id and the bean's type.
        val heartClazz = SplashClassProvider.getSplashClass()
        val pendingIntent =
            PendingIntentHelper.createClickIntent(context, heartClazz, widgetId, widgetBean?.type)
        remoteViews.setOnClickPendingIntent(R.id.rlBottom, pendingIntent)
        return remoteViews
    }

    /**
     * ID selects the stored WidgetBean, and WIDGET_ID selects the single widget to redraw. When
     * WIDGET_ID is -1, every installed id registered under the bean's id is redrawn with that same
     * bean, using -1 if no bean was found. The next periodic update is scheduled after the redraw,
     * and success is returned on every path that completes.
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

    startPeriodicUpdateWork(intentId, widgetBean?.type, 3)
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
                Lunar2x3Worker::class.java,
                data
            )
        }

    }

    

}
