/*
 * Shows a person's daily fortune, with animated score bars, lucky items and a weekly chart, and
 * lets the user share a snapshot of it. The scores come from a remote request whose "data" field
 * is AES-decrypted and parsed into YunChengDetailBean, and the reply updates the bars, the text
 * views and the four weekly lists. The radio group picks which weekly list the chart draws, and
 * re-checking the current button is how the code forces a redraw. A review prompt and a
 * sample-person tip dialog are shown depending on SharedPreferences flags, scroll depth and the
 * current person.
 */
package oms.mmc.app.eightcharacters.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import app.guide2.GuideController;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

import app.bazi2.BaziApi;
import app.chart.YunshiChartView;
import app.crypto.AesDecryptor;
import dialog.ShiLiTipDialog;
import io.reactivex.functions.Consumer;
import rx.mainthread.MainThreadScheduler;
import io.reactivex.schedulers.Schedulers;

import oms.mmc.app.eightcharacters.BaseApplication;
import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.bean.network.YunChengDetailBean;
import oms.mmc.app.eightcharacters.fragment.base.BaZiBaseFragment;
import oms.mmc.app.eightcharacters.utils.BaZiCalculator;
import oms.mmc.app.eightcharacters.utils.BaZiPrefs;
import oms.mmc.app.eightcharacters.utils.PayManager;
import oms.mmc.app.eightcharacters.view.HorizontalProgressBarWithNumber;
import oms.mmc.app.eightcharacters.view.RoundProgressBarWidthNumber;
import com.velviria.alg.lunar.Lunar;
import oms.mmc.numerology.LunarCalendar;
import oms.mmc.user.PersonMap;
import oms.mmc.user.PersonMapCodec;
import oms.mmc.util.BrowserUtil;
import oms.mmc.util.LogUtil;
import oms.mmc.util.StringUtils;
import oms.mmc.widget.graphics.SimpleAnimView;

import org.json.JSONException;
import org.json.JSONObject;

import callback.ResponseCallback;
import net.alvatec.HttpResponse;

public class MeiRiYunChengFragment extends BaZiBaseFragment implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {
    TextView tvDuanPin;

    /**
     * Message codes for the bar animation. Each handled code re-posts itself until its bar reaches
     * its score.
     */
    private static final int MSG_PROGRESS_UPDATE_ZHENGTI = 272;
    private static final int MSG_PROGRESS_UPDATE_SYN = 273;
    private static final int MSG_PROGRESS_UPDATE_LOVE = 274;
    private static final int MSG_PROGRESS_UPDATE_CAIFU = 275;
    private static final int MSG_PROGRESS_UPDATE_WORK = 276;

    /**
     * Delay in milliseconds between animation steps. Each step adds 1, so a score of 80 takes
     * about 80 steps, roughly 1.6 s.
     */
    private static final int progressTime = 20;


    private View rootView;


    BaZiCalculator baZiYunChengInfo;
    PersonMap mUserInfo;
    UserManager userManager;
    BaZiCalculator.Pillar myYunShi;
    // 好评引导
    boolean haoPingSuccess;
    private long haoPingStartTime;
    private View haoPingView;
    private boolean isBackFromMarket;

    SimpleAnimView yunShiChart;
    RadioGroup chartSubjectRgp;

    private RoundProgressBarWidthNumber mZhengTiProgress;
    private HorizontalProgressBarWithNumber mCaiFuProgress;
    private HorizontalProgressBarWithNumber mLoveProgress;
    private HorizontalProgressBarWithNumber mWorkProgress;

    private int zhengTiProgress;
    /**
     * Default targets, used until a server reply replaces them with real scores.
     */
    private int zhengTiScore = 80;
    private int loveProgress;
    private int loveScore = 60;
    private int caiFuProgress;
    private int caifuScore = 40;
    private int workProgress;
    private int workScore = 90;
    private Button mShareBtn; //分享
    private NestedScrollView mNestedScrollView;
    private boolean mIsSample;

    public static MeiRiYunChengFragment getInstance() {
        return new MeiRiYunChengFragment();
    }

    /**
     * Runs on the thread that created the fragment. Each case moves one bar one step, and codes
     * without a case are ignored.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case MSG_PROGRESS_UPDATE_ZHENGTI:
                    updateZhengTiProgress();
                    break;
                case MSG_PROGRESS_UPDATE_LOVE:
                    updateLoveProgress();
                    break;
                case MSG_PROGRESS_UPDATE_CAIFU:
                    updateCaiFuProgress();
                    break;
                case MSG_PROGRESS_UPDATE_WORK:
                    updateWorkProgress();
                    break;
                default:
                    break;
            }
            return true;
        }
    });

    /**
     * One animation step: reads the bar's current value rather than the cached field, so a direct
     * setProgress from the server reply moves the bar and the loop stops once it is at or above
     * the target.
     */
    private void updateCaiFuProgress() {
        caiFuProgress = mCaiFuProgress.getProgress();
        if (caiFuProgress < caifuScore) {
            mCaiFuProgress.setProgress(++caiFuProgress);
            mHandler.sendEmptyMessageDelayed(MSG_PROGRESS_UPDATE_CAIFU, progressTime);
        } else {
            mHandler.removeMessages(MSG_PROGRESS_UPDATE_CAIFU);
        }
    }

    private void updateLoveProgress() {
        loveProgress = mLoveProgress.getProgress();
        if (loveProgress < loveScore) {
            mLoveProgress.setProgress(++loveProgress);
            mHandler.sendEmptyMessageDelayed(MSG_PROGRESS_UPDATE_LOVE, progressTime);
        } else {
            mHandler.removeMessages(MSG_PROGRESS_UPDATE_LOVE);
        }
    }

    private void updateWorkProgress() {
        workProgress = mWorkProgress.getProgress();
        if (workProgress < workScore) {
            mWorkProgress.setProgress(++workProgress);
            mHandler.sendEmptyMessageDelayed(MSG_PROGRESS_UPDATE_WORK, progressTime);
        } else {
            mHandler.removeMessages(MSG_PROGRESS_UPDATE_WORK);
        }
    }

    private void updateZhengTiProgress() {
        zhengTiProgress = mZhengTiProgress.getProgress();
        if (zhengTiProgress < zhengTiScore) {
            mZhengTiProgress.setProgress(++zhengTiProgress);
            mHandler.sendEmptyMessageDelayed(MSG_PROGRESS_UPDATE_ZHENGTI, progressTime);
        } else {
            mHandler.removeMessages(MSG_PROGRESS_UPDATE_ZHENGTI);
        }
    }

    /**
     * Starts all animation loops at once. They run against the default scores until initScore's
     * reply replaces them.
     */
    private void initHandler() {
        mHandler.sendEmptyMessage(MSG_PROGRESS_UPDATE_ZHENGTI);
        mHandler.sendEmptyMessage(MSG_PROGRESS_UPDATE_SYN);
        mHandler.sendEmptyMessage(MSG_PROGRESS_UPDATE_LOVE);
        mHandler.sendEmptyMessage(MSG_PROGRESS_UPDATE_CAIFU);
        mHandler.sendEmptyMessage(MSG_PROGRESS_UPDATE_WORK);
    }

    private PersonMap mDefaultPerson;

    /**
     * Requests today's and this week's fortune for the current person and fills the views from the
     * reply. The call is asynchronous, so the views keep their defaults until it returns.
     */
    private void initScore() {
        PersonMap personMap = PayManager.getCurrentPerson(getActivity());
        mDefaultPerson = personMap;
        // Gender 1 maps to "male" and any other value to "female".
        String sex = personMap.getGender() == 1 ? "male" : "female";
        String name = mDefaultPerson.getName();
        long birthTime = mDefaultPerson.getDateTime();
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(birthTime);

        // Birth time as year, month, day and hour, e.g. 5 March 1990 at 14:xx gives "1990030514".
        String traceTime = DateFormat.format("yyyyMMddHH", instance).toString();

        PersonMap defaultPerson = PayManager.getCurrentPerson(getContext());
        name = defaultPerson.getName();

        BaziApi.requestYunshi(name, traceTime, sex, new ResponseCallback() {
            @Override
            public void onError(HttpResponse<String> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(HttpResponse<String> response) {
                if (response == null) {
                    return;
                }
                try {
                    String body = response.getData();
                    if (body == null) {
                        return;
                    }
                    Gson gson = new Gson();

                    YunChengDetailBean forecastYuncheng = null;
                    try {
                        JSONObject jsonObject = new JSONObject(body);
                        // The payload is an encrypted string under "data". It is decrypted and
                        // then parsed with Gson. A JSON error leaves the bean null, and the reply
                        // is then dropped.
                        String data = jsonObject.getString("data");
                        String aesKey = "YOUR_AES_KEY";
                        String aesInitVec = "YOUR_AES_IV";
                        String decryptData = AesDecryptor.decrypt(data, aesKey, aesInitVec);
                        forecastYuncheng = gson.fromJson(decryptData, YunChengDetailBean.class);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if (forecastYuncheng == null) {
                        return;
                    }
                    YunChengDetailBean.TodayBean todayBean = forecastYuncheng.getToday();
                    tvDuanPin.setText(forecastYuncheng.getToday().getCommentary());

                    // The server scores replace the animation targets. Setting the bars directly
                    // makes any running animation loop finish on its next tick.
                    zhengTiScore = todayBean.getScore_today();
                    loveScore = todayBean.getScore_emotion();
                    caifuScore = todayBean.getScore_wealth();
                    workScore = todayBean.getScore_career();

                    mCaiFuProgress.setProgress(caifuScore);
                    mLoveProgress.setProgress(loveScore);
                    mWorkProgress.setProgress(workScore);

                    tvCaiWei.setText(todayBean.getCai_wei());
                    tvTaoHuaWei.setText(todayBean.getTao_hua_wei());
                    tvJiXiangSe.setText(todayBean.getColor());
                    tvXinYunShu.setText("" + todayBean.getNum());
                    mZhengTiProgress.setProgress(zhengTiScore);

                    // The weekly lists are replaced, not merged. They are read only when
                    // onCheckedChanged draws the chart.
                    yunshiAll = forecastYuncheng.getWeek().getDaily_scores();
                    yunshiBusiness = forecastYuncheng.getWeek().getCareer_scores();
                    yunshiLove = forecastYuncheng.getWeek().getEmotion_scores();
                    yunshiWealth = forecastYuncheng.getWeek().getWealth_scores();

                    // Checking the first button fires onCheckedChanged, which draws the chart, but
                    // only if that button is not already checked.
                    RadioButton radioButton = null;
                    radioButton = (RadioButton) chartSubjectRgp.getChildAt(0);
                    radioButton.setChecked(true);
                } catch (Exception e) {
                    if (e.getLocalizedMessage() != null) {
                        LogUtil.log("errorLog", "reason============>" + e.getLocalizedMessage());
                    }
                }

            }

            @Override
            public void onCacheSuccess(HttpResponse<String> response) {
                super.onCacheSuccess(response);
                onSuccess(response);
            }
        });
    }

    TextView tvTaoHuaWei;
    TextView tvCaiWei;
    TextView tvJiXiangSe;
    TextView tvXinYunShu;


    private boolean isShowTipDialog;
    private SharedPreferences sp;
    /**
     * -1 means the scroll content height has not been measured yet.
     */
    private int nestedScrollViewChildHeight = -1;


    private List<Integer> yunshiBusiness = new ArrayList<Integer>();
    private List<Integer> yunshiLove = new ArrayList<Integer>();
    private List<Integer> yunshiAll = new ArrayList<Integer>();
    private List<Integer> yunshiWealth = new ArrayList<Integer>();


    /**
     * Turns up to seven daily scores into chart levels from 1 to 5. Entries past the seventh are
     * ignored, and missing days stay 0. For example, [10, 40, 90] gives [1, 3, 5, 0, 0, 0, 0].
     */
    public int[] getWeekScoreList(List<Integer> list) {
        int size = 7;
        int[] weekScoreList = {0, 0, 0, 0, 0, 0, 0};
        for (int i = 0; i < list.size(); i++) {
            if (i >= size) {
                break;
            }
            if (list.get(i) <= 17) {
                weekScoreList[i] = 1;

            } else if (list.get(i) <= 34 && list.get(i) > 17) {
                weekScoreList[i] = 2;

            } else if (list.get(i) <= 51 && list.get(i) > 34) {
                weekScoreList[i] = 3;

            } else if (list.get(i) <= 68 && list.get(i) > 51) {
                weekScoreList[i] = 3;

            } else if (list.get(i) <= 85 && list.get(i) > 68) {
                weekScoreList[i] = 4;

            } else {
                weekScoreList[i] = 5;
            }


        }
        return weekScoreList;
    }

    /**
     * Binds the views and listeners, then starts the request and the animation, in that order.
     */
    protected void initView(View rootView) {
        this.rootView = rootView;

        mZhengTiProgress = rootView.findViewById(R.id.lingji_yuncheng_zhengti_progress);
        mCaiFuProgress = rootView.findViewById(R.id.lingji_yunshi_caifu_progress);
        mLoveProgress = rootView.findViewById(R.id.lingji_yunshi_aiqing_progress);
        mWorkProgress = rootView.findViewById(R.id.lingji_yunshi_shiye_progress);

        yunShiChart = rootView.findViewById(R.id.lingji_yunshiu_chart);
        chartSubjectRgp = rootView.findViewById(R.id.lingji_yunshi_chart_subject);

        tvCaiWei = rootView.findViewById(R.id.tv_caiwei);
        tvJiXiangSe = rootView.findViewById(R.id.tv_jixiangse);
        tvTaoHuaWei = rootView.findViewById(R.id.tv_taohuawei);
        tvXinYunShu = rootView.findViewById(R.id.tv_xinyunshu);
        tvDuanPin = rootView.findViewById(R.id.tv_duanpin);
        // 初始化好评
        haoPingView = rootView.findViewById(R.id.baZiHaoPing);
        haoPingView.setOnClickListener(this);

        // The check is cleared while the listener is detached, so no chart is drawn before data
        // arrives.
        chartSubjectRgp.setOnCheckedChangeListener(null);
        int checkedId = chartSubjectRgp.getCheckedRadioButtonId();
        chartSubjectRgp.clearCheck();
        chartSubjectRgp.setOnCheckedChangeListener(this);

        mShareBtn = rootView.findViewById(R.id.bazi_bottom_share_img);
        mShareBtn.setOnClickListener(this);

        mNestedScrollView = rootView.findViewById(R.id.root_scroll);
        mNestedScrollView.setOnScrollChangeListener(this);

        initScore();
        initHandler();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // clearCheck and check(-1) report -1, which has no chart to draw.
        if (checkedId == -1) {
            return;
        }

        // Resets the chart and configures it with a 9 dp margin and a grid of 5 rows by 6 columns
        // before loading the selected weekly levels.
        GuideController drawManager = yunShiChart.getDrawManager();
        drawManager.reset();
        drawManager.putExtra("margin", BrowserUtil.dipToPx(getActivity(), 9.0F));
        drawManager.putExtra("row", 5);
        drawManager.putExtra("column", 6);
        drawManager.putExtra("isLiunian", false);


        int sex = userManager.getGender2();
        if (mUserInfo != null) {
            sex = mUserInfo.getGender();
        }

        if (sex == 0) {
            sex = 1;
        } else if (sex == 1) {
            sex = 0;
        }


        if (checkedId == R.id.lingji_yunshi_subject1) {

            drawManager.putExtra("yunshi_piont", getWeekScoreList(yunshiAll));
            MobclickAgent.onEvent(getContext().getApplicationContext(), "yctab_andj", "综合");

        } else if (checkedId == R.id.lingji_yunshi_subject4) {

            drawManager.putExtra("yunshi_piont", getWeekScoreList(yunshiBusiness));

            MobclickAgent.onEvent(getContext().getApplicationContext(), "tab_yunchengfazhang_meiri_shiye_click",
                    "每日运程事业");

        } else if (checkedId == R.id.lingji_yunshi_subject2) {

            MobclickAgent.onEvent(getContext().getApplicationContext(), "tab_yunchengfazhang_meiri_aiqing_click",
                    "每日运程爱情");
            new StringBuilder().append("sex=").append(sex);
            drawManager.putExtra("yunshi_piont", getWeekScoreList(yunshiLove));
        } else if (checkedId == R.id.lingji_yunshi_subject3) {
            MobclickAgent.onEvent(getContext().getApplicationContext(), "tab_yunchengfazhang_meiri_caiyun_click",
                    "每日运程财运");

            drawManager.putExtra("yunshi_piont", getWeekScoreList(yunshiWealth));
        }

        haoPingView.setVisibility(View.GONE);
        // The review prompt appears only on the non-first tabs, and only while no review has been
        // recorded and the current person is not marked as the example.
        if (checkedId != R.id.lingji_yunshi_subject1 && !haoPingSuccess && !mUserInfo.getBoolean("key_person_is_example")) {
            haoPingView.setVisibility(View.VISIBLE);
        }

        drawManager.startStep(new YunshiChartView());
    }


    @Override
    public void onClick(View v) {
        // Opens the app market and records the time. onResume uses that time to decide whether the
        // review counts.
        if (v.getId() == R.id.baZiHaoPing) {
            MobclickAgent.onEvent(getContext().getApplicationContext(), "tab_yunchengfazhang_meiri_haoping_click",
                    "每日运程好评引导");

            BrowserUtil.openMarket(getActivity());
            haoPingStartTime = System.currentTimeMillis();
            isBackFromMarket = true;
        } else if (v == mShareBtn) {

            Toast.makeText(getActivity(), getActivity().getString(R.string.bazi_shoting_picture), Toast.LENGTH_SHORT).show();

            // Renders the scroll content into a bitmap on an IO thread and hands it to the share
            // screen on the main thread.
            Observable.create(new ObservableOnSubscribe<Bitmap>() {
                @Override
                public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mShareBtn.getLayoutParams();
                    // The bitmap is shorter than the content by the share button's height plus its
                    // vertical margins, so that bottom strip is left out.
                    int shareBtnHeight = mShareBtn.getHeight() + params.topMargin + params.bottomMargin;
                    View view = mNestedScrollView.getChildAt(0);
                    Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight() - shareBtnHeight, Bitmap.Config.RGB_565);
                    Canvas c = new Canvas(bitmap);
                    c.drawColor(Color.WHITE);
                    view.draw(c);
                    emitter.onNext(bitmap);
                }
            }).subscribeOn(Schedulers.io()).observeOn(MainThreadScheduler.getMainScheduler()).subscribe(new Consumer<Bitmap>() {
                @Override
                public void accept(Bitmap value) throws Exception {
                    gotoShareView(value, false, 2, 0);
                }
            });
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Loads the default person and builds the calculator inputs from that person's birth data.
        sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // userInfo
        String defaultPersonId = BaZiPrefs.getDefaultPersonId(getActivity());
        mUserInfo = PersonMapCodec.getPersonById(getActivity(), defaultPersonId);

        userManager = new UserManager(getActivity());
        userManager.updateFromPerson(mUserInfo);
        baZiYunChengInfo = userManager.buildYunChengInfo();
        myYunShi = baZiYunChengInfo.new Pillar();

        // Registers for person-change callbacks (onUpdataUser). onDestroy removes the
        // registration.
        PayManager.addUserListener(this);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, then bound by initView, which also starts the data request.
        View rootView = inflater.inflate(R.layout.eightcharacters_meiriyunshi_fragment, null);
        initView(rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PayManager.removeUserListener(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // On return from the market, an absence of more than 10 s is treated as a completed
        // review. The result is saved, and the chart is redrawn so the prompt hides.
        if (isBackFromMarket) {
            isBackFromMarket = false;
            if ((System.currentTimeMillis() - haoPingStartTime) > 10000) {
                Toast.makeText(getActivity(), R.string.bazi_perosn_analyze_xinggefenxi_haoping_success, Toast.LENGTH_SHORT).show();
                sp.edit().putBoolean("is_haoping_success", true).apply();

                haoPingSuccess = true;
                // 通知UI修改
                if (chartSubjectRgp != null) {
                    int checkedId = chartSubjectRgp.getCheckedRadioButtonId();
                    // RadioGroup.check ignores the id that is already checked, so the group is
                    // cleared first to make the listener fire again.
                    chartSubjectRgp.check(-1);
                    chartSubjectRgp.check(checkedId);
                }
            } else {
                Toast.makeText(getActivity(), R.string.bazi_perosn_analyze_xinggefenxi_haoping_fail, Toast.LENGTH_SHORT).show();
            }
        } else {
            // 判断是否好评弹窗
            haoPingSuccess = sp.getBoolean("is_haoping_success", false);
            // 通知UI修改
            if (chartSubjectRgp != null) {
                int checkedId = chartSubjectRgp.getCheckedRadioButtonId();
                chartSubjectRgp.clearCheck();
                chartSubjectRgp.check(checkedId);
            }
        }
    }

    @Override
    public void onScrollChange(NestedScrollView view, int checkedIdMode, int y, int fd, int fdd) {
        if (nestedScrollViewChildHeight == -1) {
            nestedScrollViewChildHeight = view.getChildAt(0).getMeasuredHeight();
        }
        if (y > nestedScrollViewChildHeight / 2.5 && !isShowTipDialog && PayManager.isExamplePerson(getActivity())) {
            // The tip is skipped when more than one person is saved.
            if (PersonMapCodec.getAllPersons(getContext()).size() > 1) {
                return;
            }
            // This event is logged on every scroll callback past the threshold until the tip is
            // shown in this instance.
            MobclickAgent.onEvent(getContext().getApplicationContext(), "tab_yunchengfazhang_meiri_skating",
                    "每日运程上滑次数");

            int sihleiDialogShowTimes = sp.getInt("shili_dialog_show_times", 0);
            // The tip is shown at most twice in total, counted in preferences, and at most once
            // per fragment instance.
            if (sihleiDialogShowTimes >= 2) {
                return;
            }
            new ShiLiTipDialog(getActivity()).show();
            sp.edit().putInt("shili_dialog_show_times", ++sihleiDialogShowTimes).apply();
            isShowTipDialog = true;
        }
    }

    @Override
    public void onUpdataUser() {
        if (rootView != null) {
            mIsSample = PayManager.isExamplePerson(getActivity());
            // Sharing is hidden for the example person.
            mShareBtn.setVisibility(mIsSample ? View.GONE : View.VISIBLE);

            String defaultPersonId = BaZiPrefs.getDefaultPersonId(getActivity());
            mUserInfo = PersonMapCodec.getPersonById(getActivity(), defaultPersonId);

            userManager.updateFromPerson(mUserInfo);
            baZiYunChengInfo = userManager.buildYunChengInfo();
            myYunShi = baZiYunChengInfo.new Pillar();

            initScore();

            mZhengTiProgress.setProgress(0);
            mLoveProgress.setProgress(0);
            mCaiFuProgress.setProgress(0);
            mWorkProgress.setProgress(0);

            // Redraws the current tab with the same clear-then-check step as onResume.
            int checkedIdMode = chartSubjectRgp.getCheckedRadioButtonId();
            chartSubjectRgp.check(-1);
            chartSubjectRgp.check(checkedIdMode);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Logs an analytics event each time the page becomes visible.
        if (isVisibleToUser) {
            MobclickAgent.onEvent(BaseApplication.getAppContext(), "tab_yunchengfazhang_meiri_click",
                    "每日运程点击数");
        }
    }

    /**
     * Holds one person's birth data and converts today and the birth moment to the lunar calendar
     * for BaZiCalculator.
     */
    public static class UserManager {
        private Context context;

        private String name;
        private int gender;

        private int year;
        private int monthOfYear;
        private int day;
        private int hour;
        private int minute;


        private Calendar calendar;

        private Lunar lunarNow;
        private Lunar lunarBirth;

        /**
         * The current date is converted once, at construction.
         */
        public UserManager(Context context) {
            this.context = context;
            this.calendar = Calendar.getInstance();
            this.lunarNow = LunarCalendar.solarToLunar(calendar);
        }

        /**
         * Passes the cyclical year, month, day and hour for now and for birth. updateFromPerson
         * must run first, or lunarBirth is null.
         */
        public BaZiCalculator buildYunChengInfo() {
            int[] nowGZDate = new int[]{lunarNow.getCyclicalYear(), lunarNow.getCyclicalMonth(), lunarNow.getCyclicalDay(), lunarNow.getCyclicalTime()};
            int[] birthGZDate = new int[]{lunarBirth.getCyclicalYear(), lunarBirth.getCyclicalMonth(), lunarBirth.getCyclicalDay(), lunarBirth.getCyclicalTime()};
            return new BaZiCalculator(context, nowGZDate, birthGZDate);
        }

        public int getGender2() {
            return gender;
        }


        /**
         * Copies the person's fields and converts the birth moment to lunar. The minute and second
         * are forced to 0, and the 1-based month is shifted to Calendar's 0-based month.
         */
        public void updateFromPerson(PersonMap info) {
            gender = info.getGender();
            name = info.getName();
            year = info.getYear();
            monthOfYear = info.getMonthOfYear();
            day = info.getDay();
            hour = info.getHour();
            minute = 0;
            Calendar calendar = Calendar.getInstance();
            calendar.set(year, monthOfYear - 1, day, hour, minute, 0);

            new StringBuilder().append(" ------->").append(StringUtils.formatDate(calendar.getTimeInMillis()));
            lunarBirth = LunarCalendar.solarToLunar(calendar);
        }
    }


}
