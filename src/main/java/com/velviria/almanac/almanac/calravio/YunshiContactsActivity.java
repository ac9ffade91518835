/*
 * Shows a form for one stored contact's name, sex and birth time, prefilled from the JSON that
 * ContactsStorage returns and parsed into a YunshiContacts. The date picker callback replaces the
 * shared birth Calendar and the lunar flag, and the save button reads them back. save checks the
 * input, writes the contact back as JSON, and then either returns RESULT_OK to the caller or opens
 * the home screen. Leaving by back or up while a name is typed goes through ExitDialog instead of
 * closing at once.
 */
package com.velviria.almanac.almanac.calravio;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import almanac.picker.DatePickerHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.calravio.view.dialog.ExitDialog;
import com.velviria.almanac.base.activity.AlcBaseAdActivity;
import com.velviria.almanac.modelnterface.module.calendar.YunshiContacts;

import java.util.Calendar;

import oms.mmc.util.ViewUtils;

import u9.AccountUtils;
import app.util4.ContactsStorage;

import app.util2.KeyboardUtil;

import app.calendar.CalendarUtils;

import home.HomeLauncher;

import de.greenrobot.event.EventBus;

import r9.StatusEvent;

@Route(path = "/almanac/activity/yunshi")
public class YunshiContactsActivity extends AlcBaseAdActivity implements View.OnClickListener, DatePickerHelper.DatePickedListener, ExitDialog.OnExitDialogListener {
	private EditText mNameEditText = null;
	private RadioGroup mSexRadioGroup = null;
	private TextView mAgeTextView = null;
	private ExitDialog mExitDialog = null;
	/**
	 * Holds the contact loaded in onCreate, or a new empty one; save overwrites its fields before
	 * it is stored.
	 */
	private YunshiContacts mYunshiContact = null;
	/**
	 * Single source of the birth time; onCreate, the picker callback and save all read or replace
	 * this object.
	 */
	private Calendar mBirCalendar = null;
	/**
	 * Starts false and is set only by datePickerListener, then copied into the contact by save.
	 */
	private boolean islunar;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alc_activity_yunshi_contact);
		
		setupTitle(R.string.alc_card_title_yunshi);
		
		mNameEditText = (EditText) ViewUtils.findView(this, R.id.alc_yunshi_contact_name_edit);
		mSexRadioGroup = (RadioGroup) ViewUtils.findView(this, R.id.alc_yunshi_contact_sex_rg);
		mAgeTextView = (TextView) ViewUtils.findViewAndSetClick(this, R.id.alc_yunshi_contact_bir_text, this);
		findViewById(R.id.alc_yunshi_contact_text).setOnClickListener(this);
		mExitDialog = new ExitDialog(this, this);
		
		mSexRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				mSexRadioGroup.check(checkedId);
			}
		});
		
		// Defaults to the current time when nothing was stored.
		mBirCalendar = Calendar.getInstance();
		
		String yunshiString = ContactsStorage.getContactsJson(this);
		mYunshiContact = new YunshiContacts().toBean(yunshiString);
		if (mYunshiContact != null) {
			// 如果有上次数据，直接设置默认
			mNameEditText.setText(mYunshiContact.name);
			mSexRadioGroup.check(mYunshiContact.sex?R.id.alc_yunshi_contact_man_rb:R.id.alc_yunshi_contact_woman_rb);
			mBirCalendar.clear();
			// The stored birth is in seconds, so it is scaled to milliseconds, e.g. 1,000,000,000
			// s becomes 1,000,000,000,000 ms.
			mBirCalendar.setTimeInMillis(mYunshiContact.birth * 1000);
		} else {
			mYunshiContact = new YunshiContacts();
		}
		// formatTime takes seconds, hence the division by 1000.
		mAgeTextView.setText(CalendarUtils.formatTime(mBirCalendar.getTimeInMillis() / 1000, "yyyy年MM月dd日 HH"));
	}
	
	@Override
	public void datePickerListener(int calendarType, TextView textView, Calendar calendar) {
		// type 2 is the lunar calendar
		islunar = calendarType == 2;
		// The picker's Calendar instance replaces the old one, so later reads in onClick and save
		// see the picked value.
		mBirCalendar = calendar;
		mAgeTextView.setText(CalendarUtils.formatTime(mBirCalendar.getTimeInMillis() / 1000, "yyyy年MM月dd日 HH"));
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.alc_yunshi_contact_bir_text) {
			DatePickerHelper.showDatePicker(this, mAgeTextView, this, mBirCalendar, 1048560L);
		} else if (v.getId() == R.id.alc_yunshi_contact_text) {
			if (mYunshiContact != null) {
				// A birth time later than now makes the difference negative, so the save is
				// refused with a toast.
				if ((System.currentTimeMillis() - mBirCalendar.getTimeInMillis()) < 0) {
					Toast.makeText(getActivity(), R.string.alc_health_add_contact_birth_more_than, Toast.LENGTH_SHORT).show();
					return;
				}
				save();
			}
		}
	}
	
	private void save() {
		// A blank or whitespace-only name stops the save before any field or storage is touched.
		if (TextUtils.isEmpty(mNameEditText.getText().toString().trim())) {
			Toast.makeText(this, R.string.alc_health_add_contact_name_null, Toast.LENGTH_SHORT).show();
			return;
		}
		mYunshiContact.name = mNameEditText.getText().toString().trim();
		// true means the man button is checked; any other state, including none checked, saves
		// false.
		mYunshiContact.sex = (R.id.alc_yunshi_contact_man_rb == mSexRadioGroup.getCheckedRadioButtonId());
		mYunshiContact.birth = mBirCalendar.getTimeInMillis() / 1000;
		mYunshiContact.islunar = islunar;
		// Analytics event whose value joins birth year and sex, e.g. "1990-男".
		onEvent("每日运势分析", mBirCalendar.get(Calendar.YEAR) + "-" + (mYunshiContact.sex ? "男" : "女"));
		
		// Storage is cleared first so only the new contact's JSON remains.
		ContactsStorage.clear(this);
		ContactsStorage.saveYunshiContact(this, mYunshiContact.toJson());
		KeyboardUtil.hideKeyboard(this, mNameEditText);
		
		// The caller gets RESULT_OK only when no "alc_card_type" extra was passed (the -1 default)
		// and the user is logged in; otherwise the home screen is opened instead.
		if ((-1 == getIntent().getIntExtra("alc_card_type", -1)) && AccountUtils.isLogin()) {
			setResult(RESULT_OK);
		} else {
			HomeLauncher.open(getActivity(), System.currentTimeMillis(), 1);
		}
		
		finish();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.home) {
			if (!TextUtils.isEmpty(mNameEditText.getText().toString().trim())) {
				if (mExitDialog != null) {
					mExitDialog.show();
				}
				// Consumes the event so the screen stays until the dialog answers.
				return true;
			}
			setResult(RESULT_OK);
		}
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public void onBackPressed() {
		if (!TextUtils.isEmpty(mNameEditText.getText().toString().trim())) {
			if (mExitDialog != null) {
				mExitDialog.show();
			}
			return;
		}
		setResult(RESULT_OK);
		super.onBackPressed();
	}
	
	@Override
	public void onExitDialogClick(ExitDialog.ClickType clickType) {
		// Only QUIT closes the screen, without saving; other choices leave the form open.
		if (clickType == ExitDialog.ClickType.QUIT) {
			finish();
		}
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		// Posted on every stop, not only when the activity finishes.
		EventBus.getDefault().post(new StatusEvent(false));
	}
}
