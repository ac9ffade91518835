/*
 * Broadcast receiver that registers eleven widget class names with UITService and then asks it to
 * request an update. It does not check the intent's action, so every broadcast it receives
 * triggers the same registration and update.
 */
package com.velviria.almanac.widget.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.velviria.core.uit.service.UITService

class DeviceBootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // requestUpdate needs a context, so a broadcast without one is ignored.
        if (context == null) return

        UITService.setClassNames(arrayOf("com.velviria.almanac.widget.AlcWidgetWeather4x2",
                "com.velviria.almanac.widget.AlcWidgetCalendar4x4",
                "com.velviria.almanac.widget.AlcWidgetCalendar4x2",
                "com.velviria.almanac.widget.AlcWidgetLunar2x3",
                "com.velviria.almanac.widget.AlcWidgetHolder2x2",
                "com.velviria.almanac.widget.AlcWidgetHolder2x3",
                "com.velviria.almanac.widget.AlcWidgetHolder4x2",
                "com.velviria.almanac.widget.AlcWidgetHolder4x4",
                "com.velviria.almanac.widget.AlcWidgetHuangLi4x4",
                "com.velviria.almanac.widget.AlcWidgetYiJi2x2",
                "com.velviria.almanac.widget.AlcWidgetLunar4x3"
        ))
        // The class names are set first, and this update request comes after them.
        UITService.requestUpdate(context)
    }
}
