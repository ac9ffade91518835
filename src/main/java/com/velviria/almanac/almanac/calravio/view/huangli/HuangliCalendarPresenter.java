/*
 * Drives a pager that shows one almanac day per page: each adapter position is a day offset from a
 * fixed start, and the presenter converts between calendar days and positions. Page changes and
 * date-picker choices both update currentIndex and read the AlmanacData cached in the page view's
 * tags. They tell the listener of the new date at once, then post a delayed message so
 * onListRefreshed reaches the listener only after turning has paused for two seconds. Call
 * setInitialTimeMillis and setListener before bindPageWidget, because binding reads the start time
 * and sends the first two notifications.
 */
package com.velviria.almanac.almanac.calravio.view.huangli;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velviria.alg.huangli.core.HuangLiFactory;
import com.velviria.alg.lunar.LunarCalendarUtils;
import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.view.NewHuangliContainer;
import com.velviria.almanac.base.algorithmic.AlmanacDataManager;
import oms.mmc.widget.DatePickerView;
import com.velviria.almanac.base.view.dailog.DatePickerWindow;
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData;
import com.velviria.almanac.util.res.AlmanacPreferences;
import app.urls.EventTracker2;
import huangli.HuangliSettingsProvider;
import oms.mmc.util.LogUtil;
import almanac.module.AlmanacDateChangeListener;
import splash.SplashClassProvider;
import almanac.HuangLiView;

import java.util.Calendar;

/**
 * Huangli calendar presenter.
 */
public class HuangliCalendarPresenter implements DatePickerWindow.OnDateSetListener {
        /**
         * Start time for the first page shown; only bindPageWidget reads it, so it stays 0 unless
         * set before binding.
         */
        private long initialTimeMillis;
    private PageWidget pageWidget;
    private HuangliPagerAdapter adapter;
    /**
     * Adapter position of the shown day, counted in days from HuangLiFactory.START_DATE.
     */
    private int currentIndex;
    /**
     * Timestamp of the newest scheduleRefresh call; posted messages compare against it to drop
     * stale refreshes.
     */
    private long lastRequestTime = 0;
    private AlmanacDateChangeListener listener;
    private Context context;
    private int refreshCount = 0;
    private boolean isInitialLoad = true;
    private Calendar calendar;
    private AlmanacData almanacData;
    private View containerView;
    private boolean isThemeEnabled;
    private HuangliSettingsProvider provider;
    private boolean shouldRefresh = true;
    /**
     * Debounce example: scheduleRefresh at t=0 and t=500 ms posts messages due at 2000 and 2500
     * ms; the first carries 0, which no longer equals lastRequestTime 500, so only the second
     * calls notifyListRefreshed. Exceptions in the callback are printed, not rethrown.
     */
    private Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                long requestTime = (long) msg.obj;
                // Only the most recent request triggers a refresh
                if (requestTime != lastRequestTime) {
                    return;
                }
                notifyListRefreshed();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Only stores the arguments; the pager, adapter and calendar stay unset until bindPageWidget.
     */
    public HuangliCalendarPresenter(Context context, HuangliSettingsProvider provider) {
        this.provider = provider;
        this.context = context;
    }

    /**
     * Converts a date to a page position; the cast truncates the long day count, and the adapter
     * reverses it by adding that many days to START_TIME_MILLIS.
     */
    private int getDayIndex(Calendar cal) {
        return (int) LunarCalendarUtils.daysBetween(HuangLiFactory.START_DATE, cal);
    }

    private void onPageSelected(int position) {
        currentIndex = position;
        // loadCachedData must run before scheduleRefresh, which reads almanacData.solar.
        loadCachedData();
        scheduleRefresh();

        if (isInitialLoad) {
            return;
        }

        // refreshCount is incremented before it is passed, so the first reported turn is 1;
        // nothing is tracked while isInitialLoad is set.
        EventTracker2.trackPageTurn(context, ++refreshCount);
    }

    private void scheduleRefresh() {
        // The splash-side date update happens only when the context is an Activity;
        // notifyDateChanged then fires at once, unlike the delayed list refresh.
        if (context instanceof Activity) {
            SplashClassProvider.updateDate((Activity) context, almanacData.solar);
        }
        notifyDateChanged();

        lastRequestTime = System.currentTimeMillis();
        Message message = Message.obtain(refreshHandler, 0, lastRequestTime);
        refreshHandler.sendMessageDelayed(message, 2000L);
    }

    /**
     * Fills almanacData from the current calendar only when it is null, so data already loaded for
     * the page is reused; does nothing without a listener.
     */
    private void notifyListRefreshed() {
        if (listener != null) {
            if (almanacData == null) {
                almanacData = AlmanacDataManager.getAlmanacData(context, calendar);
            }
            listener.onListRefreshed(almanacData);
        }
    }

    /**
     * Same lazy fill as notifyListRefreshed, but it reports onDateChanged and is never delayed.
     */
    private void notifyDateChanged() {
        if (listener != null) {
            if (almanacData == null) {
                almanacData = AlmanacDataManager.getAlmanacData(context, calendar);
            }
            listener.onDateChanged(almanacData);
        }
    }

    private void loadCachedData() {
        // Reads back the AlmanacData and Calendar that onBindViewHolder tagged onto the view; with
        // no cached holder, data is rebuilt from the calendar field as it stands.
        RecyclerView.ViewHolder holder = pageWidget.getCacheHolder();
        if (holder != null) {
            almanacData = (AlmanacData) holder.itemView.getTag(R.string.huangli_tag_almanacdata);
            calendar = (Calendar) holder.itemView.getTag(R.string.huangli_tag_calendar);
        } else {
            almanacData = AlmanacDataManager.getAlmanacData(context, calendar);
        }
    }

    public void setInitialTimeMillis(long initialTimeMillis) {
        this.initialTimeMillis = initialTimeMillis;
    }

    public void bindPageWidget(PageWidget pageWidget) {
        this.pageWidget = pageWidget;
        this.isThemeEnabled = AlmanacPreferences.isThemeEnabled(context);

        pageWidget.setPageMode(3);

        // The calendar and index come from initialTimeMillis here, replacing any values an earlier
        // setDate stored.
        this.calendar = Calendar.getInstance();
        this.calendar.setTimeInMillis(initialTimeMillis);
        this.currentIndex = getDayIndex(calendar);

        adapter = new HuangliPagerAdapter(provider,context);
        pageWidget.setAdapter(adapter);
        final HuangliCalendarPresenter that = this;
        pageWidget.setPageChangeListener(position -> that.onPageSelected(position));
        pageWidget.jumpToPosition(currentIndex);

        // These first notifications skip the debounce, and they reach no one if setListener was
        // not called first.
        notifyDateChanged();
        notifyListRefreshed();
    }

    public void setListener(AlmanacDateChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDateSet(DatePickerView pickerView, int calendarType, int year, int month, int day, int hour, int minute, String dateStr) {
        // Years outside 1901 to 2100 are ignored and the shown date stays unchanged.
        if (year > 2100 || year < 1901) {
            return;
        }
        if (LogUtil.DEBUG) {
            StringBuilder debug = new StringBuilder()
                    .append("\u9009\u62e9\u65e5\u671f:").append(year).append(":").append(month).append(":").append(day);
        }
        Calendar calendar;
        // Type 2 treats the picked values as a lunar date and converts it to solar; any other type
        // is taken as a Gregorian year, 1-based month and day.
        if (calendarType == 2) {
            int leapMonth = LunarCalendarUtils.getLeapMonth(year);

            boolean isLeap = false;
            // Worked example: with leap month 4, picker month 5 is the leap fourth month, so
            // isLeap is true, month drops to 4 and lunarToSolar gets 16; picker month 6 becomes
            // plain month 5; picker months up to 4 pass unchanged.
            if (leapMonth > 0 && month == leapMonth + 1) {
                isLeap = true;
            }
            // 润月 != 选择的月（小于）  ====> (month - 1)
            if (leapMonth != 0 && month > leapMonth) {
                month = month - 1;
            }

            calendar = LunarCalendarUtils.lunarToSolar(year, isLeap ? month + 12 : month, day);
        } else {
            calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month - 1);
            calendar.set(Calendar.DAY_OF_MONTH, day);
        }
        calendar.set(Calendar.HOUR_OF_DAY, 1);

        setDate(calendar);
    }

    public void setDate(Calendar calendar) {
        // Only the argument's day index is used; the stored calendar is rebuilt from
        // START_TIME_MILLIS plus that many days, so the argument's time of day is dropped. Picking
        // the day already shown returns at once with no notification.
        int index = getDayIndex(calendar);
        if (currentIndex == index) {
            return; // No need for update.
        }
        currentIndex = index;

        if (this.calendar == null) {
            this.calendar = Calendar.getInstance();
        }
        this.calendar.setTimeInMillis(HuangLiFactory.START_TIME_MILLIS);
        this.calendar.add(Calendar.DAY_OF_MONTH, index);

        // Before bindPageWidget only the index and calendar change; the jump, data load and
        // notifications need a widget.
        if (pageWidget == null) {
            return;
        }

        pageWidget.jumpToPosition(index);
        loadCachedData();
        scheduleRefresh();
    }

    /**
     * Serves a fixed range of positions, 0 to 54421, and builds each page on demand for the day
     * that many days after START_TIME_MILLIS.
     */
    private class HuangliPagerAdapter extends RecyclerView.Adapter {
        Context context;
        HuangliSettingsProvider provider;

        @Override
        public int getItemCount() {
            return 54422;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(HuangLiFactory.START_TIME_MILLIS);
            calendar.add(Calendar.DAY_OF_MONTH, position);
            // AlmanacData is rebuilt on every bind; the adapter keeps no cache of its own.
            AlmanacData data = AlmanacDataManager.getAlmanacData(context, calendar);
            ((NewHuangliContainer) holder.itemView).setData(data);
            // These tags let loadCachedData read this page's data and date without rebuilding
            // them.
            holder.itemView.setTag(R.string.huangli_tag_almanacdata, data);
            holder.itemView.setTag(R.string.huangli_tag_calendar, calendar);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each new view is also stored in the presenter's containerView field, so that field
            // holds the most recently created page; the provider is passed on only if it is also a
            // HuangLiView, otherwise null.
            containerView = new NewHuangliContainer(context, HuangliCalendarPresenter.this.provider instanceof HuangLiView ? (HuangLiView) HuangliCalendarPresenter.this.provider : null);
            containerView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new HuangliViewHolder(containerView);
        }

        private HuangliPagerAdapter(HuangliSettingsProvider provider, Context context) {
            this.context = context;
            this.provider = provider;
        }
    }

    private class HuangliViewHolder extends RecyclerView.ViewHolder {
        private HuangliViewHolder(View itemView) {
            super(itemView);
        }
    }
}
