/*
 * Checks how CysaTorService, created but never given a start command, reacts to
 * ACTION_CLOSE_SYSTEM_DIALOGS broadcasts. A broadcast whose reason is recentapps or lock leaves
 * the service running, while homekey makes it stop itself. Stops are read from the application's
 * record of stopped services.
 */
package com.velviria.almanac.main.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class CysaTorServiceTest {

    @Test
    public void aShortHomePressStopsTheFloatServiceWhileRecentsAndLockLeaveIt() {
        Application app = RuntimeEnvironment.getApplication();
        // Only create is called, so whatever reacts to these broadcasts is set up at creation.
        ServiceController<CysaTorService> controller = Robolectric.buildService(CysaTorService.class).create();

        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "recentapps"));
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "lock"));
        // Robolectric delivers broadcasts on the main looper; idle runs them before the stop
        // record is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // null means neither of the first two reasons stopped anything.
        assertNull(shadowOf(app).getNextStoppedService());

        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The stop that the homekey broadcast caused, read from the same record.
        Intent stopped = shadowOf(app).getNextStoppedService();
        assertEquals(CysaTorService.class.getName(), stopped.getComponent().getClassName());

        controller.destroy();
    }
}
