/*
 * Default status bar helpers for any implementer that can supply its Window: they colour the bar,
 * set or clear the system UI flags, and push a view below the status bar using the height from
 * ToastUtils.
 */
package com.velviria.almanac.config

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import com.velviria.almanac.expansion.ToastUtils

interface StatusBarConfig {
    fun getWindow(): Window

    /**
     * 设置状态栏透明
     */
    fun setApi19TransparentStatusBar() {
        val window = getWindow()
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // parseColor reads this string as ARGB, a partly transparent black, and the colour is
        // drawn only because of the flag added just above.
        window.statusBarColor = Color.parseColor("#55000000")
    }

    /**
     * 设置亮色主题
     */
    fun setNightStatus() {
        val window = getWindow()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Assigning replaces every other system UI visibility flag, and setDayStatus clears
            // them all again with zero; the light status bar flag, which gives dark icons, exists
            // only from API 23.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    /**
     * 恢复到默认主题模式
     */
    fun setDayStatus() {
        val window = getWindow()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = 0
        }
    }

    /**
     * 设置View的Margin
     */
    fun initMarginStatusBarHeight(view: View) {
        val context = view.context
        val statusBarHeight = ToastUtils.getStatusBarHeight(context)

        // Requires margin layout params, since any other type makes the cast throw. The top margin
        // is replaced rather than added, so repeated calls give the same result.
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(params.leftMargin, statusBarHeight, params.rightMargin, params.bottomMargin)
        view.layoutParams = params
    }

    /**
     * 设置View的padding
     */
    fun initStatusBarHeight(viewGroup: ViewGroup) {
        val context = viewGroup.context
        val statusBarHeight = ToastUtils.getStatusBarHeight(context)
        // As with the margin, top padding is set to the bar height instead of being added, so
        // repeated calls do not stack.
        viewGroup.setPadding(viewGroup.paddingStart, statusBarHeight, viewGroup.paddingEnd, viewGroup.paddingBottom)
    }
}
