/*
 * A base for widget settings screens. It reads which widget is being edited from the launching
 * intent before BindingBaseUI runs initViews. saveToMyWidget calls the subclass's saveWidget, then
 * either hands the result back for a home-screen widget id or, on entry from my widgets, asks the
 * launcher to pin a widget of getWidgetComponent's kind. The preview setters do nothing when the
 * id is not in the layout.
 */
package com.velviria.almanac.base.activity

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.urls.EventTracker
import app.util4.WidgetIdStore
import com.velviria.almanac.base.bean.WidgetBean
import oms.mmc.util.PendingIntentHelper

/**
 * 小组件设置页：从桌面小组件、小组件列表或"我的小组件"进入，预览并保存一个小组件的样式。
 */
abstract class BaseWidgetConfigActivity<T : ViewBinding> : BindingBaseUI<T>() {

    /** 1 为从"我的小组件"进入，保存后添加到桌面 */
    var from = 0

    /** 小组件的类型标识 */
    var currentType = ""

    /** 桌面小组件的 id，没有时为 -1 */
    var currentWidgetId = -1

    /** 小组件样式在数据库里的 id，没有时为 -1 */
    var currentId = -1

    /** 正在编辑的小组件，新建时为 null */
    var currentWidget: WidgetBean? = null
    var currentWidgetName: String? = null

    /** 桌面上这一种小组件的 provider */
    abstract fun getWidgetComponent(): ComponentName

    /**
     * 保存样式；appWidgetId 为桌面小组件的 id，没有时为 -1
     */
    abstract fun saveWidget(appWidgetId: Int)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate, which runs initViews.
        from = intent.getIntExtra("FROM", 0)
        // TYPE wins over the pending-intent widget type extra; with neither present, the type is
        // empty.
        currentType = intent.getStringExtra("TYPE") ?: intent.getStringExtra(PendingIntentHelper.EXTRA_WIDGET_TYPE) ?: ""
        currentWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1)
        // From my widgets the style id comes straight from the intent; otherwise WidgetIdStore is
        // asked using the home-screen widget id, which is -1 when the intent carries none.
        currentId = if (from == 1) intent.getIntExtra("ID", -1) else WidgetIdStore.getWidgetGroupId(currentWidgetId)
        currentWidget = WidgetIdStore.queryWidget(this, currentId)
        super.onCreate(savedInstanceState)
    }

    /**
     * 保存；从桌面小组件进入时把结果交回桌面，从"我的小组件"进入时请求把它放到桌面
     */
    fun saveToMyWidget(context: Context): Boolean {
        // The style is saved before any result is set, whatever the entry point.
        saveWidget(currentWidgetId)
        // With a widget id the launcher gets it back under RESULT_OK; otherwise only entry from my
        // widgets on API 26 or later requests a pin, and any other entry just saves.
        if (currentWidgetId != -1) {
            setResult(Activity.RESULT_OK, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, currentWidgetId))
        } else if (from == 1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = AppWidgetManager.getInstance(context)
            if (manager.isRequestPinAppWidgetSupported) {
                // The callback and extras are null, so the activity gets no report of whether the
                // pin was accepted.
                manager.requestPinAppWidget(getWidgetComponent(), null, null)
            }
        }
        return true
    }

    fun uploadEvent(eventId: String, label: String) {
        EventTracker.onEvent(this, eventId, label)
    }

    /** 设置预览里一行文字的颜色 */
    fun setTextColor(viewId: Int, color: Int) {
        findViewById<TextView>(viewId)?.setTextColor(color)
    }

    /** 设置预览里一行文字 */
    fun setTextViewText(viewId: Int, text: CharSequence?) {
        findViewById<TextView>(viewId)?.text = text
    }

    /** 设置预览里一个 view 的背景，0 为去掉背景 */
    fun setViewBackground(viewId: Int, resId: Int) {
        findViewById<View>(viewId)?.setBackgroundResource(resId)
    }

    fun setViewVisibility(viewId: Int, visibility: Int) {
        findViewById<View>(viewId)?.visibility = visibility
    }

    fun displayLoadingDialog() {
        showLoadingDialog()
    }
}
