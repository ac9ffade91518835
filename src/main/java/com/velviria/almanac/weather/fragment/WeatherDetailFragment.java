/*
 * Shows one city's weather page inside a pager and keeps each section filled from its own
 * asynchronous request. onCreate reads the city and page position from the arguments,
 * onViewCreated binds every view, and the first onResume calls loadData. loadData's refreshDate
 * starts the current, hourly, air, alarm, 15-day, tips, sunrise and moon requests; each callback
 * fills its own section or shows that section's no-data label, which retries when tapped. Shared
 * fields link the steps: initSvga sets color, which the app-bar listener fades in, and
 * setGuideData stores the tips that taps on the figure step through.
 */
package com.velviria.almanac.weather.fragment;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.velviria.almanac.base.AlmanacApplication;
import com.velviria.almanac.base.api.KeyDownListener;
import com.velviria.almanac.base.bean.MoonFaceBean;
import com.velviria.almanac.weather.bean.WeatherDrivingData;
import com.velviria.almanac.base.view.ResizableImageView;
import com.velviria.almanac.base.view.pagerCard.view.PagerCardView;
import com.velviria.almanac.config.behavior.NewsFlingBehavior;
import com.velviria.almanac.expansion.ViewExtKt;
import com.velviria.almanac.modelnterface.module.weather.bean.CityInfo;
import com.velviria.almanac.modelnterface.module.weather.bean.WeatherAirNowData;
import com.velviria.almanac.modelnterface.module.weather.bean.WeatherAlarm;
import com.velviria.almanac.modelnterface.module.weather.bean.WeatherDaliy;
import com.velviria.almanac.modelnterface.module.weather.bean.WeatherDrivieRestriction;
import com.velviria.almanac.modelnterface.module.weather.bean.WeatherHourly;
import com.velviria.almanac.modelnterface.module.weather.bean.WeatherLifeSuggestion;
import com.velviria.almanac.modelnterface.module.weather.bean.WeatherNow;
import com.velviria.almanac.modelnterface.module.weather.bean.WeatherNowData;
import com.velviria.almanac.modelnterface.module.weather.bean.WeatherSunsetSun;
import com.velviria.almanac.modelnterface.module.weather.bean.YesterdayDialy;
import com.velviria.almanac.util.ListSortUtils;
import com.velviria.almanac.util.res.AnimationHelper;
import com.velviria.almanac.util.res.ResourceUtils;
import com.velviria.almanac.weather.R;
import com.velviria.almanac.weather.activity.WeatherDetailActivity;
import com.velviria.almanac.weather.bean.WeatherSuggestion;
import com.velviria.almanac.weather.util.WeatherCache;
import com.velviria.almanac.weather.util.WeatherUtils;
import com.velviria.almanac.weather.view.CustonHorizontalScrollView;
import com.velviria.almanac.weather.view.DayForecastView;
import com.velviria.almanac.weather.view.MoonFaceView;
import com.velviria.almanac.weather.view.SelfLinearLayout;
import com.velviria.almanac.weather.view.SunsetView;
import com.velviria.almanac.weather.view.WeatherLineChartView;
import com.velviria.almanac.weather.view.dialog.LifeNumDialog;
import com.velviria.almanac.weather.view.dialog.MoonFaceDialog;
import com.velviria.almanac.weather.vm.WeatherViewModel;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import weather2.WeatherGuideAdapter;
import weather.WeatherApi;
import appbar.AppBarUtils;
import callback.AirNowCallback;
import callback.WeatherAlarmCallback;
import callback.HourlyCallback;
import callback.LifeSuggestionCallback;
import callback.SunsetCallback;
import callback.WeatherCallback;
import callback.WeatherCallback2;
import app.urls.EventTracker2;
import oms.mmc.util.ChineseConverter;
import app.util4.AppConfig;
import app.weather.WeatherDataManager;
import weather.ui.AirQualityDialog;
import weather.ui.GuideDialog;
import display.DensityUtil;
import net.sydalor.WeatherError;
import de.greenrobot.event.EventBus;
import events.WeatherEvent;
import app.navigation.AppNavigator;
import app.notification.NotificationHelper;
import oms.mmc.util.LogUtil;
import callback.NetworkCallback;
import net.alvatec.HttpResponse;
import services.AppServices;
import app.calendar.CalendarUtils;
import app.weather2.WethUtils;

public class WeatherDetailFragment extends Fragment implements View.OnClickListener, KeyDownListener {
    private static final String GUIDE_TAG = "weather_gudie_0";
    /**
     * Bundle key under which getArgument stores the page position and onCreate reads it back.
     */
    private static final String POS = "Weather_pager_pos";
    public View xianxingline;
    private static final String TAG = "WeatherDetailFragment";
    /**
     * Page index read from the arguments, -1 when absent; only index 0 also refreshes the app's
     * notifications when hourly data arrives.
     */
    public int PagerPos = -1;
    public WeatherDetailActivity activity;
    /**
     * Latest current conditions from a successful now request; both alarm dialogs take their icon
     * from its code and use a fixed icon while it is still null.
     */
    private WeatherNow mWeatherNow;
    private TextView temText;
    private TextView stateText;
    private TextView alcWealtherNameTv;
    private TextView updateText;
    private TextView alcMaxTempTv;
    private TextView alcMinTempTv;
    private TextView xianxing;
    private LinearLayout xianxingll;
    private TextView tiganTv;
    private TextView nengjianduTv;
    private TextView fengSuTv;
    private TextView alcWeatherHumidityTodayTv;
    private TextView alcWeatherHumidityTomorrowTv;
    private TextView alcCloth;
    private TextView alcClothDesc;
    private TextView qiYaTv;
    private TextView shiduTv;
    private TextView fengliTv;
    public CityInfo mCityInfo;
    private DayForecastView alcDayForecast;
    private LinearLayout detailLayout;
    private ProgressBar mProgressBar15Days;
    private WeatherLineChartView weatherLineChartView;
    private SunsetView weatherSunView;
    private TextView alcWeatherSunUp;
    private TextView alcWeatherSunDown;
    private GridView guideGridView;
    /**
     * Lets the 24-hour scroll event go out once per resume: the scroll listener clears it and
     * onResume sets it again.
     */
    private boolean shouldRecordUmeng = true;
    private boolean umeng24Flag;
    /**
     * Set by the first qualifying touch on the 15-day chart, so that event is sent at most once
     * for this fragment instance.
     */
    private boolean umeng15DayFlag;
    /**
     * View model scoped to the host activity, so it is shared with the activity; it supplies the
     * toolbar height observed in onViewCreated.
     */
    private WeatherViewModel viewModel;
    private View coordinatorLayout;
    private View appToolbar;
    private View toolbar;
    private AppBarLayout appbarLayout;
    /**
     * Language setting read in onCreate; value 1 makes alarm titles and descriptions pass through
     * ChineseConverter before display.
     */
    private int languageCode;
    private TextView mNodata15Days;
    private TextView mNodata24Hours;
    private TextView mNodataDetail;
    private SVGAImageView alertWeatherCaishen;
    private SelfLinearLayout mAdRoot;
    private SelfLinearLayout mBottomAdContainer;

    private TextView caishenTalkText;
    private TextView alcCaishenTextTv;
    private LinearLayout alcCalshenBox;
    /**
     * Decoded drawables of the two figure animations; the figure tap handler swaps between them,
     * and each is null until its asset has been decoded.
     */
    private SVGADrawable caiShengOne;
    private SVGADrawable caishenTwo;
    private long moonStartViewTime;
    private long hour24StartViewTime;
    private long day15StartViewTime;
    private LinearLayout alcMainContentLl;
    public boolean isUpdateData;
    private ResizableImageView alcWeatherBg;
    private SVGAImageView alcWeatherBgSvga;
    private ConstraintLayout alcWeatherParent;
    private SVGAParser parser;
    /**
     * Six-digit RGB hex without '#' or alpha; initSvga replaces it for each weather code and the
     * app-bar listener puts an alpha byte in front of it.
     */
    private String color = "0091d5";
    private TextView alcBodyFeelTv;
    private TextView alcWeatherAirQualityTv;
    private TextView alcWeatherTodayTempTv;
    private TextView alcWeatherTomorrowTempTv;
    private TextView alcWeatherTomorrowNameTv;
    private TextView alcWeatherTodayNameTv;
    private ImageView alcWeatherTomorrowImg;
    private ImageView alcWeatherTodayImg;
    private LinearLayout alcWeatherMoodBox;
    private TextView alcWeatherAlertTv;
    private TextView alcWeatherMoonDownTv;
    private TextView alcWeatherMoonUpTv;
    private TextView alcWeatherMoonDateTv;
    private TextView alcWeatherMoonDateTvTwo;
    private TextView alcWeatherMoonDateTvThree;
    private TextView alcWeatherMoonDateTvFour;
    private TextView alcWeatherMoonDateTvFive;
    private TextView alcMoodDescTv;
    private TextView alcMoonDescTv;
    private TextView alcMoonDescTvTwo;
    private TextView alcMoonDescTvThree;
    private TextView alcMoonDescTvFour;
    private TextView alcMoonDescTvFive;
    private TextView alcMoonDescTvSix;
    private TextView alcClothDEsc;

    private MoonFaceView alcWeatherMoonImg;
    private MoonFaceView alcWeatherMoonImgTwo;
    private MoonFaceView alcWeatherMoonImgThree;
    private MoonFaceView alcWeatherMoonImgFour;
    private MoonFaceView alcWeatherMoonImgFive;
    private MoonFaceView alcWeatherMoonImgSix;
    private View alcGuideLine;
    private PagerCardView alcWeatherTools;
    private SmartRefreshLayout alcWeatherPullRefresh;

    private ImageView caishenImage;
    private HorizontalScrollView scrollView15Days;
    private CustonHorizontalScrollView scrollView24Hours;
    private Handler handler;
    /**
     * Moon data from the last response that passed validation; the moon description taps need it,
     * and onCreate uses it with rootLayout to recognise a fragment that was already set up.
     */
    private MoonFaceBean moonFaceBean;
    private WeatherDataManager weatherDataManager;
    /**
     * Last name matched by checkMoonFaceName; it stays null until moon data has been shown, so the
     * moon dialog cannot open before then.
     */
    private String moonName;

    /**
     * True while the app bar is scrolled fully away; onKeyDown consumes the back key in that
     * state.
     */
    private boolean isNewsState;
    private boolean isHiddenBackBtn = true;
    /**
     * Colour the parent reads for the status bar; it starts fully transparent and follows the
     * app-bar fade.
     */
    private int statusColor = Color.parseColor("#00000000");

    public boolean isLoad;
    /**
     * Inflated once and kept, because onCreateView returns the existing layout when one is already
     * set.
     */
    public ViewGroup rootLayout;

    private WeatherMainFragment weatherMainFragment;
    /**
     * Which visibility the next tap on the figure image gives the talk bubble.
     */
    public boolean isShowCaiShenTalk;
    /**
     * Guards the single automatic loadData call made by the first onResume.
     */
    public boolean isFirst = false;

    /**
     * Binds every view from rootLayout and attaches the listeners; rootLayout must already be
     * inflated, and every setter below depends on these fields, so this runs before any data
     * request.
     */
    private void findViewById() {

        AppServices.getInstance();

        //初始化控件
        alcWeatherBg = rootLayout.findViewById(R.id.alcWeatherBg);
        alcWeatherParent = rootLayout.findViewById(R.id.alcWeatherParent);
        alcWealtherNameTv = rootLayout.findViewById(R.id.alcWealtherNameTv);
        alcWealtherNameTv = rootLayout.findViewById(R.id.alcWealtherNameTv);
        alcBodyFeelTv = rootLayout.findViewById(R.id.alcBodyFeelTv);
        alcWeatherAirQualityTv = rootLayout.findViewById(R.id.alcWeatherAirQualityTv);
        alcWeatherAlertTv = rootLayout.findViewById(R.id.alcWeatherAlertTv);


        //今日、明日天气相关id
        alcWeatherTodayTempTv = rootLayout.findViewById(R.id.alcWeatherTodayTempTv);
        alcWeatherTomorrowTempTv = rootLayout.findViewById(R.id.alcWeatherTomorrowTempTv);
        alcWeatherTomorrowNameTv = rootLayout.findViewById(R.id.alcWeatherTomorrowNameTv);
        alcWeatherTodayNameTv = rootLayout.findViewById(R.id.alcWeatherTodayNameTv);
        alcWeatherTomorrowImg = rootLayout.findViewById(R.id.alcWeatherTomorrowImg);
        alcWeatherTodayImg = rootLayout.findViewById(R.id.alcWeatherTodayImg);


        //月相描述
        alcMoonDescTvTwo = rootLayout.findViewById(R.id.alcMoonDescTvTwo);
        alcMoonDescTvThree = rootLayout.findViewById(R.id.alcMoonDescTvThree);
        alcMoonDescTvFour = rootLayout.findViewById(R.id.alcMoonDescTvFour);
        alcMoonDescTvFive = rootLayout.findViewById(R.id.alcMoonDescTvFive);
        alcMoonDescTvSix = rootLayout.findViewById(R.id.alcMoonDescTvSix);

        alcClothDEsc = rootLayout.findViewById(R.id.alcClothDEsc);
        alcMoodDescTv = rootLayout.findViewById(R.id.alcMoodDescTv);
        alcWeatherMoonDateTv = rootLayout.findViewById(R.id.alcWeatherMoonDateTv);
        alcWeatherMoonDateTvTwo = rootLayout.findViewById(R.id.alcWeatherMoonDateTvTwo);
        alcWeatherMoonDateTvThree = rootLayout.findViewById(R.id.alcWeatherMoonDateTvThree);
        alcWeatherMoonDateTvFour = rootLayout.findViewById(R.id.alcWeatherMoonDateTvFour);
        alcWeatherMoonDateTvFive = rootLayout.findViewById(R.id.alcWeatherMoonDateTvFive);
        alcWeatherMoonDownTv = rootLayout.findViewById(R.id.alcWeatherMoonDownTv);
        alcWeatherMoonUpTv = rootLayout.findViewById(R.id.alcWeatherMoonUpTv);

        //招财老爷id
        alertWeatherCaishen = rootLayout.findViewById(R.id.alertWeatherCaishen);
        // 日升日落
        alcWeatherSunDown = rootLayout.findViewById(R.id.alcWeatherSunDown);
        alcWeatherSunUp = rootLayout.findViewById(R.id.alcWeatherSunUp);
        alcCaishenTextTv = rootLayout.findViewById(R.id.alcCaishenTextTv);

        //刷新控件
        alcWeatherPullRefresh = rootLayout.findViewById(R.id.alcWeatherPullRefresh);
        // 设置智能下拉刷新
        alcWeatherPullRefresh.setEnableRefresh(true);// 启用下拉刷新
        alcWeatherPullRefresh.setEnableLoadMore(false);//禁用加载更多
        // Pull-to-refresh forces every section to reload; refreshDate ends the spinner right after
        // it starts the requests, not when they complete.
        alcWeatherPullRefresh.setOnRefreshListener(refreshLayout -> {
            refreshDate(true);
        });
        //心情box
        alcWeatherMoodBox = rootLayout.findViewById(R.id.alcWeatherMoodBox);
        alertWeatherCaishen.setOnClickListener(this);

        alcGuideLine = rootLayout.findViewById(R.id.alcGuideLine);
        alcCalshenBox = rootLayout.findViewById(R.id.alcCalshenBox);
        alcMainContentLl = rootLayout.findViewById(R.id.alcMainContentLl);
        alcWeatherHumidityTodayTv = rootLayout.findViewById(R.id.alcWeatherHumidityTodayTv);
        alcWeatherHumidityTomorrowTv = rootLayout.findViewById(R.id.alcWeatherHumidityTomorrowTv);
        alcCloth = rootLayout.findViewById(R.id.alcCloth);
        alcClothDesc = rootLayout.findViewById(R.id.alcClothDesc);
        alcWeatherAlertTv.setOnClickListener(this);


        alcDayForecast = rootLayout.findViewById(R.id.alcDayForecast);
        mProgressBar15Days = rootLayout.findViewById(R.id.alc_weather_15days_progressBar);
        alcWeatherBgSvga = rootLayout.findViewById(R.id.alcWeatherBgSvga);
        mAdRoot = rootLayout.findViewById(R.id.alc_layout_weather_ad_gdt);
        mBottomAdContainer = rootLayout.findViewById(R.id.alc_weather_bottom_ad_container);
        caishenTalkText = rootLayout.findViewById(R.id.alc_weahter_caishenTalkText);
        caishenImage = rootLayout.findViewById(R.id.alc_weather_caishenImage);
        xianxingll = rootLayout.findViewById(R.id.alc_weather_top_xianxing_container);

        // --头部--
        xianxingll.setOnClickListener(this);
        temText = rootLayout.findViewById(R.id.alc_weather_tempText);
        stateText = rootLayout.findViewById(R.id.alc_weather_stateText);
        shiduTv = rootLayout.findViewById(R.id.alc_weather_top_shidu_tv);
        updateText = rootLayout.findViewById(R.id.alc_weather_updateText);
        fengliTv = rootLayout.findViewById(R.id.alc_weather_top_fengli_tv);
        alcMaxTempTv = rootLayout.findViewById(R.id.alcMaxTempTv);
        alcMinTempTv = rootLayout.findViewById(R.id.alcMinTempTv);
        alcMoonDescTv = rootLayout.findViewById(R.id.alcMoonDescTv);
        alcWeatherMoonImg = rootLayout.findViewById(R.id.alcWeatherMoonImg);
        alcWeatherMoonImgTwo = rootLayout.findViewById(R.id.alcWeatherMoonImgTwo);
        alcWeatherMoonImgThree = rootLayout.findViewById(R.id.alcWeatherMoonImgThree);
        alcWeatherMoonImgFour = rootLayout.findViewById(R.id.alcWeatherMoonImgFour);
        alcWeatherMoonImgFive = rootLayout.findViewById(R.id.alcWeatherMoonImgFive);
        alcWeatherMoonImgSix = rootLayout.findViewById(R.id.alcWeatherMoonImgSix);
        alcMoodDescTv.setOnClickListener(this);
        alcMoonDescTv.setOnClickListener(this);
        xianxing = rootLayout.findViewById(R.id.alc_weather_top_xianxing_tv);
        xianxingline = rootLayout.findViewById(R.id.alc_weather_top_xianxing_line);
        // 15日天气趋势图
        weatherLineChartView = rootLayout.findViewById(R.id.alc_weather_15_days_chartview);
        // 辅助科普天气数据
        guideGridView = rootLayout.findViewById(R.id.alc_weather_guideView);
        // The grid is made non-focusable so it does not take focus from the surrounding scrolling
        // content.
        guideGridView.setFocusable(false);
        // 日升日落
        weatherSunView = rootLayout.findViewById(R.id.alc_weather_richu_view);
        detailLayout = rootLayout.findViewById(R.id.alc_weather_detail_Horizontal);
        tiganTv = rootLayout.findViewById(R.id.alc_weather_detail_tigan_tv);
        nengjianduTv = rootLayout.findViewById(R.id.alc_weather_detail_nengjiandu_tv);
        fengSuTv = rootLayout.findViewById(R.id.alc_weather_detail_fengsu_tv);
        qiYaTv = rootLayout.findViewById(R.id.alc_weather_detail_qiya_tv);

        // -- data empty --
        mNodata15Days = rootLayout.findViewById(R.id.alc_weather_15days_no_data);
        mNodata24Hours = rootLayout.findViewById(R.id.alc_weather_24_no_data);
        mNodataDetail = rootLayout.findViewById(R.id.alc_weather_detail_no_data);

        //天气工具卡组件
        alcWeatherTools = rootLayout.findViewById(R.id.alcWeatherTools);
        alcWeatherTools.setup();


        coordinatorLayout = rootLayout.findViewById(R.id.coordinatorLayout);
        appbarLayout = rootLayout.findViewById(R.id.appbarLayout);
        appToolbar = rootLayout.findViewById(R.id.appToolbar);
        toolbar = rootLayout.findViewById(R.id.toolbar);
        // Drives the header fade: as the app bar collapses, the page background goes from
        // transparent to the weather colour, the parent is told to update its status bar, and
        // fling scrolling of the bar is switched off once it is fully collapsed.
        appbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int absOffset = Math.abs(verticalOffset);
                // The alpha is the scrolled share of the background image's resize height, capped
                // at 1; an offset of -100 with a resize height of 400 gives 255 × 0.25 = 63.75,
                // cast to 63, hex 3f.
                String alphaStr = Integer.toHexString((int) (255 * Math.min(1f, absOffset * 1.0f / (alcWeatherBg.getResizeHeight() * 1.0f))));
                // Pads a one-digit hex value so the string stays in #AARRGGBB form; for example, 2
                // becomes 02.
                if (alphaStr.length() < 2) {
                    alphaStr = "0" + alphaStr;
                }
                String head = "#" + alphaStr;
                String foot = head + color;
                coordinatorLayout.setBackgroundColor(Color.parseColor(foot));

                if (weatherMainFragment != null) {
                    // This call comes before statusColor is assigned below, so a colour the parent
                    // reads during it is the one from the previous offset change.
                    weatherMainFragment.setStatusColor(WeatherDetailFragment.this);
                }
                statusColor = Color.parseColor("#" + alphaStr + color);
                // Fully collapsed means the offset has reached the bar's full height; the
                // behavior's scrolling is then turned off and changeTitle switches to the news
                // state.
                boolean isShowing = absOffset >= appBarLayout.getHeight();
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appbarLayout.getLayoutParams();
                NewsFlingBehavior behavior = (NewsFlingBehavior) params.getBehavior();
                if (behavior != null) {
                    behavior.setScrollingEnable(!isShowing, appbarLayout);
                }

                changeTitle(isShowing);
            }


        });
        // Deferred until the coordinator is laid out, because initNewsParams needs its measured
        // height.
        waitForCoordinatorLayout();
        FrameLayout newsParent = rootLayout.findViewById(R.id.newsParent);

        //无数据点击
        mNodata15Days.setOnClickListener(this);
        mNodata24Hours.setOnClickListener(this);
        mNodataDetail.setOnClickListener(this);

        //15天趋势图
        scrollView15Days = rootLayout.findViewById(R.id.alc_weather_15_scrollvew);

        //15天趋势图滑动，友盟上报
        scrollView15Days.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Once the event has been sent every touch passes straight through; returning
                // false in all cases leaves the scrolling to the view itself.
                if (umeng15DayFlag) {
                    return false;
                } else if (event.getAction() == MotionEvent.ACTION_HOVER_MOVE || event.getAction() == MotionEvent.ACTION_UP) {
                    umeng15DayFlag = true;
                    EventTracker2.onEvent(AlmanacApplication.getInstance(), "15天天气滑动");
                }
                return false;
            }
        });

        //24小时预测
        scrollView24Hours = rootLayout.findViewById(R.id.alc_weather_24_scrollvew);
        scrollView24Hours.setOnScrollerChange(new CustonHorizontalScrollView.ScrollListener() {
            @Override
            public void onScrollChanged(View view, int x, int y, int oldX, int oldy) {
                // The event is limited to once per resume, but x is forwarded on every scroll so
                // the forecast view can follow the horizontal position.
                if (shouldRecordUmeng) {
                    MobclickAgent.onEvent(getContext(), "weather_clicked", "新天气主页各处点击统计_24小时预报_滑动");
                    shouldRecordUmeng = false;
                }
                alcDayForecast.setMoveX(x);
            }
        });


    }

    /**
     * Builds the arguments onCreate expects: the city stored under its class's simple name and the
     * page index under POS. cityInfo must not be null, because its class is read.
     */
    public static Bundle getArgument(CityInfo cityInfo, int pos) {
        Bundle arg = new Bundle();
        arg.putSerializable(cityInfo.getClass().getSimpleName(), cityInfo);
        arg.putInt(POS, pos);
        return arg;
    }

    /**
     * Requests moon data for the city and fills the moon section: thumbnails from entries 1
     * onward, names from entries 0 to 5, rise and set from entry 0, and dates from entries 1 to 5.
     * Responses that arrive after the fragment is removed are dropped.
     */
    private void getMoonFace() {

        WeatherApi.getMoonFace(mCityInfo.city, new NetworkCallback<MoonFaceBean>() {
            @Override
            public void onSuccess(HttpResponse<MoonFaceBean> response) {
                if (!isAdded()) {
                    return;
                }
                try {
                    MoonFaceBean moonFaceBean = response.getData();
                    // At least six moon entries are required; the sixth thumbnail reads index 6, a
                    // seventh entry, and is drawn only when that entry exists.
                    boolean verifyData = (moonFaceBean == null
                            || moonFaceBean.getResults() == null
                            || moonFaceBean.getResults().get(0).getMoon() == null
                            || moonFaceBean.getResults().get(0).getMoon().size() < 6);
                    if (verifyData) {
                        return;
                    }

                    // Stored only after validation, so the description tap handlers never see a
                    // response with fewer than six entries.
                    WeatherDetailFragment.this.moonFaceBean = moonFaceBean;


                    // A phase above 0.5 draws the lit fraction as given with the true flag;
                    // otherwise the complement is drawn with false. For example, fraction 0.3 at
                    // phase 0.2 draws 0.7.
                    if (Float.parseFloat(moonFaceBean.getResults().get(0).getMoon().get(1).getPhase()) > 0.5) {
                        alcWeatherMoonImg.setPhase(Float.parseFloat(moonFaceBean.getResults().get(0).getMoon().get(1).getFraction()), true);
                    } else {
                        alcWeatherMoonImg.setPhase((1F - Float.parseFloat(moonFaceBean.getResults().get(0).getMoon().get(1).getFraction())), false);
                    }
                    if (Float.parseFloat(moonFaceBean.getResults().get(0).getMoon().get(2).getPhase()) > 0.5) {
                        alcWeatherMoonImgTwo.setPhase(Float.parseFloat(moonFaceBean.getResults().get(0).getMoon().get(2).getFraction()), true);
                    } else {
                        alcWeatherMoonImgTwo.setPhase((1F - Float.parseFloat(moonFaceBean.getResults().get(0).getMoon().get(2).getFraction())), false);
                    }
                    if (Float.parseFloat(moonFaceBean.getResults().get(0).getMoon().get(3).getPhase()) > 0.5) {
                        alcWeatherMoonImgThree.setPhase(Float.parseFloat(moonFaceBean.getResults().get(0).getMoon().get(3).getFraction()), true);
                    } else {
                        alcWeatherMoonImgThree.setPhase((1F - Float.parseFloat(moonFaceBean.getResults().get(0).getMoon().get(3).getFraction())), false);
                    }
                    if (Float.parseFloat(moonFaceBean.getResults().get(0).getMoon().get(4).getPhase()) > 0.5) {
                        alcWeatherMoonImgFour.setPhase(Float.parseFloat(moonFaceBean.getResults().get(0).getMoon().get(4).getFraction()), true);
                    } else {
                        alcWeatherMoonImgFour.setPhase((1F - Float.parseFloat(moonFaceBean.getResults().get(0).getMoon().get(4).getFraction())), false);
                    }
                    if (Float.parseFloat(moonFaceBean.getResults().get(0).getMoon().get(5).getPhase()) > 0.5) {
                        alcWeatherMoonImgFive.setPhase(Float.parseFloat(moonFaceBean.getResults().get(0).getMoon().get(5).getFraction()), true);
                    } else {
                        alcWeatherMoonImgFive.setPhase((1F - Float.parseFloat(moonFaceBean.getResults().get(0).getMoon().get(5).getFraction())), false);
                    }
                    if (moonFaceBean.getResults().get(0).getMoon().size() > 6) {
                        if (Float.parseFloat(moonFaceBean.getResults().get(0).getMoon().get(6).getPhase()) > 0.5) {
                            alcWeatherMoonImgSix.setPhase(Float.parseFloat(moonFaceBean.getResults().get(0).getMoon().get(6).getFraction()), true);
                        } else {
                            alcWeatherMoonImgSix.setPhase((1F - Float.parseFloat(moonFaceBean.getResults().get(0).getMoon().get(6).getFraction())), false);
                        }
                    }


                    // Each name comes from checkMoonFaceName, which also writes moonName; after
                    // these six calls moonName holds the name from the last call that matched.
                    alcMoonDescTv.setText(checkMoonFaceName(Float.parseFloat(moonFaceBean.getResults().get(0).getMoon().get(0).getPhase()), Float.parseFloat(moonFaceBean.getResults().get(0).getMoon().get(0).getFraction())));
                    alcMoonDescTvTwo.setText(checkMoonFaceName(Float.parseFloat(moonFaceBean.getResults().get(0).getMoon().get(1).getPhase()), Float.parseFloat(moonFaceBean.getResults().get(0).getMoon().get(1).getFraction())));
                    alcMoonDescTvThree.setText(checkMoonFaceName(Float.parseFloat(moonFaceBean.getResults().get(0).getMoon().get(2).getPhase()), Float.parseFloat(moonFaceBean.getResults().get(0).getMoon().get(2).getFraction())));
                    alcMoonDescTvFour.setText(checkMoonFaceName(Float.parseFloat(moonFaceBean.getResults().get(0).getMoon().get(3).getPhase()), Float.parseFloat(moonFaceBean.getResults().get(0).getMoon().get(3).getFraction())));
                    alcMoonDescTvFive.setText(checkMoonFaceName(Float.parseFloat(moonFaceBean.getResults().get(0).getMoon().get(4).getPhase()), Float.parseFloat(moonFaceBean.getResults().get(0).getMoon().get(4).getFraction())));
                    alcMoonDescTvSix.setText(checkMoonFaceName(Float.parseFloat(moonFaceBean.getResults().get(0).getMoon().get(5).getPhase()), Float.parseFloat(moonFaceBean.getResults().get(0).getMoon().get(5).getFraction())));

                    alcWeatherMoonUpTv.setText(moonFaceBean.getResults().get(0).getMoon().get(0).getRise());
                    alcWeatherMoonDownTv.setText(moonFaceBean.getResults().get(0).getMoon().get(0).getSet());

                    //日期
                    alcWeatherMoonDateTv.setText(moonFaceBean.getResults().get(0).getMoon().get(1).getDate().substring(moonFaceBean.getResults().get(0).getMoon().get(1).getDate().indexOf("-") + 1).replaceAll("-", "."));
                    alcWeatherMoonDateTvTwo.setText(moonFaceBean.getResults().get(0).getMoon().get(2).getDate().substring(moonFaceBean.getResults().get(0).getMoon().get(2).getDate().indexOf("-") + 1).replaceAll("-", "."));
                    alcWeatherMoonDateTvThree.setText(moonFaceBean.getResults().get(0).getMoon().get(3).getDate().substring(moonFaceBean.getResults().get(0).getMoon().get(3).getDate().indexOf("-") + 1).replaceAll("-", "."));
                    alcWeatherMoonDateTvFour.setText(moonFaceBean.getResults().get(0).getMoon().get(4).getDate().substring(moonFaceBean.getResults().get(0).getMoon().get(4).getDate().indexOf("-") + 1).replaceAll("-", "."));
                    alcWeatherMoonDateTvFive.setText(moonFaceBean.getResults().get(0).getMoon().get(5).getDate().substring(moonFaceBean.getResults().get(0).getMoon().get(5).getDate().indexOf("-") + 1).replaceAll("-", "."));


                } catch (Exception e) {

                    // Any parse, index or null failure lands here; views updated before the
                    // failure keep their new values and the rest keep their old ones.
                    LogUtil.log("日志", e.getLocalizedMessage());
                }


            }
        });
    }

    /**
     * Reloads every section, passing flag to each data-manager request; it does nothing when the
     * fragment has no activity, its activity is finishing, or it has no context.
     */
    private void refreshDate(boolean flag) {
        if (getActivity() == null)
            return;
        if (getActivity() != null && getActivity().isFinishing())
            return;
        if (getContext() == null)
            return;
        // When an alarm from an earlier load exists, the figure box and bubble are hidden first,
        // so showCaiShenUI decides again whether to show them.
        if (alert != null) {
            alcCalshenBox.setVisibility(View.INVISIBLE);
            caishenTalkText.setVisibility(View.GONE);
        }
        setTopUIAndHourUI(flag);//设置当前天气与24小时数据
        showCaiShenUI(flag);//展示招财老爷
        setDayUI(flag);//设置15天天气
        setGuideUI(flag);//设置贴士
        setDetail(flag);
        getMoonFace();
        // Ends the pull-to-refresh spinner at once; the requests above report back later through
        // their callbacks.
        alcWeatherPullRefresh.finishRefresh(true);
    }

    /**
     * A null or empty list puts the no-data label in place of the hourly strip; otherwise the max
     * and min labels and the forecast view are filled, with the first hour's time as the start.
     */
    private void set24Hours(List<WeatherHourly> hourlys) {
        if (hourlys == null || hourlys.isEmpty()) {
            mNodata24Hours.setVisibility(View.VISIBLE);
            scrollView24Hours.setVisibility(View.INVISIBLE);
        } else {
            mNodata24Hours.setVisibility(View.GONE);
            scrollView24Hours.setVisibility(View.VISIBLE);

            if (PagerPos == 0) {
                NotificationHelper.refreshAllNotifications(getActivity());
            }

            // The sort runs on a separate list, so setHourlyData below receives the list in its
            // original order.
            List<WeatherHourly> newList = new ArrayList<>();
            newList.addAll(hourlys);

            List<WeatherHourly> listSort = ListSortUtils.sortByField(newList, "temperature");
            // The last element of the sorted list is shown as the maximum and the first as the
            // minimum, each with a degree sign.
            alcMaxTempTv.setText(listSort.get(listSort.size() - 1).temperature + "°");
            alcMinTempTv.setText(listSort.get(0).temperature + "°");
            alcDayForecast.setHourlyData(hourlys, hourlys.get(0).time);

        }
    }

    private void setAir(WeatherAirNowData.Results airNow) {
        // Needs a non-empty aqi string; aqi 75 shows as 空气质量75 followed by a space and the quality
        // text.
        if (airNow == null || airNow.air == null || TextUtils.isEmpty(airNow.air.city.aqi))
            return;

        int aqi = Integer.valueOf(airNow.air.city.aqi);
        WethUtils.calcPageIndex(aqi);
        alcWeatherAirQualityTv.setText("空气质量" + aqi + " " + airNow.air.city.quality);


        // The click listener is replaced on every call, so the dialog always opens with the latest
        // air data.
        rootLayout.findViewById(R.id.alcWeatherAirQualityTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker2.onEvent(AlmanacApplication.getInstance(), "空气质量");
                AirQualityDialog dialog = new AirQualityDialog(getActivity(), airNow);
                dialog.show();
            }
        });
    }

    /**
     * Loads the 15-day forecast into the trend chart and the today and tomorrow panel; the spinner
     * shows until a callback ends it.
     */
    private void setDayUI(boolean isResetQuest) {

        //15日天气请求
        mProgressBar15Days.setVisibility(View.VISIBLE);
        mNodata15Days.setVisibility(View.GONE);
        weatherDataManager.getDaily15Flag(isResetQuest, mCityInfo.city, WeatherUtils.WeatherSourceKeys.sourceKey1, new WeatherCallback() {
            @Override
            public void onFailure(WeatherError error) {
                // Only the detached state is checked here before views are touched.
                if (isDetached())
                    return;
                setNodata15Days();
            }

            @Override
            public void onSuccess(List<WeatherDaliy> daily, YesterdayDialy yesterdayDialy) {
                if (!isAdded()) {
                    return;
                }

                try {


                    if (isDetached()) {
                        return;
                    }
                    // A null list counts as no data; setNodata15Days keeps a chart that is already
                    // visible.
                    if (daily == null) {
                        setNodata15Days();
                        return;
                    }

                    mNodata15Days.setVisibility(View.GONE);
                    scrollView15Days.setVisibility(View.VISIBLE);

                    // The chart gets every entry even when there are fewer than three; only the
                    // panel below needs more.
                    weatherLineChartView.setData(daily);

                    // From this point the chart is visible, so a later exception sent to
                    // setNodata15Days only stops the spinner and keeps the chart.
                    scrollView15Days.setVisibility(View.VISIBLE);
                    mProgressBar15Days.setVisibility(View.INVISIBLE);//加载圈圈

                    // At least three entries are needed to fill the panel; with 0 to 2 entries it
                    // keeps its previous contents.
                    if (daily.size() == 0 || daily.size() <= 2)
                        return;
                    //今日天气明天天气
                    alcWeatherTodayTempTv.setText(daily.get(0).low + "/" + daily.get(0).high + "°");
                    alcWeatherTomorrowNameTv.setText(daily.get(1).text_day);
                    alcWeatherTodayImg.setImageResource(WethUtils.getWeatherIconRes(getContext(), Integer.parseInt(daily.get(0).code_day)));
                    alcWeatherTomorrowTempTv.setText(daily.get(1).low + "/" + daily.get(1).high + "°");
                    alcWeatherTomorrowImg.setImageResource(WethUtils.getWeatherIconRes(getContext(), Integer.parseInt(daily.get(1).code_day)));
                    alcWeatherTodayNameTv.setText(daily.get(0).text_day);
                    //湿度为空时隐藏
                    if (daily.get(0).humidity.isEmpty()) {
                        alcWeatherHumidityTodayTv.setVisibility(View.INVISIBLE);
                    } else {
                        alcWeatherHumidityTodayTv.setVisibility(View.VISIBLE);
                    }
                    if (daily.get(1).humidity.isEmpty()) {
                        alcWeatherHumidityTomorrowTv.setVisibility(View.INVISIBLE);
                    } else {
                        alcWeatherHumidityTomorrowTv.setVisibility(View.VISIBLE);
                    }
                    alcWeatherHumidityTodayTv.setText("湿度" + daily.get(0).humidity + "%");
                    alcWeatherHumidityTomorrowTv.setText("湿度" + daily.get(1).humidity + "%");
                    // Compares today's high with yesterday's: highs of 25 and 22 give a difference
                    // of 3.0 and the text 今天最高气温上升3.0°C followed by yesterday's range, 20 against
                    // 22 gives 下降2.0°C, and equal highs give the unchanged wording.
                    if (yesterdayDialy == null) {
                        alcCloth.setText("今天气温为:" + daily.get(0).low + "/" + daily.get(0).high);
                    } else if ((Float.parseFloat(daily.get(0).high) - Float.parseFloat(yesterdayDialy.high)) > 0) {
                        alcCloth.setText("今天最高气温上升" + (Float.parseFloat(daily.get(0).high) - Float.parseFloat(yesterdayDialy.high)) + "°C（" + "昨天" + yesterdayDialy.low + "~" + yesterdayDialy.high + "°C）");
                    } else if ((Float.parseFloat(daily.get(0).high) - Float.parseFloat(yesterdayDialy.high)) < 0) {
                        alcCloth.setText("今天最高气温下降" + Math.abs(Float.parseFloat(daily.get(0).high) - Float.parseFloat(yesterdayDialy.high)) + "°C（" + "昨天" + yesterdayDialy.low + "~" + yesterdayDialy.high + "°C）");
                    } else if ((Float.parseFloat(daily.get(0).high) - Float.parseFloat(yesterdayDialy.high)) == 0) {
                        alcCloth.setText("今天最高气温与昨天一样" + "（" + "昨天" + yesterdayDialy.low + "~" + yesterdayDialy.high + "°C）");
                    }


                } catch (Exception e) {
                    // Parsing of weather codes or temperatures can throw above; this falls back to
                    // the no-data handling.
                    setNodata15Days();

                }
            }
        });

    }

    /**
     * Reloads sunrise and sunset for the city into the detail row; a failure shows the no-data
     * label only when the detail row is not already showing.
     */
    private void setDetail(boolean isLoadNew) {
        mNodataDetail.setVisibility(View.GONE);

        weatherDataManager.getSunsetFlag(isLoadNew, mCityInfo.city, new SunsetCallback() {
            @Override
            public void onFailure(WeatherError error) {
                if (detailLayout.getVisibility() == View.VISIBLE) {
                    return;
                }
                mNodataDetail.setVisibility(View.VISIBLE);
                detailLayout.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(List<WeatherSunsetSun> sunAndFace) {

                if (isDetached()) {
                    return;
                }
                if (!isAdded()) {
                    return;
                }
                mNodataDetail.setVisibility(View.GONE);
                detailLayout.setVisibility(View.VISIBLE);
                // 进行数据渲染
                alcWeatherSunUp.setText(sunAndFace.get(0).sunrise);
                alcWeatherSunDown.setText(sunAndFace.get(0).sunset);
                weatherSunView.setWeatherSunsetSun(sunAndFace.get(0));

            }

        });
    }

    /**
     * Hides a detail row whose value is empty, but still sets its text. Nothing in this class
     * shows those rows again, so a row hidden once stays hidden on later loads.
     */
    private void setDetailRight(WeatherNow weatherNow) {
        if (TextUtils.isEmpty(weatherNow.feels_like)) {
            // The feels-like and visibility rows share this divider, so either value being empty
            // removes it.
            rootLayout.findViewById(R.id.alc_weather_detail_yunliang_line).setVisibility(View.GONE);
            rootLayout.findViewById(R.id.alc_weather_tigan_item_ll).setVisibility(View.GONE);
        }
        tiganTv.setText(WethUtils.formatTemperature(weatherNow.feels_like));
        if (TextUtils.isEmpty(weatherNow.visibility)) {
            rootLayout.findViewById(R.id.alc_weather_detail_yunliang_line).setVisibility(View.GONE);
            rootLayout.findViewById(R.id.alc_weather_detail_nengjiandu_ll).setVisibility(View.GONE);
        }
        nengjianduTv.setText(WethUtils.formatWindSpeed(weatherNow.visibility));
        if (TextUtils.isEmpty(weatherNow.wind_speed)) {
            rootLayout.findViewById(R.id.alc_weather_fengsu_line).setVisibility(View.GONE);
            rootLayout.findViewById(R.id.alc_weather_fengsu_item_ll).setVisibility(View.GONE);
        }
        // Wind speed gets a fixed km/h suffix; 12 shows as 12km/h.
        fengSuTv.setText(weatherNow.wind_speed + "km/h");
        qiYaTv.setText(WethUtils.formatPressure(weatherNow.pressure));

    }

    /**
     * Shows the driving-limit row from the first limit entry; a null result or an empty limit list
     * hides the whole row.
     */
    private void setDriving(WeatherDrivingData drivingData) {
        if (drivingData == null) {
            setXianxingEnable(false);
            return;
        }

        List<WeatherDrivieRestriction.Limits> limits = drivingData.getResults().get(0).getRestriction().getLimits();
        //没数据就全部隐藏
        if (limits.isEmpty()) {
            setXianxingEnable(false);
            return;
        }

        WeatherDrivieRestriction.Limits limitsBean = limits.get(0);
        int lenth = limitsBean.getPlates().size();
        StringBuffer buffer = new StringBuffer();
        // Plates are joined with '、', so plates 1 and 6 become 1、6.
        for (int i = 0; i < lenth; i++) {
            if (i > 0) {
                buffer.append("、");
            }
            buffer.append(limitsBean.getPlates().get(i));
        }

        // 限行
        String content = mCityInfo.city + buffer.toString() + limitsBean.getMemo();
        String xianxingInfo = ResourceUtils.getFormattedString(R.string.alc_weather_top_xianxing, content);
        setXianxingEnable(true);
        xianxing.setText(xianxingInfo);
        xianxing.setOnClickListener(this);
    }

    public void backToTop() {
        if (appbarLayout != null) {
            coordinatorLayout.findViewById(R.id.newsParent);
            AppServices.getInstance();
            throw null;
        }
    }

    /**
     * Hides the whole tips section.
     */
    private void setGuidViewGone() {
        View view = rootLayout.findViewById(R.id.alc_weather_guide_item);
        view.setVisibility(View.GONE);
    }

    /**
     * Tips kept from the last setGuideData call for the tap cycle on the figure in onClick.
     */
    private WeatherLifeSuggestion zhishu;
    /**
     * Position in that cycle: 0 to 4 each pick a tip, and -1 means the bubble was hidden after the
     * last one. It is not reset when new tips load.
     */
    int zhishuIndex = 0;


    /**
     * Fills the clothing text, the figure's bubble and the tips grid from one tips result; a null
     * result hides the figure box.
     */
    private void setGuideData(WeatherLifeSuggestion dataDate) {
        //数据为空时
        if (null == dataDate) {
            alcCalshenBox.setVisibility(View.GONE);
            return;
        }

        alcGuideLine.setVisibility(View.VISIBLE);
        if (dataDate.dressing != null) {
            alcClothDEsc.setText(dataDate.dressing.brief);
            alcClothDesc.setText(dataDate.dressing.details);
        }
        zhishu = dataDate;

        setCaishenText(getResources().getString(R.string.defaultZhishu));

        // zhishuIndex is -1 only after the figure's tips wrap around; otherwise the mood details
        // replace the default text set just above; a null mood throws, and the caller logs it.
        if (zhishuIndex == -1) {
            setCaishenText(getResources().getString(R.string.defaultZhishu));
        } else {
            setCaishenText(dataDate.mood.details);
        }

        // Entries are added in a fixed order and null ones are skipped, so grid positions follow
        // the tips that are present.
        List<WeatherSuggestion> list = new ArrayList<>();
        if (dataDate.umbrella != null) {
            list.add(new WeatherSuggestion(dataDate.umbrella.brief, dataDate.umbrella.details));
        }

        if (dataDate.flu != null) {
            list.add(new WeatherSuggestion(dataDate.flu.brief, dataDate.flu.details));
        }

        if (dataDate.uv != null) {
            list.add(new WeatherSuggestion(dataDate.uv.brief, dataDate.uv.details));
        }

        if (dataDate.airing != null) {
            list.add(new WeatherSuggestion(dataDate.airing.brief, dataDate.airing.details));
        }

        if (dataDate.sport != null) {
            list.add(new WeatherSuggestion(dataDate.sport.brief, dataDate.sport.details));
        }


        if (dataDate.fishing != null) {
            list.add(new WeatherSuggestion(dataDate.fishing.brief, dataDate.fishing.details));
        }
        if (dataDate.makeup != null) {
            list.add(new WeatherSuggestion(dataDate.makeup.brief, dataDate.makeup.details));
        }
        if (dataDate.car_washing != null) {
            list.add(new WeatherSuggestion(dataDate.car_washing.brief, dataDate.car_washing.details));
        }

        // A new adapter replaces the grid's previous one on every load.
        final WeatherGuideAdapter adapter = new WeatherGuideAdapter(getActivity(), list);
        guideGridView.setAdapter(adapter);


        // Type 1 suggestions open their link in a titled web page; the others open a dialog with
        // the details, unless the details are empty.
        guideGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                WeatherSuggestion suggestion = adapter.getSuggestion(position);
                if (suggestion == null) {
                    return;
                }
                if (suggestion.getType() == 1) {
                    AppNavigator.openWebPageWithTitle(getActivity(),
                            suggestion.getTargetUrl(),
                            suggestion.getBrief());
                } else {
                    String content = "";
                    String title = "";
                    LifeNumDialog numDialog = new LifeNumDialog();
                    content = adapter.getDetailAt(position);
                    title = adapter.getBriefAt(position);
                    // The event is sent with the title before the empty-details check, so taps on
                    // items without details are still counted.
                    EventTracker2.onEvent(AlmanacApplication.getInstance(), title);
                    if (TextUtils.isEmpty(content)) {
                        return;
                    }
                    numDialog.setTitle(title);
                    numDialog.setMsg(content);
                    int res = adapter.getIconRes(position);
                    numDialog.setImg(res);
                    numDialog.show(getChildFragmentManager(), "");
                }
                // Event labels are picked by grid position and follow the add order above.
                switch (position) {
                    case 0:
                        //友盟统计新天气主页各处点击_带伞
                        MobclickAgent.onEvent(getContext(), "weather_clicked", "新天气主页各处点击统计_带伞");
                        break;
                    case 1:
                        //友盟统计新天气主页各处点击_感冒
                        MobclickAgent.onEvent(getContext(), "weather_clicked", "新天气主页各处点击统计_感冒");
                        break;
                    case 2:
                        //友盟统计新天气主页各处点击_紫外线
                        MobclickAgent.onEvent(getContext(), "weather_clicked", "新天气主页各处点击统计_紫外线");
                        break;
                    case 3:
                        //友盟统计 新天气主页各处点击_晾晒
                        MobclickAgent.onEvent(getContext(), "weather_clicked", "新天气主页各处点击统计_晾晒");


                        break;
                    case 4:
                        //友盟统计 新天气主页各处点击_运动
                        MobclickAgent.onEvent(getContext(), "weather_clicked", "新天气主页各处点击统计_运动");
                        break;
                    case 5:
                        //友盟统计 新天气主页各处点击_钓鱼
                        MobclickAgent.onEvent(getContext(), "weather_clicked", "新天气主页各处点击统计_钓鱼");
                        break;

                    case 6:
                        //友盟统计 新天气主页各处点击_化妆
                        MobclickAgent.onEvent(getContext(), "weather_clicked", "新天气主页各处点击统计_化妆");
                        break;

                    case 7:
                        //友盟统计 新天气主页各处点击_洗车
                        MobclickAgent.onEvent(getContext(), "weather_clicked", "新天气主页各处点击统计_洗车");
                        break;

                }
            }
        });
    }

    /**
     * Requests the tips. A failure hides the figure box, the divider and the tips section;
     * exceptions from setGuideData are logged, not passed on.
     */
    private void setGuideUI(boolean isRestQuest) {
        weatherDataManager.getLifeSuggestionFlag(isRestQuest, mCityInfo.city, new LifeSuggestionCallback() {
            @Override
            public void onFailure(WeatherError error) {
                alcCalshenBox.setVisibility(View.GONE);
                alcGuideLine.setVisibility(View.GONE);
                if (isDetached()) {
                    return;
                }
                setGuidViewGone();
            }

            @Override
            public void onSuccess(WeatherLifeSuggestion w) {

                if (isDetached()) {
                    return;
                }
                if (w == null) {
                    // A null result hides the tips section but leaves the figure box as it was.
                    setGuidViewGone();
                    return;
                }

                if (!isAdded()) {
                    return;
                }


                try {
                    setGuideData(w);
                } catch (Exception e) {

                    LogUtil.log("日志", e.getLocalizedMessage());
                }
            }

        });
    }


    /**
     * When the chart already shows older data it is kept and only the spinner stops; otherwise the
     * no-data label replaces the chart.
     */
    private void setNodata15Days() {
        if (scrollView15Days.getVisibility() == View.VISIBLE) {
            mProgressBar15Days.setVisibility(View.INVISIBLE);
            return;
        }
        mNodata15Days.setVisibility(View.VISIBLE);
        scrollView15Days.setVisibility(View.INVISIBLE);
        mProgressBar15Days.setVisibility(View.INVISIBLE);


    }

    /**
     * Fills the header from current conditions; initSvga runs first, so the background colour and
     * animations match the weather code before the text is set.
     */
    private void setTodayWeather(WeatherNow weatherNow) {
        if (weatherNow == null) return;
        initSvga(weatherNow);
        long saveTime = WeatherCache.getCacheTime(AlmanacApplication.getInstance(), mCityInfo.city, WeatherUtils.CacheKey.weather_now.name());
        CalendarUtils.getTimeBeforeText(AlmanacApplication.getInstance(), saveTime / 1000L);
        new Gson();

        String pxString = ResourceUtils.getFormattedString(R.string.alc_weather_top_fengxiang, weatherNow.wind_direction, weatherNow.wind_scale);
        // The formatted temperature has its °C shortened to °.
        temText.setText(WethUtils.formatTemperature(weatherNow.temperature).replace("°C", "°"));
        alcWealtherNameTv.setText(weatherNow.text);
        fengliTv.setText(pxString);
        stateText.setText(weatherNow.text);
        shiduTv.setText(WethUtils.formatPercent(weatherNow.humidity));
        // Feels-like 20, wind direction 东, scale 3 and humidity 60 give 体感20°C | 东风3级 | 湿度:60%.
        alcBodyFeelTv.setText("体感" + weatherNow.feels_like + "°C | " + weatherNow.wind_direction + "风" + weatherNow.wind_scale + "级 | " + "湿度:" + weatherNow.humidity + "%");
    }

    /**
     * Starts the current, hourly and air requests and hides the driving-limit row for cities not
     * named in the resource list.
     */
    private void setTopUIAndHourUI(boolean boo) {
        mNodata24Hours.setVisibility(View.GONE);
        //获取今天的天气现在温度（只有现在温度，天气，风向，风速）
        if (weatherDataManager == null) {
            // Fallback for when the manager has not been created yet; onCreate normally sets it.
            weatherDataManager = WeatherDataManager.getInstance(AlmanacApplication.getInstance());
        }
        weatherDataManager.getWeatherNow(boo, mCityInfo.city, new WeatherCallback2() {
            @Override
            public void onFailure(WeatherError error) {
                // setTodayWeather ignores null, so a failure leaves the previous header in place.
                setTodayWeather(null);

                if (detailLayout.getVisibility() == View.VISIBLE) {
                    return;
                }
                mNodataDetail.setVisibility(View.VISIBLE);
                detailLayout.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(WeatherNowData.Results results) {

                try {
                    if (!isAdded()) {
                        return;
                    }
                    // Missing data hides the details row and shows its no-data label.
                    if (results == null || results.now == null) {
                        mNodataDetail.setVisibility(View.VISIBLE);
                        detailLayout.setVisibility(View.GONE);
                    } else {
                        // Stored for the icon in the alarm dialogs.
                        mWeatherNow = results.now;
                        setTodayWeather(results.now);
                        mNodataDetail.setVisibility(View.GONE);
                        detailLayout.setVisibility(View.VISIBLE);
                        setDetailRight(results.now);
                    }
                } catch (Exception e) {

                    LogUtil.log("日志", e.getLocalizedMessage());
                }
            }

        });
        weatherDataManager.getWeatherHoursDefault(boo, mCityInfo.city, new HourlyCallback() {
            @Override
            public void onFailure(WeatherError error) {

                // A failure without an error object changes nothing, and an hourly strip that is
                // already showing is kept.
                if (error == null) {
                    return;
                }
                if (scrollView24Hours.getVisibility() == View.VISIBLE) {
                    return;
                }
                set24Hours(null);
            }

            @Override
            public void onSuccess(List<WeatherHourly> hour) {
                if (isDetached()) {
                    return;
                }
                // A null list keeps whatever the strip already shows.
                if (hour == null) {
                    return;
                }
                set24Hours(hour);
            }


        });
        //获取空气质量
        weatherDataManager.getAirNow(boo, mCityInfo.city, new AirNowCallback() {
            @Override
            public void onFailure(WeatherError error) {
                if (isDetached()) {
                    return;
                }
                setAir(null);
            }

            @Override
            public void onSuccess(WeatherAirNowData.Results results) {
                if (isDetached()) {
                    return;
                }

                if (results == null) {
                    return;
                }
                setAir(results);
            }
        });

        // This is a substring test on the resource text, so any city name found inside it keeps
        // the row.
        if (!ResourceUtils.getStringById(R.string.alc_weather_xianxing_city).contains(mCityInfo.city)) {
            setXianxingEnable(false);
        }
    }

    /**
     * 设置‘限行’界面是否显示
     *
     * @param isEnable 是否显示
     */
    private void setXianxingEnable(boolean isEnable) {
        // The row and its divider are always shown or hidden together.
        xianxingll.setVisibility(isEnable ? View.VISIBLE : View.GONE);
        xianxingline.setVisibility(isEnable ? View.VISIBLE : View.GONE);

    }


    /**
     * Alarm last passed to showCaiShen; the alert label opens its description, and refreshDate
     * resets the figure when one is present.
     */
    private WeatherAlarm alert;

    /**
     * Plays the figure's alarm sequence: entrance over 4000 ms, then the alarm title in the
     * bubble, then after 2000 ms an exit over 1500 ms, then the static box with an 800 ms bounce.
     */
    private void showCaiShen(WeatherAlarm alarm) {


        //记录数据 拿数据
        alert = alarm;

        // The figure is shown only for an alarm published on the current day; an older alarm
        // leaves the image hidden.
        long pubTime = WeatherUtils.parseDateTimeToMillis(alarm.pub_date);
        long currentTime = System.currentTimeMillis();

        boolean sameDay = CalendarUtils.isSameDayMillis(currentTime, pubTime);
        if (!sameDay) {
            return;
        }

        caishenImage.setVisibility(View.VISIBLE);

        caishenImage.setOnClickListener(view -> {
            // Visibility is set from the flag before it flips, so right after the entrance, when
            // the flag is true, the first tap keeps the bubble visible and the second hides it.
            caishenTalkText.setVisibility(isShowCaiShenTalk ? View.VISIBLE : View.INVISIBLE);
            isShowCaiShenTalk = !isShowCaiShenTalk;
        });


        //点击caishenTalkText 弹dialog页面
        caishenTalkText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GuideDialog alarmDialog = new GuideDialog(getActivity());
                String guideTitle = ResourceUtils.getStringById(R.string.alc_weather_alarm_title);
                String description = alarm.description;
                int resWeatherCode = R.mipmap.wel_code_0;
                if (mWeatherNow != null) {
                    resWeatherCode = WethUtils.getWeatherIconResFromString(AlmanacApplication.getInstance(), mWeatherNow.code);
                }
                // Language code 1 converts the description with ChineseConverter before display.
                String targetGuideContent = languageCode == 1 ?
                        ChineseConverter.convert(description) : description;
                alarmDialog.setInfo(resWeatherCode, guideTitle, targetGuideContent);
                alarmDialog.show();
            }
        });


        Animator.AnimatorListener listener = new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                caishenTalkText.setVisibility(View.INVISIBLE);//动画开始时隐藏文字框

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The bubble is visible from here, so the toggle flag is set to match.
                isShowCaiShenTalk = true;
                caishenTalkText.setVisibility(View.VISIBLE);
                String title = alarm.title;
                String targetAlarmTitle = languageCode == 1 ? ChineseConverter.convert(title) : title;
                caishenTalkText.setText(targetAlarmTitle);

                // A new Handler is created for each run; its delayed step hides the bubble and
                // starts the exit animation.
                handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        caishenTalkText.setVisibility(View.INVISIBLE);
                        Animator.AnimatorListener listener = new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // The animated image gives way to the box with the static figure
                                // and its tip text.
                                caishenImage.setVisibility(View.GONE);
                                alcCalshenBox.setVisibility(View.VISIBLE);

                                AnimationHelper.showBounceAnimation(alertWeatherCaishen, 800L, alcCaishenTextTv);
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        };
                        AnimationHelper.startExitAnimation(caishenImage, 1500L, listener);
                    }
                }, 2000L);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        };
        AnimationHelper.startEntranceAnimation(caishenImage, 4000L, listener);
    }

    /**
     * 专处理财神逻辑
     */
    private void showCaiShenUI(boolean isReset) {
        // 判断当天是否有预警信息

        caishenImage.setVisibility(View.GONE);

        // Shows the alert label and the figure sequence only when the first alarm was published on
        // the current day; no alarms, an older first alarm or a failed request show the static box
        // instead.
        weatherDataManager.getWeatherAlarmsFlag(isReset, mCityInfo.city, new WeatherAlarmCallback() {
            @Override
            public void onFailure(WeatherError error) {
                alcCalshenBox.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(List<WeatherAlarm> alarms) {

                try {
                    if (isDetached()) {
                        return;
                    }
                    if (alarms.isEmpty() || alarms.size() == 0) {
                        alcCalshenBox.setVisibility(View.VISIBLE);//直接显示标语，（不显示招财老爷）
                        return;
                    }
                    long pubTime = WeatherUtils.parseDateTimeToMillis(alarms.get(0).pub_date);//第一个预警
                    long currentTime = System.currentTimeMillis();
                    boolean sameDay = CalendarUtils.isSameDayMillis(currentTime, pubTime);//同一天
                    if (sameDay) {

                        caishenTalkText.setVisibility(View.GONE);
                        alcWeatherAlertTv.setVisibility(View.VISIBLE);
                        // 预警标签
                        alcWeatherAlertTv.setText(alarms.get(0).type + alarms.get(0).level + "预警");
                        // Level names select the blue, orange, red or yellow background; any other
                        // level keeps the label's current background.
                        if (alarms.get(0).level.equals("蓝色")) {
                            alcWeatherAlertTv.setBackgroundResource(R.drawable.corner_blue_5dp_shape);
                        } else if (alarms.get(0).level.equals("橙色")) {
                            alcWeatherAlertTv.setBackgroundResource(R.drawable.corner_orange_5dp_shape);
                        } else if (alarms.get(0).level.equals("红色")) {
                            alcWeatherAlertTv.setBackgroundResource(R.drawable.corner_red_5dp_shape);
                        } else if (alarms.get(0).level.equals("黄色")) {
                            alcWeatherAlertTv.setBackgroundResource(R.drawable.corner_yellow_5dp_shape);
                        }
                        showCaiShen(alarms.get(0));
                    } else {
                        //不在同一天
                        alcCalshenBox.setVisibility(View.VISIBLE);//直接显示标语，（不显示招财老爷）
                    }

                } catch (Exception e) {
                    // Exceptions from date parsing or alarm fields are logged, which can leave the
                    // box hidden.
                    LogUtil.log("日志", e.getLocalizedMessage());
                }
            }

        });
    }

    /**
     * Runs initNewsParams once the coordinator has been laid out, so its height is known.
     */
    private void waitForCoordinatorLayout() {
        ViewExtKt.waitForLayout(coordinatorLayout, () -> {
            initNewsParams();
            return null;
        });
    }

    private void initNewsParams() {
        ViewGroup.LayoutParams layoutParams = appToolbar.getLayoutParams();
        // The toolbar fills the coordinator minus 50 dp; a height of 1800 px at density 3, where
        // 50 dp is 150 px, gives 1650 px.
        layoutParams.height = coordinatorLayout.getHeight() - DensityUtil.dp2px(50.0F);
        appToolbar.setLayoutParams(layoutParams);
    }

    /**
     * Records the collapsed state, shows the back button only while collapsed, and tells the
     * parent to update its toolbar and which page is current.
     */
    private void changeTitle(boolean isShowing) {
        isNewsState = isShowing;
        isHiddenBackBtn = !isShowing;


        if (weatherMainFragment != null) {
            weatherMainFragment.setToolbarStatus(!isShowing);
            weatherMainFragment.setWebFragment(this);
        }

    }

    /**
     * The second figure animation is only stored for the tap handler; decoding errors are ignored.
     */
    private SVGAParser.ParseCompletion caishenCallback2 = new SVGAParser.ParseCompletion() {
        @Override
        public void onComplete(SVGAVideoEntity videoItem) {
            caishenTwo = new SVGADrawable(videoItem);
        }

        @Override
        public void onError() {

        }
    };
    /**
     * The first figure animation starts as soon as it is decoded.
     */
    private SVGAParser.ParseCompletion caishenCallback = new SVGAParser.ParseCompletion() {
        @Override
        public void onComplete(SVGAVideoEntity videoItem) {
            caiShengOne = new SVGADrawable(videoItem);
            alertWeatherCaishen.setImageDrawable(caiShengOne);
            alertWeatherCaishen.startAnimation();

        }

        @Override
        public void onError() {

        }
    };
    /**
     * The background animation starts on decode; failures are only logged, and the static image
     * loaded in initSvga stays.
     */
    private SVGAParser.ParseCompletion bgSVGACallback = new SVGAParser.ParseCompletion() {
        @Override
        public void onComplete(SVGAVideoEntity videoItem) {
            SVGADrawable drawable = new SVGADrawable(videoItem);
            alcWeatherBgSvga.setImageDrawable(drawable);
            alcWeatherBgSvga.startAnimation();

        }

        @Override
        public void onError() {
            LogUtil.log("日志", "加载svga失败:");
        }
    };


    /**
     * Maps the weather code to a group that names the background drawable and animation asset and
     * sets the colour. For example, code 22 falls in 20 to 25, becomes 20, and loads
     * wel_code_20.svga and wel_bg_code_20.
     */
    private void initSvga(WeatherNow weatherNow) {
        int code = Integer.parseInt(weatherNow.code);
        // Codes 0 and 2 are matched as text; the parseInt above throws first for a non-numeric
        // code, and the now callback logs that.
        if (weatherNow.code.equals("0") || weatherNow.code.equals("2")) {
            code = 0;
            color = "0FB2FD";
        } else if (code == 1 || code == 3) {
            code = 1;
            color = "034697";
        } else if (code == 6 || code == 8) {
            code = 6;
            color = "1B5EB5";
        } else if (code >= 4 && code <= 9) {
            code = 4;
            color = "799CCA";
        } else if (code >= 11 && code <= 12) {
            code = 12;
            color = "1C293A";
        } else if ((code >= 13 && code <= 19) || code == 10) {
            code = 10;
            color = "557287";
        } else if (code >= 20 && code <= 25) {
            code = 20;
            color = "A8D1EF";
        } else if (code >= 26 && code <= 29) {
            code = 31;
            color = "CDB6A2";
        } else if (code >= 32 && code <= 36) {
            code = 32;
            color = "DB984A";
        } else if (code == 31) {
            color = "CDB6A2";
        } else if (code == 30) {
            color = "437286";
        }
        // The parent background changes at once; the app-bar fade picks up the new colour on its
        // next offset change.
        alcWeatherParent.setBackgroundColor(Color.parseColor("#" + color));

        String bgNamme = "wel_code_" + code + ".svga";
        String bgCaiShen = "wel_bg_code_" + code;

        // getIdentifier returns 0 when no drawable has that name.
        int resId = getResources().getIdentifier(bgCaiShen, "drawable", getContext().getPackageName());
        Glide.with(getContext()).load(resId).into(alcWeatherBg);

        //初始化动画
        SVGAParser.Companion bgSVGABuilder = SVGAParser.Companion;
        bgSVGABuilder.shareParser().init(getContext());

        parser = bgSVGABuilder.shareParser();
        // All three decodes go to one shared parser; each result arrives in its callback above.
        parser.decodeFromAssets(bgNamme, bgSVGACallback);
        parser.decodeFromAssets("svga_caishen.svga", caishenCallback);
        parser.decodeFromAssets("svga_caishen_2.svga", caishenCallback2);
    }

    public void onEventMainThread(WeatherEvent event) {
        throw null;
    }

    /**
     * Reads the city back from the key getArgument writes, the class's simple name.
     */
    public CityInfo getCiyt() {
        return (CityInfo) getArguments().getSerializable(CityInfo.class.getSimpleName());
    }

    public boolean getIsHiddenBackBtn() {
        return isHiddenBackBtn;
    }

    public void setHiddenBackBtn(boolean hidden) {
        this.isHiddenBackBtn = hidden;
    }


    public int getStatusColor() {
        return statusColor;
    }

    public void setStatusColor(int statusColor) {
        this.statusColor = statusColor;
    }

    /**
     * True while the app bar is fully collapsed, as last set by changeTitle.
     */
    public boolean isCurrentNews() {
        return isNewsState;
    }

    /**
     * The height comes from the view model observer; it is ignored until the toolbar view has been
     * bound.
     */
    public void setToolbarHeight(int height) {
        if (toolbar != null) {
            toolbar.getLayoutParams().height = height;
        }

    }


    /**
     * Loads only once the layout exists; before onCreateView it does nothing.
     */
    public void mustLoad() {
        if (rootLayout != null) {
            loadData();
        }
    }

    /**
     * Marks that data has been requested and reloads without the force flag, while pull-to-refresh
     * passes true.
     */
    public void loadData() {
        isUpdateData = true;

        refreshDate(false);
    }

    /**
     * Parent used for status colour and toolbar callbacks; while it is null those calls are
     * skipped.
     */
    public void setWeatherMainFragment(WeatherMainFragment weatherMainFragment) {
        this.weatherMainFragment = weatherMainFragment;

    }

    /**
     * A null or empty text hides the bubble instead of showing a blank one.
     */
    public void setCaishenText(String caishenText) {
        if (caishenText == null || "".equals(caishenText)) {
            alcCaishenTextTv.setVisibility(View.INVISIBLE);
            return;
        }
        alcCaishenTextTv.setVisibility(View.VISIBLE);
        alcCaishenTextTv.setText(caishenText);
    }

    // 根据位相和照亮比例得出月相名称
    public String checkMoonFaceName(float age, float fraction) {

        // Age above 0.5 selects the waning names and the rest the waxing names, split at fractions
        // 0.025, 0.47, 0.52 and 0.97; age 0.7 with fraction 0.5 gives 下弦月, and age 0.2 with
        // fraction 0.3 gives 娥眉月.
        if (age > 0.5) {
            if (fraction <= 0.025) {
                moonName = "新月";
                return moonName;
            }
            else if (fraction > 0.025 && fraction <= 0.47) {
                moonName = "残月";
                return moonName;
            }
            else if (fraction > 0.47 && fraction <= 0.52) {
                moonName = "下弦月";
                return moonName;
            }
            else if (fraction > 0.52 && fraction <= .97) {
                moonName = "亏凸月";
                return moonName;
            }
            else if (fraction > 0.97) {
                moonName = "满月";
                return moonName;
            } else {

                new StringBuilder().append("其他：").append(fraction);
            }

        } else {
            if (fraction <= 0.025) {
                moonName = "新月";
                return moonName;
            }
            else if (fraction > 0.025 && fraction <= 0.47) {
                moonName = "娥眉月";
                return moonName;
            }
            else if (fraction > 0.47 && fraction <= 0.52) {
                moonName = "上玄月";
                return moonName;
            }
            else if (fraction > 0.52 && fraction <= .97) {
                moonName = "盈凸月";
                return moonName;
            }
            else if (fraction > 0.97) {
                moonName = "满月";
                return moonName;
            } else {
                new StringBuilder().append("其他：").append(fraction);
            }

        }
        // Reached only when fraction is NaN, since every other value falls in one of the ranges;
        // moonName then keeps its earlier value.
        return null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The provider uses the activity's store, so every page of the activity gets the same view
        // model.
        viewModel = new ViewModelProvider(requireActivity().getViewModelStore(), requireActivity().getDefaultViewModelProviderFactory()).get(WeatherViewModel.class);

        if (context instanceof WeatherDetailActivity) {
            this.activity = (WeatherDetailActivity) context;
        }
        // Registration here is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Lets the next 24-hour scroll send its event again.
        shouldRecordUmeng = true;

        if (alcWeatherBgSvga != null && !alcWeatherBgSvga.isAnimating()) {
            alcWeatherBgSvga.startAnimation();
            alertWeatherCaishen.startAnimation();
        }
        // Only the first resume loads data; later loads come from mustLoad, loadData or
        // pull-to-refresh.
        if (!isFirst) {
            isFirst = true;
            loadData();
        }
        // The parent is given this page's status colour and back-button state each time it
        // resumes.
        if (weatherMainFragment != null) {
            weatherMainFragment.setStatusColor(this);
            weatherMainFragment.onHiddenChanged(isHiddenBackBtn);
        }

        alertWeatherCaishen.startAnimation();
        alcWeatherBgSvga.startAnimation();


    }

    @Override
    public void onPause() {
        AppBarUtils.pause(appbarLayout);
        super.onPause();
        // Both animations pause only when the background animation is running.
        if (alcWeatherBgSvga != null && alcWeatherBgSvga.isAnimating()) {
            alcWeatherBgSvga.pauseAnimation();
            alertWeatherCaishen.pauseAnimation();

        }
    }

    /**
     * Routes taps: no-data labels retry with a forced request, the moon labels open the moon
     * dialog, the figure steps through the tips, and the alert label opens the alarm description.
     */
    @Override
    public void onClick(View view) {
        //点击事件
        if (view == mNodata15Days) {
            setDayUI(true);
        } else if (view == mNodata24Hours) {
            setTopUIAndHourUI(true);
        } else if (view == mNodataDetail) {
            setDetail(true);
        } else if (view == xianxingll) {
            //限行：不做处理
        } else if (view == alcMoonDescTv) {
            //月相
            if(moonFaceBean==null){
                return;
            }
            if(moonName==null){
                return;
            }

            // moonName is non-null only after moon data has matched a name; the dialog name is
            // then recomputed from entry 0.
            if (!moonName.isEmpty()) {
                moonName = checkMoonFaceName(Float.parseFloat(moonFaceBean.getResults().get(0).getMoon().get(0).getPhase()), Float.parseFloat(moonFaceBean.getResults().get(0).getMoon().get(0).getFraction()));

                MoonFaceDialog dialog = new MoonFaceDialog();
                dialog.setName(moonName);
                dialog.show(getChildFragmentManager(), "");
            }


        } else if (view == alcCaishenTextTv) {
            alcCaishenTextTv.setVisibility(View.INVISIBLE);

        } else if (view == alertWeatherCaishen) {

            //最后页点击，回到第一页
            //友盟统计新天气主页各处点击_招财老爷
            MobclickAgent.onEvent(getContext(), "weather_clicked", "新天气主页各处点击统计_招财老爷_点击");


            // The index moves before the tips check; from 0, taps give 1 umbrella, 2 flu, 3 uv, 4
            // mood, then 5 hides the bubble and sets -1, and the next tap gives 0 dressing.
            zhishuIndex += 1;

            if (zhishu == null) {
                return;
            }
            //最后一页
            if (zhishuIndex > 4) {
                zhishuIndex = -1;
                alcCaishenTextTv.setVisibility(View.INVISIBLE);
                return;
            } else if (zhishuIndex == 0) {
                setCaishenText(zhishu.dressing != null ? zhishu.dressing.details : getResources().getString(R.string.defaultZhishu));
            } else if (zhishuIndex == 1) {
                setCaishenText(zhishu.umbrella != null ? zhishu.umbrella.details : getResources().getString(R.string.defaultZhishu));
            } else if (zhishuIndex == 2) {
                setCaishenText(zhishu.flu != null ? zhishu.flu.details : getResources().getString(R.string.defaultZhishu));
            } else if (zhishuIndex == 3) {
                setCaishenText(zhishu.uv != null ? zhishu.uv.details : getResources().getString(R.string.defaultZhishu));
            } else if (zhishuIndex == 4) {
                setCaishenText(zhishu.mood != null ? zhishu.mood.details : getResources().getString(R.string.defaultZhishu));
            }

            // A visible bubble after setCaishenText means text was shown and gets the first
            // animation; a hidden one is made visible and gets the second animation.
            if (alcCaishenTextTv.getVisibility() == View.VISIBLE) {
                if (caiShengOne != null) {
                    alertWeatherCaishen.setImageDrawable(caiShengOne);
                    alertWeatherCaishen.startAnimation();

                }
            } else {
                alcCaishenTextTv.setVisibility(View.VISIBLE);
                if (caishenTwo != null) {
                    alertWeatherCaishen.setImageDrawable(caishenTwo);
                    alertWeatherCaishen.startAnimation();
                }
            }


        } else if (view == alcWeatherAlertTv) {
            if (alert !=null) {

                // Opens the stored alarm's description with the icon of the current weather code.
                GuideDialog alarmDialog = new GuideDialog(getActivity());
                String guideTitle = ResourceUtils.getStringById(R.string.alc_weather_alarm_title);
                String description = alert.description;
                int resWeatherCode = R.mipmap.wel_code_0;
                if (mWeatherNow != null) {
                    resWeatherCode = WethUtils.getWeatherIconResFromString(AlmanacApplication.getInstance(), mWeatherNow.code);
                }
                String targetGuideContent = languageCode == 1 ?
                        ChineseConverter.convert(description) : description;
                alarmDialog.setInfo(resWeatherCode, guideTitle, targetGuideContent);
                alarmDialog.show();
                //友盟统计新天气主页各处点击_月相_浏览
                MobclickAgent.onEvent(getContext(), "weather_clicked", "新天气主页各处点击统计_月相_浏览");
            }

        } else if (view == alcMoodDescTv) {
            if(moonFaceBean==null){
                return;
            }
            if(moonName==null){
                return;
            }
            if (!moonName.isEmpty()) {
                moonName = checkMoonFaceName(Float.parseFloat(moonFaceBean.getResults().get(0).getMoon().get(0).getPhase()), Float.parseFloat(moonFaceBean.getResults().get(0).getMoon().get(0).getFraction()));

                MoonFaceDialog dialog = new MoonFaceDialog();
                dialog.setName(moonName);
                dialog.show(getChildFragmentManager(), "");
                //友盟统计新天气主页各处点击_月相说明
                MobclickAgent.onEvent(getContext(), "weather_clicked", "新天气主页各处点击统计_月相说明");
            }

        }

    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the layout on later view creations, so the views keep their earlier contents.
        if (rootLayout == null) {
            rootLayout = (ViewGroup) inflater.inflate(R.layout.alc_fragment_weather_details, null);
        }

        return rootLayout;

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (getView() == null) {
            return false;
        }
        // While the news state is active the back key is consumed here.
        if (isNewsState) {
            backToTop();
            return true;
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A kept layout with moon data means setup already ran; the arguments are not read again,
        // and isLoad marks that case.
        if (rootLayout != null && moonFaceBean != null) {
            isLoad = true;
            return;
        }

        languageCode = AppConfig.getLanguageCode(AlmanacApplication.getInstance());
        mCityInfo = (CityInfo) getArguments().getSerializable(CityInfo.class.getSimpleName());
        PagerPos = getArguments().getInt(POS, -1);
        // Every occurrence of 市 is removed, so XX市 becomes XX, and all later requests use the
        // shortened name.
        mCityInfo.city = mCityInfo.city.replace("市", "");
        weatherDataManager = WeatherDataManager.getInstance(AlmanacApplication.getInstance());


    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        new StringBuilder().append("WeatherDetailFragment[weather] onViewCreated :").append(mCityInfo.city).append(" ---").append(PagerPos);
        // Views are bound before anything else uses them.
        findViewById();

        // The observer follows the view lifecycle, so it stops when the view is destroyed.
        viewModel.getToolbarHeight().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer height) {
                setToolbarHeight(height);
            }
        });


    }

}
