package oms.mmc.app.eightcharacters.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.utils.BaZiPrefs;
import oms.mmc.app.eightcharacters.utils.PayManager;

/** The eight-characters daily fortune push: the broadcast posts the default person's notice and sets tomorrow's alarm. */
@RunWith(RobolectricTestRunner.class)
public class NotifyReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final TimeZone saved = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(saved);
    }

    @Test
    public void atNoonTheDefaultPersonsFortuneIsPostedAndTomorrowsAlarmSet() {
        int offset = (12 - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY) + 36) % 24 - 12;
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", offset)));
        Calendar birth = Calendar.getInstance();
        birth.set(1990, Calendar.MAY, 20, 10, 0);
        // added as the person screen adds one: saved and made the default
        assertNotNull(PayManager.createPerson(app, "李明", "明明", 1, true, birth, 0));

        NotifyReceiver.sendNotifyBroadcast(app);
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(R.layout.eightcharacters_notify_layout));
        assertTrue(System.currentTimeMillis() - BaZiPrefs.getLastNotifyTime(app) < 60_000);
        ShadowAlarmManager.ScheduledAlarm next = null;
        for (ShadowAlarmManager.ScheduledAlarm alarm
                : shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            if (NotifyReceiver.class.getName().equals(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName())) {
                next = alarm;
            }
        }
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(next.getTriggerAtMs());
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        assertEquals(tomorrow.get(Calendar.DAY_OF_YEAR), at.get(Calendar.DAY_OF_YEAR));
        assertEquals(8, at.get(Calendar.HOUR_OF_DAY));
    }
}
