/*
 * Redraws the 2x2 widget showing today's solar date, weekday, lunar date and the yi and ji lists,
 * then reschedules itself. doWork reads the record id and optional widget id from the input data,
 * looks up the stored WidgetBean, and calls getWidgetView for one widget or for each installed
 * widget of that record. getWidgetView builds RemoteViews from AlmanacDataManager's data for the
 * current Calendar. It then applies the config's colors and two rounded background bitmaps sized
 * from WidgetSizeStore, and makes a tap open the splash screen.
 */
package com.velviria.almanac.widget.service

import android.appwidget.AppWidgetManager
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.widget.RemoteViews
import androidx.work.WorkerParameters
import color.utils.ColorUtils
import com.velviria.alg.lunar.Lunar
import com.velviria.alg.lunar.LunarCalendarUtils
import com.velviria.almanac.base.algorithmic.AlmanacDataManager
import com.velviria.almanac.base.bean.WidgetBean
import com.velviria.almanac.base.service.BaseWidgetWorker
import oms.mmc.util.PendingIntentHelper
import com.velviria.almanac.util.WidgetSizeStore
import com.velviria.almanac.util.res.AlmanacTextUtils
import com.velviria.almanac.util.res.ResourceUtils as ResUtil
import com.velviria.almanac.widget.R
import com.velviria.almanac.widget.RoundCornerBitmapFactory
import display.DensityUtil
import splash.SplashClassProvider
import app.util4.WidgetIdStore
import java.util.Calendar

/**
 * 2x2宜忌小组件
 */
class YiJi2x2Worker(context: Context, params: WorkerParameters) :
    BaseWidgetWorker(context, params) {

    companion object {
        fun startWork(context: Context?, id: Int, widgetId: Int, type: String? = null) {
            BaseWidgetWorker.enqueue(context, id, widgetId, YiJi2x2Worker::class.java, type)
        }
    }

    override suspend fun doWork(): Result {
        val id = inputData.getInt("ID", -1)
        val widgetId = inputData.getInt("WIDGET_ID", -1)
        val widgetBean = WidgetIdStore.queryWidget(applicationContext, id)
        // A widget id of -1 (key absent) means there is no single target, so every widget
        // installed for this record is refreshed; with no stored bean the lookup uses -1.
        if (widgetId != -1) {
            AppWidgetManager.getInstance(applicationContext)
                .updateAppWidget(widgetId, getWidgetView(applicationContext, widgetId, widgetBean))
        } else {
            for (i in WidgetIdStore.getInstalledWidgetIds(widgetBean?.id ?: -1)) {
                AppWidgetManager.getInstance(applicationContext)
                    .updateAppWidget(
                        i.toInt(),
                        getWidgetView(applicationContext, i.toInt(), widgetBean)
                    )
            }
        }
        // This runs after either branch so refreshing continues, and the work reports success even
        // when no widget was updated.
        startPeriodicUpdateWork(id, widgetBean?.type, 3)
        return Result.success()
    }

    private fun getWidgetView(context: Context?, widgetId: Int, widgetBean: WidgetBean?): RemoteViews? {
        // Without a context nothing is built and null is returned.
        if (context == null) {
            return null
        }
        val config = widgetBean?.calendarConfig
        val calendar = Calendar.getInstance()
        val almanacData = AlmanacDataManager.getAlmanacData(context, calendar)
        val widgetView = RemoteViews(context.packageName, R.layout.alc_layout_yiji_2x2)
        // solarMonth is zero-based here, hence the +1: day 5 with solarMonth 2 gives "5/3月".
        val dateStr = "${almanacData.solarDay}/${almanacData.solarMonth + 1}月"
        val spannableStringBuilder = SpannableString(dateStr)
        // Only the day digits are enlarged to 24dp: for "15/3月" the span covers indices 0 to 2,
        // that is "15".
        spannableStringBuilder.setSpan(AbsoluteSizeSpan(24, true), 0, almanacData.solarDay.toString().length, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        widgetView.setTextViewText(
            R.id.alc_widget_date,
            spannableStringBuilder
        )
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 indexes a seven-entry array from
        // 0.
        val weekADay = ResUtil.getStringArray(R.array.almanac_week_cn)[calendar[Calendar.DAY_OF_WEEK] - 1]
        widgetView.setTextViewText(
            R.id.alc_widget_week,
            weekADay
        )

        // A lunar month of 30 days is labelled 大, and one of 29 days 小.
        val formatStr =
            ResUtil.getFormattedString(
                R.string.alc_widget_weth_lunar,
                Lunar.getLunarMonthString(almanacData.lunarMonth),
                if (LunarCalendarUtils.getLunarMonthDays(almanacData.lunarYear, almanacData.lunarMonth) > 29) "大" else "小",
                almanacData.lunarDayStr
            )
        widgetView.setTextViewText(
            R.id.alc_widget_lunar_date,
            formatStr
        )
        widgetView.setTextViewText(
            R.id.alc_widget_yi_text,
            AlmanacTextUtils.replaceHashWithSpace(almanacData.yidata.toString())
        )
        widgetView.setTextViewText(
            R.id.alc_widget_ji_text,
            AlmanacTextUtils.replaceHashWithSpace(almanacData.jidata.toString())
        )
        // With no config, none of the color or background steps below run, and the layout's own
        // colors stay in effect.
        config?.apply {
            // The value -2 means no custom color, and the date and weekday then fall back to
            // white.
            val titleColor = if ( this.titleTextColor == -2) Color.WHITE else this.titleTextColor
            widgetView.setTextColor(R.id.alc_widget_date,titleColor)
            widgetView.setTextColor(R.id.alc_widget_week,titleColor)
        }
        config?.apply {
            val textColor: Int
            // With the default text color, the lunar date gets its own accent while yi and ji
            // share a dark default; a custom color is applied to all three.
            if (this.textColor == -2) {
                widgetView.setTextColor(
                    R.id.alc_widget_lunar_date,
                    Color.parseColor("#B0230F")
                )
                textColor = Color.parseColor("#1B1E27")
            } else {
                widgetView.setTextColor(R.id.alc_widget_lunar_date, this.textColor)
                textColor = this.textColor
            }
            widgetView.setTextColor(
                R.id.alc_widget_yi_text,
                textColor
            )
            widgetView.setTextColor(
                R.id.alc_widget_ji_text,
                textColor
            )
        }
        // A stored size of 0 or less counts as unrecorded, so the width falls back to half of the
        // screen width minus 60dp and the height to 120dp.
        val wSize = WidgetSizeStore(context).getWidth(widgetId)
        val hSize = WidgetSizeStore(context).getHeight(widgetId)
        val width = if (wSize > 0) wSize else (DensityUtil.getScreenWidth() - DensityUtil.dp2px(
            60f
        )) / 2
        val height = if (hSize > 0) hSize else DensityUtil.dp2px(120f)
        config?.apply {
            this@YiJi2x2Worker.apply {
                // The top band is 60dp high with 22dp top corners; alpha is a percentage scaled to
                // 0..255, e.g. 50 gives 50*255/100 = 127.5, truncated to 127.
                val myColor: Int =
                    if (titleColor == -2) Color.parseColor("#B0230F") else titleColor
                val bgBitmap = RoundCornerBitmapFactory(width, DensityUtil.dp2px(60f))
                    .createTopRoundBitmap(
                        Color.parseColor(
                            ColorUtils.toHex(
                                myColor,
                                (alpha * 255 / 100f).toInt(),
                                true
                            )
                        ), DensityUtil.dp2px(22f)
                    )
                widgetView.setImageViewBitmap(R.id.ivTopBg, bgBitmap)
            }
        }
        config?.apply {
            this@YiJi2x2Worker.apply {
                val myColor: Int =
                    if (bgColor == -2) Color.parseColor("#FFFFFF") else bgColor
                // The lower panel takes the height left under the 60dp band, e.g. the 120dp
                // fallback leaves 60dp; it has 22dp bottom corners, the same alpha, and white when
                // bgColor is -2.
                val bgBitmap =
                    RoundCornerBitmapFactory(width, height - DensityUtil.dp2px(60f))
                        .createBottomRoundBitmap(
                            Color.parseColor(
                                ColorUtils.toHex(
                                    myColor,
                                    (alpha * 255 / 100f).toInt(),
                                    true
                                )
                            ),
                            DensityUtil.dp2px(22f)
                        )
                widgetView.setImageViewBitmap(R.id.ivBottomBg, bgBitmap)
            }
        }
        // A tap on the content area opens the splash class through a pending intent built from the
        // widget id and type.
        val intent = PendingIntentHelper.buildPendingIntent(context, SplashClassProvider.getSplashClass(), widgetId, widgetBean?.type)
        widgetView.setOnClickPendingIntent(R.id.rlContent, intent)
        return widgetView
    }
}
