/*
 * Counterpart of UITWatchService: each start command requests a UITService update and returns
 * START_STICKY. Below Android O, destroying it starts UITWatchService again, so each service
 * restarts the other.
 */
package com.velviria.core.uit.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import app.tracking2.Logger;
import config.WeatherServiceImpl;

public class UITWatchService2 extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        if (WeatherServiceImpl.DEBUG) {
            Logger.log("[UIT] WatchService2 destroyed..");
        }

        // On Android O and later, no restart is attempted when this service is destroyed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Context ctx = getApplicationContext();
            ctx.startService(new Intent(ctx, UITWatchService.class));
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (WeatherServiceImpl.DEBUG) {
            Logger.log("[UIT] WatchService2 stated..");
        }

        UITService.requestUpdate(getApplicationContext());
        return START_STICKY;
    }

    public static void start(Context ctx) {
        if (WeatherServiceImpl.DEBUG) {
            Logger.log("[UIT] UITWatchService2 start");
        }

        // Unlike UITWatchService.start, exceptions from startService are not caught here and reach
        // the caller.
        ctx.startService(new Intent(ctx, UITWatchService2.class));
    }
}
