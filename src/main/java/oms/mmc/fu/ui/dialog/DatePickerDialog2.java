/*
 * Shows a date-and-hour picker that switches between solar (type 0) and lunar (type 1) and, on
 * confirm, hands the picked date to a DatePickListener. The picker starts at the current time in
 * the given type. The lunar and solar buttons reload the same numbers under the other type. On
 * confirm, a lunar pick is converted to a solar date and hour, while lunarString carries display
 * text for the picked date.
 */
package oms.mmc.fu.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import java.util.Calendar;

import oms.mmc.R;
import oms.mmc.fu.view.LunarDatePicker;
import com.velviria.alg.lunar.Lunar;
import oms.mmc.numerology.LunarCalendar;
import oms.mmc.util.BrowserUtil;
import oms.mmc.util.LunarUtils;
import oms.mmc.util.ViewUtils;
import oms.mmc.widget.BaseDialog;
import oms.mmc.widget.WheelView;

public class DatePickerDialog2 extends BaseDialog implements WheelView.WheelChangeListener {
    private DatePickListener listener;
    private LunarDatePicker datePicker;

    @SuppressWarnings("deprecation")
    public DatePickerDialog2(Context context, int type, DatePickListener listener) {
        super(context, R.style.OMSMMCDialog);
        setContentLayout(oms.mmc.fu.R.layout.fy_layout_fu_dialog_datepicker);

        // 手动设置窗体宽度
        if (context instanceof Activity) {
            Activity a = (Activity) context;
            Display d = a.getWindowManager().getDefaultDisplay();

            WindowManager.LayoutParams p = getWindow().getAttributes();
            // The width is the screen width less 10dp, and it is set only when the context is an
            // Activity; otherwise the theme's width stands.
            p.width = d.getWidth() - BrowserUtil.dp2px(context, 10.0F);

            getWindow().setAttributes(p);
        }

        // 类型：0 为公历，1 为农历
        View.OnClickListener l = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (v.getId() == oms.mmc.fu.R.id.fy_fu_dialog_picker_lunar) {
                    // This reinterprets the current year, month, day and hour as lunar rather than
                    // converting them. The solar branch does the same in the other direction.
                    datePicker.setDateValues(1, datePicker.getYear(),
                            datePicker.getMonthOfYear(), datePicker.getDayOfMonth(), datePicker.getHourOfDay());
                } else if (v.getId() == oms.mmc.fu.R.id.fy_fu_dialog_picker_solar) {
                    datePicker.setDateValues(0, datePicker.getYear(),
                            datePicker.getMonthOfYear(), datePicker.getDayOfMonth(), datePicker.getHourOfDay());
                } else if (v.getId() == oms.mmc.fu.R.id.fy_fu_dialog_picker_confirm) {
                    dismiss();
                    int type = datePicker.getType();

                    int year = datePicker.getYear();
                    int month = datePicker.getMonthOfYear();
                    int day = datePicker.getDayOfMonth();
                    int hour = datePicker.getHourOfDay();
                    String lunarString = null;

                    if (type == 0) {
                        // For a solar pick the numbers go to the listener unchanged, and
                        // lunarString holds the formatted date text.
                        lunarString = LunarUtils.formatCalendarDate(getContext(), year, month, day);
                    } else if (type == 1) { // 如果是农历
                        // The picker's month index counts the leap month as a month of its own,
                        // as getLunarDateText expects: leapMonth + 1 is the leap month itself.
                        int leapMonth = LunarCalendar.getLeapMonth(year);

                        // leap is computed before month is shifted below, because the shift loses
                        // the index that identifies the leap month.
                        boolean leap = (leapMonth > 0 && month == leapMonth + 1);

                        lunarString = getLunarDateText(year, month, day, leapMonth);

                        // Turn the index back into a month number, e.g. leapMonth 4: index 5
                        // becomes 4, flagged leap, then 16 after adding 12.
                        if (leapMonth != 0) {
                            if (month > leapMonth) {
                                month--;
                            }
                        }

                        if (leap) {
                            month += 12;
                        }

                        // 小时取偶数; 23 becomes hour 0 of the next day
                        if (hour % 2 != 0) {
                            hour += 1;
                        }

                        // lunarToSolar receives a leap month as month + 12, and its result
                        // replaces all four values. Calendar.MONTH counts from 0, hence the + 1:
                        // for example, MONTH 2 gives month 3.
                        Calendar calendar = LunarCalendar.lunarToSolar(year, month, day, hour);
                        year = calendar.get(Calendar.YEAR);
                        month = calendar.get(Calendar.MONTH) + 1;
                        day = calendar.get(Calendar.DAY_OF_MONTH);
                        hour = calendar.get(Calendar.HOUR_OF_DAY);
                    }

                    // For a type other than 0 or 1, the picked values pass through unchanged and
                    // lunarString stays null.
                    listener.onDatePicked(datePicker, type, year, month, day, hour, lunarString);
                }
            }
        };

        View view = getContentView();

        ViewUtils.findViewAndSetClick(view, oms.mmc.fu.R.id.fy_fu_dialog_picker_lunar, l);
        ViewUtils.findViewAndSetClick(view, oms.mmc.fu.R.id.fy_fu_dialog_picker_solar, l);
        ViewUtils.findViewAndSetClick(view, oms.mmc.fu.R.id.fy_fu_dialog_picker_confirm, l);

        datePicker = (LunarDatePicker) ViewUtils.findView(view, oms.mmc.fu.R.id.fy_fu_dialog_lunarpicker);
        datePicker.getTypeWheelView().setVisibility(View.GONE);

        this.listener = listener;
        // Sets the starting time to now in the given type, which needs datePicker assigned above.
        setPickerCalendar(type, Calendar.getInstance());
        datePicker.setWheelListener(this);
    }

    @Override
    public void onWheelChanged(WheelView wheel) {
    }

    @Override
    public void onWheelScrollFinished(WheelView wheel) {
    }

    /**
     * 获取农历日期文本
     * 
     * @param year
     *        年
     * @param month
     *        月
     * @param day
     *        农历日
     * @param leapMonth
     *        本年度的闰月
     * @return 农历日期文本
     */
    public String getLunarDateText(int year, int month, int day, int leapMonth) {
        // Maps the picker's month index to a real month and a leap flag before formatting. With
        // leapMonth 4, index 5 becomes month 4 leap, index 6 becomes month 5, and index 3 stays 3.
        // With leapMonth 0, the index is the month.
        boolean leap = (leapMonth != 0 && month == leapMonth + 1);
        if (leapMonth != 0) {
            if (month > leapMonth) {
                month--;
            }
        }
        return LunarUtils.formatLunarDate(getContext(), year, month, day, leap);
    }

    /**
     * Receives type, year, month, day and hour as built by the confirm click. lunarString is the
     * display text, or null when type is neither 0 nor 1.
     */
    public static interface DatePickListener {
        void onDatePicked(LunarDatePicker datePicker, int type, int year, int month, int day, int hour,
                String lunarString);
    }

    /**
     * Type 0 loads the solar values as given. Any other type converts the solar date with
     * solarToLunar and loads the lunar year, month and day, with the hour unchanged.
     */
    public void setPickerValues(int type, int year, int month, int day, int hour, int minute, int seconds) {
        if (type == 0) {
            datePicker.setDateValues(type, year, month, day, hour);
        } else {
            Lunar lunar = LunarCalendar.solarToLunar(year, month, day);
            datePicker.setDateValues(type, lunar.getLunarYear(), lunar.getLunarMonth(), lunar.getLunarDay(), hour);
        }
    }

    public void setPickerCalendar(int type, Calendar calendar) {
        // Calendar.MONTH is zero-based, so the + 1 gives a 1-12 month: June arrives as 5 and is
        // passed as 6.
        setPickerValues(type, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE),
                calendar.get(Calendar.SECOND));
    }
}
