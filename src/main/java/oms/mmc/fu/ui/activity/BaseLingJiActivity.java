/*
 * Base activity for the LingJi screens, giving subclasses generic view lookup helpers, fragment
 * add and replace helpers, and short toast shortcuts. The support FragmentManager is cached in
 * onCreate, so both fragment helpers work only after that call has run.
 */
package oms.mmc.fu.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import oms.mmc.app.fragment.BaseMMCFragmentActivity;

/**
 * 灵寄页面基类
 *
 */
public class BaseLingJiActivity extends BaseMMCFragmentActivity {
	/**
	 * Null until onCreate runs, then holds the support FragmentManager that both fragment helpers
	 * use.
	 */
	protected FragmentManager mFragmentManager;

	/**
	 * The cast to T is unchecked, so the caller's assignment target decides the view type.
	 */
	protected static <T extends View> T findView(Activity act, int viewId) {
		try {
			return (T)act.findViewById(viewId);
		} catch (ClassCastException e) {
			throw new ClassCastException(e.getMessage());
		}
	}

	protected static <T extends View> T findView(View view, int viewId) {
		try {
			return (T) view.findViewById(viewId);
		} catch (ClassCastException e) {
			throw new ClassCastException(e.getMessage());
		}
	}

	/**
	 * The view must contain viewId: findViewById returns null when the id is absent, and setting
	 * the listener on null throws NullPointerException.
	 */
	protected static <T extends View> T findViewAndOnClick(View view, int viewId, View.OnClickListener listener) {
		try {
			View childView = view.findViewById(viewId);
			childView.setOnClickListener(listener);
			return (T) childView;
		} catch (ClassCastException e) {
			throw new ClassCastException(e.getMessage());
		}
	}

	protected static <T extends View> T findViewAndOnClick(Activity act, int viewId, View.OnClickListener listener) {
		try {
			View view = act.findViewById(viewId);
			view.setOnClickListener(listener);
			return (T) view;
		} catch (ClassCastException e) {
			throw new ClassCastException(e.getMessage());
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Cached after super.onCreate so subclasses can run fragment transactions from their own
		// onCreate once super returns.
		mFragmentManager = getSupportFragmentManager();
	}

	/**
	 * Empty hook that subclasses may override to look up their views.
	 */
	protected void onFindViews() {
	}

	protected void onBindContent() {
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * commit() schedules the transaction asynchronously, and it throws IllegalStateException if
	 * the activity state has already been saved.
	 */
	protected final void replaceFragments(int contentID, Fragment pF,
										  String curTag, int enter_anim, int exit_anim) {
		FragmentTransaction tF = mFragmentManager.beginTransaction();
		tF.setCustomAnimations(enter_anim, exit_anim);
		tF.replace(contentID, pF, curTag);
		tF.commit();
	}

	/**
	 * Adds on top of whatever is already in contentID, with no animation.
	 */
	protected final void addFragments(int contentID, Fragment pF,
									  String tag) {
		FragmentTransaction tF = mFragmentManager.beginTransaction();
		tF.add(contentID, pF, tag);
		tF.commit();
	}

	public void toast(int resId) {
		Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
	}

	public void toast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}
}
