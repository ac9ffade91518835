/*
 * Posts a once-a-day almanac notification and keeps the repeating alarm that triggers it. Each
 * alarm delivery cancels the current alarm, stops if AlmanacPreferences reports local push off,
 * and otherwise schedules the next one for tomorrow between 06:00 and 09:00. It then posts only
 * when the hour is 6 to 9 and the date stored under "last_notify_time" is not today. The
 * notification shows today's AlmanacData: date, cyclical year with zodiac animal, yi and ji lists
 * and sorted festival names. cancelAlarm and scheduleDailyAlarm must build matching
 * PendingIntents, with this receiver as target and request code 100, or cancel will miss the
 * scheduled alarm.
 */
package oms.mmc.fortunetelling.braratra.eightcharacters.zwz.receiver;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import app.util4.AppConfig;

import com.velviria.alg.lunar.Lunar;
import com.velviria.almanac.base.algorithmic.AlmanacCalendar;
import com.velviria.almanac.base.algorithmic.AlmanacDataManager;
import com.velviria.almanac.main.SplashActivity;
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData;
import com.velviria.almanac.util.res.AlmanacPreferences;
import com.velviria.feast.core.Feast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.R;
import oms.mmc.util.FragmentHost;
import oms.mmc.util.StringUtils;

/**
 * 每日推送
 */
public class NotifyReceiver extends BroadcastReceiver implements FragmentHost {

    /**
     * Removes the alarm set by scheduleDailyAlarm by rebuilding an equivalent PendingIntent; the S
     * and later branch passes FLAG_IMMUTABLE because that platform requires a mutability flag.
     */
    public static void cancelAlarm(Context context) {

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent myIntent = new Intent(context, NotifyReceiver.class);
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getBroadcast(context, 100, myIntent, PendingIntent.FLAG_IMMUTABLE);

        } else {
            pendingIntent = PendingIntent.getBroadcast(context, 100, myIntent, 0);
        }
        alarmManager.cancel(pendingIntent);

    }

    /**
     * Interprets the epoch milliseconds in the default time zone and delegates the text building
     * to formatCalendar.
     */
    public static String formatTime(long times) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(times);
        return formatCalendar(calendar);
    }

    /**
     * Calendar.MONTH is zero-based, hence the +1; fields are not zero-padded, so 09:05:03 prints
     * as 9:5:3.
     */
    public static String formatCalendar(Calendar calendar) {
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        return String.format("下次通知时间:%d-%d-%d %d:%d:%d", year, month, day, hour, minute, second);
    }

    /**
     * Uses the precomputed cyclicalYearStr unless the saved language type is 3, in which case it
     * rebuilds the text from lunarYear and strips the '#' markers. The animal is appended in
     * parentheses, followed by the localized year suffix.
     */
    private static String buildLunarYearLabel(Context context, AlmanacData data) {
        String cyclicalYearStr = data.cyclicalYearStr;
        if (AppConfig.getSavedLanguageType(context) == 3) {
            cyclicalYearStr = AlmanacCalendar.formatCyclicalDay(data.lunarYear).replaceAll("#", "");
        }
        cyclicalYearStr += "(" + Lunar.getAnimal(data.animal) + ")";
        return cyclicalYearStr + context.getString(R.string.oms_mmc_year);
    }

    /**
     * The same StringUtils.isSwitchOn() switch that picks the builder in showAlmanacNotification
     * picks the posting API here; reusing an id replaces an earlier notification with that id.
     */
    private static void postNotification(Context context, Notification builder, int id) {
        if (StringUtils.isSwitchOn()) {
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
            notificationManager.notify(id, builder);
        } else {
            NotificationManager service = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            service.notify(id, builder);
        }
    }

    /**
     * Each call picks a fresh random time for the next day, so the delivery time varies from day
     * to day.
     */
    public static void scheduleDailyAlarm(Context context) {

        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 6);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        // Three hours in milliseconds, 10,800,000, which fits in an int for nextInt.
        long offset = 1000 * 60 * 60 * 3;
        // Adds a random offset in [0, 3h); an offset of 5,400,000 gives tomorrow 07:30:00.
        // MILLISECOND is not reset, so the current millisecond carries over.
        long times = calendar.getTimeInMillis() + new Random(System.currentTimeMillis()).nextInt((int) offset);
        formatTime(times);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent myIntent = new Intent(context, NotifyReceiver.class);
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getBroadcast(context, 100, myIntent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(context, 100, myIntent, 0);
        }

        // RTC_WAKEUP wakes the device at the wall-clock time; the daily repeat is a fallback,
        // since onReceive cancels and reschedules on each delivery.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, times, AlarmManager.INTERVAL_DAY, pendingIntent);
    }

    /**
     * Builds and posts today's almanac notification without checking the time window; onReceive
     * does that check before calling it.
     */
    public static void showAlmanacNotification(Context context) {

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        Calendar currentCalendar = Calendar.getInstance();
        long currentData = currentCalendar.getTimeInMillis();

        // Stores the post time before building anything, using synchronous commit, so a later
        // same-day delivery sees it even if this process ends.
        preferences.edit().putLong("last_notify_time", currentData).commit();

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Removes the previous day's notification, which was posted under the same layout id.
        manager.cancel(R.layout.almanac_notify_layout);

        AlmanacData data = AlmanacDataManager.getAlmanacData(context, currentCalendar);
        int year = currentCalendar.get(Calendar.YEAR);
        int month = currentCalendar.get(Calendar.MONTH) + 1;
        int day = currentCalendar.get(Calendar.DAY_OF_MONTH);
        String dateText = context.getString(R.string.almanac_calendar_year_month_day, year, month, day);

        String lunarDateText = buildLunarYearLabel(context, data);

        // The yi and ji data use '#' as separators; they are shown space-separated.
        String yi = data.yidata.toString().replace("#", " ");
        String ji = data.jidata.toString().replace("#", " ");

        // Sorts a new list so data.festivalList keeps its own order; the sort relies on Feast
        // being Comparable.
        List<Feast> festivals = new ArrayList<Feast>();
        festivals.addAll(data.festivalList);
        Collections.sort(festivals);
        String festivalDisplay = "";

        // With festivals A, B, C the result is the festival prefix plus "A、B、C"; with none the
        // text stays empty.
        if (festivals.size() > 0) {
            festivalDisplay = context.getString(R.string.almanac_notify_festival);
            for (int i = 0; i < festivals.size(); i++) {
                festivalDisplay += festivals.get(i).name;
                if (i != festivals.size() - 1) {
                    festivalDisplay += "、";
                }
            }
        }

        Intent intent = new Intent(context, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent;

        // Request code 111 keeps this activity intent apart from the alarm's broadcast intent.
        // Before S, FLAG_UPDATE_CURRENT refreshes any existing PendingIntent with this intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {

            pendingIntent = PendingIntent.getActivity(context, 111, intent, PendingIntent.FLAG_IMMUTABLE);

        } else {

            pendingIntent = PendingIntent.getActivity(context, 111, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        Resources resources = context.getResources();
        RemoteViews view = new RemoteViews(context.getPackageName(), R.layout.almanac_notify_layout);
        view.setTextViewText(R.ViewIds.notify_date_text, dateText);
        view.setTextViewText(R.ViewIds.notify_lunar_date_text, lunarDateText);
        view.setTextViewText(R.ViewIds.notify_yi_title_text, resources.getString(R.string.almanac_huangli_yi));
        view.setTextViewText(R.ViewIds.notify_ji_title_text, resources.getString(R.string.almanac_huangli_ji));

        view.setTextViewText(R.ViewIds.notify_yi_text, yi);
        view.setTextViewText(R.ViewIds.notify_ji_text, ji);
        view.setTextViewText(R.ViewIds.notify_fev_text, festivalDisplay);

        // Tests the raw yi and ji strings, not the space-replaced copies, and hides a row whose
        // data is empty.
        if ("".equals(data.yidata.toString())) {
            view.setViewVisibility(R.ViewIds.notify_yi_layout, View.GONE);
        }
        if ("".equals(data.jidata.toString())) {
            view.setViewVisibility(R.ViewIds.notify_ji_layout, View.GONE);
        }

        long when = System.currentTimeMillis();
        // On the compat path two notifications share group "alc_notify_day". One is the
        // RemoteViews summary with an "Open on phone" wearable action. The other is an InboxStyle
        // child posted under a second id, so it does not replace the summary.
        if (StringUtils.isSwitchOn()) {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            builder.setSmallIcon(R.drawable.alc_notifi_caledar_day30);
            builder.setContent(view);
            builder.setContentIntent(pendingIntent);
            builder.setPriority(NotificationCompat.PRIORITY_MAX);
            builder.setWhen(when);
            builder.setGroup("alc_notify_day");
            builder.setGroupSummary(true);
            NotificationCompat.WearableExtender extender = new NotificationCompat.WearableExtender();
            extender.addAction(new NotificationCompat.Action(R.drawable.alc_action_open_phone, "Open on phone", pendingIntent));
            builder.extend(extender);
            builder.setAutoCancel(true);
            postNotification(context, builder.build(), R.layout.almanac_notify_layout);

            NotificationCompat.Builder builderWear = new NotificationCompat.Builder(context);
            NotificationCompat.InboxStyle bigStyle = new NotificationCompat.InboxStyle();
            bigStyle.setBigContentTitle(lunarDateText);
            bigStyle.addLine(resources.getString(R.string.almanac_huangli_yi) + ":" + yi);
            bigStyle.addLine(resources.getString(R.string.almanac_huangli_ji) + ":" + ji);

            builderWear.setSmallIcon(R.drawable.almanac_ic_launcher);
            builderWear.setStyle(bigStyle);
            builderWear.setGroup("alc_notify_day");
            // The decoded bitmap becomes the wearable background of the grouped child only.
            Bitmap bigPicture = BitmapFactory.decodeResource(context.getResources(), R.drawable.alc_wear_background);

            NotificationCompat.WearableExtender extenderWear = new NotificationCompat.WearableExtender();
            extenderWear.setBackground(bigPicture); // add the background image to the WearableExtender
            builderWear.extend(extenderWear);
            postNotification(context, builderWear.build(), R.layout.almanac_title_bar_layout);
        } else {
            // Fallback that fills Notification fields directly with the same view, intent and
            // auto-cancel behaviour, but posts no wearable child.
            Notification notification = new Notification();
            notification.icon = R.drawable.almanac_ic_launcher;
            notification.contentView = view;
            notification.contentIntent = pendingIntent;
            notification.when = when;
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            postNotification(context, notification, R.layout.almanac_notify_layout);

        }
    }

    /**
     * Cancelling first means a disabled push setting leaves no alarm behind, so no further
     * deliveries arrive until something schedules one again.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        new StringBuilder().append("时钟来了--->OnReceive:").append((intent != null && intent.getAction() != null) ? intent.getAction() : "");

        // 首先是取消闹钟
        cancelAlarm(context);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

        boolean showNotify = AlmanacPreferences.isShowLocalPush(context);

        if (!showNotify) {
            return;
        }

        // Rescheduling happens before the hour check, so a delivery outside the window still keeps
        // the daily chain going.
        scheduleDailyAlarm(context);
        Calendar currentCalendar = Calendar.getInstance();
        int hour = currentCalendar.get(Calendar.HOUR_OF_DAY);
        // The check is on the hour only, so the window runs from 06:00 through 09:59; scheduled
        // times fall between 06:00 and 09:00.
        if (hour >= 6 && hour <= 9) {
            // 通知黄历!
            // 获取时间看有没有推送到本地
            long lastNotifyTime = preferences.getLong("last_notify_time", -1);
            // -1 is the default when nothing has been stored, so the first delivery in the window
            // always posts.
            if (lastNotifyTime == -1) {
                showAlmanacNotification(context);
            } else {
                // Today's fields are read before setTimeInMillis reuses the calendar for the
                // stored time. A last post yesterday at 07:12 differs in day and posts again,
                // while one earlier today matches and is skipped.
                int currYear = currentCalendar.get(Calendar.YEAR);
                int currMonth = currentCalendar.get(Calendar.MONTH);
                int currDay = currentCalendar.get(Calendar.DAY_OF_MONTH);
                currentCalendar.setTimeInMillis(lastNotifyTime);
                int year = currentCalendar.get(Calendar.YEAR);
                int month = currentCalendar.get(Calendar.MONTH);
                int day = currentCalendar.get(Calendar.DAY_OF_MONTH);
                if (currYear != year || month != currMonth || currDay != day) {
                    showAlmanacNotification(context);
                }
            }
        }

    }

}
