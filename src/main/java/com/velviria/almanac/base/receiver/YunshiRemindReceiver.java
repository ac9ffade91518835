/*
 * Decides, each time a broadcast arrives, whether to start YunshiRemindService for one of two
 * daily slots: 11:00:00 or 22:MM:00, where MM is a random minute from 0 to 15 that is generated
 * once and kept in preferences. A slot fires only when the current time is within 60 seconds of it
 * and that slot's own stored timestamp, in seconds, is more than 12 hours old. The 11:00 slot also
 * needs at least 48 hours since YunshiPrefs.getLastRemindTime. After the service starts, the
 * slot's timestamp is written back, so a second broadcast in the same minute does not fire it
 * again.
 */
package com.velviria.almanac.base.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.velviria.almanac.base.service.YunshiRemindService;

import java.util.Calendar;
import java.util.Random;

import settings.YunshiPrefs;

/**
 * @Description 运势提醒的广播
 */
public class YunshiRemindReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            Calendar cur = Calendar.getInstance();
            Calendar target = Calendar.getInstance();

            //11点整的提醒
            target.set(Calendar.HOUR_OF_DAY, 11);
            target.set(Calendar.MINUTE, 0);
            target.set(Calendar.SECOND, 0);

            String remindNoBeforeKey = "alc_yunshi_remind_mechanism";
            if (shouldRemind(context, cur, target, remindNoBeforeKey)) {
                //距离上次提醒至少两天
                long last = YunshiPrefs.getLastRemindTime(context);
                // Compares against a separate global last-remind time; 48 hours is 172800 seconds.
                if (Math.abs(cur.getTimeInMillis() / 1000 - last) >= 60 * 60 * 48) {
                    startRemindService(context, remindNoBeforeKey);
                    // Stored in seconds, the same unit shouldRemind subtracts from the current
                    // time.
                    YunshiPrefs.setLongValue(context, remindNoBeforeKey, System.currentTimeMillis() / 1000);
                }
                // A time within a minute of 11:00 cannot also be within a minute of 22:MM, so
                // returning here never skips a due evening reminder.
                return;
            }

            //22点加固定随机分钟数的提醒
            target.set(Calendar.HOUR_OF_DAY, 22);
            String remindFixedKey = "alc_yunshi_remind_fixed";

            //首次生成固定的随机分钟数
            int randomMinuteKey = YunshiPrefs.getIntValue(context, "alc_yunshi_random_minute");
            // -1 is taken to mean no minute has been generated yet; nextInt(16) gives 0 to 15, so
            // the evening slot falls between 22:00 and 22:15.
            if (randomMinuteKey == -1) {
                int randomMinute = new Random().nextInt(16);
                log("生成的固定随机时间 = " + randomMinute);
                YunshiPrefs.setIntValue(context, "alc_yunshi_random_minute", randomMinute);
            }
            // Re-read so the minute used is the persisted one, whether it was just created or
            // created earlier.
            randomMinuteKey = YunshiPrefs.getIntValue(context, "alc_yunshi_random_minute");
            target.set(Calendar.MINUTE, randomMinuteKey);
            target.set(Calendar.SECOND, 0);
            if (shouldRemind(context, cur, target, remindFixedKey)) {
                startRemindService(context, remindFixedKey);
                YunshiPrefs.setLongValue(context, remindFixedKey, System.currentTimeMillis() / 1000);
            }
        }
    }


    private boolean shouldRemind(Context context, Calendar cur, Calendar target, String key) {
        log("key = " + key);
        //与目标时间相差一分钟内, 且距离上次提醒超过12小时
        boolean shouldRemind = false;
        // The absolute difference counts both sides of the target: at 10:59:30 or 11:00:30 the gap
        // is 30, which is under 60.
        long beforeTarget = Math.abs(cur.getTimeInMillis() / 1000 - target.getTimeInMillis() / 1000);
        long last = YunshiPrefs.getLongValue(context, key);
        log("timeDiff = " + beforeTarget);
        if (beforeTarget < 60) {
            shouldRemind = Math.abs(cur.getTimeInMillis() / 1000 - last) > 60 * 60 * 12;
        }
        return shouldRemind;
    }

    private void log(String msg) {
        String tag = "[yunshi] [remind] ";
        tag += msg;
    }

    private void startRemindService(Context context, String action) {
        log(" action:" + action);
        // The action is the slot's preference key, so the service can tell which slot started it.
        Intent intent = new Intent(action);
        intent.setClass(context, YunshiRemindService.class);
        context.startService(intent);
    }
}
