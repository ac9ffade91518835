/*
 * Runs the add-birthday or add-schedule screen. onViewCreated reads an optional start time and
 * text from the hosting activity's intent, wires the three clickable fields and calls initView,
 * which seeds the start calendar and the repeat and remind labels. Pickers and popups then update
 * mStartCalendar, mDateType and the two list indexes, and each date change recomputes the
 * countdown text. save turns this state into a JishiMap with times in seconds, inserts it through
 * JishiDBUtils, posts an EventBus event and closes the activity; setBirth must be called before
 * save for a birthday type.
 */
package com.velviria.almanac.note.fragment;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.velviria.almanac.base.fragment.AlcBaseFragment;
import com.velviria.almanac.modelnterface.constant.CommonData;
import com.velviria.almanac.module.db.jishi.JishiMap;
import com.velviria.almanac.note.R;
import com.velviria.almanac.note.util.JishiDBUtils;
import com.velviria.almanac.note.util.NoteHelper;
import com.velviria.almanac.util.res.ResourceUtils;
import com.velviria.almanac.util.view.SpanUtil;

import java.util.Calendar;
import java.util.List;

import u9.AccountUtils;
import app.calendar.CalendarUtils;
import de.greenrobot.event.EventBus;
import home.HomeLauncher;
import storage.OnYueLiPopItemClickListener;
import almanac.picker.DatePickerHelper;
import app.popup2.SettingPopup;
import app.popup2.YueLiPopupWindow;
import selection.BaseSelectionItem;
import selection.SelectedPosition;
import app.urls.EventTracker;

/**
 * Screen for adding a birthday or a schedule note: edits start time, repeat and remind choices,
 * and stores them as a JishiMap of that type.
 */
public class AddBirthFragment extends AlcBaseFragment implements OnYueLiPopItemClickListener,
        View.OnClickListener, SettingPopup.OnPopItemClickListener, DatePickerHelper.DatePickedListener {

    /**
     * Date type last reported by the date picker; save checks only whether it equals 1.
     */
    private int mDateType = 1;

    /**
     * Start moment edited on screen; after a pick it is the Calendar instance handed over by the
     * picker, not a copy.
     */
    private Calendar mStartCalendar;

    private YueLiPopupWindow mRemindPopupWindow;

    /**
     * Indexes into mRepeatItems and mAlertItems, not the stored type codes; save maps them through
     * each item's position field.
     */
    private int mRepeatPos = 0;  //重复
    private int mRemindPos = 0;  //提醒

    private EditText mContentEdit;   //内容

    private TextView mStartDateTv; //开始日期
    private TextView mRepeatTv; //重复时间
    private TextView mRemindTv; //提醒时间
    private TextView mOffsetTv; //偏移天数

    /**
     * Fallback start time, one hour from now unless the intent supplies one; it is copied into
     * mStartCalendar, later passed to HomeLauncher, and never changed by picker edits.
     */
    private Calendar defutCalendar;

    private JishiDBUtils mDbUtils;

    private List<BaseSelectionItem> mAlertItems;

    private List<BaseSelectionItem> mRepeatItems;

    private YueLiPopupWindow mRepeatPopupWindow;

    /**
     * Set by initOffsetDayView and read by getSpannableString to choose wording, index and colour,
     * so it must be updated before the text is built.
     */
    private boolean mIsOutOfDate;

    /**
     * Defaults to false, which saves the note as a RENBERA schedule.
     */
    private boolean mIsBirth; // 生日，否则日程

    public void setBirth(boolean birth) {
        mIsBirth = birth;
    }

    /**
     * The offset is in whole seconds, truncated toward zero, so a start less than a minute ahead
     * or already past counts as out of date.
     */
    private void initOffsetDayView() {
        long currentTime = System.currentTimeMillis();
        long startTime = mStartCalendar.getTimeInMillis();
        long  offset = (startTime - currentTime) / 1000;
        mIsOutOfDate = offset < 60;
        // 转换成天数,保留整天数
        long offsetDay = offset / (60 * 60 * 24);
        long leftHour = (offset % (60 * 60 * 24)) / (60 * 60);
        mOffsetTv.setText(getSpannableString(offsetDay, leftHour));
    }


    /**
     * The day number is styled from index start for its own length and the hour number from one
     * character after it, so the spans rely on the formatted string placing both numbers there.
     */
    private SpannableString getSpannableString(long day, long hour) {
        // Absolute values let a past start show the same day and hour counts, with only the
        // wording and colour marking it as over.
        day = Math.abs(day);
        hour = Math.abs(hour);
        String strDay = String.valueOf(day);
        String strHour = String.valueOf(hour);
        String format;
        int start;
        if (mIsOutOfDate) {
            format = getString(R.string.alc_notes_renbera_offset_day_over, strDay,
                    strHour);
            start = 4;
        } else {
            format = getString(R.string.alc_notes_renbera_offset_day, strDay, strHour);
            start = 3;
        }

        SpannableString spannableString = new SpannableString(format);
        int color;
        if (mIsOutOfDate) {
            color = ResourceUtils.getColor2(R.color.alc_note_bianqian_date_title_color);
        } else {
            color = ResourceUtils.getColor2(R.color.alc_note_renbera_offset_red_color);
        }
        spannableString.setSpan(new ForegroundColorSpan(color),
                start, start + strDay.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(30, true),
                start, start + strDay.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Example: day "12" with start 3 covers characters 3 to 5, so the hour span begins at 6.
        spannableString.setSpan(new ForegroundColorSpan(color),
                start + strDay.length() + 1, start + strDay.length() + 1 + strHour.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(30, true),
                start + strDay.length() + 1, start + strDay.length() + 1 + strHour.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;

    }

    private void initView() {
        mStartCalendar = Calendar.getInstance();
        // Copies the time rather than sharing defutCalendar, so later changes to the start do not
        // move the fallback time.
        mStartCalendar.setTimeInMillis(defutCalendar.getTimeInMillis());

        mRepeatItems = NoteHelper.getRepeatList(getActivity());
        mAlertItems = NoteHelper.getRemindList(getActivity());

        // formatTime is given seconds, hence the division by 1000.
        mStartDateTv.setText(CalendarUtils.formatTime(mStartCalendar.getTimeInMillis() / 1000,
                "yyyy\u5e74MM\u6708dd\u65e5 HH:mm"));

        // Each list must hold an item at the current index; with the initial 0, an empty list
        // would throw here.
        mRepeatTv.setText(mRepeatItems.get(mRepeatPos).title);
        mRemindTv.setText(mAlertItems.get(mRemindPos).title);

        SpanUtil.showSoftInput(getActivity(), mContentEdit);

        // Runs last because it needs mStartCalendar and mOffsetTv set above.
        initOffsetDayView();
    }

    @Override
    public View getFragmentView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.alc_fragment_note_add_birth, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mDbUtils = JishiDBUtils.getInstance(getActivity());
        // Built before the intent is read, so a missing or non-positive ext_data_2 keeps the
        // one-hour-ahead default.
        defutCalendar = Calendar.getInstance();
        defutCalendar.add(Calendar.HOUR_OF_DAY, 1);
        mContentEdit = (EditText) view.findViewById(R.id.alc_note_birth_content_edit);
        // A day and title handed on by NoteNavigator.openAddScheduleWithMode start the schedule.
        long date = getActivity().getIntent().getLongExtra("ext_data_2", 0);
        if (date > 0) {
            defutCalendar.setTimeInMillis(date);
        }
        mContentEdit.setText(getActivity().getIntent().getStringExtra("ext_data_3"));

        mStartDateTv = (TextView) findViewById(R.id.alc_note_birth_start_date_tv);
        mRepeatTv = (TextView) view.findViewById(R.id.alc_note_birth_repeat_tv);
        mRemindTv = (TextView) view.findViewById(R.id.alc_note_birth_remind_tv);

        mOffsetTv = (TextView) view.findViewById(R.id.alc_note_birth_offset_date_tv);

        mStartDateTv.setOnClickListener(this);
        mRepeatTv.setOnClickListener(this);
        mRemindTv.setOnClickListener(this);

        // Must follow the lookups above because initView writes to these views.
        initView();
        EventTracker.onEvent(getActivity(), "yueli_renbera_open");
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.alc_note_birth_start_date_tv) {
            //开始时间
            NoteHelper.bindDateText(getActivity(), mStartDateTv, this, mStartCalendar);
        } else if (v.getId() == R.id.alc_note_birth_repeat_tv) {
            // 重复
            showRepeatPopupWindow();
        } else if (v.getId() == R.id.alc_note_birth_remind_tv) {
            // 提醒
            showRemindPopupWindow();
        }

    }

    @Override
    public void onYueLiPopItemClick(View anchor, int selectedPos) {
        if (anchor == mRemindTv) {
            mRemindPos = selectedPos;
            mRemindTv.setText(mAlertItems.get(selectedPos).title);
        } else if (anchor == mRepeatTv) {
            mRepeatPos = selectedPos;
            mRepeatTv.setText(mRepeatItems.get(selectedPos).title);
        }
    }

    @Override
    public void save() {
        // The trimmed text serves as both the emptiness check and the stored content, so
        // whitespace-only input is rejected.
        String content = mContentEdit.getText().toString().trim();

        if (TextUtils.isEmpty(content)) {
            Toast.makeText(getActivity(), R.string.alc_notes_birthday_name_empty, Toast.LENGTH_SHORT).show();
            return;
        }

        // All stored times are in seconds; the alert time is derived from the start and the chosen
        // remind item's position code.
        long startTime = mStartCalendar.getTimeInMillis() / 1000;
        //提醒时间的安排
        long alertTime = NoteHelper.applyRemindOffset(startTime, mAlertItems.get(mRemindPos).position);

        // Stored codes come from each item's position field, which may differ from the list index
        // held in mRepeatPos and mRemindPos.
        int repeatType = mRepeatItems.get(mRepeatPos).position;
        int alertType = mAlertItems.get(mRemindPos).position;

        JishiMap jishiMap = new JishiMap();
        int noteType = (mIsBirth ? CommonData.YueLiEnum.NoteType.BIRTH : CommonData.YueLiEnum.NoteType.RENBERA).ordinal();
        jishiMap.setTitle("");
        jishiMap.setType(noteType);
        jishiMap.setContent(content);
        jishiMap.setAlertTime(alertTime);
        jishiMap.setStartTime(startTime);
        jishiMap.setRepeatType(repeatType);
        jishiMap.setAlertType(alertType);
        jishiMap.setCreateTime(System.currentTimeMillis() / 1000);

        // Only dateType 1 counts as solar, which is also the initial value when the picker was
        // never used; any other value is stored as lunar.
        if (1 == mDateType) {
            jishiMap.setTimeType(CommonData.YueLiEnum.DateType.SOLAR.ordinal());
        } else {
            jishiMap.setTimeType(CommonData.YueLiEnum.DateType.LUNAR.ordinal());
        }

        EventTracker.onEvent(getActivity(), "yueli_renbera_add");

        jishiMap.setStatus(CommonData.YueLiEnum.NoteStatus.NO_COMPLETE.ordinal());
        mDbUtils.insert2(jishiMap);

        Toast.makeText(getActivity(), R.string.alc_yueli_jishi_success_null, Toast.LENGTH_SHORT).show();
        onNotifyUpdateData();
        handleFinish();
    }

    private void logRenberaMessage(String message) {
        final String TAG = "[renbera] ";
        new StringBuilder().append(TAG).append(message);
    }

    /**
     * Without a login, the home screen is launched at defutCalendar's time, not the picked start,
     * before this activity finishes.
     */
    private void handleFinish() {
        if (!AccountUtils.isLogin()) {
            HomeLauncher.launch(getActivity(),defutCalendar.getTimeInMillis());
        }
        getActivity().finish(); // 退出该界面
    }

    private void onNotifyUpdateData() {
        // The posted value is the RENBERA ordinal whether a birthday or a schedule was saved.
        EventBus.getDefault().post(new SelectedPosition(CommonData.YueLiEnum.NoteType.RENBERA.ordinal()));
    }

    private void showRemindPopupWindow() {

        // Created once and reused; showWithSelection highlights the index chosen last time.
        if (mRemindPopupWindow == null) {
            mRemindPopupWindow = new YueLiPopupWindow(getActivity(), mAlertItems,
                    new YueLiPopupWindow.OnYueLiPopItemSelectListener() {
                        @Override
                        public void onSelected(BaseSelectionItem model, int position) {
                            mRemindPos = position;
                            mRemindTv.setText(model.title);
                        }
            });
        }

        mRemindPopupWindow.showWithSelection(mRemindPos);
    }

    private void showRepeatPopupWindow() {

        if(mRepeatPopupWindow == null){
            mRepeatPopupWindow = new YueLiPopupWindow(getActivity(), mRepeatItems,
                    new YueLiPopupWindow.OnYueLiPopItemSelectListener() {
                        @Override
                        public void onSelected(BaseSelectionItem model, int position) {
                            mRepeatTv.setText(model.title);
                            mRepeatPos = position;
                        }
            });
        }

        mRepeatPopupWindow.showWithSelection(mRepeatPos);
    }

    @Override
    public void datePickerListener(int dateType, TextView anchor, Calendar calendar) {
        // The date type is kept from every pick, but the start calendar is replaced only when the
        // pick came from the start-date field.
        mDateType = dateType;
        if (anchor == mStartDateTv) { // 修改开始日期

            // Clearing resets the old instance before the reference is replaced by the picker's
            // calendar.
            mStartCalendar.clear();
            mStartCalendar = calendar;

            initOffsetDayView();
        }
    }
}
