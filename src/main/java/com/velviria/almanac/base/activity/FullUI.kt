/*
 * Sets a no-action-bar theme before the base activity is created, and lays content out behind a
 * status bar made transparent. Subclasses may override getFullTheme to supply another theme.
 */
package com.velviria.almanac.base.activity

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import com.velviria.almanac.base.R

/**
 * 全屏 无标题
 */
open class FullUI : BaseUI() {

    @StyleRes
    open fun getFullTheme(): Int = R.style.AlmanacTheme_NoActionBar

    override fun onCreate(savedInstanceState: Bundle?) {
        // Applied before super.onCreate so the theme is already in place when the parent activity
        // and subclasses inflate views.
        setTheme(getFullTheme())
        super.onCreate(savedInstanceState)
    }

    override fun setApi19TransparentStatusBar() {
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        super.setApi19TransparentStatusBar()
    }

    override fun setDayStatus() {
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT
    }

    override fun setNightStatus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From API 23 the light-status-bar flag makes the system draw dark status bar icons;
            // older versions lack it and use the API 19 path.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.statusBarColor = Color.TRANSPARENT
        } else
            setApi19TransparentStatusBar()
    }

    fun setStatusBarBg(@ColorInt color: Int) {
        window.statusBarColor = color
    }
}
