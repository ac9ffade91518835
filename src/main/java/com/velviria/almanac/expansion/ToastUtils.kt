/*
 * Static entry points for Java callers: toasts, resource reads through the application context,
 * activity lookup, selector drawables and status bar flags. Most methods forward to the top-level
 * functions createStateListDrawable, getActivity, getStatusBarHeight, setStatusBarTranslucent and
 * setLightStatusBar, so those functions' rules apply here too.
 */
package com.velviria.almanac.expansion

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.velviria.almanac.utils.Utils

/**
 * 提示与资源读取，以及状态栏设置
 */
object ToastUtils {

    @JvmStatic
    fun show(context: Context, msg: CharSequence?) {
        // Null or empty text shows no toast, so callers can pass an optional message without
        // checking it first.
        if (msg.isNullOrEmpty()) return
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * The resolved string goes through the same empty check, so an empty string resource shows
     * nothing.
     */
    @JvmStatic
    fun show(context: Context, resId: Int) = show(context, context.getString(resId))

    /**
     * Uses the application context, so no activity is needed.
     */
    @JvmStatic
    fun show(msg: CharSequence?) = show(Utils.getApp(), msg)

    @JvmStatic
    fun showToast(context: Context, msg: CharSequence?) = show(context, msg)

    @JvmStatic
    fun showToast(msg: CharSequence?) = show(Utils.getApp(), msg)

    @JvmStatic
    fun showToast(resId: Int) = show(Utils.getApp(), resId)

    @JvmStatic
    fun showToastText(msg: CharSequence?) = show(Utils.getApp(), msg)

    @JvmStatic
    fun getString(resId: Int): String = Utils.getApp().getString(resId)

    @JvmStatic
    fun getStringArray(resId: Int): Array<String> = Utils.getApp().resources.getStringArray(resId)

    @JvmStatic
    fun loadStringArray(resId: Int): Array<String> = getStringArray(resId)

    @JvmStatic
    fun getColor(resId: Int): Int = ContextCompat.getColor(Utils.getApp(), resId)

    @JvmStatic
    fun getDrawable(resId: Int): Drawable? = ContextCompat.getDrawable(Utils.getApp(), resId)

    /**
     * Returns whole pixels as rounded by getDimensionPixelSize; a nonzero dimension gives at least
     * 1 px.
     */
    @JvmStatic
    fun getDimen(resId: Int): Int = Utils.getApp().resources.getDimensionPixelSize(resId)

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int = context.getStatusBarHeight()

    /**
     * 统计用的页面名
     */
    @JvmStatic
    fun getPageName(page: Any): String = page.javaClass.simpleName

    @JvmStatic
    fun newIntent(context: Context, cls: Class<*>): Intent = createIntent(context, cls)

    @JvmStatic
    fun findActivity(context: Context?): Activity? = context?.getActivity()

    @JvmStatic
    fun asActivity(context: Context?): Activity? = findActivity(context)

    /** 选中时 selectedRes，否则 normalRes */
    @JvmStatic
    fun createStateDrawable(normalRes: Int, selectedRes: Int): Drawable = createStateListDrawable(normalRes, selectedRes)

    /**
     * Both context overloads build the drawable from the application context's resources.
     */
    @JvmStatic
    fun createSelectorDrawable(context: Context, normalRes: Int, selectedRes: Int): Drawable =
        createStateListDrawable(normalRes, selectedRes)

    @JvmStatic
    fun createSelector(context: Context, normalRes: Int, selectedRes: Int): Drawable =
        createStateListDrawable(normalRes, selectedRes)

    /** 透明状态栏，内容延伸到状态栏下 */
    @JvmStatic
    fun setStatusBarTransparent(activity: Activity, transparent: Boolean) = activity.setStatusBarTranslucent(transparent)

    /**
     * Same call as setStatusBarTransparent. It only extends the layout under a transparent status
     * bar and does not hide the system bars.
     */
    @JvmStatic
    fun setImmersive(activity: Activity, immersive: Boolean) = activity.setStatusBarTranslucent(immersive)

    /** 浅色状态栏（深色图标） */
    @JvmStatic
    fun setStatusBarMode(activity: Activity, light: Boolean) = activity.setLightStatusBar(light)
}
