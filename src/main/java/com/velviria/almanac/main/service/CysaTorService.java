/*
 * Hosts a floating window as a started service, since onBind returns null. onCreate hands the
 * service to CysaTorManager as its PopupController, registers a HomeWatcherReceiver for
 * close-system-dialogs broadcasts, then shows the window through FloatWindowManager. The show and
 * hide calls from PopupController map onto FloatWindowManager reattach and hide. onDestroy removes
 * the window and unregisters the receiver.
 */
package com.velviria.almanac.main.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import com.velviria.almanac.main.receiver.HomeWatcherReceiver;

import app.cysator.CysaTorManager;

import guide.overlay.FloatWindowManager;

import ui.touch.PopupController;

/**
 * 这里使用FloatMonk实现了悬浮窗的事件监听处理
 */
public class CysaTorService extends Service implements PopupController {

    private HomeWatcherReceiver homeWatcher;

    private void initFloat() {
        FloatWindowManager.show(this);
    }

    @Override
    public void hide() {
        FloatWindowManager.hide();
    }

    @Override
    public IBinder onBind(Intent intent) {

        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Passes this service, as a PopupController, to the shared manager singleton.
        CysaTorManager.getInstance().setView(this);
        // 注册广播来监听home键点击
        homeWatcher = new HomeWatcherReceiver();
        IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        // The registerReceiver overload that takes flags exists from API 26, so older releases use
        // the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(homeWatcher, filter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(homeWatcher, filter);
        }
        initFloat();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FloatWindowManager.remove();
        // homeWatcher is only assigned in onCreate, so the check skips unregistering when no
        // receiver was created.
        if (homeWatcher != null) {
            unregisterReceiver(homeWatcher);
        }
    }

    @Override
    public void show() {
        // Reattaches the window rather than calling FloatWindowManager.show, which only initFloat
        // uses when the service is created.
        FloatWindowManager.reattach();
    }
}
