/*
 * Runs update requests on the IntentService worker thread. requestUpdate starts the service with
 * the update action, and onHandleIntent rebroadcasts that action once as an implicit broadcast and
 * once as an explicit broadcast to each receiver class registered through setClassNames. The class
 * list is a static field, so it lasts only as long as the process and must be set before an update
 * for targeted delivery to happen.
 */
package com.velviria.core.uit.service;

import android.app.IntentService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import app.tracking2.Logger;
import config.WeatherServiceImpl;

public class UITService extends IntentService {

    /**
     * Holds fully qualified receiver class names; when it is null or empty, only the implicit
     * broadcast is sent.
     */
    public static String[] classNames;

    public UITService() {
        super(UITService.class.getSimpleName());
    }

    public static void setClassNames(String[] classNames) {
        UITService.classNames = classNames;
        if (WeatherServiceImpl.DEBUG) {
            Logger.log("[UIT] UITService classNames=>> " + classNames.toString());
        }
    }

    public static void requestUpdate(Context context) {
        if (WeatherServiceImpl.DEBUG) {
            Logger.log("[UIT] UITService start update");
        }

        try {
            Intent intent = new Intent("com.velviria.action.ACTION_UPDATE_IN_TIMES");
            intent.setClass(context, UITService.class);
            // Any exception from startService is caught and printed, so the caller carries on
            // without an update.
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Expects classNames to be non-null, which onHandleIntent checks before calling. Each name
     * becomes an explicit component in this package, so delivery does not rely on intent filters.
     */
    protected void notifyClasses(Context context) {
        for (int i = 0; i < classNames.length; i++) {
            Intent intent = new Intent("com.velviria.action.ACTION_UPDATE_IN_TIMES");
            intent.setComponent(new ComponentName(context, classNames[i]));
            context.sendBroadcast(intent);
            if (WeatherServiceImpl.DEBUG) {
                Logger.log("[UIT] UITService received classNames=>> " + classNames[i]);
            }
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent produces no broadcasts at all.
        if (intent != null) {
            String action = intent.getAction();
            if (WeatherServiceImpl.DEBUG) {
                Logger.log("[UIT] UITService received action=>> " + action);
            }
            Context context = getBaseContext();
            context.sendBroadcast(new Intent("com.velviria.action.ACTION_UPDATE_IN_TIMES"));
            if (classNames != null && classNames.length > 0) {
                notifyClasses(context);
            }
        }
    }
}
