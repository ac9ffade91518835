/*
 * Implements WidgetProvider so other modules can drive the home-screen widgets without referencing
 * their classes. It fans refresh broadcasts out to widget receivers named by string and passes
 * clock widget names to UITService. It also shows the shortcut and operation dialogs and returns
 * configuration activity and holder classes. Start requests are forwarded to per-widget worker
 * classes, and click-through RemoteViews are built for holder widgets. Holder size codes are 2, 3
 * and 4, with any other value treated as 2x2, and createHolderRemoteViews and
 * getHolderComponentName must map them identically. The class keeps no state of its own.
 */
package com.velviria.almanac.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.velviria.almanac.widget.activity.Calendar2x2ConfigActivity
import com.velviria.almanac.widget.activity.Calendar4x4ConfigActivity
import com.velviria.almanac.widget.activity.HuangLi4x4ConfigActivity
import com.velviria.almanac.widget.activity.Lunar2x3ConfigActivity
import com.velviria.almanac.widget.activity.Lunar4x3ConfigActivity
import com.velviria.almanac.widget.activity.WeatherConfigActivity
import com.velviria.almanac.widget.activity.Week4x2ConfigActivity
import com.velviria.almanac.widget.activity.WidgetActivity
import com.velviria.almanac.widget.activity.WidgetListActivity
import com.velviria.almanac.widget.activity.YiJi2x2ConfigActivity
import com.velviria.almanac.widget.dialog.WidgetOperationDialog
import com.velviria.almanac.widget.dialog.WidgetShortcutDialog
import com.velviria.almanac.widget.service.Calendar2x2Worker
import com.velviria.almanac.widget.service.Calendar4x4Worker
import com.velviria.almanac.widget.service.ClockWorker
import com.velviria.almanac.widget.service.HunagLi4x4Worker
import com.velviria.almanac.widget.service.Lunar2x3Worker
import com.velviria.almanac.widget.service.Lunar4x3Worker
import com.velviria.almanac.widget.service.WeatherWidgetWorker
import com.velviria.almanac.widget.service.Week4x2Worker
import com.velviria.almanac.widget.service.WoodFishWorker
import com.velviria.almanac.widget.service.YiJi2x2Worker
import com.velviria.core.uit.service.UITService
import app.widget2.WidgetProvider

/**
 * ARouter registers this implementation under this path, so callers obtain it by route lookup
 * rather than by constructing it.
 */
@Route(path = "/widget/module/main")
class WidgetModuleImpl : WidgetProvider {

    override fun updateWidgets(context: Context?) {
        val clsList = arrayOf(
            "com.velviria.almanac.widget.AlcWidgetWeather4x2",
            "com.velviria.almanac.widget.AlcWidgetCalendar4x4",
            "com.velviria.almanac.widget.AlcWidgetCalendar4x2",
            "com.velviria.almanac.widget.AlcWidgetLunar2x3",
            "com.velviria.almanac.widget.AlcWidgetHuangLi4x4",
            "com.velviria.almanac.widget.AlcWidgetYiJi2x2",
            "com.velviria.almanac.widget.AlcWidgetLunar4x3"
        )
        // Setting the component makes each broadcast explicit, so only the named receiver gets it.
        // These seven names leave out the holder widgets, and a null context sends nothing.
        context?.apply {
            clsList.forEach {
                val intent = Intent("com.velviria.action.ACTION_UPDATE_IN_TIMES")
                intent.component = ComponentName(this, it)
                sendBroadcast(intent)
            }
        }
    }

    override fun updateAllWidgets(context: Context?) {
        // This is the same fan-out as updateWidgets but over eleven receivers, including four
        // holder sizes. Any exception thrown while building or sending stops the remaining sends
        // and is swallowed.
        try {
            val clsList = arrayOf(
                "com.velviria.almanac.widget.AlcWidgetWeather4x2",
                "com.velviria.almanac.widget.AlcWidgetCalendar4x4",
                "com.velviria.almanac.widget.AlcWidgetCalendar4x2",
                "com.velviria.almanac.widget.AlcWidgetLunar2x3",

                "com.velviria.almanac.widget.AlcWidgetHolder2x2",
                "com.velviria.almanac.widget.AlcWidgetHolder2x3",
                "com.velviria.almanac.widget.AlcWidgetHolder4x2",
                "com.velviria.almanac.widget.AlcWidgetHolder4x4",

                "com.velviria.almanac.widget.AlcWidgetHuangLi4x4",
                "com.velviria.almanac.widget.AlcWidgetYiJi2x2",
                "com.velviria.almanac.widget.AlcWidgetLunar4x3"
            )
            context?.apply {
                clsList.forEach {
                    val intent = Intent("com.velviria.action.ACTION_UPDATE_IN_TIMES")
                    intent.component = ComponentName(this, it)
                    sendBroadcast(intent)
                }
            }
        } catch (e: Exception) { }
    }

    override fun updateClockWidgets(context: Context?) {
        // The class names are handed to UITService before requestUpdate is called, so they are
        // already set when the update is requested.
        UITService.setClassNames(
            arrayOf(
                "com.velviria.almanac.widget.AlcWidgetClockBaGua",
                "com.velviria.almanac.widget.AlcWidgetClockJieqi", "com.velviria.almanac.widget.AlcWidgetClockNianBa",
            "com.velviria.almanac.widget.AlcWidgetClockShiChen"
            )
        )
        UITService.requestUpdate(context)
    }

    override fun updateWeatherWidget(context: Context?) {
        // Sends the standard widget update action straight to AlcWidgetWeather4x2; no widget id
        // extras are attached.
        val update = Intent(context, AlcWidgetWeather4x2::class.java)
        update.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        context?.sendBroadcast(update)
    }

    override fun showWidgetShortcutDialog(manager: FragmentManager, listener: View.OnClickListener?) {
        // The cancel listener is set before showNow, which commits the dialog synchronously, so
        // the listener is in place from the first display. The null tag means the dialog cannot
        // later be looked up by tag.
        WidgetShortcutDialog.newInstance().run {
            onClickCancelListener = listener
            showNow(manager, null)
        }
    }

    override fun showWidgetOperationDialog(manager: FragmentManager, listener: View.OnClickListener?) {
        WidgetOperationDialog.newInstance().run {
            onClickCancelListener = listener
            showNow(manager, null)
        }
    }

    /**
     * These getters only return class objects for callers to build intents or component names;
     * nothing is started or created here.
     */
    override fun getWeatherConfigActivity(): Class<*> {
        return WeatherConfigActivity::class.java
    }

    override fun getHolder4x4Class(): Class<*> {
        return AlcWidgetHolder4x4::class.java
    }

    override fun getCalendar2x2ConfigActivity(): Class<*> {
        return Calendar2x2ConfigActivity::class.java
    }

    override fun getHolder2x2Class(): Class<*> {
        return AlcWidgetHolder2x2::class.java
    }

    override fun getCalendar4x4ConfigActivity(): Class<*> {
        return Calendar4x4ConfigActivity::class.java
    }

    override fun getWeek4x2ConfigActivity(): Class<*> {
        return Week4x2ConfigActivity::class.java
    }

    override fun getHuangLi4x4ConfigActivity(): Class<*> {
        return HuangLi4x4ConfigActivity::class.java
    }

    override fun getHolder4x2Class(): Class<*> {
        return AlcWidgetHolder4x2::class.java
    }

    override fun getYiJi2x2ConfigActivity(): Class<*> {
        return YiJi2x2ConfigActivity::class.java
    }

    override fun getHolder2x3Class(): Class<*> {
        return AlcWidgetHolder2x3::class.java
    }

    override fun getLunar4x3ConfigActivity(): Class<*> {
        return Lunar4x3ConfigActivity::class.java
    }

    override fun getLunar2x3ConfigActivity(): Class<*> {
        return Lunar2x3ConfigActivity::class.java
    }

    override fun getHolder4x3Class(): Class<*> {
        return AlcWidgetHolder4x3::class.java
    }

    /**
     * This and the other start worker methods pass context, type and id unchanged to each worker's
     * static entry point; startWoodFishWorker alone filters its input.
     */
    override fun startYiJi2x2Worker(context: Context?, type: Int, widgetId: Int) {
        YiJi2x2Worker.startWork(context, type, widgetId)
    }

    override fun startLunar2x3Worker(context: Context?, type: Int, id: Int) {
        Lunar2x3Worker.startWidgetWork(context, type, id)
    }

    override fun startLunar4x3Worker(context: Context?, type: Int, widgetId: Int) {
        Lunar4x3Worker.startWidgetWork(context, type, widgetId)
    }

    override fun startWoodFishWorker(context: Context?, type: Int, widgetId: Int) {
        // A type of -1 is dropped without enqueuing. Every other value, including other negatives,
        // reaches WoodFishWorker.enqueue.
        if (type == -1) return
        WoodFishWorker.enqueue(context, type, widgetId)
    }

    override fun startCalendar4x4Worker(context: Context?, type: Int, widgetId: Int) {
        Calendar4x4Worker.enqueueUpdate(context, type, widgetId)
    }

    override fun startCalendar2x2Worker(context: Context?, type: Int, widgetId: Int) {
        Calendar2x2Worker.enqueueUpdate(context, type, widgetId)
    }

    override fun startWidgetActivity(context: Context?, appWidgetId: Int) {
        WidgetActivity.start(context, appWidgetId)
    }

    override fun startWeatherWidgetWorker(context: Context?, type: Int, appWidgetId: Int) {
        WeatherWidgetWorker.enqueueUpdate(context, type, appWidgetId)
    }

    override fun startClockWorker(context: Context?, type: Int, appWidgetId: Int) {
        ClockWorker.startWork(context, type, appWidgetId)
    }

    override fun startHuangLi4x4Worker(context: Context?, type: Int, appWidgetId: Int) {
        HunagLi4x4Worker.startWorker(context, type, appWidgetId)
    }

    override fun createHolderRemoteViews(
        context: Context,
        type: Int,
        appWidgetId: Int
    ): RemoteViews {
        // Type 3 selects the 2x3 layout, 2 the 4x2 and 4 the 4x4. Any other value, such as 0 or 1,
        // falls back to 2x2.
        val widgetLayoutId = when(type) {
            3 -> R.layout.alc_wdt_holder_2x3
            2 -> R.layout.alc_wdt_holder_4x2
            4 -> R.layout.alc_wdt_holder_4x4
            else -> R.layout.alc_wdt_holder_2x2
        }
        val views = RemoteViews(
            context.packageName, widgetLayoutId
        )
        val intent = Intent(context, WidgetListActivity::class.java)
        // WidgetListActivity receives the widget id and holder type as the WIDGET_ID and TYPE
        // extras.
        intent.putExtra("WIDGET_ID", appWidgetId)
        intent.putExtra("TYPE", type)
        // Using appWidgetId as the request code gives each widget its own PendingIntent, since
        // differing extras alone do not make two intents distinct. From Android 12 a mutability
        // flag is mandatory, hence FLAG_IMMUTABLE. On older versions, FLAG_UPDATE_CURRENT
        // overwrites the extras of an existing PendingIntent with the same request code.
        val pendingIntent: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                context,
                appWidgetId,
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(
                context,
                appWidgetId,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
        // The chosen layout must contain a view with id container, which becomes the click target
        // for the whole widget.
        views.setOnClickPendingIntent(R.id.container, pendingIntent)
        return views
    }

    override fun startWeek4x2Worker(context: Context?, type: Int, widgetId: Int) {
        Week4x2Worker.enqueue(context, type, widgetId)
    }

    override fun getHolderComponentName(context: Context, type: Int): ComponentName {
        // Returns the receiver that matches createHolderRemoteViews' layout for the same type; for
        // example, type 2 gives AlcWidgetHolder4x2 and type 7 gives AlcWidgetHolder2x2.
        return when(type) {
            3 -> ComponentName(context, AlcWidgetHolder2x3::class.java)
            2 -> ComponentName(context, AlcWidgetHolder4x2::class.java)
            4 -> ComponentName(context, AlcWidgetHolder4x4::class.java)
            else -> ComponentName(context, AlcWidgetHolder2x2::class.java)
        }
    }

    override fun init(context: Context?) {
    }
}
