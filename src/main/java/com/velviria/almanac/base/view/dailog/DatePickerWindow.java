/*
 * Extends the bottom popup into a date and time picker with solar and lunar tabs. Each show hides
 * the keyboard, rebuilds the picker state through initView, and then loads the picker from a
 * stored Calendar. The Calendar is either the current time or a copy of the caller's time, set by
 * showWithDate. A bit mask decides which tabs are visible. Confirm hands the picked fields to the
 * listener; cancel only closes the popup.
 */
package com.velviria.almanac.base.view.dailog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.velviria.almanac.base.R;

import app.util2.KeyboardHider;
import oms.mmc.widget.DatePickerView;

import java.util.Calendar;

public class DatePickerWindow extends BasePopWindow2 implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {
	
	private DatePickerView mPickerView;
	private OnDateSetListener mListener;
	
	// default show dateTypes
	private long mDefaultOpts = 1048320L;
	private RadioButton mBtnSolar;
	private RadioButton mBtnLunar;
	private Calendar mCalendar = Calendar.getInstance();
	/**
	 * Bit 1 enables the solar tab and bit 2 the lunar tab, so 3 shows both.
	 */
	private long mTypes;
	
	public DatePickerWindow(Context context, OnDateSetListener listener) {
		this(context, 1048320L, listener);
	}
	

    /**
     * Defaults to both tabs (types 3).
     */
    public DatePickerWindow(Context context, long defaultOpts, OnDateSetListener listener) {
        this(context, defaultOpts, 3L, listener);
    }

    /**
     * These fields are assigned after super() returns, but they are first read when initView runs
     * at show time, so they are in place by then.
     */
    public DatePickerWindow(Context context, long defaultOpts, long types, OnDateSetListener listener) {
        super(context);
        this.mDefaultOpts = defaultOpts;
        this.mTypes = types;
        this.mListener = listener;
    }

	/**
	 * Runs from the base constructor. Height wraps the picker, and the bottom margin equals the
	 * navigation bar height so the picker sits above that bar.
	 */
	@Override
	protected void addContentView(ViewGroup rootView, View contentView) {
		FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		p.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
		p.bottomMargin = getNavigationBarHeight();
		rootView.addView(contentView, p);
	}
	
	@Override
	protected View createContentView(Context context, View rootView, LayoutInflater inflater) {
		return inflater.inflate(R.layout.alc_window_datepicker, null);
	}

	/**
	 * Runs on every show, so the date options, the checked tab and tab visibility are reset to
	 * their initial state each time.
	 */
	@Override
	protected void initView(Context context, View contentView) {
		mPickerView = (DatePickerView) contentView.findViewById(R.id.pickerView);
		mPickerView.setDateOpts(mDefaultOpts);
		
		RadioGroup typeGroup = (RadioGroup) contentView.findViewById(R.id.typeGroup);
		typeGroup.setOnCheckedChangeListener(this);
		
		mBtnSolar = (RadioButton) contentView.findViewById(R.id.btnSolar);
		// The listener is attached first, so a change of check here goes through onCheckedChanged
		// and sets the date type and tab colours.
		mBtnSolar.setChecked(true);
		mBtnLunar = (RadioButton) contentView.findViewById(R.id.btnLunar);
        
        contentView.findViewById(R.id.btnCancel).setOnClickListener(this);
        contentView.findViewById(R.id.btnConfirm).setOnClickListener(this);
        
        updateTypeVisibility();
	}
	
	/**
	 * super.showAtBottom runs initView, so mPickerView exists before setDateTime is called.
	 */
	@Override
	public void showAtBottom(View parent, int yoff) {
		KeyboardHider.hideKeyboardIfActive(getContext());
		super.showAtBottom(parent, yoff);
		int year = mCalendar.get(Calendar.YEAR);
		// Calendar months start at 0, so March (2) is passed as 3.
		int month = mCalendar.get(Calendar.MONTH) + 1;
		int day = mCalendar.get(Calendar.DAY_OF_MONTH);
		int hour = mCalendar.get(Calendar.HOUR_OF_DAY);
		int minute = mCalendar.get(Calendar.MINUTE);
		mPickerView.setDateTime(year, month, day, hour, minute);
	}
	
	/**
	 * Example: types 2 hides solar and checks lunar; types 0 hides both tabs and leaves solar
	 * checked.
	 */
	public void updateTypeVisibility() {
		logDebug("mTypes = " + mTypes);
		boolean canShowSolar = (mTypes & 1L) == 1L;
		boolean canShowLunar = (mTypes & 2L) == 2L;
		setVisible(mBtnSolar, canShowSolar);
		setVisible(mBtnLunar, canShowLunar);

        if (!canShowSolar && canShowLunar) {
            mBtnLunar.setChecked(true);
        }
	}
	
	private void logDebug(String text) {
		new StringBuilder().append("[DatePickerWindow] ").append(text);
	}
	
	private void setVisible(View v, boolean isVisiable) {
		v.setVisibility(isVisiable ? View.VISIBLE : View.GONE);
	}

	/**
	 * The solar id selects date type 1, and any other id selects 2. The checked tab turns white
	 * and the other takes the primary colour.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		RadioButton rbCheck = (RadioButton) group.findViewById(checkedId);
		RadioButton rbUnCheck = null;
        final int dateType;
		if (checkedId == R.id.btnSolar) {
			dateType = 1;
			rbUnCheck = (RadioButton) group.findViewById(R.id.btnLunar);
		} else {
			dateType = 2;
			rbUnCheck = (RadioButton) group.findViewById(R.id.btnSolar);
		}
        mPickerView.setDateType(dateType);
        rbCheck.setTextColor(getContext().getResources().getColor(R.color.oms_mmc_white));
        rbUnCheck.setTextColor(getContext().getResources().getColor(R.color.alc_base_colorPrimary));
	}
	
	/**
	 * The caller's instant is copied into the stored Calendar, so later edits to the caller's
	 * object do not change the picker; null means now.
	 */
	public void showWithDate(View parent, int yoff, Calendar time) {
		if (time == null) {
			mCalendar = Calendar.getInstance();
		} else {
			mCalendar.setTimeInMillis(time.getTimeInMillis());
		}
        showAtBottom(parent, yoff);
	}

	/**
	 * The popup is dismissed for any click; only confirm reads the picker and calls the listener,
	 * passing null for the last argument.
	 */
	@Override
	public void onClick(View v) {
		dismiss();
        int id = v.getId();
        if (id == R.id.btnConfirm) {
            DatePickerView picker = mPickerView;
            int type = picker.getDateType();
            int year = picker.getYear();
            int month = picker.getMonthOfYear();
            int day = picker.getDayOfMonth();
            int hour = picker.getHourOfDay();
            int minute = picker.getMinute();
            mListener.onDateSet(picker, type, year, month, day, hour, minute, null);
        }
	}
	
	public interface OnDateSetListener {
		void onDateSet(DatePickerView pickerView, int type, int year, int month, int day, int hour, int minute, String bazi);
	}
}
