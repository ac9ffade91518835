package com.velviria.almanac.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.RemoteViews
import com.velviria.almanac.widget.activity.WidgetListActivity
import app.garratix.GarratixManager
import services.AppServices
import app.util4.WidgetIdStore

/**
 * Holder for 4x2 widgets. Besides routing option changes, onReceive dispatches tap broadcasts from
 * bound cards.
 */
class AlcWidgetHolder4x2 : AlcBaseHolderWidget() {

    override fun getComponentName(context: Context?): ComponentName {
        return ComponentName(context!!, AlcWidgetHolder4x2::class.java)
    }

    override fun getDisableEventId(): String {
        return ""
    }

    override fun getEnableEventId(): String {
        return ""
    }

    override fun buildRemoteViews(context: Context?,
                                  widgetId: Int): RemoteViews {
        val remoteViews = RemoteViews(context?.packageName, R.layout.alc_wdt_holder_4x2)
        val intent = Intent(context, WidgetListActivity::class.java)
        intent.putExtra("WIDGET_ID", widgetId)
        intent.putExtra("TYPE", 2)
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
     * NEW_TASK is required because this starts from a receiver context, not an activity. CLEAR_TOP
     * reuses an existing list instance.
     */
    private fun openWidgetList(context: Context?, widgetId: Int) {
        val configIntent = Intent(context, WidgetListActivity::class.java)
        configIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        configIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        configIntent.putExtra("WIDGET_ID", widgetId)
        configIntent.putExtra("TYPE", 2)
        context?.startActivity(configIntent)
    }

    override fun onAppWidgetOptionsChanged(context: Context?,
                                           appWidgetManager: AppWidgetManager?,
                                           widgetId: Int,
                                           newOptions: Bundle?) {
        val widgetGroupId = WidgetIdStore.getWidgetGroupId(widgetId)
        val widgetBean = WidgetIdStore.queryWidget(context, widgetGroupId)
        val widgetType = widgetBean?.type
        // Unlike the other holders, this matches a case-sensitive substring anywhere in the type.
        // Checks run in order, so a type holding two keys goes to the first match.
        if (widgetType != null && widgetType.contains("ys_sxyc", false)) {
            AppServices.getInstance().getShengXiaoService().updateWidget(context, widgetGroupId, widgetId)
        } else if (widgetType != null && widgetType.contains("ys_bzpp", false)) {
            AppServices.getInstance().getBaZiService().updateWidget(context, widgetGroupId, widgetId)
        } else if (widgetType != null && widgetType.contains("ys_zwds", false)) {
            AppServices.getInstance().getZiWeiService().updateWidget(context, widgetGroupId, widgetId)
        } else if (widgetType != null && widgetType.contains("gj_mylq", false)) {
            AppServices.getInstance().getGarraTixProvider().updateWidget(context, widgetGroupId, widgetId)
        } else if (widgetType != null && widgetType.contains("rl_hltq_m", false)) {
            AppServices.getInstance().widgetProvider.startWeatherWidgetWorker(context, widgetGroupId, widgetId)
        } else if (widgetType != null && widgetType.contains("ztl_zl_mv", false)) {
            AppServices.getInstance().widgetProvider.startWeek4x2Worker(context, widgetGroupId, widgetId)
        } else {
            appWidgetManager?.updateAppWidget(widgetId, buildRemoteViews(context, widgetId))
        }
    }

    /**
     * widgetId is -1 when the extra is missing. That id then finds no group, so the list opens.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        val action = intent?.action
        val widgetId = intent?.getIntExtra("WIDGET_ID", -1)
            ?: -1
        super.onReceive(context, intent)
        // In each click branch, group id -1 means no card is bound, so the list opens for picking
        // one.
        if ("oms.mmc.app.almanac.widget_shengxiao_click" == action) {
            // 生肖运程
            if (WidgetIdStore.getWidgetGroupId(widgetId) == -1) {
                // 打开widget卡片列表
                openWidgetList(context, widgetId)
            } else {
                // For a bound card, opens the service's own activity with the widget id.
                val configIntent = Intent(context, AppServices.getInstance().getShengXiaoService().getActivityClass())
                configIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                configIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                configIntent.putExtra("WIDGET_ID", widgetId)
                context?.startActivity(configIntent)
            }
        } else if ("oms.mmc.app.almanac.widget_bazi_click" == action) {
            if (WidgetIdStore.getWidgetGroupId(widgetId) == -1) {
                // 打开widget卡片列表
                openWidgetList(context, widgetId)
            } else {
                val configIntent = Intent(context, AppServices.getInstance().getBaZiService().getMainActivityClass())
                configIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                configIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                configIntent.putExtra("WIDGET_ID", widgetId)
                context?.startActivity(configIntent)
            }
        } else if ("oms.mmc.app.almanac.widget_ziwei_click" == action) {
            if (WidgetIdStore.getWidgetGroupId(widgetId) == -1) {
                // 打开widget卡片列表
                openWidgetList(context, widgetId)
            } else {
                val configIntent = Intent(context, AppServices.getInstance().getZiWeiService().getActivityClass())
                configIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                configIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                configIntent.putExtra("WIDGET_ID", widgetId)
                context?.startActivity(configIntent)
            }
        } else if ("oms.mmc.app.almanac.widget_garratix_click" == action) {
            if (WidgetIdStore.getWidgetGroupId(widgetId) == -1) {
                // 打开widget卡片列表
                openWidgetList(context, widgetId)
            } else {
                val configIntent = Intent(context, AppServices.getInstance().getGarraTixProvider().getActivityClass())
                configIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                configIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                configIntent.putExtra("WIDGET_ID", widgetId)
                context?.startActivity(configIntent)
            }
        } else if ("oms.mmc.app.almanac.widget_jieqian_click" == action) {
            // Does nothing when the widget is unbound, the config is null or the content type
            // matches neither value.
            val groupId = WidgetIdStore.getWidgetGroupId(widgetId)
            if (groupId != -1) {
                val widgetBean = WidgetIdStore.queryWidget(context, groupId)
                val config = widgetBean?.garraTixConfig
                // Content type decides which set is opened. The index comes from GarratixManager
                // for that set.
                if ("hdxlq" == config?.contentType) {
                    // 黄大仙灵签
                    val garraTixIndex =
                        GarratixManager.getHdxGarratixIndex(context)
                    AppServices.getInstance().getGarraTixProvider().openGarraTix(context, garraTixIndex, "huangdaxian")
                } else if ("mzlq" == config?.contentType) {
                    val garraTixIndex =
                        GarratixManager.getMzGarratixIndex(context)
                    AppServices.getInstance().getGarraTixProvider().openMzGarraTix(context, garraTixIndex)
                }
            }
        }
    }
}
