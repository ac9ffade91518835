/*
 * Shows a float view from a background service, using JSON from start intents. It registers with
 * AppManager and a close-system-dialogs receiver on creation, and removes the float view and that
 * receiver on destruction.
 */
package oms.mmc.app.eightcharacters.floatwindow.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import nh.AppManager;
import nh.Observer2;
import nh.Utils2;

import oms.mmc.app.eightcharacters.floatwindow.receiver.HomeWatcherReceiver;

public class CysaTorService extends Service implements Observer2 {
	private String jsonData;
	private HomeWatcherReceiver homeWatcher;
	
	private void showFloat(String jsonData) {
		
		Utils2.createFloatView(this, jsonData);
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Binding is unsupported; the service is driven only by start commands.
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		
		AppManager.getInstance().register(this);
	
		homeWatcher = new HomeWatcherReceiver();
		IntentFilter iFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
		registerReceiver(homeWatcher, iFilter);
		
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		//移除悬浮按钮
		Utils2.removeFloatView();
		if (null != homeWatcher) {
			unregisterReceiver(homeWatcher);
		}
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
	
		// Each start command with an intent replaces the stored JSON and builds the float view again.
		if (intent != null) {
			jsonData = intent.getStringExtra("jsondata");
			showFloat(jsonData);
		}
	
		// The default return value lets the system restart the service with a null intent, which
		// the check above skips.
		return super.onStartCommand(intent, flags, startId);
		
	}

}
