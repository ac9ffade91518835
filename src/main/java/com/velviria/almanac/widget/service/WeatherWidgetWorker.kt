/*
 * Redraws a 4x2 home-screen widget with the clock time, the Gregorian and lunar date, the yi/ji
 * almanac text and current weather for the first saved city. doWork reads the ids from its input
 * data and looks up the stored WidgetBean. It builds RemoteViews through getWidgetView, either for
 * one widget or for every installed id of that bean, and pushes them to AppWidgetManager. It then
 * schedules the next run. WeatherNowCallback keeps the same RemoteViews object and pushes it again
 * once a weather fetch succeeds, and enqueueUpdate is the companion entry for scheduling this
 * worker.
 */
package com.velviria.almanac.widget.service

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.widget.RemoteViews
import androidx.work.WorkerParameters
import com.velviria.alg.lunar.Lunar
import com.velviria.alg.lunar.LunarCalendarUtils
import com.velviria.almanac.base.algorithmic.AlmanacDataManager
import com.velviria.almanac.base.bean.CalendarConfig
import com.velviria.almanac.base.bean.WidgetBean
import com.velviria.almanac.base.service.BaseWidgetWorker
import com.velviria.almanac.modelnterface.module.weather.bean.WeatherNow
import com.velviria.almanac.modelnterface.module.weather.bean.WeatherNowData
import oms.mmc.util.PendingIntentHelper
import com.velviria.almanac.util.WidgetSizeStore
import com.velviria.almanac.util.res.AlmanacTextUtils
import com.velviria.almanac.util.res.ResourceUtils as ResUtil
import com.velviria.almanac.widget.AlcWidgetHolder4x2
import com.velviria.almanac.widget.R
import com.velviria.almanac.widget.RoundCornerBitmapFactory
import color.utils.ColorUtils
import java.util.Calendar
import net.sydalor.WeatherError
import splash.SplashClassProvider
import callback.WeatherCallback2
import app.util4.WidgetIdStore
import display.DensityUtil
import app.router.WeatherService

class WeatherWidgetWorker(
    context: Context,
    params: WorkerParameters
) : BaseWidgetWorker(context, params) {

    /**
     * Returns success even when no bean is found; a null bean means no colour config, and the
     * installed-id lookup is then made with -1.
     */
    override suspend fun doWork(): Result {
        val source = inputData.getInt("ID", -1)
        val widgetId = inputData.getInt("WIDGET_ID", -1)
        val bean = WidgetIdStore.queryWidget(applicationContext, source)

        // A WIDGET_ID of -1, the default when the key is absent, means every installed instance of
        // this bean's widget is rebuilt; otherwise only that one instance is.
        if (widgetId != -1) {
            val remoteViews = getWidgetView(applicationContext, widgetId, bean)
            AppWidgetManager.getInstance(applicationContext).updateAppWidget(widgetId, remoteViews)
        } else {
            val ids = WidgetIdStore.getInstalledWidgetIds(bean?.id ?: -1)
            for (id in ids) {
                val remoteViews = getWidgetView(applicationContext, id, bean)
                AppWidgetManager.getInstance(applicationContext).updateAppWidget(id, remoteViews)
            }
        }

        // Called after the updates, so each run queues the next one.
        startPeriodicUpdateWork(source, bean?.type, 1)

        return Result.success()
    }

    /**
     * Colours and background bitmaps are applied only when the bean carries a CalendarConfig;
     * without one, the layout's own colours stay and no background is drawn. Returns null only for
     * a null context.
     */
    private fun getWidgetView(context: Context?, widgetId: Int, bean: WidgetBean?): RemoteViews? {
        if (context == null) return null
        val calendarConfig: CalendarConfig? = bean?.calendarConfig
        val view = RemoteViews(context.packageName, R.layout.alc_layout_weth_4x2)

        // region === app_widget_highlight ===

        // -2 selects the built-in default colour
        if (calendarConfig != null) {
            var titleTextColor: Int = calendarConfig.titleTextColor
            if (titleTextColor == -2) {
                titleTextColor = Color.WHITE
            }
            view.setTextColor(R.id.alc_widget_weth_time_text, titleTextColor)
            view.setTextColor(R.id.alc_widget_weth_lunar_text, titleTextColor)
            view.setTextColor(R.id.alc_widget_weth_temp_text, titleTextColor)
            view.setTextColor(R.id.alc_widget_weth_city_text, titleTextColor)
            view.setTextColor(R.id.alc_widget_weth_wethname_text, titleTextColor)
        }

        if (calendarConfig != null) {
            var textColor: Int = calendarConfig.textColor
            // With the default, the day number gets the accent red while the other texts get a
            // dark shade; a custom colour paints the day number and the rest alike.
            if (textColor == -2) {
                view.setTextColor(R.id.alc_widget_weth_date_day, Color.parseColor("#B0230F"))
                textColor = Color.parseColor("#1B1E27")
            } else {
                view.setTextColor(R.id.alc_widget_weth_date_day, textColor)
            }
            view.setTextColor(R.id.alc_widget_weth_date_text, textColor)
            view.setTextColor(R.id.alc_widget_weth_week_text, textColor)
            view.setTextColor(R.id.alc_widget_weth_yi_text, textColor)
            view.setTextColor(R.id.alc_widget_weth_ji_text, textColor)
        }

        // endregion

        val sizeStore = WidgetSizeStore(context)
        var width = sizeStore.getWidth(widgetId)
        var height = sizeStore.getHeight(widgetId)

        // Stored sizes of zero or less count as missing. The fallback is the screen width less
        // 60dp and a height of 120dp, both in pixels.
        if (width <= 0) {
            width = DensityUtil.getScreenWidth() - DensityUtil.dp2px(60f)
        }
        if (height <= 0) {
            height = DensityUtil.dp2px(120f)
        }

        // region === app_widget_bg ===

        if (calendarConfig != null) {
            var color = calendarConfig.titleColor
            if (color == -2) color = Color.parseColor("#B0230F")
            // alpha is a percentage: alpha 50 gives (255 * 50 / 100).toInt() = 127.
            val alphaValue = (255f * calendarConfig.alpha / 100f).toInt()
            // The top strip is a fixed 60dp tall with 22dp rounded top corners. The bottom bitmap
            // takes the remaining height so the two stack to fill the widget.
            val temp = RoundCornerBitmapFactory(width, DensityUtil.dp2px(60f))
            val bitmap = temp.createTopRoundBitmap(
                Color.parseColor(ColorUtils.toHex(color, alphaValue, true)),
                DensityUtil.dp2px(22f)
            )
            view.setImageViewBitmap(R.id.ivTopBg, bitmap)
        }

        if (calendarConfig != null) {
            var bgColor = calendarConfig.bgColor
            if (bgColor == -2) bgColor = Color.parseColor("#FFFFFF")
            val alphaValue = (255f * calendarConfig.alpha / 100f).toInt()
            // With the 120dp fallback height, this bottom panel is 60dp tall.
            val temp = RoundCornerBitmapFactory(width, height - DensityUtil.dp2px(60f))
            val bitmap = temp.createBottomRoundBitmap(
                Color.parseColor(ColorUtils.toHex(bgColor, alphaValue, true)),
                DensityUtil.dp2px(22f)
            )
            view.setImageViewBitmap(R.id.ivBottomBg, bitmap)
        }

        // endregion

        val calendar = Calendar.getInstance()
        // The lunar data for the current moment drives the lunar line and the yi/ji texts.
        val instance = AlmanacDataManager.getAlmanacData(context, calendar)

        // time
        view.setTextViewText(
            R.id.alc_widget_weth_time_text,
            context.getString(
                R.string.alc_widget_weth_time,
                optTimeString(calendar[Calendar.HOUR_OF_DAY]),
                optTimeString((calendar[Calendar.MINUTE]))
            )
        )

        // date
        view.setTextViewText(
            R.id.alc_widget_weth_date_text,
            ResUtil.getFormattedString(
                R.string.alc_widget_weth_date,
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH] + 1
            )
        )
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 indexes a seven-entry array that
        // starts at Sunday.
        view.setTextViewText(
            R.id.alc_widget_weth_week_text,
            ResUtil.getStringArray4(R.array.almanac_week_cn)[calendar[Calendar.DAY_OF_WEEK] - 1]
        )
        val day = calendar[Calendar.DAY_OF_MONTH].toString()
        view.setTextViewText(R.id.alc_widget_weth_date_day, day)

        val lunarDayInMonth = LunarCalendarUtils.getDaysInMonth(
            instance.lunarYear,
            instance.lunarMonth
        )
        // A 30-day lunar month is labelled 大 and a 29-day month 小; getDaysInMonth returning 30
        // picks 大.
        val lunarText = ResUtil.getFormattedString(
            R.string.alc_widget_weth_lunar,
            Lunar.getLunarMonthString(instance.lunarMonth),
            if (lunarDayInMonth > 29) "大" else "小",
            instance.lunarDayStr
        )
        view.setTextViewText(R.id.alc_widget_weth_lunar_text, lunarText)

        // 宜&&忌
        view.setTextViewText(
            R.id.alc_widget_weth_yi_text,
            AlmanacTextUtils.replaceHashWithSpace(instance.yidata.toString())
        )
        view.setTextViewText(
            R.id.alc_widget_weth_ji_text,
            AlmanacTextUtils.replaceHashWithSpace(instance.jidata.toString())
        )

        // 天气
        val cityList = WeatherService.getCityList(context)
        // Only the first saved city is shown. The weather fields are filled by WeatherNowCallback,
        // which changes this same RemoteViews and pushes it itself, so they appear only when a
        // fetch succeeds.
        if (cityList != null && cityList.isNotEmpty()) {
            val cityInfo = cityList[0]
            val ssb = SpannableStringBuilder()
            ssb.append(cityInfo.city)
            WeatherService.fetchWeather(
                cityInfo.city,
                WeatherService.getCityAlias(),
                WeatherNowCallback(view, context, widgetId)
            )
            view.setTextViewText(R.id.alc_widget_weth_city_text, ssb)
        }

        // region === PendingIntent ===

        var pIntent: PendingIntent? =
            PendingIntentHelper.getPendingIntent(context, SplashClassProvider.getHomeClass(), widgetId, "")
        view.setOnClickPendingIntent(R.id.alc_widget_weth_layout, pIntent)

        val intent = Intent("com.velviria.action.widget.weather.refresh")
        intent.component = getComponentName(context)
        // From Android 12 (S) on, a PendingIntent must declare its mutability, so FLAG_IMMUTABLE
        // is used there, while older versions use FLAG_UPDATE_CURRENT. Request code 1301 with the
        // same explicit intent gives one shared broadcast for all instances.
        pIntent = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            PendingIntent.getBroadcast(context, 1301, intent, PendingIntent.FLAG_IMMUTABLE)
        } else {
            PendingIntent.getBroadcast(context, 1301, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }
        view.setOnClickPendingIntent(R.id.alc_widget_weth_icon_image, pIntent)
        view.setOnClickPendingIntent(R.id.alc_widget_weth_temp_text, pIntent)

        pIntent = PendingIntentHelper.getPendingIntent(
            applicationContext,
            WeatherService.getReceiverClass(),
            widgetId,
            bean?.type
        )
        // This replaces the refresh broadcast set on the temperature text just above. A tap on the
        // temperature therefore opens the weather receiver class, and only the icon keeps the
        // refresh broadcast.
        view.setOnClickPendingIntent(R.id.alc_widget_weth_temp_text, pIntent)

        pIntent = PendingIntentHelper.getPendingIntent(
            applicationContext,
            SplashClassProvider.getSplashClass(),
            widgetId,
            bean?.type
        )
        view.setOnClickPendingIntent(R.id.llBottom, pIntent)

        // endregion

        return view
    }

    /**
     * Pads to two digits: 7 becomes "07", while 12 stays "12".
     */
    private fun optTimeString(value: Int): String {
        return if (value <= 9) "0$value" else value.toString()
    }

    /**
     * Names the 4x2 widget provider explicitly so the refresh broadcast is delivered to it; a null
     * context throws here.
     */
    fun getComponentName(context: Context?): ComponentName {
        return ComponentName(context!!, AlcWidgetHolder4x2::class.java)
    }

    /**
     * Holds the RemoteViews built for one widget id and resends it after filling in the weather
     * name, temperature and icon.
     */
    class WeatherNowCallback(
        private val views: RemoteViews,
        private val context: Context,
        private val widgetId: Int
    ) : WeatherCallback2 {

        /**
         * On error, the widget stays as it was last pushed, without weather fields.
         */
        override fun onError(error: WeatherError?) {}

        override fun onSuccess(results: WeatherNowData.Results) {
            // A missing now block or missing text skips the whole update, including the
            // temperature and icon.
            val now: WeatherNow = results.now ?: return
            val text: String = now.text ?: return

            views.setTextViewText(R.id.alc_widget_weth_wethname_text, text)
            // A temperature of 23 is shown as 23°.
            views.setTextViewText(R.id.alc_widget_weth_temp_text, "${now.temperature}°")

            // The weather code is mapped to a drawable resource id for the icon.
            val icName = WeatherService.getCityRank(context, now.code)
            views.setImageViewResource(R.id.alc_widget_weth_icon_image, icName)

            AppWidgetManager.getInstance(context).updateAppWidget(widgetId, views)
        }
    }

    companion object {
        /**
         * Hands id, widgetId, this worker class and type to the base enqueue helper.
         */
        fun enqueueUpdate(
            context: Context?,
            id: Int,
            widgetId: Int,
            type: String? = null
        ) {
            enqueue(context, id, widgetId, WeatherWidgetWorker::class.java, type)
        }
    }
}
