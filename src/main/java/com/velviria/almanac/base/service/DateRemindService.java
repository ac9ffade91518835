/*
 * Handles each reminder intent by loading the cached reminder list and checking every entry
 * against the current minute. For an entry whose time has passed, the stored note is queried and
 * its alert time is moved forward according to its repeat type. If the resulting time falls in the
 * current minute, a notification for the note's type is shown and the next alert time is computed.
 * Changed notes collect in mUpdateMaps during one intent and are saved together at the end, after
 * which two selection events are posted. Reminders and notes keep times in seconds, which are
 * converted to milliseconds only for Calendar work.
 */
package com.velviria.almanac.base.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import com.velviria.alg.lunar.Lunar;
import com.velviria.alg.lunar.LunarCalendarUtils;
import com.velviria.almanac.base.R;
import com.velviria.almanac.base.web.act.AlcWebBrowserActivity;
import com.velviria.almanac.modelnterface.constant.CommonData;
import com.velviria.almanac.modelnterface.module.comment.remind.RemindBean;
import com.velviria.almanac.modelnterface.module.comment.remind.RemindWrapper;
import com.velviria.almanac.module.db.jishi.JishiMap;
import com.velviria.almanac.util.res.ResourceUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import oms.mmc.util.RandomUtil;
import oms.mmc.util.StringUtils;

import de.greenrobot.event.EventBus;

import selection.SelectedPosition;

import app.note.NoteService;

import app.notification.NotificationHelper;

import app.remind.RemindCache;

import app.calendar.CalendarUtils;

import app.route.ActivityProvider;

/**
 * 日历提醒
 */
public class DateRemindService extends AlcBaseIntentService {

    /**
     * Notes whose alert time or status changed while the current intent was handled; cleared at
     * the start of each onHandleIntent and written back in one batch by processRemindWrapper.
     */
    private List<JishiMap> mUpdateMaps = new ArrayList<JishiMap>();

    public DateRemindService() {
        super(DateRemindService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // An IntentService reuses one instance for queued intents, so clearing first keeps notes
        // from an earlier intent from being saved a second time.
        mUpdateMaps.clear();
        Context context = getBaseContext();
        String action = intent.getAction();
        logRemind(action);
        // Only a wrapper reporting isValid is processed; otherwise nothing is notified, saved or
        // posted.
        RemindWrapper wrapper = RemindCache.loadRemindList(context);
        if (wrapper.isValid()) {
            logRemind("开始处理提醒");
            processRemindWrapper(context, wrapper);
        } else {
            logRemind("没有提醒");
        }
    }

    private void processRemindWrapper(Context context, RemindWrapper wrapper) {
        // Seconds since the epoch, the same unit as RemindBean.time and the note's alert times.
        long now = System.currentTimeMillis() / 1000;
        List<RemindBean> list = wrapper.list;
        for (RemindBean remind : list) {
            dealRemind(context, remind, now);
        }
        // When no reminder fired, nothing is saved and no event is posted. Otherwise one event is
        // posted with the RENBERA ordinal and one with the DINGYUE ordinal.
        if (mUpdateMaps != null && mUpdateMaps.size() != 0) {
            logRemind("提醒数据有变, 更新!");
            NoteService.saveNotes(mUpdateMaps);
            EventBus.getDefault().post(new SelectedPosition(CommonData.YueLiEnum.NoteType.RENBERA.ordinal()));
            EventBus.getDefault().post(new SelectedPosition(CommonData.YueLiEnum.NoteType.DINGYUE.ordinal()));
        }
    }


    private void dealRemind(Context context, RemindBean remind, long now) {
        long fixedRemindTime = remind.time;
        String id = remind.id;
        // A reminder with a zero time or a null id is skipped before its note is queried.
        if (0 == fixedRemindTime || id == null) {
            logRemind("dealRemind return");
            return;
        }
        CommonData.YueLiEnum.RepeatType repeatType = remind.repeatType;
        // Millisecond copies feed the Calendar and minute comparisons below, while the seconds
        // values stay in use for the past-due check.
        long remindTime = fixedRemindTime * 1000;
        long nowTime = now * 1000;
        logRemind("当前时间：" + CalendarUtils.formatTimestamp(nowTime));
        // 当前时间已超过提醒时间, 需要重置
        JishiMap jishiMap = (JishiMap) NoteService.queryNote(id);
        // The comparison is strict, so a reminder due in this exact second keeps remind.time. When
        // it is past due, the queried note is adjusted by its own stored repeat type and its alert
        // time replaces remindTime.
        if (now > fixedRemindTime) {
            jishiMap = adjustAlertTime(jishiMap);
            remindTime = jishiMap.getAlertTime() * 1000;
            logRemind("重置后的时间：" + CalendarUtils.formatTimestamp(remindTime));
        }
        // 同一分钟内才能提醒
        if (CalendarUtils.isSameMinuteMillis(nowTime, remindTime)) {
            logRemind("符合有提醒条件:" + jishiMap.getContent());
            // Dispatch runs before the next time is computed, so the notification text, which for
            // birthdays uses the alert time, still sees the alert that is firing now.
            dispatchRemind(context, jishiMap);
            // 计算下次提醒时间
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(remindTime);
            if (repeatType == CommonData.YueLiEnum.RepeatType.DAY) {
                calendar.add(Calendar.DATE, 1);
            } else if (repeatType == CommonData.YueLiEnum.RepeatType.WEEK) {
                calendar.add(Calendar.WEEK_OF_MONTH, 1);
            } else if (repeatType == CommonData.YueLiEnum.RepeatType.MONTH) {
                calendar.setTimeInMillis(getNextMonthlyTime(jishiMap, repeatType, remindTime) * 1000);
            } else if (repeatType == CommonData.YueLiEnum.RepeatType.YEAR) {
                calendar.add(Calendar.YEAR, 1);
            } else if (repeatType == CommonData.YueLiEnum.RepeatType.ONES) {
                jishiMap.setStatus(CommonData.YueLiEnum.NoteStatus.COMPLETE.ordinal());
                calendar.setTimeInMillis(remindTime);
            }
            logRemind("提醒类型：" + jishiMap.getType() + " 下次提醒时间为：" + CalendarUtils.formatCalendarTag(calendar));
            jishiMap.setAlertTime(calendar.getTimeInMillis() / 1000);
            // Recording now as the last alert lets adjustAlertTime tell, on a later past-due run,
            // whether a daily note already fired on its alert day.
            jishiMap.setLastAlertTime(now);
            // Every fired note is queued, including a completed one-time note, so its new status
            // is saved as well.
            mUpdateMaps.add(jishiMap);
        } else {
            logRemind("提醒时间不符合:" + jishiMap.getCId() + " 提醒时间：" + CalendarUtils.formatTime(jishiMap.getAlertTime(), "yyyy-MM-dd HH:mm"));
        }
    }

    /**
     *
     * 根据日历类型获取下一提醒日期
     */
    private long getNextMonthlyTime(JishiMap jishiMap, CommonData.YueLiEnum.RepeatType repeatType,
                                    long remindTime) {
        Calendar calendar = Calendar.getInstance();
        // After clear and setTimeInMillis the calendar holds the full instant of remindTime. It is
        // used below both for the lunar conversion and for the time of day.
        calendar.clear();
        calendar.setTimeInMillis(remindTime);
        int year;
        int month;
        // The note's time type is compared with the SOLAR ordinal; any other value takes the lunar
        // path.
        if (CommonData.YueLiEnum.DateType.SOLAR.ordinal() == jishiMap.getTimeType()) {
            if (repeatType == CommonData.YueLiEnum.RepeatType.MONTH) {
                // Adding a month clamps the day when the next month is shorter, for example day 31
                // becomes the last day of a 30-day month.
                calendar.add(Calendar.MONTH, 1);
                return calendar.getTimeInMillis() / 1000;
            }
        } else {// 农历
            Lunar lunar = LunarCalendarUtils.solarToLunar(calendar);

            year = lunar.getLunarYear();
            month = lunar.getLunarMonth();
            // A lunar month number above 12 is reduced by 12 before the stepping below uses it.
            if (month > 12) {
                month -= 12;
            }
            if (repeatType == CommonData.YueLiEnum.RepeatType.MONTH) {
                // Month 12 rolls over to month 1 of the next lunar year, and any other month
                // simply increments. For example, lunar month 5 day 8 becomes lunar month 6 day 8.
                if (month == 12) {
                    year++;
                    month = 1;
                } else {
                    month++;
                }
                // Keeps the lunar day of the month and the time of day from remindTime.
                Calendar next = LunarCalendarUtils.lunarToSolar(year, month, lunar.getLunarDay());
                next.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY));
                next.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE));
                next.set(Calendar.SECOND, calendar.get(Calendar.SECOND));
                next.set(Calendar.MILLISECOND, calendar.get(Calendar.MILLISECOND));
                return next.getTimeInMillis() / 1000;
            } else if (repeatType == CommonData.YueLiEnum.RepeatType.YEAR) {
                year++;
                // Unlike the MONTH branch, the YEAR branch returns the converted date as
                // lunarToSolar gives it, without copying the time of day.
                calendar = LunarCalendarUtils.lunarToSolar(year, month, lunar.getLunarDay());
                return calendar.getTimeInMillis() / 1000;
            }
        }
        // Reached for a solar note with a repeat type other than MONTH, or for a lunar note with
        // neither MONTH nor YEAR. dealRemind calls this method only for MONTH.
        return 0;
    }

    private void dispatchRemind(Context context, JishiMap jishiMap) {
        // valueOf on the stored int type; only BIRTH, RENBERA and DINGYUE show a notification, and
        // any other type is silently ignored.
        CommonData.YueLiEnum.NoteType type = CommonData.YueLiEnum.NoteType.valueOf(jishiMap.getType());
        if (type == CommonData.YueLiEnum.NoteType.BIRTH) {
            sendBirthRemind(context, jishiMap);
        } else if (type == CommonData.YueLiEnum.NoteType.RENBERA) {
            sendRenberaRemind(context, jishiMap);
        } else if (type == CommonData.YueLiEnum.NoteType.DINGYUE) {
            sendSubscribeRemind(context, jishiMap);
        }
    }

    private Intent createRemindIntent(Context context, CommonData.YueLiEnum.NoteType type, JishiMap jishiMap) {
        // NoteService picks the target activity for the type. FLAG_ACTIVITY_NEW_TASK is required
        // because the activity is started from outside any activity.
        Intent intent = NoteService.getNoteIntent(context, type);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Calendar c = Calendar.getInstance();
        c.clear();
        c.setTimeInMillis(jishiMap.getStartTime() * 1000);

        // 传递先要提醒的日记参数信息
        intent.putExtra("ext_data_1", jishiMap);
        // Extras are the note itself under ext_data_1, which showNotification reads back, then the
        // start time in seconds, a false flag, and whether the stored type equals 2.
        intent.putExtra("ext_data_2", jishiMap.getStartTime());
        boolean special = jishiMap.getType() == 2;
        intent.putExtra("ext_data_3", false);
        intent.putExtra("ext_data_4", special);
        return intent;
    }


    // 提醒展现部分
    private void sendBirthRemind(Context context, JishiMap jishiMap) {
        // The alert type decides the text. At O_MIN the today-text with the note content is kept;
        // any other alert type switches to the advance text.
        CommonData.YueLiEnum.RemindType remindType = CommonData.YueLiEnum.RemindType.valueOf(jishiMap.getAlertType());
        // 生日提醒
        String msgFormat = context.getResources().getString(R.string.alc_yueli_birth_notify_today_text, jishiMap.getContent());
        // 除了当天的生日, 其他的提醒
        if (CommonData.YueLiEnum.RemindType.O_MIN.ordinal() != remindType.ordinal()) {// 之前提醒
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.setTimeInMillis(jishiMap.getStartTime() * 1000);

            // Gives the whole days from alert to start, dividing seconds by 86400 and truncating.
            // For example, a start 3 days and 2 hours after the alert gives 266400 / 86400 = 3.
            // Month and day come from the start time, with MONTH plus one because Calendar months
            // count from zero.
            int day = (int) ((jishiMap.getStartTime() - jishiMap.getAlertTime()) / (3600 * 24));
            msgFormat = context.getResources().getString(R.string.alc_yueli_birth_notify_text, jishiMap.getContent(),
                    String.valueOf(day), String.valueOf(calendar.get(Calendar.MONTH) + 1), String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
        }
        String title = getString(R.string.alc_yueli_birth_remind_title);
        Intent mIntent = createRemindIntent(context, CommonData.YueLiEnum.NoteType.BIRTH, jishiMap);
        // The notification id is the start time cast to int, plus the type, plus
        // RandomUtil.nextInt(100).
        showNotification(context, mIntent, (int) jishiMap.getStartTime() + jishiMap.getType() + RandomUtil.nextInt(100), title,
                msgFormat, jishiMap);
    }

    private void sendSubscribeRemind(Context context, JishiMap jishiMap) {
        // When the note text for the CId is not empty, it is treated as a URL and opened in the
        // web browser activity with StringUtils.getUrlParams appended. Empty text leaves the tap
        // opening the main activity.
        String message = NoteService.getNoteText(jishiMap.getCId());
        Intent intent = new Intent(context, ActivityProvider.getMainActivityClass());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (!TextUtils.isEmpty(message)) {
            logRemind("url:" + message);
            message = message + StringUtils.getUrlParams(context);
            intent = new Intent(context, AlcWebBrowserActivity.class);
            intent.setAction(Intent.ACTION_VIEW);
            intent.putExtra("ext_data", message);
        }

        String title = ResourceUtils.getString(R.string.alc_card_football_item_title);

        // The id is built like a birthday reminder's, but from the alert time instead of the start
        // time.
        showNotification(context, intent, (int) jishiMap.getAlertTime() + jishiMap.getType()
                + RandomUtil.nextInt(100), title, jishiMap.getContent(), jishiMap);
    }

    private void sendRenberaRemind(Context context, JishiMap jishiMap) {
        String title;
        Intent mIntent = createRemindIntent(context, CommonData.YueLiEnum.NoteType.RENBERA, jishiMap);
        title = context.getString(R.string.alc_note_add_renbera);
        // The note's own id is the notification id, so a later alert for the same note replaces
        // its earlier notification.
        showNotification(context, mIntent, jishiMap.getId(), title, jishiMap.getContent(), jishiMap);
    }


    private static void logRemind(Object message) {
        String prefix = "[remind] ";
        new StringBuilder().append(prefix).append(message);
    }

    /**
     * 通过提醒时间为日/月/年类型的, 需要调整下提醒时间
     */
    private JishiMap adjustAlertTime(JishiMap jishiMap) {
        // The note's alert time is changed in place and the same object is returned. Each branch
        // that changes it keeps the time of day of the old alert.
        int mRepeatType = jishiMap.getRepeatType();
        Calendar oldCalendar = Calendar.getInstance();
        oldCalendar.setTimeInMillis(jishiMap.getAlertTime() * 1000);
        Calendar now = Calendar.getInstance();
        if (mRepeatType == CommonData.YueLiEnum.RepeatType.ONES.ordinal()) { // 一次性提醒
            // 一次性提醒不用处理
        } else if (mRepeatType == CommonData.YueLiEnum.RepeatType.DAY.ordinal()) { // 每天提醒
            long lastAlertTime = jishiMap.getLastAlertTime();
            Calendar last = Calendar.getInstance();
            last.setTimeInMillis(lastAlertTime * 1000);
            // Example: an alert at 08:00 two days ago whose lastAlertTime is also from that day
            // stays unchanged. If lastAlertTime is from any other day, the alert moves to 08:00
            // today.
            if (!CalendarUtils.isSameDay(oldCalendar, last)) {
                // 不是同天表明上次提醒是最近的上一天提醒, 需重置为当天的提醒
                oldCalendar.set(Calendar.YEAR, now.get(Calendar.YEAR));
                oldCalendar.set(Calendar.MONTH, now.get(Calendar.MONTH));
                oldCalendar.set(Calendar.DAY_OF_MONTH, now.get(Calendar.DAY_OF_MONTH));
                jishiMap.setAlertTime(oldCalendar.getTimeInMillis() / 1000);
            }
        } else if (mRepeatType == CommonData.YueLiEnum.RepeatType.WEEK.ordinal()) { // 每周提醒

        } else if (mRepeatType == CommonData.YueLiEnum.RepeatType.MONTH.ordinal()) {
            // Only this year and month are taken from now; the day and time stay. The lenient
            // Calendar rolls an overflowing day forward, so day 31 in a 30-day month becomes day 1
            // of the next month.
            oldCalendar.set(Calendar.YEAR, now.get(Calendar.YEAR));
            oldCalendar.set(Calendar.MONTH, now.get(Calendar.MONTH));
            jishiMap.setAlertTime(oldCalendar.getTimeInMillis() / 1000);
        } else if (mRepeatType == CommonData.YueLiEnum.RepeatType.YEAR.ordinal()) {
            // Only the year changes. Under the lenient Calendar, February 29 in a non-leap year
            // becomes March 1.
            oldCalendar.set(Calendar.YEAR, now.get(Calendar.YEAR));
            jishiMap.setAlertTime(oldCalendar.getTimeInMillis() / 1000);
        }
        return jishiMap;
    }

    private void showNotification(Context context, Intent intent, int notifyId, String title, String message,
                                  JishiMap jishiMap) {
        // 打印要提醒的记事
        JishiMap itemMap = (JishiMap) intent.getSerializableExtra("ext_data_1");
        if (itemMap != null) {
            logRemind("notify jishi = " + itemMap.toString());
        }
        // notifyId also serves as the request code, so different ids yield distinct
        // PendingIntents. From Android 12 a mutability flag is required, so FLAG_IMMUTABLE is used
        // there. Earlier versions use FLAG_UPDATE_CURRENT, which replaces the extras of a matching
        // PendingIntent.
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(context, notifyId, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(context, notifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        Notification notification = NotificationHelper
                .buildAlarmNotification(getBaseContext(), title, message, R.drawable.alc_samll_icon_remind);
        notification.contentIntent = pendingIntent;
        notification.icon = R.drawable.almanac_ic_launcher;

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        notificationManager.notify(notifyId, notification);

        // The same extras are broadcast so that receivers of this action in this app learn about
        // the note that fired.
        Intent notifyIntent = new Intent();
        if (intent.getExtras() != null) {
            notifyIntent.putExtras(intent.getExtras());
        }
        notifyIntent.setAction("oms.mmc.action.DESKTOP.NOTES.NOTIFY");
        notifyIntent.setPackage(context.getPackageName());
        context.sendBroadcast(notifyIntent);

    }
}
