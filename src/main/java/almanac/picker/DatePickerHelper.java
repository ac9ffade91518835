/*
 * Shows a date picker window over the activity's window. When a date is set, it builds a Calendar,
 * writes formatted text into the given TextView and passes the Calendar to an optional listener.
 * Solar picks (type 1) are used as they are. Lunar picks are first corrected for the year's leap
 * month, then converted to a solar date and shown with localized lunar month and day names. The
 * label value chooses the format resource, and so which fields the text shows.
 */
package almanac.picker;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.velviria.alg.lunar.LunarCalendarUtils;
import com.velviria.almanac.base.R;
import oms.mmc.widget.DatePickerView;
import com.velviria.almanac.base.view.dailog.DatePickerWindow;

import java.util.Calendar;

/**
 * Date picker
 */
public class DatePickerHelper {

	
	/**
	 * monthdaytime formatter, convert 1 to 01
	 */
	static String formatTwoDigits(int s) {
		return padTwoDigits(s);
	}
	
	/**
	 * set date display
	 *
	 * @param textView calendar textView
	 * @param type cn, solar calendar or lunar calendar
	 */
	static void showFormattedDate(Context context, TextView textView, int type, long label, String year, String month, String day, String hours, String minute) {
		applyDateFormat(context, textView, type, label, year, month, day, hours, minute);
	}
	
	/**
	 * Values below 10 get a leading zero, e.g. 7 gives "07", while 12 stays "12".
	 */
	private static String padTwoDigits(int val) {
		if (val < 10) {
			return new StringBuilder().append('0').append(val).toString();
		} else {
			return String.valueOf(val);
		}
	}
	
	/**
	 * Chooses one format resource by an exact label match: the solar one when type is 1, the lunar
	 * one otherwise. Any other label sets the text to an empty string.
	 */
	private static void applyDateFormat(Context context, TextView textView, int type, long label, String year, String month, String day, String hours, String minute) {
		StringBuffer sb = new StringBuffer();
		if (label == 1048575L) {
			sb.append(context.getResources().getString(type == 1 ? R.string.alc_date_format_ymdhm_text : R.string.alc_date_format_ymdhm_lunar_text, year, month, day, hours, minute));
		} else if (label == 1048560L) {
			sb.append(context.getResources().getString(type == 1 ? R.string.alc_date_format_ymdh_text : R.string.alc_date_format_ymdh_lunar_text, year, month, day, hours));
		} else if (label == 1048320L) {
			sb.append(context.getResources().getString(type == 1 ? R.string.alc_date_format_ymd_text : R.string.alc_date_format_ymd_lunar_text, year, month, day));
		} else if (label == 1044480L) {
			sb.append(context.getResources().getString(type == 1 ? R.string.alc_date_format_ym_text : R.string.alc_date_format_ym_lunar_text, year, month));
		} else if (label == 983040L) {
			sb.append(context.getResources().getString(type == 1 ? R.string.alc_date_format_y_text : R.string.alc_date_format_y_lunar_text, year, month));
		} else if (label == 255L) {
			// Label 255 uses the hours-and-minutes format whatever the type.
			sb.append(context.getResources().getString(R.string.alc_date_format_hm_text, hours, minute));
		}
		textView.setText(sb.toString());
	}
	
	/**
	 * Same as the dialog method, with mode fixed at 3.
	 */
	public static void showDatePicker(Context context, final TextView textView, final DatePickedListener listener, Calendar calendar, long mDateFormat) {
		showDatePickerDialog(context, textView, listener, calendar, mDateFormat, 3L);
	}
	
	public static void showDatePickerDialog(final Context context, final TextView textView, final DatePickedListener listener, Calendar calendar, final long label, final long mode) {
		DatePickerWindow datePickerDialog = new DatePickerWindow(context, label, mode, new DatePickerWindow.OnDateSetListener() {
			@Override
			public void onDateSet(DatePickerView view, int type, int year, int month, int day, int hour, int minute, String dayOfWeek) {

				// Clearing a new Calendar first keeps seconds and milliseconds at zero instead of
				// taking them from the current time.
				Calendar calendar = Calendar.getInstance();
				calendar.clear();
				if (1 == type) {
					// Picker months are 1-based and Calendar months are 0-based, hence month - 1.
					calendar.set(year, month - 1, day, hour, minute);
					showFormattedDate(context, textView, type, label, String.valueOf(year), formatTwoDigits(month), formatTwoDigits(day), formatTwoDigits(hour), formatTwoDigits(minute));
				} else {
					int leapMonth = LunarCalendarUtils.getLeapMonth(year);
					// When the year has a leap month L, the picker lists it right after month L,
					// so index L + 1 is the leap month, e.g. with L = 4, index 5 is leap 4.
					boolean isLeap = leapMonth > 0 && month == leapMonth + 1 ? true : false;

					// Indices past the leap slot shift down by one: with L = 4, index 5 becomes 4
					// and index 6 becomes 5. With no leap month the index is unchanged.
					month = leapMonth == 0 ? month : (month > leapMonth ? (month - 1) : month);
					// Leap months are passed to the converter as month + 12, so leap 4 goes in as
					// 16.
					calendar = LunarCalendarUtils.lunarToSolar(year, isLeap ? month + 12 : month, day);
					// Only the date comes from the conversion; the picked hour and minute are set
					// on top of it.
					calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), hour, minute);


					String[] months = context.getResources().getStringArray(R.array.oms_mmc_lunar_month);
					String[] days = context.getResources().getStringArray(R.array.oms_mmc_lunar_day);

					// The 1-based lunar month and day index the localized name arrays, and a leap
					// month gets the leap prefix string in front.
					String monthStr = months[month - 1];
					if (isLeap) {
						monthStr = context.getResources().getString(R.string.alc_lunar_text) + monthStr;
					}
					String dayStr = days[day - 1];
					showFormattedDate(context, textView, type, label, String.valueOf(year), String.valueOf(monthStr), dayStr, formatTwoDigits(hour), formatTwoDigits(minute));
				}
				if (listener != null) {
					listener.datePickerListener(type, textView, calendar);
				}
			}

		});
		// The cast requires the context to be an Activity; its decor view anchors the window.
		Window win = ((Activity) context).getWindow();
		View decor = win.getDecorView();
		datePickerDialog.showWithDate(decor, 0, calendar);

	}

	/**
	 * Receives the picker type, the TextView that was updated and the resulting solar Calendar.
	 */
	public interface DatePickedListener {
		public void datePickerListener(int type, TextView textView, Calendar calendar);
	}

}
