/*
 * Reports whether any running service listed by ActivityManager has exactly the given class name;
 * Int.MAX_VALUE asks for the whole list.
 */
package com.velviria.almanac.util

import android.app.ActivityManager
import android.content.Context

object ServiceUtils {

    /**
     * 服务是否在运行（本应用的服务）
     */
    @Suppress("DEPRECATION")
    fun isServiceRunning(className: String, context: Context): Boolean {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return am.getRunningServices(Int.MAX_VALUE).any { it.service.className == className }
    }
}
