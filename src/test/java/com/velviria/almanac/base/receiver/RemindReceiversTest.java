/*
 * Calls each reminder receiver's onReceive directly with a boot or time-tick intent on the
 * Robolectric application, then reads what it left behind: started services, scheduled alarms, a
 * posted notification or a stored preference. The BeijingTime rule fixes the clock, and single
 * tests move its hour into the morning window. Started services are forgotten first, so that each
 * check sees only what its own receive started.
 */
package com.velviria.almanac.base.receiver;

import static oms.mmc.fortunetelling.braratra.eightcharacters.zwz.BeijingTime.tomorrowAt;
import static oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread.alarmOf;
import static oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread.forgetStartedServices;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velviria.almanac.base.R;

import com.velviria.almanac.base.service.DailyService;
import com.velviria.almanac.base.service.DateRemindService;
import com.velviria.almanac.util.res.AlmanacPreferences;

import java.util.Calendar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.BeijingTime;
import settings.YunshiPrefs;

/**
 * The reminder receivers that the manifest registers for boot and the clock: each hands its work on
 * and keeps its own alarm going.
 */
@RunWith(RobolectricTestRunner.class)
public class RemindReceiversTest {

    /** Noon: today stays today while a test runs, and it is not the morning fortune reminder's 11:00. */
    @Rule
    public final BeijingTime zone = new BeijingTime(12, 0);

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theNoteAlarmIsHandedToTheReminderServiceAndArmedAgainAMinuteOn() {
        forgetStartedServices(app);
        // Taken before the receive, so the trigger time minus this value is at least the
        // receiver's one-minute offset.
        long before = System.currentTimeMillis();
        new DateRemindReciver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));

        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(DateRemindService.class.getName(), started.getComponent().getClassName());
        assertEquals(Intent.ACTION_BOOT_COMPLETED, started.getAction());
        ShadowAlarmManager.ScheduledAlarm next = alarmOf(app, DateRemindReciver.class);
        assertEquals(AlarmManager.INTERVAL_DAY, next.getIntervalMs());
        long inMillis = next.getTriggerAtMs() - before;
        // The window is one minute with a second of slack on each side, with the upper end widened
        // by the time the test itself took. If 300 ms passed since before, the trigger must fall
        // between 59000 and 61300 ms after it.
        assertTrue(String.valueOf(inMillis), inMillis >= 59_000 && inMillis <= 61_000 + System.currentTimeMillis() - before);
    }

    @Test
    public void theMorningAlmanacAlarmStopsWithLocalPushOffAndFallsTomorrowBetweenSixAndNineWithItOn() {
        AlmanacPreferences.setShowLocalPush(app, false);
        new NotifyReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        // With local push off, the receiver must leave no NotifyReceiver alarm at all, which is
        // why push is switched on only after this check.
        assertNull(alarmOf(app, NotifyReceiver.class));

        AlmanacPreferences.setShowLocalPush(app, true);
        new NotifyReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        Calendar at = tomorrowAt(alarmOf(app, NotifyReceiver.class).getTriggerAtMs());
        assertTrue(at.get(Calendar.HOUR_OF_DAY) >= 6 && at.get(Calendar.HOUR_OF_DAY) < 9);
    }

    @Test
    public void theMorningWeatherNoticeStartsOnceADayBetweenSixAndNine() {
        // Seven o'clock lies inside the six-to-nine window in which DailyReceiver starts its
        // service.
        zone.hourNow(7);
        AlmanacPreferences.setShowLocalPush(app, true);
        forgetStartedServices(app);
        new DailyReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(DailyService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        new DailyReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        // getNextStartedService takes services off the queue, so the one read above is gone, and
        // null means the second receive on the same morning started nothing.
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void aMorningWhoseWeatherNoticeCouldNotStartIsNotCountedAsDone() {
        zone.hourNow(7);
        AlmanacPreferences.setShowLocalPush(app, true);
        forgetStartedServices(app);
        // Here startService throws, as a refused start would. The test expects no exception, so
        // the receiver must not let it escape, and it must not record the morning as done.
        new DailyReceiver().onReceive(new ContextWrapper(app) {
            @Override
            public ComponentName startService(Intent service) {
                throw new IllegalStateException("Not allowed to start service");
            }
        }, new Intent(Intent.ACTION_BOOT_COMPLETED));

        new DailyReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        // The real application then gets DailyService started, which happens only if the failed
        // attempt left the day open.
        assertEquals(DailyService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void theAlmanacNotificationShowsTodaysDate() {
        NotifyReceiver.showAlmanacNotification(app);

        // The notification is looked up with the layout resource id as its id, so the receiver
        // must post it under that number.
        Notification posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(R.layout.almanac_notify_layout);
        // apply inflates the RemoteViews into real views, so the date TextViews can be read.
        View shown = posted.contentView.apply(app, new FrameLayout(app));
        Calendar today = Calendar.getInstance();
        // Calendar months count from zero, hence the +1. Neither the month nor the day gets a
        // leading zero.
        assertEquals(today.get(Calendar.YEAR) + "年" + (today.get(Calendar.MONTH) + 1) + "月" + today.get(Calendar.DAY_OF_MONTH) + "日",
                ((TextView) shown.findViewById(R.id.notify_date_text)).getText().toString());
        assertFalse(((TextView) shown.findViewById(R.id.notify_lunar_date_text)).getText().toString().isEmpty());
    }

    @Test
    public void theEveningFortuneMinuteIsDrawnOnceWithinTheFirstQuarterHourAndKept() {
        new YunshiRemindReceiver().onReceive(app, new Intent(Intent.ACTION_TIME_TICK));
        int minute = YunshiPrefs.getIntValue(app, "alc_yunshi_random_minute");
        assertTrue(String.valueOf(minute), minute >= 0 && minute <= 15);

        new YunshiRemindReceiver().onReceive(app, new Intent(Intent.ACTION_TIME_TICK));
        // A second tick reads back the same stored minute, so the minute is drawn once and then
        // kept under that key.
        assertEquals(minute, YunshiPrefs.getIntValue(app, "alc_yunshi_random_minute"));
    }
}
