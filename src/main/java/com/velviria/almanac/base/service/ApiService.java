/*
 * Base Service that posts each start request as a message to a Handler on the main looper.
 * handleRequest therefore runs on the main thread, one request at a time, in arrival order.
 * Subclasses implement handleRequest and can pass an ApiRequestCallback built with the same
 * startId to an HTTP call; its onFinish calls stopSelf(startId). Android stops the service only
 * when that id is the most recent start, so a newer request keeps it alive.
 */
package com.velviria.almanac.base.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import com.velviria.almanac.modelnterface.module.http.BaseHttpCallback;

import oms.mmc.util.FragmentHost;

/**
 * @Description Service基类
 */
public abstract class ApiService extends Service implements FragmentHost {
    private volatile ServiceHandler handler;
    private boolean sticky;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Created in onCreate, which Android calls before onStartCommand, so onStart always has a
        // handler.
        handler = new ServiceHandler(Looper.getMainLooper());
    }

    @Override
    public void onStart(Intent param, int startId) {
        Message msg = handler.obtainMessage();
        msg.arg1 = startId;
        msg.obj = param;
        handler.sendMessage(msg);
    }

    @Override
    public int onStartCommand(Intent intent, int flag, int startId) {
        onStart(intent, startId);
        // The intent is redelivered after the process is killed only when sticky is true;
        // otherwise the service is not restarted.
        return sticky ? Service.START_REDELIVER_INTENT : Service.START_NOT_STICKY;
    }

    private final class ServiceHandler extends Handler {
        public ServiceHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            handleRequest(msg.arg1, (Intent) msg.obj);
        }
    }

    /**
     * CallBack
     */
    public class ApiRequestCallback extends BaseHttpCallback {
        private int startId;

        public ApiRequestCallback(int startId, Context context) {
            super(context);
            this.startId = startId;
        }

        public void onSuccess(String content) {
        }

        @Override
        public void onFinish() {
            super.onFinish();
            // Stops the service only if no later start request arrived after this startId.
            ApiService.this.stopSelf(startId);
        }
    }

    protected abstract void handleRequest(int startId, Intent intent);
}
