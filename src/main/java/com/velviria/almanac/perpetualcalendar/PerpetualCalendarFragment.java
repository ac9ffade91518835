/*
 * Shows a month date picker above a card list for the selected day and keeps the two in step. A
 * date arrives from the fragment arguments, the picker's listener, the top-bar menu, the date
 * dialog or EventBus events. Each path updates mSelectedMonth, then refreshes the day card and
 * festival card through refreshItems and re-adds calendar cards through the CalendarCardBuilder.
 * The list is a MultiTypeAdapter over mDatas, with each item class mapped to a provider, and
 * loadZiXun pages essays into the EssayHolder item. Picker drags are debounced by mHandler, and
 * the fragment is registered on EventBus from onAttach to onDetach.
 */
package com.velviria.almanac.perpetualcalendar;

import item.ItemConfig;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.velviria.alg.lunar.LunarCalendarUtils;
import com.velviria.almanac.base.algorithmic.AlmanacDataManager;
import com.velviria.almanac.base.algorithmic.modul.AlmanacDay;
import com.velviria.almanac.base.api.ApiClient;
import com.velviria.almanac.base.bean.CalendarCardBean;
import com.velviria.almanac.base.bean.DateJumpAction;
import com.velviria.almanac.base.bean.EssayBean;
import com.velviria.almanac.base.fragment.AlcBaseFragment;
import oms.mmc.widget.DatePickerView;
import com.velviria.almanac.base.view.dailog.DatePickerWindow;
import com.velviria.almanac.base.view.recyclerview.recyclerview.manager.RFLinearLayoutManager;
import com.velviria.almanac.bus.divider.LinearDecoration;
import com.velviria.almanac.modelnterface.constant.FbFullScreenAdInfo;
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData;
import com.velviria.almanac.perpetualcalendar.bean.card.FunctionItemBean;
import com.velviria.almanac.perpetualcalendar.fragment.WeekFragment;
import com.velviria.almanac.perpetualcalendar.provider.CalendarCardProvider;
import com.velviria.almanac.perpetualcalendar.provider.FullScreenAdProvider;
import com.velviria.almanac.perpetualcalendar.provider.FunctionCardProvider;
import com.velviria.almanac.perpetualcalendar.provider.ImportantProvider;
import com.velviria.almanac.perpetualcalendar.provider.JieRiProvider;
import com.velviria.almanac.perpetualcalendar.provider.MinSuProvider;
import com.velviria.almanac.perpetualcalendar.provider.TodayCardProvider;
import com.velviria.almanac.thirdlibrary.busevent.BusEventType;
import com.velviria.almanac.util.res.AlmanacPreferences;
import com.velviria.almanac.util.res.AlmanacTextUtils;
import com.velviria.almanac.util.res.ResourceUtils;
import com.velviria.almanac.widget.monthview.DatePicker;
import com.velviria.almanac.widget.monthview.OnDatePickedListener;
import com.velviria.almanac.widget.monthview.WeekLabelLayout;
import com.velviria.almanac.widget.monthview.cons.DPMode;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import adapter.VoidAdapter;
import cardbean.ImportantBean;
import app.calendar2.FeastSectionBuilder;
import app.calendar2.EssayHolder;
import calendar.event.BaseNullEvent;
import calendar.event.EmptyEvent;
import calendar.event.ReminderEvent;
import calendar.event.ScheduledEvent;
import f9.CardFactory;
import model.ItemData;
import app.calendar.card.CalendarCardBuilder;
import app.calendar.card.WeekLabelFactory;
import ui.touch.MainMenuListener;
import services.AppServices;
import i9.TopBarPopWindow;
import decor.DatePickerDecor;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import callback.NetworkCallback;
import app.navigation.AppNavigator;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import calendar.nav.CardsManagerNavigator;
import oms.mmc.adapter.MultiTypeAdapter;
import oms.mmc.util.JsonUtils;
import oms.mmc.util.PreferenceUtils;
import org.json.JSONObject;
import almanac.festival.RefreshController;
import de.greenrobot.event.EventBus;
import net.alvatec.HttpResponse;
import r9.TopBarEvent;
import splash.SplashClassProvider;
import app.util4.AppConfig;
import app.util4.ContactsStorage;
import app.urls.EventTracker2;
import app.urls.UrlHelper;
import app.router2.AboutLauncher;
import app.calendar.CalendarUtils;

/**
 * 万年历界面
 */
public class PerpetualCalendarFragment extends AlcBaseFragment implements MainMenuListener,
                                                                          DatePickerWindow.OnDateSetListener, ItemConfig {

    /**
     * Type codes that call() dispatches on; CLICK_NEXT_JIERI expects a Calendar as its argument.
     */
    public static final int CLICK_NEXT_JIERI = 1;
    public static final int CLICK_TODAY_FLAG = 0;

    private static final String TAG = "PerpetualCalendarFragment";
    private DatePicker mDatePicker;
    private RecyclerView mRecyclerView;
    private RefreshController pageHelper;
    private SmartRefreshLayout refreshLayout;
    private TopBarPopWindow mPopupWindow;
    private CalendarCardBuilder helper;
    /**
     * Holds the full selected day, not just a month; the picker listener, refreshItems, the
     * top-bar events and the date dialogs all read it.
     */
    private Calendar mSelectedMonth;
    /**
     * Initial date from the arguments; onViewCreated assigns this same object to mSelectedMonth,
     * so the two alias until mSelectedMonth is reassigned.
     */
    private Calendar mThatMonth;
    /**
     * Items in list order as built by initCard; refreshItems, loadZiXun and removeAllAd locate
     * items in it by type or identity.
     */
    private List<Object> mDatas;
    private MultiTypeAdapter<Object> mAdapter;
    private CalendarCardProvider cardProvider;
    private DatePickerWindow datePickerWindow;
    /**
     * Lets the first picker callback skip the delayed card refresh.
     */
    private boolean isFirstLaunch = true;
    /**
     * Timestamp of the latest pick; mHandler drops any delayed message carrying an older value.
     */
    private long mLastIdleTime = 0L;
    /**
     * Cache for getCurrentFocusedData, tied to the day it was built for.
     */
    private AlmanacData mSelectedAlmanacData;
    private WeekFragment mWeekFragment;
    private TextView adTextView;
    private View adView;
    private WeekLabelLayout weekLabelLayout;

    /**
     * Passes day.month straight to Calendar.set, which counts months from 0, so it is used as a
     * 0-based month; the time of day stays that of now.
     */
    private Calendar buidCurrentCalendar(AlmanacDay day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(day.year, day.month, day.day);
        return calendar;
    }

    /**
     * Builds a bundle holding only the time under "ext_data", the key onViewCreated reads; unlike
     * newInstance it carries no card type.
     */
    public static Bundle getArguments(long time) {
        Bundle bundle = new Bundle();
        bundle.putLong("ext_data", time);
        return bundle;
    }

    /**
     * Rebuilds the almanac data only when nothing is cached or the cached solar date is a
     * different day than mSelectedMonth, so picking the same day twice reuses one object.
     */
    private AlmanacData getCurrentFocusedData() {
        if (mSelectedAlmanacData == null || !CalendarUtils.isSameDay(mSelectedAlmanacData.solar, mSelectedMonth)) {
            mSelectedAlmanacData = AlmanacDataManager.getBasicAlmanacData(getActivity(), mSelectedMonth);
        }
        return mSelectedAlmanacData;
    }

    /**
     * The ad strip stays visible only when the config JSON is non-empty, has status 1 and has
     * isopen true; every other case hides it. The close image hides it in every case.
     */
    private void initAdView() {
        // load ads
        PreferenceUtils.initConfig(getActivity());
        String jsonStr = PreferenceUtils.getConfigValue2(getActivity(), getString(R.string.alc_card_ads));
        if (TextUtils.isEmpty(jsonStr)) {
            adView.setVisibility(View.GONE);
        } else {
            JSONObject object = JsonUtils.parseObject(jsonStr);
            if (1 == object.optInt("status")) {
                if (object.optBoolean("isopen", false)) {
                    //广告可见
                    final String ads_name = object.optString("ads_name");
                    final String ads_link = object.optString("ads_link");
                    adTextView.setText(ads_name);
                    // With an empty link the ad name is still shown but tapping it does nothing.
                    if (!TextUtils.isEmpty(ads_link)) {
                        adTextView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String link = ads_link;
                                // Duiba links are rewritten into an auto-login URL before opening,
                                // while the analytics event still records the link from the
                                // config.
                                if (UrlHelper.isDuibaUrl(link)) {
                                    link = UrlHelper.getAutoLoginUrl(getActivity(), link);
                                }
                                AppNavigator.openWebUrlWithTitle(link, ads_name);
                                //EVENT:万年历广告
                                onEvent("万年历广告", ads_link);
                            }
                        });
                    }
                } else {
                    adView.setVisibility(View.GONE);
                }
            } else {
                adView.setVisibility(View.GONE);
            }
        }
        adView.findViewById(R.id.alc_yueli_ad_colse_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Fills mDatas in a fixed order: day card, top ad marker, the builder's calendar cards, top
     * card, festival card and essay holder last. The second getCurrentFocusedData call returns the
     * cached object, so newData and the first item are the same instance.
     */
    private void initCard() {
        mDatas = new ArrayList<>();
        mAdapter = new MultiTypeAdapter<>(mDatas);

        //先用最新的
        AlmanacData newData = getCurrentFocusedData();
        mDatas.add(getCurrentFocusedData());
        //广告
        mDatas.add(FbFullScreenAdInfo.NATIVE_CALENDAR_TOP);

        //添加卡片
        helper.addCalendarCards(getActivity(), mDatas, mAdapter, mSelectedMonth);
        // Both cards are built for the initial selected solar date; refreshItems later replaces
        // only the festival card when the month changes.
        mDatas.add(CardFactory.instance.createTopCard(getContext(), newData.solar));
        mDatas.add(CardFactory.instance.createBottomCard(getContext(), newData.solar)); // 节日
        mDatas.add(new EssayHolder(null)); //最后是民俗资讯
        // Each item class in mDatas needs a registered provider; an item whose class is not
        // registered here has no view type.
        mAdapter.register(ItemData.class, new VoidAdapter(R.layout.alc_line_view));
        mAdapter.register(AlmanacData.class, new TodayCardProvider(this, getActivity()));
        mAdapter.register(FbFullScreenAdInfo.class, new FullScreenAdProvider(R.layout.alc_card_fb_native_ad));
        mAdapter.register(FunctionItemBean.class, new FunctionCardProvider(getActivity()));
        mAdapter.register(CalendarCardBean.class, new CalendarCardProvider());
        mAdapter.register(ImportantBean.class, new ImportantProvider());
        mAdapter.register(FeastSectionBuilder.class, new JieRiProvider());
        mAdapter.register(EssayHolder.class, new MinSuProvider());

        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        RFLinearLayoutManager manager = new RFLinearLayoutManager(getActivity());
        manager.setItemPrefetchEnabled(false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(
                new LinearDecoration()
                        .setSizeDp(10)
                        .setBorder(0, 10, 0, 10));
        mRecyclerView.setAdapter(mAdapter);

    }

    /**
     * Loads essays 10 at a time for the page tracked by pageHelper. Failures end the loading
     * state. A network or cached success merges the page into the first EssayHolder in mDatas and
     * rebinds only that row.
     */
    private void loadZiXun() {
        ApiClient.loadEssays(pageHelper.getPage(), 10, new NetworkCallback<EssayBean>() {
            @Override
            public void onError(HttpResponse<EssayBean> response) {
                super.onError(response);
                pageHelper.finishLoading(false);
            }

            @Override
            public void onSuccess(HttpResponse<EssayBean> response) {
                EssayBean body = response.getData();
                EssayBean.DataBean data = body.getData();
                // Paging is closed when the response has no next page; the loop then updates only
                // the first EssayHolder found.
                pageHelper.finishPaging(false, data.hasNext());
                for (int i = 0; i < mDatas.size(); i++) {
                    Object item = mDatas.get(i);
                    if (item instanceof EssayHolder) {
                        EssayHolder card = ((EssayHolder) item);
                        // Page 1 replaces the list, and later pages append to it; after pages 1
                        // and 2 the holder holds 20 essays, and a reload of page 1 resets it to
                        // 10.
                        if (data.getCurrent_page() == 1) {
                            card.setEssays(data.getList());
                        } else {
                            card.getEssays().addAll(data.getList());
                        }
                        mAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            }

            @Override
            public void onCacheSuccess(HttpResponse<EssayBean> response) {
                super.onCacheSuccess(response);
                onSuccess(response);
            }
        });
    }

    /**
     * 初始化一个实例
     *
     * @param selectTime   日期
     * @param backActivity 卡片类型
     */
    public static PerpetualCalendarFragment newInstance(long selectTime, int backActivity) {
        // The date goes under "ext_data", which onViewCreated reads, and the card type goes under
        // "alc_card_type".
        Bundle bundle = new Bundle();
        bundle.putLong("ext_data", selectTime);
        bundle.putInt("alc_card_type", backActivity);
        PerpetualCalendarFragment perpetualCalendarFragment = new PerpetualCalendarFragment();
        perpetualCalendarFragment.setArguments(bundle);
        return perpetualCalendarFragment;
    }

    /**
     * 设置DatePicker的日期
     *
     * @param selectDate
     */
    private void setDatePickerDate(Calendar selectDate) {
        // setDate receives the month from Calendar.MONTH, so it is 0-based, as in onViewCreated.
        int y = selectDate.get(Calendar.YEAR);
        int m = selectDate.get(Calendar.MONTH);
        int d = selectDate.get(Calendar.DATE);
        mDatePicker.setDate(y, m, d);
        //这里需要强制刷新卡片数据
        refreshItems(getCurrentFocusedData());
    }

    private void statusBar(View view) {
    }

    @Override
    public void call(int type, View view, Object arg) {
        if (type == CLICK_TODAY_FLAG) {
            Calendar selectedDate = getSelectedDate();
            Activity activity = getActivity();
            SplashClassProvider.openDatePage(activity, selectedDate, "key_almanac_fragment");
        } else if (type == CLICK_NEXT_JIERI) {
            Calendar day = (Calendar) arg;
            setDatePickerDate(day);
        }
    }

    @Override
    public View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.alc_fragment_perpetual_calendar, container, false);
    }

    /**
     * Creates the popup lazily and reuses it; setPopupWindow shares the same field.
     */
    public TopBarPopWindow getPupWindow() {
        if (mPopupWindow == null) {
            mPopupWindow = new TopBarPopWindow(getActivity(), this);
        }
        return mPopupWindow;
    }

    public Calendar getSelectedDate() {
        return mSelectedMonth;
    }

    public void notificationDataChange(int position) {
        // Re-runs the builder over the whole list for the selected date; the position is not
        // consulted.
        helper.addCalendarCards(getActivity(), mDatas, mAdapter, mSelectedMonth);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ContactsStorage.init(getActivity());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        EventBus.getDefault().register(this);
    }

    public void onCalendar(Calendar calendar) {
    }

    @Override
    public void onCardManage() {
        CardsManagerNavigator.openCardsManager(getActivity());
    }

    public void onDateChanged(Calendar date) {
    }

    @Override
    public void onDateSet(DatePickerView view, int type, int year, int month, int day, int hour, int minute, String dateName) {
        int monthOfYear = month;

        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        if (1 == type) {
            calendar.set(year, monthOfYear - 1, day);
        } else { //阴历
            //计算闰月
            int leapMonth = LunarCalendarUtils.getLeapMonth(year);
            int leap = 0;
            // Example with leap month 4: index 5 is the leap fourth month, so leap=1, the month
            // drops to 4 and lunarToSolar gets 16; index 6 becomes regular month 5; index 3 stays
            // 3.
            if (leapMonth > 0 && monthOfYear == leapMonth + 1) {
                leap = 1; // 这个月是闰月
            }
            if (leapMonth != 0 && monthOfYear > leapMonth) {
                monthOfYear--;
            }
            calendar = LunarCalendarUtils.lunarToSolar(year, leap != 0 ? 12 + monthOfYear : monthOfYear, day);
        }
        mDatePicker.setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        calendar.set(Calendar.HOUR_OF_DAY, 1);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears pending debounce messages so none posts a ScheduledEvent after the fragment has
        // left its activity.
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Created with no Looper argument, so it runs on the looper of the thread that constructs the
     * fragment. Example: drags at t=1000 and t=1500 each queue a message; the first fires with
     * 1000, which no longer equals mLastIdleTime 1500, and is dropped; only the second posts.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                long time = (long) msg.obj;
                // only the latest delayed message is handled
                if (time != mLastIdleTime) {
                    return;
                }
                EventBus.getDefault().post(new ScheduledEvent(mSelectedMonth));
            } catch (Exception e) {
            }
        }
    };

    /**
     * If the event's date is today it requests an ad update. In every case it records a day-update
     * statistic and tells the top bar whether the selection is not today (kind 0).
     */
    public void onEventMainThread(ScheduledEvent event) {
        if (CalendarUtils.isSameDay(event.date, Calendar.getInstance())) {
            EventBus.getDefault().post(new BusEventType(BusEventType.EventType.UPDATE_BAIDU_AD));
        }

        EventTracker2.trackDayUpdate(getActivity());

        EventBus.getDefault().post(new TopBarEvent(!CalendarUtils.isToday(mSelectedMonth), 0));
    }

    public void onEventMainThread(BaseNullEvent event) {
        // always fails with a NullPointerException
        throw null;
    }

    public void onEventMainThread(EmptyEvent event) {
        //这个月更新
        // always fails with a NullPointerException
        throw null;
    }

    /**
     * Moves the picker and cards to the reminder's date.
     */
    public void onEventMainThread(ReminderEvent event) {
        mSelectedMonth = event.date;
        setDatePickerDate(mSelectedMonth);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // On becoming visible again the builder re-adds calendar cards, since they may have
            // changed while the fragment was hidden; the top-bar state is posted on both show and
            // hide.
            helper.addCalendarCards(getActivity(), mDatas, mAdapter, mSelectedMonth);
        }
        EventBus.getDefault().post(new TopBarEvent(!CalendarUtils.isToday(mSelectedMonth), 0));
    }

    public void onNoteAdd() {
    }

    public void onNoteList() {
    }

    /**
     * Id 0 opens the date dialog, created once and reused, at the selected date. Id 1 jumps to
     * today and posts a ScheduledEvent as onToday does. Id 4 toggles the popup. Other ids do
     * nothing.
     */
    public void onPerpetualTopBarClick(int id) {
        if (id == 0) {
            //切换日历-切换日期
            if (datePickerWindow == null) {
                datePickerWindow = new DatePickerWindow(getActivity(), 1044480L, PerpetualCalendarFragment.this);
            }
            datePickerWindow.showWithDate(getBottomLayout(), 0, mSelectedMonth);
        } else if (id == 1) {
            //切换日历-回到当前天
            Calendar selectedDate = Calendar.getInstance();
            showDate(selectedDate);
            EventBus.getDefault().post(new ScheduledEvent(selectedDate));
        } else if (id == 4) {
            setPopupWindow();
        }
    }

    public void onPopDatePicker() {
        // Unlike the top-bar path, this builds a new dialog on each call instead of reusing
        // datePickerWindow.
        DatePickerWindow datePickerWindow = new DatePickerWindow(getActivity(), 1044480L, PerpetualCalendarFragment.this);
        datePickerWindow.showWithDate(getBottomLayout(), 0, mSelectedMonth);
    }

    @Override
    public void onResume() {
        super.onResume();
        //需要更新卡片状态，如果有变化
        if (helper != null) helper.addCalendarCards(getActivity(), mDatas, mAdapter, mSelectedMonth);

        //获取是否是今天
        EventBus.getDefault().post(new TopBarEvent(!CalendarUtils.isToday(mSelectedMonth), 0));
    }

    @Override
    public void onSettings() {
        AboutLauncher.openMain();
    }

    /**
     * 显示干支
     */

    @Override
    public void onShowGanzhi() {
        // Reads the stored flag, then writes its negation to both the picker and the preferences.
        // The TopBarEvent (kind 2) carries the old value, and the statistic logs 开 when the flag
        // turns on. mWeekFragment must already exist, which onViewCreated ensures.
        boolean showGanzhi = AlmanacPreferences.isShowGanzhi(getActivity());
        mDatePicker.setShowGanzhi(!showGanzhi);
        AlmanacPreferences.setShowGanzhi(getActivity(), !showGanzhi);
        //通知周日历显示和LIst是否显示干支
        EventBus.getDefault().post(new TopBarEvent(showGanzhi, 2));
        //统计
        onEvent("显示干支", !showGanzhi ? "开" : "关");
        //通知周日历显示
        mWeekFragment.notifyDataSetChanged();
    }

    /**
     * Same effect as top-bar id 1: the picker moves to now and listeners get a ScheduledEvent.
     */
    public void onToday() {
        Calendar selectedDate = Calendar.getInstance();
        showDate(selectedDate);
        EventBus.getDefault().post(new ScheduledEvent(selectedDate));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Order matters: the builder, pageHelper and mSelectedMonth must exist before initCard and
        // loadZiXun use them. The fragment needs an arguments bundle; a missing "ext_data" key
        // falls back to now.
        super.onViewCreated(view, savedInstanceState);
        // the key to init datas
        Bundle arguments = getArguments();
        long timeInMillis = arguments.getLong("ext_data", System.currentTimeMillis());
        mThatMonth = Calendar.getInstance();
        mThatMonth.clear();
        mThatMonth.setTimeInMillis(timeInMillis);
        mSelectedMonth = mThatMonth;
        mDatePicker = (DatePicker) view.findViewById(R.id.alc_calendar_datepicker);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.alc_clendar_card_recycler_view);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        pageHelper = new RefreshController(refreshLayout);

        helper = new CalendarCardBuilder();

        initCard();

        mDatePicker.setMode(DPMode.SINGLE);
        mDatePicker.setLunarDayDisplay(true);//农历日展示
        mDatePicker.setTodayDisplay(true);
        mDatePicker.setShowGanzhi(AlmanacPreferences.isShowGanzhi(getActivity()));
        mDatePicker.setDate(mThatMonth.get(Calendar.YEAR), mThatMonth.get(Calendar.MONTH), mThatMonth.get(Calendar.DAY_OF_MONTH));

        // The week view starts from the same initial time as the month picker.
        mWeekFragment = WeekFragment.newInstance(mSelectedMonth.getTimeInMillis());
        getChildFragmentManager().beginTransaction().add(R.id.alc_clendar_float_weeklayout, mWeekFragment).commitAllowingStateLoss();

        // ui-datepicker
        mDatePicker.setOnDatePickedListener(new OnDatePickedListener() {
            @Override
            public void onDatePicked(AlmanacDay day, boolean isDragging, boolean needAdjustPage, DateJumpAction dateJumpAction) {
                // Every pick stores the date, then updates the widget and the notification through
                // the main service before any card refresh.
                mSelectedMonth = buidCurrentCalendar(day);
                SplashClassProvider.saveSelectedDate(getActivity(), mSelectedMonth);
                Activity baseActivity = getActivity();

                //更新widget
                AppServices.getInstance().getMainService().setCurrentTime(baseActivity, mSelectedMonth);
                //更新notification
                AppServices.getInstance().getMainService().setTopbarDate(baseActivity, mSelectedMonth);

                // The first callback skips the delayed refresh because initCard already built the
                // list for the initial date; later picks refresh after 200 ms.
                if (!isFirstLaunch) {
                    //延迟200ms更新
                    postDelay(new Runnable() {
                        @Override
                        public void run() {
                            //更新当前布局
                            refreshItems(getCurrentFocusedData());
                            helper.addCalendarCards(getActivity(), mDatas, mAdapter, mSelectedMonth);
                        }
                    }, 200);
                }

                isFirstLaunch = false;

                // 防抖，延时1.7秒
                if (isDragging) {
                    mLastIdleTime = System.currentTimeMillis();
                    Message message = Message.obtain(mHandler, 0, mLastIdleTime);
                    mHandler.sendMessageDelayed(message, 1700);
                } else {
                    // A non-drag pick also moves mLastIdleTime forward, so any pending drag
                    // message is dropped and only this immediate ScheduledEvent goes out.
                    mLastIdleTime = System.currentTimeMillis();
                    EventBus.getDefault().post(new ScheduledEvent(mSelectedMonth));
                }
            }
        });
        mDatePicker.setDPDecor(new DatePickerDecor() {
            @Override
            public void drawOverlayText(Canvas canvas, Rect rect, float left, float top, Paint paint, AlmanacDay day, boolean needFull) {
                String text = AlmanacTextUtils.removeSpaces(day.text);
                float y = rect.top;
                // characters are drawn one below the other
                for (int index = 0; index < text.length(); index++) {
                    char c = text.charAt(index);
                    y += paint.measureText(text, index, index + 1);
                    canvas.drawText(String.valueOf(c), rect.centerX(), y, paint);
                }
            }

            @Override
            public boolean drawBackground(Canvas canvas, Rect rect, float radius, Paint paint, AlmanacDay day) {
                if (day.isHoliday) {
                    int resId = (AppConfig.cachedLanguage == 1) ? (R.drawable.alc_yueli_holiday_hk_bg) : R.drawable.alc_yueli_holiday_bg;
                    Bitmap bmp = BitmapFactory.decodeResource(ResourceUtils.getResources2(), resId);
                    canvas.drawBitmap(bmp, rect.left, rect.top, paint);
                } else if (day.isTiaoXiu) {
                    Bitmap bmp = BitmapFactory.decodeResource(ResourceUtils.getResources2(), R.drawable.alc_yueli_tiaoxiu_bg);
                    canvas.drawBitmap(bmp, rect.left, rect.top, paint);
                }
                return day.isHoliday || day.isTiaoXiu;
            }
        });

        // The ad views must be found before initAdView, which reads both.
        adView = (view.findViewById(R.id.alc_yueli_ad_ll));
        adTextView = adView.findViewById(R.id.alc_yueli_ad_tv);

        //weeklayout
        weekLabelLayout = ((WeekLabelLayout) view.findViewById(R.id.alc_calendar_weeklayout));
        weekLabelLayout.setLabels(WeekLabelFactory.buildWeekLabels(getActivity()));

        AlmanacPreferences.isShowGanzhi(getActivity());

        //广告
        initAdView();

        //ziXUn
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadZiXun();
            }
        });
        loadZiXun();
    }

    /**
     * 刷新相关
     */
    public void refreshItems(AlmanacData datas) {
        for (int index = 0; index < mDatas.size(); index++) {
            Object data = mDatas.get(index);
            if (data instanceof AlmanacData) {
                mDatas.set(index, datas);
                mAdapter.notifyItemChanged(index);
            }
            //需要更新日历卡片
            else if (data instanceof FeastSectionBuilder) {
                //当前日后节日的日期需要更新
                FeastSectionBuilder cartTag = (FeastSectionBuilder) data;
                Calendar c = cartTag.getCalendar();
                if (c.get(Calendar.YEAR) != datas.solarYear || c.get(Calendar.MONTH) != datas.solarMonth) {
                    //替换节日卡片
                    mDatas.set(index, CardFactory.instance.createBottomCard(getContext(), datas.solar));
                    mAdapter.notifyItemChanged(index);
                }
            }
        }
    }

    /**
     * mDatas is null until initCard runs, hence the guard; only the first occurrence of the top ad
     * marker is removed.
     */
    public void removeAllAd() {
        if (mDatas != null) {
            mDatas.remove(FbFullScreenAdInfo.NATIVE_CALENDAR_TOP);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Toggles the menu: a second call while it is showing dismisses it; otherwise it opens below
     * the activity's title bar.
     */
    public void setPopupWindow() {
        if (mPopupWindow == null) {
            mPopupWindow = new TopBarPopWindow(getActivity(), this);
        }
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        } else {
            View showView = getActivity().findViewById(R.id.alc_perpetual_title_bar);
            mPopupWindow.showBelow(showView);
        }
    }

    /**
     * show Day ，detail day
     *
     * @param selectedDate
     */
    public void showDate(Calendar selectedDate) {
        // Selecting today also requests an ad update before mSelectedMonth takes the new date and
        // the picker and cards follow it.
        if (this.mSelectedMonth == null) {
            this.mSelectedMonth = Calendar.getInstance();
        }
        if (CalendarUtils.isSameDay(selectedDate, Calendar.getInstance())) {
            EventBus.getDefault().post(new BusEventType(BusEventType.EventType.UPDATE_BAIDU_AD));
        }

        mSelectedMonth = selectedDate;
        setDatePickerDate(selectedDate);
    }
}
