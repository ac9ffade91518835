/*
 * Hosts the notes screen: it adds a NotesMainFragment and registers itself as that fragment's
 * page-selection listener. The fragment reports the current tab tag through onSelect, and the
 * activity shows or hides three toolbar items to match. Toolbar taps open search, open
 * subscription management, or post a NoteTabEvent(3) that the fragment turns into an add action
 * for its current tab. Intent extras under "intentValueKey" can set mIsHome and mPosition.
 */
package com.velviria.almanac.note;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velviria.almanac.base.activity.AlcBaseAdActivity;

import route.habit.CommentLauncher;

import r9.NoteTabEvent;

import home.HomeLauncher;

import u9.AccountUtils;

import app.note.NoteNavigator;

/**
 * Registers this screen with ARouter under the path "/note/act/notemain".
 */
@Route(path = "/note/act/notemain")
public class NotesMainActivity extends AlcBaseAdActivity implements NotesMainFragment.NotePageSelectListener {

	/**
	 * Read from the intent's "alcPosition"; a value of 1 makes onSelect use the add/search layout
	 * whatever tag is reported.
	 */
	private int mPosition = 0;
	private NotesMainFragment mNotesMainFragment;
	private FragmentManager mFragmentManager;

	private boolean mIsHome = true;
	public MenuItem mNoteAddMenuItem;
	public MenuItem mNoteSearch;
	public MenuItem mNoteSubManager;

	@Override
	public void onBackPressed() {
		// After the normal back handling, the home screen is relaunched when AccountUtils reports
		// it is not alive.
		super.onBackPressed();
		if (!AccountUtils.isHomeAlive()) {
			HomeLauncher.launch();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alc_activity_note_main);

		// The listener is set before the fragment is added so that its later onSelect calls reach
		// this activity.
		mNotesMainFragment = NotesMainFragment.newInstance();
		mNotesMainFragment.setNotePageSelecte(this);
		mFragmentManager = getSupportFragmentManager();
		// Commits allowing state loss, so the add proceeds even if state has already been saved.
		mFragmentManager.beginTransaction().add(R.id.home, mNotesMainFragment).commitAllowingStateLoss();

		// Both values fall back to defaults (mIsHome true, mPosition 0) when the bundle or its
		// keys are absent.
		Bundle intentValue = getIntent().getBundleExtra("intentValueKey");
		if (intentValue != null) {
			mIsHome = intentValue.getBoolean("alcSign", true);
			mPosition = intentValue.getInt("alcPosition", 0);
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.alc_toolbar_menu_note, menu);
		// The items are kept so onSelect can toggle them; until the menu is created they are null,
		// which is why onSelect null-checks each one.
		mNoteAddMenuItem = menu.findItem(R.id.alc_menu_note_add);
		mNoteSubManager = menu.findItem(R.id.alc_menu_sub_manage);
		// Subscription management stays hidden until onSelect reports the subscriber tab.
		mNoteSubManager.setVisible(false);
		mNoteSearch = menu.findItem(R.id.alc_menu_search);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		if (menuItem.getItemId() == R.id.alc_menu_search) {
			NoteNavigator.openNoteSearch(NotesMainActivity.this);
			onEvent("记事列表查询");
		} else if (menuItem.getItemId() == R.id.alc_menu_note_add) {
			// Posts position 3, which NotesMainFragment handles by opening the add screen for its
			// current tab rather than switching tabs.
			de.greenrobot.event.EventBus.getDefault().post(new NoteTabEvent(3));
		} else if (menuItem.getItemId() == R.id.alc_menu_sub_manage) {
			CommentLauncher.openSubscriptionManage(getActivity());
			onEvent("订阅管理");
		}
		return super.onOptionsItemSelected(menuItem);
	}

	@Override
	public void onSelect(String selecteTag) {
		// Note and schedule tabs (or mPosition 1) show add and search; the festival tab shows only
		// search; the subscriber tab shows only subscription management. An unmatched tag leaves
		// the items unchanged.
		if (selecteTag.equals("key_note_bianqian_fragment") || selecteTag.equals("key_note_renbera_fragment") || mPosition == 1) {
			if (mNoteAddMenuItem != null) {
				mNoteAddMenuItem.setVisible(true);
			}
			if (mNoteSubManager != null) {
				mNoteSubManager.setVisible(false);
			}
			if (mNoteSearch != null) {
				mNoteSearch.setVisible(true);
			}
		} else if (selecteTag.equals("key_note_festival_fragment")) {
			if (mNoteAddMenuItem != null) {
				mNoteAddMenuItem.setVisible(false);
			}
			if (mNoteSubManager != null) {
				mNoteSubManager.setVisible(false);
			}
			if (mNoteSearch != null) {
				mNoteSearch.setVisible(true);
			}
		} else if (selecteTag.equals("key_subscriber_fragment")) {
			if (mNoteAddMenuItem != null) {
				mNoteAddMenuItem.setVisible(false);
			}
			if (mNoteSubManager != null) {
				mNoteSubManager.setVisible(true);
			}
			if (mNoteSearch != null) {
				mNoteSearch.setVisible(false);
			}
		}
	}
}
