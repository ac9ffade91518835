/*
 * Shows one almanac day per page in a FlipView, where a page index is the number of days after
 * HuangLiFactory.firstDayMillis and the page count is fixed at BETWEEN_1901_2049. onViewCreated
 * wraps LitePagerAdapter in a CommonPagerAdapter, installs a page-change listener and jumps to the
 * date in the "ext_data" argument. Each flip records the new position, notifies date listeners
 * through onDateChanged and tracks the flip. It then posts a CalendarParams event on the default
 * EventBus for the month before or after mCalendar. showDate and getCurrentDate convert between
 * dates and positions with the same day offset.
 */
package com.velviria.almanac.almanac.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.urls.EventTracker2;
import app.calendar.model.CalendarParams;
import com.velviria.alg.huangli.core.HuangLiFactory;
import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.home.flipview.FlipPageDecorator;
import com.velviria.almanac.almanac.home.flipview.FlipView;
import com.velviria.almanac.almanac.home.fragment.base.BaseHuangliFragment;
import com.velviria.almanac.almanac.view.LiteHuangliContainer;
import com.velviria.almanac.base.algorithmic.AlmanacDataManager;
import com.velviria.almanac.base.view.adapter.CommonPagerAdapter;
import com.velviria.almanac.base.view.adapter.PageItemFactory;
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData;
import de.greenrobot.event.EventBus;

import java.util.Calendar;

public class LiteVerHuangliFragment extends BaseHuangliFragment {
    private FlipView mFlipView;
    /**
     * Base date for the month event posted on flips; it is set from the arguments at start-up and
     * by showDate, and flipping does not change it.
     */
    private Calendar mCalendar;

    /**
     * Page index of the day on screen, set at start-up and by the page-change listener; showDate
     * compares against it to skip a move to the same page.
     */
    private int mCurrentMonthPosition;
    /**
     * Page index before the latest flip, compared with mCurrentMonthPosition to tell a forward
     * flip from a backward one.
     */
    private int mLastPositionOfMonth;

    @Override
    public View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.alc_fragment_huangli_flip, container, false);
    }

    @Override
    public Calendar getCurrentDate() {
        // Position n maps to firstDayMillis plus n days, so position 3 is three days after the
        // first day; each call returns a new Calendar.
        int index = mFlipView.getCurrentItem();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.setTimeInMillis(HuangLiFactory.firstDayMillis);
        calendar.add(Calendar.DAY_OF_MONTH, index);
        return calendar;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        mFlipView = (FlipView) findViewById(R.id.almanac_flip_controller);
        // getCount is overridden so the adapter reports BETWEEN_1901_2049 pages, while
        // LitePagerAdapter creates and binds each page.
        final CommonPagerAdapter<Void> adapter = new CommonPagerAdapter<Void>(inflater, new LitePagerAdapter()) {
            @Override
            public int getCount() {
                return BETWEEN_1901_2049;
            }
        };
        mFlipView.setAdapter(adapter);
        mFlipView.setOnPageChangedListener(new FlipPageDecorator(getActivity(), R.id.alc_lite_huangli_red_package,
                R.id.alc_lite_huangli_red_package_2) {
            @Override
            public void onPageChanged(FlipView v, View flipView, int position, long id) {
                super.onPageChanged(v, flipView, position, id);
                mCurrentMonthPosition = position;
                // Equal positions count as forward. listEnd is the next index in the flip
                // direction: going from 100 to 101 gives 102, and going from 100 to 99 gives 99.
                boolean isCurrentSlipNext = mCurrentMonthPosition >= mLastPositionOfMonth;
                int listEnd = isCurrentSlipNext ? mCurrentMonthPosition + 1 : mLastPositionOfMonth - 1;
                // Stored before the rest of the handler runs so the next flip is measured from
                // this page.
                mLastPositionOfMonth = mCurrentMonthPosition;

                LiteVerHuangliFragment.this.onDateChanged();
                updateHighlight(flipView, position, getCurrentDate());

                // The first callback is not tracked; each later one sends the pre-incremented
                // count, so the first tracked flip reports 1.
                if (!isUmengFirst) EventTracker2.trackPageFlip(getActivity(), ++mUmengConut);
                isUmengFirst = false;

                // The month event is posted only while listEnd stays within 0 to getCount()-1, so
                // a forward flip onto the last page posts nothing.
                if (listEnd < adapter.getCount() && listEnd >= 0) {
                    Calendar monCalendar = Calendar.getInstance();
                    // Works on a copy so adding a month leaves mCalendar unchanged: one month
                    // after it for a forward flip, one month before for a backward one.
                    monCalendar.setTimeInMillis(mCalendar.getTimeInMillis());
                    int nextMonth = isCurrentSlipNext ? 1 : -1;
                    monCalendar.add(Calendar.MONTH, nextMonth);
                    EventBus.getDefault().post(new CalendarParams(1, getActivity(), monCalendar));
                }

            }
        });

        // Expects arguments set through newInstance or setSelectTime; if "ext_data" is absent, the
        // current time is used.
        long time = getArguments().getLong("ext_data", System.currentTimeMillis());
        mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(time);
        int position = getPosition(mCalendar);

        // Both indexes start at the start page so the first flip is measured from it; the adapter
        // is already set before the jump.
        mLastPositionOfMonth = position;
        mCurrentMonthPosition = position;
        mFlipView.setCurrentItem(position);
    }

    @Override
    public void showDate(Calendar calendar) {
        int position = getPosition(calendar);
        // Moves only when the target page differs; mCurrentMonthPosition itself is updated
        // afterwards by the page-change listener.
        if (mCurrentMonthPosition != position) {
            // mCalendar is rebuilt from the page index, so it lands on the target date at
            // firstDayMillis's time of day.
            mCalendar.setTimeInMillis(HuangLiFactory.firstDayMillis);
            mCalendar.add(Calendar.DAY_OF_MONTH, position);
            mFlipView.flipTo(position, false);
        }
    }

    @Override
    protected View onGetCurrentView() {
        return mFlipView.getSelectedView();
    }

    /**
     * createView makes an empty LiteHuangliContainer that reports back to this fragment, and
     * bindView loads that position's day into it.
     */
    private class LitePagerAdapter extends PageItemFactory<Void> {
        private Calendar calendar;

        LitePagerAdapter() {
            calendar = Calendar.getInstance();
        }


        public AlmanacData getAlmanacData(int i) {
            // The shared Calendar is reset to firstDayMillis before adding i days, so no offset
            // from an earlier call carries over.
            calendar.setTimeInMillis(HuangLiFactory.firstDayMillis);
            calendar.add(Calendar.DATE, i);
            return AlmanacDataManager.getAlmanacData(getActivity(), calendar);
        }

        @Override
        public View createView(LayoutInflater inflater, int position, Void model) {
            LiteHuangliContainer itemView = new LiteHuangliContainer(getActivity());
            itemView.setHuangliViewCallback(LiteVerHuangliFragment.this);
            return itemView;
        }

        @Override
        public void bindView(Object itemView, int position, Void model) {
            final AlmanacData data = getAlmanacData(position);
            final LiteHuangliContainer root = (LiteHuangliContainer) itemView;
            root.setHuangLi(data);
        }
    }

    /**
     * Stores the time under "ext_data" for onViewCreated to read.
     */
    public static LiteVerHuangliFragment newInstance(long time) {
        LiteVerHuangliFragment fragment = new LiteVerHuangliFragment();
        fragment.setArguments(getArguments(time));
        return fragment;
    }
}
