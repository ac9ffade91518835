/*
 * Shows one person's yearly fortune analysis for a selectable year, hosted in a
 * YunChengZhiDaoActivity that supplies the pay helper and the purchase map. onCreateView builds a
 * radio row of years; loadDatas then resolves the year and the default person, and
 * loadDataWithYear requests the LiuNianYunCheng paipan. The callback fills five text views, or
 * shows the pay panel when the year is not bought and the person is not an example. Radio changes,
 * switchTab, pay success and user updates all re-enter loadDatas, and mYear is the shared state
 * each path reads. An online-configured banner and a limited scroll tutorial dialog for example
 * persons complete the screen.
 */
package oms.mmc.app.eightcharacters.fragment;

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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.umeng.analytics.MobclickAgent;

import app.pay.BaZiPayHelper;
import app.sdk.OnlineParams;
import app.year.ShowYear;
import app.bazi2.BaziApi;
import dialog.ShiLiTipDialog;

import callback.ResponseCallback;
import net.alvatec.HttpResponse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.activity.WebBrowserActivity;
import oms.mmc.app.eightcharacters.activity.YunChengZhiDaoActivity;
import oms.mmc.app.eightcharacters.bean.network.PaiPanBean;
import oms.mmc.app.eightcharacters.fragment.base.BaZiBaseFragment;
import oms.mmc.app.eightcharacters.utils.BaZiWebParams;
import oms.mmc.app.eightcharacters.utils.BaZiPrefs;
import display.DensityUtil;
import oms.mmc.app.eightcharacters.utils.PaiPanParser;
import oms.mmc.app.eightcharacters.utils.PayManager;
import app.imageload.ImageLoader2;
import oms.mmc.user.PersonMap;
import oms.mmc.user.PersonMapCodec;
import oms.mmc.web.WebIntentParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 八字运程 --> 今年运程内容
 */
public class YunChengCurrentYearFragment extends BaZiBaseFragment implements View.OnClickListener {
    /**
     * Argument key for the year that getInstance stores and loadDatas reads on a first load.
     */
    private static final String KAY_YEAR = "key_year";

    private TextView mCaifuYunshiTv;
    private TextView mGanqingYunshiTv;
    private TextView mShiyeYunshiTv;
    private TextView mTianganYunshiTv;
    private TextView mJiankangYunshiTv;

    private View mLiunianYunchengLayout;
    private Button mPayBtn;
    private View mFufeiLayout;


    private RadioGroup mLianNianYunChengRg;
    private View mFufeiWenan;
    /**
     * Years backing the radio buttons, in the order previous, current and optionally next;
     * switchTab reads positions 1 and 2.
     */
    List<Integer> mYearList = Collections.synchronizedList(new ArrayList<Integer>());

    private PersonMap mPerson;
    private int mYear;
    private BaZiPayHelper mPayService;
    private View rootView;
    /**
     * -1 marks the content height as not yet measured; onScrollChange fills it on the first scroll
     * event.
     */
    private int nestedScrollViewChildHeight = -1;//计算nestedscrollview的高度

    private SharedPreferences sp;

    /**
     * Online parameter key for the banner JSON. The fallback is an empty JSON object, so parsing
     * succeeds and isopen defaults to false.
     */
    private final String ONLINE_BANNER_KEY = "liunian_banner_img_data", DEFAULT_ONLINE_DATA = "{}";
    private ImageView mOnLineBannerImg;
    private SharedPreferences mSp;
    private boolean mIsopenurl;
    private String mUrl;
    private WebIntentParams mWebIntentParams;
    private String mTitleName;
    /**
     * Set once the tip dialog shows, so it appears at most once per fragment instance; a persisted
     * counter caps it across instances.
     */
    private boolean isShowTipDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // The cast requires the host activity to be YunChengZhiDaoActivity; the pay helper comes
        // from it and is not created here.
        mPayService = ((YunChengZhiDaoActivity) getActivity()).getPayService();
        MobclickAgent.onEvent(getContext().getApplicationContext(),"tab_yunchengfazhang_meinian_click","每年运程点击数");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.eightcharacters_yuncheng2017_fragment_layout, null);
        this.rootView = root;

        initViews(root);

        // When the radio group exists, createYearGroupButton has already set mYear to the current
        // year, so the argument year is read only while mYear is still 0.
        loadDatas(mYear == 0);

        loadAd();//广告


        // Registration lasts until onDestroy removes it; until then onUpdataUser can trigger
        // reloads.
        PayManager.addUserListener(this);
        return root;
    }

    /**
     * Fills mYearList with the previous and current year, plus the next year only when it is at
     * most 2023. It then adds one radio button per year, using the year itself as the id, so
     * check(year) and checkedId map straight to years. For example, if ShowYear reports 2022, with
     * 2021 before and 2023 after, the list is 2021, 2022, 2023 and mYear becomes 2022.
     */
    private void createYearGroupButton() {
        int thisYear = ShowYear.getInstance().getYear();
        int preYear = ShowYear.getInstance().getPreviousYear();
        int nextYear = ShowYear.getInstance().getNextYear();

        mYearList.clear();
        mYearList.add(preYear);
        mYearList.add(thisYear);

        if (nextYear <= 2023) {
            mYearList.add(nextYear);
        }

        // Without a radio group the list is still kept; only the buttons are skipped.
        if (mLianNianYunChengRg == null) {
            return;
        }

        for (int i = 0; i < mYearList.size(); i++) {
            RadioButton button = new RadioButton(getActivity());
            int year = mYearList.get(i);
            button.setId(year);
            button.setText(String.format(getString(R.string.year_tip), String.valueOf(year)));
            button.setButtonDrawable(null);
            button.setPadding(DensityUtil.dip2px(mContext, 50.0F),
                    DensityUtil.dip2px(mContext, 50.0F),
                    DensityUtil.dip2px(mContext, 50.0F),
                    DensityUtil.dip2px(mContext, 50.0F));
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            button.setTextColor(ContextCompat.getColor(mContext, R.color.bazi_liuyue_yuncheng_radiobtn_color_sel));
            // Only the current-year button starts checked and copies its year into mYear. The
            // other buttons get the left or right background by position.
            if (year == thisYear) {
                mYear = year;
                button.setChecked(true);
                button.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bazi_yuncheng_radio_center));
            }

            if (year == preYear) {
                button.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bazi_yuncheng_radio_bg));
            }

            if (year == nextYear) {
                button.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bazi_yuncheng_radio_bg_right));
            }

            mLianNianYunChengRg.addView(button);
        }
    }

    private void initViews(View root) {
        mLianNianYunChengRg = root.findViewById(R.id.bazi_liunian_yuncheng_year_rg);
        mOnLineBannerImg = root.findViewById(R.id.bazi_liunian_banner_img);

        createYearGroupButton();
        // The listener is attached after the buttons are built, so checking the current-year
        // button during creation does not start a load.
        mLianNianYunChengRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                String year = checkedId + "";
                // checkedId is a year because each button's id was set to its year.
                mYear = checkedId;
                MobclickAgent.onEvent(mContext.getApplicationContext(), "tab_yunchengfazhang_meinian_" + mYear + "_click", "每年运程_" + mYear + "点击数");
                loadDatas(false);
            }
        });

        mTianganYunshiTv = (TextView) root.findViewById(R.id.yuncheng_2017_tiangan_content);
        mGanqingYunshiTv = (TextView) root.findViewById(R.id.yuncheng_2017_ganqing_content);
        mShiyeYunshiTv = (TextView) root.findViewById(R.id.yuncheng_2017_shiye_content);
        mCaifuYunshiTv = (TextView) root.findViewById(R.id.yuncheng_2017_caifu_content);
        mJiankangYunshiTv = (TextView) root.findViewById(R.id.yuncheng_2017_jiankang_content);
        mLiunianYunchengLayout = root.findViewById(R.id.yuncheng_2017_root);

        mFufeiLayout = root.findViewById(R.id.fufei_layout);
        mPayBtn = root.findViewById(R.id.fufei_lock_btn);
        mFufeiWenan = root.findViewById(R.id.fufei_wenan);
 
        // Scroll handling is wired only for example persons; onScrollChange below receives the
        // events.
        if (PayManager.isExamplePerson(getActivity())) {
            NestedScrollView scrollView = root.findViewById(R.id.root_scroll);
            scrollView.setOnScrollChangeListener(this);
        }

    }

    /**
     * Builds a fragment whose argument year is 2021 when isNest is true and 2020 otherwise.
     * loadDatas reads this argument only on a first load.
     */
    public static YunChengCurrentYearFragment getInstance(boolean isNest) {
        YunChengCurrentYearFragment fragment = new YunChengCurrentYearFragment();
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);

        Bundle bundle = new Bundle();
        if (isNest) {
            bundle.putInt(KAY_YEAR, 2021);
        } else {
            bundle.putInt(KAY_YEAR, 2020);
        }
        fragment.setArguments(bundle);
        return fragment;

    }

    /**
     * Shows the banner only when isopen is true, the current epoch second lies within startTime
     * and endTime inclusive, and is_first_show_online_params is false. For example, with startTime
     * 100 and endTime 200, a current time of 150 shows it, while 201 leaves visibility unchanged.
     * Missing times default to 0, so the window then never matches.
     */
    private void loadAd() {

        String liunian_banner_img_data = OnlineParams.getInstance().getParamLegacy(mContext,ONLINE_BANNER_KEY,DEFAULT_ONLINE_DATA);
        mWebIntentParams = BaZiWebParams.createWebParams(true);
        mSp = PreferenceManager.getDefaultSharedPreferences(mContext);
        if (!TextUtils.isEmpty(liunian_banner_img_data) && mOnLineBannerImg != null) {
            try {
                JSONObject bannerImgODate = new JSONObject(liunian_banner_img_data);
                boolean isopen = bannerImgODate.optBoolean("isopen", false);
                if (isopen) {
                    mIsopenurl = bannerImgODate.optBoolean("isopenurl", false);
                    long startTime = bannerImgODate.optLong("startTime", 0);
                    long endTime = bannerImgODate.optLong("endTime", 0);
                    mTitleName = bannerImgODate.optString("title", "");
                    // Divided by 1000 because startTime and endTime are compared as seconds.
                    long currentTimeMillis = System.currentTimeMillis() / 1000L;
                    if (currentTimeMillis >= startTime && currentTimeMillis <= endTime) {
                        String iconUrl = bannerImgODate.optString("iconUrl");
                        mUrl = bannerImgODate.optString("url");

                        // The preference defaults to true, so the banner stays hidden until
                        // something stores false.
                        if (mSp.getBoolean("is_first_show_online_params",true)) {
                            mOnLineBannerImg.setVisibility(View.GONE);
                        } else {
                            ImageLoader2.getInstance().display(iconUrl, mOnLineBannerImg);
                            mOnLineBannerImg.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // mUrl and mTitleName are read at click time, so a later
                                    // loadAd changes where an existing listener navigates.
                                    if (!TextUtils.isEmpty(mUrl)) {
                                        mWebIntentParams.setUrl(mUrl);
                                        mWebIntentParams.setTitle(mTitleName);
                                        WebBrowserActivity.goBrowser(mContext, mWebIntentParams);
                                    }

                                }
                            });
                            mOnLineBannerImg.setVisibility(View.VISIBLE);
                        }


                    }

                } else {
                    mOnLineBannerImg.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                mOnLineBannerImg.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Re-reads the default person on every call, so switching persons takes effect on any reload,
     * not only the first.
     */
    private void loadDatas(boolean isFirstLoad) {
        if (isFirstLoad) {
            // Relies on arguments being set, as getInstance does.
            mYear = getArguments().getInt(KAY_YEAR);

            MobclickAgent.onEvent(getContext().getApplicationContext(),"mnycdj",mYear+"年运程点击数");

        }

        String defaultPersonId = BaZiPrefs.getDefaultPersonId(getActivity());
        // loadDataWithYear dereferences mPerson at once, so the default person id must resolve.
        mPerson = PersonMapCodec.getPersonById(getActivity(), defaultPersonId);
        loadDataWithYear(mYear);

    }

    /**
     * Sends gender as male when getGender is 1 and female otherwise, and the birth time as
     * yyyyMMddHH. The callback reads five YunCheng entries of the first LiuNianYunCheng block:
     * entry 0's analysis lines are joined, and entries 1 to 4 each supply their first line.
     */
    public void loadDataWithYear(final int year) {
        String name = mPerson.getName();
        String gender = mPerson.getGender() == 1 ? "male" : "female";
        long birthday = mPerson.getDateTime();
        // The callback skips rendering once the fragment is detached from its activity.
        BaziApi.requestPaipan(name, getBirthday(birthday), gender, year + "", "LiuNianYunCheng", new ResponseCallback() {
            @Override
            public void onError(HttpResponse<String> response) {
                super.onError(response);
                "获取".concat(year + "年的数据错误");
            }

            @Override
            public void onSuccess(HttpResponse<String> response) {
                if (getActivity() == null) {
                    return;
                }
                PaiPanBean paiPanBean = PaiPanParser.parse(response);

                // A null parse result leaves the views as they were.
                if (paiPanBean == null) {
                    return;
                }
                PaiPanBean.LiuNianYunChengBean.YunChengBean liuNianTianGan = paiPanBean.getLiu_nian_yun_cheng().get(0).getYun_cheng().get(0);
                List<String> fenxi0 = liuNianTianGan.getFen_xi();
                String value = "";
                // All analysis strings of the first entry are joined without separators; for
                // example, A and B become AB.
                for (int i = 0; i < fenxi0.size(); i++) {
                    value += fenxi0.get(i);
                }

                // Pay listeners are attached only after a successful parse, so the lock button
                // does nothing before the first response.
                mPayBtn.setOnClickListener(mOnClickListener);
                mFufeiWenan.setOnClickListener(mOnClickListener);
                boolean isteyu = mPerson.getBoolean("key_person_is_example");//是否是特约
                // hasYearPurchase is checked against the field mYear, not the year parameter of
                // this request.
                boolean hasOrder = ((YunChengZhiDaoActivity) getActivity()).getGlobalPersonOrderMap().hasYearPurchase(mYear);


                if (hasOrder || isteyu) {//已经购买 或则特约
                    mLiunianYunchengLayout.setVisibility(View.VISIBLE);
                    mFufeiLayout.setVisibility(View.GONE);
                } else {
                    mLiunianYunchengLayout.setVisibility(View.GONE);
                    mFufeiLayout.setVisibility(View.VISIBLE);
                    // Returning here keeps any earlier text in the hidden text views.
                    return;
                }
                mTianganYunshiTv.setText(value);
                mGanqingYunshiTv.setText(paiPanBean.getLiu_nian_yun_cheng().get(0).getYun_cheng().get(1).getFen_xi().get(0));
                mShiyeYunshiTv.setText(paiPanBean.getLiu_nian_yun_cheng().get(0).getYun_cheng().get(2).getFen_xi().get(0));
                mCaifuYunshiTv.setText(paiPanBean.getLiu_nian_yun_cheng().get(0).getYun_cheng().get(3).getFen_xi().get(0));
                mJiankangYunshiTv.setText(paiPanBean.getLiu_nian_yun_cheng().get(0).getYun_cheng().get(4).getFen_xi().get(0));
            }

            @Override
            public void onCacheSuccess(HttpResponse<String> response) {
                super.onCacheSuccess(response);
                // Cached responses are rendered through the same path as network ones.
                onSuccess(response);
            }

        });
    }

    /**
     * Both the lock button and the promo text start a yearly purchase for the current mYear and
     * mPerson, with this fragment registered to receive the pay result.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final int id = v.getId();
            if ((id == R.id.fufei_lock_btn) || (id == R.id.fufei_wenan)) {
                if (getActivity() == null) return;

                if (mPayService != null) {
                    mPayService.setPayListener(YunChengCurrentYearFragment.this);
                    mPayService.buyYearlyFortune(mYear, mPerson);

                    MobclickAgent.onEvent(getContext().getApplicationContext(), "tab_yunchengfazhang_meinian_" + mYear + "pay_click", "每年运程_"+mYear+"支付弹窗点击数");

                }
            }
        }
    };

    /**
     * Formats epoch milliseconds in the device's default time zone as yyyyMMddHH; for example, 5
     * March 1990 at 14:30 gives 1990030514.
     */
    private String getBirthday(long birthday) {
        Calendar DateOfBirth = Calendar.getInstance();
        DateOfBirth.setTimeInMillis(birthday);
        return DateFormat.format("yyyyMMddHH", DateOfBirth).toString();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onPaySuccess(String orderNumber) {
        // Asks the activity for the updated person, then reloads so the purchase check runs again
        // for mYear.
        if (getActivity() != null) {
            ((YunChengZhiDaoActivity) getActivity()).getTheNewPerson();
            loadDatas(false);
        }
    }

    @Override
    public void onPayFailture() {

    }

    @Override
    public void onPayCancel() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PayManager.removeUserListener(this);
    }

    @Override
    public void onUpdataUser() {
        // rootView is set only in onCreateView, so updates that arrive before the view exists are
        // ignored.
        if (rootView != null) {
            loadDatas(false);
        }
    }

    /**
     * Once scrollY passes the content height divided by 2.5, shows the tutorial dialog for an
     * example person. It shows only when at most one person is stored and it has been shown fewer
     * than two times overall. For example, content 2500 px high triggers it after scrollY exceeds
     * 1000.
     */
    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        //计算nestedscrollview的大小
        if (nestedScrollViewChildHeight == -1) {
            // The first child's height is measured once; later layout changes do not update it.
            View child = v.getChildAt(0);
            nestedScrollViewChildHeight = child.getMeasuredHeight();
        }
        //弹出示例八字使用教程，登陆会员出现
        if (scrollY > nestedScrollViewChildHeight / 2.5 && !isShowTipDialog) {
            if (PayManager.isExamplePerson(getActivity())) {
                List<PersonMap> personMapList = PersonMapCodec.getAllPersons(getContext());
                if (personMapList.size() > 1) {
                    return;
                }
                int showTimes = sp.getInt("shili_dialog_show_times", 0);
                if (showTimes >= 2) {
                    return;
                }
                ShiLiTipDialog shiLiTipDialog = new ShiLiTipDialog(getActivity());
                shiLiTipDialog.show();

                // The counter lives in the default preferences, so the two-show limit survives
                // restarts.
                sp.edit().putInt("shili_dialog_show_times", showTimes + 1).apply();
                isShowTipDialog = true;
            }
        }
    }

    /**
     * Sets the year without reloading; the next loadDatas call uses it.
     */
    public void setYear(int year) {
        this.mYear = year;
    }

    /**
     * Tab 0 selects the second list entry and tab 1 the third, when present. RadioGroup.check
     * fires the change listener, which reloads, only when the checked id actually changes.
     */
    public void switchTab(int currentTabIndex) {
        if (currentTabIndex == 0) {
            if (mYearList.size() >= 2) {
                int year = mYearList.get(1);
                mYear = year;
                mLianNianYunChengRg.check(year);
            }
        } else if(currentTabIndex ==1){
            if (mYearList.size() >= 3) {
                int year = mYearList.get(2);
                mYear = year;
                mLianNianYunChengRg.check(year);
            }
        }
    }
}
