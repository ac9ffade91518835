/*
 * Base AppCompat activity that forwards lifecycle and analytics calls to an ActivityHelper it
 * owns. onCreate attaches the helper after the framework setup, then asks UmengAnalytics to start
 * push. onPause and onResume report a page end or start named by getLocalClassName, unless
 * useFragment returns true.
 */
package oms.mmc.app;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import helper.ActivityEventListener;
import helper.ActivityHelper;

import app.sdk.UmengAnalytics;

import pay.core.PayVersionRegistry;

import java.util.HashMap;

public class BaseActionBarActivity extends AppCompatActivity implements ActivityEventListener {
	ActivityHelper mActivityHelper = new ActivityHelper();

	public Activity getActivity() {
		return this;
	}

	public MMCApplication getMMCApplication() {
		return mActivityHelper.getMMCApplication();
	}

	public PayVersionRegistry getVersionHelper() {
		return mActivityHelper.getVersionHelper();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivityHelper.attach(this);

		UmengAnalytics.initPushIfPresent(this);
	}

	@Override
	public void onEvent(Object obj) {
		mActivityHelper.onEvent(obj);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// When useFragment is true, only the helper's pause hook runs, so no page end is reported
		// under this activity's name.
		if (useFragment()) {
			mActivityHelper.onPause();
		} else {
			mActivityHelper.onPageEnd(getLocalClassName());
			mActivityHelper.onPause();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (useFragment()) {
			mActivityHelper.onResume();
		} else {
			mActivityHelper.onPageStart(getLocalClassName());
			mActivityHelper.onResume();
		}
	}

	/**
	 * Override to return true to turn off the activity-level page start and end reports in
	 * onResume and onPause.
	 */
	public boolean useFragment() {
		return false;
	}

	public void onEvent(Object obj, HashMap<String, String> hashMap) {
		mActivityHelper.onEvent(obj, hashMap);
	}

	public void onEvent(Object obj, String label) {
		mActivityHelper.onEvent(obj, label);
	}
}
