/*
 * Reads a widget's size from the options AppWidgetManager keeps for that widget id and converts
 * the dp value to pixels with DensityUtil; each call queries the manager anew.
 */
package com.velviria.almanac.util

import android.appwidget.AppWidgetManager
import android.content.Context
import display.DensityUtil

/**
 * 桌面小组件当前的尺寸（px），取自系统为该组件记下的选项：竖屏时宽为最小宽度、高为最大高度；
 * 系统尚未给出时为 0
 */
class WidgetSizeStore(private val context: Context) {

    private fun optionPx(widgetId: Int, key: String): Int {
        // A missing key reads as 0 dp.
        val dp = AppWidgetManager.getInstance(context).getAppWidgetOptions(widgetId).getInt(key, 0)
        return DensityUtil.dp2px(dp.toFloat())
    }

    fun getWidth(widgetId: Int): Int = optionPx(widgetId, AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)

    fun getHeight(widgetId: Int): Int = optionPx(widgetId, AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)

    /** 方形组件的边长 */
    fun getSize(widgetId: Int): Int = getWidth(widgetId)
}
