/*
 * Runs a started service that cannot be bound, keeps itself in the foreground with a notification
 * supplied by the caller, and asks UITService for an update on each start request. startMonitor
 * stores the context, notification and id in static fields before starting the service, and
 * onCreate reads them. startMonitor must therefore run before the service is created for the
 * foreground notification to be used. A call while the service is already running only swaps the
 * fields and triggers another onStartCommand.
 */
package com.velviria.almanac.base.service;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.velviria.core.uit.service.UITService;

import app.tracking2.Logger;

import oms.mmc.util.LogUtil;

public class MonitorService extends Service {
    /**
     * These fields are shared between the static startMonitor and the service instance: written by
     * the caller, then read in startForegroundNotification.
     */
    static int notifyId;
    static Notification notification;
    static Context appContext;

    /**
     * 一个前台服务更新一个通知栏
     *
     * @param context   context
     * @param notify    通知
     * @param notifyId1 通知id
     */
    public static void startMonitor(Context context, Notification notify, int notifyId1) {
        appContext = context;
        notifyId = notifyId1;
        notification = notify;
        if (LogUtil.debug) {
            Logger.log("[UIT]" + " UITService start update");
        }
        try {
            Intent intent = new Intent(context, MonitorService.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From Android O a background caller must use startForegroundService. Exceptions
                // from either start call are printed and swallowed.
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundNotification(appContext);
            Logger.log("[UIT] UITService received action=>> onCreate!!!");
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every start request, including each repeated startMonitor call, triggers an update, and
        // the base Service default is returned.
        UITService.requestUpdate(getApplicationContext());
        Logger.log("[UIT] UITService received action=>> onStartCommand!!!");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void startForegroundNotification(Context context) {
        // With no stored notification, startForeground is skipped and only the log line is
        // written.
        if (notification != null) {
            try {
                startForeground(notifyId, notification);
            } catch (Exception e) {
                e.getLocalizedMessage();
            }
            Logger.log("[UIT] UITService received action=>> action!!!");
        }
    }
}
