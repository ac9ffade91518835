/*
 * Checks the daily push receiver under Robolectric. With a default person saved, the broadcast
 * posts a notice once the main looper runs it, stores the time it notified and schedules the next
 * alarm for 8 the next morning. With no person, it posts nothing. The BeijingTime rule makes
 * Beijing the default zone for each test and restores the old zone after. The first test moves the
 * zone so that it is noon now, which puts the next 8 o'clock on the following day.
 */
package oms.mmc.app.eightcharacters.receiver;

import static oms.mmc.fortunetelling.braratra.eightcharacters.zwz.BeijingTime.tomorrowAt;
import static oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread.alarmOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import java.util.Calendar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.utils.BaZiPrefs;
import oms.mmc.app.eightcharacters.utils.PayManager;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.BeijingTime;

/** The eight-characters daily fortune push: the broadcast posts the default person's notice and sets tomorrow's alarm. */
@RunWith(RobolectricTestRunner.class)
public class NotifyReceiverTest {

    @Rule
    public final BeijingTime zone = new BeijingTime();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void atNoonTheDefaultPersonsFortuneIsPostedAndTomorrowsAlarmSet() {
        zone.hourNow(12);
        Calendar birth = Calendar.getInstance();
        birth.set(1990, Calendar.MAY, 20, 10, 0);
        // added as the person screen adds one: saved and made the default
        assertNotNull(PayManager.createPerson(app, "李明", "明明", 1, true, birth, 0));

        NotifyReceiver.sendNotifyBroadcast(app);
        // The broadcast is handled on the main looper, so nothing is posted or scheduled until the
        // looper is idled.
        shadowOf(Looper.getMainLooper()).idle();

        // The notification is looked up by the id it is posted under, which is the layout's
        // resource id.
        assertNotNull(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(R.layout.eightcharacters_notify_layout));
        // The stored time must fall within the last minute, so it was written by this broadcast
        // and not left from before.
        assertTrue(System.currentTimeMillis() - BaZiPrefs.getLastNotifyTime(app) < 60_000);
        // tomorrowAt itself asserts that the alarm falls on the next calendar day in the moved
        // zone; the hour of that day must then be 8.
        assertEquals(8, tomorrowAt(alarmOf(app, NotifyReceiver.class).getTriggerAtMs()).get(Calendar.HOUR_OF_DAY));
    }

    @Test
    public void withNoPersonSavedTheBroadcastPostsNothing() {
        // No person is created here, so the receiver has no default person to write about.
        NotifyReceiver.sendNotifyBroadcast(app);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().isEmpty());
    }
}
