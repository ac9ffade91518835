/*
 * Re-arms a one-minute alarm on every delivery and forwards each delivery to `DateRemindService`.
 * Each call cancels the current alarm, starts the service with an intent that carries the received
 * action, then schedules this receiver again one minute ahead. Because every firing pushes the
 * next one a minute out, the daily repeat interval is not reached while deliveries keep arriving.
 * All failures are swallowed.
 */
package com.velviria.almanac.base.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.velviria.almanac.base.service.DateRemindService;

import java.util.Calendar;

public class DateRemindReciver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        new StringBuilder().append("[remind] action= ").append(action);
        // A failure to start the service is caught on its own, so scheduleRemind still runs and
        // the alarm is re-armed.
        try {

            cancelAlarm(context);

            // The new intent copies only the action string, not the extras, and targets
            // `DateRemindService` explicitly.
            Intent tent = new Intent(action);
            tent.setClass(context, DateRemindService.class);
            try {
                context.startService(tent);
            } catch (Exception e) {
            }

            //重新开启计划
            scheduleRemind(context);
        } catch (Exception e) {
        }
    }

    /**
     * Must match `scheduleRemind`'s PendingIntent (this class, request code 100, same flags) for
     * `cancel` to remove the pending alarm.
     */
    protected void cancelAlarm(Context context) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent thisIntent = new Intent(context, getClass());
        PendingIntent pendingIntent;
        if(android.os.Build.VERSION.SDK_INT>=Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getBroadcast(context, 100, thisIntent, PendingIntent.FLAG_IMMUTABLE);
        }else{
            pendingIntent = PendingIntent.getBroadcast(context, 100, thisIntent,  0);
        }
        am.cancel(pendingIntent);
    }

    /**
     * Month is shifted to 1-based and fields are unpadded; used only to build a log message.
     */
    protected String formatCalendar(Calendar cal) {
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        int second = cal.get(Calendar.SECOND);

        return String.format("%d-%d-%d %d:%d:%d", year, month, day, hour, minute, second);
    }

    protected String formatTime(long mills) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(mills);
        return formatCalendar(cal);
    }

    protected void scheduleRemind(Context context) {
        Calendar nextCal = Calendar.getInstance();
        // Example: a delivery at 08:00:30 arms the next one for 08:01:30.
        nextCal.add(Calendar.MINUTE, 1);
        long nextTimeMillis = nextCal.getTimeInMillis();
        new StringBuilder().append("[remind] ").append(formatTime(nextTimeMillis));

        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent thisIntent = new Intent(context, getClass());
        PendingIntent sender;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            sender = PendingIntent.getBroadcast(context, 100, thisIntent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            sender = PendingIntent.getBroadcast(context, 100, thisIntent, 0);
        }
        // RTC_WAKEUP uses wall-clock time, so a user clock change moves when this fires.
        am.setRepeating(AlarmManager.RTC_WAKEUP, nextTimeMillis, AlarmManager.INTERVAL_DAY, sender);
    }

}
