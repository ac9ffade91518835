/*
 * Runs on each auto-update alarm and decides whether to fetch weather now and when to run next. If
 * auto update is off, it cancels the pending alarm. Otherwise it moves the stored start and end
 * times of day onto today's date. Before the start it returns without setting an alarm. At or
 * after the end it sets the alarm for tomorrow's start. In between it sets the alarm for now plus
 * the configured hours, and requests all cities if local weather is shown or a widget is enabled.
 */
package com.velviria.almanac.weather.service;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import app.weather2.WethUtils;

import com.velviria.almanac.util.res.AlmanacPreferences;

import java.util.Calendar;

public class WethUpdateService extends IntentService {

    public WethUpdateService() {
        super(WethUpdateService.class.getSimpleName());
    }

    private void logMessage(String message) {
        StringBuilder sb = new StringBuilder();
        sb.append("[weth update] ");
        sb.append(message);
    }

    private void cancelAutoUpdate() {
        Context context = getBaseContext();
        // Target class, action and request code 1001 must match scheduleNextUpdate, otherwise
        // cancel would not find the alarm set there.
        AlarmManager am = (AlarmManager) context.getSystemService(ALARM_SERVICE);
        Intent intent = new Intent(context, WethUpdateService.class);
        intent.setAction("oms.mmc.almanac.ACTION_WETH_AUTO_UPDATE");
        PendingIntent pi;
        // From Android 12 (API S), a PendingIntent must declare its mutability, so FLAG_IMMUTABLE
        // is used there; older versions use FLAG_UPDATE_CURRENT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pi = PendingIntent.getService(context, 1001, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pi = PendingIntent.getService(context, 1001, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        am.cancel(pi);
    }

    private void scheduleNextUpdate(long when) {
        logMessage("next update time = " + (when / 1000));
        Context context = getBaseContext();
        AlarmManager am = (AlarmManager) context.getSystemService(ALARM_SERVICE);
        Intent intent = new Intent(context, WethUpdateService.class);
        intent.setAction("oms.mmc.almanac.ACTION_WETH_AUTO_UPDATE");
        PendingIntent pi;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pi = PendingIntent.getService(context, 1001, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pi = PendingIntent.getService(context, 1001, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        // Type 0 is AlarmManager.RTC, so when is wall-clock milliseconds and the alarm does not
        // wake the device. Setting an equal PendingIntent replaces the earlier alarm rather than
        // adding a second one.
        am.set(0, when, pi);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        logMessage("weth update service is runing");
        Context conext = getBaseContext();
        if (!WethUtils.getUpdateStatus(conext)) {
            cancelAutoUpdate();
            return;
        }

        Calendar nowCal = Calendar.getInstance();
        Calendar startCal = Calendar.getInstance();
        startCal.clear();

        // Only the time of day of the stored start is kept; year, month and day are replaced by
        // today's. For example, a stored start of 07:30 on any earlier day becomes 07:30 today.
        // The end time below is handled the same way.
        startCal.setTimeInMillis(WethUtils.getUpdateStartTime(conext));
        startCal.set(Calendar.YEAR, nowCal.get(Calendar.YEAR));
        startCal.set(Calendar.MONTH, nowCal.get(Calendar.MONTH));
        startCal.set(Calendar.DAY_OF_MONTH, nowCal.get(Calendar.DAY_OF_MONTH));

        Calendar endCal = Calendar.getInstance();
        endCal.clear();
        endCal.setTimeInMillis(WethUtils.getUpdateEndTime(conext));
        endCal.set(Calendar.YEAR, nowCal.get(Calendar.YEAR));
        endCal.set(Calendar.MONTH, nowCal.get(Calendar.MONTH));
        endCal.set(Calendar.DAY_OF_MONTH, nowCal.get(Calendar.DAY_OF_MONTH));

        logMessage("auto update start = " + (startCal.getTimeInMillis() / 1000));
        logMessage("auto update end = " + (endCal.getTimeInMillis() / 1000));

        // Before today's start the method returns without setting another alarm.
        if (nowCal.getTimeInMillis() < startCal.getTimeInMillis()) {
            logMessage("before the update time = " + (startCal.getTimeInMillis() / 1000));
            return;
        }

        // Example: with a window of 07:00 to 22:00 and now at 22:15, the start moves to 07:00
        // tomorrow and the alarm is set for then, with no fetch.
        if (nowCal.getTimeInMillis() >= endCal.getTimeInMillis()) {
            startCal.add(Calendar.DAY_OF_MONTH, 1);
            scheduleNextUpdate(startCal.getTimeInMillis());
            logMessage("update at " + (startCal.getTimeInMillis() / 1000) + " in tomorrow.");
            return;
        }

        // Example: if frequencyToHours returns 2 at 10:05, the next alarm is set for 12:05. The
        // alarm is set before the check below, so it is set even when no fetch follows.
        nowCal.add(Calendar.HOUR_OF_DAY, WethUtils.frequencyToHours(WethUtils.getUpdateFrequency(conext)));
        scheduleNextUpdate(nowCal.getTimeInMillis());

        if (AlmanacPreferences.isShowLocalWeth(this) || WethUtils.isWidgetEnabled(conext)) {
            logMessage("auto update weth.");
            WethUtils.requestAllCities(getBaseContext(), "oms.mmc.almanac.ACTION_WETH_AUTO_UPDATE", null);
        }
    }
}
