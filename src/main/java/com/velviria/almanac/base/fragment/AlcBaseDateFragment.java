/*
 * Opens a date picker and turns the picked solar or lunar date into a Calendar, a Lunar and a
 * display string. These are handed to the onDateSet hook that subclasses override. The show
 * overloads record the caller's who tag and reuse one dialog while the option value is unchanged.
 * The listener callback reads the tag back, so a screen with several pickers can tell which one
 * answered.
 */
package com.velviria.almanac.base.fragment;

import android.widget.Toast;

import app.calendar.CalendarUtils;

import com.velviria.alg.lunar.Lunar;
import com.velviria.alg.lunar.LunarCalendarUtils;
import com.velviria.almanac.base.R;
import com.velviria.almanac.base.view.dailog.DatePickerDialog;
import oms.mmc.widget.DatePickerView;

import java.util.Calendar;

public abstract class AlcBaseDateFragment extends AlcBaseAdFragment implements DatePickerDialog.OnDateSetListener {
    private DatePickerDialog mDatePickerDialog;
    /**
     * Option value the cached dialog was built with; a different value forces a new dialog.
     */
    private long mDatePickerOpt;
    private int mWho;

    /**
     * 返回选择的时间
     *
     * @param who
     * @param calendar
     * @param lunar
     */
    protected void onDateSet(int type, int who, String date, Calendar calendar, Lunar lunar) {
    }

    /**
     * Uses who = 0 and the default option value.
     */
    protected void showDatePickerDialog() {
        showDatePickerDialog(0);
    }

    @Override
    public void onDateSet(DatePickerView view, int valueType, int year, int month, int dayOfMonth, int hour, int minute, String again) {
        // Only years 1901 to 2048 inclusive are converted; any other year shows an error toast and
        // the hook is not called.
        if (year <= 2048 && year >= 1901) {
            Calendar calendar = Calendar.getInstance();
            // Clearing zeroes seconds and milliseconds, which set() below does not touch.
            calendar.clear();
            Lunar lunar;
            String date;
            // valueType 1 means the picker returned a solar date, whose month is 1-based while
            // Calendar months are 0-based.
            if (1 == valueType) {
                calendar.set(year, month - 1, dayOfMonth, hour, minute);
                lunar = LunarCalendarUtils.solarToLunar(calendar);
                date = getResources().getString(R.string.alc_base_date_format_ymd, "" + year, CalendarUtils.padTwoDigits(month), CalendarUtils.padTwoDigits(dayOfMonth));
            } else {
                // In lunar mode the picker counts a leap month as an extra slot right after its
                // ordinary month. With leap month 4, picker month 5 is the leap fourth month, and
                // months after 4 shift down one, so 5 becomes 4 and 6 becomes 5.
                boolean isLeapMonth = LunarCalendarUtils.getLeapMonth(year) > 0 && month == LunarCalendarUtils.getLeapMonth(year) + 1;// 这个闰月
                if (LunarCalendarUtils.getLeapMonth(year) != 0 && month > LunarCalendarUtils.getLeapMonth(year)) {
                    month--;
                }

                // The leap month is passed as month + 12, so the leap fourth month above goes in
                // as 16.
                calendar = LunarCalendarUtils.lunarToSolar(year, isLeapMonth ? month + 12 : month, dayOfMonth, hour);

                // The Lunar is recomputed from the converted solar date rather than built from the
                // picker fields.
                lunar = LunarCalendarUtils.solarToLunar(calendar);
                final String[] months = getResources().getStringArray(R.array.oms_mmc_lunar_month);
                final String[] days = getResources().getStringArray(R.array.oms_mmc_lunar_day);

                // Uses the adjusted month, so the leap fourth month takes the fourth month's name
                // with the leap prefix added below.
                String mse = months[month - 1];
                if (isLeapMonth) {
                    mse = getResources().getString(R.string.alc_lunar_text) + mse;
                }

                String dayS = days[dayOfMonth - 1];
                date = getResources().getString(R.string.almanac_calendar_year_month_day_lunar, year, mse, dayS);
            }

            onDateSet(valueType, mWho, date, calendar, lunar);
        } else {
            Toast.makeText(getActivity(), R.string.almanac_zeri_start_error_tips2, Toast.LENGTH_LONG).show();
        }
    }

    protected void showDatePickerDialog(int who) {
        showDatePickerDialog(1048320L, who);
    }

    protected void showDatePickerDialog(long opt, int who) {
        showDatePickerDialog(Calendar.getInstance(), opt, who);
    }

    protected void showDatePickerDialog(Calendar calendar, int who) {
        showDatePickerDialog(calendar, 1048320L, who);
    }

    /**
     * The dialog is kept across calls and rebuilt only on first use or when opt differs from the
     * last value; who is stored for the callback.
     */
    protected void showDatePickerDialog(Calendar calendar, long opt, int who) {
        if (mDatePickerDialog == null || opt != mDatePickerOpt) {
            mDatePickerDialog = new DatePickerDialog(getActivity(), opt, this);
        }
        mWho = who;
        mDatePickerOpt = opt;
        mDatePickerDialog.showWithCalendar(calendar);
    }
}
