/*
 * Static helpers for Robolectric tests: they wait for work that finishes on the main looper, and
 * they read, through Robolectric shadows, what the app asked of the system. idleUntil and
 * awaitCalls both end by idling the main looper, which runs whatever has been posted to it. The
 * service helpers consume the shadow application's queue of started services, so each start is
 * seen only once.
 */
package oms.mmc.fortunetelling.braratra.eightcharacters.zwz;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.lzy.okgo.OkGo;

import org.robolectric.shadows.ShadowAlarmManager;

import java.util.function.BooleanSupplier;

/**
 * Work that ends on the main thread, such as an answer from another thread: a test idles the main looper until it is done;
 * and what the app asked of the system: the services it started, the alarms it set.
 */
public final class MainThread {

    private MainThread() {
    }

    /** Idles the main looper until done holds, ten seconds at the most; answers whether it holds. */
    public static boolean idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        // Each pass runs what has been posted, then sleeps 10 ms to let other threads post more.
        // done is checked before idling, so a condition that is already true returns at once.
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Checked once more, so a condition that turned true on the last pass still counts.
        return done.getAsBoolean();
    }

    /**
     * Waits (five seconds at the most) for the app's HTTP calls under way to end, then runs what their answers posted to the
     * main thread: so they land in this test, not in the next one's start (where Robolectric runs them before that test's
     * app is set up, and a page they redraw can throw).
     */
    public static void awaitCalls() {
        okhttp3.Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        try {
            // At most 100 checks, 50 ms apart, about five seconds; after that it goes on even if
            // calls remain.
            for (int i = 0; i < 100 && calls.runningCallsCount() + calls.queuedCallsCount() > 0; i++) {
                Thread.sleep(50);
            }
            Thread.sleep(50); // the answer's way from its thread to the main thread
        } catch (InterruptedException e) {
            // Restores the interrupt flag; the looper is still idled below.
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Takes every service start that the app has asked for so far off the list (such as those its start-up asked for). */
    public static void forgetStartedServices(Application app) {
        // Each call takes one intent off the queue, and the loop ends at the first null.
        while (shadowOf(app).getNextStartedService() != null) {
            // asked for before
        }
    }

    /** Takes every service start that the app has asked for off the list; answers the last one of the class, or null. */
    public static Intent startedService(Application app, Class<?> service) {
        Intent last = null;
        // Starts of other classes are taken off the queue as well, so a later call sees only newer
        // starts.
        for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) {
            if (service.getName().equals(next.getComponent().getClassName())) {
                last = next;
            }
        }
        return last;
    }

    /** The alarm that the app has set for the class (a receiver or a service), or null. */
    public static ShadowAlarmManager.ScheduledAlarm alarmOf(Application app, Class<?> target) {
        for (ShadowAlarmManager.ScheduledAlarm alarm
                : shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            // Matches on the component of the intent saved in the alarm's PendingIntent; the first
            // matching alarm is returned.
            if (target.getName().equals(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName())) {
                return alarm;
            }
        }
        return null;
    }
}
