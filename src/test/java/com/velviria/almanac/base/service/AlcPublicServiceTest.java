/*
 * Runs the public notify path by hand. A PublicNotifyReceiver broadcast queues an AlcPublicService
 * start whose ext_data names an action. The test picks out that intent and calls onHandleIntent
 * itself. Which app is in front is faked through the process list of the ActivityManager shadow. A
 * note reminder that arrives while another app is in front goes into DelayedNotifyManager. A
 * weather warning in the same case is kept rather than shown. A later date-change broadcast makes
 * the receiver queue check actions that either open the held item or leave it waiting.
 */
package com.velviria.almanac.base.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.velviria.almanac.base.desktopnotify.DesktopNotifyNotesDialog;
import com.velviria.almanac.base.desktopnotify.DesktopNotifyWeatherDialog;
import com.velviria.almanac.base.receiver.PublicNotifyReceiver;
import com.velviria.almanac.module.db.jishi.JishiMap;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import renbera.temp.DelayedNotifyManager;

@RunWith(RobolectricTestRunner.class)
public class AlcPublicServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private void inFront(String packageName) {
        // Makes a single process, named after the given package, the foreground one; the service
        // is expected to show its dialog only when that package is the app's own.
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo(packageName, 1, new String[]{packageName});
        info.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(info));
    }

    private Intent startedService(String action) {
        Intent started;
        // Drains the started-service queue until an intent carries the wanted action in ext_data,
        // throwing away the others; returns null if none matches.
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            if (action.equals(started.getStringExtra("ext_data"))) {
                return started;
            }
        }
        return null;
    }

    @Test
    public void aBirthdayReminderOpensItsDesktopDialogOrWaitsWhileAnotherAppIsInFront() {
        JishiMap birthday = new JishiMap();
        birthday.setCId("birth-1");
        birthday.setTitle("妈妈生日");
        // The note travels as a Serializable JishiMap under ext_data_1, which is how the dialog's
        // extra is read back below.
        Intent alarm = new Intent("oms.mmc.action.DESKTOP.NOTES.NOTIFY").putExtra("ext_data_1", birthday);
        AlcPublicService service = Robolectric.buildService(AlcPublicService.class).create().get();

        // Only the almanac itself in front: the receiver hands the reminder to the service, which opens the dialog.
        inFront(app.getPackageName());
        new PublicNotifyReceiver().onReceive(app, alarm);
        service.onHandleIntent(startedService("action_desktop_notes_notify_key"));
        Intent dialog = shadowOf(app).getNextStartedActivity();
        assertEquals(DesktopNotifyNotesDialog.class.getName(), dialog.getComponent().getClassName());
        assertEquals("妈妈生日", ((JishiMap) dialog.getSerializableExtra("ext_data_1")).getTitle());
        // Shown directly, so nothing is left in the delayed queue.
        assertFalse(DelayedNotifyManager.hasItems(app));

        // Another app in front: the reminder is held back instead of shown.
        inFront("com.example.other");
        new PublicNotifyReceiver().onReceive(app, alarm);
        service.onHandleIntent(startedService("action_desktop_notes_notify_key"));
        assertNull(shadowOf(app).getNextStartedActivity());
        // hasItems confirms that the held reminder was stored, not dropped.
        assertTrue(DelayedNotifyManager.hasItems(app));

        // The next clock check asks the service to look at it again; within the delay it still waits.
        inFront(app.getPackageName());
        // ACTION_DATE_CHANGED makes the receiver queue the temp check. The app is back in front,
        // but the reminder was held only moments ago, so it is still within its delay and no
        // dialog opens.
        new PublicNotifyReceiver().onReceive(app, new Intent(Intent.ACTION_DATE_CHANGED));
        service.onHandleIntent(startedService("action_desktop_temp_check_key"));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(DelayedNotifyManager.hasItems(app));
    }

    @Test
    public void aWeatherWarningKeptWhileAnotherAppIsInFrontOpensAtTheNextWeatherCheck() {
        // A push with action 110 whose actioncontent JSON carries the situation and the city id
        // that the popup needs.
        Intent push = new Intent("com.velviria.umpush.msg.coming").putExtra("action", "110")
                .putExtra("titletext", "暴雨蓝色预警").putExtra("contentext", "未来12小时有暴雨")
                .putExtra("actioncontent", "{\"id\":12,\"extra\":{\"situation\":\"weather_emergency\",\"cityid\":\"101010100\"}}");
        AlcPublicService service = Robolectric.buildService(AlcPublicService.class).create().get();

        // Another app in front: the warning is kept instead of shown.
        inFront("com.example.other");
        new PublicNotifyReceiver().onReceive(app, push);
        service.onHandleIntent(startedService("action_desktop_weather_notify_key"));
        assertNull(shadowOf(app).getNextStartedActivity());

        // The next clock check has the service look for a kept warning: it opens its popup.
        inFront(app.getPackageName());
        new PublicNotifyReceiver().onReceive(app, new Intent(Intent.ACTION_DATE_CHANGED));
        // A kept weather warning waits for no delay: the first weather check with the app in front
        // opens it and copies the title and city id into the dialog's extras.
        service.onHandleIntent(startedService("action_desktop_weather_check_key"));
        Intent dialog = shadowOf(app).getNextStartedActivity();
        assertEquals(DesktopNotifyWeatherDialog.class.getName(), dialog.getComponent().getClassName());
        assertEquals("暴雨蓝色预警", dialog.getStringExtra("action_desktop_weather_notify_title"));
        assertEquals("101010100", dialog.getStringExtra("action_desktop_weather_notify_city_id"));
    }
}
