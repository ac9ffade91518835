/*
 * Redraws a RemoteViews sign widget after loading its content through GarratixManager and waiting
 * one second. doWork reads the record id and the desktop widget id from the input data and looks
 * up the stored WidgetBean and its config. With a widget id it redraws only that widget. Otherwise
 * it redraws each installed id of the record and starts periodic work. updateRemoteViews sets the
 * name, background, colors, icon, sign text and click targets, then pushes the result to
 * AppWidgetManager.
 */
package com.velviria.almanac.feature.garratix.work

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.graphics.Bitmap
import android.widget.RemoteViews
import androidx.work.WorkerParameters
import app.imageload.ImageLoadCallback
import app.garratix.GarratixManager
import app.util4.WidgetIdStore
import com.velviria.almanac.base.bean.GarraTixWidgetConfig
import com.velviria.almanac.base.bean.WidgetBean
import com.velviria.almanac.base.service.BaseWidgetWorker
import com.velviria.almanac.feature.R
import com.velviria.almanac.feature.garratix.ui.GarraTixConfigActivity
import com.velviria.almanac.util.GlideUtil
import oms.mmc.util.PendingIntentHelper
import com.velviria.almanac.util.WidgetSizeStore
import com.velviria.almanac.widget.RoundCornerBitmapFactory
import services.AppServices
import kotlinx.coroutines.delay
import display.DensityUtil
import java.util.Locale

/**
 * Redraws garratix widgets, either one desktop widget id or every installed id that belongs to a
 * stored widget record.
 */
class GarraTixWidgetWorker(context: Context, params: WorkerParameters) :
    BaseWidgetWorker(context, params) {

    companion object {
        @JvmStatic
        fun enqueue(context: Context?, widgetId: Int, wid: Int) {
            BaseWidgetWorker.enqueue(context, widgetId, wid, GarraTixWidgetWorker::class.java)
        }
    }

    /**
     * Tapping llContainer opens GarraTixConfigActivity for this widget id and the record's type.
     */
    private fun getRemoteViews(context: Context, widgetId: Int, widgetBean: WidgetBean?): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.garratix_widget_layout)

        // 配置信息
        val intentConfig = PendingIntentHelper.activityIntent(
            context, GarraTixConfigActivity::class.java, widgetId,
            widgetBean?.type
        )
        views.setOnClickPendingIntent(R.id.llContainer, intentConfig)
        return views
    }

    private fun updateRemoteViews(
        context: Context, widgetId: Int,
        garraTixWidgetConfig: GarraTixWidgetConfig?, widgetBean: WidgetBean?
    ) {
        val remoteViews = getRemoteViews( context, widgetId, widgetBean)
        // 名称
        if (widgetBean != null) {
            remoteViews.setTextViewText(R.id.tvName, widgetBean.name)
        }

        //小部件宽度
        var width = WidgetSizeStore(context).getWidth(widgetId)
        // A missing or zero stored width falls back to the screen width minus 40dp. For example, a
        // 1080px screen at density 3 gives 1080 - 120 = 960, so the height is (960 *
        // 0.472).toInt() = 453.
        if (width <= 0) {
            width = DensityUtil.getScreenWidth() - DensityUtil.dp2px(40f)
        }
        val height = (width * 0.472f).toInt()

        // 背景色，-2 表示无背景
        if (garraTixWidgetConfig != null) {
            val bgColor = garraTixWidgetConfig.bgColor
            if (bgColor != -2) {
                // The rounded bitmap is filled with bgColor and matches the computed widget size.
                val bm = RoundCornerBitmapFactory(width, height).createRoundBitmap(bgColor, 88)
                remoteViews.setImageViewBitmap(R.id.iv_bg, bm)
            }else {
                // A bgColor of -2 clears any earlier bitmap, so no background remains.
                remoteViews.setImageViewBitmap(R.id.iv_bg, null)
            }
        }
        // 文案颜色
        if (garraTixWidgetConfig != null) {
            // One color is used for all sign text views and both dividers. The dividers take it
            // through a reflective setBackgroundColor call.
            val color = garraTixWidgetConfig.textColor
            remoteViews.setTextColor(R.id.tv_qian_0, color)
            remoteViews.setTextColor(R.id.tv_qian_1, color)
            remoteViews.setTextColor(R.id.tv_qian_2, color)
            remoteViews.setTextColor(R.id.tv_qian_3, color)
            remoteViews.setTextColor(R.id.tv_poe1, color)
            remoteViews.setTextColor(R.id.tv_poe2, color)
            remoteViews.setInt(R.id.divider1, "setBackgroundColor", color)
            remoteViews.setInt(R.id.divider2, "setBackgroundColor", color)
            remoteViews.setTextColor(R.id.tv_qian_index, color)
        }
        // 头像
        GlideUtil.loadImg(context, garraTixWidgetConfig?.icon, false, object : ImageLoadCallback {
            override fun onBitmapLoaded(bitmap: Bitmap?) {
                if (bitmap != null) {
                    remoteViews.setImageViewBitmap(R.id.iv_icon, bitmap)
                    val manager = AppWidgetManager.getInstance(context)
                    manager.updateAppWidget(widgetId, remoteViews)
                }
            }

            override fun onFail() {
            }
        })

        //当前系统语言
        val locale = applicationContext.resources.configuration.locale
        val language = locale.language
        val country = locale.country
        // loc is 0 only for language zh with country CN in any case. Every other locale gives 1,
        // so zh_TW and en_US both give 1.
        val loc = if ("zh" == language) {
            when (country.lowercase(Locale.getDefault())) {
                "cn" -> 0
                else -> 1
            }
        } else
            1
        val words: Array<String>?
        val desc: String?
        val content: String
        // Only contentType "hdxlq" picks the Hdx set. Any other value, or a null config, uses the
        // Mz set. In both sets, text index 0 fills the index label and index 2 fills the poem.
        if (garraTixWidgetConfig?.contentType == "hdxlq") {
            words = GarratixManager.getHdxGarratixWords(applicationContext, loc)
            desc = GarratixManager.getHdxGarratixText(applicationContext, 0, loc)
            content = GarratixManager.getHdxGarratixText(applicationContext, 2, loc)
        } else { // 默认灵签
            words = GarratixManager.getMzGarratixWords(applicationContext, loc)
            desc = GarratixManager.getMzGarratixText(applicationContext, 0, loc)
            content = GarratixManager.getMzGarratixText(applicationContext, 2, loc)
        }

        if (words != null) {
            // Only slots the array covers are filled. With 2 words, tv_qian_0 and tv_qian_1 change
            // and tv_qian_2 and tv_qian_3 keep their current text.
            if (words.size >= 4) {
                remoteViews.setTextViewText(R.id.tv_qian_3, words[3])
            }
            if (words.size >= 3) {
                remoteViews.setTextViewText(R.id.tv_qian_2, words[2])
            }
            if (words.size >= 2) {
                remoteViews.setTextViewText(R.id.tv_qian_1, words[1])
            }
            if (words.isNotEmpty()) {
                remoteViews.setTextViewText(R.id.tv_qian_0, words[0])
            }
        }
        // The text splits on the full-width comma. "a，b，c" puts "a" on the first line and "b" on
        // the second and drops "c". Without a comma, the whole text goes on the first line and
        // tv_poe2 is unchanged.
        if (content.contains("，")) {
            val split = content.split("，")
            remoteViews.setTextViewText(R.id.tv_poe1, split[0])
            remoteViews.setTextViewText(R.id.tv_poe2, split[1])
        } else {
            remoteViews.setTextViewText(R.id.tv_poe1, content)
        }
        if (desc != null) {
            remoteViews.setTextViewText(R.id.tv_qian_index, desc)
        }
        // 签文点击
        val info = ComponentName(
            applicationContext,
            AppServices.getInstance().widgetProvider.getHolder4x2Class()
        )
        val broadIntent = PendingIntentHelper.broadcastIntent(
            applicationContext, info,
            "oms.mmc.app.almanac.widget_jieqian_click", widgetId
        )
        remoteViews.setOnClickPendingIntent(R.id.ll_jieqian, broadIntent)

        val manager = AppWidgetManager.getInstance(applicationContext)
        manager.updateAppWidget(widgetId, remoteViews)

    }


    override suspend fun doWork(): Result {
        // -1 marks a missing input key.
        val id = inputData.getInt("ID", -1) // widget的唯一ID
        val widgetId = inputData.getInt("WIDGET_ID", -1) // 桌面widget上的id
        // A missing record leaves queryWidget and config null, so the update runs with defaults.
        val queryWidget = WidgetIdStore.queryWidget(applicationContext, id)
        val config = queryWidget?.garraTixConfig

        try {
            // A load failure is only logged; the update still runs with whatever GarratixManager
            // then returns.
            GarratixManager.loadGarratix(applicationContext, config?.contentType)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // 强制延缓 1s
        delay(1000)

        // WIDGET_ID -1 means the job targets every installed widget of the record, not a single
        // one.
        if (widgetId != -1) {
            updateRemoteViews(applicationContext, widgetId, config, queryWidget)
        } else {
            // A missing record queries installed ids with -1.
            val installedWidgetIds = WidgetIdStore.getInstalledWidgetIds(queryWidget?.id ?: -1)
            for (item in installedWidgetIds) {
                updateRemoteViews(applicationContext, item, config, queryWidget)
            }
            // Periodic work is started only from this all-widgets branch.
            startPeriodicUpdateWork(id, "gj_mylq", 3L)
        }

        // Success is reported even if loadGarratix threw.
        return Result.success()
    }
}
