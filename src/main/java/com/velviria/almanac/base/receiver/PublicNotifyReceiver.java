/*
 * Routes broadcasts by action to background tasks run by `AlcPublicService`, each chosen by the
 * `ext_data` extra. Notes reminders forward their extras unchanged. Push messages with action type
 * "110" become weather notifications. Any other action runs a set of time-based checks. Time-tick
 * and time-changed broadcasts additionally restart the remind service when notifications are
 * enabled and refresh the clock, general and weather widgets.
 */
package com.velviria.almanac.base.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.velviria.almanac.base.service.AlcPublicService;
import com.velviria.almanac.service.RemindService;
import com.velviria.almanac.util.FestivalListStore;
import com.velviria.almanac.util.res.ConnectionUtil;

import java.util.Calendar;

import app.tracking2.Logger;

import app.notification.NotificationHelper;

import renbera.temp.DelayedNotifyManager;

import feature.AppFeatures;

import services.AppServices;

public class PublicNotifyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Reads the action without a null check, so the intent is assumed non-null.
        Logger.logInfo("DesktopNotify","DesktopNotify=="+intent.getAction());

        String action = intent.getAction();
        if ("oms.mmc.action.DESKTOP.NOTES.NOTIFY".equals(action)) {
            Logger.logInfo("DesktopNotifyReceiver", "记事收到提醒");
            this.handleNotesNotify(intent, context);
        } else if ("com.velviria.umpush.msg.coming".equals(action)) {
            Logger.logInfo("DesktopNotifyReceiver", "push收到提醒");
            this.handleWeatherPush(intent, context);
        } else {
            // This runs for every action other than the two above, including the tick and
            // time-change broadcasts handled next.
            this.checkAndStartServices(context);
            if(Intent.ACTION_TIME_TICK.equals(action)||Intent.ACTION_TIME_CHANGED.equals(action)){
                // Widget refresh below happens whether or not reminders are enabled.
                if (FestivalListStore.INSTANCE.isNotificationEnabled(context)) {
                    RemindService.startRemindService(context, false);
                }
                //更新常驻桌面
                AppServices.getInstance().getWidgetProvider().updateClockWidgets(context);
                AppServices.getInstance().getWidgetProvider().updateWidgets(context);
                AppServices.getInstance().getWidgetProvider().updateWeatherWidget(context);
            }
        }
    }

    //推送服务
    private void handleWeatherPush(Intent intent, Context context) {
        // When the desktop feature is disabled, push messages are dropped without starting the
        // service.
        if (AppFeatures.isDesktopDisabled(context))
            return;

        Logger.logInfo("DesktopNotifyReceiver", "记事桌面提醒");
        String actionType = intent.getStringExtra("action");
        String content = intent.getStringExtra("actioncontent");

        // Only this action type is forwarded; other types are ignored.
        if ("110".equals(actionType)) {
            String title = intent.getStringExtra("titletext");
            String ct = intent.getStringExtra("contentext");

            try {
                // 交给 service 处理
                Intent ent = new Intent(context, AlcPublicService.class);
                // `ext_data` selects the task; `ext_data_1` through `_3` carry title, text and
                // action content.
                ent.putExtra("ext_data", "action_desktop_weather_notify_key");
                ent.putExtra("ext_data_1", title);
                ent.putExtra("ext_data_2", ct);
                ent.putExtra("ext_data_3", content);
                context.startService(ent);
            } catch (Exception e) {
            }
        }

    }

    private void checkAndStartServices(Context context) {
        Logger.logInfo("DesktopNotify","push收到日期变动提醒");
        Calendar calendar = Calendar.getInstance();
        int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        // Matches 12:30 exactly, or any minute from 22:00 to 22:59. With one tick per minute, the
        // 22-hour branch can run up to sixty times.
        if ((hourOfDay == 12 && minute == 30) || hourOfDay == 22) {
            NotificationHelper.checkWeatherAlarms(context);
        }
        Logger.logInfo("DesktopNotify", "是否已经是否可用和弹过" + ConnectionUtil.shouldShowNotifyAtTime(context, hourOfDay, minute)+"=="+ConnectionUtil.isDesktopDialogShownToday(context));
        // 检测是否要提示桌面通知
        if (ConnectionUtil.shouldShowNotifyAtTime(context, hourOfDay, minute)) {
            try {
                // 交给 service 处理
                Intent ent = new Intent(context, AlcPublicService.class);
                ent.putExtra("ext_data", "oms.mmc.desktop.notity");
                context.startService(ent);
            } catch (Exception e) {
            }
        }

        // 检测是否要检测气象情况
        if (ConnectionUtil.isBadWeatherPushDue(context, calendar)) {
            try {
                // 交给 service 处理
                Intent ent = new Intent(context, AlcPublicService.class);
                ent.putExtra("ext_data", "action_desktop_weather_check_key");
                context.startService(ent);
            } catch (Exception e) {
            }
        }

        // 检测是否要检测延时日程提醒
        if (DelayedNotifyManager.hasItems(context)) {
            Logger.logInfo("DesktopNotify", "有延时日程");
            try {
                Intent ent = new Intent(context, AlcPublicService.class);
                ent.putExtra("ext_data", "action_desktop_temp_check_key");
                context.startService(ent);
            } catch (Exception e) {
            }
        }

        // 是否执行关于用户习惯的检测
        try {
            // The try here also covers the `isNewSubscribeDue` call, not only `startService`.
            if (ConnectionUtil.isNewSubscribeDue(context)) {
                Intent ent = new Intent(context, AlcPublicService.class);
                ent.putExtra("ext_data", "action_notify_user_habit_key");
                context.startService(ent);
            }
        } catch (Exception e) {
        }
    }

    private void handleNotesNotify(Intent intent, Context context) {
        // An intent without extras has nothing to forward, so no service is started.
        if (intent.getExtras() == null) {
            return;
        }
        try {
            Intent ent = new Intent(context, AlcPublicService.class);
            ent.putExtra("ext_data", "action_desktop_notes_notify_key");
            // All original extras are copied onto the service intent beside `ext_data`.
            ent.putExtras(intent.getExtras());
            context.startService(ent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
