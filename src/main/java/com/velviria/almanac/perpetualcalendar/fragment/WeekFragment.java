/*
 * Shows a pager of single weeks covering the range from HuangLiFactory's start calendar to its end
 * calendar, with page positions and dates converted through mWeekOffset. onViewCreated computes
 * that offset from the configured week head, creates the adapter and opens the page for the
 * argument date. The fragment is registered on EventBus between onAttach and onDetach. A
 * ScheduledEvent moves the pager to the new date's week and refreshes it, and a page change
 * updates mSelectedCalendar. Binding a page builds its cells from the almanac data and notes,
 * marking today, the selected day and days that have notes.
 */
package com.velviria.almanac.perpetualcalendar.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import calendar.event.DefaultEvent;
import calendar.event.ScheduledEvent;

import com.velviria.alg.huangli.core.HuangLiFactory;
import com.velviria.almanac.base.algorithmic.AlmanacDataManager;
import com.velviria.almanac.base.fragment.AlcBaseFragment;
import com.velviria.almanac.base.view.adapter.CommonPagerAdapter;
import com.velviria.almanac.base.view.adapter.PageItemFactory;
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData;
import com.velviria.almanac.module.db.jishi.JishiMap;
import com.velviria.almanac.perpetualcalendar.R;
import com.velviria.almanac.perpetualcalendar.view.DayCellLayout;
import com.velviria.almanac.perpetualcalendar.view.WeekLayout;
import com.velviria.almanac.util.res.AlmanacPreferences;

import app.note.NoteService;
import app.calendar.CalendarUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WeekFragment extends AlcBaseFragment {
    private static final boolean DEBUG = true;
    private boolean isNeedReset = true;

    /**
     * 当前选择的日期
     */
    private Calendar mSelectedCalendar;

    /**
     * 公历日历碎片对应的日期
     */
    private Calendar mThatCalendar;

    /**
     * 用于判断选中状态的日期
     */
    private Calendar realSelectedMonth;

    /**
     * 对应的ViewPager
     */
    private ViewPager mViewPager;
    /**
     * Adapter whose pages each show one week; getCount is overridden below to match the date
     * range.
     */
    private CommonPagerAdapter<List<DayCellLayout.DayCellData>> mViewPagerAdapter;

    /**
     * 当前Week对应的在ViewPager的位置（即分页）
     */
    private int mCurrentPostionOfWeek;
    /**
     * Number of days that page 0 covers past the start date. onViewCreated recomputes it to a
     * value from 1 to 7, and 5 is only used before that.
     */
    private int mWeekOffset = 5;

    public static WeekFragment newInstance(long timestamp) {
        WeekFragment fragment = new WeekFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("ext_data", timestamp);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Registering here and unregistering in onDetach limits event delivery to the time the
        // fragment is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 该事件的处理总是抛出NullPointerException
     *
     * @param event
     */
    public void onEventMainThread(DefaultEvent event) {
        throw null;
    }


    /**
     * 收到日期更新事件时更新周视图
     *
     * @param event
     */
    public void onEventMainThread(ScheduledEvent event) {
        updateWeek(event.date);
    }

    /**
     * 通知更新时间
     *
     * @param currentCalendar 新选中的日期
     */
    private void updateWeek(Calendar currentCalendar) {
        // An event for the day already selected changes nothing, so pages are not reloaded.
        if (CalendarUtils.isSameDay(currentCalendar, mSelectedCalendar)) {
            return;
        }
        mSelectedCalendar = currentCalendar;
        // realSelectedMonth keeps the exact chosen day for the selection marker, while
        // onPageSelected may later replace mSelectedCalendar with a week's first date.
        realSelectedMonth = mSelectedCalendar;

        // mViewPager is null until onViewCreated, so before then only the fields change.
        if (mViewPager != null) {
            int oldPos = mViewPager.getCurrentItem();
            int newPos = calendarToPosition(mSelectedCalendar);
            if (oldPos != newPos) {
                this.isNeedReset = false;

                // Jumps without a smooth scroll; the page listener may then reset
                // mSelectedCalendar.
                mViewPager.setCurrentItem(newPos, false);
            }
            // Refreshes the pages even when the position is unchanged, so the selected marker
            // moves within the current week.
            notifyDataSetChanged();
        }
    }

    @Override
    public View getFragmentView(LayoutInflater inflater, ViewGroup root, Bundle inState) {
        return inflater.inflate(R.layout.alc_fragment_week, null);
    }

    @Override
    public void onViewCreated(View view, Bundle inState) {
        super.onViewCreated(view, inState);
        // Reads the arguments without a null check, so the fragment must be created through
        // newInstance.
        long dateTime = getArguments().getLong("ext_data", System.currentTimeMillis());

        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.setTimeInMillis(HuangLiFactory.startMillis);
        // Trace with assumed values: an index of 2 and a start date whose DAY_OF_WEEK is 4 give
        // (2-4+7)%7+1 = 6.
        mWeekOffset = (CalendarUtils.getMondayFirstIndex(AlmanacPreferences.getWeekHead(getActivity())) - calendar.get(Calendar.DAY_OF_WEEK) + 7) % 7 + 1;

        calendar.clear();
        calendar.setTimeInMillis(dateTime);
        // All three fields refer to the same Calendar instance.
        mThatCalendar = calendar;
        mSelectedCalendar = calendar;
        realSelectedMonth = calendar;
        mViewPager = (ViewPager) view.findViewById(R.id.alc_calendar_week_viewpager);
        mViewPagerAdapter = new CommonPagerAdapter<List<DayCellLayout.DayCellData>>(getLayoutInflater(inState),
                new WeekPageItem()) {

            @Override
            public int getCount() {
                int pos;
                // The page count is the end date's week position plus one, so the end date falls
                // on the last page.
                int diffDays = (int) CalendarUtils.getMillisDiffDays(HuangLiFactory.endCalendar, HuangLiFactory.startCalendar);
                pos = getWeekPosition(diffDays);
                return pos + 1;
            }
        };
        mViewPagerAdapter.setForceUpdate(true);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mCurrentPostionOfWeek = position;

                Calendar cltmpSelect = positonToCalendar(position);
                // When the page is the week of the argument date, that exact date is kept instead
                // of the week's first date.
                if (CalendarUtils.isSameWeek(mThatCalendar, cltmpSelect)) {
                    cltmpSelect = mThatCalendar;
                }

                mSelectedCalendar = cltmpSelect;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


        mViewPager.setAdapter(mViewPagerAdapter);
        // Opens the pager on the week of the argument date without animation.
        int pos = calendarToPosition(mSelectedCalendar);
        mCurrentPostionOfWeek = pos;
        mViewPager.setCurrentItem(pos, false);
    }

    public void notifyDataSetChanged() {
        mViewPagerAdapter.notifyDataSetChanged();
    }

    /**
     * Adapter对应的相关页面显示
     */
    private class WeekPageItem extends PageItemFactory<List<DayCellLayout.DayCellData>> {
        public WeekPageItem() {
        }

        @Override
        public View createView(LayoutInflater layoutInflater, int position, List<DayCellLayout.DayCellData> weekDatas) {
            return layoutInflater.inflate(R.layout.alc_layout_week, null);
        }

        @Override
        public void bindView(Object outerListView, final int mPosition, List<DayCellLayout.DayCellData> weekDatas) {
            // outerListView is the view inflated by createView.
            View view = (View) outerListView;

            WeekLayout weekLayout = (WeekLayout) view.findViewById(R.id.alc_week_layout);

            weekLayout.setBackgroundColor(getActivity().getResources().getColor(android.R.color.white));

            Calendar calendar = positonToCalendar(mPosition);
            // The cell list is rebuilt from the page's first date each time the page is bound.
            List<DayCellLayout.DayCellData> listData = makeWeekDatas(calendar);
            weekLayout.bindDays(listData);
        }

    }

    /**
     * 将calendar 转换Position
     *
     * @param oriCalendar
     * @return
     */
    private int calendarToPosition(Calendar oriCalendar) {
        int pos;
        // Math.abs maps a date before the start by its distance, the same way as a date after it.
        int diffDays = (int) Math.abs(CalendarUtils.getMillisDiffDays(oriCalendar, HuangLiFactory.startCalendar));
        pos = getWeekPosition(diffDays);

        return pos;
    }

    /**
     * 根据相差的天数计算周的位置
     *
     * @param diffDays
     * @return
     */
    private int getWeekPosition(int diffDays) {
        int pos;
        // With mWeekOffset 6, a diffDays of 6 gives page 0, 7 gives page 1, and 20 gives
        // (20-6)/7+1 = 3.
        if (diffDays <= mWeekOffset) {
            pos = 0;
        } else {
            pos = (diffDays - mWeekOffset) / 7 + 1;
        }
        return pos;
    }

    /**
     * 将Position转换成calendar
     *
     * @param position
     * @return
     */
    private Calendar positonToCalendar(int position) {
        Calendar cltmpArgu = Calendar.getInstance();
        cltmpArgu.clear();
        cltmpArgu.setTimeInMillis(HuangLiFactory.startMillis);
        // Position 0 is the start date itself. With mWeekOffset 6, position 2 is the start date
        // plus 13 days.
        if (position != 0) {
            cltmpArgu.add(Calendar.DATE, (position - 1) * 7 + mWeekOffset);
        }

        return cltmpArgu;
    }

    /**
     * 格式化数据
     *
     * @param val
     * @return
     */
    private List<DayCellLayout.DayCellData> makeWeekDatas(Calendar val) {

        // Each entry returned for this date becomes one cell, in the same order.
        List<AlmanacData> dayDatas = AlmanacDataManager.getAlmanacDataList(getActivity(), val);
        int year = val.get(Calendar.YEAR);
        int month = val.get(Calendar.MONTH) + 1;
        int date = val.get(Calendar.DATE);

        // Month here is 1-based. Notes for this month and the next are combined, so cells that
        // fall in the following month can still find their notes.
        List<JishiMap> allList = (List<JishiMap>) NoteService.getNotesInRange(year, month);
        allList.addAll((List<JishiMap>) NoteService.getNotesInRange(year, month + 1));

        Calendar tmpCalendar = Calendar.getInstance();
        List<DayCellLayout.DayCellData> week = new ArrayList<DayCellLayout.DayCellData>();
        for (AlmanacData cellData : dayDatas) {
            DayCellLayout.DayCellData dayCellData = new DayCellLayout.DayCellData();

            // tmpCalendar holds the current time, so the checked (today) cell follows the device clock.
            dayCellData.checked = CalendarUtils.isSameDay(cellData.solar, tmpCalendar);
            // Compared against realSelectedMonth rather than mSelectedCalendar, so the marker
            // stays on the exact chosen day.
            dayCellData.selected = CalendarUtils.isSameDay(cellData.solar, realSelectedMonth);

            dayCellData.holiday = false;

            dayCellData.almanacData = cellData;
            dayCellData.isSpecialDay = false;

            // Stores the cell's calendar and reads its day of month in one step.
            int solarDay = (dayCellData.calendar = cellData.solar).get(Calendar.DATE);
            int solarMonth = cellData.solar.get(Calendar.MONTH);

            dayCellData.visible = true;


            int month_al = 0;
            int day_al = 0;
            // Every note is checked against every cell, comparing only month and day; one match is
            // enough to set showJishi, and later notes never clear it.
            for (int i = 0; i < allList.size(); i++) {
                Calendar calendar = Calendar.getInstance();
                calendar.clear();
                // The alert time is multiplied by 1000, treating it as seconds to get millis.
                calendar.setTimeInMillis(allList.get(i).getAlertTime() * 1000);
                month_al = calendar.get(Calendar.MONTH);
                day_al = calendar.get(Calendar.DATE);

                if (day_al == solarDay && solarMonth == month_al) {
                    dayCellData.showJishi = true;
                }
            }
            week.add(dayCellData);
        }
        return week;
    }
}
