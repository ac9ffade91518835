/*
 * Builds PendingIntents for app widgets and renders views into PNG bytes for widget previews.
 * Activity intents all go through getPendingIntent, which puts the request code in as the
 * widget-id extra together with the widget type. It uses the update-current and immutable flags,
 * and the many wrappers with the same signature only forward to it. Broadcast intents come from
 * createBroadcastIntent, whose flags depend on the SDK level, or from broadcastIntent, which
 * targets a component and uses the widget id as its request code.
 */
package oms.mmc.util

import android.appwidget.AppWidgetManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.view.View
import java.io.ByteArrayOutputStream

object PendingIntentHelper {

    @JvmStatic
    fun createBroadcastIntent(
        context: Context?,
        requestCode: Int,
        intent: Intent
    ): PendingIntent? {
        // From API 31 (S) a PendingIntent has to declare its mutability, so FLAG_MUTABLE is used
        // there. Below that, FLAG_UPDATE_CURRENT replaces the extras of an existing matching
        // PendingIntent.
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_MUTABLE)
        } else {
            PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }
    }

    /**
     * Update-current lets a repeated request code refresh the extras of an existing PendingIntent.
     * Immutable stops the receiving side from filling in the intent.
     */
    private const val IMMUTABLE_UPDATE = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE

    /**
     * 点击小组件时打开 cls；请求码为 requestCode（通常是小组件 id），一并带上小组件的类型
     */
    @JvmStatic
    @JvmOverloads
    fun getPendingIntent(context: Context, cls: Class<*>, requestCode: Int, type: String? = null): PendingIntent {
        val intent = Intent(context, cls)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, requestCode)
            .putExtra(EXTRA_WIDGET_TYPE, type)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Because the request code is the widget id, each widget gets its own PendingIntent
        // instead of one widget overwriting another's extras.
        return PendingIntent.getActivity(context, requestCode, intent, IMMUTABLE_UPDATE)
    }

    @JvmStatic
    fun createPendingIntent(context: Context, cls: Class<*>, requestCode: Int, type: String?) = getPendingIntent(context, cls, requestCode, type)

    @JvmStatic
    fun createActivityPendingIntent(context: Context, cls: Class<*>, requestCode: Int, type: String?) = getPendingIntent(context, cls, requestCode, type)

    @JvmStatic
    fun createClickIntent(context: Context, cls: Class<*>, requestCode: Int, type: String?) = getPendingIntent(context, cls, requestCode, type)

    @JvmStatic
    fun buildPendingIntent(context: Context, cls: Class<*>, requestCode: Int, type: String?) = getPendingIntent(context, cls, requestCode, type)

    @JvmStatic
    fun getTypePendingIntent(context: Context, cls: Class<*>, requestCode: Int, type: String?) = getPendingIntent(context, cls, requestCode, type)

    @JvmStatic
    fun getLaunchIntent(context: Context, cls: Class<*>, requestCode: Int, type: String?) = getPendingIntent(context, cls, requestCode, type)

    @JvmStatic
    fun activityIntent(context: Context, cls: Class<*>, requestCode: Int, type: String?) = getPendingIntent(context, cls, requestCode, type)

    /**
     * 发给 component 的广播，带上小组件 id
     */
    @JvmStatic
    fun broadcastIntent(context: Context, component: ComponentName, action: String, widgetId: Int): PendingIntent {
        val intent = Intent(action).setComponent(component).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
        // Using widgetId as the request code keeps each widget's broadcast separate.
        return PendingIntent.getBroadcast(context, widgetId, intent, IMMUTABLE_UPDATE)
    }

    /**
     * 把视图画成 PNG，作为小组件的预览图
     */
    @JvmStatic
    fun captureView(view: View): ByteArray {
        // Width and height are raised to at least 1 because createBitmap throws on zero sizes,
        // which happens for a view that has not been laid out yet.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return ByteArrayOutputStream().use {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
            it.toByteArray()
        }
    }

    @JvmStatic
    fun captureIcon(view: View) = captureView(view)

    @JvmStatic
    fun createIcon(view: View) = captureView(view)

    @JvmStatic
    fun createViewBitmap(view: View) = captureView(view)

    /**
     * Null bytes give null, and decodeByteArray also returns null when the bytes are not a
     * decodable image.
     */
    @JvmStatic
    fun iconToBitmap(icon: ByteArray?): Bitmap? = icon?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }

    const val EXTRA_WIDGET_TYPE = "widget_type"
}
