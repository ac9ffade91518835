/*
 * Long-running service whose every start command asks UITService for an update. It returns
 * START_STICKY so the system may recreate it. Below Android O, destroying it starts
 * UITWatchService2, which restarts this service when it is destroyed in turn.
 */
package com.velviria.core.uit.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import app.tracking2.Logger;
import config.WeatherServiceImpl;

public class UITWatchService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        if (WeatherServiceImpl.DEBUG) {
            Logger.log("[UIT] WatchService destroyed..");
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            UITWatchService2.start(getApplicationContext());
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky restart can deliver a null intent. An intent built by start() has no action, so
        // action is null in that case too.
        String action = intent == null ? "" : intent.getAction();

        if (WeatherServiceImpl.DEBUG) {
            Logger.log("[UIT] WatchService stated, action=" + action);
        }

        UITService.requestUpdate(getApplicationContext());
        return START_STICKY;
    }

    public static void start(Context ctx) {
        if (WeatherServiceImpl.DEBUG) {
            Logger.log("[UIT] UITWatchService start");
        }

        try {
            Intent intent = new Intent();
            intent.setClass(ctx, UITWatchService.class);
            // Any exception from startService is caught and printed instead of reaching the
            // caller.
            ctx.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
