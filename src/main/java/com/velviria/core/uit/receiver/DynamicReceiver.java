/*
 * Filters clock-tick and screen-on broadcasts, throttles them with a timestamp kept in shared
 * preferences, and turns each accepted one into an update request to UITService. Intents with no
 * action go to the base receiver instead.
 */
package com.velviria.core.uit.receiver;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.velviria.core.uit.service.UITService;

import app.tracking2.Logger;
import config.WeatherServiceImpl;

public class DynamicReceiver extends BaseUITReceiver {

    private static final String[] watchedActions;

    static {
        watchedActions = new String[]{
                Intent.ACTION_TIME_TICK,
                Intent.ACTION_SCREEN_ON,
        };
    }

    private long getLastTimes(Context context) {
        return getPrefs(context).getLong("last_times", 0);
    }

    /**
     * The "mmc_uit" preferences are opened in MODE_MULTI_PROCESS, so each process that reads them
     * sees the same stored timestamp.
     */
    private SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("mmc_uit", Context.MODE_MULTI_PROCESS);
    }

    @Override
    protected void handleAction(Context context, String string) {
        UITService.requestUpdate(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (!TextUtils.isEmpty(action)) {
            boolean enable = false;
            // The match is case-insensitive. A non-empty action that is not in the list is dropped
            // here and never reaches the base class.
            for (String b : watchedActions) {
                if (b.equalsIgnoreCase(action)) {
                    enable = true;
                }
            }

            if (enable) {
                long now = System.currentTimeMillis();
                long lastT = getLastTimes(context);
                // A zero timestamp means none is stored yet, so the first event always passes.
                // After that, any event less than 100 ms after the previous one is skipped.
                if (lastT == 0 || now - lastT >= 100) {
                    if (WeatherServiceImpl.DEBUG) {
                        Logger.log("[UIT] DynamicReceiver receive action=>> " + action);
                    }

                    handleAction(context, action);
                }

                // The timestamp is saved even for skipped events: with last=1000 and now=1050 the
                // event is dropped and 1050 becomes the new reference, so a steady burst keeps
                // being suppressed.
                saveLastTimes(context, now);
            }

        } else {
            super.onReceive(context, intent);
        }
    }

    private void saveLastTimes(Context context, long time) {
        getPrefs(context).edit().putLong("last_times", time).apply();
    }
}
