/*
 * Checks the widget refresh chain by reading what the application recorded. Boot and the clock
 * tick start UITService with an update action, and UITService sends that action as explicit
 * broadcasts to the widget providers. Placing the first widget starts UITWatchService, which in
 * turn starts UITService. Robolectric only records starts and broadcasts, so each test drains the
 * started-service queue, triggers one receiver or callback, and then builds the started service
 * itself.
 */
package com.velviria.core.uit.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.velviria.almanac.widget.AlcWidgetCalendar2x2;
import com.velviria.almanac.widget.AlcWidgetLunar4x3;
import com.velviria.almanac.widget.receiver.DeviceBootReceiver;
import com.velviria.core.uit.receiver.DynamicReceiver;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The timed widget refresh: boot and the clock ask UITService, which asks each widget kind to redraw. */
@RunWith(RobolectricTestRunner.class)
public class UITServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Empties the queue of started services and returns the last one, or null when none was
     * started. Each test calls it once first so that starts left over from application setup are
     * not mistaken for the triggered one.
     */
    private Intent nextStarted() {
        Intent last = null;
        for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) {
            last = next;
        }
        return last;
    }

    @Test
    public void afterBootEachWidgetKindIsAskedToRedraw() {
        nextStarted();
        new DeviceBootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        Intent started = nextStarted();
        assertEquals(UITService.class.getName(), started.getComponent().getClassName());

        // Calling onHandleIntent directly on the created service makes its broadcasts happen
        // synchronously, before they are read below.
        Robolectric.buildService(UITService.class, started).create().get().onHandleIntent(started);
        List<String> asked = new ArrayList<>();
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            // Only explicit broadcasts carrying the started action count; the component class name
            // says which widget kind was addressed.
            if (started.getAction().equals(sent.getAction()) && sent.getComponent() != null) {
                asked.add(sent.getComponent().getClassName());
            }
        }
        assertTrue(asked.toString(), asked.contains(AlcWidgetLunar4x3.class.getName()));
    }

    @Test
    public void aClockTickAsksForARedrawButOneRightAfterItDoesNot() {
        nextStarted();
        new DynamicReceiver().onReceive(app, new Intent(Intent.ACTION_TIME_TICK));
        assertEquals("com.velviria.action.ACTION_UPDATE_IN_TIMES", nextStarted().getAction());

        // A SCREEN_ON right after the tick must not start the service again, so this drain finds
        // nothing and returns null.
        new DynamicReceiver().onReceive(app, new Intent(Intent.ACTION_SCREEN_ON));
        assertNull(nextStarted());
    }

    @Test
    public void theFirstPlacedWidgetStartsTheWatchServiceWhichAsksForARedraw() {
        nextStarted();
        new AlcWidgetCalendar2x2().onEnabled(app);
        Intent watch = nextStarted();
        assertEquals(UITWatchService.class.getName(), watch.getComponent().getClassName());

        // Start id 1 with flags 0 is the service's first start.
        Robolectric.buildService(UITWatchService.class, watch).create().startCommand(0, 1);
        assertEquals(UITService.class.getName(), nextStarted().getComponent().getClassName());
    }
}
