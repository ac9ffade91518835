/*
 * Shows the current person's monthly fortune readings for one lunar year and month, and sells
 * access to them. initView sets the years and wires the year and month radio groups and the two
 * pay buttons. It then builds the year buttons and does the first load. Picking a year or a month
 * updates mBuyYearLunar and mYearPosition, and loadData then asks the server for that year's
 * chart. The response shows either the reading or the pay layout, depending on the order
 * privileges held by the host activity, which must be YunChengZhiDaoActivity. Pay success and user
 * updates from PayManager reload the same selection.
 */
package oms.mmc.app.eightcharacters.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.umeng.analytics.MobclickAgent;

import app.sdk.OnlineParams;

import app.pay.BaZiPayHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import app.bazi2.BaziApi;
import callback.ResponseCallback;
import dialog.ShiLiTipDialog;
import net.alvatec.HttpResponse;
import com.lzy.okgo.request.base.Request;
import app.fortune.OrderPrivileges;
import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.activity.WebBrowserActivity;
import oms.mmc.app.eightcharacters.activity.YunChengZhiDaoActivity;
import oms.mmc.app.eightcharacters.bean.network.PaiPanBean;
import oms.mmc.app.eightcharacters.fragment.base.BaZiBaseFragment;
import oms.mmc.app.eightcharacters.utils.BaZiWebParams;
import oms.mmc.app.eightcharacters.utils.BaZiPrefs;
import display.DensityUtil;
import oms.mmc.app.eightcharacters.utils.PayManager;
import app.imageload.ImageLoader2;
import oms.mmc.app.eightcharacters.utils.LunarUtils;
import oms.mmc.app.eightcharacters.utils.PaiPanParser;
import oms.mmc.app.eightcharacters.view.MultiLineRadioGroup;
import com.velviria.alg.lunar.Lunar;
import oms.mmc.numerology.LunarCalendar;
import oms.mmc.user.PersonMap;
import oms.mmc.user.PersonMapCodec;
import oms.mmc.web.WebIntentParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * State shared by the listeners: mBuyYearLunar holds the chosen lunar year and month,
 * mYearPosition holds its place relative to today, and the checked month button holds the month
 * shown. Every reload reads all three.
 */
public class MeiYueYunChengFragment extends BaZiBaseFragment {
    private BaZiPayHelper mPayService;

    /**
     * The three values mYearPosition can take, matched by the switch in loadData: last year, this
     * year and next year.
     */
    private static final int LAST_YEAR_KEY = -1;
    private static final int THIS_YEAR_KEY = 0;
    private static final int NEXT_YEAR_KEY = 1;

    /**
     * The lunar date whose year is shown and which the purchase calls receive. The other three are
     * fixed anchors set once in initYear.
     */
    private Lunar mBuyYearLunar;
    private Lunar mThisYearLunar;
    private Lunar mLastYearLunar;
    private Lunar mNextYearLunar;

    private Button bottomPayButton;//底部一键支付按钮
    private TextView mLiuyueZongtiTv;
    private TextView mLiuyueGanqingTv;
    private TextView mLiuyueCaiyunTv;
    private TextView mLiuyueZhangbeiTv;
    private TextView mLiuyueZinvTv;
    private LinearLayout mBannerAdLayout;
    private ImageView mBannerImg;
    private RadioGroup mYunchengYearRadioGroup;
    private Context mContext;
    private PersonMap mPerson;
    private View mFufeiLayout;
    private LinearLayout mLiuyueYunchengLayout;
    private Button mPayBtn;
    private MultiLineRadioGroup radioGroup;
    /**
     * Set true by initViews when the current lunar month is past the first, and never reset. For
     * the current year it hides the one-click button.
     */
    private boolean includeEfficacyMonth; //是否包含有效月
    private int mThisYear, mNextYear, mLastYear;
    private boolean mIsopenurl;
    private SharedPreferences mSp;
    private String mTitleName;
    private String mUrl;
    private WebIntentParams mWebIntentParams;
    private View rootView;
    /**
     * -1 until the first scroll event measures the scroll child.
     */
    private int nestedScrollViewChildHeight = -1;
    private boolean isShowTipDialog;// 是否已弹出试理弹窗
    private boolean isChooseCurrentYear = true;
    private SharedPreferences sp;

    /**
     * Month button ids in month order, so indexS[m - 1] is month m, and a button's array position
     * plus one is its month.
     */
    private int[] indexS = new int[]{R.id.radio_liuyue_1, R.id.radio_liuyue_2, R.id.radio_liuyue_3, R.id.radio_liuyue_4, R.id.radio_liuyue_5, R.id.radio_liuyue_6, R.id.radio_liuyue_7, R.id.radio_liuyue_8, R.id.radio_liuyue_9,
            R.id.radio_liuyue_10, R.id.radio_liuyue_11, R.id.radio_liuyue_12};

    /**
     * Each button's view id is the year itself, which is what the year listener compares checkedId
     * against. Buttons follow mYearList order: last, this, next.
     */
    private void createYearGroupButton() {

        if(mYearList.size() == 0) {
            return;
        }
        for(int i = 0; i <  mYearList.size() ; i++ ) {

            final RadioButton radioButton = new RadioButton(getActivity());
            int theYear = mYearList.get(i);
            radioButton.setId(theYear);
            radioButton.setText(String.format(getString(R.string.year_tip), String.valueOf(theYear)));
            radioButton.setButtonDrawable(null);
            radioButton.setPadding(DensityUtil.dp2px(mContext, 50), DensityUtil.dp2px(mContext, 50), DensityUtil.dp2px(mContext, 50), DensityUtil.dp2px(mContext, 50));
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            radioButton.setTextColor(ContextCompat.getColor(mContext, R.color.bazi_liuyue_yuncheng_radiobtn_color_sel));

            // Only the current year starts checked. The three year tests pick the left, centre and
            // right backgrounds.
            if(theYear == mThisYear) {
                radioButton.setChecked(true);
                radioButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bazi_yuncheng_radio_center));
            }
            if(theYear == mLastYear) {
                radioButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bazi_yuncheng_radio_bg));
            }
            if(theYear == mNextYear) {
                radioButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bazi_yuncheng_radio_bg_right));
            }
            mYunchengYearRadioGroup.addView(radioButton);
        }

    }

    /**
     * Must run after initYear, because the month styling below reads mBuyYearLunar. Must run
     * before createYearGroupButton, which needs the year group found here.
     */
    private void initViews(View v) {

        bottomPayButton = v.findViewById(R.id.baZiPersonAnalyzeHunLianYiJianPay);
        mYunchengYearRadioGroup = v.findViewById(R.id.bazi_liuyue_yuncheng_year_rg);
        radioGroup = v.findViewById(R.id.radiogroup);
        mBannerAdLayout = v.findViewById(R.id.bazi_liuyue_banner_ad_layout);
        mBannerImg = v.findViewById(R.id.bazi_liueyue_banner_img);

        // Month index of the starting lunar date; months 1 to index-1 are already past this year
        // and get unlocked, while the inner loop locks months index through 12.
        int index = LunarUtils.normalizeLunarMonth(mBuyYearLunar);

        // Runs only when the current month is past the first. For example, index 5 gives style
        // false to months 1 to 4 and true to months 5 to 12, and sets includeEfficacyMonth. With
        // index 1 nothing is styled and the flag stays false.
        for (int i = 1; i < index; i++) {

            if(!includeEfficacyMonth){
                includeEfficacyMonth = true;
            }
            radioGroup.updateButtonStyle(getActivity(), indexS[i - 1], false);

            // Each pass locks months index through 12, leaving the past month unlocked.
            for(int l= index ; l < 13 ; l++ ) {
                radioGroup.updateButtonStyle(getActivity(), indexS[l - 1], true);
            }
        }

        mYunchengYearRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // For the current year the selection returns to today's date. Months before
                // today's get style false and the rest get true.
                if(mThisYear == checkedId){
                    mBuyYearLunar = mThisYearLunar;

                int indexOfLunar = LunarUtils.normalizeLunarMonth(mBuyYearLunar);
                for (int i = 1; i < indexOfLunar; i++) {

                    // mBuyYearLunar was just set to this year, which never equals mNextYear, so
                    // this test passes every time.
                    if(mBuyYearLunar.getLunarYear() != mNextYear) {

                        radioGroup.updateButtonStyle(getActivity(), indexS[i - 1], false);
                    }

                }
                    freshMonth(indexOfLunar, true);

                }

                // Last year gives all twelve months style false, and next year gives all twelve
                // true. Both anchors sit on month 1.
                if(mLastYear == checkedId) {
                    mBuyYearLunar = mLastYearLunar;
                    freshMonth(1, false);
                }
                if(mNextYear == checkedId) {
                    mBuyYearLunar = mNextYearLunar;
                    freshMonth(1, true);
                }
                // Picks the month to check. A value above 12 has 12 taken off, so 14 checks
                // indexS[1] (month 2), while 5 checks indexS[4].
                int monthIndex = LunarUtils.normalizeLunarMonth(mBuyYearLunar);
                radioGroup.setCheckWithoutNotif(indexS[monthIndex > 12 ? (monthIndex - 13) : (monthIndex - 1)]);

                // mYearPosition must be refreshed before loadData, because both the bottom-button
                // switch and the response callback read it.
                freshYearPosition();
                loadData(mBuyYearLunar);
            }
        });

        // One-click purchase of every month of the shown year. Nothing happens if the host gave no
        // pay service.
        bottomPayButton.setOnClickListener(v1 -> {
            if (mPayService != null) {
                mPayService.setPayListener(this);
                mPayService.buyAllMonthsFortune(mPerson, mBuyYearLunar);
                MobclickAgent.onEvent(mContext, "tab_yunchengfazhang_meiyue_allpay_click", "每月运程_一键点击数");
            }
        });

        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // index1 is always 1 to 12 and falls back to 1.
            int index1 = getRadiogroupSelectIndex();

            // The chosen month of the shown lunar year, from its first day.
            mBuyYearLunar = LunarCalendar.toLunar(LunarCalendar.lunarToSolar(mBuyYearLunar.getLunarYear(), index1, 1));
            loadData(mBuyYearLunar);
        });

        mLiuyueZongtiTv = v.findViewById(R.id.liuyue_yuncheng_zongti);
        mLiuyueGanqingTv = v.findViewById(R.id.liuyue_yuncheng_ganqing);
        mLiuyueCaiyunTv = v.findViewById(R.id.liuyue_yuncheng_caiyun);
        mLiuyueZhangbeiTv = v.findViewById(R.id.liuyue_yuncheng_zhangbei);
        mLiuyueZinvTv = v.findViewById(R.id.liuyue_yuncheng_jianshu_zinv);
        mFufeiLayout = v.findViewById(R.id.pay_layout_liuyue_yuncheng);
        mLiuyueYunchengLayout = v.findViewById(R.id.main_layout_liuyue_yuncheng);


        mPayBtn = v.findViewById(R.id.pay_button_liuyue_yuncheng);
        // Single-month purchase of the checked month for the shown year.
        mPayBtn.setOnClickListener(v12 -> {
            int index12 = getRadiogroupSelectIndex();

            Lunar nowlunar =    Lunar.getInstance();
            int nowMonth = LunarUtils.normalizeLunarMonth(nowlunar);
            int nowYear  = nowlunar.getLunarYear();

            Lunar buyYear = mBuyYearLunar;
            int buyYearYear = buyYear.getLunarYear();

            // Allows only the current or a later month of the current lunar year, or any month of
            // next year. With today in month 5, this year's month 3 shows the toast, month 7 goes
            // on, and any month of last year is refused.
            if(!(( (index12 >= nowMonth) && nowYear == buyYearYear) || (buyYearYear == mNextYear ))) {
                Toast.makeText(getActivity(), "不能購買過去的月份", Toast.LENGTH_SHORT).show();
                return;
            }

            if (mPayService != null) {
                mPayService.setPayListener(this);
                mPayService.buyMonthlyFortune(index12, mPerson, buyYear);
                // The event id embeds the month, so month 7 gives
                // tab_yunchengfazhang_meiyue_7pay_click.
                MobclickAgent.onEvent(mContext, "tab_yunchengfazhang_meiyue_" + index12 + "pay_click", "每月运程_" + index12 + "月支付弹窗点击数");
            }
        });

        // The scroll listener that can raise the trial dialog is attached only for the example
        // person.
        if(PayManager.isExamplePerson(getActivity())){
            NestedScrollView rootScroll = v.findViewById(R.id.root_scroll);
            rootScroll.setOnScrollChangeListener(this);
        }
    }

    public static MeiYueYunChengFragment getInstance() {
        return new MeiYueYunChengFragment();
    }

    /**
     * Applies one style flag to months index through 12. With index 1 that covers the whole year.
     */
    private  void freshMonth(int index, boolean isselect) {
            for(int l = index ; l < 13 ; l++ ) {
                radioGroup.updateButtonStyle(getActivity(), indexS[l - 1], isselect);
            }
    }

    /**
     * Falls back to month 1 when no month is checked (getCheckedRadioButtonId gives -1) or when
     * the checked id is not in indexS.
     */
    private int getRadiogroupSelectIndex() {
        int checkedId = radioGroup.getCheckedRadioButtonId();
        int index1 = 1;
        for (int i = 0, len = indexS.length; i < len; i++) {
            if (checkedId == indexS[i]) {
                index1 = i + 1;
                break;
            }
        }
        return index1;
    }

    private int  mYearPosition = 0; //-1 表示过去年份 , 0 表示今年 , 1 表示将来年份

    /**
     * Compares lunar year numbers only. A year matching neither anchor stays 0, meaning this year.
     */
    private void freshYearPosition() {

        mYearPosition = 0;

        if(mBuyYearLunar.getLunarYear() == mLastYearLunar.getLunarYear()  ) { //过去年份
            mYearPosition = -1;
        }
        if(mBuyYearLunar.getLunarYear() == mNextYearLunar.getLunarYear()  ) { //将来年份
            mYearPosition = 1;
        }
    }


    /**
     * Re-reads mPerson from PayManager, then starts the fetch, which reads mPerson. It then
     * decides the one-click button from mYearPosition alone. The switch between content and pay
     * layout happens later, in the callback.
     */
    private void loadData(Lunar lunar) {
        if (getActivity() == null) {
            return;
        }

        boolean isBuy = false;
        boolean buyVisiable = false;
        mPerson = PayManager.getCurrentPerson(getActivity());

        // The cast needs the host to be YunChengZhiDaoActivity, which supplies the order
        // privileges.
        YunChengZhiDaoActivity activity = (YunChengZhiDaoActivity) getActivity();
        OrderPrivileges orderPrivileges = activity.getGlobalPersonOrderMap();
        boolean example = mPerson.getBoolean("key_person_is_example");

        loadNetWordData(lunar.getLunarYear());

        // The bottom button is hidden for last year always, for this year when
        // includeEfficacyMonth is set, and for next year when the privileges hold any month of
        // that year. It is also hidden for the example person.
        switch (mYearPosition) {
            case LAST_YEAR_KEY:
                isBuy = true;
                buyVisiable = true;
                break;
            case THIS_YEAR_KEY:
                buyVisiable = includeEfficacyMonth;//有效月
                break;
            case NEXT_YEAR_KEY:
                for(int i = 1 ; i < 13 ; i ++) {
                    if(orderPrivileges.hasAnyMonthInYear(mYearPosition)) {
                        isBuy = true;
                        break;
                    }
                }
                break;
        }

        bottomPayButton.setVisibility(isBuy || example || buyVisiable ? View.GONE : View.VISIBLE);

    }

    /**
     * Requests the LiuYueYunCheng chart for mPerson, with the year as a decimal string in
     * datetype. The callback uses mYearPosition and the checked month as they stand when the
     * response arrives, not when the request was sent.
     */
    private void loadNetWordData(int year) {

        String birthday = getBirthday(mPerson.getDateTime());
        String sex = getSex(mPerson);
        String datetype = year+"";

        BaziApi.requestPaipan(mPerson.getName(), birthday, sex, datetype, "LiuYueYunCheng", new ResponseCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> response) {
                super.onStart(response);

            }

            @Override
            public void onSuccess(HttpResponse<String> response) {

                // Drops the response once the fragment has left its activity.
                if (getActivity() == null) {
                    return;
                }
                PaiPanBean paiPanBean = PaiPanParser.parse(response);
                if (paiPanBean == null) {
                    return;
                }

                boolean example = mPerson.getBoolean("key_person_is_example");
                YunChengZhiDaoActivity activity = (YunChengZhiDaoActivity) getActivity();
                OrderPrivileges orderPrivileges = activity.getGlobalPersonOrderMap();
                // Anyone other than the example person sees the reading only when the privileges
                // hold the checked month for the relative year. Otherwise the pay layout replaces
                // the content.
                if (!example && !orderPrivileges.hasMonth(mYearPosition, getRadiogroupSelectIndex())) {
                    mLiuyueYunchengLayout.setVisibility(View.GONE);
                    mFufeiLayout.setVisibility(View.VISIBLE);
                } else {
                    mLiuyueYunchengLayout.setVisibility(View.VISIBLE);
                    mFufeiLayout.setVisibility(View.GONE);
                    // Runs only on the branch where the reading is shown.
                    BaZiPrefs.incrementWatchTimes(getActivity());

                    // Takes the month list of the first LiuYueYunCheng entry, or null when that
                    // list is missing, empty or starts with null. The size check below keeps the
                    // month within it, so month 12 needs at least 12 entries.
                    List<PaiPanBean.LiuYueYunChengBean.YunChengBeanX> yunChengBeans = (paiPanBean.getLiu_yue_yun_cheng() != null && !paiPanBean.getLiu_yue_yun_cheng().isEmpty() && paiPanBean.getLiu_yue_yun_cheng().get(0) != null) ? paiPanBean.getLiu_yue_yun_cheng().get(0).getYun_cheng() : null;

                    if (yunChengBeans != null && yunChengBeans.size() > 0 && yunChengBeans.size() > (getRadiogroupSelectIndex() - 1)) {
                        if (mLiuyueCaiyunTv != null){
                            // Each field shows only the first string of its list.
                            mLiuyueCaiyunTv.setText(paiPanBean.getLiu_yue_yun_cheng().get(0).getYun_cheng().get(getRadiogroupSelectIndex() - 1).getCai_yun_fen_xi().get(0));
                        }
                            if (mLiuyueGanqingTv != null){
                                mLiuyueGanqingTv.setText(paiPanBean.getLiu_yue_yun_cheng().get(0).getYun_cheng().get(getRadiogroupSelectIndex() - 1).getGan_qing_hun_yin_qing_kuang().get(0));
                            }
                            if (mLiuyueZhangbeiTv != null){
                                mLiuyueZhangbeiTv.setText(paiPanBean.getLiu_yue_yun_cheng().get(0).getYun_cheng().get(getRadiogroupSelectIndex() - 1).getZhang_bei_shang_si_guan_xi().get(0));
                            }
                            if (mLiuyueZinvTv != null){
                                mLiuyueZinvTv.setText(paiPanBean.getLiu_yue_yun_cheng().get(0).getYun_cheng().get(getRadiogroupSelectIndex() - 1).getZi_nv_xia_shu_guan_xi().get(0));
                            }
                    }
                }
                /** 综合运程解析 */
                if (paiPanBean.getLiu_yue_yun_cheng() != null && paiPanBean.getLiu_yue_yun_cheng().size() > 0) {
                    // The overall reading runs after either branch, so it is written even while
                    // the content layout is hidden. An empty string leaves the old text in place.
                    PaiPanBean.LiuYueYunChengBean liuyue = paiPanBean.getLiu_yue_yun_cheng().get(0);
                    if (liuyue != null) {
                        List<PaiPanBean.LiuYueYunChengBean.YunChengBeanX> yunChengList = liuyue.getYun_cheng();
                        if (yunChengList != null && yunChengList.size() > 0 && (getRadiogroupSelectIndex() - 1 < yunChengList.size())) {
                            PaiPanBean.LiuYueYunChengBean.YunChengBeanX yunCheng = yunChengList.get(getRadiogroupSelectIndex() - 1);
                            if (yunCheng!=null && yunCheng.getZhong_ti_yun_cheng()!=null && yunCheng.getZhong_ti_yun_cheng().size()>0) {
                                String zongti = yunCheng.getZhong_ti_yun_cheng().get(0);
                                if (!TextUtils.isEmpty(zongti)) {
                                    if (mLiuyueZongtiTv != null) mLiuyueZongtiTv.setText(zongti);
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onCacheSuccess(HttpResponse<String> response) {
                super.onCacheSuccess(response);
                // Another month of a year already asked for today comes from the cache.
                onSuccess(response);
            }

            @Override
            public void onError(HttpResponse<String> response) {
                super.onError(response);
                // The error response goes through the same parsing path. If PaiPanParser.parse
                // yields null, the screen stays as it was.
                onSuccess(response);
            }
        });

    }
    /**
     * Formats the birth time in the default time zone as ten digits: four for the year, then two
     * each for month, day and 24-hour hour.
     */
    private String getBirthday(long dateTime) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(dateTime);
        return DateFormat.format("yyyyMMddHH", c).toString();
    }

    /**
     * Gender 1 maps to male; any other value maps to female.
     */
    private String getSex(PersonMap map) {
        return map.getGender() == 1 ? "male" : "female";
    }

    /**
     * Lunar.getInstance() is called once per field, so mBuyYearLunar and mThisYearLunar are
     * separate instances of today's lunar date.
     */
    private void initYear() {
        mNextYear = Lunar.getInstance().getLunarYear() + 1;
        mThisYear = Lunar.getInstance().getLunarYear();
        mLastYear = Lunar.getInstance().getLunarYear() - 1;

        mBuyYearLunar = Lunar.getInstance();
        mThisYearLunar = Lunar.getInstance();

        // Next and last years are anchored at the first day of their lunar 正月.
        mNextYearLunar = LunarCalendar.toLunar(LunarCalendar.lunarToSolar(mNextYear, 1, 1));
        mLastYearLunar = LunarCalendar.toLunar(LunarCalendar.lunarToSolar(mLastYear, 1, 1));

        // Cleared first, because initView can run again. List order sets the order of the year
        // buttons, and next year is offered only while it does not pass the fixed cap.
        mYearList.clear();
        mYearList.add(mLastYear);
        mYearList.add(mThisYear);
        if(mNextYear <= 2023) {
            mYearList.add(mNextYear);
        }

        // Yields 0 here, since the selected date lies in this year.
        freshYearPosition();
    }

    /**
     * Years offered as buttons; rebuilt by initYear on each initView.
     */
    List<Integer> mYearList = Collections.synchronizedList(new ArrayList<Integer>());


    private final String ONLINE_BANNER_KEY = "liuyue_banner_img_data";
    private final String DEFAULT_ONLINE_DATA = "{}";

    /**
     * Shows the banner only when isopen is true, the current time in seconds lies between
     * startTime and endTime, and the is_first_show_online_params preference is false. A missing
     * endTime reads as 0, so the window never opens. When isopen is true but the time falls
     * outside the window, the banner's visibility is left unchanged.
     */
    private  void loadAd() {
        String bannerJson = OnlineParams.getInstance().getParamLegacy(mContext, ONLINE_BANNER_KEY, DEFAULT_ONLINE_DATA);
        mWebIntentParams = BaZiWebParams.createWebParams(true);
        mSp = PreferenceManager.getDefaultSharedPreferences(mContext);
        if (!TextUtils.isEmpty(bannerJson) && mBannerImg != null) {
            try {
                JSONObject jsonObject = new JSONObject(bannerJson);
                boolean isdisplay = jsonObject.optBoolean("isopen", false);
                if (isdisplay) {
                    mIsopenurl = jsonObject.optBoolean("isopenurl",false);
                    long startTime = jsonObject.optLong("startTime", 0);
                    long endTime = jsonObject.optLong("endTime", 0);
                    mTitleName = jsonObject.optString("title","");
                    long timeCurrent = System.currentTimeMillis() / 1000;
                    if (timeCurrent >= startTime && timeCurrent <= endTime) {
                        String iconurl = jsonObject.optString("iconUrl");
                        mUrl = jsonObject.optString("url");

                        if (mSp.getBoolean("is_first_show_online_params", true)) {
                            mBannerImg.setVisibility(View.GONE);
                        } else {
                            ImageLoader2.getInstance().displayImage(iconurl, mBannerImg);
                            mBannerImg.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Opens the page, titled with the banner title, only when a
                                    // URL was given; optString yields an empty string for a
                                    // missing url.
                                    if (!TextUtils.isEmpty(mUrl)) {
                                        mWebIntentParams.setUrl(mUrl);
                                        mWebIntentParams.setTitle(mTitleName);
                                        WebBrowserActivity.goBrowser(mContext, mWebIntentParams);
                                    }
                                }
                            });
                            mBannerImg.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    mBannerImg.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                mBannerImg.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Order matters: years first, then the views and listeners that read them, then the year
     * buttons, the first load and the banner. The PayManager listener added here is removed in
     * onDestroy.
     */
    protected void initView(View v) {
        rootView = v;
        initYear();
        initViews(v);
        createYearGroupButton();
        loadData(mBuyYearLunar);
        loadAd();
        MobclickAgent.onEvent(getActivity(), "tab_yunchengfazhang_meiyue_click", "每月运程点击数");
        PayManager.addUserListener(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
        YunChengZhiDaoActivity mYunChengZhiDaoActivity = (YunChengZhiDaoActivity) getActivity();
        // The pay service comes from the host. Both pay buttons check it for null before use.
        mPayService = mYunChengZhiDaoActivity.getPayService();

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so layout parameters on the layout's root are not applied.
        View v = inflater.inflate(R.layout.eightcharacters_meiyueyunshi_fragment, null);
        initView(v);
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PayManager.removeUserListener(this);
    }

    @Override
    public void onPaySuccess(String resultMessage) {
        // A null rootView means the view was never built, so there is nothing to reload.
        if (getActivity() == null || rootView == null) {
            return;
        }
        YunChengZhiDaoActivity activity = (YunChengZhiDaoActivity) getActivity();
        // The host call comes before loadData, which then re-reads the person and the privileges.
        activity.getTheNewPerson();
        loadData(mBuyYearLunar);
    }

    @Override
    public void onPayFailture() {
    }

    @Override
    public void onPayCancel() {
    }

    @Override
    public void onUpdataUser() {
        // Reloads the current selection only once the view exists.
        if (rootView != null) {
            loadData(mBuyYearLunar);
        }
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The scroll child's height is measured once and cached.
        if (nestedScrollViewChildHeight == -1) {
            nestedScrollViewChildHeight = v.getChildAt(0).getMeasuredHeight();
        }
        // The threshold is the child's height divided by 2.5, so 2500 px gives 1000 px. The dialog
        // is skipped when more than one person is saved, once it has been shown twice in total
        // (counted in preferences), or once already in this fragment instance.
        if (scrollY > nestedScrollViewChildHeight / 2.5 && !isShowTipDialog && PayManager.isExamplePerson(getActivity())) {
            // This return leaves isShowTipDialog false, so the check repeats on later scrolls.
            if (PersonMapCodec.getAllPersons(getContext()).size() > 1)
                return;
            int showTimes = sp.getInt("shili_dialog_show_times", 0);
            if (showTimes >= 2)
                return;
            new ShiLiTipDialog(getActivity()).show();
            sp.edit().putInt("shili_dialog_show_times", showTimes + 1).apply();
            isShowTipDialog = true;
        }
    }
}
