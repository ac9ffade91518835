/*
 * Runs a piece of work at most once per morning from a self-rearming daily alarm. Each delivery
 * cancels the pending alarm and, if the subclass reports itself enabled, re-arms it for tomorrow
 * between 06:00 and 09:00. After that the hooks `shouldHandle`, the 6–9 hour window and the stored
 * last-run day decide whether `startWork` runs. If it runs, the time is saved under a per-subclass
 * key in the default SharedPreferences. Subclasses supply `isEnabled` and `startWork`, and may
 * override the other protected steps.
 */
package com.velviria.almanac.base.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Calendar;
import java.util.Random;

import oms.mmc.util.FragmentHost;

public abstract class AlcBaseReceiver extends BroadcastReceiver implements FragmentHost {

    protected abstract boolean isEnabled(Context context);

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent or a null action becomes an empty string instead of failing here.
        String action = intent != null && intent.getAction() != null ? intent.getAction() : "";
        log("[onReceive] action= " + action);

        // Cancelling comes before the enabled check, so a disabled receiver leaves no alarm
        // pending and stops the chain.
        cancelAlarm(context);

        if (!isEnabled(context)) {
            log("[onReceive] unable.");
            return;
        }

        // Re-arming happens before the remaining checks, so the daily chain continues even when
        // this delivery does no work.
        scheduleNextAlarm(context);

        if (!shouldHandle(context, intent)) {
            return;
        }

        Calendar now = Calendar.getInstance();
        // The alarm lands between 06:00 and 08:59, which falls inside this window; a delivery at
        // 10:15, for example from another sender, returns without working.
        if (!isMorningHour(context, now)) {
            return;
        }

        long last = getLastTime(context);
        // `getLastTime` yields -1 when nothing is stored; 0 is also treated as no record, so
        // either runs the work.
        if (0 != last && -1 != last) {
            Calendar cal = Calendar.getInstance();
            cal.clear();
            cal.setTimeInMillis(last);

            // Keeps the work to one run per local calendar day, as long as `saveLastTime` actually
            // stores the time.
            if (isToday(cal)) {
                return;
            }
        }

        // 开始执行处理
        startWork(context, intent);

        // Saves `now`, captured before `startWork`, not the finishing time; subclasses may
        // override this to skip saving.
        saveLastTime(context, now);
    }

    /**
     * Must build the same PendingIntent as `scheduleNextAlarm` (same receiver class, request code
     * 100, same flags), or `cancel` will not match the pending alarm.
     */
    protected void cancelAlarm(Context context) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent thisIntent = new Intent(context, getClass());
        PendingIntent pendingIntent;
        if(android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getBroadcast(context, 100, thisIntent, PendingIntent.FLAG_IMMUTABLE);
        }else{
            pendingIntent = PendingIntent.getBroadcast(context, 100, thisIntent,  0);
        }

        am.cancel(pendingIntent);
    }

    protected void scheduleNextAlarm(Context context) {
        Calendar nextCal = Calendar.getInstance();
        // 计算明天
        nextCal.add(Calendar.DATE, 1);
        nextCal.set(Calendar.HOUR_OF_DAY, 6);
        nextCal.set(Calendar.MINUTE, 0);
        nextCal.set(Calendar.SECOND, 0);
        // 加一个三小时内的随机时间
        long nextTimeMillis = nextCal.getTimeInMillis() + new Random(System.currentTimeMillis()).nextInt(180 * 60 * 1000);

        log("[next] " + formatMillis(nextTimeMillis));

        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent thisIntent = new Intent(context, getClass());
        PendingIntent pendingIntent;
        if(android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getBroadcast(context, 100, thisIntent, PendingIntent.FLAG_IMMUTABLE);
        }else{
            pendingIntent = PendingIntent.getBroadcast(context, 100, thisIntent,  0);
        }
        // The daily interval matters little, because every delivery cancels and re-arms the alarm.
        // Example: a delivery at 07:30 arms tomorrow 06:00:00 plus 0 to 10,799,999 ms, so it fires
        // before 09:00.
        am.setRepeating(AlarmManager.RTC_WAKEUP, nextTimeMillis, AlarmManager.INTERVAL_DAY, pendingIntent);
    }

    protected boolean isMorningHour(Context context, Calendar now) {
        int hour = now.get(Calendar.HOUR_OF_DAY);
        // Inclusive range, 06:00:00 through 09:59:59.
        return hour >= 6 && hour <= 9;
    }

    protected boolean isToday(Calendar cal) {
        Calendar now = Calendar.getInstance();
        return isSameDay(now, cal);
    }

    /**
     * Compares only year, month and day in each calendar's own zone, so time of day is ignored.
     */
    protected boolean isSameDay(Calendar cal1, Calendar cal2) {
        int year1 = cal1.get(Calendar.YEAR);
        int month1 = cal1.get(Calendar.MONTH);
        int day1 = cal1.get(Calendar.DAY_OF_MONTH);

        int year2 = cal2.get(Calendar.YEAR);
        int month2 = cal2.get(Calendar.MONTH);
        int day2 = cal2.get(Calendar.DAY_OF_MONTH);

        return year1 == year2 && month1 == month2 && day1 == day2;
    }

    protected String formatCalendar(Calendar cal) {
        int year = cal.get(Calendar.YEAR);
        // `Calendar.MONTH` is zero-based, so 1 is added. No field is zero-padded, so 6:05:09
        // prints as 6:5:9.
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        int second = cal.get(Calendar.SECOND);

        return String.format("%d-%d-%d %d:%d:%d", year, month, day, hour, minute, second);
    }

    protected String formatMillis(long mills) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(mills);
        return formatCalendar(cal);
    }

    protected SharedPreferences getPrefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    protected long getLastTime(Context context) {
        // -1 is the "never ran" value tested in `onReceive`.
        return getPrefs(context).getLong(getPrefKey(), -1);
    }

    protected String getPrefKey() {
        // The key uses the concrete subclass's simple name, so each subclass keeps its own
        // last-run time, and renaming a subclass loses it.
        return "last_ps_" + this.getClass().getSimpleName();
    }

    protected void saveLastTime(Context context, Calendar cal) {
        // `commit` writes synchronously, so the stored time is on disk before `onReceive` returns.
        getPrefs(context).edit().putLong(getPrefKey(), cal.getTimeInMillis()).commit();
    }

    protected void log(Object object) {
        new StringBuilder().append("[ntfy] ").append(object);
    }

    protected boolean shouldHandle(Context context, Intent intent){
        // Default hook that handles every delivery; subclasses can filter by intent here.
        return true;
    }

    // 由子类实现具体工作
    protected abstract void startWork(Context context, Intent intent);
}
