/*
 * Base fragment that forwards page tracking and events to an ActivityHelper, which is attached to
 * the host activity in onCreate. The page name is the simple class name. It is reported as started
 * on resume or when the fragment is shown, and as ended on pause or when it is hidden. The key
 * handlers return false, so a hosting activity falls back to its own handling unless a subclass
 * overrides them.
 */
package oms.mmc.app.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import helper.ActivityEventListener;
import helper.ActivityHelper;

import pay.core.PayVersionRegistry;

import java.util.HashMap;

import oms.mmc.app.MMCApplication;

public class BaseFragment extends Fragment implements ActivityEventListener {

	ActivityHelper mActivityHelper = new ActivityHelper();

	/**
	 * Returns null before onCreateView or after the view is destroyed; the cast is unchecked, so a
	 * wrong type fails at the caller.
	 */
	public <T extends View> T findViewById(int id) {
		if (getView() == null) {
			return null;
		}
		return (T) getView().findViewById(id);
	}

	@Nullable
	public Activity getHostActivity() {
		return super.getActivity();
	}

	public String getFragmentName() {
		return getClass().getSimpleName();
	}

	public MMCApplication getMMCApplication() {
		return mActivityHelper.getMMCApplication();
	}

	public PayVersionRegistry getVersionHelper() {
		return mActivityHelper.getVersionHelper();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivityHelper.attach(getActivity());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onEvent(Object key) {
		mActivityHelper.onEvent(key);
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Show and hide transactions do not pause or resume the fragment, so page tracking also
		// has to be updated here.
		if (hidden) {
			mActivityHelper.onPageEnd(getFragmentName());
		} else {
			mActivityHelper.onPageStart(getFragmentName());
		}
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public void onPause() {
		super.onPause();
		mActivityHelper.onPageEnd(getFragmentName());
	}

	@Override
	public void onResume() {
		super.onResume();
		mActivityHelper.onPageStart(getFragmentName());
	}

	public void onEvent(Object key, HashMap<String, String> m) {
		mActivityHelper.onEvent(key, m);
	}

	public void onEvent(Object key, String contentId) {
		mActivityHelper.onEvent(key, contentId);
	}

}
