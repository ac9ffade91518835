/*
 * Checks the draw-over-other-apps permission and, when asked with an Activity, opens the settings
 * screen for this package; the returned value is still the state from before that screen opens.
 */
package com.velviria.almanac.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

/**
 * 悬浮窗权限
 */
object FloatPermission {

    /**
     * 是否有悬浮窗权限，没有且 request 为 true 时去申请
     */
    fun hasPermission(context: Context, request: Boolean): Boolean {
        // Before API level 23 there is no runtime grant, so the check always passes there.
        val granted = Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)
        if (!granted && request && context is Activity) {
            requestPermission(context)
        }
        return granted
    }

    fun requestPermission(activity: Activity) {
        try {
            activity.startActivity(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName)))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
