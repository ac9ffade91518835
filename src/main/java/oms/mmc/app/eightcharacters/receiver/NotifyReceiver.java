/*
 * Broadcast receiver behind a once-a-day local fortune notification for the default saved person.
 * Each delivery reads the configured hour, cancels both pending alarm slots and books one for
 * tomorrow at that hour. When the current time is inside the daytime window and nothing was shown
 * today, it computes the person's scores and posts a single notification. The scores pick the text
 * and the target screen: a low wealth or career score, or a love score in certain ranges, opens
 * YunChengZhiDaoActivity, but only while that push flag is on, and the flag is then turned off. In
 * every other case a fortune summary opens BaZiMainActivity.
 */
package oms.mmc.app.eightcharacters.receiver;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;

import oms.mmc.app.eightcharacters.BaseApplication;
import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.activity.BaZiMainActivity;
import oms.mmc.app.eightcharacters.activity.YunChengZhiDaoActivity;
import oms.mmc.app.eightcharacters.utils.BaZiPrefs;
import oms.mmc.app.eightcharacters.utils.LuckCalculator;
import oms.mmc.app.eightcharacters.utils.PayManager;
import oms.mmc.app.eightcharacters.utils.FortuneUtils;
import com.velviria.alg.lunar.Lunar;
import oms.mmc.numerology.LunarCalendar;
import oms.mmc.user.PersonMap;
import oms.mmc.user.PersonMapCodec;

/**
 * 通知提醒
 *
 */
public class NotifyReceiver extends BroadcastReceiver {

    /**
     * The layout id also serves as the notification id and, as a string, the channel id, so each
     * post replaces the previous notification.
     */
    private static final int notifyLayoutId = R.layout.eightcharacters_notify_layout;
    /**
     * Static and assigned only in onReceive; the missing-person branch of showNotification writes
     * through it.
     */
    private static SharedPreferences preferences;
    /**
     * Alarm hour loaded in onReceive and read by scheduleAlarm, so on a fresh instance it is 0
     * until onReceive sets it.
     */
    private int hour;
    private int minute;

    /**
     * notify to refresh notification.
     *
     * @param context context
     */
    public static void sendNotifyBroadcast(Context context) {
        // Explicit intent to this receiver, so a manual refresh goes through the same checks as an
        // alarm delivery.
        Intent intent = new Intent(context, NotifyReceiver.class);
        context.sendBroadcast(intent);
    }

    /**
     * day is the PendingIntent request code, the same one scheduleAlarm uses, so 1 cancels
     * tomorrow's alarm and 0 cancels today's. AlarmManager matches on component and request code,
     * not on flags.
     */
    public static void cancelAlarm(Context context, int day) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, NotifyReceiver.class);
        PendingIntent pendingIntent = null;
        // From API 23 the PendingIntent is immutable; older versions use FLAG_UPDATE_CURRENT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getBroadcast(context, day, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(context, day, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        am.cancel(pendingIntent);
    }

    /**
     * From API 26 a notification is not shown without a registered channel; creating a channel
     * that already exists leaves it as it is.
     */
    private void createChannel(String channelId, String name, int importance, Context context, NotificationManager nNM) {
        NotificationChannel channel = new NotificationChannel(channelId, name, importance);
        nNM.createNotificationChannel(channel);
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        // A disabled push setting stops everything, including rescheduling, so no further alarms
        // are booked.
        if (!BaZiPrefs.isLocalPushEnabled(context)) {
            return;
        }

        preferences = context.getSharedPreferences("Bazi_pref", Context.MODE_PRIVATE);
        String defaultPersonId = BaZiPrefs.getDefaultPersonId(context);
        // With no default person, or with the example person, nothing is shown and no alarm is
        // booked again.
        if (TextUtils.isEmpty(defaultPersonId) || PayManager.isExamplePerson(context)) {
            return;
        }
        // 8:00 is used when the user never set a time.
        hour = preferences.getInt("hour", 8);
        minute = preferences.getInt("minute", 0);
        //取消闹钟
        cancelAlarm(context, 1);
        cancelAlarm(context, 0);
        scheduleAlarm(context, 1);


        // Only year, month and day are compared. Example: a notification at 22:30 yesterday and a
        // broadcast at 08:05 today fall on different days, so one is shown.
        long lastNotifyTime = BaZiPrefs.getLastNotifyTime(context);

        Calendar newCalendar = Calendar.getInstance();
        int newYear = newCalendar.get(Calendar.YEAR);
        int newMonth = newCalendar.get(Calendar.MONTH);
        int newDay = newCalendar.get(Calendar.DAY_OF_MONTH);
        int newHour = newCalendar.get(Calendar.HOUR_OF_DAY);
        int newMinute = newCalendar.get(Calendar.MINUTE);

        Calendar lastCalendar = Calendar.getInstance();
        lastCalendar.setTimeInMillis(lastNotifyTime);

        int lastYear = lastCalendar.get(Calendar.YEAR);
        int lastMonth = lastCalendar.get(Calendar.MONTH);
        int lastDay = lastCalendar.get(Calendar.DAY_OF_MONTH);

        // Notifications are shown only between 08:00 and 22:59 and at most once per calendar day;
        // outside that window an alarm for today's configured hour is also set when that hour is
        // still ahead.
        if (newHour >= 8 && newHour <= 22) {
            if (newYear == lastYear && lastMonth == newMonth && newDay == lastDay) { //同一天不推送通知
                return;
            } else {
                refreshNotification(context, defaultPersonId);
            }
        } else if (newHour < hour) {
            // Example: with hour 9 and a broadcast at 03:00, an extra alarm is set for 09:00 today
            // under request code 0; at 23:00 nothing more is booked and tomorrow's alarm takes
            // over.
            scheduleAlarm(context, 0);
        }
    }

    /**
     * The time is stored first, so the day counts as notified even when showNotification returns
     * early for a missing person; every call also turns the push setting back on.
     */
    public void refreshNotification(Context context, String mPersonId) {

        long newNotifyTime = Calendar.getInstance().getTimeInMillis();
        BaZiPrefs.setLastNotifyTime(context, newNotifyTime);
        BaZiPrefs.setLocalPushEnabled(context, true);
        showNotification(context, mPersonId);
    }

    /**
     * show notification
     *
     * @param context
     */
    private void showNotification(Context context, String personId) {

        // A deleted person turns off both the push setting and on_off, so later broadcasts stop at
        // the first check in onReceive.
        PersonMap personMap = PersonMapCodec.getPersonById(context, personId);
        if (personMap == null) {
            BaZiPrefs.setLocalPushEnabled(context, false);
            preferences.edit().putBoolean("on_off", false).apply();
            return;
        }

        Calendar calendar = Calendar.getInstance();
        // The birth time becomes a lunar date, which drives the score and text of the summary
        // branch.
        calendar.setTimeInMillis(personMap.getDateTime());

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Clear the old notification.
        nm.cancel(notifyLayoutId);

        // notification
        Lunar lunar = LunarCalendar.solarToLunar(calendar);

        // Must run before the three score getters, which read its result for this person's lunar
        // data and gender.
        LuckCalculator.calculateScore(personMap.getLunar(), personMap.getGender()); //计算24小时运势

        int scoreB = LuckCalculator.getScoreB(1);//计算财运
        int scoreA = LuckCalculator.getScoreA(1);//计算事业
        int scoreC = LuckCalculator.getScoreC(personMap.getGender(), 1);//计算爱情

        BaZiPrefs.getPushType(context);
        // Stores the shown person as the default person id.
        BaZiPrefs.setDefaultPersonId(context, personId);

        Notification notification = null;
        // API 26 and above build through NotificationCompat with the channel id, older versions
        // use the plain constructor, and in both cases the fields below are written directly on
        // the Notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notification = new NotificationCompat.Builder(context, "" + notifyLayoutId).build();
            createChannel("" + notifyLayoutId, "info", NotificationManager.IMPORTANCE_HIGH, context, nm);
        } else {
            notification = new Notification();
        }
        notification.when = System.currentTimeMillis();
        // FLAG_AUTO_CANCEL removes the notification when it is tapped.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notification.icon = R.mipmap.ic_launcher;

        // A custom RemoteViews layout supplies all the visible content, and the branches below
        // fill its text views.
        notification.contentView = new RemoteViews(context.getPackageName(), notifyLayoutId);

        Intent intent = null;
        // Branches are checked in order and only the first match runs: wealth below 60, career
        // below 60, then love below 60, from 60 to 70 or above 80, each only while its flag is on.
        // The matched flag is switched off, so each push shows once until it is enabled again.
        // Example: wealth 55 shows the wealth text even when career is 40, and love 75 falls
        // through to the summary.
        if (scoreB < 60 && BaZiPrefs.isPushEnabled(context, "caiyun_push")) {
            //财神

            MobclickAgent.onEvent(BaseApplication.getAppContext(), "yunchengfazhang_meiri_caiyun_show", "运程发展_每日运程_财运<61分展示数");

            intent = new Intent(context, YunChengZhiDaoActivity.class);
            intent.putExtra("openInnerMoudle", 0);
            notification.contentView.setTextViewText(R.id.yunshi_duanping_textView_noti_layout, BaZiPrefs.getPushText(context, "caiyun_push_60"));
            // 关闭提醒
            BaZiPrefs.setPushEnabled(context, "caiyun_push", false);
        } else if (scoreA < 60 && BaZiPrefs.isPushEnabled(context, "shiye_push_60")) {
            //事业

            MobclickAgent.onEvent(BaseApplication.getAppContext(), "yunchengfazhang_meiri_shiye_show", "运程发展_每日运程_事业<61分展示数");

            intent = new Intent(context, YunChengZhiDaoActivity.class);
            intent.putExtra("openInnerMoudle", 0);
            notification.contentView.setTextViewText(R.id.yunshi_duanping_textView_noti_layout, BaZiPrefs.getPushText(context, "shiye_push_60"));
            BaZiPrefs.setPushEnabled(context, "shiye_push_60", false);
        } else if (scoreC < 60 && BaZiPrefs.isPushEnabled(context, "hunlian_push")) {
            //爱情<61分

            MobclickAgent.onEvent(BaseApplication.getAppContext(), "yunchengfazhang_meiri_aiqingA_show", "运程发展_每日运程_爱情<61分展示数");

            intent = new Intent(context, YunChengZhiDaoActivity.class);
            intent.putExtra("openInnerMoudle", 0);
            notification.contentView.setTextViewText(R.id.yunshi_duanping_textView_noti_layout, BaZiPrefs.getPushText(context, "hunlian_push_60"));
            BaZiPrefs.setPushEnabled(context, "hunlian_push", false);
        } else if (scoreC >= 60 && scoreC <= 70 && BaZiPrefs.isPushEnabled(context, "hunlian_push")) {
            //爱情60-70

            MobclickAgent.onEvent(BaseApplication.getAppContext(), "yunchengfazhang_meiri_aiqingB_show", "运程发展_每日运程_爱情60-70分展示数");

            intent = new Intent(context, YunChengZhiDaoActivity.class);
            intent.putExtra("openInnerMoudle", 0);
            notification.contentView.setTextViewText(R.id.yunshi_duanping_textView_noti_layout, BaZiPrefs.getPushText(context, "hunlian_push_70"));
            BaZiPrefs.setPushEnabled(context, "hunlian_push", false);
        } else if (scoreC > 80 && BaZiPrefs.isPushEnabled(context, "hunlian_push")) {
            //爱情>79分

            MobclickAgent.onEvent(BaseApplication.getAppContext(), "yunchengfazhang_meiri_aiqingC_show", "运程发展_每日运程_爱情>79分展示数");

            intent = new Intent(context, YunChengZhiDaoActivity.class);
            intent.putExtra("openInnerMoudle", 0);
            notification.contentView.setTextViewText(R.id.yunshi_duanping_textView_noti_layout, BaZiPrefs.getPushText(context, "hunlian_push_80"));
            BaZiPrefs.setPushEnabled(context, "hunlian_push", false);
        } else {
            // 主页
            intent = new Intent(context, BaZiMainActivity.class);
            // Extras carry the person id, the birth Calendar and the gender to the main screen.
            intent.putExtra("notification", true);
            intent.putExtra("key_person_id", personId);
            intent.putExtra("personCalendar", calendar);
            intent.putExtra("personGender", personMap.getGender());

            // Only this branch shows the person row with name and score; the other branches leave
            // it at the layout's default visibility.
            notification.contentView.setViewVisibility(R.id.yunshi_user_noti_layout, View.VISIBLE);
            notification.contentView.setTextViewText(R.id.personName_textView_noti_layout, personMap.getName());

            // The score text is the fortune index for the lunar birth date and gender, followed by
            // a localized suffix.
            String yunshiScore = FortuneUtils.getFortuneByIndex(lunar, personMap.getGender()) + context.getString(R.string.eightcharacters_score);
            notification.contentView.setTextViewText(R.id.yunshi_defen_textView_noti_layout, yunshiScore);

            // notification中设置分数
            String score = FortuneUtils.getFortuneByIndex(lunar, personMap.getGender()) + "";
            notification.contentView.setTextViewText(R.id.yunshi_duanping_textView_noti_layout, FortuneUtils.getFortuneText(context, lunar));
        }

        // intent is never null here, because every branch above assigns it.
        PendingIntent pi = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pi = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pi = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        }

        notification.contentIntent = pi;

        // Uses the same id as the earlier cancel, so this replaces any previous notification.
        nm.notify(notifyLayoutId, notification);
        MobclickAgent.onEvent(BaseApplication.getAppContext(), "push_show", "push展示数");

    }

    /**
     * Builds a time day days from now at the stored hour, with minute and second set to zero, and
     * books a one-shot RTC_WAKEUP alarm back to this receiver, with day as the request code so
     * cancelAlarm can find it. Example: a call at 10:15 with hour 8 and day 1 gives 08:00:00
     * tomorrow. With day 0 and an hour already past, the time would be in the past and
     * AlarmManager would fire at once, so onReceive uses day 0 only while the hour is still ahead.
     */
    public void scheduleAlarm(Context context, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, day);

        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        long firstTime = calendar.getTimeInMillis(); //开始时间

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, NotifyReceiver.class);

        PendingIntent sender = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            sender = PendingIntent.getBroadcast(context, day, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            sender = PendingIntent.getBroadcast(context, day, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // set books a single alarm, so the daily chain continues only because each onReceive books
        // the next one.
        alarmManager.set(AlarmManager.RTC_WAKEUP, firstTime, sender);
    }
}
