/*
 * Plays the default notification sound once after a delay on the main looper; only the application
 * context is captured, and any error while loading or playing is printed rather than thrown.
 */
package com.velviria.almanac.util

import android.content.Context
import android.media.RingtoneManager
import android.os.Handler
import android.os.Looper

/**
 * 系统提示音：延时播放系统默认的通知铃声
 */
object DelayedActions {

    fun execute(context: Context, delayMillis: Long) {
        val appContext = context.applicationContext
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                RingtoneManager.getRingtone(appContext, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))?.play()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, delayMillis)
    }
}
