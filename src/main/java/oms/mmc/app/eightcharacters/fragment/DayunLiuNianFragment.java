/*
 * Shows a person's ten-year cycle chart and the text for each cycle, with the detail list locked
 * behind a purchase. When the view is created, the code binds the views, sets up an optional
 * banner from an online JSON parameter, and then runs setData. setData reads the current person
 * from PayManager and shows either the pay layout or the list. It then asks BaziApi for the chart
 * and fills the header cells and list rows from the parsed PaiPanBean. Pay success and user-change
 * callbacks run setData again, so the lock state and the content follow the current person and
 * purchase.
 */
package oms.mmc.app.eightcharacters.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.umeng.analytics.MobclickAgent;

import app.sdk.OnlineParams;

import app.pay.BaZiPayHelper;

import java.util.Calendar;

import app.bazi2.BaziApi;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.activity.WebBrowserActivity;
import oms.mmc.app.eightcharacters.activity.YunChengZhiDaoActivity;
import oms.mmc.app.eightcharacters.bean.network.PaiPanBean;
import oms.mmc.app.eightcharacters.fragment.base.BaZiBaseFragment;
import oms.mmc.app.eightcharacters.utils.BaZiWebParams;
import oms.mmc.app.eightcharacters.utils.BaZiPrefs;
import oms.mmc.app.eightcharacters.utils.PayManager;
import app.imageload.ImageLoader2;
import oms.mmc.app.eightcharacters.utils.PaiPanParser;
import oms.mmc.user.PersonMap;
import oms.mmc.web.WebIntentParams;

import org.json.JSONException;
import org.json.JSONObject;

import net.alvatec.HttpResponse;

import callback.ResponseCallback;

public class DayunLiuNianFragment extends BaZiBaseFragment {

    /**
     * Online parameter key whose value is the banner's JSON config, read once per loadAd call.
     */
    private final String ONLINE_BANNER_KEY = "shiniandayun_banner_img_data";
    /**
     * Fallback config; it parses as an object with no "isopen" key, so loadAd hides the banner.
     */
    private final String DEFAULT_ONLINE_DATA = "{}";
    /**
     * Holds one child row per cycle entry, each a ViewGroup with a title TextView at index 0 and a
     * content TextView at index 1.
     */
    private LinearLayout mListView;
    private View rootView;
    /**
     * mFufeiBtn and mFufeiWenan both open the purchase flow through mOnClickListener; mFufeiLayout
     * is shown instead of mListView while locked.
     */
    private Button mFufeiBtn;
    private View mFufeiWenan;
    private View mFufeiLayout;
    /**
     * Replaced on every setData call, so the request and the purchase always use the latest
     * current person.
     */
    private PersonMap mPerson;
    private BaZiPayHelper mPayService;
    /**
     * Eight header cells take entries 0 to 7 of the cycle list: the year cells get getTgdz and the
     * age cells get getKai_shi_nian.
     */
    private TextView mDayunYearTv1;
    private TextView mDayunYearTv2;
    private TextView mDayunYearTv3;
    private TextView mDayunYearTv4;
    private TextView mDayunYearTv5;
    private TextView mDayunYearTv6;
    private TextView mDayunYearTv7;
    private TextView mDayunYearTv8;
    private TextView mDayunAgeTv1;
    private TextView mDayunAgeTv2;
    private TextView mDayunAgeTv3;
    private TextView mDayunAgeTv4;
    private TextView mDayunAgeTv5;
    private TextView mDayunAgeTv6;
    private TextView mDayunAgeTv7;
    private TextView mDayunAgeTv8;
    private boolean mIsopenurl;
    private WebIntentParams mWebIntentParams;
    private SharedPreferences mSp;
    private ImageView mBannerImg;
    /**
     * mUrl and mTitleName are read when the banner is clicked, not when the listener is made, so
     * the latest loadAd values are used.
     */
    private String mUrl;
    private String mTitleName;

    /**
     * Formats epoch milliseconds in the device's default time zone as a ten-digit year, month,
     * day, hour string; minutes and seconds are dropped.
     */
    private String getBirthday(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return DateFormat.format("yyyyMMddHH", calendar).toString();
    }

    public static DayunLiuNianFragment getInstance() {
        return new DayunLiuNianFragment();
    }

    /**
     * Only gender 1 maps to "male"; every other value, including 0 or unknown codes, becomes
     * "female".
     */
    private String getSex(PersonMap person) {
        return (person.getGender() == 1) ? "male" : "female";
    }

    /**
     * Must run before setData, which uses mFufeiBtn, mFufeiWenan, mFufeiLayout and mListView
     * without null checks.
     */
    private void initViews(View v) {
        mDayunYearTv1 = v.findViewById(R.id.dayun_year_1_textView_dayun_liunian);
        mDayunYearTv2 = v.findViewById(R.id.dayun_year_2_textView_dayun_liunian);
        mDayunYearTv3 = v.findViewById(R.id.dayun_year_3_textView_dayun_liunian);
        mDayunYearTv4 = v.findViewById(R.id.dayun_year_4_textView_dayun_liunian);
        mDayunYearTv5 = v.findViewById(R.id.dayun_year_5_textView_dayun_liunian);
        mDayunYearTv6 = v.findViewById(R.id.dayun_year_6_textView_dayun_liunian);
        mDayunYearTv7 = v.findViewById(R.id.dayun_year_7_textView_dayun_liunian);
        mDayunYearTv8 = v.findViewById(R.id.dayun_year_8_textView_dayun_liunian);

        mDayunAgeTv1 = v.findViewById(R.id.dayun_age_1_textView_dayun_liunian);
        mDayunAgeTv2 = v.findViewById(R.id.dayun_age_2_textView_dayun_liunian);
        mDayunAgeTv3 = v.findViewById(R.id.dayun_age_3_textView_dayun_liunian);
        mDayunAgeTv4 = v.findViewById(R.id.dayun_age_4_textView_dayun_liunian);
        mDayunAgeTv5 = v.findViewById(R.id.dayun_age_5_textView_dayun_liunian);
        mDayunAgeTv6 = v.findViewById(R.id.dayun_age_6_textView_dayun_liunian);
        mDayunAgeTv7 = v.findViewById(R.id.dayun_age_7_textView_dayun_liunian);
        mDayunAgeTv8 = v.findViewById(R.id.dayun_age_8_textView_dayun_liunian);

        mBannerImg = v.findViewById(R.id.bazi_sndy_banner_img);

        mFufeiLayout = v.findViewById(R.id.fufei_layout);
        mFufeiBtn = (Button) v.findViewById(R.id.fufei_lock_btn);
        mFufeiWenan = v.findViewById(R.id.fufei_wenan);
        mListView = v.findViewById(R.id.lv_fragment_content_list);

        TextView endText = v.findViewById(R.id.yindao_or_end_text);
        endText.setText(R.string.eightcharacters_dayun_yindao);
    }

    /**
     * Builds the web params and preferences before parsing, so the click handler always has
     * mWebIntentParams. An empty config or a missing banner view leaves the banner as inflated.
     */
    private void loadAd() {
        String adData = OnlineParams.getInstance().getParamLegacy(mContext, ONLINE_BANNER_KEY, DEFAULT_ONLINE_DATA);
        mWebIntentParams = BaZiWebParams.createWebParams(true);
        mSp = PreferenceManager.getDefaultSharedPreferences(mContext);
        if (!TextUtils.isEmpty(adData) && mBannerImg != null) {
            try {
                JSONObject jsonObject = new JSONObject(adData);
                boolean isopen = jsonObject.optBoolean("isopen", false);
                if (isopen) {
                    mIsopenurl = jsonObject.optBoolean("isopenurl", false);
                    long start = jsonObject.optLong("startTime", 0);
                    long end = jsonObject.optLong("endTime", 0);
                    mTitleName = jsonObject.optString("title", "");
                    // startTime and endTime are compared in seconds, and both ends count. With
                    // both missing (0), the window holds only second 0, so the banner is not
                    // shown.
                    long currentTimeMillis = System.currentTimeMillis() / 1000;
                    // If the banner is open but the time is outside the window, visibility is not
                    // changed here and stays at the layout default.
                    if (currentTimeMillis >= start && currentTimeMillis <= end) {
                        String icon = jsonObject.optString("iconUrl");
                        mUrl = jsonObject.optString("url");
                        // The flag defaults to true when it is absent, so the banner stays hidden
                        // until that preference has been set to false.
                        if (mSp.getBoolean("is_first_show_online_params", true)) {
                            mBannerImg.setVisibility(View.GONE);
                        } else {
                            ImageLoader2.getInstance().display(icon, mBannerImg);
                            mBannerImg.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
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
     * Each setData call counts as one view, including refreshes after payment or a user change.
     */
    private void setDetailData() {
        BaZiPrefs.incrementWatchTimes(getActivity());
        setupDayunDetail();
    }
    private void setupDayunDetail(){
        // The person's name, the ten-digit birth string, and the sex string are sent with two
        // fixed arguments; all results arrive through the callback.
        BaziApi.requestPaipan(mPerson.getName(), getBirthday(mPerson.getDateTime()), getSex(this.mPerson), "2021", "ShiNianDaYun", new ResponseCallback() {
            @Override
            public void onError(HttpResponse<String> response) {
                super.onError(response);
                // The toast is shown only while the fragment is attached, because getContext is
                // null after detach.
                if (getContext() != null) {
                    Toast.makeText(getContext(),"网络错误",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onSuccess(HttpResponse<String> response) {
                PaiPanBean paiPanBean = PaiPanParser.parse(response);
                // A response that cannot be parsed leaves the views with their earlier content.
                if (paiPanBean == null) {
                    return;
                }
                // Indexes 0 to 7 are read directly, so the result must hold at least eight
                // entries.
                mDayunYearTv1.setText(paiPanBean.getShi_nian_da_yun().get(0).getTgdz());
                mDayunYearTv2.setText(paiPanBean.getShi_nian_da_yun().get(1).getTgdz());
                mDayunYearTv3.setText(paiPanBean.getShi_nian_da_yun().get(2).getTgdz());
                mDayunYearTv4.setText(paiPanBean.getShi_nian_da_yun().get(3).getTgdz());
                mDayunYearTv5.setText(paiPanBean.getShi_nian_da_yun().get(4).getTgdz());
                mDayunYearTv6.setText(paiPanBean.getShi_nian_da_yun().get(5).getTgdz());
                mDayunYearTv7.setText(paiPanBean.getShi_nian_da_yun().get(6).getTgdz());
                mDayunYearTv8.setText(paiPanBean.getShi_nian_da_yun().get(7).getTgdz());

                mDayunAgeTv1.setText(""+paiPanBean.getShi_nian_da_yun().get(0).getKai_shi_nian());
                mDayunAgeTv2.setText(""+paiPanBean.getShi_nian_da_yun().get(1).getKai_shi_nian());
                mDayunAgeTv3.setText(""+paiPanBean.getShi_nian_da_yun().get(2).getKai_shi_nian());
                mDayunAgeTv4.setText(""+paiPanBean.getShi_nian_da_yun().get(3).getKai_shi_nian());
                mDayunAgeTv5.setText(""+paiPanBean.getShi_nian_da_yun().get(4).getKai_shi_nian());
                mDayunAgeTv6.setText(""+paiPanBean.getShi_nian_da_yun().get(5).getKai_shi_nian());
                mDayunAgeTv7.setText(""+paiPanBean.getShi_nian_da_yun().get(6).getKai_shi_nian());
                mDayunAgeTv8.setText(""+paiPanBean.getShi_nian_da_yun().get(7).getKai_shi_nian());

                // Row i of mListView gets entry i. mListView needs at least as many children as
                // entries, and each child needs the title and content layout.
                for (int i = 0; i < paiPanBean.getShi_nian_da_yun().size(); i++) {
                    ViewGroup layout = (ViewGroup)mListView.getChildAt(i);
                    TextView title = (TextView)layout.getChildAt(0);
                    TextView content = (TextView)layout.getChildAt(1);
                    title.setText(paiPanBean.getShi_nian_da_yun().get(i).getBiao_ti());
                    // Each entry of getDa_yun_ge becomes one line, with four tabs before it and a
                    // newline after. A non-null getFen_xi follows after a blank line. For example,
                    // two lines and an analysis give five text lines.
                    StringBuffer sb = new StringBuffer();
                    for (int j = 0; j < paiPanBean.getShi_nian_da_yun().get(i).getDa_yun_ge().size(); j++) {
                        sb.append("\t\t\t\t" + paiPanBean.getShi_nian_da_yun().get(i).getDa_yun_ge().get(j) + "\n");
                    }
                    if (paiPanBean.getShi_nian_da_yun().get(i).getFen_xi()!=null) {
                        sb.append("\n\t\t\t\t" + paiPanBean.getShi_nian_da_yun().get(i).getFen_xi());
                    }
                    content.setText(sb.toString());
                }
            }

            @Override
            public void onCacheSuccess(HttpResponse<String> response) {
                super.onCacheSuccess(response);
                onSuccess(response);
            }
        });

    }


    /**
     * Order matters: views first, then the banner, which needs mBannerImg, then setData, which
     * needs the pay views.
     */
    protected void initView(View view) {
        rootView = view;
        initViews(view);
        loadAd();
        setData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for purchase and user-change callbacks; onDestroy removes the listener again.
        PayManager.addUserListener(this);
        if (getActivity() != null) {
            // The host must be YunChengZhiDaoActivity; mPayService stays null if there is no
            // activity at this point.
            mPayService = ((YunChengZhiDaoActivity) getActivity()).getPayService();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout params come from the fragment container,
        // not from the XML.
        View view =  inflater.inflate(R.layout.eightcharacters_dayun_liunian_2017_activity_layout, null);
        initView(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PayManager.removeUserListener(this);
    }

    @Override
    public void onPayCancel() {
    }

    @Override
    public void onPayFailture() {
    }

    @Override
    public void onPaySuccess(String balancePay) {
        // rootView is set only after initView, so this guard keeps setData from touching views
        // that have not been bound.
        if (getActivity() != null && rootView != null) {
            ((YunChengZhiDaoActivity) getActivity()).getTheNewPerson();
            // getTheNewPerson runs before setData so that PayManager.getCurrentPerson returns the
            // updated person.
            setData();
        }
    }

    @Override
    public void onUpdataUser() {
        // Same guard as in onPaySuccess: a user change before view creation is skipped, and
        // initView covers it later.
        if (rootView != null) {
            setData();
        }
    }

    public void setData() {
        mPerson = PayManager.getCurrentPerson(getActivity());
        mFufeiBtn.setOnClickListener(mOnClickListener);
        mFufeiWenan.setOnClickListener(mOnClickListener);

        // Example persons are always shown unlocked, whatever their purchase state.
        boolean isExamplePerson = mPerson.getBoolean("key_person_is_example");
        // The lock only changes visibility; the chart request below runs either way, so the
        // content is ready when the list is shown.
        if (!((YunChengZhiDaoActivity) getActivity()).getGlobalPersonOrderMap().isPurchased() && !isExamplePerson) {
            mFufeiLayout.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);

        } else {
            mFufeiLayout.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
        }
        // Runs after mPerson is refreshed, so the request uses the person just read.
        setDetailData();
    }

    /**
     * Both the lock button and the text trigger the same purchase, logged as one analytics event.
     */
    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int i = v.getId();
            if (i == R.id.fufei_lock_btn || i == R.id.fufei_wenan) {
                MobclickAgent.onEvent(DayunLiuNianFragment.this.getActivity(), "tab_yunchengfazhang_shinianpay_click", "十年大运支付弹窗点击数");
                // The listener is set before buyDayunLiuliu so the result reaches onPaySuccess,
                // which then reloads the data.
                mPayService.setPayListener(DayunLiuNianFragment.this);
                mPayService.buyDayunLiuliu(mPerson);
            }
        }
    };

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Logs a tab-view event only when the page becomes visible and the fragment still has a
        // context.
        if (isVisibleToUser && getContext() != null) {
            MobclickAgent.onEvent(getContext().getApplicationContext(), "tab_yunchengfazhang_shinian_click", "十年大运点击数");
        }
    }
}
