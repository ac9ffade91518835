/*
 * Resolves a color resource to an int through the application from AppEnvironment, passing the app
 * theme on Android 6.0 (M) and later and using the older theme-less call below it.
 */
package oms.mmc.fu.utils

import android.os.Build
import oms.mmc.fu.AppEnvironment

object ColorResolver {
    // 解析颜色
    fun getColorCompat(colorRes: Int): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) AppEnvironment.getInstance().application.resources.getColor(
            colorRes,
            AppEnvironment.getInstance().application.theme
        ) else {
            AppEnvironment.getInstance().application.resources.getColor(colorRes)
        }
    }
}
