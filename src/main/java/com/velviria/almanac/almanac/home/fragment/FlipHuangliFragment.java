/*
 * Hosts the almanac as a flip view with one page per day. A page position is a day offset added to
 * the base time HuangLiFactory.h, and getCurrentDate and showDate convert between positions and
 * dates that way. onViewCreated builds a fixed-size adapter, attaches a FlipPageDecorator subclass
 * as the page listener, and opens on today's position from getPosition. Each page change calls
 * onDateChanged, updates the red-packet icon, counts flips for tracking, posts a CalendarParams
 * event for the adjacent month, and counts views toward the market guide.
 */
package com.velviria.almanac.almanac.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.velviria.alg.huangli.core.HuangLiFactory;
import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.home.flipview.FlipPageDecorator;
import com.velviria.almanac.almanac.home.flipview.FlipView;
import com.velviria.almanac.almanac.home.fragment.base.BaseHuangliFragment;
import com.velviria.almanac.base.view.adapter.CommonPagerAdapter;

import app.calendar.model.CalendarParams;
import de.greenrobot.event.EventBus;
import feature.AppFeatures;
import ui.touch.MarketGuideListener;
import app.urls.EventTracker2;

import java.util.Calendar;

public class FlipHuangliFragment extends BaseHuangliFragment {
    private int mCurrentMonthPosition;

    private Calendar mCalendar;
    private FlipView mFlipView;
    private int mLookCount = 0;
    private int mLastPositionOfMonth;

    /**
     * Counts page changes. Only on exactly the sixth change, in the market build and with a host
     * activity that implements MarketGuideListener, is the host asked to guide the user to the
     * market; later changes do not trigger it again because the counter keeps growing past 6.
     */
    private void handleBackMarket() {

        ++mLookCount;
        if (mLookCount == 6) {

            if (AppFeatures.isMarketVersion(getActivity())) {
                FragmentActivity activity = getActivity();
                if (activity instanceof MarketGuideListener) {
                    ((MarketGuideListener) activity).guideToMarket();
                }
            }

        }
    }

    public static FlipHuangliFragment newInstance(long millis) {
        FlipHuangliFragment fragment = new FlipHuangliFragment();
        Bundle b = BaseHuangliFragment.getArguments(millis);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public Calendar getCurrentDate() {
        // Position N maps to the base time plus N days; for example, position 30 gives the day 30
        // days after the base.
        int position = mFlipView.getCurrentItem();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.setTimeInMillis(HuangLiFactory.h);
        c.add(Calendar.DATE, position);
        return c;
    }

    @Override
    public View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.alc_fragment_huangli_flip, container, false);
    }


    @Override
    protected View onGetCurrentView() {
        return mFlipView.getSelectedView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        mFlipView = (FlipView) findViewById(R.id.almanac_flip_controller);
        // The page count is fixed, so positions run from 0 to 54420, and the month bounds check in
        // the page listener relies on this count.
        final CommonPagerAdapter adapter = new CommonPagerAdapter<Void>(inflater, new BaseHuangliFragment.AlmanacPagerAdapter()) {
            @Override
            public int getCount() {
                return 54421;
            }
        };
        mFlipView.setAdapter(adapter);
        mFlipView.setOnPageChangedListener(new FlipPageDecorator(getActivity(), R.id.alc_home_hl_top_red_package, R.id.alc_home_hl_top_red_package_2) {

            @Override
            public void onPageChanged(FlipView flipView, View page, int position, long id) {
                super.onPageChanged(flipView, page, position, id);
                mCurrentMonthPosition = position;
                boolean add;
                int monthOffset;

                // The direction comes from the previous position. A forward flip, or staying on
                // the same page, gives add true and monthOffset position+1; a backward flip gives
                // monthOffset last-1. For example, going from 100 to 99 gives add false and
                // monthOffset 99.
                add = mCurrentMonthPosition >= mLastPositionOfMonth;
                monthOffset = add ? (mCurrentMonthPosition + 1) : (mLastPositionOfMonth - 1);
                mLastPositionOfMonth = mCurrentMonthPosition;
                onDateChanged();
                updateHighlight(page, position, getCurrentDate());
                // The first page change skips tracking, and every later change increments the
                // counter before sending it.
                if (!isUmengFirst) {
                    EventTracker2.trackFlip(getActivity(), ++mUmengConut);
                }
                isUmengFirst = false;

                // The month event is posted only while monthOffset stays within 0..count-1. It
                // shifts a copy of mCalendar by one month in the flip direction and leaves
                // mCalendar itself unchanged.
                if (monthOffset < adapter.getCount() && monthOffset >= 0) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(mCalendar.getTimeInMillis());
                    calendar.add(Calendar.MONTH, add ? 1 : -1);
                    EventBus.getDefault().post(new CalendarParams(1, getActivity(), calendar));
                }
                handleBackMarket();
            }
        });

        long now = System.currentTimeMillis();
        mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(now);
        int position = getPosition(mCalendar);
        // Both fields start at today's position, so the first page change is judged relative to
        // today.
        mCurrentMonthPosition = mLastPositionOfMonth = position;
        mFlipView.setCurrentItem(position);
    }

    /**
     * 跳转到指定日期
     */
    @Override
    public void showDate(Calendar calendar) {
        // Nothing happens when the target equals the stored current position. Otherwise mCalendar
        // is set to the target day before the flip view moves there.
        int position = getPosition(calendar);
        if (mCurrentMonthPosition != position) {
            mCalendar.setTimeInMillis(HuangLiFactory.h);
            mCalendar.add(Calendar.DATE, position);
            mFlipView.flipTo(position, false);
        }
    }
}
