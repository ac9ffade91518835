/*
 * Handles a notification click: the string extra "Data" names the module that ModuleRouter opens,
 * then the notification shade is collapsed.
 */
package com.velviria.almanac.receiver.weather

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.push.ModuleRouter

class WeatherClickReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val type: String? = intent?.getStringExtra("Data")
        ModuleRouter.openModule(context, type)
        collapseStatusBar(context)
    }

    /**
     * 收起通知栏：Android 12 以下先发送关闭系统对话框的广播，再通过反射调用 collapsePanels。
     */
    private fun collapseStatusBar(context: Context?) {
        // Below API 31 the close-dialogs broadcast is sent first. The reflective collapsePanels
        // call runs on every version, and any exception from either step, such as a missing
        // method, is printed and ignored.
        try {
            // Android 12 (API 31) 以下可发送广播收起通知栏
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.S) {
                @Suppress("DEPRECATION")
                context?.sendBroadcast(android.content.Intent("android.intent.action.CLOSE_SYSTEM_DIALOGS"))
            }
            // 反射收起
            val statusBarService = context?.getSystemService("statusbar")
            val method = statusBarService?.javaClass?.getMethod("collapsePanels")
            method?.invoke(statusBarService)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
