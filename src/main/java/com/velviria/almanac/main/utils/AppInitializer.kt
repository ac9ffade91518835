/*
 * Launch-time helpers driven by an activity. initOnLaunch logs notification opens, registers the
 * two weather widget classes and requests their update, initializes device info, starts the splash
 * ad service, fetches holidays, and requests server time, whose callback checks the device clock.
 * refreshCalendarData posts a CalendarParams event on the default EventBus for whichever
 * subscriber handles it.
 */
package com.velviria.almanac.main.utils

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import app.cache.CacheManager
import app.calendar.model.CalendarParams
import de.greenrobot.event.EventBus
import app.urls.EventTracker
import common.NetworkUtils
import app.tracking2.DeviceInfo
import com.velviria.almanac.base.AlmanacApplication
import com.velviria.almanac.base.algorithmic.HolidayApiManager
import com.velviria.almanac.main.splash.service.SplashADService
import com.velviria.almanac.util.res.EventLogger
import com.velviria.core.uit.service.UITService
import oms.mmc.util.LunarUtils
import java.util.Calendar

/**
 * 负责启动干活
 */
object AppInitializer {

    /**
     * 与传入时间相差超过一小时时提示用户校正系统时间
     */
    private fun checkSystemTime(activity: Activity, serverTime: Long) {
        val systemTime = System.currentTimeMillis()
        // 60 * 60 * 1000L is one hour in milliseconds; a clock 90 minutes off in either direction
        // gives a difference of 5,400,000 and shows the toast, while 30 minutes does not.
        if (kotlin.math.abs(systemTime - serverTime) > 60 * 60 * 1000L) {
            EventLogger.showToastText(activity, "请将系统时间调整至正确时间")
        }
    }

    /**
     * 刷新本地黄历数据
     */
    fun refreshCalendarData() {
        // The returned instance is not kept; only the call is made.
        CacheManager.getInstance()
        val calendar = Calendar.getInstance()
        val params = CalendarParams(3, AlmanacApplication.getInstance(), calendar)
        EventBus.getDefault().post(params)
    }

    /*
     * 做一些启动任务
     */
    fun initOnLaunch(activity: Activity): List<Boolean> {
        // Two-element list handed back to the caller; only index 0 is written below, to false, so
        // both entries return false.
        val hasShown = arrayListOf(false, false)
        val intent = activity.intent
        val extras = intent.extras
        if (extras != null) {
            val notificationStr = extras.getString("ext_data_1")
            if (!TextUtils.isEmpty(notificationStr) && "tag_from_notify" == notificationStr) {
                EventTracker.onOpenFromNotify(activity)
            }
        }
        // Fully qualified class names of the two widget providers that UITService is told to
        // update.
        val providerConfig = arrayOf("com.velviria.almanac.widget.AlcWidgetWeather4x3", "com.velviria.almanac.widget.AlcWidgetWeather4x2")
        UITService.setClassNames(providerConfig)
        UITService.requestUpdate(activity)

        DeviceInfo.init(activity)

        try {
            NetworkUtils.startService(activity, Intent(activity, SplashADService::class.java))
        } catch (e: Exception) {
        }

        HolidayApiManager.fetchHolidays(activity, null)

        hasShown[0] = false

        LunarUtils.fetchServerTime(activity) {
            // The fetched value is treated as epoch milliseconds, because checkSystemTime
            // subtracts it from currentTimeMillis.
            checkSystemTime(activity, it)
        }

        return hasShown
    }
}
