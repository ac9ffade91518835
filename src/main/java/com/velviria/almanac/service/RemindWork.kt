/*
 * Runs as a WorkManager job that posts a daily status-bar notice with today's date and lunar date,
 * then checks reminder categories 0, 1 and 2 in that order. For each category, notify reads the
 * switches, repeat days and reminder time from FestivalListStore. Once the set hour and minute
 * have passed today, it shows a notification and/or opens an alarm screen. Done flags in
 * FestivalListStore stop a later run from repeating a step. The locks taken by wakeUpScreen live
 * in fields until releaseScreen clears them in doWork's finally block.
 */
package com.velviria.almanac.service

import android.app.KeyguardManager
import android.app.Notification
import android.content.Context
import android.os.Build
import android.os.PowerManager
import androidx.core.app.NotificationManagerCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.velviria.almanac.base.algorithmic.AlmanacDataManager
import com.velviria.almanac.util.BuddhaLastOfferCache
import com.velviria.almanac.util.DateFormatUtil
import com.velviria.almanac.util.FestivalListStore
import services.AppServices
import app.calendar.CalendarUtils
import oms.mmc.util.LogUtil
import java.util.Calendar
import java.util.Date

class RemindWork(context: Context, params: WorkerParameters): Worker(context, params) {
    private var wakeLock: PowerManager.WakeLock? = null
    private var keyguardLock: KeyguardManager.KeyguardLock? = null

    /**
     * Any exception is swallowed and success is still returned, so the run is never reported as
     * failed; an exception thrown by a category's early checks also skips the categories after it.
     */
    override fun doWork(): Result {
        try {
            val time = DateFormatUtil.formatDay(Date())
            showNotification(applicationContext, time)
            notify(0)
            notify(1)
            notify(2)
        } catch (e: Exception) {
        } finally {
            releaseScreen()
        }
        return Result.success()
    }

    /**
     * @param cls 通知类型：如黄历运势，节假日，消灾            0,1,2
     */
    private fun notify(cls: Int) {
        if (!(FestivalListStore.isNotifyEnabled(cls) || FestivalListStore.isAlarmEnabled(cls)))  //未设置提醒和闹铃，退出
            return

        // Exits only when both steps are done; if just one is done, the run goes on so the other
        // can still fire.
        if ((FestivalListStore.wasFestivalReminded(cls) && FestivalListStore.hasAlarm(cls)))  //通知和闹铃已完成，退出
            return

        //消灾只有当天第一次有效
        if (cls == 2) {
            val buddhaOffer = BuddhaLastOfferCache.getLastOffer()
            // updateTime is multiplied by 1000, so it is kept in seconds; with no cached offer it
            // becomes 0, which is never today, so the provider decides.
            val updateTime = (buddhaOffer?.updateTime ?: 0L) * 1000L
            if (CalendarUtils.isTodayMillis(updateTime) || !AppServices.getInstance().getQifuProvider().shouldShowBuddhaOffer(applicationContext))  //当天已更新通知，退出
                return
        }

        try {

            val repeatType = FestivalListStore.getRemindRepeat(cls)
            val remindTime = FestivalListStore.getRemindTime(cls) //长整型，毫秒数

            val remindCal = Calendar.getInstance()
            remindCal.timeInMillis = remindTime

            // Only the hour and minute of the stored time count: a reminder at 08:30 passes at
            // 08:30 or 09:05 but not at 08:29, and keeps passing for the rest of the day.
            val now = Calendar.getInstance()
            val nowHour = now.get(Calendar.HOUR_OF_DAY)
            val nowMinute = now.get(Calendar.MINUTE)

            //只关心时分
            val checkTime = (remindCal.get(Calendar.HOUR_OF_DAY) + 1 <= nowHour && nowHour < 24) || (nowHour == remindCal.get(Calendar.HOUR_OF_DAY) && nowMinute >= remindCal.get(Calendar.MINUTE))

            val checkRepeat: Boolean = when {  //每周重复时按星期几判断
                repeatType == 1 -> {
                    // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so Wednesday's 4 becomes
                    // 3; the stored week days must use this 0 to 6 scale.
                    val today = now.get(Calendar.DAY_OF_WEEK) - 1
                    val selectedDays = FestivalListStore.getWeekNotifyDays(cls)
                    selectedDays.contains(today)
                }
                else -> true
            }

            if (!(checkTime and checkRepeat))  //未到提醒时间或不在重复日，退出
                return

            //通知闹铃标识，按需启动
            if (FestivalListStore.isNotifyEnabled(cls) && !FestivalListStore.wasFestivalReminded(cls)) {
                showNotification(cls)
                // Set only after the notification is shown, so if showing it throws, the flag
                // stays false and a later run tries again.
                FestivalListStore.setFestivalReminded(cls, true)
            }
            if (FestivalListStore.isAlarmEnabled(cls) && !FestivalListStore.hasAlarm(cls)) {
                // The screen is woken before the alarm opens, and hasAlarm is set only after both
                // calls return.
                wakeUpScreen()
                openAlarm(cls)
                FestivalListStore.setHasAlarm(cls, true)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * @param type 提醒类型
     */
    private fun openAlarm(type: Int) {
        when (type) {
            0 -> { // 每日运势
                AppServices.getInstance().getMainService().openHuangLiRemind(applicationContext)
            }
            1 -> { // 每日节假日
                //判断节日类型，选择显示方式
                val data = AlmanacDataManager.getAlmanacData(applicationContext, Calendar.getInstance())
                val alarmTypeList = FestivalListStore.getFestivalNotifyTypes()
                // Stops at the first configured type that matches any of today's festivals, so at
                // most one alarm opens, and none opens if nothing matches; if jieqi is not -1 and
                // type 2 is configured, the jieqi alarm is shown instead.
                for (type in alarmTypeList) {
                    for (festival in data.festivalList) {
                        if (type == festival.festivalType) {
                            if (data.jieqi != -1 && alarmTypeList.contains(2)) {  //时间上重合，并且节气也设置了，用节气覆盖掉节日闹铃的显示
                                if (data.jieqi != -1) AppServices.getInstance().getMainService().openJieQiRemind(applicationContext, data)
                            } else {
                                AppServices.getInstance().getMainService().openFestivalRemind(applicationContext, type, data)
                            }
                            return
                        }
                    }
                }
            }
            2 -> { // 消灾
                AppServices.getInstance().getQifuProvider().showBuddhaRemind(applicationContext)
            }
        }
    }

    /** 每日通知栏提醒 */
    private fun showNotification(context: Context, date: String) {
        val data = AlmanacDataManager.getAlmanacData(context, Calendar.getInstance())
        val notification: Notification = FestivalListStore.buildRemindNotification(context, date, data.lunarDateStr)
        val compat = NotificationManagerCompat.from(context)
        if (!FestivalListStore.isNotificationEnabled(context)) return
        // A fixed id of 999 makes each run replace the earlier daily notice instead of adding
        // another.
        compat.notify(999, notification)
    }

    /**
     * @param type      0 每日运势，1 每日节假日， 2 消灾
     */
    private fun showNotification(type: Int) {
        val data = AlmanacDataManager.getAlmanacData(applicationContext, Calendar.getInstance())
        when (type) {
            0 -> {FestivalListStore.showHuangliNotification(applicationContext, data)}
            1 -> {
                val data2 = AlmanacDataManager.getAlmanacData(applicationContext, Calendar.getInstance())
                FestivalListStore.showFestivalNotification(applicationContext, data2)
            }
            2 -> {
                FestivalListStore.showGongfengNotification(applicationContext)
            }
        }
    }

    /** 唤醒屏幕 */
    private fun wakeUpScreen() {
        // An earlier alarm of this run gives its locks back first, so none is dropped still held.
        releaseScreen()
        try {
            val pm = applicationContext.getSystemService(Context.POWER_SERVICE) as PowerManager?
            val wl: PowerManager.WakeLock? = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) pm?.newWakeLock(128, RemindWork::class.java.name)
            else pm?.newWakeLock(6, RemindWork::class.java.name)
            // With no timeout, the lock stays held until releaseScreen gives it back.
            wl?.acquire()
            wakeLock = wl
            // 屏幕解锁
            val keyguardManager = applicationContext.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager?
            val kl: KeyguardManager.KeyguardLock? = keyguardManager?.newKeyguardLock("RemindService")
            @Suppress("DEPRECATION")
            kl?.disableKeyguard() // 解锁
            keyguardLock = kl
        } catch (e: Exception) {
            // A failure here is only logged, so openAlarm still runs.
            LogUtil.d(e.message, e)
        }
    }

    private fun releaseScreen() {
        try {
            @Suppress("DEPRECATION")
            keyguardLock?.reenableKeyguard()
            keyguardLock = null
            // isHeld is checked first because releasing a wake lock that is not held throws.
            wakeLock?.let { if (it.isHeld) it.release() }
            wakeLock = null
        } catch (e: Exception) {
            LogUtil.d(e.message, e)
        }
    }
}
