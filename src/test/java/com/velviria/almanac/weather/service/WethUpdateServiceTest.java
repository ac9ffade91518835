package com.velviria.almanac.weather.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.velviria.almanac.util.res.AlmanacPreferences;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import app.weather2.WethUtils;

/** The weather auto-update: an alarm brings WethUpdateService back every few hours between 08:00 and 22:00. */
@RunWith(RobolectricTestRunner.class)
public class WethUpdateServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final TimeZone saved = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(saved);
    }

    /** Moves the clock's zone so that it is now the given hour, and runs the service as the settings start it. */
    private ShadowAlarmManager.ScheduledAlarm runAt(int hour) {
        int offset = (hour - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY) + 36) % 24 - 12;
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", offset)));
        while (shadowOf(app).getNextStartedService() != null) {
            // services the start-up asked for
        }
        WethUtils.resetUpdateSchedule(app);
        Intent started = null;
        for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) {
            started = next;
        }
        assertEquals("oms.mmc.almanac.ACTION_WETH_AUTO_UPDATE", started.getAction());
        Robolectric.buildService(WethUpdateService.class, started).create().get().onHandleIntent(started);
        for (ShadowAlarmManager.ScheduledAlarm alarm
                : shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            if (WethUpdateService.class.getName().equals(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName())) {
                return alarm;
            }
        }
        return null;
    }

    @Test
    public void insideTheWindowItRefreshesTheCitiesAndComesBackThreeHoursOn() {
        AlmanacPreferences.setLocalWeth(app, true);
        long before = System.currentTimeMillis();
        ShadowAlarmManager.ScheduledAlarm next = runAt(12);
        long in = next.getTriggerAtMs() - before;
        assertTrue(String.valueOf(in), in >= 3 * 3600_000L && in < 3 * 3600_000L + 60_000);
        Intent request = shadowOf(app).getNextStartedService();
        assertEquals(WethRequestService.class.getName(), request.getComponent().getClassName());
        assertEquals("oms.mmc.almanac.ACTION_WETH_AUTO_UPDATE", request.getAction());
    }

    @Test
    public void afterTheWindowItComesBackTomorrowAtEight() {
        long trigger = runAt(23).getTriggerAtMs();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(trigger);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        assertEquals(tomorrow.get(Calendar.DAY_OF_YEAR), at.get(Calendar.DAY_OF_YEAR));
        assertEquals(8, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, at.get(Calendar.MINUTE));
    }
}
