/*
 * Runs the stored-order upload on a worker thread on each start, then stops itself.
 */
package oms.mmc.pay.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import oms.mmc.pay.BraraTraOrderUpload;

/**
 * Uploads the kept Google Play orders in the background, then stops.
 */
public class SaveOrderService extends Service {

    public static void start(Context context) {
        context.startService(new Intent(context, SaveOrderService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // uploadAll blocks on the network, so it runs off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                new BraraTraOrderUpload(SaveOrderService.this).uploadAll();
                // Stopping by startId leaves the service running if a later start arrived in the
                // meantime.
                stopSelf(startId);
            }
        }).start();
        // If the service is killed, it is not restarted; the orders stay stored for the next
        // start.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
