/*
 * Shows the lunar first-and-fifteenth reminder at most once per day. For each intent it first, on
 * Android O and later, puts the service in the foreground with an empty placeholder notification.
 * It then checks the notify_lunar_1_15 preference and the stored notified-today flag. Only on
 * lunar day 1 or 15, when the HOUR field reads 9, does it set that flag and post a notification
 * that opens the splash activity.
 */
package com.velviria.almanac.base.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.velviria.alg.lunar.Lunar;
import com.velviria.alg.lunar.LunarCalendarUtils;
import com.velviria.almanac.base.R;
import com.velviria.almanac.util.res.AlmanacPreferences;
import com.velviria.almanac.util.res.ConnectionUtil;

import java.util.Calendar;

import splash.SplashClassProvider;

import app.notification.NotificationHelper;

/**
 * 农历初一/十五提醒
 */


public class LunarRemindService extends AlcBaseIntentService {
    public LunarRemindService() {
        super(LunarRemindService.class.getSimpleName());
    }

    private void logMessage(String s) {
        String str = "[LunarRemindService] ";
        new StringBuilder().append(str).append(s);
    }

    // 通知
    private void showNotification(Calendar calendar, String title) {
        logMessage("begin notity. title = " + title);

        Intent intent = new Intent();
        intent.setClass(getBaseContext(), SplashClassProvider.getSplashClass());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(getBaseContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(getBaseContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        String notifiName = getString(R.string.almanac_setting_notify_1_15_title);
        Notification notification = NotificationHelper
                .buildAlarmNotification(getBaseContext(), notifiName, title,
                        R.drawable.alc_notifi_caledar_day31);
        notification.contentIntent = pendingIntent;

        // The fixed id 1301 is cancelled and then reused, so each lunar notice replaces the
        // previous one instead of stacking.
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(getBaseContext());
        notificationManager.cancel(1301);
        notificationManager.notify(1301, notification);
    }


    @Override
    protected void onHandleIntent(Intent intent) {
        logMessage("server is start.");

        // On O and later, a service started with startForegroundService must call startForeground
        // promptly. A failure here is caught so the checks below still run.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("channel1", "Service", NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);
            Notification notification = new NotificationCompat.Builder(this, "channel1")
                    .setContentTitle("")
                    .setContentText("").build();
            try {
                startForeground(1, notification);
            } catch (Exception e) {
                e.getLocalizedMessage();
            }
        }
        // 判断是否要提醒
        if (!AlmanacPreferences.getBooleanWithXmlDefault(getBaseContext(), "notify_lunar_1_15")) {
            return;
        }

        // 已提醒过则不再提醒
        if (ConnectionUtil.isLocalLunarNotifiedToday(getApplicationContext())) {
            return;
        }

        // 通过算法, 判断是否是每月的1号或者15号
        Calendar c = Calendar.getInstance();
        c.set(Calendar.SECOND, 0);
        Lunar lunar = LunarCalendarUtils.solarToLunar(c);

        int year = lunar.getLunarYear();
        int month = lunar.getLunarMonth();
        int day = lunar.getLunarDay();

        logMessage("lunar = " + year + "-" + month + "-" + day);


        // Example: lunar day 15 with HOUR at 9 shows the alc_lunar_15 text. Any other day or hour
        // returns without marking, so a later run the same day can still notify.
        if (1 == day || 15 == day) {// 提醒1号/15号
            final Calendar curr = Calendar.getInstance();
            curr.setTimeInMillis(System.currentTimeMillis());
            int hour = curr.get(Calendar.HOUR);
            if (hour == 9) { // 9点开始提醒
                // The day is marked before the notification is shown, so another intent handled in
                // the same hour does not post it again.
                ConnectionUtil.markLocalLunarNotified(getApplicationContext());
                // 发出提醒
                showNotification(c, getString(1 == day ? R.string.alc_lunar_1 : R.string.alc_lunar_15));
            }
        }
    }
}
