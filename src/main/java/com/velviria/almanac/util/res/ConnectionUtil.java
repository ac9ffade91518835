/*
 * Keeps small pieces of app state in private SharedPreferences files. One-shot first-run flags
 * live in "alc_init_first", and once-per-day markers and throttling timestamps live in
 * "PublicNotifyReceiver". The file also holds a stored version number and moves guide flags from
 * one preference file to another. Each once-per-day check compares a stored yyyyMMdd string with
 * today's, so it returns true only after its paired mark method ran on the same day. Each
 * throttling check tests and records the time together, so a true result also starts the next
 * waiting period.
 */
package com.velviria.almanac.util.res;

import android.content.Context;
import android.content.SharedPreferences;

import app.calendar.CalendarUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * 黄历通用工具
 */

public class ConnectionUtil {

    /**
     * Reads the flag without clearing it, and an absent key counts as a first run; getAndClearFlag
     * on the same key consumes it.
     */
    public static boolean isFirstRun(Context context, String key) {
        return context.getSharedPreferences("alc_init_first", Context.MODE_PRIVATE).getBoolean(key, true);
    }

    public static SharedPreferences getPrefs(Context context, String key) {
        return context.getSharedPreferences(key, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getUserGuidePrefs(Context context) {
        return ConnectionUtil.getPrefs(context, "alc_userguide");
    }


    /**
     * Returns false once the desktop dialog is marked for today. Otherwise it returns true on
     * every fifth minute from 9:30 on, e.g. 9:25 is false, 9:35 true, 10:00 true and 10:03 false.
     */
    public static boolean shouldShowNotifyAtTime(Context context, int hour24Mode, int minute) {
        boolean status = ConnectionUtil.isDesktopDialogShownToday(context);
        if (status) {
            return false;
        }

        return 0 == minute % 5 && (hour24Mode > 9 || hour24Mode == 9 && minute >= 30);
    }

    /**
     * 读取并消费第一次进入的标记
     * @return true，表示第一次
     */
    public static boolean consumeFirstFlag(Context context, String key) {
        return getAndClearFlag(context, key, true);
    }

    /**
     * Writes the opposite value only when the stored or missing value equals defFlag, so each key
     * flips once. With defFlag true, the first call returns true and stores false, and every later
     * call returns false without writing.
     */
    public static boolean getAndClearFlag(Context context, String key, boolean defFlag) {
        SharedPreferences sp = context.getSharedPreferences("alc_init_first", Context.MODE_PRIVATE);
        boolean flag = sp.getBoolean(key, defFlag);
        if (flag == defFlag) {
            sp.edit().putBoolean(key, !flag).commit();
        }
        return flag;
    }

    /**
     * Like the other PublicNotifyReceiver checks, this is synchronized on the class. A missing
     * value reads as null and never equals today.
     */
    public static synchronized boolean isLocalLunarNotifiedToday(Context context) {
        SharedPreferences sp = ConnectionUtil.getPrefs(context, "PublicNotifyReceiver");
        String storeToday = sp.getString("local_lunar_notity", null);
        String today = CalendarUtils.formatNow("yyyyMMdd");
        return today.equals(storeToday);
    }

    public static synchronized boolean isDesktopDialogShownToday(Context context) {
        SharedPreferences sp = ConnectionUtil.getPrefs(context, "PublicNotifyReceiver");
        String storeToday = sp.getString("dialog_desktop_notity", null);
        String today = CalendarUtils.formatNow("yyyyMMdd");
        return today.equals(storeToday);
    }

    /**
     * A missing alc_version reads as 0, so a matchVer of 0 matches a file where saveVersion never
     * ran.
     */
    public static boolean isVersionMatch(SharedPreferences sp, int matchVer) {
        int oldVer = sp.getInt("alc_version", 0);
        return oldVer == matchVer;
    }

    public static void saveVersion(SharedPreferences sharedPreferences, int version) {
        sharedPreferences.edit().putInt("alc_version", version).commit();
    }

    // 每小时最多一次
    public static boolean isHuangliAdDue(Context context) {
        // A call is due only when strictly more than an hour has passed since the recorded time.
        // The first call reads 0 and is due, each due result stores now, and a call 59 minutes
        // later returns false.
        final SharedPreferences sp = context.getSharedPreferences("HuangliJieShiAdData", Context.MODE_PRIVATE);
        long currentTime = new Date().getTime();
        long recordTime = sp.getLong("alc_huangli_jieshi_ad__time_record", 0);
        boolean isDue = (currentTime - recordTime) > 3600000L;
        if (isDue) {
            sp.edit().putLong("alc_huangli_jieshi_ad__time_record", currentTime).commit();
        }
        return isDue;
    }

    // 每分钟最多一次
    public static synchronized boolean isNewSubscribeDue(Context context) {
        // The read, compare and write all happen under the class lock, so two concurrent callers
        // cannot both get true within one minute.
        SharedPreferences sp = ConnectionUtil.getPrefs(context, "PublicNotifyReceiver");
        long currentTime = new Date().getTime();
        long recordTime = sp.getLong("alc_new_subscribe_time_record", 0);
        boolean isDue = (currentTime - recordTime) > 60000L;
        if (isDue) {
            sp.edit().putLong("alc_new_subscribe_time_record", currentTime).commit();
        }
        return isDue;
    }

    //30分钟推一次
    public static synchronized boolean isBadWeatherPushDue(Context context, Calendar calendar) {
        // Measures from the caller's calendar time rather than the clock, and stores that time
        // once more than 30 minutes have passed.
        SharedPreferences sp = ConnectionUtil.getPrefs(context, "PublicNotifyReceiver");
        long recordTime = sp.getLong("alc_bad_wea_push_time_record", 0);
        boolean isDue = (calendar.getTimeInMillis() - recordTime) > 30 * 60 * 1000;
        if (isDue) {
            sp.edit().putLong("alc_bad_wea_push_time_record", calendar.getTimeInMillis()).commit();
        }
        return isDue;
    }

    public static void markLocalLunarNotified(Context context) {
        SharedPreferences sp = ConnectionUtil.getPrefs(context, "PublicNotifyReceiver");
        String today = CalendarUtils.formatNow("yyyyMMdd");
        // apply updates the in-memory preferences at once and writes to disk later, so
        // isLocalLunarNotifiedToday sees the value immediately.
        sp.edit().putString("local_lunar_notity", today).apply();
    }

    public static void markDesktopDialogShown(Context context) {
        SharedPreferences sp = ConnectionUtil.getPrefs(context, "PublicNotifyReceiver");
        String today = CalendarUtils.formatNow("yyyyMMdd");
        sp.edit().putString("dialog_desktop_notity", today).apply();
    }

    /**
     * 把引导标记key_show_type_guide_0到key_show_type_guide_3从oldPrefs迁移到newPrefs
     */
    public static void migrateTypeGuide(SharedPreferences oldPrefs, SharedPreferences newPrefs) {
        //newPrefs的修改
        SharedPreferences.Editor editorNew = newPrefs.edit();
        //oldPrefs的修改
        SharedPreferences.Editor editorOld = oldPrefs.edit();
        // Only flags stored as true move; a stored false stays in oldPrefs and is not copied.
        if (oldPrefs.getBoolean("key_show_type_guide_0", false)) {
            editorOld.remove("key_show_type_guide_0");
            editorNew.putBoolean("key_show_type_guide_0", true);
        }
        if (oldPrefs.getBoolean("key_show_type_guide_1", false)) {
            editorOld.remove("key_show_type_guide_1");
            editorNew.putBoolean("key_show_type_guide_1", true);
        }
        if (oldPrefs.getBoolean("key_show_type_guide_2", false)) {
            editorOld.remove("key_show_type_guide_2");
            editorNew.putBoolean("key_show_type_guide_2", true);
        }
        if (oldPrefs.getBoolean("key_show_type_guide_3", false)) {
            editorOld.remove("key_show_type_guide_3");
            editorNew.putBoolean("key_show_type_guide_3", true);
        }
        // The new values are committed before the old ones are removed, so an interruption between
        // the two leaves a flag in both files instead of neither.
        editorNew.commit();
        editorOld.commit();
    }
}
