/*
 * Robolectric tests of RemindService, driven by the FestivalListStore settings kept in MmkvStore.
 * Each test first initialises MmkvStore with the test application, since the store's values are
 * read and written through it. The reminder tests then set flags for festival types and a remind
 * time in today's first minute, and start the service through Robolectric's service controller.
 * The tests check three things: a reminder posted under notification id 1001 together with its
 * once-a-day mark, that create then destroy leaves the set of registered receivers unchanged, and
 * that two alarms due together leave no keyguard lock disabled.
 */
package com.velviria.almanac.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.content.Context;

import com.velviria.almanac.util.FestivalListStore;
import com.velviria.almanac.util.MmkvStore;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class RemindServiceTest {

    @Test
    public void aDueDailyReminderIsPostedOnceADay() {
        Application app = RuntimeEnvironment.getApplication();
        MmkvStore.INSTANCE.init(app);
        Calendar midnight = Calendar.getInstance();
        // Only hour and minute are zeroed, so seconds and milliseconds keep the current clock's
        // values and the time falls within the first minute of today.
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        FestivalListStore.INSTANCE.setNotify(0, true);
        FestivalListStore.INSTANCE.setRemindTime(0, midnight.getTimeInMillis());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowNotificationManager notifications = shadowOf(manager);

        // startCommand(0, 1) passes no flags and start id 1; this first run must post notification
        // 1001 and set today's reminded mark for type 0.
        Robolectric.buildService(RemindService.class).create().startCommand(0, 1);
        assertNotNull(notifications.getNotification(1001));
        assertTrue(FestivalListStore.INSTANCE.wasFestivalReminded(0));

        // Cancelling removes the notification from the shadow manager, so a null after the second
        // start can only mean that run posted nothing.
        manager.cancel(1001);
        Robolectric.buildService(RemindService.class).create().startCommand(0, 2);
        assertNull(notifications.getNotification(1001));
    }

    @Test
    public void aDestroyedServiceNoLongerListensForTheTime() {
        Application app = RuntimeEnvironment.getApplication();
        MmkvStore.INSTANCE.init(app);
        // Counting registered receivers before and after create-then-destroy shows whether the
        // service left a receiver behind, whatever earlier code had registered.
        int listening = shadowOf(app).getRegisteredReceivers().size();
        Robolectric.buildService(RemindService.class).create().destroy();
        assertEquals(listening, shadowOf(app).getRegisteredReceivers().size());
    }

    /** Keeps each keyguard lock apart, as the system does: the lock screen stays off while any of them is disabled. */
    @Implements(KeyguardManager.KeyguardLock.class)
    public static class ShadowHeldKeyguardLock {
        /**
         * The set is static so the test can clear and read it. Each lock is its own entry, so two
         * locks disabled and only one reenabled still leave one entry.
         */
        static final Set<KeyguardManager.KeyguardLock> disabled = new HashSet<>();
        /**
         * Robolectric injects the real KeyguardLock this shadow belongs to, and it serves as the
         * key in the set.
         */
        @RealObject KeyguardManager.KeyguardLock lock;

        @Implementation
        protected void disableKeyguard() {
            disabled.add(lock);
        }

        @Implementation
        protected void reenableKeyguard() {
            disabled.remove(lock);
        }
    }

    @Test
    @Config(shadows = ShadowHeldKeyguardLock.class)
    public void twoAlarmsDueTogetherLeaveTheLockScreenOn() {
        Application app = RuntimeEnvironment.getApplication();
        MmkvStore.INSTANCE.init(app);
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        for (int type = 0; type <= 1; type++) {
            FestivalListStore.INSTANCE.setAlarm(type, true);
            FestivalListStore.INSTANCE.setRemindTime(type, midnight.getTimeInMillis());
        }
        // Cleared before starting the service because the static set outlives a single test.
        ShadowHeldKeyguardLock.disabled.clear();

        Robolectric.buildService(RemindService.class).create().startCommand(0, 1);
        // Both types 0 and 1 must show an alarm raised, so the empty set below means every lock
        // the service disabled was reenabled, not that no alarm ran.
        assertTrue(FestivalListStore.INSTANCE.hasAlarm(0) && FestivalListStore.INSTANCE.hasAlarm(1));
        assertTrue(ShadowHeldKeyguardLock.disabled.isEmpty());
    }
}
