/*
 * Base broadcast receiver that keeps one repeating RTC_WAKEUP alarm, which re-sends this
 * receiver's own class with the step action, and passes every broadcast to the subclass's
 * handleNotice. Any broadcast whose action is not the step action rebuilds the schedule. The first
 * such call fetches the AlarmManager and a broadcast PendingIntent. Each such call then cancels
 * the old alarm before setting the new one. Broadcasts fired by the alarm itself skip that setup.
 */
package oms.mmc.fu.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import oms.mmc.util.PendingIntentHelper;

/**
 * 通知消息接收基类，功能：
 * <p>
 * 1、用一个 Alarm 来定期唤醒进程，避免多个 Alarm 有可能造成的严重耗电问题。
 * </p>
 */
public abstract class AbsNoticeReceiver extends BroadcastReceiver {

    private long noticeInterval = 3600000L; // 闲时间隔
    private boolean isFirstReceive = true;

    private AlarmManager alarmManager; // 闹钟服务
    private PendingIntent pendingIntent;

    /**
     * 定义闹钟以定期发送本广播。
     *
     * @param context 上下文
     */
    private void setupAlarm(Context context) {
        // Both objects are built once per receiver instance; request code 50 and the step action
        // identify the PendingIntent that cancelAlarm later matches.
        if (alarmManager == null || pendingIntent == null) {
            alarmManager = (AlarmManager) context
                    .getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(context, getClass());
            intent.setAction("oms.mmc.ACTION_NOTICE_STEP");
            pendingIntent = PendingIntentHelper.createBroadcastIntent(context, 50, intent);
        }

        // Cancelling first removes any alarm already set for the same PendingIntent before the new
        // schedule is registered.
        cancelAlarm();

        // 启动定时唤醒
        startRepeatingAlarm();
    }

    protected long getNoticeInterval() {
        return 3600000L;
    }

    protected void startRepeatingAlarm() {
        // The first fire is five seconds from now, then every 3600000 ms (one hour) of wall-clock
        // time, waking the device.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + 5 * 1000,
                3600000L,
                pendingIntent);
    }

    protected void cancelAlarm() {
        alarmManager.cancel(pendingIntent); // 先取消定时触发
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Only the first broadcast this instance sees reads getNoticeInterval; a result below 1000
        // ms, for example 500, falls back to 3600000 ms.
        if (isFirstReceive) {
            isFirstReceive = false;
            noticeInterval = getNoticeInterval();
            if (noticeInterval < 1000) { // 间隔过小，使用一小时
                noticeInterval = 3600000L;
            }
        }

        String action = intent.getAction();

        new StringBuilder().append("[notice] Receive notice. Action= ").append(action);

        if (!TextUtils.isEmpty(action)) {
            action.equals("oms.mmc.ACTION_NOTICE_WAKE");
        }

        // Re-arming on a step broadcast would move the first fire to five seconds after each step;
        // any other action, null included, sets the alarm up.
        if (!"oms.mmc.ACTION_NOTICE_STEP".equals(action)) {
            setupAlarm(context);
        }

        handleNotice(context, intent);
    }

    protected abstract void handleNotice(Context context, Intent intent);

}
