/*
 * Application subclass whose onCreate runs a fixed sequence of init steps. The steps are, in
 * order: MMKV storage with StartupHelper cleanup, UmengAnalytics setup, statistics, the debug-log
 * flag, error reporting, and finally a PayVersionRegistry. Each step is a protected method, so a
 * subclass can replace it.
 */
package oms.mmc.app;

import android.app.Application;
import android.content.Context;

import com.tencent.mmkv.MMKV;

import helper.StatisticsInitializer;

import app.sdk.UmengAnalytics;

import pay.core.PayVersionRegistry;

import oms.mmc.util.LogUtil;
import oms.mmc.util.StartupHelper;

import app.tracking2.DeviceInfo;

public class MMCApplication extends Application {

	private PayVersionRegistry versionHelper;

	public static PayVersionRegistry getVersionHelperFrom(Context context) {
		Context appl = context.getApplicationContext();
		// Returns null when the app's Application is not an MMCApplication, and also before
		// initVersionHelper has run.
		if (!(appl instanceof MMCApplication)) {
			return null;
		}
		return ((MMCApplication) appl).getVersionHelper();
	}

	private void initModules() {
		initMMKV();
		initSdk();
		initStatistics();
		initDebugFlag();
		initAppModule();
		initVersionHelper();
	}

	public PayVersionRegistry getVersionHelper() {
		return versionHelper;
	}

	protected void initStatistics() {
		StatisticsInitializer.initialize(this);
	}

	protected void initDebugFlag() {
		// Debug logging is turned on only when the app signature matches this fixed value,
		// compared without regard to case.
		boolean isDebug = "67F9AFC6729316FEDFBE540A68BD481774CDB695".equalsIgnoreCase(DeviceInfo.getSignature(this));
		LogUtil.setDebug(isDebug);
	}

	protected void initAppModule() {
		UmengAnalytics.initErrorReporting(this);
	}

	protected void initMMKV() {
		MMKV.initialize(this);
		StartupHelper.getInstance();
		StartupHelper.clearUpdateData(this);
	}

	protected void initSdk() {
		UmengAnalytics.initUmeng(MMCApplication.this);
	}

	protected void initVersionHelper() {
		versionHelper = new PayVersionRegistry();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		initModules();
	}
}
