/*
 * Drives NotifyReceiver through its broadcast at chosen hours, set through the BeijingTime rule.
 * It reads back the notification posted under the almanac_notify_layout id. The test checks four
 * things: an afternoon broadcast posts nothing; a morning one posts and records last_notify_time;
 * the next alarm falls between 6 and 9 tomorrow; and a second morning broadcast on the same day
 * posts nothing.
 */
package oms.mmc.fortunetelling.braratra.eightcharacters.zwz.receiver;

import static oms.mmc.fortunetelling.braratra.eightcharacters.zwz.BeijingTime.tomorrowAt;
import static oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread.alarmOf;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.velviria.almanac.util.res.AlmanacPreferences;

import java.util.Calendar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.BeijingTime;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.R;

/** The morning almanac notice: its alarm brings the receiver, which posts the day's card once a day. */
@RunWith(RobolectricTestRunner.class)
public class NotifyReceiverTest {

    @Rule
    public final BeijingTime zone = new BeijingTime();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns null when nothing was posted under that id. The looper is idled because the
     * broadcast is delivered through the main looper, not within sendBroadcast.
     */
    private Notification receiveAt(int hour) {
        zone.hourNow(hour);
        // as its alarm sends it
        app.sendBroadcast(new Intent(app, NotifyReceiver.class));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(R.layout.almanac_notify_layout);
    }

    @Test
    public void theDaysCardIsPostedOnceInTheMorningAndTheNextMorningsAlarmSet() {
        // Local push is switched on first, so a null in the afternoon shows that the hour, not a
        // disabled setting, decided.
        AlmanacPreferences.setShowLocalPush(app, true);
        assertNull("nothing in the afternoon", receiveAt(14));
        assertNotNull(receiveAt(7));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getLong("last_notify_time", -1) > 0);
        Calendar at = tomorrowAt(alarmOf(app, NotifyReceiver.class).getTriggerAtMs());
        assertTrue(at.get(Calendar.HOUR_OF_DAY) >= 6 && at.get(Calendar.HOUR_OF_DAY) < 9);

        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        // The earlier notification is cancelled just above, so a null here can only mean there was
        // no new post.
        assertNull("a second alarm the same day posts nothing", receiveAt(7));
    }
}
