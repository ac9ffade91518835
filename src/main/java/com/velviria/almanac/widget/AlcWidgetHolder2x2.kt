/*
 * Drives a 2x2 home-screen widget that shows either a placeholder or an interactive wood-fish
 * counter. Tapping the placeholder opens WidgetListActivity, and an options change passes the
 * refresh to a type-specific worker or service, falling back to the placeholder. Tapping the
 * wood-fish icon sends the wood_fish_click broadcast back to this provider. onReceive then resets
 * the count on a new day, increments the daily and total counters in PreferenceStore and calls
 * refreshWoodFish. That method rebuilds the views through buildWoodFishViews, preloads the
 * configured sound and loads the icon through GlideUtil, whose callback adds the icon and tips
 * children and pushes the finished RemoteViews to AppWidgetManager.
 */
package com.velviria.almanac.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.widget.RemoteViews
import com.velviria.almanac.base.bean.WidgetBean
import com.velviria.almanac.base.bean.WoodenFishConfig
import com.velviria.almanac.util.GlideUtil
import oms.mmc.util.PendingIntentHelper
import com.velviria.almanac.util.WidgetSizeStore
import com.velviria.almanac.widget.activity.WidgetListActivity
import com.velviria.almanac.widget.activity.WoodFishConfigActivity
import app.calendar.CalendarUtils
import app.imageload.ImageLoadCallback
import display.DensityUtil
import com.velviria.almanac.util.MmkvStore as PreferenceStore
import services.AppServices
import app.widget.SoundPlayer
import app.widget.WidgetSoundCache
import app.util4.WidgetIdStore

class AlcWidgetHolder2x2 : AlcBaseHolderWidget() {

    override fun getComponentName(context: Context?): ComponentName {
        return ComponentName(context!!, AlcWidgetHolder2x2::class.java)
    }

    override fun getDisableEventId(): String {
        return ""
    }

    override fun getEnableEventId(): String {
        return ""
    }

    /**
     * Called only from onReceive after the counters are stored, so count is the incremented daily
     * value. buildWoodFishViews reads the same key that was just written, so setting tv_count here
     * repeats that value on the fresh views.
     */
    private fun refreshWoodFish(context: Context?, count: Int, widgetId: Int, widgetBean: WidgetBean?) {
        val config = widgetBean?.woodFishConfig
        val remoteViews =
            buildWoodFishViews(context, widgetId, widgetBean)
        remoteViews?.setTextViewText(R.id.tv_count, "${count}次")

        // 加载音频
        val soundId = config?.sound ?: 0
        val soundPath = WidgetSoundCache.getSavedSoundPath(soundId)
        if (!soundPath.isNullOrBlank()) {
            val soundPlayer = SoundPlayer.getInstance()
            soundPlayer.loadSound(soundPath)
        }

        // 加载图片
        if (config != null) {
            val icon = config.icon
            if (icon != null) {
                // WoodFishLoadCallback is what pushes these views to AppWidgetManager, both after
                // a successful load and after a failed one.
                GlideUtil.loadImg(
                    context,
                    icon,
                    false,
                    WoodFishLoadCallback(remoteViews, context, widgetId, config, widgetBean)
                )
            }
        }
    }

    /**
     * Returns null only when context is null. Otherwise it builds the full wood-fish layout from
     * the stored daily count and the widget's config, wiring the icon tap to the count broadcast
     * and the count and tips taps to the config screen.
     */
    private fun buildWoodFishViews(context: Context?, widgetId: Int, widgetBean: WidgetBean?): RemoteViews? {
        if (context == null) return null
        val config = widgetBean?.woodFishConfig

        val remoteViews = RemoteViews(context.packageName, R.layout.alc_wdt_wood_fish_2x2)
        // The count key is not keyed by widgetId, so every wood-fish widget shows the same daily
        // number.
        val count = PreferenceStore.getInt("wood_fish_count", 0)
        val tvCountId = R.id.tv_count
        remoteViews.setTextViewText(
            tvCountId,
            "${count}次"
        )
        // Without a config, both text colours keep the layout defaults.
        if (config != null) {
            val textColor = config.textColor
            remoteViews.setTextColor(tvCountId, textColor)
            remoteViews.setTextColor(R.id.tv_tips, textColor)
        }

        // 设置tips
        val tvTipsId = R.id.tv_tips
        // A null config sets the tips text to null.
        remoteViews.setTextViewText(
            tvTipsId,
            config?.tips
        )
        // 背景
        var width = WidgetSizeStore(context).getSize(widgetId)
        // A stored size of zero or less means none was recorded. The fallback is half the screen
        // width minus 60dp: for example, a 1080 px screen with dp2px(60f) = 180 gives (1080 - 180)
        // / 2 = 450 px.
        if (width <= 0) {
            width = (DensityUtil.getScreenWidth() - DensityUtil.dp2px(60f)) / 2
        }
        if (config != null) {
            // bgColor 为 -2 时不显示背景
            if (config.bgColor != -2) {
                // The background is a square of width by width pixels, built from bgColor with a
                // 16dp corner radius.
                val bitmap = RoundCornerBitmapFactory(width, width).createRoundBitmap(
                    config.bgColor,
                    DensityUtil.dp2px(16f)
                )
                remoteViews.setImageViewBitmap(R.id.iv_bg, bitmap)
            } else {
                // Setting a null bitmap clears any background from an earlier update. With no
                // config at all, iv_bg is left untouched.
                remoteViews.setImageViewBitmap(R.id.iv_bg, null)
            }
        }

        // Shows the widget's name in tvName when a bean is present.
        widgetBean?.apply {
            remoteViews.setTextViewText(
                R.id.tvName,
                name
            )
        }

        val componentName = ComponentName(context, AlcWidgetHolder2x2::class.java)
        // The explicit component routes the broadcast to this provider's onReceive, and WIDGET_ID
        // tells it which instance was tapped.
        val intent = Intent("oms.mmc.app.almanac.wood_fish_click").apply {
            setComponent(componentName)
            addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra("WIDGET_ID", widgetId)
        }
        // Using widgetId as the request code keeps one PendingIntent per widget, because intents
        // that differ only in extras would otherwise match the same one. From Android S a
        // mutability flag is required, so FLAG_IMMUTABLE is used there and FLAG_UPDATE_CURRENT
        // below it.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getBroadcast(
                context,
                widgetId,
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getBroadcast(
                context,
                widgetId,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
        remoteViews.setOnClickPendingIntent(R.id.iv_icon, pendingIntent)

        // 跳转到配置页
        val action = widgetBean?.type
        // One PendingIntent targeting WoodFishConfigActivity, built with this widget's id and its
        // type, serves both the count and the tips taps.
        val configPendingIntent =
            PendingIntentHelper.createPendingIntent(context, WoodFishConfigActivity::class.java, widgetId, action)
        remoteViews.setOnClickPendingIntent(
            tvCountId,
            configPendingIntent
        )
        remoteViews.setOnClickPendingIntent(
            tvTipsId,
            configPendingIntent
        )

        // Sets the icon asynchronously. IconOnlyCallback pushes these views once the image arrives
        // and does nothing on failure.
        val icon = config?.icon
        if (icon != null) {
            GlideUtil.loadImg(
                context,
                icon,
                false,
                IconOnlyCallback(remoteViews, context, widgetId)
            )
        }
        return remoteViews
    }

    /**
     * Finishes a refresh after the icon loads by replacing the contents of rl_muyu and rl_tips
     * with freshly inflated child layouts, then sending the whole views object to
     * AppWidgetManager. On failure it still pushes the views as built, so the new count reaches
     * the widget without the new icon.
     */
    private class WoodFishLoadCallback(private val views: RemoteViews?,
                                       private val context: Context?,
                                       private val widgetId: Int,
                                       private val config: WoodenFishConfig,
                                       private val widgetBean: WidgetBean?) :
        ImageLoadCallback {
        override fun onBitmapLoaded(resource: Bitmap?) {
            // Clearing the container first stops repeated taps from stacking another icon child
            // onto it on each refresh.
            views?.removeAllViews(R.id.rl_muyu)

            // 木鱼
            val iconRemoteViews = RemoteViews(
                context?.packageName,
                R.layout.alc_wdt_wood_fish_anim
            )
            val ivIconId = R.id.iv_icon
            iconRemoteViews.setImageViewBitmap(ivIconId, resource)

            // 点击事件
            val componentName = ComponentName(context!!, AlcWidgetHolder2x2::class.java)
            // The child layout carries its own iv_icon, so the count broadcast is attached to it
            // again with the same action, extras and request code as in buildWoodFishViews.
            val intent = Intent("oms.mmc.app.almanac.wood_fish_click").apply {
                setComponent(componentName)
                addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra("WIDGET_ID", widgetId)
            }
            val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getBroadcast(
                    context,
                    widgetId,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                PendingIntent.getBroadcast(
                    context,
                    widgetId,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            }
            iconRemoteViews.setOnClickPendingIntent(
                ivIconId,
                pendingIntent
            )

            views?.addView(R.id.rl_muyu, iconRemoteViews)

            // tips
            views?.removeAllViews(R.id.rl_tips)
            // The tips child gets the config's text, colour and config-screen tap, because it is
            // separate from the tips view set up in buildWoodFishViews.
            val tipsRemoteViews = RemoteViews(
                context.packageName,
                R.layout.alc_wdt_wood_fish_tips
            )
            val tvTipsId = R.id.tv_tips
            tipsRemoteViews.setTextViewText(
                tvTipsId,
                config.tips
            )
            tipsRemoteViews.setTextColor(tvTipsId, config.textColor)

            // 点击事件
            // 跳转到配置页
            tipsRemoteViews.setOnClickPendingIntent(
                tvTipsId,
                PendingIntentHelper.createPendingIntent(context, WoodFishConfigActivity::class.java,
                        widgetId, widgetBean?.type)
            )
            views?.addView(R.id.rl_tips, tipsRemoteViews)

            val awm = AppWidgetManager.getInstance(context)

            // Sends the complete views, including the count set by refreshWoodFish, as a full
            // update for this widget id.
            awm.updateAppWidget(widgetId, views)
        }

        override fun onFail() {
            val awm = AppWidgetManager.getInstance(context)
            awm.updateAppWidget(widgetId, views)
        }
    }

    /**
     * Used by buildWoodFishViews to put the loaded bitmap into iv_icon and push the views. A
     * failed load leaves the widget as it was.
     */
    private class IconOnlyCallback(private val views: RemoteViews,
                                   private val context: Context,
                                   private val widgetId: Int) :
        ImageLoadCallback {
        override fun onBitmapLoaded(resource: Bitmap?) {
            views.setImageViewBitmap(R.id.iv_icon, resource)
            val awm = AppWidgetManager.getInstance(context)
            awm.updateAppWidget(widgetId, views)
        }

        override fun onFail() {

        }
    }

    /**
     * Placeholder for a 2x2 slot. Any tap on the container opens WidgetListActivity with this
     * widget's id and TYPE 1, and the request code widgetId keeps each slot's PendingIntent
     * separate.
     */
    override fun buildRemoteViews(context: Context?, widgetId: Int): RemoteViews? {
        val remoteViews = RemoteViews(context?.packageName, R.layout.alc_wdt_holder_2x2)
        val intent = Intent(context, WidgetListActivity::class.java)
        intent.putExtra("WIDGET_ID", widgetId)
        intent.putExtra("TYPE", 1)
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                context,
                widgetId,
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(
                context,
                widgetId,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
        remoteViews.setOnClickPendingIntent(R.id.container, pendingIntent)

        return remoteViews
    }

    /**
     * Looks up the widget group and its stored bean, then passes the refresh to the worker or
     * service whose prefix the type starts with. The comparison ignores case and the first
     * matching branch wins. A null type, or one matching no prefix, falls back to the placeholder.
     */
    override fun onAppWidgetOptionsChanged(context: Context?,
                                           appWidgetManager: AppWidgetManager?,
                                           widgetId: Int,
                                           newOptions: Bundle?) {
        val widgetGroupId = WidgetIdStore.getWidgetGroupId(widgetId)
        val widgetBean = WidgetIdStore.queryWidget(context, widgetGroupId)
        val widgetType = widgetBean?.type
        if (widgetType != null && widgetType.startsWith("gj_dzmy", true)) {
            AppServices.getInstance().widgetProvider.startWoodFishWorker(context, widgetGroupId, widgetId)
        } else if (widgetType != null && widgetType.startsWith("qfky_qfmd_s", true)) {
            AppServices.getInstance().getQfkyService().updateQfmdSmallWidget(context, widgetGroupId, widgetId)
        } else if (widgetType != null && widgetType.startsWith("rl_mrrl_s", true)) {
            AppServices.getInstance().widgetProvider.startCalendar2x2Worker(context, widgetGroupId, widgetId)
        } else if (widgetType != null && widgetType.startsWith("rl_jryj", true)) {
            AppServices.getInstance().widgetProvider.startYiJi2x2Worker(context, widgetGroupId, widgetId)
        } else {
            appWidgetManager?.updateAppWidget(widgetId, buildRemoteViews(context, widgetId))
        }
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        val now = System.currentTimeMillis()
        // Records the current time under wood_fish_widget when the first instance of this provider
        // is enabled.
        PreferenceStore.put("wood_fish_widget", now)
    }

    /**
     * Resets the shared daily count when the stored reset time falls on another day. A stored 0 is
     * the epoch, so the very first click also resets. For example, if the last reset was yesterday
     * with a count of 57, a tap today stores the current time and sets the count to 0, and
     * onReceive then raises it to 1.
     */
    private fun resetDailyCount() {
        val lastResetDate = PreferenceStore.getLong("wood_fish_time", 0)
        if (!CalendarUtils.isSameDayMillis(lastResetDate, System.currentTimeMillis())) {
            PreferenceStore.put("wood_fish_time", System.currentTimeMillis())
            PreferenceStore.put("wood_fish_count", 0)
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        val action = intent?.action
        // A null intent or a missing extra gives -1.
        val widgetId = intent?.getIntExtra("WIDGET_ID", -1)
            ?: -1
        // The superclass handles the broadcast first; only the wood-fish click is handled after
        // it.
        super.onReceive(context, intent)
        if ("oms.mmc.app.almanac.wood_fish_click" == action) {
            // The bean comes from getWoodFishConfig keyed directly by widgetId, not from the group
            // lookup used in onAppWidgetOptionsChanged.
            val widgetBean = WidgetIdStore.getWoodFishConfig(widgetId)
            resetDailyCount()
            var count = PreferenceStore.getInt("wood_fish_count", 0)
            count++
            PreferenceStore.put("wood_fish_count", count)

            // 累计
            val total = PreferenceStore.getInt("wood_fish_total", 0) + 1
            // resetDailyCount leaves the total untouched, so it keeps growing across days.
            PreferenceStore.put("wood_fish_total", total)

            refreshWoodFish(context, count, widgetId, widgetBean)
        }
    }
}
