/*
 * Runs PublicHolidayRemindService in two ways. One test runs its handler once and checks the alarm
 * it arms for the next reminder. The other calls scheduleRemind through reflection with a delivery
 * time five minutes after a saved nine o'clock remind time, then checks that a notification was
 * posted.
 */
package com.velviria.almanac.base.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.velviria.alg.lunar.Lunar;
import com.velviria.almanac.util.res.PublicRemindPrefs;

import java.lang.reflect.Method;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/** The holiday and solar-term reminder (switched on in the settings) arms itself for the next one at nine. */
@RunWith(RobolectricTestRunner.class)
public class PublicHolidayRemindServiceTest {

    @Test
    public void itArmsItselfForTheNextSolarTermOrHolidayAtNine() {
        Application app = RuntimeEnvironment.getApplication();
        Intent start = new Intent(app, PublicHolidayRemindService.class);
        // onHandleIntent is called directly on the created service, so its work runs on the test
        // thread and its alarm is already set when the loop below reads the alarms.
        Robolectric.buildService(PublicHolidayRemindService.class, start).create().get().onHandleIntent(start);

        // Keeps the last scheduled alarm whose PendingIntent carries the remind action. If none
        // matches, next stays null and reading its trigger time fails the test.
        ShadowAlarmManager.ScheduledAlarm next = null;
        for (ShadowAlarmManager.ScheduledAlarm alarm
                : shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            if (PublicHolidayRemindService.ACTION_PUBLIC_HOLIDAY_REMIND.equals(shadowOf(alarm.operation).getSavedIntent().getAction())) {
                next = alarm;
            }
        }
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(next.getTriggerAtMs());
        assertEquals(9, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, at.get(Calendar.MINUTE));
        // The trigger must lie in the future and less than 17 days away, one day beyond the
        // sixteen-day gap named in the comment.
        long ahead = next.getTriggerAtMs() - System.currentTimeMillis();
        // solar terms lie at most sixteen days apart
        assertTrue(at.getTime().toString(), ahead > 0 && ahead < 17 * AlarmManager.INTERVAL_DAY);
    }

    @Test
    public void anAlarmDeliveredAFewMinutesLateStillRemindsOfTheDaysSolarTerm() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Calendar term = Lunar.getSolarTermCalendar(2025, 8);
        // Moves the term's own date to 9:00:00.000, the hour the service reminds at, so the saved
        // remind time matches it exactly.
        term.set(term.get(Calendar.YEAR), term.get(Calendar.MONTH), term.get(Calendar.DAY_OF_MONTH), 9, 0, 0);
        term.set(Calendar.MILLISECOND, 0);
        PublicRemindPrefs.setPublicRemindTime(app, term.getTimeInMillis());
        Calendar delivered = (Calendar) term.clone();
        // The delivery is five minutes late, and the service still has to treat it as that
        // reminder's day and post.
        delivered.add(Calendar.MINUTE, 5);

        Intent start = new Intent(app, PublicHolidayRemindService.class);
        PublicHolidayRemindService service = Robolectric.buildService(PublicHolidayRemindService.class, start).create().get();
        Method scheduleRemind = PublicHolidayRemindService.class.getDeclaredMethod("scheduleRemind", Calendar.class);
        // setAccessible lets the test call the method that getDeclaredMethod found, passing its
        // own Calendar.
        scheduleRemind.setAccessible(true);
        scheduleRemind.invoke(service, delivered);

        assertNotNull(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1202));
    }
}
