/*
 * Runs as a foreground service that checks three reminder types (daily fortune, solar term,
 * Buddhist offering). For each, it decides whether the configured time has come and then posts a
 * notification, fires an alarm-style reminder, or both. startRemindService picks the start path
 * for the platform. onStartCommand pins the service to the foreground with a dated notification,
 * then runs checkRemind for types 0, 1 and 2 in order and cleanup last. Per-type flags in
 * FestivalListStore record what has already fired, and a wake lock and keyguard lock are held only
 * between acquireWakeLock and cleanup.
 */
package com.velviria.almanac.service

import android.app.ForegroundServiceStartNotAllowedException
import android.app.KeyguardManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.IBinder
import android.os.Looper
import android.os.PowerManager
import androidx.core.app.NotificationManagerCompat
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.velviria.almanac.base.algorithmic.AlmanacDataManager
import com.velviria.almanac.base.receiver.PublicNotifyReceiver
import com.velviria.almanac.util.BuddhaLastOfferCache
import com.velviria.almanac.util.DateFormatUtil
import com.velviria.almanac.util.FestivalListStore
import services.AppServices
import app.calendar.CalendarUtils
import oms.mmc.util.LogUtil
import java.util.Calendar
import java.util.Date

class RemindService : Service() {

    companion object {
        /**
         * isChange travels as the boolean extra TYPE; when true, onStartCommand sets up the
         * foreground notification but skips the reminder checks.
         */
        @JvmStatic
        fun startRemindService(context: Context?, isChange: Boolean = false) {
            try {
                val intent = Intent(context, RemindService::class.java)
                intent.putExtra("TYPE", isChange)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    try {
                        // From API 31 a background start can be refused with
                        // ForegroundServiceStartNotAllowedException, and the work then goes to a
                        // one-time RemindWork job instead. A null context makes that fallback
                        // throw, which the outer catch logs.
                        context?.startForegroundService(intent)
                    } catch (e: ForegroundServiceStartNotAllowedException) {
                        // 不允许从后台启动前台服务时，改由 WorkManager 执行
                        val request = OneTimeWorkRequest.Builder(RemindWork::class.java)
                            .addTag("REMIND_WORKER_TAG")
                            .build()
                        WorkManager.getInstance(context!!).enqueue(request)
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context?.startForegroundService(intent)
                } else {
                    context?.startService(intent)
                }
            } catch (e: Exception) {
                LogUtil.d(e.message, e)
            }
        }
    }

    /**
     * Registered in onCreate and unregistered in onDestroy, so the registration lives exactly as
     * long as the service instance.
     */
    private var publicNotifyReceiver = PublicNotifyReceiver()
    private val handler = RemindHandler(Looper.getMainLooper())
    /**
     * Both locks are taken by acquireWakeLock for an alarm and released by cleanup; null means
     * nothing is held.
     */
    private var wakeLock: PowerManager.WakeLock? = null
    private var keyguardLock: KeyguardManager.KeyguardLock? = null

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        registerTimeReceiver()
    }

    override fun onDestroy() {
        unregisterReceiver(publicNotifyReceiver)
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val todayStr: String = DateFormatUtil.formatDay(Date())
        try {
            val notification = FestivalListStore.buildRemindNotification(this, todayStr, "")
            val id = 9999
            // startForeground and the later notify share id 9999, so showForegroundNotification
            // replaces this notification, built with no lunar text, by one carrying today's lunar
            // date.
            startForeground(id, notification)
            showForegroundNotification(this, todayStr)
        } catch (e: Exception) {
            // startForeground 可能抛出异常，这里忽略，继续后续的提醒检查
        }
        if (intent?.getBooleanExtra("TYPE", false) == true) {
            return START_STICKY
        }
        // Types run in a fixed order and any of them may take the locks; cleanup after the last
        // one releases whatever is still held.
        checkRemind(0)
        checkRemind(1)
        checkRemind(2)
        cleanup()
        return START_STICKY
    }

    private fun cleanup() {
        // The wake lock and keyguard taken for an alarm are given back once the checks are done.
        keyguardLock?.reenableKeyguard()
        keyguardLock = null
        wakeLock?.let { if (it.isHeld) it.release() }
        wakeLock = null
    }

    private fun registerTimeReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction(Intent.ACTION_TIME_CHANGED)
        // Time ticks arrive each minute, so PublicNotifyReceiver sees every minute change as well
        // as manual clock and date changes.
        intentFilter.addAction(Intent.ACTION_TIME_TICK)
        intentFilter.addAction(Intent.ACTION_DATE_CHANGED)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(publicNotifyReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(publicNotifyReceiver, intentFilter)
        }
    }

    /**
     * 检查节目，并且作出相应的提醒
     *
     * @param type 0：每日运势 1：节气 2：佛事
     */
    private fun checkRemind(type: Int) {
        // Nothing to do when the type has neither a notification nor an alarm switched on.
        if (!FestivalListStore.isNotifyEnabled(type) && !FestivalListStore.isAlarmEnabled(type)) {
            return
        }

        // Skips only when both the notification flag and the alarm flag are already set. If one is
        // still pending, the check continues and the inner conditions fire just the missing one.
        if (FestivalListStore.wasFestivalReminded(type) && FestivalListStore.hasAlarm(type)) {
            return
        }

        if (type == 2) {
            val buddhaBean = BuddhaLastOfferCache.getLastOffer()
            // updateTime is in seconds and becomes milliseconds here. A missing offer or time
            // gives 0, so the check then rests on shouldShowBuddhaOffer alone.
            val time = (if (buddhaBean != null) {
                buddhaBean.updateTime ?: 0L
            } else {
                0L
            }) * 1000
            val buddhaRemind = AppServices.getInstance().qifuProvider.shouldShowBuddhaOffer(this)
            if (CalendarUtils.isTodayMillis(time) || !buddhaRemind) {
                return
            }
        }

        try {
            val repeatType = FestivalListStore.getRemindRepeat(type)
            val time = FestivalListStore.getRemindTime(type)
            val remindCal = Calendar.getInstance()
            remindCal.timeInMillis = time

            val nowCal = Calendar.getInstance()
            val nowHourOfDay = nowCal[Calendar.HOUR_OF_DAY]
            val nowMinute = nowCal[Calendar.MINUTE]
            var isTime = false
            // Due once the clock has passed the reminder's hour, or reached its minute within that
            // hour. A 08:30 reminder is due at 09:05 (9 >= 8+1) and at 08:40 (40 >= 30), but not
            // at 08:10. Only the hour and minute of the stored time are used.
            if (remindCal[Calendar.HOUR_OF_DAY] + 1 <= nowHourOfDay && nowHourOfDay < 24) {
                isTime = true
            } else if (nowHourOfDay == remindCal[Calendar.HOUR_OF_DAY] && nowMinute >= remindCal[Calendar.MINUTE]) {
                isTime = true
            }

            // 重复类型是：我自己的设置的
            var isDay = false
            isDay = if (repeatType == 1 /*自己设置*/) {
                // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so the stored weekdays are 0
                // for Sunday through 6 for Saturday.
                val nowWeek = nowCal[Calendar.DAY_OF_WEEK] - 1
                val weekList = FestivalListStore.getWeekNotifyDays(type)
                weekList.contains(nowWeek)
            } else if (repeatType == 0 /*每天*/) {
                true // 只要等于，那就是当天，直接拿去用
            } else {
                true
            }

            // 当天
            if (isDay && isTime) {
                // Each flag is set right after its reminder fires, so later runs skip it while the
                // flag stays set; the notification and the alarm are tracked separately.
                if (FestivalListStore.isNotifyEnabled(type) && !FestivalListStore.wasFestivalReminded(type)) {
                    prepareRemind(type)
                    FestivalListStore.setFestivalReminded(type, true)
                }
                if (FestivalListStore.isAlarmEnabled(type) && !FestivalListStore.hasAlarm(type)) {
                    acquireWakeLock()
                    sendRemind(type)
                    FestivalListStore.setHasAlarm(type, true)
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * 发送提醒
     *
     * @param type
     */
    private fun sendRemind(type: Int) {
        when (type) {
            0 -> {
                // 每日运势
                AppServices.getInstance().mainService.openHuangLiRemind(this)
            }

            1 -> {
                // The loop goes through each enabled festival type. If today has a solar term and
                // type 2 is enabled, the solar-term reminder opens and the loop ends. Otherwise
                // the first festival of today whose type equals the current entry opens its
                // reminder and the method returns, so at most one reminder opens.
                val nalmalac = AlmanacDataManager.getAlmanacData(this, Calendar.getInstance())
                val types = FestivalListStore.getFestivalNotifyTypes()

                //遍历一遍，看哪一个包含在主动提醒里面
                for (t in types) {
                    val tt = t
                    //判断节气
                    if (nalmalac.jieqi != -1 && types.contains(2)) {
                        AppServices.getInstance().mainService.openJieQiRemind(this, nalmalac)
                        break
                    } else {
                        for (almalacFestivaBean in nalmalac.festivalList) {
                            //节日
                            if (tt == almalacFestivaBean.festivalType) {
                                AppServices.getInstance().mainService.openFestivalRemind(this, tt, nalmalac)
                                return
                            }
                        }
                    }
                }
            }

            2 -> {
                //佛事
                AppServices.getInstance().qifuProvider.showBuddhaRemind(this)
            }

            else -> {}
        }
    }

    /**
     * 获取数据
     *
     * @param type
     */
    private fun prepareRemind(type: Int) {
        val nalmalac = AlmanacDataManager.getAlmanacData(this, Calendar.getInstance())
        when (type) {
            0 -> FestivalListStore.showHuangliNotification(this, nalmalac)

            1 -> {
                val festivalBeans = AlmanacDataManager.getAlmanacData(this, Calendar.getInstance())
                FestivalListStore.showFestivalNotification(this, festivalBeans)
            }

            2 -> FestivalListStore.showGongfengNotification(this)

            else -> {}
        }
    }

    /**
     * 展示通知栏
     *
     * @param todayStr
     */
    private fun showForegroundNotification(context: Context, todayStr: String) {
        val nalmalac = AlmanacDataManager.getBasicAlmanacData(context, Calendar.getInstance())
        val curLunar = nalmalac.lunarDateStr
        val id = 9999 //随便写个通知栏id
        val notification = FestivalListStore.buildRemindNotification(context, todayStr, curLunar)
        val notificationManager = NotificationManagerCompat.from(context)
        // The foreground notification from onStartCommand is already up; this only updates it when
        // app notifications are enabled.
        if (!FestivalListStore.isNotificationEnabled(context)) {
            return
        }
        notificationManager.notify(id, notification)
    }

    /**
     * 解除屏幕锁
     */
    private fun acquireWakeLock() {
        // An earlier alarm of this run gives its locks back first, so none is dropped still held.
        cleanup()
        try {
            val powerManager = getSystemService(POWER_SERVICE) as PowerManager?
            var wakeLock: PowerManager.WakeLock? = null
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                wakeLock = powerManager?.newWakeLock(
                    128,
                    RemindService::class.java.name
                )
            } else {
                @Suppress("DEPRECATION")
                wakeLock = powerManager?.newWakeLock(
                    PowerManager.SCREEN_DIM_WAKE_LOCK,
                    RemindService::class.java.name
                )
            }
            // Acquired without a timeout, so it stays held until cleanup releases it after the
            // checks.
            wakeLock?.acquire()
            this.wakeLock = wakeLock

            val keyguardManager = getSystemService(KEYGUARD_SERVICE) as KeyguardManager?
            val keyguardLock = keyguardManager?.newKeyguardLock("RemindService")
            // The keyguard stays disabled until cleanup calls reenableKeyguard on this same lock.
            keyguardLock?.disableKeyguard()
            this.keyguardLock = keyguardLock
        } catch (ex: Exception) {
            LogUtil.d(ex.message, ex)
        }
    }
}
