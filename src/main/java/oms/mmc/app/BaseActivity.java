/*
 * Plain Activity version of the action-bar base. An ActivityHelper is attached in onCreate, and
 * every pause or resume first reports a page end or start under getLocalClassName and then calls
 * the helper's own hook.
 */
package oms.mmc.app;

import android.app.Activity;
import android.os.Bundle;

import helper.ActivityEventListener;
import helper.ActivityHelper;

import app.sdk.UmengAnalytics;

public class BaseActivity extends Activity implements ActivityEventListener {
	ActivityHelper activityHelper = new ActivityHelper();

	public Activity getActivity() {
		return this;
	}

	public MMCApplication getMMCApplication() {
		return activityHelper.getMMCApplication();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activityHelper.attach(this);

		UmengAnalytics.initPushIfPresent(this);
	}

	@Override
	public void onEvent(Object obj) {
		activityHelper.onEvent(obj);
	}

	@Override
	protected void onPause() {
		super.onPause();
		activityHelper.onPageEnd(getLocalClassName());
		activityHelper.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Page start is reported before the helper resumes, just as onPause reports page end
		// before the helper pauses.
		activityHelper.onPageStart(getLocalClassName());
		activityHelper.onResume();
	}

}
