/*
 * Shows the detail page for one selected day from a day-picking result, passed in as a serialized
 * ResultData.Item. onCreate reads the item, sets up the ZeRiDetailsVm view model, sets the page
 * title and starts three loads. onViewCreated builds the almanac data for the item's timestamp,
 * fills the date and star lines and adds the detail rows. It then observes the view model's
 * LiveData to add the hexagram rows and show the optional ad button and floating image. onClick
 * and goShare read mData, so they depend on onViewCreated having run.
 */
package com.velviria.almanac.almanac.zeri.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.drakeet.multitype.MultiTypeAdapter;
import com.velviria.almanac.almanac.BindingVariableIds;
import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.bean.Guaxiang;
import com.velviria.almanac.almanac.databinding.AlmanacItemZeriOtherLuckDayBinding;
import com.velviria.almanac.almanac.databinding.AlmanacZeriDetailFragmentBinding;
import com.velviria.almanac.almanac.garratix.GarraTixHelper;
import com.velviria.almanac.almanac.zeri.bean.ResultData;
import com.velviria.almanac.almanac.zeri.bean.ZeriDetailItemData;
import com.velviria.almanac.almanac.zeri.vm.ZeRiDetailsVm;
import com.velviria.almanac.adapter.ViewBindingItemBinderV2;
import com.velviria.almanac.base.activity.AlcBaseActivity;
import com.velviria.almanac.base.adapter.RecyclerHolder;
import com.velviria.almanac.base.algorithmic.AlmanacDataManager;
import com.velviria.almanac.base.bean.DefaultBcPageConfigKt;
import com.velviria.almanac.base.enum_.Module;
import com.velviria.almanac.base.fragment.AlcBaseDateFragment;
import com.velviria.almanac.expansion.SpannableTextUtils;
import com.velviria.almanac.glide.GlideExpansionKt;
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData;
import com.velviria.almanac.modelnterface.module.almanac.data.ZeriType;
import com.velviria.almanac.util.res.AlmanacPreferences;

import java.util.Calendar;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;

import oms.mmc.bcpage.config.BCPageConfig;
import oms.mmc.fast.multitype.RAdapter;
import oms.mmc.repository.dto.model.AdContentModel;

import app.push.ModuleRouter;

import app.almanac3.ZeriDetails;
import app.almanac3.ColoredTextBuilder;
import almanac.ui.LinkSpan;
import app.note.NoteNavigator;
import app.urls.EventTracker;
import almanac.navigation.AlmanacJumper;
import display.DensityUtil;

/**
 * Relies on the fragment order onCreate then onViewCreated: the first sets mItem and mTitle, and
 * the second reads both without checking them again.
 */
public class ZeriDetailFragment extends AlcBaseDateFragment implements View.OnClickListener {
    /**
     * Read back from the arguments under "ext_data_1"; its timestamp and zeriType drive every
     * value shown on the page.
     */
    private ResultData.Item mItem;
    /**
     * Almanac data for mItem's timestamp, set in onViewCreated and later read by the schedule,
     * marriage-book and share actions.
     */
    private AlmanacData mData;
    /**
     * The type's shownName when it is non-empty, otherwise its name; used as the page title, the
     * event name, the schedule title and the share title.
     */
    private String mTitle;
    private int mScore;

    private TextView mAdviceTv;     // 建议内容
    private ImageView mJxIv;        // 吉不吉、宜不宜

    private TextView mSolarTv, mLunarTv, mXiuTv;

    private LinearLayout mContentLayout;

    private Button mAddScheduleBtn,      // 添加到日程
            mMarryBookBtn,       // 婚嫁簿
            mShareBtn;           // 分享

    private TextView btnFeedback; // 反馈

    private ZeRiDetailsVm viewModel;
    private AlmanacZeriDetailFragmentBinding binding;

    /**
     * The block item factory returns null for every block; only the config's click listener is
     * used here, by the ask button and the floating image.
     */
    private final Lazy<BCPageConfig> pageConfig = LazyKt.lazy(() -> DefaultBcPageConfigKt.getDefaultPageConfig((adBlock, position, adContent) -> null));
    /**
     * Lazy because requireActivity needs an attached fragment; it is first read in onViewCreated.
     */
    private final Lazy<RAdapter> pageAdapter = LazyKt.lazy(() -> DefaultBcPageConfigKt.createBlockAdapter(requireActivity(), new RAdapter(), pageConfig.getValue(), null, null));

    /**
     * Stores the item under "ext_data_1", the same key onCreate reads, so the item must be
     * Serializable.
     */
    static public ZeriDetailFragment getInstance(ResultData.Item item) {
        ZeriDetailFragment fragment = new ZeriDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("ext_data_1", item);
        fragment.setArguments(args);
        return fragment;
    }

    public ZeriDetailFragment() {
    }

    /**
     * Detail rows keyed "jishi", "fangwei", "liyue" and "xiangchong", filled by the
     * ZeriDetails.put* calls in onViewCreated; setContentDetail looks rows up by these exact keys.
     */
    private ArrayMap<String, ZeriDetailItemData> mArrayMap = new ArrayMap<>();

    @Override
    public View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AlmanacZeriDetailFragmentBinding.inflate(inflater, container, false);
        View view = binding.getRoot();

        mAdviceTv = (TextView) view.findViewById(R.id.almanac_zeri_detail_jianyi_tv);
        mJxIv = (ImageView) view.findViewById(R.id.almanac_zeri_detail_jianyi_iv);

        mSolarTv = (TextView) view.findViewById(R.id.almanac_zeri_gongli_tv);
        mLunarTv = (TextView) view.findViewById(R.id.almanac_zeri_nongli_tv);
        mXiuTv = (TextView) view.findViewById(R.id.almanac_zeri_xiu_tv);
        mContentLayout = (LinearLayout) view.findViewById(R.id.almanac_zeri_bottom_container);
        mAddScheduleBtn = (Button) view.findViewById(R.id.almanac_zeri_schedule_btn);
        mMarryBookBtn = (Button) view.findViewById(R.id.almanac_zeri_marry_btn);
        btnFeedback = view.findViewById(R.id.btnFeedback);
        // Gives the feedback text an underline so it reads as a link.
        SpannableTextUtils.setUnderline(btnFeedback);
        mShareBtn = (Button) view.findViewById(R.id.almanac_zeri_share_btn);

        mAddScheduleBtn.setOnClickListener(this);
        mMarryBookBtn.setOnClickListener(this);
        mShareBtn.setOnClickListener(this);
        // Feedback goes straight to the ServiceConsultation module through the router rather than
        // through onClick.
        btnFeedback.setOnClickListener(this::openWeChat);
        return view;
    }

    private void openWeChat(View view) {
        ModuleRouter.openByModule(view.getContext(), Module.ServiceConsultation);
    }

    /**
     * Rebuilds the row container in a fixed order: the hexagram description, then the four map
     * rows, then the hexagram advice. Missing keys are skipped. It runs once after the map is
     * filled and again on each hexagram update, so clearing first keeps rows from doubling.
     */
    private void setContentDetail() {
        mContentLayout.removeAllViews();
        Guaxiang value = viewModel.getGuaxiangData().getValue();
        if (value != null && !value.isEmpty()) {
            setView(new ZeriDetailItemData(value.getTitle(true), value.getGua_des()));
        }
        if (mArrayMap.size() > 0) {
            ZeriDetailItemData jishiData = mArrayMap.get("jishi");
            if (jishiData != null) {
                setView(jishiData);
            }
            ZeriDetailItemData fangweiData = mArrayMap.get("fangwei");
            if (fangweiData != null) {
                setView(fangweiData);
            }
            ZeriDetailItemData liyueData = mArrayMap.get("liyue");
            if (liyueData != null) {
                setView(liyueData);
            }
            ZeriDetailItemData xiangchongData = mArrayMap.get("xiangchong");
            if (xiangchongData != null) {
                setView(xiangchongData);
            }

        }
        // This reuses the same hexagram title with the advice text, so that title shows twice,
        // once at the top and once at the bottom.
        if (value != null && !value.isEmpty()) {
            setView(new ZeriDetailItemData(value.getTitle(true), value.getGua_advice()));
        }
    }

    /**
     * Builds share text from the solar, lunar and star lines, then one "title：content" line per
     * row read back from the container's TextViews. The text therefore matches what is on screen,
     * including hexagram rows only if they have loaded.
     */
    public void goShare() {
        // 分享当天的文字：日期、农历、星宿与各项宜忌
        ColoredTextBuilder text = ZeriDetails.appendSolarDate(getActivity(), mData, new ColoredTextBuilder()).append("\n");
        ZeriDetails.appendLunarDate(getActivity(), mData, text).append("\n");
        ZeriDetails.appendStarGods(getActivity(), mItem, text);
        // Every child is inflated by setView from almanac_zeri_detail_item, so both ids are
        // present and the casts hold.
        for (int i = 0; i < mContentLayout.getChildCount(); i++) {
            View row = mContentLayout.getChildAt(i);
            text.append("\n").append(((TextView) row.findViewById(R.id.almanac_zeri_detail_title_tv)).getText()).append("：")
                    .append(((TextView) row.findViewById(R.id.almanac_zeri_detail_content_tv)).getText());
        }
        // The share title uses the same title plus suffix as the page title.
        GarraTixHelper.share(getActivity(), mTitle + getString(R.string.almanac_zeri_detail_title_suffix), text.toString(), null, null, null, null, 0, null, null);
    }

    private void setView(ZeriDetailItemData item) {
        // The container is passed for layout params only; adding at index getChildCount() appends,
        // so rows keep their call order.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.almanac_zeri_detail_item, mContentLayout, false);
        TextView title = view.findViewById(R.id.almanac_zeri_detail_title_tv);
        TextView content = view.findViewById(R.id.almanac_zeri_detail_content_tv);
        title.setText(item.getTitle());
        content.setText(item.getDetail());
        mContentLayout.addView(view, mContentLayout.getChildCount());
    }

    @Override
    public void onClick(View v) {
        // Buttons are matched by reference against the fields set in getFragmentView.
        if (v == mAddScheduleBtn) {
            // 添加到日程：传递时间和Title，跳转
            NoteNavigator.openAddScheduleWithMode(getActivity(), false, mData.solar.getTimeInMillis(), mTitle);
        } else if (v == mMarryBookBtn) {

            // 男女的时间戳
            long maleTimestamp = AlmanacPreferences.getLongPreference(getActivity(), "key_zeri_male");
            // The key is read as it stands, "key_zeri_famale"; a different spelling would read a
            // different preference.
            long femaleTimestamp = AlmanacPreferences.getLongPreference(getActivity(), "key_zeri_famale");
            // A stored value of 0 or below, e.g. nothing saved yet, becomes the current time, so
            // the screen never gets a zero timestamp.
            if (maleTimestamp <= 0) {
                maleTimestamp = System.currentTimeMillis();
            }
            if (femaleTimestamp <= 0) {
                femaleTimestamp = System.currentTimeMillis();
            }
            // 上面的数据，有一个为0，所以存在第一次时，为0的情况，那么添加的话就设置成当前时间

            AlmanacJumper.openHuangjiaAddition(getActivity(), maleTimestamp, femaleTimestamp, mData.solar.getTimeInMillis());
        } else if (v == mShareBtn) {
            // Shares the rows currently on screen.
            goShare();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment and initialised with the item before any load starts.
        viewModel = new ViewModelProvider(this).get(ZeRiDetailsVm.class);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mItem = (ResultData.Item) bundle.getSerializable("ext_data_1");
            viewModel.init(mItem);
        }
        // With no item the host activity is closed, and onCreate returns before the title or loads
        // are set up.
        if (mItem == null) {
            getActivity().finish();
            return;
        }
        ZeriType type = mItem.zeriType;
        if (type == null) {
            return;
        }

        // Example: shownName "" with name "X" gives the title "X"; a non-empty shownName wins.
        mTitle = TextUtils.isEmpty(type.shownName) ? type.name : mItem.zeriType.shownName;
        if (getActivity() instanceof AlcBaseActivity) {
            ((AlcBaseActivity) getActivity()).setShownTitle(mTitle + getString(R.string.almanac_zeri_detail_title_suffix));
            // The event name is "V550_ZeriDetail_" followed by the title.
            EventTracker.trackEvent(getActivity(), "V550_ZeriDetail_" + mTitle, mTitle);
        }
        // The loads run in the view model; their results arrive through the LiveData observed in
        // onViewCreated.
        viewModel.loadPageData();
        viewModel.loadOtherLuckDay(mItem);
        viewModel.loadGuaXiang(mItem);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 控制建议
        Calendar c = Calendar.getInstance();
        // c is also captured by the link listener below, so the jump opens this same day.
        c.setTimeInMillis(mItem.timeStamp);

        mData = AlmanacDataManager.getAlmanacData(getActivity(), c);
        mAdviceTv.setText(getString(R.string.alc_almanac_zeri_detail_jianyi_title, mTitle));
        // Sets the good or bad icon from the day's data and the type name; the returned value is
        // kept in mScore.
        mScore = ZeriDetails.setScoreIcon(mJxIv, mData, mItem.zeriType.name);

        // 公历
        ColoredTextBuilder ctb = new ColoredTextBuilder();
        ZeriDetails.appendSolarDate(getActivity(), mData, ctb);
        ctb.append("    ");
        // Appends a clickable span that opens the almanac page for this day.
        ctb.appendColored(getString(R.string.alc_almanac_zeri_detail_look_hl), new LinkSpan(new LinkSpan.OnLinkClickListener() {
            @Override
            public void onLinkClick(View v, LinkSpan span) {
                // 跳转到黄历界面
                AlmanacJumper.openHuangli(getActivity(), c.getTimeInMillis());
            }
        }));
        mSolarTv.setText(ctb);
        // Without LinkMovementMethod the span would not receive clicks.
        mSolarTv.setMovementMethod(LinkMovementMethod.getInstance());
        mSolarTv.setHighlightColor(0xff666666);
        // The builder is cleared so it can be reused for the next line.
        ctb.clear();
        // 农历
        ZeriDetails.appendLunarDate(getActivity(), mData, ctb);
        mLunarTv.setText(ctb);
        ctb.clear();
        // 星宿
        ZeriDetails.appendStarGods(getActivity(), mItem, ctb);
        mXiuTv.setText(ctb);
        ctb.clear();


        /*
         * 适宜内容(吉时、方位、利用)、冲煞
         */

        mArrayMap.clear();
        // 吉时
        ZeriDetails.putHours(true, getActivity(), mData, mArrayMap);
        // 方位宜忌
        ZeriDetails.putDirection(true, getActivity(), mData, mArrayMap);
        // 出行、动土利用
        ZeriDetails.putBenefit(getActivity(), mItem, mArrayMap);
        // 冲煞信息
        ZeriDetails.putConflict(getActivity(), mData, mTitle, mItem.zeriType.isDouble, mArrayMap);
        // Runs after the map is filled; the hexagram rows appear only if that data has already
        // arrived.
        setContentDetail();

        // Lets the binding's LiveData expressions follow the view's lifecycle instead of the
        // fragment's.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setVm(viewModel);
        // AlmanacData items are drawn by OtherLuckDayAdapter; other item types have no binder
        // here.
        MultiTypeAdapter adapter =  new RAdapter();
        adapter.register(AlmanacData.class, new OtherLuckDayAdapter());
        binding.setAdapter(adapter);
        binding.setPageAdapter(pageAdapter.getValue());

        // Each hexagram update rebuilds the whole container, so the map rows are shown again with
        // the new hexagram rows around them.
        viewModel.getGuaxiangData().observe(getViewLifecycleOwner(), guaxiang -> {
            setContentDetail();
        });

        viewModel.getButtonData().observe(getViewLifecycleOwner(), adBlockModel -> {
            // A null or empty list hides the button. Otherwise only the first entry is used: its
            // title on the button, and the click goes to the page config listener at position 0.
            boolean isEmpty = adBlockModel.getAdList() == null || adBlockModel.getAdList().isEmpty();
            binding.almanacZeriMarryAskBtn.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
            if (!isEmpty) {
                AdContentModel adContentModel = adBlockModel.getAdList().get(0);
                binding.almanacZeriMarryAskBtn.setText(adContentModel.getTitle());
                binding.almanacZeriMarryAskBtn.setOnClickListener(v ->
                        Objects.requireNonNull(pageConfig.getValue().getClickListener()).onClick(adBlockModel, 0, adContentModel));
            }
        });
        // Same rule as the button: an empty list hides the image, and the first entry fills it.
        viewModel.getFloatingData().observe(getViewLifecycleOwner(), adBlockModel -> {
            boolean isEmpty = adBlockModel.getAdList() == null || adBlockModel.getAdList().isEmpty();
            binding.ivFloating.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
            if (!isEmpty) {
                AdContentModel adContentModel = adBlockModel.getAdList().get(0);
                GlideExpansionKt.load(binding.ivFloating, adContentModel.getImg(), null);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.ivFloating.getLayoutParams();
                // Size comes from the entry's width and height in dp, and the margins from the
                // block's right and bottom values, each converted to pixels.
                layoutParams.width = DensityUtil.dpToPx(adContentModel.getWidth());
                layoutParams.height = DensityUtil.dpToPx(adContentModel.getHeight());
                layoutParams.rightMargin = DensityUtil.dpToPx(adBlockModel.getRight());
                layoutParams.bottomMargin = DensityUtil.dpToPx(adBlockModel.getBottom());
                binding.ivFloating.setLayoutParams(layoutParams);
                binding.ivFloating.setOnClickListener(v ->
                        Objects.requireNonNull(pageConfig.getValue().getClickListener()).onClick(adBlockModel, 0, adContentModel));
            }
        });
    }

    /**
     * Binds each AlmanacData in the list through data binding.
     */
    private class OtherLuckDayAdapter extends ViewBindingItemBinderV2<AlmanacData, AlmanacItemZeriOtherLuckDayBinding> {

        @Override
        public void bindItem(@NonNull AlmanacItemZeriOtherLuckDayBinding binding, AlmanacData item, @NonNull RecyclerHolder holder) {
            // The item goes into the layout's "data" variable, and the layout's own expressions do
            // the rest.
            binding.setVariable(BindingVariableIds.data, item);
        }

        @NonNull
        @Override
        public AlmanacItemZeriOtherLuckDayBinding inflateBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
            // Not attached to the parent; the RecyclerView attaches the view itself.
            return AlmanacItemZeriOtherLuckDayBinding.inflate(inflater, viewGroup, false);
        }
    }

}
