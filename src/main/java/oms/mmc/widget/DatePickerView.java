/*
 * Lets the user pick a solar or lunar date and time on six wheels: calendar type, year, month,
 * day, hour and minute. initViews inflates the layout, builds the month and day name tables and
 * attaches an adapter to each wheel, and registers this view as the listener of every wheel. Each
 * value change or scroll end reads all wheels back and passes them to setDateTime. setDateTime
 * swaps in the right month list, including any lunar leap month, rebuilds the day list and then
 * reselects every wheel. dateType (1 solar, 2 lunar) chooses the tables, dateOpts decides which
 * wheels are visible, and setDateType converts the current selection between the two calendars
 * through LunarCalendar.
 */
package oms.mmc.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Calendar;

import oms.mmc.R;
import com.velviria.alg.lunar.Lunar;
import oms.mmc.numerology.LunarCalendar;
import oms.mmc.widget.wheel.AbstractWheelAdapter;
import oms.mmc.widget.wheel.ArrayWheelAdapter;
import oms.mmc.widget.wheel.NumericWheelAdapter;

public class DatePickerView extends FrameLayout implements WheelView.OnWheelScrollListener, WheelView.OnWheelChangedListener {
	/**
	 * Year wheel index 0 stands for baseYear, so a year and its wheel index differ by this value.
	 * Because the field is static, changing it affects every instance.
	 */
	public static int baseYear = 1925;							// 默认最小年份
	public static int maxYear = 2049;							// 默认最大年份
 
	private ArrayWheelAdapter<String> dateTypeAdapter;			// 新历农历的Adapter
	private ArrayWheelAdapter<String> dayAdapter;				// 天数的--Adapter
	private ArrayWheelAdapter<String> hourAdapter;				// 小时数----Adapter
	private LunarMonthAdapter monthAdapter;						// 月份---Adapter
	private NumericWheelAdapter minuteAdapter;					// 分钟数的Adapter
	private NumericWheelAdapter yearAdapter;					// 年份的Adapter
 
	private WheelView dayWheel;									// 天数轮盘
	private WheelView hourWheel;								// 小时轮盘
	private WheelView minuteWheel;								// 分钟轮盘
	private WheelView monthWheel;								// 月份轮盘
	private WheelView typeWheel;								// 农历新历轮盘
	private WheelView yearWheel;								// 年份轮盘
	
	/**
	 * Each hex nibble, from high to low, controls the type, year, month, day, hour and minute
	 * wheels. A wheel is shown only when its nibble is all ones, so the default 0x00FFFFF0 shows
	 * every wheel except minute.
	 */
	private long dateOpts = 0x00FFFFF0;
	
	/**
	 * value holds 1–12 for ordinary months. useLeapMonth gives the leap month the value month +
	 * 12, so a leap 4th month gets 16.
	 */
	class MonthEntry { 
		String text;
		int value;
		public MonthEntry(String text , int value) {
			this.text = text;
			this.value = value;
		}
	}
	
	/**
	 * 阳历月
	 */
	private MonthEntry[] solarMonths;
	/**
	 * 阴历月
	 */
	private MonthEntry[] lunarMonths;

	/**
	 * 阳历天
	 */
	private String[] solarDays;
	/**
	 * 阴历天
	 */
	private String[] lunarDays;

	/**
	 * Equals the type wheel index plus one; it selects the solar (1) or lunar (2) month and day
	 * tables.
	 */
	private int dateType = 1;

	public DatePickerView(Context context) {
		this(context, null);
	}

	public DatePickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		initViews();
	}

	/**
	 * Copies the first days labels from the solar or lunar day table, chosen by dateType. days
	 * must not exceed the length of that table; for example, 30 takes entries 0–29.
	 */
	private String[] buildDayNames(int days) { 
		String[] dst = new String[days];
		System.arraycopy(dateType == 1 ? solarDays : lunarDays, 0, dst, 0, days); 
		return dst;
	}

	private void initViews() {
		inflate(getContext(), R.layout.oms_mmc_base_timepicker, this);
		final Context ctx = getContext();
		final Resources res = ctx.getResources();

		typeWheel = (WheelView) findViewById(R.ViewIds.alc_timepick_type);
		yearWheel = (WheelView) findViewById(R.ViewIds.alc_timepick_year);
		monthWheel = (WheelView) findViewById(R.ViewIds.alc_timepick_month);
		dayWheel = (WheelView) findViewById(R.ViewIds.alc_timepick_day);
		hourWheel = (WheelView) findViewById(R.ViewIds.alc_timepick_hour);
		minuteWheel = (WheelView) findViewById(R.ViewIds.alc_timepick_minute);

		// The wheels must already be looked up here, because updateVisibilities dereferences each
		// of them.
		updateVisibilities();

		String[] sms = res.getStringArray(R.array.oms_mmc_calendar_month);
		solarMonths = new MonthEntry[sms.length];
		for (int i = 0; i < sms.length; i++) {
			// Month values start at 1, so index 0 maps to month 1.
			solarMonths[i] = new MonthEntry(sms[i], i + 1);
		}
		String[] lms = res.getStringArray(R.array.oms_mmc_lunar_month);
		lunarMonths = new MonthEntry[lms.length];
		for (int i = 0; i < lms.length; i++) {
			lunarMonths[i] = new MonthEntry(lms[i], i + 1);
		}
		solarDays = new String[31];
		String day = res.getString(R.string.oms_mmc_day);
		// There are 31 labels so the longest solar month is covered; buildDayNames trims the list
		// to the real month length.
		for (int i = 1; i <= 31; i++) {
			solarDays[i - 1] = String.valueOf(i) + day;
		}
		lunarDays = res.getStringArray(R.array.oms_mmc_lunar_day);

		dateTypeAdapter = new ArrayWheelAdapter<String>(ctx,
				res.getStringArray(R.array.oms_mmc_date_type));

		yearAdapter = new NumericWheelAdapter(ctx, baseYear, maxYear);

		monthAdapter = new LunarMonthAdapter(ctx);
		// Starts empty and stays empty until setDateTime fills it through buildDayNames.
		dayAdapter = new ArrayWheelAdapter<String>(getContext(), new String[0]);

		final String[] hours = res.getStringArray(R.array.oms_mmc_time2);
		hourAdapter = new ArrayWheelAdapter<String>(ctx, hours);

		// The range is 0–59, so a wheel position equals the minute itself; each label is that
		// number followed by the minute suffix.
		minuteAdapter = new NumericWheelAdapter(ctx, 0, 59) {
			@Override
			public CharSequence getItemText(int position) {
				return position + res.getString(R.string.oms_mmc_minute);
			}
		};

		// Must run after all six adapters exist, because it calls into each of them.
		bindAdapters();

		// init wheels
		typeWheel.setViewAdapter(dateTypeAdapter);
		typeWheel.setCurrentItem(dateType - 1);
		typeWheel.addWheelListener(this);

		yearWheel.setViewAdapter(yearAdapter);
		yearWheel.addWheelListener(this);
		yearWheel.setCyclic(true);

		monthWheel.setViewAdapter(monthAdapter);
		monthWheel.addWheelListener(this);
		monthWheel.setCyclic(true);

		dayWheel.setViewAdapter(dayAdapter);
		dayWheel.addWheelListener(this);
		dayWheel.setCyclic(true);

		hourWheel.setViewAdapter(hourAdapter);
		hourWheel.addWheelListener(this);
		hourWheel.setCyclic(true);

		minuteWheel.setViewAdapter(minuteAdapter);
		minuteWheel.addWheelListener(this);
		minuteWheel.setCyclic(true);
	}
	
	private void setViewVisible(View v, boolean visble) {
		v.setVisibility(visble ? View.VISIBLE : View.GONE);
	}

	/**
	 * sets the item layout and text view of every adapter
	 */
	private void bindAdapters() { 
		final int itemLayoutId = R.layout.oms_mmc_lunar_date_layout_item;
		final int textViewId = R.ViewIds.date_text;

		dateTypeAdapter.setItemResource(itemLayoutId);
		dateTypeAdapter.setItemTextResource(textViewId);

		yearAdapter.setItemResource(itemLayoutId);
		yearAdapter.setItemTextResource(textViewId);

		monthAdapter.setItemResource(itemLayoutId);
		monthAdapter.setItemTextResource(textViewId);

		dayAdapter.setItemResource(itemLayoutId);
		dayAdapter.setItemTextResource(textViewId);

		hourAdapter.setItemResource(itemLayoutId);
		hourAdapter.setItemTextResource(textViewId);

		minuteAdapter.setItemResource(itemLayoutId);
		minuteAdapter.setItemTextResource(textViewId);
	}
	
	private void updateVisibilities() {
		setViewVisible(typeWheel, (dateOpts & 0x00F00000) == 0x00F00000);
		setViewVisible(yearWheel, (dateOpts & 0x000F0000) == 0x000F0000);
		setViewVisible(monthWheel, (dateOpts & 0x0000F000) == 0x0000F000);
		setViewVisible(dayWheel, (dateOpts & 0x00000F00) == 0x00000F00);
		setViewVisible(hourWheel, (dateOpts & 0x000000F0) == 0x000000F0);
		setViewVisible(minuteWheel, (dateOpts & 0x0000000F) == 0x0000000F);
	}

	@Override
	public void onScrollingStarted(WheelView wheel) {

	}

	@Override
	public void onScrollingFinished(WheelView wheel) {
		// Rebuilds the whole selection from the wheels. The month comes from the adapter's
		// MonthEntry value, so a lunar leap month arrives as month + 12. setDateTime then clamps
		// the day and rebuilds the month and day lists.
		int year_num = typeWheel.getCurrentItem() + 1;
		dateType = year_num;
		int month_num = monthAdapter.getMonth(monthWheel.getCurrentItem()).value;
		setDateTime(yearWheel.getCurrentItem() + baseYear, month_num, dayWheel.getCurrentItem() + 1, hourWheel.getCurrentItem(), minuteWheel.getCurrentItem());
	}

	@Override
	public void onValueChanged(WheelView wheel, int oldValue, int newValue) {
		// Applies the same rebuild as onScrollingFinished, so changes made by setting a wheel, not
		// only by scrolling, also update the linked wheels.
		int year_num = typeWheel.getCurrentItem() + 1;
		dateType = year_num;
		int month_num = monthAdapter.getMonth(monthWheel.getCurrentItem()).value;
		setDateTime(yearWheel.getCurrentItem() + baseYear, month_num, dayWheel.getCurrentItem() + 1, hourWheel.getCurrentItem(), minuteWheel.getCurrentItem());
	}

	public int getDateType() {
		return dateType;
	}

	public AbstractWheelAdapter getDayAdapter() {
		return dayAdapter;
	}

	public int getDayOfMonth() {
		return dayWheel.getCurrentItem() + 1;
	}

	public WheelView getDayWheelView() {
		return dayWheel;
	}

	public AbstractWheelAdapter getHourAdapter() {
		return hourAdapter;
	}

	public int getHourOfDay() {
		return hourWheel.getCurrentItem();
	}

	public WheelView getHourView() {
		return hourWheel;
	}

	public int getMinute() {
		return minuteWheel.getCurrentItem();
	}

	public AbstractWheelAdapter getMinuteAdapter() {
		return minuteAdapter;
	}

	public WheelView getMinuteView() {
		return minuteWheel;
	}

	public AbstractWheelAdapter getMonthAdapter() {
		return monthAdapter;
	}

	/**
	 * Returns the wheel position plus one, not the MonthEntry value. In a lunar year with leap
	 * month 4, the leap entry sits at position 4, so this returns 5 and every later month is
	 * shifted up by one. setDateType and LunarDateTimeView map this back.
	 */
	public int getMonthOfYear() {
		return monthWheel.getCurrentItem() + 1;
	}

	public WheelView getMonthWheelView() {
		return monthWheel;
	}

	/**
	 * clear() zeroes seconds and milliseconds. The wheel values are used as they are, so in lunar
	 * mode the fields hold lunar wheel values, not a converted solar date.
	 */
	public Calendar getTimeCalendar() {
		final int year = getYear();
		final int month = getMonthOfYear();
		final int day = getDayOfMonth();
		final int hourOfDay = getHourOfDay();
		final int minute = getMinute();

		Calendar instance = Calendar.getInstance();
		instance.clear();
		instance.set(year, month - 1, day, hourOfDay, minute);
		return instance;
	}

	public long getTimeInMillions() {
		return getTimeCalendar().getTimeInMillis();
	}

	public WheelView getTypeView() {
		return typeWheel;
	}

	public int getYear() {
		return yearWheel.getCurrentItem() + baseYear;
	}

	public AbstractWheelAdapter getYearAdapter() {
		return yearAdapter;
	}

	public WheelView getYearWheelView() {
		return yearWheel;
	}

	public void setDate(int year, int month, int day) {
		// Keeps the current hour and minute wheel positions.
		setDateTime(year, month, day, getHourOfDay(), getMinute());
	}

	public void setDateTime(int year, int month, int day, int hour, int minute) {
		// The order matters: the month list must be swapped before indexOfMonth runs, because the
		// index depends on which list is active.
		typeWheel.setCurrentItem(dateType - 1);
		// In lunar mode the year range ends one year earlier, for example at 2048 instead of 2049.
		yearAdapter.setMaxValue(dateType == 1 ? maxYear : (maxYear - 1));
		// Wheel index = year - baseYear, so with the default base year, 2000 becomes index 75.
		yearWheel.setCurrentItem(year - baseYear);

		final int max;
		if (dateType == 1) {
			Calendar t = Calendar.getInstance();
			t.set(Calendar.YEAR, year);
			t.set(Calendar.MONTH, month - 1);
			t.set(Calendar.DAY_OF_MONTH, 1);
			// With the day set to 1, this yields the length of the requested month, for example 29
			// for February 2024.
			max = t.getActualMaximum(Calendar.DAY_OF_MONTH);
			monthAdapter.useSolarMonths();
		} else {
			int leapMonth = LunarCalendar.getLeapMonth(year);
			monthAdapter.useLeapMonth(leapMonth);
			boolean c;
			// A leap month is passed as leapMonth + 12. For example, month 16 in a year whose leap
			// month is 4 takes its day count from getLeapMonthDays.
			if (month > 12 && (month - 12) == leapMonth) {
				c = true;
			} else {
				c = false;
			}
			if (c) {
				max = LunarCalendar.getLeapMonthDays(year);
			} else {
				max = LunarCalendar.getMonthDays(year, month);
			}
		}

		// indexOfMonth falls back to position 0 when the value is not in the current list.
		monthWheel.setCurrentItem(monthAdapter.indexOfMonth(month));

		// Clamps the day to the month length, so day 31 in a 30-day month becomes 30. The day list
		// is rebuilt only when max is not -1.
		if (day > max)
			day = max;
		if (max != -1)
			dayAdapter.setItems(buildDayNames(max));
		dayWheel.setCurrentItem(day - 1);
		// The hour is used directly as the hour wheel position.
		hourWheel.setCurrentItem(hour);
		minuteWheel.setCurrentItem(minute);
	}

	/**
	 * Replaces only the hour labels; the hour wheel positions stay the same.
	 */
	protected void setAccurateHour(boolean isAccurate) {
		String[] hours;
		if (isAccurate) {
			hours = getContext().getResources().getStringArray(R.array.oms_mmc_time2);
		} else {
			hours = getContext().getResources().getStringArray(R.array.oms_mmc_time3);
		}
		hourAdapter.setItems(hours);
	}
	
	public void setDateOpts(long dateOpts) {
		this.dateOpts = dateOpts;
		updateVisibilities();
	}
	
	public void setDateType(int type) { 
		final int old = this.dateType;
		// The new type must be stored before setDate runs, because setDateTime reads dateType to
		// pick the calendar.
		this.dateType = type;

		if (old != type) {
			if (old == 1) {
				int y = getYear();
				int m = getMonthOfYear();
				int d = getDayOfMonth();

				// Going from solar to lunar, the library's lunar year, month and day are passed on
				// to setDate as they are.
				Lunar c = LunarCalendar.solarToLunar(y, m, d);

				int year = c.getLunarYear();
				int month = c.getLunarMonth();
				int day = c.getLunarDay();

				setDate(year, month, day);
			} else if (old == 2) {
				int year = getYear();
				int month = getMonthOfYear();
				int day = getDayOfMonth();
				int leapMonth = LunarCalendar.getLeapMonth(year);

				// This maps a wheel position back to a lunar month code. With leap month 4,
				// position-based month 5 is the leap month, so m becomes 4 and then 16; month 6
				// becomes 5.
				boolean isLeap = leapMonth > 0 && month == (leapMonth + 1) ? true : false;
				int m;
				
				if (leapMonth == 0 || month <= leapMonth) {
					m = month;
				} else {
					m = month - 1;
				}
				
				if (isLeap) {
					m += 12;
				}

				Calendar c = LunarCalendar.lunarToSolar(year, m, day);
				
				int y = c.get(Calendar.YEAR);
				int mm = c.get(Calendar.MONTH) + 1;
				int d = c.get(Calendar.DAY_OF_MONTH);
				setDate(y, mm, d);
			}
		}
	}

	/**
	 * 闰月的Adapter
	 */
	private class LunarMonthAdapter extends AbstractWheelAdapter {
		/**
		 * The context is kept so that useLeapMonth can load the leap month labels.
		 */
		private Context context;
		private MonthEntry[] months;

		protected LunarMonthAdapter(Context context) {
			super(context);
			this.context = context;
			// Picks the starting list by dateType. The adapter is created in initViews after both
			// month tables are built.
			this.months = getDateTypeOf(DatePickerView.this) == 1 ? getSolarMonthsOf(DatePickerView.this) : getLunarMonthsOf(DatePickerView.this);
		}
		  
		@Override
		public int getItemsCount() {
			return months != null ? months.length : 0;
		}
 
		@Override
		public CharSequence getItemText(int position) {
			return (position >= 0 && months != null && position < months.length) ? months[position].text : null;
		}

		public MonthEntry getMonth(int index) {
			// index must be a valid position in the current list; there is no bounds check here.
			return months[index];
		}

		/**
		 * 获得月份的索引位置
		 */
		public int indexOfMonth(int month) {
			for (int i = 0; i < months.length; i++) {
				if (months[i].value == month) {
					return i;
				}
			}
			return 0;
		}

		public void useSolarMonths() {
			months = getSolarMonthsOf(DatePickerView.this);
			// Notifies the wheel that its items changed, so the new labels are drawn.
			notifyDataChangedEvent();
		}

		/**
		 * With leap month 4, the 13 entries are months 1–4 at positions 0–3, the leap entry (value
		 * 16, label lms[3]) at position 4, and months 5–12 at positions 5–12. This assumes
		 * lunarMonths has 12 entries and the leap month array has at least month entries; a month
		 * of 0 or less restores the plain lunar list.
		 */
		public void useLeapMonth(int month) { 
			if (month > 0) {
				MonthEntry[] dst = new MonthEntry[13];   
				System.arraycopy(getLunarMonthsOf(DatePickerView.this), 0, dst, 0, month);
				final String[] lms = context.getResources().getStringArray(R.array.oms_mmc_leap_month);
				dst[month] = new MonthEntry(lms[month - 1], month + 12);
				System.arraycopy(getLunarMonthsOf(DatePickerView.this), month, dst, month + 1, getLunarMonthsOf(DatePickerView.this).length - month);
				months = dst;
			} else {
				months = getLunarMonthsOf(DatePickerView.this);
			}
			notifyDataChangedEvent();
		}
	}

	/**
	 * These static accessors read the outer instance's fields for the inner adapter.
	 */
	static MonthEntry[] getSolarMonthsOf(DatePickerView pv) {
		return pv.solarMonths;
	}

	static int getDateTypeOf(DatePickerView pv) {
		return pv.dateType;
	}

	static MonthEntry[] getLunarMonthsOf(DatePickerView pv) {
		return pv.lunarMonths;
	}
	
}
