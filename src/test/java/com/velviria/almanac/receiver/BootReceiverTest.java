/*
 * Delivers the boot broadcast straight to BootReceiver twice: once with no festival reminder
 * switched on, and once after switching one on. Only the second delivery may start RemindService.
 */
package com.velviria.almanac.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.velviria.almanac.service.RemindService;
import com.velviria.almanac.util.FestivalListStore;
import com.velviria.almanac.util.MmkvStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread;

/** At boot the manifest wakes BootReceiver, which brings the festival reminders back. */
@RunWith(RobolectricTestRunner.class)
public class BootReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);

    @Test
    public void afterBootTheReminderServiceStartsOnlyWhileAReminderIsOn() {
        // The key-value store has to be initialised before the receiver and FestivalListStore read
        // from it.
        MmkvStore.init(app);
        // Clears services recorded by earlier runs, so the null check below sees only what this
        // receiver started.
        MainThread.forgetStartedServices(app);
        new BootReceiver().onReceive(app, boot);
        assertNull(shadowOf(app).getNextStartedService());

        // Switching on the reminder at index 2 is the only change between the two deliveries.
        FestivalListStore.INSTANCE.setNotify(2, true);
        new BootReceiver().onReceive(app, boot);
        assertEquals(RemindService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
