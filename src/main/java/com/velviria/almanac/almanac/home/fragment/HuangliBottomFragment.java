/*
 * Shows the almanac details as a RecyclerView of HuangLiItem rows built by HuangLiItemFactory.
 * When the view is created it sets up the scroll callback, the cache, the factory and the adapter.
 * initData then builds today's rows using any cached topic list and, outside the market build,
 * requests this month's topics. Date changes arrive from HuangliCalendarPresenter through
 * onDateChanged, and onSetDate writes the new AlmanacData into the date row and the topic row,
 * whose indexes depend on whether the list has 11 rows. A broadcast receiver refreshes one row
 * when garratix data changes, and item clicks open dialogs or almanac screens.
 */
package com.velviria.almanac.almanac.home.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.calravio.factory.HuangLiItemFactory;
import com.velviria.almanac.almanac.calravio.topic.TopicModel;
import com.velviria.almanac.almanac.calravio.view.CardHourseViewView;
import com.velviria.almanac.almanac.calravio.view.huangli.HuangliCalendarPresenter;
import com.velviria.almanac.almanac.calravio.view.huangli.PageWidget;
import com.velviria.almanac.almanac.home.adapter.HomeHuangAdapter;
import com.velviria.almanac.base.algorithmic.AlmanacDataManager;
import com.velviria.almanac.base.fragment.AlcBaseFragment;
import com.velviria.almanac.base.view.recyclerview.recyclerview.adapter.MultiTypeSupport;
import com.velviria.almanac.base.view.recyclerview.recyclerview.manager.RFLinearLayoutManager;
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData;
import com.velviria.almanac.util.res.GsonUtils;

import app.almanac.huangli.HuangliDialog;
import app.cardcache.CardCacheManager;
import entity.CacheEntity2;
import almanac.module.AlmanacDateChangeListener;
import app.calendar.CalendarUtils;
import calendar.router.DailyDragListener;
import feature.AppFeatures;
import net.jalvovia.HttpCallback;
import app.model.HuangLiItem;
import almanac.navigation.AlmanacJumper;
import app.garratix.GarratixManager;
import listener.HuangliItemListener;
import app.almanac.tool.MingliToolDialog;
import oms.mmc.gmad.base.BaseAdView;
import almanac.voice.VoiceApi;
import almanac.voice.VoicePlayer;
import services.AppServices;
import huangli.HuangliSettingsProvider;
import net.elvatra.FestivalApi;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class HuangliBottomFragment extends AlcBaseFragment implements MultiTypeSupport<HuangLiItem>, HuangliSettingsProvider, HuangliItemListener, AlmanacDateChangeListener, CardHourseViewView.AnalysisDialogListener {
    /**
     * Key under which the last successful month topic response is cached as JSON; initData reads
     * it and reqTopicData overwrites it.
     */
    private static final String CACHE_KEY = "almanac_topic_data_cache";


    public static final String TAG = "HuangliBottomFragment";
    private RecyclerView mRecyclerView;


    /**
     * Shared factory set in onViewCreated. Its layoutIds array maps each row key's ordinal to a
     * layout.
     */
    HuangLiItemFactory itemFactory;
    private HuangliCalendarPresenter mAlmanacHuangliHelper = null;
    private BroadDataChange mGarraTixBroadDataChange;

    private HomeHuangAdapter mHomeHuangAdapter;
    private AlmanacDateChangeListener dateChangeListener;
    private MingliToolDialog mMingliTool;
    /**
     * The list handed to the adapter through setDatas. initData, refreshTopic and onPageChange
     * edit it by index.
     */
    private List<HuangLiItem> mDatas = new ArrayList<>();
    /**
     * Index of the topic row when present; refreshTopic inserts, updates or removes at this index.
     */
    private static final int TOPIC_DATA_POSITION = 5;
    /**
     * Latest date data passed to onSetDate. Click handlers and showAninasisDialog read its day.
     */
    private AlmanacData mChangeData;
    /**
     * Data last written into row 2 by onPageChange, kept so that repeated calls for the same day
     * are skipped.
     */
    private AlmanacData mDefaultData;
    private DailyDragListener mCanDragCallback;
    private HuangliDialog mAnalysisDialog;
    /**
     * Prevents overlapping month requests: it is set before a request starts and cleared in
     * onFinish.
     */
    private boolean isLoadingTopicData = false;

    private List<TopicModel.TopicItem> mTopicItems;
    /**
     * Month pattern for the topic request; format2 gives the full-day string used to match topic
     * items.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
    private SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    private CardCacheManager mCache;

    /**
     * Must run after onViewCreated has created mCache, itemFactory and the adapter. A cached entry
     * that fails to parse is ignored and mTopicItems stays as it was.
     */
    private void initData() {
        // 初始化默认数据
        AlmanacData data = AlmanacDataManager.getAlmanacData(getActivity(), Calendar.getInstance());
        // 获取缓存数据
        CacheEntity2 entry = mCache.findCacheEntry(CACHE_KEY);
        if (entry != null && !TextUtils.isEmpty(entry.getData())) {
            try {
                TopicModel fromJson = GsonUtils.getGson().fromJson(entry.getData(), TopicModel.class);
                mTopicItems = fromJson.getList();
            } catch (Exception e) {
            }
        }

        // getTopicData returns null when no cached topic matches today, and the factory builds the
        // rows with that item or with null.
        TopicModel.TopicItem topicItem = getTopicData(data);
        List<HuangLiItem> huangLiItems = itemFactory.buildItems(getActivity(), data, topicItem);

        // The shared list is refilled in place and handed to the adapter again.
        mDatas.clear();
        mDatas.addAll(huangLiItems);
        mHomeHuangAdapter.setDatas(mDatas);

        if (!AppFeatures.isMarketVersion(getContext())) {
            reqTopicData(data);
        }
    }

    public void onGuideFinish() {

    }


    public static HuangliBottomFragment newInstance(long millis) {
        HuangliBottomFragment fragment = new HuangliBottomFragment();
        fragment.setArguments(getArguments(millis));
        return fragment;
    }

    /**
     * Stores the start time under the key "ext_data"; newInstance builds its arguments with this.
     */
    public static Bundle getArguments(long time) {
        Bundle args = new Bundle();
        args.putLong("ext_data", time);
        return args;
    }

    @Override
    public int getLayoutId(int viewType) {
        // View types are HuangLiItemKey ordinals (see getItemViewType), so layoutIds must follow
        // the same ordinal order.
        return itemFactory.layoutIds[viewType];
    }


    @Override
    public int getItemViewType(int position, HuangLiItem t) {
        return t.key.ordinal();
    }

    @Override
    public View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.almanac_bottom_fragment_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mRecyclerView = view.findViewById(com.velviria.almanac.almanac.R.id.alc_home_huangli_recycleview);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (mCanDragCallback == null) {
                    return;
                }
                // canScrollVertically(-1) is false only when the list is at its top, so dragging
                // the daily view is allowed only in that state.
                if (!recyclerView.canScrollVertically(-1)) {
                    mCanDragCallback.canDragDaily(true);
                } else {
                    mCanDragCallback.canDragDaily(false);
                }
            }
        });
        RFLinearLayoutManager layoutManager = new RFLinearLayoutManager(getActivity());
        layoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(layoutManager);


        mCache = new CardCacheManager(getActivity()) {
        };


        itemFactory = HuangLiItemFactory.getInstance();
        // Registering this fragment lets hour-card views reach showAninasisDialog through the
        // factory.
        itemFactory.setHourseCallback(this);

        mHomeHuangAdapter = new HomeHuangAdapter(getActivity(), this, getChildFragmentManager(), this, this
                , new BaseAdView.AdViewListener() {
            @Override
            public void onAdFailed(int errCode) {

            }
        }
        );
        mHomeHuangAdapter.setDatas(mDatas);
        mRecyclerView.setAdapter(mHomeHuangAdapter);


        initData();
    }


    public void openOrCloseHuangLi(boolean isOpen) {
    }


    @Override
    public void initHuangli(View view) {
        // Only PageWidget views are bound, and the presenter starts at the current time before
        // binding.
        if (view instanceof PageWidget) {
            Long now = System.currentTimeMillis();
            mAlmanacHuangliHelper.setInitialTimeMillis(now);
            mAlmanacHuangliHelper.bindPageWidget((PageWidget) view);
        }
    }


    public void notificationDataChange(int type) {
        mHomeHuangAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 598 with RESULT_OK redraws every row.
        if (598 == requestCode && Activity.RESULT_OK == resultCode) {
            mHomeHuangAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mGarraTixBroadDataChange = new BroadDataChange();
        GarratixManager.registerGarratixReceiver(getActivity(), mGarraTixBroadDataChange);
        // The presenter is created here, before the view exists, because initHuangli and
        // onTopbarDateChagne use it.
        mAlmanacHuangliHelper = new HuangliCalendarPresenter(getContext(), this);
        mAlmanacHuangliHelper.setListener(dateChangeListener);
        mAlmanacHuangliHelper.setListener(this);

    }

    @Override
    public void onDateChanged(AlmanacData data) {
        onSetDate(data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        VoicePlayer.getInstance().release();
        VoiceApi.cancel(getActivity(), TAG);
        // Unregisters the receiver registered in onCreate, and only while an activity is still
        // attached.
        if (mGarraTixBroadDataChange != null && getActivity() != null) {
            GarratixManager.unregisterGarratixReceiver(getActivity(), mGarraTixBroadDataChange);
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onItemClick(AlmanacData data, int modelType) {
        // modelType 22 opens a tool dialog that is reused after its first creation, and 2 is
        // ignored. -1 and -3 open the almanac page and -2 opens the card detail, each for the day
        // in mChangeData.
        if (modelType == 22) {
            if (mMingliTool == null) {
                mMingliTool = new MingliToolDialog(getActivity());
            }
            mMingliTool.show(data);
        } else if (modelType != 2) {
            if (modelType == -1) {
                AlmanacJumper.openHuangli(getContext(), mChangeData.solar.getTimeInMillis());
            } else if (modelType == -2) {
                AlmanacJumper.openTabCardDetail(getContext(), false, mChangeData.solar.getTimeInMillis(), 0);
            } else if (modelType == -3) {
                AlmanacJumper.openHuangli(getContext(), mChangeData.solar.getTimeInMillis());
            }

        }
    }

    @Override
    public void onListRefreshed(AlmanacData data) {

    }




    public class BroadDataChange extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (!isAdded()) return;
            // Position 3 is the row that reflects garratix data. The isAdded check stops updates
            // after the fragment is detached.
            mHomeHuangAdapter.notifyItemChanged(3);
        }
    }

    public void onPageChange(boolean isSelected) {
        try {
            // Skips the update when row 2 already holds the same day. Any exception, such as one
            // from a list shorter than three rows, is printed and the call ends.
            if (mDefaultData != null && CalendarUtils.isSameDay(mDefaultData.solar, mChangeData.solar)) {
                return;
            }
            mDefaultData = mChangeData;
            mDatas.get(2).data = mDefaultData;
            mHomeHuangAdapter.notifyItemChanged(2);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Passes a date picked in the top bar to the presenter; onCreate set this fragment as the
     * presenter's listener.
     */
    public void onTopbarDateChagne(Calendar calendar) {
        mAlmanacHuangliHelper.setDate(calendar);
    }

    public void removeAllAd() {
        // Row 1 is removed only when it is the native ad row, and the adapter is then told about
        // the removal at index 1.
        HuangLiItem huangLiItem = mHomeHuangAdapter.getDatas().get(1);
        if (huangLiItem.key == HuangLiItemFactory.HuangLiItemKey.ITEM_FB_NATIVE_AD) {
            mHomeHuangAdapter.removeItem(mHomeHuangAdapter.getDatas().get(1));
            mHomeHuangAdapter.notifyItemRemoved(1);
        }
    }


    public void onSetDate(AlmanacData data) {
        // mChangeData and the main service's time are updated before any row is touched, so they
        // change even when the list is too short to update.
        mChangeData = data;
        AppServices.getInstance().getMainService().setCurrentTime(getActivity(), data.solar);
        try {
            List<HuangLiItem> huangLiItems = mHomeHuangAdapter.getDatas();
            if (huangLiItems.size() < 3) {
                return;
            }
            // An 11-row list has its date row at index 2 and its topic row at 6; any other size of
            // at least 3 uses 1 and 5. For example, a 10-row list uses date row 1 and topic row 5.
            int datePosition = mHomeHuangAdapter.getDatas().size() == 11 ? 2 : 1;
            HuangLiItem huangLiItem = huangLiItems.get(datePosition);
            huangLiItem.data = data;
            huangLiItems.set(datePosition, huangLiItem);
            if (mHomeHuangAdapter.getDatas().size() == 11) {
                mHomeHuangAdapter.notifyItemChanged(2);
            } else {
                mHomeHuangAdapter.notifyItemChanged(1);
            }
            // A list shorter than 6 rows has no topic row to update.
            if (huangLiItems.size() < 6) {
                return;
            }
            int topicPosition = mHomeHuangAdapter.getDatas().size() == 11 ? 6 : 5;
            HuangLiItem huangLiItemTopic = huangLiItems.get(topicPosition);
            huangLiItemTopic.data = data;

            // The topic row gets the topic item that matches the new day, or null when mTopicItems
            // has none for it.
            huangLiItemTopic.extra = getTopicData(data);
            if (mHomeHuangAdapter.getDatas().size() == 11) {
                huangLiItems.set(6, huangLiItemTopic);
                mHomeHuangAdapter.notifyItemChanged(6);
            } else {
                huangLiItems.set(5, huangLiItemTopic);
                mHomeHuangAdapter.notifyItemChanged(5);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public TopicModel.TopicItem getTopicData(AlmanacData data) {
        // The day is formatted with format2 and compared by string equality with each item's date.
        // The first match is returned, and null is returned when the list is null, empty or has no
        // match.
        String timeStr2 = format2.format(data.solar.getTime());
        if (mTopicItems != null && mTopicItems.size() > 0) {
            for (TopicModel.TopicItem topicItem : mTopicItems) {
                if (topicItem.getDate().equals(timeStr2)) {

                    return topicItem;
                }
            }
        }

        return null;
    }

    private void pausePlay() {
        HuangLiItem huangLiItem = mHomeHuangAdapter.getDatas().get(1);
        huangLiItem.mode = 3;
        mHomeHuangAdapter.notifyItemChanged(1);
    }


    public void refreshTopic(AlmanacData data) {
        TopicModel.TopicItem topicData = getTopicData(data);
        try {
            // get throws when the list has five or fewer rows, and the catch below then inserts.
            // If a topic is found and row 5 is already a topic, only its extra is replaced. If a
            // topic is found and row 5 is another kind, a topic row is inserted there and later
            // rows shift down. If no topic is found and row 5 is a topic row, that row is removed.
            HuangLiItem huangLiItem = mDatas.get(TOPIC_DATA_POSITION);
            if (topicData != null) {
                HuangLiItemFactory.HuangLiItemKey item_topic = HuangLiItemFactory.HuangLiItemKey.ITEM_TOPIC;
                HuangLiItem huangLiItem2 = new HuangLiItem(itemFactory.layoutIds[item_topic.ordinal()], data, item_topic, topicData);

                if (huangLiItem != null && huangLiItem.key == item_topic) {
                    mDatas.get(TOPIC_DATA_POSITION).extra = topicData;
                    mHomeHuangAdapter.notifyItemChanged(TOPIC_DATA_POSITION);
                } else {
                    mDatas.add(TOPIC_DATA_POSITION, huangLiItem2);
                    mHomeHuangAdapter.notifyItemInserted(TOPIC_DATA_POSITION);
                }
            } else {
                if (huangLiItem != null && huangLiItem.key == HuangLiItemFactory.HuangLiItemKey.ITEM_TOPIC) {
                    mDatas.remove(TOPIC_DATA_POSITION);
                    mHomeHuangAdapter.notifyItemRemoved(TOPIC_DATA_POSITION);
                }
            }
        } catch (Exception e) {
            // 列表条目不足时直接插入话题条目
            if (topicData != null) {
                HuangLiItemFactory.HuangLiItemKey item_topic = HuangLiItemFactory.HuangLiItemKey.ITEM_TOPIC;
                HuangLiItem huangLiItem2 = new HuangLiItem(itemFactory.layoutIds[item_topic.ordinal()], data, item_topic, topicData);

                mDatas.add(TOPIC_DATA_POSITION, huangLiItem2);
                mHomeHuangAdapter.notifyItemInserted(TOPIC_DATA_POSITION);
            }
        }


    }

    private void reqTopicData(AlmanacData data) {

        // A second call while a request is still open returns at once, so only one month request
        // runs at a time.
        if (isLoadingTopicData) {
            return;
        }

        isLoadingTopicData = true;

        // The request covers the whole month of the given day, formatted as year-month.
        String timeStr = format.format(data.solar.getTime());
        FestivalApi.requestMonth(getContext(), timeStr, TAG, new HttpCallback<TopicModel>() {
            @Override
            public void onSuccess(TopicModel model) {
                // A null or empty response leaves both the cache and the current topics unchanged.
                if (model == null || model.getList() == null || model.getList().isEmpty()) {
                    return;
                }

                // 请求到话题列表数据后进行缓存
                mCache.saveCache(CACHE_KEY, GsonUtils.toJson(model));

                mTopicItems = model.getList();
                // refreshTopic uses the day captured when the request started, not any day
                // selected since then.
                refreshTopic(data);
            }

            @Override
            public void onFinish() {
                isLoadingTopicData = false;
            }
        });
    }


    public void setmCanDragCallback(DailyDragListener mCanDragCallback) {
        this.mCanDragCallback = mCanDragCallback;
    }

    public void setDateChangeListener(AlmanacDateChangeListener dateChangeListener) {
        this.dateChangeListener = dateChangeListener;
    }

    protected HuangliDialog getAnalysisDialog(int type) {
        // The dialog is created once with the first type; later calls reuse it and pass the type
        // again through setData.
        if (mAnalysisDialog == null) {
            mAnalysisDialog = new HuangliDialog(this.getActivity(), type);
        }
        return mAnalysisDialog;
    }

    public AlmanacData getCurrentAlmanacData() {
        Calendar c = Calendar.getInstance();
        return AlmanacDataManager.getAlmanacData(getActivity(), c);
    }

    public void showAnalysisDialog(AlmanacData data, int type) {
        AlmanacData mData = data;
        // Null data falls back to today's almanac data.
        if (mData == null) {
            mData = getCurrentAlmanacData();
        }
        HuangliDialog huangliDialog = getAnalysisDialog(type);
        huangliDialog.setData(mData, type);
        huangliDialog.show();
    }

    @Override
    public void showAninasisDialog() {
        // Uses the most recently set date with type 2.
        showAnalysisDialog(mChangeData, 2);
    }


}
