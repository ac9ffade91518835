/*
 * Base activity that attaches an ActivityHelper in onCreate, forwards lifecycle and events to it,
 * and routes key-down events to registered fragments. Fragments register through registerKeyEvent,
 * and the most recently registered one gets the first chance at onKeyDown. The activity's default
 * handling runs only when that fragment returns false. Fragment swaps go through the support
 * FragmentManager, with or without a back-stack entry.
 */
package oms.mmc.app.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import helper.ActivityEventListener;
import helper.ActivityHelper;

import app.sdk.UmengAnalytics;

import java.util.HashMap;
import java.util.Stack;

import oms.mmc.app.MMCApplication;
import pay.core.PayVersionRegistry;

public class BaseFragmentActivity extends FragmentActivity implements ActivityEventListener {

	/**
	 * Created on the first registerKeyEvent; stays null until then.
	 */
	private Stack<BaseFragment> mFragmentStack;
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
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onEvent(Object key) {
		mActivityHelper.onEvent(key);
	}


	/**
	 * Only the top of the stack is asked; if it declines, earlier fragments are not tried.
	 */
	protected boolean onFragmentKeyEvent(int keyCode, KeyEvent event) {
		if (mFragmentStack == null || mFragmentStack.size() == 0) {
			return false;
		}
		BaseFragment f = mFragmentStack.peek();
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

	public void registerKeyEvent(BaseFragment f) {
		if (mFragmentStack == null) {
			mFragmentStack = new Stack<BaseFragment>();
		}
		mFragmentStack.push(f);
	}

	public void replaceFragment(int containerViewId, Fragment fragment) {
		// Defaults to the open transition and an unnamed back-stack entry, so Back undoes the
		// swap.
		replaceFragment(containerViewId, fragment, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, null);
	}

	public void replaceFragment(int containerViewId, Fragment fragment, int transit, String addToBackStack) {
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction t = fragmentManager.beginTransaction();
		t.replace(containerViewId, fragment);
		t.setTransition(transit);
		t.addToBackStack(addToBackStack);
		// commit is asynchronous and throws if it is called after the activity's state has been
		// saved.
		t.commit();

	}

	/**
	 * The same replace with no transition and no back-stack entry, so Back does not bring back the
	 * previous fragment.
	 */
	public void replaceFragmentNo(int containerViewId, Fragment fragment) {
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction t = fragmentManager.beginTransaction();
		t.replace(containerViewId, fragment);
		t.commit();

	}


	public void unregisterKeyEvent(BaseFragment f) {
		if (mFragmentStack != null) {
			// Removes by equality from any position, not only the top.
			mFragmentStack.remove(f);
		}
	}

	/**
	 * Returns true here, so pause and resume call the helper without reporting this activity's
	 * class name as a page.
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
