/*
 * One static entry point: init starts UITWatchService and registers a single DynamicReceiver for
 * time ticks and screen-on, using the application context.
 */
package helper;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.velviria.core.uit.receiver.DynamicReceiver;
import com.velviria.core.uit.service.UITWatchService;

import oms.mmc.util.BroadcastReceiverHelper;

/**
 * Starts the timed widget refresh: the watch service, and the receiver for time ticks and
 * screen-on, which reach only a receiver registered at run time.
 */
public class LoginUiHelper {

    private static DynamicReceiver receiver;

    public static void init(Context context) {
        Context appContext = context.getApplicationContext();
        // Runs on every init call; only the receiver registration is guarded.
        UITWatchService.start(appContext);
        // The static field makes the registration happen once per process, however often init
        // runs.
        if (receiver == null) {
            receiver = new DynamicReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_TIME_TICK);
            filter.addAction(Intent.ACTION_SCREEN_ON);
            BroadcastReceiverHelper.registerReceiverSafe(appContext, receiver, filter, false);
        }
    }
}
