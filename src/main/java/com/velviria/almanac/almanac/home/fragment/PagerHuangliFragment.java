/*
 * Shows one almanac day per ViewPager page, where a page index is the number of days after
 * HuangLiFactory.firstDayMillis and the page count is BETWEEN_1901_2049. The adapter wraps the
 * base class's AlmanacPagerAdapter and remembers the primary page so that sharing captures the
 * view on screen. Selecting a page records its index and notifies date listeners right away. When
 * scrolling settles, the swipe direction is worked out and a CalendarParams event for the month
 * before or after mCalendar is posted on the default EventBus. onViewCreated opens on the
 * "ext_data" argument date, and showDate jumps to another date.
 */
package com.velviria.almanac.almanac.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import app.calendar.model.CalendarParams;
import com.velviria.alg.huangli.core.HuangLiFactory;
import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.home.fragment.base.BaseHuangliFragment;
import com.velviria.almanac.almanac.view.AlmanacViewsContainer;
import com.velviria.almanac.base.view.adapter.CommonPagerAdapter;
import de.greenrobot.event.EventBus;

import java.util.Calendar;

public class PagerHuangliFragment extends BaseHuangliFragment {

    private ViewPager mViewPager;
    private Calendar mCalendar;

    /**
     * Index of the selected page, set by onPageSelected and at start-up.
     */
    private int mCurrentMonthPosition;
    /**
     * Index when scrolling last settled; compared with mCurrentMonthPosition to find the swipe
     * direction.
     */
    private int mLastMonthPosition;

    /**
     * Page that ViewPager last made primary, stored by setPrimaryItem and returned by
     * onGetCurrentView so a share uses the page on screen.
     */
    private AlmanacViewsContainer mAlmanacView;

    private CommonPagerAdapter mAdapter;

    public static PagerHuangliFragment newInstance(long time) {
        PagerHuangliFragment fragment = new PagerHuangliFragment();
        fragment.setArguments(getArguments(time));
        return fragment;
    }

    @Override
    public View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.alc_fragment_huangli_viewpager, container, false);
    }

    @Override
    public Calendar getCurrentDate() {
        // Reverse of getPosition: position n is n days after firstDayMillis.
        int index = mViewPager.getCurrentItem();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(HuangLiFactory.firstDayMillis);
        calendar.add(Calendar.DAY_OF_MONTH, index);
        return calendar;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        mViewPager = view.findViewById(R.id.almanac_view_pager_controller);
        mAdapter = new CommonPagerAdapter<Void>(inflater, new AlmanacPagerAdapter()) {
            @Override
            public int getCount() {
                return BaseHuangliFragment.BETWEEN_1901_2049;
            }

            @Override
            public void setPrimaryItem(ViewGroup container, int position, Object object) {
                super.setPrimaryItem(container, position, object);
                mAlmanacView = (AlmanacViewsContainer) object;
            }
        };

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
                // State 0 is ViewPager.SCROLL_STATE_IDLE, so the month event is posted once a
                // swipe settles rather than on every selection.
                if (state == 0) {
                    // Equal indexes count as forward. listEnd is the next index in that direction:
                    // settling on 51 after 50 gives 52, and settling on 49 gives 49.
                    boolean isCurrentSlipNext = mCurrentMonthPosition >= mLastMonthPosition;
                    int listEnd = isCurrentSlipNext ? mCurrentMonthPosition + 1 : mLastMonthPosition - 1;
                    mLastMonthPosition = mCurrentMonthPosition;
                    // Posts only while listEnd is within 0 to getCount()-1, so reaching the last
                    // page going forward posts nothing.
                    if (listEnd < mAdapter.getCount() && listEnd >= 0) {
                        Calendar monCalendar = Calendar.getInstance();
                        // Uses a copy so mCalendar is unchanged: one month after it going forward,
                        // one month before going back.
                        monCalendar.setTimeInMillis(mCalendar.getTimeInMillis());
                        int nextMonth = isCurrentSlipNext ? 1 : -1;
                        monCalendar.add(Calendar.MONTH, nextMonth);
                        EventBus.getDefault().post(new CalendarParams(1, getActivity(), monCalendar));
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Only records the index and notifies listeners; the direction and the month event
                // wait for the idle state.
                mCurrentMonthPosition = position;
                onDateChanged();

            }
        });

        // Expects arguments from newInstance or setSelectTime; without "ext_data" the current time
        // is used.
        long time = getArguments().getLong("ext_data", System.currentTimeMillis());
        mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(time);
        int position = getPosition(mCalendar);

        // The adapter is set before setCurrentItem so the target page exists, and both indexes
        // start at the start page.
        mViewPager.setAdapter(mAdapter);
        mLastMonthPosition = position;
        mCurrentMonthPosition = position;

        mViewPager.setCurrentItem(position);
        // Called directly so listeners receive the start date's data when the view is created.
        onDateChanged();
    }

    @Override
    public void showDate(Calendar calendar) {
        int position = getPosition(calendar);
        // Moves only when the target differs from the selected index.
        if (mCurrentMonthPosition != position) {
            mCalendar.setTimeInMillis(HuangLiFactory.firstDayMillis);
            mCalendar.add(Calendar.DAY_OF_MONTH, position);
            // Jumps without smooth scrolling; onPageSelected then records the new index.
            mViewPager.setCurrentItem(position, false);
        }
    }

    @Override
    protected View onGetCurrentView() {
        return mAlmanacView;
    }
}
