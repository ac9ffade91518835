/*
 * Exercises the two WorkManager paths around RemindService. In the first test, a context that
 * refuses foreground service starts makes startRemindService fall back to work tagged
 * REMIND_WORKER_TAG. That work must succeed and post both the status notice 999 and reminder 1001.
 * In the second test, the detach work is scheduled as unique work named work, then built by hand
 * through the default worker factory and run; it must start RemindService. Both tests need
 * WorkManager and the key-value store ready, which the @Before method provides.
 */
package com.velviria.almanac.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.ForegroundServiceStartNotAllowedException;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.velviria.almanac.util.FestivalListStore;
import com.velviria.almanac.util.MmkvStore;

import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.ManifestProviders;

/** The reminder work that WorkManager runs: in place of the reminder service when the system refuses it, and every 20 minutes to bring that service back. */
@RunWith(RobolectricTestRunner.class)
public class RemindWorkTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before each test: creates the manifest's content providers so WorkManager.getInstance
     * has an initialised instance, then initialises the store that holds the reminder flags.
     */
    @Before
    public void workManager() throws Exception {
        ManifestProviders.create(app);
        MmkvStore.INSTANCE.init(app);
    }

    /**
     * Returns the first WorkInfo's state, or null when no work matches. get blocks until the
     * future completes, and any failure is rethrown as AssertionError so it can be called inside
     * the idleUntil lambda.
     */
    private static WorkInfo.State stateOf(com.google.common.util.concurrent.ListenableFuture<List<WorkInfo>> infos) {
        try {
            List<WorkInfo> work = infos.get();
            return work.isEmpty() ? null : work.get(0).getState();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void refusedInTheBackgroundTheReminderServicesWorkRunsAsWork() throws Exception {
        // As in the service test, a reminder at today's midnight is on and already due, so the
        // work has something to post.
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        FestivalListStore.INSTANCE.setNotify(0, true);
        FestivalListStore.INSTANCE.setRemindTime(0, midnight.getTimeInMillis());
        // Every startForegroundService call on this wrapper throws the exception the system raises
        // for background starts; all other calls reach the real application.
        Context inBackground = new ContextWrapper(app) {
            @Override
            public ComponentName startForegroundService(Intent service) {
                throw new ForegroundServiceStartNotAllowedException("started from the background");
            }
        };

        // This call is expected to catch the refusal and enqueue the reminder work instead of
        // failing.
        RemindService.startRemindService(inBackground, false);

        // the worker is started on the main thread
        assertTrue(MainThread.idleUntil(() -> stateOf(WorkManager.getInstance(app).getWorkInfosByTag("REMIND_WORKER_TAG")) == WorkInfo.State.SUCCEEDED));
        // Id 999 is the day's status notice and 1001 the almanac reminder, so both must be present
        // after the work ran.
        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        assertNotNull("the day's status notice", notifications.getNotification(999));
        assertNotNull("the due almanac reminder", notifications.getNotification(1001));
        assertTrue(FestivalListStore.INSTANCE.wasFestivalReminded(0));
    }

    @Test
    public void theDetachWorkBringsTheReminderServiceBack() throws Exception {
        MainThread.forgetStartedServices(app);
        // Enqueued as unique work named work; the lookup below throws IndexOutOfBoundsException if
        // nothing was enqueued under that name.
        RemindDetachWorker.Companion.scheduleDetach(app);
        WorkInfo scheduled = WorkManager.getInstance(app).getWorkInfosForUniqueWork("work").get().get(0);
        assertEquals(WorkInfo.State.ENQUEUED, scheduled.getState());

        // its first run is ten minutes on: WorkManager then makes the worker as below and runs it
        WorkerParameters params = new WorkerParameters(scheduled.getId(), Data.EMPTY, scheduled.getTags(),
                new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null, null, null, null);
        // createWorkerWithDefaultFallback instantiates the class by name through its Context and
        // WorkerParameters constructor. The parameters carry the enqueued work's id and tags and
        // an inline executor.
        ListenableWorker worker = WorkerFactory.getDefaultWorkerFactory()
                .createWorkerWithDefaultFallback(app, RemindDetachWorker.class.getName(), params);
        // Calling doWork directly skips the ten-minute wait. The cast requires the factory to have
        // built a RemindDetachWorker.
        assertEquals(ListenableWorker.Result.success(), ((RemindDetachWorker) worker).doWork());

        // Because started services were cleared at the top, this is the service the worker
        // started.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(RemindService.class.getName(), started.getComponent().getClassName());
    }
}
