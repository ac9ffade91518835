/*
 * Combines a DatePickerView for solar and lunar dates with a SiZhuDatePickerView for bazi (four
 * pillars) mode. A radio group chooses the mode, and there are confirm and today buttons. A change
 * of radio selection calls applyDateType, which shows the matching picker and sets the date
 * picker's type. Confirm runs notifyDateSet, which collects the selection, converts a lunar date
 * to solar, builds display text and calls whichever listener interface the registered listener
 * implements. Type codes here are 0 solar, 1 lunar and 2 bazi, one less than DatePickerView's own
 * codes.
 */
package oms.mmc.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import oms.mmc.R;
import oms.mmc.numerology.LunarCalendar;

public class LunarDateTimeView extends FrameLayout implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    protected DatePickerView datePicker;
    protected RadioGroup typeGroup;
    protected Button confirmButton;

    protected SiZhuDatePickerView siZhuPicker;
    protected View todayButton;
    /**
     * One listener is kept. The sub-interface it implements decides which callback notifyDateSet
     * calls.
     */
    protected DateSetListener dateSetListener;

    /**
     * 未知时辰的话，给子时
     */
    protected int defaultHour = 0;
    /**
     * When the hour is unknown and this is true, the display text leaves out the not-sure label.
     */
    protected boolean hideUnknownHour = false;

    /**
     * A marker interface with no methods; only its sub-interfaces get called.
     */
    public interface DateSetListener {
    }

    /**
     * 日期选择
     */
    public interface SolarDateSetListener extends DateSetListener {
        void onDateSet(LunarDateTimeView lunarDateTimeView, int type, int year, int month, int day,
                       int hour, String format);
    }

    /**
     * 日期选择，带是否已知时辰
     */
    public interface KnownHourDateSetListener extends DateSetListener {
        void onDateSetWithKnownHour(LunarDateTimeView lunarDateTimeView, int type, int year, int month, int day,
                                    int hour, String format, boolean isKnown);
    }

    /**
     * 时间选择
     */
    public interface DateTimeSetListener extends DateSetListener {
        void onDateSetWithMinute(LunarDateTimeView lunarDateTimeView, int type, int year, int month, int day,
                                 int hour, int minute, String format, boolean isKnown);
    }

    public LunarDateTimeView(Context context) {
        super(context);
        initView(context);
    }

    public LunarDateTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    /**
     * 设置为当前日期时间
     */
    private void setToday() {
        // The mask clears the type nibble and the minute nibble, so those two wheels are hidden.
        datePicker.setDateOpts(0x000FFFF0);// 隐藏类型和分钟轮盘

        Calendar calendar = Calendar.getInstance();
        // Type 0 is solar; setDateTime fills in the minute itself.
        setDateTime(0,//
                calendar.get(Calendar.YEAR),//
                calendar.get(Calendar.MONTH) + 1,//
                calendar.get(Calendar.DAY_OF_MONTH),//
                calendar.get(Calendar.HOUR_OF_DAY));
    }

    /**
     * type indexes the date type array directly.
     */
    private String getTypeName(int type) {
        String names[] = getResources().getStringArray(R.array.oms_mmc_date_type);
        return names[type];
    }

    /**
     * 初始化View
     */
    private void initView(Context context) {
        inflate(context, R.layout.oms_mmc_date_time_layout_new, this);
        datePicker = (DatePickerView) findViewById(R.ViewIds.lunar_datepicker_view);
        siZhuPicker = (SiZhuDatePickerView) findViewById(R.ViewIds.lunar_date_sizhu_picker);

        todayButton = findViewById(R.ViewIds.lunar_date_today_btn);
        todayButton.setOnClickListener(this);

        confirmButton = (Button) findViewById(R.ViewIds.lunar_date_confirm_btn);
        confirmButton.setOnClickListener(this);

        typeGroup = (RadioGroup) findViewById(R.ViewIds.lunar_date_radiogroup);
        typeGroup.setOnCheckedChangeListener(this);

        // Must come after every view lookup, because applyDateType touches siZhuPicker and
        // todayButton.
        setToday();
    }

    /**
     * 获取类型
     *
     * @return 0:阳历(公历)
     * 1:阴历(农历)
     * 2:八字(四柱)
     */
    private int getCheckType() {
        int checkId = typeGroup.getCheckedRadioButtonId();
        if (checkId == R.ViewIds.lunar_date_solar_radiobtn) {// 公历
            return 0;
        } else if (checkId == R.ViewIds.lunar_date_lunar_radiobtn) {// 农历
            return 1;
        } else if (checkId == R.ViewIds.lunar_date_bazi_radiobtn) {// 八字
            return 2;
        }
        // With no matching button checked, solar is assumed.
        return 0;// 默认为公历
    }

    /**
     * 设置中选择的类型
     */
    private void setCheckType(int type_num) {
        // RadioGroup.check fires onCheckedChanged when the selection changes, which calls
        // applyDateType again with the same type. Values other than 0–2 leave the selection as it
        // is.
        if (type_num == 0)
            typeGroup.check(R.ViewIds.lunar_date_solar_radiobtn);
        else if (type_num == 1)
            typeGroup.check(R.ViewIds.lunar_date_lunar_radiobtn);
        else if (type_num == 2)
            typeGroup.check(R.ViewIds.lunar_date_bazi_radiobtn);
    }

    protected void notifyDateSet() {

        Resources r = getContext().getResources();
        final String y = r.getString(R.string.oms_mmc_year);
        final String h = r.getString(R.string.oms_mmc_hour);
        // There are five placeholders: type name, year label (followed by the year suffix), month,
        // day and hour text.
        String content_formator = "%s %s" + y + "%s%s%s";

        final int type;
        int year;
        int month;
        int day;
        int hour;
        final int min;
        final String dateText;
        final boolean isKnown;

        // In bazi mode the type is forced to lunar. Without a selected time, a toast is shown and
        // no listener is called. The selection is reset once it has been read.
        if (siZhuPicker.getVisibility() == VISIBLE) {
            type = 1;// 强行给农历
            Calendar res = siZhuPicker.getSelectedTime();
            if (res == null) {
                Toast.makeText(getContext(), "请选择时间", Toast.LENGTH_SHORT).show();
                return;
            }
            siZhuPicker.resetSelection();
            year = res.get(Calendar.YEAR);
            month = res.get(Calendar.MONTH) + 1;
            day = res.get(Calendar.DAY_OF_MONTH);
            hour = res.get(Calendar.HOUR_OF_DAY);
            min = 0;// 分钟

            String format = getTypeName(1) + " yyyy" + y + "MM月dd日 HH" + h;
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
            dateText = sdf.format(res.getTime());
            isKnown = true;// 默认为知道的
        } else {
            type = getType();
            year = getYear();
            month = getMonthOfYear();
            day = getDayOfMonth();
            hour = getTime();
            min = getMin();

            String typeText = getTypeName(type);
            // year - baseYear is the year wheel index, and month - 1 is the month position,
            // because getMonthOfYear returns position + 1.
            CharSequence yearText = datePicker.getYearAdapter().getItemLabel(year - DatePickerView.baseYear);
            CharSequence monthText = datePicker.getMonthAdapter().getItemLabel(month - 1);
            CharSequence dayText = datePicker.getDayAdapter().getItemLabel(day - 1);
            datePicker.getMinuteAdapter().getItemLabel(min - 1);
            String hourText;
            if (type == 1) {
                // In lunar mode the hour label is the first two characters of the oms_mmc_time3
                // entry at the hour wheel index.
                hourText = r.getStringArray(R.array.oms_mmc_time3)[hour].substring(0, 2);
            } else {
                hourText = "" + hour + r.getString(R.string.oms_mmc_hour);
            }

            // The wheel position is mapped back to a lunar month code, as in
            // DatePickerView.setDateType. With leap month 6, position-based month 7 becomes 18.
            // Afterwards year, month and day are solar values even though type stays 1.
            if (type == 1) {//阴历转阳历
                int leapMonth = LunarCalendar.getLeapMonth(year);
                boolean isLeap = leapMonth > 0 && month == leapMonth + 1;
                if (leapMonth != 0 && month > leapMonth) {
                    month = month - 1;
                }
                if (isLeap)
                    month += 12;
                Calendar gcl = LunarCalendar.lunarToSolar(year, month, day);
                year = gcl.get(Calendar.YEAR);
                month = gcl.get(Calendar.MONTH) + 1;
                day = gcl.get(Calendar.DAY_OF_MONTH);
            }

            // Hour wheel index 24 means the hour is unknown. The hour is replaced by defaultHour
            // and isKnown becomes false.
            if (hour == 24) {
                hour = defaultHour;
                isKnown = false;// 未知时辰
                if (!hideUnknownHour) {
                    String not_sure = getContext().getString(R.string.oms_mmc_minute_not_sure);
                    not_sure = " " + not_sure;
                    dateText = String.format(content_formator, typeText, yearText, monthText,
                            dayText, not_sure);
                } else {
                    dateText = String.format(content_formator, typeText, yearText, monthText,
                            dayText, "");
                }
            } else {
                dateText = String.format(content_formator, typeText, yearText, monthText, dayText,
                        hourText);
                isKnown = true;// 知道时辰
            }
        }
        // The checks run in order and only the first match is called, so a listener implementing
        // several interfaces gets only the SolarDateSetListener callback. The minute callback
        // receives the text with the minute and a minute suffix appended.
        if (dateSetListener instanceof SolarDateSetListener) {
            ((SolarDateSetListener) dateSetListener).onDateSet(this, type, year, month, day, hour,
                    dateText);
        } else if (dateSetListener instanceof KnownHourDateSetListener) {
            ((KnownHourDateSetListener) dateSetListener).onDateSetWithKnownHour(this, type, year,
                    month, day, hour, dateText, isKnown);
        } else if (dateSetListener instanceof DateTimeSetListener) {
            ((DateTimeSetListener) dateSetListener).onDateSetWithMinute(this, type, year, month,
                    day, hour, min, dateText + " " + min + "分", isKnown);// 带分钟
        }
    }

    /**
     * 设置时间，根据类型，输入时间
     */
    public void setDateTime(int type, int year, int month, int day, int hour) {
        // The minute is always passed as 0x1e.
        setDateTimeOfType(type, year, month, day, hour, 0x1e);
    }

    public void setDateTimeOfType(int type, int year, int month, int day, int hour, int minute) {
        // The type is applied first, so setDateTime builds the month and day lists for the right
        // calendar.
        applyDateType(type);
        datePicker.setDateTime(year, month, day, hour, minute);
    }

    /**
     * 设置日历类型
     *
     * @param dateType 0阳历(公历)
     *                 1阴历(农历)
     *                 2八字(四柱)
     */
    public void applyDateType(int dateType) {
        // Adding 1 turns this class's code into DatePickerView's code. Bazi (3) falls to the last
        // branch, which leaves the date picker's type unchanged. datePicker.setDateType also
        // converts the current selection to the new calendar.
        int type = dateType + 1;
        setCheckType(dateType);
        if (type == 2) { // 农历
            datePicker.setDateType(2);
            datePicker.setVisibility(View.VISIBLE);
            siZhuPicker.setVisibility(View.GONE);
            todayButton.setVisibility(View.GONE);
        } else if (type == 1) { //阳历 公历
            datePicker.setDateType(1);
            datePicker.setVisibility(View.VISIBLE);
            siZhuPicker.setVisibility(View.GONE);
            todayButton.setVisibility(View.GONE);
        } else {// 八字
            datePicker.setVisibility(View.GONE);
            siZhuPicker.setVisibility(VISIBLE);
            todayButton.setVisibility(VISIBLE);
        }
    }

    /**
     * 得到当前天
     */
    public int getDayOfMonth() {
        return datePicker.getDayOfMonth();
    }

    /**
     * 得到 日的轮盘
     */
    public WheelView getDayWheelView() {
        return datePicker.getDayWheelView();
    }

    /**
     * 得到小时的轮盘
     */
    public WheelView getHourWheelView() {
        return datePicker.getHourView();
    }

    /**
     * 得到分钟数量
     */
    public int getMin() {
        return datePicker.getMinute();
    }

    /**
     * 得到月份属性
     */
    public int getMonthOfYear() {
        return datePicker.getMonthOfYear();
    }

    /**
     * 得到当前月份 轮盘
     */
    public WheelView getMonthWheelView() {
        return datePicker.getMonthWheelView();
    }

    /**
     * 获得当前小时数
     */
    public int getTime() {
        return datePicker.getHourOfDay();
    }

    /**
     * 得到阳历、农历类型
     * 0阳历(公历)
     * 1阴历(农历)
     * 2八字(四柱)
     */
    public int getType() {
        // Maps the picker's 1/2 to 0/1. Bazi mode does not change the picker's type, so in that
        // mode this reports the last solar or lunar type.
        return datePicker.getDateType() - 1;
    }

    /**
     * 得到类型
     */
    public RadioGroup getTypeView() {
        return typeGroup;
    }

    /**
     * 得到年份
     */
    public int getYear() {
        return datePicker.getYear();
    }

    /**
     * 得到当前年份：轮盘
     */
    public WheelView getYearWheelView() {
        return datePicker.getYearWheelView();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int type = getCheckType();
        applyDateType(type);
    }

    @Override
    public void onClick(View v) {
        // Without a listener, confirm does nothing. In bazi mode with the time wheel hidden,
        // siZhuPicker.confirm handles the click instead of notifyDateSet.
        if (v == confirmButton) { //  点击确定 时间
            if (dateSetListener != null) {
                // 是否是八字
                if (getCheckType() == 2 && siZhuPicker.isTimeWheelHidden()) {
                    siZhuPicker.confirm();
                } else {
                    notifyDateSet();
                }
            }
        } else if (v == todayButton) {// 点击现在
            // The today button only resets the bazi picker, and only while it is visible.
            if (siZhuPicker.getVisibility() == VISIBLE)
                siZhuPicker.reset();
        }
    }

    protected void setAccurateHour(boolean isAccurate) {
        datePicker.setAccurateHour(isAccurate);
    }

    public void setDateType(long dateTypeOpts) {
        // This sets the wheel visibility mask, not the calendar type.
        datePicker.setDateOpts(dateTypeOpts);
    }

    protected void setHideUnknownHour(boolean hideOrNot) {
        hideUnknownHour = hideOrNot;
    }

    /**
     * 设置是否是四柱显示
     */
    public void setIsNeedSiZhuType(boolean isShow) {
        // Hiding the bazi button does not change which button is checked.
        final RadioButton siZhuBtn = (RadioButton) typeGroup.findViewById(R.ViewIds.lunar_date_bazi_radiobtn);
        if (isShow) {
            siZhuBtn.setVisibility(View.VISIBLE);
        } else {
            siZhuBtn.setVisibility(View.GONE);
        }
    }

    public void setOnDateSetListener(DateSetListener listener) {
        this.dateSetListener = listener;
    }
}
