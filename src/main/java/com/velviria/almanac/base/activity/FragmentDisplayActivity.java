/*
 * Hosts one fragment whose class, arguments, window flags and theme arrive as intent extras. The
 * static getDisplayIntent and goDisplay helpers write those extras, and onCreate reads them back.
 * It instantiates the fragment class by reflection, attaches the argument bundle, ORs any window
 * flag into the window attributes and applies any theme, all before super.onCreate runs. A value
 * of -1 for the flag or the theme means leave it unchanged. A missing or unusable class closes the
 * activity.
 */
package com.velviria.almanac.base.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.util.LogUtil;

public class FragmentDisplayActivity extends BaseLingJiFragmentActivity {
	public static final String FRAGMENT_CLASS = "display_fragment_clazz";
	public static final String FRAGMENT_DATA = "display_fragment_data";
	public static final String FRAGMENT_WINDOW_FLAG = "display_fragment_window_flag";
	public static final String FRAGMENT_THEME = "display_fragment_theme";

	private BaseFragment mBaseFragment = null;

	private boolean setupFragmentResult() {
		// A fragment that getMainFragment already returns is kept as is, and the intent extras are
		// skipped.
		BaseFragment baseFragment = getMainFragment();
		if (baseFragment == null) {
			Intent intent = getIntent();

			int windowFlag = intent.getIntExtra(FRAGMENT_WINDOW_FLAG, -1);
			// -1 is the default the helpers write, and it means no extra flag.
			if (windowFlag != -1) {
				WindowManager.LayoutParams wm = getWindow().getAttributes();
				wm.flags |= windowFlag;
			}

			Class<?> clazz = (Class<?>) intent.getSerializableExtra(FRAGMENT_CLASS);
			if (clazz == null) return false;

			try {
				// newInstance needs an accessible no-argument constructor. Any exception it throws
				// is logged and becomes a false result, as does an object that is not a
				// BaseFragment.
				Object obj = clazz.newInstance();
				if (obj == null) return false;
				if (!(obj instanceof BaseFragment)) return false;
				baseFragment = (BaseFragment) obj;
			} catch (Exception e) {
				LogUtil.logError(e.getMessage(), e);
				return false;
			}

			Bundle bundle = intent.getBundleExtra(FRAGMENT_DATA);
			if (bundle != null) {
				baseFragment.setArguments(bundle);
			}
		}
		mBaseFragment = baseFragment;

		return true;
	}

	@Override
	public BaseFragment getMainFragment() {
		return mBaseFragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// On a fresh start, a failed setup finishes the activity before super.onCreate. When state
		// is being restored, the setup is skipped.
		if (savedInstanceState == null) {
			boolean isSuc = setupFragmentResult();
			if (!isSuc) {
				finish();
				return;
			}
		}
		Intent intent = getIntent();
		int theme = intent.getIntExtra(FRAGMENT_THEME, -1);
		if (theme != -1) {
			// setTheme is called before super.onCreate so the theme applies before any view is
			// built.
			setTheme(theme);
		}
		super.onCreate(savedInstanceState);
	}

	public static Intent getDisplayIntent(Context context, Class<?> clazz, Bundle args) {
		return getDisplayIntent(context, clazz, args, -1);
	}

	public static Intent getDisplayIntent(Context context, String clazz, Bundle args) throws ClassNotFoundException {
		return getDisplayIntent(context, clazz, args, -1);
	}

	public static Intent getDisplayIntent(Context context, String clazzName, Bundle bundle, int windowFlag) throws ClassNotFoundException {
		// Class.forName throws ClassNotFoundException for an unknown name, and these String
		// overloads pass it on to the caller.
		return getDisplayIntent(context, Class.forName(clazzName), bundle, windowFlag);
	}

	public static Intent getDisplayIntent(Context context, Class<?> clazz, Bundle args, int windowFlag) {
		// This overload writes no theme extra, so onCreate reads -1 and keeps the activity's
		// default theme.
		Intent intent = new Intent(context, FragmentDisplayActivity.class);
		intent.putExtra(FRAGMENT_DATA, args);
		intent.putExtra(FRAGMENT_CLASS, clazz);
		intent.putExtra(FRAGMENT_WINDOW_FLAG, windowFlag);
		return intent;
	}

	public static void goDisplay(Context context, Class<?> fragment, Bundle args) {
		// Passing -1 for both leaves the window flags and the theme unchanged.
		goDisplay(context, fragment, args, -1, -1);
	}

	public static void goDisplay(
	    Context context, Class<?> fragment, Bundle args, int windowFlag, int theme) {
		Intent intent = getDisplayIntent(context, fragment, args, windowFlag, theme);
		context.startActivity(intent);
	}

	public static Intent getDisplayIntent(Context context, Class<?> fragment, Bundle args, int windowFlag, int theme) {
		Intent intent = new Intent(context, FragmentDisplayActivity.class);
		intent.putExtra(FRAGMENT_DATA, args);
		intent.putExtra(FRAGMENT_CLASS, fragment);
		intent.putExtra(FRAGMENT_WINDOW_FLAG, windowFlag);
		intent.putExtra(FRAGMENT_THEME, theme);
		return intent;
	}
}
