/*
 * Sends the boot broadcast, addressed to this receiver's component, twice on the same day with
 * local notify on. The notification posted under id 1021 is read through the NotificationManager
 * shadow. The first call must post a calendar view whose date text starts with today's year, month
 * and day. After the test cancels that notification, the second call must not post it again, which
 * shows the receiver records the day it last posted.
 */
package com.velviria.almanac.base.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.velviria.almanac.util.res.AlmanacPreferences;

import java.util.Calendar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.BeijingTime;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.R;

/** The sticky calendar notification: put up when the phone starts, and once more only when the day changes. */
@RunWith(RobolectricTestRunner.class)
public class SticklyNotifiReceiverTest {

    /**
     * The id the receiver posts the calendar under; getNotification and cancel find the
     * notification only through it.
     */
    private static final int TIME_NOTIFICATION = 1021;

    /** Noon: today stays today while the test runs. */
    @Rule
    public final BeijingTime noon = new BeijingTime(12, 0);

    @Test
    public void theBootBroadcastPutsUpTodaysCalendarOnceADay() {
        Application app = RuntimeEnvironment.getApplication();
        AlmanacPreferences.setShowLocalNotify(app, true);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowNotificationManager notifications = shadowOf(manager);
        // as the system hands the boot broadcast to this receiver (sent to all, it also reaches the others on boot)
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED).setComponent(new ComponentName(app, SticklyNotifiReceiver.class));

        new SticklyNotifiReceiver().onReceive(app, boot);
        Notification shown = notifications.getNotification(TIME_NOTIFICATION);
        assertNotNull("no calendar notification", shown);
        // A null parent is enough here because only text views are read from the inflated view.
        View view = shown.contentView.apply(app, null);
        Calendar today = Calendar.getInstance();
        String date = ((TextView) view.findViewById(R.id.alc_widget_calendar_date)).getText().toString();
        // Only the part before the first space is compared, so anything the view adds after the
        // date is ignored; without a space, indexOf gives -1 and substring throws.
        assertEquals(today.get(Calendar.YEAR) + "年" + (today.get(Calendar.MONTH) + 1) + "月" + today.get(Calendar.DATE) + "日",
                date.substring(0, date.indexOf(' ')));

        // the same day again: the notification is not put up anew
        manager.cancel(TIME_NOTIFICATION);
        new SticklyNotifiReceiver().onReceive(app, boot);
        assertNull(notifications.getNotification(TIME_NOTIFICATION));
    }
}
