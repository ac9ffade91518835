/*
 * Stores per-reminder and festival settings in MmkvStore and builds and posts the app's
 * notifications. Per-id settings live under a fixed prefix plus the id. A null id becomes the text
 * "null" in the key for setters that don't check it. List settings are saved as JSON and read back
 * with Gson, falling back to a fixed default list when missing or unparsable. Two day-scoped flags
 * store a timestamp rather than a boolean, so they read true only on the day they were written.
 * The show methods pick content from AlmanacData, build the notification through shared builders
 * that register the channel first, and post under a fixed id only if notifications are enabled.
 */
package com.velviria.almanac.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velviria.almanac.base.R
import com.velviria.almanac.base.ext.toJsonString
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData
import app.calendar.CalendarUtils
import services.AppServices
import com.velviria.almanac.util.MmkvStore as CalendarPreferences
import oms.mmc.util.RandomUtil

object FestivalListStore {

    /**
     * Prefixes ending in an underscore are joined with a reminder id; the two festival keys
     * without one each hold a single JSON list.
     */
    private const val KEY_HAS_ALARM = "key_has_alarm_"
    private const val KEY_ALARM = "key_alarm_"
    private const val KEY_NOTIFY = "key_notify_"
    private const val KEY_REMIND_TIME = "key_remind_time_"
    private const val KEY_REMIND_REPEAT = "key_remind_repeat_"
    private const val KEY_FESTIVALS_SORT = "key_festivals_sort"
    private const val KEY_FESTIVALS_NOTIFY = "key_festivals_notify"
    // 浮动提醒开关
    private const val KEY_NOTIFY_FLOAT = "key_notify_float"
    // 节日当天是否已提醒的标记
    private const val KEY_FESTIVAL_REMINDED = "key_festival_reminded_"

    // 周日至周六的通知开关各自保存
    private const val KEY_WEEK_NOTIFY = "key_week_notify_"

    /**
     * There is no null check here, so a null id writes under the prefix plus "null", a key that
     * getRemindRepeat never reads.
     */
    fun setRemindRepeat(id: Int?, repeat: Int) {
        CalendarPreferences.put("$KEY_REMIND_REPEAT$id", repeat)
    }

    /**
     * Returns 0 both for a null id and for an id that was never set.
     */
    fun getRemindRepeat(id: Int?): Int {
        if (id == null) {
            return 0
        }
        return CalendarPreferences.getInt("$KEY_REMIND_REPEAT$id", 0)
    }

    fun setNotify(id: Int?, notify: Boolean) {
        CalendarPreferences.put("$KEY_NOTIFY$id", notify)
    }

    /**
     * Reads false when nothing has been stored for this id.
     */
    fun isNotifyEnabled(id: Int?): Boolean {
        return CalendarPreferences.getBoolean("$KEY_NOTIFY$id", false)
    }

    fun setAlarm(id: Int?, alarm: Boolean) {
        CalendarPreferences.put("$KEY_ALARM$id", alarm)
    }

    fun isAlarmEnabled(id: Int?): Boolean {
        return CalendarPreferences.getBoolean("$KEY_ALARM$id", false)
    }

    /**
     * A null id is ignored and nothing is written.
     */
    fun setRemindTime(id: Int?, time: Long) {
        if (id == null) {
            return
        }
        CalendarPreferences.put("$KEY_REMIND_TIME$id", time)
    }

    /**
     * A result of 0 means no stored time, either because id is null or because it was never set.
     */
    fun getRemindTime(id: Int?): Long {
        if (id == null) {
            return 0L
        }
        return CalendarPreferences.getLong("$KEY_REMIND_TIME$id", 0L)
    }

    /**
     * Saved as a JSON string that getFestivalSortOrder parses back.
     */
    fun setFestivalSortOrder(types: List<Int>) {
        CalendarPreferences.put(KEY_FESTIVALS_SORT, types.toJsonString())
    }

    /**
     * Falls back to the default order 2, 3, 4, 1, 0 when nothing is stored, the string is blank,
     * Gson returns null, or parsing throws.
     */
    fun getFestivalSortOrder(): List<Int> {
        val string = CalendarPreferences.getString(KEY_FESTIVALS_SORT)
        val defDatas = listOf(2, 3, 4, 1, 0)
        if (string.isNullOrBlank()) {
            return defDatas
        }
        return try {
            // The anonymous TypeToken subclass keeps the List<Int> element type, which erasure
            // would otherwise drop, so Gson yields Integers rather than Doubles.
            Gson().fromJson(string, object : TypeToken<List<Int>>() {}.type) ?: defDatas
        } catch (e: Exception) {
            defDatas
        }
    }


    fun setFestivalNotifyTypes(types: List<Int>) {
        CalendarPreferences.put(KEY_FESTIVALS_NOTIFY, types.toJsonString())
    }

    /**
     * Uses the same fallback scheme as the sort order, but the default leaves out 0, so type 0 is
     * not notified unless a saved list includes it.
     */
    fun getFestivalNotifyTypes(): List<Int> {
        val string = CalendarPreferences.getString(KEY_FESTIVALS_NOTIFY)
        val defDatas = listOf(2, 3, 4, 1)
        if (string.isNullOrBlank()) {
            return defDatas
        }
        return try {
            Gson().fromJson(string, object : TypeToken<List<Int>>() {}.type) ?: defDatas
        } catch (e: Exception) {
            defDatas
        }
    }


    /**
     * The stored value is a timestamp: this is true only while it falls on today per
     * CalendarUtils.isTodayMillis, so it lapses on the next day without any write. An unset key
     * reads 0L.
     */
    fun hasAlarm(id: Int?): Boolean {
        val lastMillis = CalendarPreferences.getLong("$KEY_HAS_ALARM$id", 0L)
        return CalendarUtils.isTodayMillis(lastMillis)
    }

    /**
     * Passing true records the current time and false stores 0L, which hasAlarm then compares with
     * today.
     */
    fun setHasAlarm(id: Int?, hasAlarm: Boolean) {
        val value = if (hasAlarm) {
            System.currentTimeMillis()
        } else {
            0L
        }
        CalendarPreferences.put("$KEY_HAS_ALARM$id", value)
    }

    /**
     * 今天是否已经提醒过该节日
     */
    fun wasFestivalReminded(id: Int?): Boolean {
        // Uses the same today-scoped timestamp scheme as hasAlarm, under its own prefix.
        val lastMillis = CalendarPreferences.getLong("$KEY_FESTIVAL_REMINDED$id", 0L)
        return CalendarUtils.isTodayMillis(lastMillis)
    }

    /**
     * Passing true records now, so wasFestivalReminded stays true for the rest of the day; false
     * resets the value to 0L.
     */
    fun setFestivalReminded(id: Int?, reminded: Boolean) {
        val value = if (reminded) {
            System.currentTimeMillis()
        } else {
            0L
        }
        CalendarPreferences.put("$KEY_FESTIVAL_REMINDED$id", value)
    }

    fun setFloatNotify(float: Boolean) {
        CalendarPreferences.put(KEY_NOTIFY_FLOAT, float)
    }

    /**
     * Reads false until setFloatNotify has stored a value.
     */
    fun isFloatNotifyEnabled(): Boolean {
        return CalendarPreferences.getBoolean(KEY_NOTIFY_FLOAT, false)
    }

    /**
     * On O and later the platform NotificationManager answers directly; below O,
     * NotificationManagerCompat supplies the answer.
     */
    fun isNotificationEnabled(context: Context): Boolean {
        val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        return if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nm.areNotificationsEnabled()
        } else {
            NotificationManagerCompat.from(context).areNotificationsEnabled()
        }
    }

    /**
     * Tries the per-app notification settings screen first. If starting it throws, for example
     * with no matching activity, it falls back to the app details screen. With a null context
     * every startActivity is skipped through the safe call.
     */
    fun openNotificationSettings(context: Context?) {
        val localIntent = Intent()
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                localIntent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                // O and later read the package from this extra; older releases use the app_package
                // and app_uid extras set below.
                localIntent.putExtra("android.provider.extra.APP_PACKAGE", context?.packageName)
            } else {
                localIntent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                localIntent.putExtra("app_package", context?.packageName)
                localIntent.putExtra("app_uid", context?.applicationInfo?.uid)
            }
            context?.startActivity(localIntent)
        } catch (e: Exception) {
            // The same Intent is reused, so the extras put above stay attached. This second
            // startActivity is outside the try, so its failure reaches the caller.
            localIntent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            localIntent.data = Uri.fromParts("package", context?.packageName, null)
            context?.startActivity(localIntent)
        }
    }

    /**
     * 创建通知通道，8.0以下返回空的通道ID
     */
    private fun createChannel(context: Context, channelId: String): String {
        // Below O an empty id is returned, and NotificationCompat ignores the channel id on those
        // releases.
        var mChanelID = ""
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mChanelID = channelId
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // createNotificationChannel runs on every build. For an existing id the platform keeps
            // the channel and the user's changes, so the importance and flags here only matter on
            // first creation.
            val importance = NotificationManager.IMPORTANCE_HIGH
            val notificationChannel = NotificationChannel(mChanelID, "shunli", importance)
            notificationChannel.shouldVibrate()
            notificationChannel.setShowBadge(true)
            notificationChannel.enableLights(true)
            notificationChannel.setBypassDnd(true)
            notificationChannel.description = "MuslimMax"
            notificationChannel.enableVibration(true)
            notificationChannel.lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
            notificationManager.createNotificationChannel(notificationChannel)
        }
        return mChanelID
    }

    /**
     * Both builders call this, so the channel exists before any notification built by them is
     * posted.
     */
    private fun defaultChannelId(context: Context): String {
        return createChannel(context, "com.velviria.almanac")
    }

    /**
     * 显示节日提醒通知
     */
    fun showFestivalNotification(context: Context, almanacData: AlmanacData) {
        // 获取数据
        val ids = getFestivalNotifyTypes()

        // The loop chooses the Intent's target: the solar-term reminder page, or the festival
        // reminder page with a TYPE extra.
        val intent = Intent()
        var content: String? =  null

        // 按关注的类型查找第一个匹配的节日
        outer@ for (id in ids) {
            // jieqi为-1表示当天没有节气
            if (almanacData.jieqi != -1 && ids.contains(2)) {
                // This branch wins on the first pass whenever today has a solar term and 2 is in
                // the list, whatever the current id. For example, with ids [4, 2], jieqi 5 and a
                // type-4 festival, jieQiName is shown.
                content = almanacData.jieQiName
                intent.setClass(context, AppServices.getInstance().getMainService().getJieQiRemindClass())
                break@outer
            }
            // 查找节日
            for (item in almanacData.festivalList) {
                // Otherwise the first festival whose type equals the current id wins, so the order
                // of ids sets priority. For example, with ids [2, 3, 4, 1], no solar term, and
                // festivals of types 1 and 3, the type-3 festival is shown.
                if (id == item.festivalType) {
                    content = item.name
                    intent.setClass(context, AppServices.getInstance().getMainService().getFestivalRemindClass())
                    intent.putExtra("TYPE", item.festivalType)
                    break@outer
                }
            }
        }

        // 没有可提醒的内容
        if (content.isNullOrBlank()) {
            // Returns when no watched type matched, and also when the matched name is blank.
            return
        }

        // Set after the loop so both targets receive the day's solar value.
        intent.putExtra("Data", almanacData.solar)
        // For example, lunar month "正月", day "初一" and content "春节" give the title "正月初一 春节".
        val title = almanacData.lunarMonthStr + almanacData.lunarDayStr + " " + content
        val notification = buildNotificationWithIntent(context, context.resources.getString(R.string.app_notify_festival), title, intent)

        // 显示notifyManger
        val notifyManger = NotificationManagerCompat.from(context)
        // The notification and its channel are built before this check, so building still happens
        // when posting is skipped.
        if (!isNotificationEnabled(context)) {
            return
        }
        // Because the id is fixed at 1002, a newer festival notification replaces the previous one
        // instead of stacking.
        notifyManger.notify(1002, notification)
    }

    /**
     * 显示黄历通知
     */
    fun showHuangliNotification(context: Context, almanacData: AlmanacData) {
        // 显示内容
        val content = almanacData.lunarDateStr + " " + almanacData.weekCNStr

        // No target is passed, so tapping opens the splash screen through buildNormalNotification.
        val notification = buildNormalNotification(context, context.resources.getString(R.string.app_notify_huangli), content)
        val notifyManger = NotificationManagerCompat.from(context)
        if (!isNotificationEnabled(context)) {
            return
        }
        // The fixed id 1001 keeps a single almanac notification, each post replacing the last.
        notifyManger.notify(1001, notification)
    }

    /**
     * 显示供奉提醒通知
     */
    fun showGongfengNotification(context: Context) {
        // 判读最后提交时间是否为今天
        val buddhaBean = BuddhaLastOfferCache.getLastOffer()
        // A missing cache entry yields 0L; the reminder is skipped only when the last offer's time
        // is today.
        val lastOfferTime = buddhaBean?.updateTime ?: 0L
        val isCurrentDay = CalendarUtils.isTodayMillis(lastOfferTime)
        if (isCurrentDay) {
            return
        }

        // 显示内容
        val content = context.resources.getString(R.string.main_today_un_gongfeng)
        // Tapping opens the offering page supplied by the Qifu provider.
        val intent = Intent(context, AppServices.getInstance().getQifuProvider().getGongfengActivityClass())
        val notification = buildNotificationWithIntent(context, context.resources.getString(R.string.app_notify_gongfeng), content, intent)
        val notifyManger = NotificationManagerCompat.from(context)

        if (!isNotificationEnabled(context)) {
            return
        }
        // The fixed id 1003 keeps a single offering reminder.
        notifyManger.notify(1003, notification)
    }

    /**
     * 构建普通通知（不自定义）
     */
    fun buildNormalNotification(context: Context, title: String?, content: String?): Notification {
        // The channel id goes to the constructor and is set again with the literal below. On O and
        // later both are equal; below O the constructor received an empty id.
        val builder = NotificationCompat.Builder(context, defaultChannelId(context))
        builder.setChannelId("com.velviria.almanac")
        // The launcher drawable is decoded into a bitmap on every build.
        builder.setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.almanac_ic_launcher))
        builder.setSmallIcon(R.drawable.almanac_ic_launcher)
        builder.setTicker(content)
        builder.setContentTitle(title)
        builder.setContentText(content)
        builder.setAutoCancel(true)
        // The default sound and PRIORITY_MAX govern alerting below O; on O and later the channel's
        // importance decides.
        builder.setDefaults(Notification.DEFAULT_SOUND)
        builder.priority = NotificationCompat.PRIORITY_MAX
        builder.setCategory(Notification.CATEGORY_CALL)
        builder.setWhen(System.currentTimeMillis())
        // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a non-activity context such
        // as a receiver or service.
        val intent = Intent(context,AppServices.getInstance().getMainService().getSplashClass())
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // From Android 12 (S) every PendingIntent must declare its mutability, so FLAG_IMMUTABLE
        // is used there and FLAG_UPDATE_CURRENT before it.
        val contentIntent = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            // A random request code from RandomUtil keeps separate builds from sharing one
            // PendingIntent unless the same code is drawn for the same target.
            PendingIntent.getActivity(context, RandomUtil.nextInt(1000), intent, PendingIntent.FLAG_IMMUTABLE)
        } else {
            PendingIntent.getActivity(context, RandomUtil.nextInt(1000), intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        // With a full-screen intent the system may launch the activity directly, for example when
        // the screen is off, rather than only show the notification.
        builder.setFullScreenIntent(contentIntent, true)
        builder.setContentIntent(contentIntent)

        return builder.build()
    }

    /**
     * 构建点击后打开指定页面的通知
     */
    fun buildNotificationWithIntent(context: Context, title: String?, content: String?, intent: Intent?): Notification {
        // Mirrors buildNormalNotification, except the caller's intent is the tap target.
        val builder = NotificationCompat.Builder(context, defaultChannelId(context))
        builder.setChannelId("com.velviria.almanac")
        builder.setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.almanac_ic_launcher))
        builder.setSmallIcon(R.drawable.almanac_ic_launcher)
        builder.setTicker(content)
        builder.setContentTitle(title)
        builder.setContentText(content)
        builder.setAutoCancel(true)
        builder.setDefaults(Notification.DEFAULT_SOUND)
        builder.priority = NotificationCompat.PRIORITY_MAX
        builder.setCategory(Notification.CATEGORY_CALL)
        builder.setWhen(System.currentTimeMillis())
        // This mutates the caller's Intent by adding NEW_TASK to it; a null intent skips the flag.
        intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val contentIntent = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            PendingIntent.getActivity(context, RandomUtil.nextInt(1000), intent, PendingIntent.FLAG_IMMUTABLE)
        } else {
            PendingIntent.getActivity(context, RandomUtil.nextInt(1000), intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        builder.setFullScreenIntent(contentIntent, true)
        builder.setContentIntent(contentIntent)

        return builder.build()
    }


    /**
     * 构建常驻的提醒通知
     */
    fun buildRemindNotification(context: Context, title: String, content: String): Notification {
        // Channel setup failures are printed and ignored, so a builder is still returned.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // A separate Remind channel with lights and vibration off keeps this ongoing
                // notification apart from the alert channel.
                val notificationChannel = NotificationChannel("Remind", "remind", NotificationManager.IMPORTANCE_HIGH)
                notificationChannel.enableLights(false)
                notificationChannel.vibrationPattern = longArrayOf(0)
                notificationChannel.canBypassDnd()
                notificationChannel.enableLights(false)
                notificationChannel.setBypassDnd(true)
                notificationChannel.description = ""
                notificationChannel.enableVibration(false)
                // 注册通道
                nm.createNotificationChannel(notificationChannel)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val builder = NotificationCompat.Builder(context, "Remind")
        builder.setChannelId("Remind")
        builder.setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.almanac_ic_launcher))
        builder.setSmallIcon(R.drawable.almanac_ic_launcher)
        builder.setTicker(content)
        builder.setContentTitle(title)
        builder.setContentText(content)
        // Auto-cancel is off and the notification is ongoing, so tapping does not remove it and it
        // stays until cancelled.
        builder.setAutoCancel(false)
        builder.setSound(null)
        builder.setDefaults(NotificationCompat.FLAG_ONLY_ALERT_ONCE)
        builder.priority = NotificationCompat.PRIORITY_DEFAULT
        builder.setOngoing(true)
        builder.setVibrate(longArrayOf(0))
        builder.setWhen(System.currentTimeMillis())
        // Reposting under the same id updates the notification without alerting again.
        builder.setOnlyAlertOnce(true)
        // Tapping opens the home screen.
        val intent = Intent(context, AppServices.getInstance().getMainService().getHomeClass())
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val pendingIntent = if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(context, RandomUtil.nextInt(1000), intent, PendingIntent.FLAG_IMMUTABLE)
        } else {
            PendingIntent.getActivity(context, RandomUtil.nextInt(1000), intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }
        builder.setContentIntent(pendingIntent)
        return builder.build()
    }

    // 保存周日至周六各天的开关
    fun setWeekNotifyDays(id: Int?, days: List<Int>) {
        // Stores one JSON list per reminder id; a null id stores under "null".
        CalendarPreferences.put("$KEY_WEEK_NOTIFY$id", days.toJsonString())
    }

    // 获取周日至周六各天的开关
    fun getWeekNotifyDays(id: Int): List<Int> {
        // The default is every day from 0 through 6, so an id with nothing saved counts as active
        // all week.
        val string = CalendarPreferences.getString("$KEY_WEEK_NOTIFY$id")
        val defDatas = listOf(0, 1, 2, 3, 4, 5, 6)
        if (string.isNullOrBlank()) {
            return defDatas
        }
        return try {
            Gson().fromJson(string, object : TypeToken<List<Int>>() {}.type) ?: defDatas
        } catch (e: Exception) {
            defDatas
        }
    }

    // 是否有任意一天开启了通知或闹钟
    @JvmStatic
    fun hasAnyReminderEnabled(): Boolean {
        // Only ids 0 through 6 are checked, notify switches first and then alarm switches,
        // returning on the first enabled one. @JvmStatic lets Java call this as a static method.
        for (i in 0 until 7) {
            if (isNotifyEnabled(i)) {
                return true
            }
        }
        for (i in 0 until 7) {
            if (isAlarmEnabled(i)) {
                return true
            }
        }
        return false
    }

}
