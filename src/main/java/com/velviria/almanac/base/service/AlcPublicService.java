/*
 * Handles desktop popup requests on the IntentService worker thread, choosing the branch by the
 * "ext_data" string extra. Festival and solar-term dialogs, weather warnings, note dialogs, a
 * check of delayed notes, a check of stored weather warnings and user-habit notifications each
 * have their own branch. Every branch except the habit one is gated by a preference, and most also
 * by AppFeatures.isPopupRestricted. Dialogs are started only when
 * AppStateUtils.shouldSuppressNotification returns true. Otherwise weather pushes are stored in
 * WeatherDao and note intents in DelayedNotifyManager, and the later check actions read these
 * back.
 */
package com.velviria.almanac.base.service;

import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import com.velviria.almanac.base.R;
import com.velviria.almanac.base.bean.JieriJieqi;
import com.velviria.almanac.base.desktopnotify.DesktopNotifyJieRiJieQiDialog;
import com.velviria.almanac.base.desktopnotify.DesktopNotifyNotesDialog;
import com.velviria.almanac.base.desktopnotify.DesktopNotifyWeatherDialog;
import com.velviria.almanac.base.util.AppStateUtils;
import com.velviria.almanac.util.res.AlmanacPreferences;
import com.velviria.almanac.util.res.ConnectionUtil;
import com.velviria.almanac.util.res.ResourceUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import renbera.temp.DelayedNotifyManager;

import app.tracking2.Logger;

import app.note.NoteService;

import app.notification.NotificationHelper;

import oms.mmc.app.almanac.ui.note.userhabit.common.bean.SubscribeColumnBean;
import oms.mmc.util.RandomUtil;

import org.json.JSONObject;

import feature.AppFeatures;

import route.habit.SubscribeManager;

import app.weather3.WeatherDao;
import app.weather3.WeatherData;

/**
 * @Description 万年历服务, 用于桌面弹窗
 */
public class AlcPublicService extends AlcBaseIntentService {
    public AlcPublicService() {
        super(AlcPublicService.class.getSimpleName());
    }

    /**
     * 检查暂存的推送内容, 如果是气象预警则弹窗
     */
    private void checkWeatherAlert() {
        // The current stored record is deleted before its JSON is parsed, so a record that fails
        // to parse is not read again.
        WeatherDao dao = new WeatherDao(getBaseContext());
        WeatherData data = dao.queryCurrent();
        if (data != null) {
            try {
                dao.delete(data.id);
                dao.close();

                // 解析ActionContent
                JSONObject object = new JSONObject(data.actionContent);
                JSONObject extra = object.getJSONObject("extra");
                int id = object.optInt("id");
                String situation = extra.optString("situation"); // weather_emergency 气象预警
                // Only id 12 with situation weather_emergency opens a dialog; any other record is
                // simply consumed.
                if (id == 12 && "weather_emergency".equals(situation)) {    // 气象预警
                    sendWeatherNotify(data.title, data.content, extra.optString("cityid"));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void sendWeatherNotify(String title, String content, String cityid) {
        // This intent only carries extras into showDesktopDialog, which copies them into the
        // dialog activity's intent.
        Intent intent = new Intent(getBaseContext(), AlcPublicService.class);
        intent.putExtra("action_desktop_weather_notify_title", title);
        intent.putExtra("action_desktop_weather_notify_content", content);
        intent.putExtra("action_desktop_weather_notify_city_id", cityid);
        intent.putExtra("ext_data", "action_desktop_weather_notify_key");
        // Weather passes false, so a warning here is never removed from or saved to the
        // delayed-note store.
        showDesktopDialog(intent, DesktopNotifyWeatherDialog.class, false);
    }

    private void showDesktopDialog(Intent intent, Class<? extends Activity> targetClass, boolean
            ifPendingNow) {
        Logger.d("DestopTestLog", "是否有前台程序" + !AppStateUtils.shouldSuppressNotification(this));
        // Needs extras because putExtras copies them into the activity intent; NEW_TASK is
        // required to start an activity from a service context.
        if (intent.getExtras() != null && AppStateUtils.shouldSuppressNotification(this)) {
            Intent i = new Intent(getBaseContext(), targetClass);
            if (ifPendingNow) {
                // For delayed notes the saved copy is removed once shown, so the temp-check action
                // does not show it again.
                DelayedNotifyManager.deleteByIntent(getBaseContext(), intent);
            }

            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.putExtras(intent.getExtras());
            getBaseContext().startActivity(i);

        } else if (!AppStateUtils.shouldSuppressNotification(this) && ifPendingNow) {
            Logger.d("DesktopNotify", "有应用在前台，保存日程延时");
            //有前台程序，保存日程提醒待之后检查
            DelayedNotifyManager.saveFromIntent(getBaseContext(), intent);

        }
    }

    //用户习惯提醒相关
    private void notifyUserHabit() {
        List<SubscribeColumnBean> beans = (List<SubscribeColumnBean>) SubscribeManager.getObjectData(getApplication());
        if (beans != null && beans.size() > 0) {
            // One intent is reused for all beans; ext_data is overwritten before each
            // PendingIntent is created, so each notification carries its own column id.
            Intent intent = new Intent(getApplication(), SubscribeManager.getTargetClass());
            intent.putExtra("ext_flag", true);
            intent.putExtra("appsource", "来自提醒页面打开的详情");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
            String nowDate = format.format(new Date());

            for (SubscribeColumnBean bean : beans) {
                intent.putExtra("ext_data", bean.getColumnId());
                // Stamps each bean with today's date as yyyyMMdd before passing it to
                // SubscribeManager.openWithData.
                bean.setNotifyTimeStr(nowDate);
                SubscribeManager.openWithData(getApplication(), bean);
                //启动
                PendingIntent pending = null;
                // Android 12 and later require an explicit mutability flag on PendingIntents, so
                // FLAG_IMMUTABLE is used there.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    pending = PendingIntent.getActivity(getApplication(), RandomUtil.nextInt(1000), intent, PendingIntent.FLAG_IMMUTABLE);
                } else {
                    pending = PendingIntent.getActivity(getApplication(), RandomUtil.nextInt(1000), intent, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                Notification notification = NotificationHelper.buildAlarmNotification(getBaseContext(),
                        ResourceUtils.getString(R.string.alc_mission_time_up),
                        bean.getTitle() + ResourceUtils.getString(R.string.alc_mission_notify_detail),
                        R.drawable.alc_samll_icon_remind
                );
                notification.contentIntent = pending;
                // Replaces the small icon set when the notification was built.
                notification.icon = R.drawable.almanac_ic_launcher;
                NotificationManagerCompat nmc = NotificationManagerCompat.from(getApplication());
                // The id is random from 0 to 999, so notifications from one loop usually coexist;
                // an equal id replaces the earlier one.
                nmc.notify(RandomUtil.nextInt(1000), notification);
            }
        }
    }

    private void handleBadWeather(Intent intent) {
        // 接收实时推送的天气内容
        String title = intent.getStringExtra("ext_data_1");
        String content = intent.getStringExtra("ext_data_2");
        String actionContent = intent.getStringExtra("ext_data_3");
        try {
            // 解析ActionContent
            JSONObject object = new JSONObject(actionContent);
            JSONObject extra = object.getJSONObject("extra");
            // 如果当前存在顶层Activity，则不弹窗，暂存
            if (!AppStateUtils.shouldSuppressNotification(getBaseContext())) {
                WeatherDao dao = new WeatherDao(getBaseContext());
                dao.insert(title, content, actionContent);
                dao.close();
                return;
            }

            // The same id 12 and weather_emergency filter as checkWeatherAlert, so stored and live
            // pushes are treated alike.
            int id = object.optInt("id");
            String situation = extra.optString("situation"); // weather_emergency 气象预警
            if (id == 12 && "weather_emergency".equals(situation)) {    // 气象预警
                sendWeatherNotify(title, content, extra.optString("cityid"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) return;
        String action = intent.getStringExtra("ext_data");
        // An empty or missing action has no branch, so the service stops at once.
        if (TextUtils.isEmpty(action)) {
            stopSelf();
            return;
        }
        Logger.d("DesktopNotify", "AlcPublicService DesktopNotify==" + action);
        // The outer test defaults to true, but when popups are restricted the inner test defaults
        // to false. Example: the preference was never set and popups are restricted, so the outer
        // test passes and the inner one returns, unless the user has saved it as true.
        if (AlmanacPreferences.getBooleanPreference(getBaseContext(), "notify_festival_window", true) && "oms.mmc.desktop.notity".equals(action)) {
            //受限时桌面弹窗默认关闭
            if (AppFeatures.isPopupRestricted(getBaseContext())) {
                if (!AlmanacPreferences.getBooleanPreference(getBaseContext(), "notify_festival_window", false)) return;
            } else {
                if (!AlmanacPreferences.getBooleanPreference(getBaseContext(), "notify_festival_window", true)) return;
            }
            JieriJieqi jieriJieqi = (JieriJieqi) NoteService.getNoteFragment(getBaseContext());
            Logger.d("DesktopNotify", "是否允许弹窗" + AppStateUtils.shouldSuppressNotification(this));
            Logger.d("DesktopNotify", "jieriJieqi=" + jieriJieqi);
            // Both a festival or solar-term entry and a true suppression state are needed;
            // ConnectionUtil records that the dialog was shown before the activity starts.
            if (jieriJieqi != null && AppStateUtils.shouldSuppressNotification(this)) {
                ConnectionUtil.markDesktopDialogShown(getBaseContext());
                Intent dialogIntent = new Intent(getBaseContext(), DesktopNotifyJieRiJieQiDialog.class);
                dialogIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                dialogIntent.putExtra("ext_data", jieriJieqi);
                getBaseContext().startActivity(dialogIntent);
            }
        } else if (AlmanacPreferences.getBooleanPreference(getBaseContext(), "notify_bad_weather_window", true) && !AppFeatures.isPopupRestricted(getBaseContext()) && "action_desktop_weather_notify_key".equals(action)) {
            // 处理气象预警
            handleBadWeather(intent);

        } else if (AlmanacPreferences.getBooleanPreference(getBaseContext(), "notify_notes_window", true) && !AppFeatures.isPopupRestricted(getBaseContext()) && "action_desktop_notes_notify_key".equals(action)) {
            showDesktopDialog(intent, DesktopNotifyNotesDialog.class, true);

        } else if (AlmanacPreferences.getBooleanPreference(getBaseContext(), "notify_notes_window", true) && !AppFeatures.isPopupRestricted(getBaseContext()) && "action_desktop_temp_check_key".equals(action)) {
            //检查日程是否有延时任务
            Logger.d("DesktopNotify", "service收到延时日程");
            // Each due intent goes through showDesktopDialog with pending true, so it is deleted
            // when shown or saved again if suppression is still false.
            List<Intent> list = DelayedNotifyManager.getDueIntents(getBaseContext());
            Logger.d("DesktopNotify", "符合要求的延时任务有=" + list.size());
            for (int i = 0; i < list.size(); i++) {
                Intent dueIntent = list.get(i);
                showDesktopDialog(dueIntent, DesktopNotifyNotesDialog.class, true);

            }

        } else if (AlmanacPreferences.getBooleanPreference(getBaseContext(), "notify_bad_weather_window", true) && !AppFeatures.isPopupRestricted(getBaseContext()) && "action_desktop_weather_check_key".equals(action)) {
            checkWeatherAlert();
        }
        //用户习惯的推送
        else if ("action_notify_user_habit_key".equals(action)) {
            // The habit branch is not gated by any preference or popup restriction.
            notifyUserHabit();
        }
    }
}
