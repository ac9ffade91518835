/*
 * Keeps a persistent time notification current from a fast repeating alarm. `scheduleAlarm` arms
 * an alarm that starts immediately and repeats every 10 seconds of elapsed time. Each delivery
 * shows the time notification once per process, refreshes all notifications while location is
 * enabled, and shows it again when the calendar day changes. The last day is stored in its own
 * preferences file.
 */
package com.velviria.almanac.base.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.velviria.almanac.util.res.ConnectionUtil;

import java.util.Calendar;

import oms.mmc.util.LogUtil;

import app.notification.NotificationHelper;

import app.calendar.CalendarUtils;

import app.router.WeatherService;

public class SticklyNotifiReceiver extends BroadcastReceiver {
    /**
     * Static, so it resets when the process dies; the first delivery after a restart shows the
     * notification again.
     */
    private static boolean initialized;

    private long getLastTime(Context context) {
        // 0 is the default when nothing is saved, which never matches the current day.
        return ConnectionUtil.getPrefs(context, "stickly_notifaction").getLong("stickly_last", 0);
    }

    private void saveLastTime(Context context, long time) {
        ConnectionUtil.getPrefs(context, "stickly_notifaction").edit().putLong("stickly_last", time).commit();
    }

    public static void scheduleAlarm(Context context) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent i = new Intent(context, SticklyNotifiReceiver.class);
        // Request code 1001 with this action identifies the PendingIntent; calling `scheduleAlarm`
        // again with the same values replaces the existing alarm.
        i.setAction("SticklyNotifiReceiver remind");
        PendingIntent pendingIntent;
        if(android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getBroadcast(context, 1001, i, PendingIntent.FLAG_IMMUTABLE);
        }else{
            pendingIntent = PendingIntent.getBroadcast(context, 1001, i,  0);
        }
        // Elapsed-realtime time ignores wall-clock changes. The first trigger is now, then every
        // 10,000 ms.
        am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, android.os.SystemClock.elapsedRealtime(), 10 * 1000, pendingIntent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        new StringBuilder().append("[stickly notifaction] receive action= ").append(action);

        //第一次启动时需初始化
        if (!initialized) {
            initialized = true;
            NotificationHelper.showTimeNotification(context);
        }

        if (WeatherService.isLocationEnabled(context)) {
            NotificationHelper.refreshAllNotifications(context);
        }

        Calendar todayCal = Calendar.getInstance();
        long now = todayCal.getTimeInMillis();
        // Example: on a first run the stored 0 differs from today, so the time is saved and the
        // notification shown. That happens in addition to the `initialized` branch above.
        boolean same = CalendarUtils.isSameDayMillis(getLastTime(context), now);
        if (!same) {
            saveLastTime(context, now);

            LogUtil.log("[stickly notifaction] update stickly notifaction. day= " + todayCal.get(Calendar.DAY_OF_MONTH));
            NotificationHelper.showTimeNotification(context);
        }
    }

}
