/*
 * Activity base built on SupportActivity. An ActivityHelper attached in onCreate receives
 * lifecycle and event calls. Key-down events go first to the most recently registered
 * BaseSupportFragment. Fragment swaps go through the library: with no top fragment the new one is
 * loaded as the root, and otherwise the current top SupportFragment replaces itself.
 */
package oms.mmc.app.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import helper.ActivityEventListener;
import helper.ActivityHelper;

import app.sdk.UmengAnalytics;

import java.util.HashMap;
import java.util.Stack;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.SupportFragment;

import oms.mmc.app.MMCApplication;
import pay.core.PayVersionRegistry;

public class BaseSupportActivity extends SupportActivity implements ActivityEventListener {

	ActivityHelper mActivityHelper = new ActivityHelper();
	/**
	 * Created on the first registerKeyEvent; null means no fragment has registered yet.
	 */
	private Stack<BaseSupportFragment> mFragmentStack;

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
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onEvent(Object key) {
		mActivityHelper.onEvent(key);
	}

	/**
	 * Only the top fragment is asked; false from it falls through to the activity's default key
	 * handling.
	 */
	protected boolean onFragmentKeyEvent(int keyCode, KeyEvent event) {
		if (mFragmentStack == null || mFragmentStack.isEmpty()) {
			return false;
		}
		BaseSupportFragment f = mFragmentStack.peek();
		if (f == null) {
			return false;
		}
		return f.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (!onFragmentKeyEvent(keyCode, event)) {
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}

	@Override
	protected void onPause() {
		super.onPause();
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
			mActivityHelper.onPageEnd(getLocalClassName());
			mActivityHelper.onResume();
		}
	}

	public void registerKeyEvent(BaseSupportFragment f) {
		if (mFragmentStack == null) {
			mFragmentStack = new Stack<BaseSupportFragment>();
		}
		mFragmentStack.push(f);
	}

	public void replaceFragment(int containerViewId, ISupportFragment supportFragment) {
		replaceFragment(containerViewId, supportFragment, true);
	}

	public void replaceFragment(int containerViewId, ISupportFragment supportFragment, boolean addToBackStack) {
		// Top is null before any fragment is loaded, so the first call loads a root into the
		// container. Later calls ignore containerViewId and replace relative to the top fragment,
		// and a top that is not a SupportFragment leaves the call with no effect.
		ISupportFragment top = getTopFragment();
		if (top == null) {
			loadRootFragment(containerViewId, supportFragment, addToBackStack, false);
		} else if (top instanceof SupportFragment) {
			((SupportFragment) top).replaceFragment(supportFragment, addToBackStack);
		}
	}

	/**
	 * Swaps without a back-stack entry, so Back does not return to the replaced fragment.
	 */
	public void replaceFragmentNo(int containerViewId, ISupportFragment supportFragment) {
		replaceFragment(containerViewId, supportFragment, false);
	}

	public void unregisterKeyEvent(BaseSupportFragment f) {
		// remove works from any position in the stack, not only the top.
		if (mFragmentStack != null) {
			mFragmentStack.remove(f);
		}
	}

	/**
	 * When this returns false, pause and resume also report the activity's local class name to the
	 * helper.
	 */
	public boolean useFragment() {
		return true;
	}

	public void onEvent(Object key, HashMap<String, String> m) {
		mActivityHelper.onEvent(key, m);
	}

	public void onEvent(Object key, String contentId) {
		mActivityHelper.onEvent(key, contentId);
	}

}
