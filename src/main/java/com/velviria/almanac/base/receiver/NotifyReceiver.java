/*
 * Posts a daily almanac notification in the morning from a self-rearming alarm. `onReceive`
 * cancels the alarm, stops if local push is off, re-arms for tomorrow between 06:00 and 09:00,
 * then calls `showAlmanacNotification` if the hour is 6–9 and `last_notify_time` is not today.
 * `showAlmanacNotification` saves the time first, loads the cached almanac data for now and fills
 * a RemoteViews layout with the date, lunar year, yi/ji text and festivals. The result opens the
 * splash activity when tapped. The scheduling and display methods are static, so other code can
 * call them without a receiver instance.
 */
package com.velviria.almanac.base.receiver;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.velviria.alg.lunar.Lunar;
import com.velviria.almanac.base.R;
import com.velviria.almanac.base.algorithmic.AlmanacCalendar;
import com.velviria.almanac.base.algorithmic.AlmanacDataManager;
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData;
import com.velviria.almanac.util.res.AlmanacPreferences;
import com.velviria.feast.core.Feast;

import app.util4.AppConfig;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import oms.mmc.util.FragmentHost;
import oms.mmc.util.StringUtils;

import splash.SplashClassProvider;

public class NotifyReceiver extends BroadcastReceiver implements FragmentHost {

    /**
     * Same id for the channel created in `createChannel` and for the builder that posts into it.
     */
    private static final String NOTICE_CHANNEL_ID = "com.oms.almanac";

    /**
     * The layout id also serves as the notification id, so each new post replaces the previous
     * one.
     */
    private static final int notifyLayoutId = R.layout.almanac_notify_layout;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent != null && intent.getAction() != null ? intent.getAction() : "";
        new StringBuilder().append("时钟来了--->OnReceive:").append(action);
        // Cancelling before the push-setting check means turning local push off also stops the
        // alarm chain.
        cancelAlarm(context);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        Calendar now = Calendar.getInstance();
        // The hour is read up front, before `now` is reused below.
        int hour = now.get(Calendar.HOUR_OF_DAY);

        if (!AlmanacPreferences.isShowLocalPush(context)) {
            return;
        }
        //重新喂闹钟
        scheduleNext(context);

        if (hour >= 6 && hour <= 9) {
            long lastTime = preferences.getLong("last_notify_time", -1);
            // -1 means no notification was ever shown, so one is shown without a day comparison.
            if (lastTime == -1) {
                // 从未通知过
                showAlmanacNotification(context);
                return;
            }
            // 同一天内两次视为重复
            int y = now.get(Calendar.YEAR);
            int m = now.get(Calendar.MONTH);
            int d = now.get(Calendar.DAY_OF_MONTH);

            // Year, month and day of the current time were read first, because this line
            // overwrites `now` with the stored time.
            now.setTimeInMillis(lastTime);
            int ly = now.get(Calendar.YEAR);
            int lm = now.get(Calendar.MONTH);
            int ld = now.get(Calendar.DAY_OF_MONTH);
            // Example: last shown yesterday at 07:10 means the days differ, so it shows; last
            // shown at 06:40 today means the same day, so nothing is posted.
            if (!(y == ly && lm == m && d == ld)) {
                showAlmanacNotification(context);
            }
        }
    }

    /**
     * 取消定时调用
     *
     * @param context 上下文参数
     */
    public static void cancelAlarm(Context context) {
        // Must build the same PendingIntent as `scheduleNext` (this class, request code 100, same
        // flags) so `cancel` matches the armed alarm.
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent thisIntent = new Intent(context, NotifyReceiver.class);
        PendingIntent pendingIntent;
        if(android.os.Build.VERSION.SDK_INT>=Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getBroadcast(context, 100, thisIntent, PendingIntent.FLAG_IMMUTABLE);
        }else{
            pendingIntent = PendingIntent.getBroadcast(context, 100, thisIntent,  0);
        }

        am.cancel(pendingIntent);
    }

    public static String createChannel(Context context) {
        // Channels exist only from API 26. Creating a channel whose id already exists updates its
        // name and description instead of adding a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 通知渠道的id
            String NOTIFY_ID = NOTICE_CHANNEL_ID;
            // 用户可以看到的通知渠道的名字.
            String NOTIFY_NAME = "八字算命";
            // Low importance: the notification posts silently, with lights and vibration turned
            // off below.
            NotificationChannel mChannel = new NotificationChannel(NOTICE_CHANNEL_ID, NOTIFY_NAME, NotificationManager.IMPORTANCE_LOW);
            mChannel.canBypassDnd();
            mChannel.canShowBadge();
            mChannel.enableLights(false);
            mChannel.setBypassDnd(false);
            // 用户可以看到的通知渠道的描述
            String NOTIFY_DESCRIPTION = "顺历";
            mChannel.setDescription(NOTIFY_DESCRIPTION);
            // 配置通知渠道的属性
            mChannel.enableVibration(false);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            //最后在notificationmanager中创建该通知渠道
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            mNotificationManager.createNotificationChannel(mChannel);
            return NOTIFY_ID;
        } else {
            // Below API 26 the null id is passed straight to the compat builder.
            return null;
        }
    }

    public static String formatCalendar(Calendar cal) {
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        int second = cal.get(Calendar.SECOND);

        // The prefix text is part of the returned string; fields are unpadded.
        return String.format("下次通知时间:%d-%d-%d %d:%d:%d", year, month, day, hour, minute, second);
    }

    public static String formatTime(long mills) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(mills);
        return formatCalendar(cal);
    }

    /**
     * Builds the cyclical year name, the zodiac animal in parentheses and the localized year
     * suffix. Language type 3 formats the name from `lunarYear` with `#` stripped; other types use
     * the precomputed `cyclicalYearStr`.
     */
    private static String getLunarYearText(Context context, AlmanacData almanacData) {
        String cyc;
        int type = AppConfig.getSavedLanguageType(context);
        if (type == 3) {
            cyc = AlmanacCalendar.formatCyclicalDay(almanacData.lunarYear).replaceAll("#", "");
        } else {
            cyc = almanacData.cyclicalYearStr;
        }
        String animal = Lunar.getAnimal(almanacData.animal);
        String str = cyc + "(" + animal + ")";
        str += context.getString(R.string.oms_mmc_year);
        return str;
    }

    /**
     * 定时调用
     *
     * @param context 上下文参数
     */
    public static void scheduleNext(Context context) {
        // Targets tomorrow at 06:00:00 local time, whatever the current hour.
        Calendar nextCal = Calendar.getInstance();
        nextCal.add(Calendar.DATE, 1);

        nextCal.set(Calendar.HOUR_OF_DAY, 6);
        nextCal.set(Calendar.MINUTE, 0);
        nextCal.set(Calendar.SECOND, 0);

        // `nextInt` bound is 10,800,000 ms (three hours, exclusive), so the alarm falls between
        // 06:00:00 and just before 09:00:00.
        long nextTimeMillis = nextCal.getTimeInMillis() + new Random(System.currentTimeMillis()).nextInt(180 * 60 * 1000);

        formatTime(nextTimeMillis);

        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent thisIntent = new Intent(context, NotifyReceiver.class);
        PendingIntent pendingIntent;
        if(android.os.Build.VERSION.SDK_INT>=Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getBroadcast(context, 100, thisIntent, PendingIntent.FLAG_IMMUTABLE);
        }else{
            pendingIntent = PendingIntent.getBroadcast(context, 100, thisIntent,  0);
        }
        am.setRepeating(AlarmManager.RTC_WAKEUP, nextTimeMillis, AlarmManager.INTERVAL_DAY, pendingIntent);
    }

    @SuppressWarnings("deprecation")
    private static void showNotification(Context context, Notification n, int id) {
        // `StringUtils` picks between the compat and the platform notification manager; both post
        // under the same id.
        if (StringUtils.useCompatNotificationManager()) {
            NotificationManagerCompat nm = NotificationManagerCompat.from(context);
            nm.notify(id, n);
        } else {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            nm.notify(id, n);
        }
    }

    public static void showAlmanacNotification(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        Calendar nowCal = Calendar.getInstance();
        long nowTime = nowCal.getTimeInMillis();
        // Stored before anything else is built, so the day counts as notified even if a later step
        // throws.
        preferences.edit().putLong("last_notify_time", nowTime).commit();

        NotificationManager mNotifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Clears any previous almanac notification with the same id before posting a fresh one.
        mNotifyMgr.cancel(notifyLayoutId);

        AlmanacData mAlmanacData = AlmanacDataManager.getCachedAlmanacData(context, nowCal);

        int y = nowCal.get(Calendar.YEAR);
        int m = nowCal.get(Calendar.MONTH) + 1;
        int d = nowCal.get(Calendar.DAY_OF_MONTH);
        String ymdString = context.getString(R.string.almanac_calendar_year_month_day, y, m, d);

        String lunarYearStr = getLunarYearText(context, mAlmanacData);

        // `#` separators in the yi/ji data become spaces for display.
        String yiContent = mAlmanacData.yidata.toString().replace("#", " ");
        String jiContent = mAlmanacData.jidata.toString().replace("#", " ");

        List<Feast> mFestivalList = new ArrayList<>();
        mFestivalList.addAll(mAlmanacData.festivalList);
        // Sorted by `Feast`'s natural ordering before joining.
        Collections.sort(mFestivalList);// 排序
        String festivalStrs = "";
        // Example: festivals A and B give the prefix string followed by "A、B". With none the text
        // is empty.
        if (mFestivalList.size() > 0) {
            festivalStrs = context.getString(R.string.almanac_notify_festival);
            for (int i = 0; i < mFestivalList.size(); i++) {
                festivalStrs += mFestivalList.get(i).name;
                if (i != mFestivalList.size() - 1) {
                    festivalStrs += "、";
                }
            }
        }

        Intent nowIntent = new Intent(context, SplashClassProvider.getSplashClass());
        nowIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_UPDATE_CURRENT refreshes an existing PendingIntent with request code 111.
        // FLAG_IMMUTABLE is required when targeting API 31+.
        int pendingFlags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingFlags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent appIntent = PendingIntent.getActivity(context, 111, nowIntent, pendingFlags);
        Notification n;
        Resources resource = context.getResources();
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), notifyLayoutId);
        remoteViews.setTextViewText(R.id.notify_date_text, ymdString);
        remoteViews.setTextViewText(R.id.notify_lunar_date_text, lunarYearStr);
        remoteViews.setTextViewText(R.id.notify_yi_title_text, resource.getString(R.string.almanac_huangli_yi));
        remoteViews.setTextViewText(R.id.notify_ji_title_text, resource.getString(R.string.almanac_huangli_ji));

        remoteViews.setTextViewText(R.id.notify_yi_text, yiContent);
        remoteViews.setTextViewText(R.id.notify_ji_text, jiContent);
        remoteViews.setTextViewText(R.id.notify_fev_text, festivalStrs);

        // The checks use the raw strings, before `#` replacement, and hide a row only when its
        // data is completely empty.
        if ("".equals(mAlmanacData.yidata.toString())) remoteViews.setViewVisibility(R.id.notify_yi_layout, View.GONE);
        if ("".equals(mAlmanacData.jidata.toString())) remoteViews.setViewVisibility(R.id.notify_ji_layout, View.GONE);

        long when = System.currentTimeMillis();
        // Both branches post the same RemoteViews, tap intent, time and auto-cancel flag; only the
        // compat branch attaches a channel.
        if (StringUtils.useCompatBuilder()) {
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, createChannel(context));
            mBuilder.setSmallIcon(R.drawable.alc_notifi_caledar_day30);
            mBuilder.setContent(remoteViews);
            mBuilder.setContentIntent(appIntent);
            mBuilder.setWhen(when);
            mBuilder.setAutoCancel(true);
            n = mBuilder.build();
            showNotification(context, n, notifyLayoutId);
        } else {
            // Legacy path sets Notification fields directly, with no channel and a different icon.
            n = new Notification();
            n.icon = R.drawable.almanac_ic_launcher;
            n.contentView = remoteViews;
            n.contentIntent = appIntent;
            n.when = when;
            n.flags |= Notification.FLAG_AUTO_CANCEL;

            showNotification(context, n, notifyLayoutId);
        }

    }

}
