/*
 * Checks the auto-update schedule of WethUpdateService: when it runs at a given hour, it re-arms
 * an alarm for itself, and inside the day window it also asks WethRequestService to refresh. The
 * BeijingTime rule shifts the clock's zone to the wanted hour. runAt resets the schedule, captures
 * the service the reset starts, runs its onHandleIntent directly and returns the alarm left
 * behind. Each test sets its preferences first and then calls runAt once.
 */
package com.velviria.almanac.weather.service;

import static oms.mmc.fortunetelling.braratra.eightcharacters.zwz.BeijingTime.tomorrowAt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.velviria.almanac.util.res.AlmanacPreferences;

import java.util.Calendar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import app.weather2.WethUtils;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.BeijingTime;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread;

/** The weather auto-update: an alarm brings WethUpdateService back every few hours between 08:00 and 22:00. */
@RunWith(RobolectricTestRunner.class)
public class WethUpdateServiceTest {

    /**
     * JUnit applies this rule around each test, and hourNow is what runAt uses to pick the current
     * local hour.
     */
    @Rule
    public final BeijingTime zone = new BeijingTime();

    private final Application app = RuntimeEnvironment.getApplication();

    /** Moves the clock's zone so that it is now the given hour, and runs the service as the settings start it. */
    private ShadowAlarmManager.ScheduledAlarm runAt(int hour) {
        zone.hourNow(hour);
        // Cleared so that startedService finds the intent the reset below starts, not one left by
        // an earlier test.
        MainThread.forgetStartedServices(app);
        // Runs after the zone change, so the started service works with the moved hour.
        WethUtils.resetUpdateSchedule(app);
        Intent started = MainThread.startedService(app, WethUpdateService.class);
        assertEquals("oms.mmc.almanac.ACTION_WETH_AUTO_UPDATE", started.getAction());
        // onHandleIntent is called directly on the built service, so the update work runs
        // synchronously on the test thread.
        Robolectric.buildService(WethUpdateService.class, started).create().get().onHandleIntent(started);
        // The alarm registered for WethUpdateService after the run is its next wake-up.
        return MainThread.alarmOf(app, WethUpdateService.class);
    }

    @Test
    public void insideTheWindowItRefreshesTheCitiesAndComesBackThreeHoursOn() {
        // Set before the run so that the service works with local weather on, the setting under
        // which this test expects the refresh request.
        AlmanacPreferences.setLocalWeth(app, true);
        // Taken before the run, so the trigger time minus this value covers the whole interval
        // plus the time spent in the run.
        long before = System.currentTimeMillis();
        ShadowAlarmManager.ScheduledAlarm next = runAt(12);
        long in = next.getTriggerAtMs() - before;
        // At 12:00 the next run is due 3 hours on: between 10,800,000 ms and 10,860,000 ms from
        // before, which allows up to a minute of slack.
        assertTrue(String.valueOf(in), in >= 3 * 3600_000L && in < 3 * 3600_000L + 60_000);
        Intent request = shadowOf(app).getNextStartedService();
        assertEquals(WethRequestService.class.getName(), request.getComponent().getClassName());
        // The refresh request carries the same auto-update action as the intent that started the
        // update service.
        assertEquals("oms.mmc.almanac.ACTION_WETH_AUTO_UPDATE", request.getAction());
    }

    @Test
    public void afterTheWindowItComesBackTomorrowAtEight() {
        // At 23:00 the 08:00 to 22:00 window has closed, so the alarm must fall at 08:00 the next
        // day. tomorrowAt turns the trigger millis into the Calendar that the hour and minute
        // checks read.
        Calendar at = tomorrowAt(runAt(23).getTriggerAtMs());
        assertEquals(8, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, at.get(Calendar.MINUTE));
    }
}
