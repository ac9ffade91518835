/*
 * Shows a detail text section for the current person, fetched from the network and kept behind a
 * pay panel until it is unlocked. onCreateView inflates the layout and initView(View) binds the
 * widgets. Content loads at once for an example person or when the host's order map reports
 * hasPackage4(); otherwise nothing is loaded. Loading goes through loadLocalSource, which builds
 * request fields from PayManager's current PersonMap, calls BaziApi, decrypts the reply's "data"
 * field, parses it with Gson into BaZiMingGonBean and fills three TextViews. Pay results and
 * PayManager user updates call back into this fragment, and the host must be a PaiPanActivity
 * because getActivity() is cast to it.
 */
package oms.mmc.app.eightcharacters.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import app.pay.BaZiPayHelper;

import java.util.Calendar;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.activity.PaiPanActivity;
import oms.mmc.app.eightcharacters.bean.network.BaZiMingGonBean;
import oms.mmc.app.eightcharacters.fragment.base.BaZiBaseFragment;
import oms.mmc.app.eightcharacters.utils.PayManager;
import oms.mmc.user.PersonMap;

import org.json.JSONObject;

import net.alvatec.HttpResponse;
import app.bazi2.BaziApi;
import app.crypto.AesDecryptor;
import callback.ResponseCallback;

/**
 * Registered with PayManager as a user listener from onCreate until onDestroy, and becomes the pay
 * listener only when the submit button is clicked.
 */
public class BaZiMingGongFragment extends BaZiBaseFragment implements View.OnClickListener {

    private BaZiPayHelper mPayService;

    private LinearLayout mingGongContent;
    private LinearLayout mingGongFuFeiView;

    private TextView	gongHengXingYao;
    private TextView	gongWeiMiMi;
    private TextView    mingGongTip;


    private Button mFuFeiSubmit;

    private boolean mIsSamplePerson;
    private PersonMap mPerson;

    /**
     * Application context taken in onCreate, used for PayManager lookups and toasts.
     */
    private Context context;
    /**
     * Root view stored by initView(View); it stays null until onCreateView runs, and onUpdataUser
     * checks that before refreshing.
     */
    private View thisView;
    /**
     * Set only by initFuFeiView once thisView exists, so setUserVisibleHint keeps retrying it on
     * each visible call until then.
     */
    private boolean isInitFinish = false;

    public static BaZiMingGongFragment getInstance() {
        return new BaZiMingGongFragment();
    }

    private void initFuFeiView() {
        if (thisView != null) {
            isInitFinish = true;
        }
    }

    private void initPayManager() {
        // Runs from onCreate so the pay helper is ready before any click, and it fails unless the
        // host is a PaiPanActivity.
        mPayService = ((PaiPanActivity) getActivity()).getPayService();
    }

    private void initViewAndSetContent() {
        loadLocalSource();
        // 设置View是否显示解锁或显示View
        showFuFeiView(false);
    }

    private void loadLocalSource() {

        // 列出用户基本数据
        mPerson = PayManager.getCurrentPerson(context);
        String sex;
        // Gender 1 is sent as "male"; any other value, including 0, is sent as "female".
        if (mPerson.getGender() == 1) {
            sex = "male";
        } else {
            sex = "female";
        }
        String name = mPerson.getName();
        long dateTime = mPerson.getDateTime();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dateTime);
        // Reduces the stored birth time to year, month, day and 24-hour hour, so a birth at 14:35
        // on 5 March 1990 becomes "1990030514" and the minutes are dropped.
        String times = DateFormat.format("yyyyMMddHH", calendar).toString();
        BaziApi.requestPaipan(name, times, sex, "2021", "MingGongXiangJie", new ResponseCallback() {
            @Override
            public void onFailure(HttpResponse<String> response) {
                super.onFailure(response);
                if (response.getData() == null) {
                    return;
                }
                new StringBuilder().append("位置：BaZiMingGongFragment，原因：").append(response.getData());
            }

            @Override
            public void onSuccess(HttpResponse<String> response) {
                // A missing response or body returns at once and leaves the text views as they
                // were.
                if (response == null) {
                    return;
                }
                if (response.getData() == null) {
                    return;
                }
                Gson gson = new Gson();
                String json = response.getData();
                try {
                    JSONObject jsonObj = new JSONObject(json);
                    // The body is JSON whose "data" string is encrypted, and the decrypted text is
                    // the JSON that Gson maps to the bean; a missing "data" key throws and lands
                    // in the catch below.
                    String encrypt = jsonObj.getString("data");
                    json = AesDecryptor.decrypt(encrypt, "abcdefghijklmnop", "abcdefghijklmnop");
                    BaZiMingGonBean baZiMingGonBean = gson.fromJson(json, BaZiMingGonBean.class);
                    // replaceAll treats the zero_time_cn string as a regular expression and swaps
                    // every match for the unknow_time text.
                    mingGongTip.setText(baZiMingGonBean.getMing_gong_xiang_jie().getMing_gong_jie_xi()
                            .replaceAll(getString(R.string.zero_time_cn),getString(R.string.unknow_time)));
                    gongHengXingYao.setText(baZiMingGonBean.getMing_gong_xiang_jie().getGong_heng_xing_yao());
                    gongWeiMiMi.setText(baZiMingGonBean.getMing_gong_xiang_jie().getGong_wei_mi_mi());
                } catch (Exception e) {
                    new StringBuilder().append("位置：BaZiMingGongFragment，错误原因：").append(e.getMessage());
                }
            }

            @Override
            public void onError(HttpResponse<String> response) {
                super.onError(response);
                // An error response goes through the same parsing as a success, so a body that
                // comes with it still fills the views.
                onSuccess(response);
            }
        });
    }

    private void showFuFeiView(boolean isShowFuFeiView) {
        // The content block and the pay panel always get opposite visibilities.
        mingGongContent.setVisibility(isShowFuFeiView ? View.GONE : View.VISIBLE);
        mingGongFuFeiView.setVisibility(isShowFuFeiView ? View.VISIBLE : View.GONE);
    }

    protected void initView(View rootView) {
        thisView = rootView;
        // The widgets must be bound before initViewAndSetContent, because the response callback
        // and showFuFeiView use these fields. When the person is locked, neither visibility is set
        // here, so the layout's own defaults show.
        initView();
        if (!PayManager.isExamplePerson(context)) {
            boolean isUnlock = ((PaiPanActivity) getActivity()).getGlobalPersonOrderMap().hasPackage4();
            if (isUnlock) {
                initViewAndSetContent();
            }
        } else {
            // 如果是样例用户则直接显示数据
            initViewAndSetContent();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mFuFeiSubmit) {
            PersonMap globalPersonMap = ((PaiPanActivity) getActivity()).getGlobalPersonMap();
            // Registering the listener before buying routes onPaySuccess and onPayCancel to this
            // fragment.
            mPayService.setPayListener(this);
            mPayService.buyBaziChart(globalPersonMap);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext().getApplicationContext();
        PayManager.addUserListener(this);
        initPayManager();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.bazi_person_analyze_profession_minggong,null);
        initView(rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PayManager.removeUserListener(this);
    }

    @Override
    public void onPayCancel() {
        Toast.makeText(context, "支付失敗", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPayFailture() {
    }

    @Override
    public void onPaySuccess(String obj) {
        // A successful payment requests the content and switches to the content block.
        initViewAndSetContent();
    }

    @Override
    public void onUpdataUser() {
        // An update that arrives before the view exists is ignored.
        if (null != thisView) {
            refreshContent();
        }
    }

    public void refreshContent() {
        // Widgets are bound again, then a locked non-example person gets the pay panel; everyone
        // else gets a new request and the content block.
        initView();
        boolean isUnlock = ((PaiPanActivity) getActivity()).getGlobalPersonOrderMap().hasPackage4();
        if (!isUnlock && !PayManager.isExamplePerson(context)) {
            showFuFeiView(true);
        } else {
            loadLocalSource();
            showFuFeiView(false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !isInitFinish) {
            initFuFeiView();
        }
        // The analytics event fires each time the tab becomes visible, not only the first time.
        if (isVisibleToUser) {
            MobclickAgent.onEvent(getContext(), "grrentab_grfxlj","八字命宫点击数");
        }
    }

    private void initView() {
        // Lookups repeat on every call, and the click listener is attached again, so this can run
        // more than once on the same root.
        mingGongContent = thisView.findViewById(R.id.baZiPersonAnalyzeProfessionMingGongContent);
        mingGongFuFeiView = thisView.findViewById(R.id.baZiPersonAnalyzeProfessionMingGongFuFei);

        gongHengXingYao = (TextView) thisView.findViewById(R.id.baZiPersonAnalyzeProfessionMingGongXingYao);
        gongWeiMiMi = (TextView) thisView.findViewById(R.id.baZiPersonAnalyzeProfessionMingGongMiMi);
        mingGongTip = (TextView) thisView.findViewById(R.id.baZiPersonAnalyzeProfessionMingGongTip);
        mIsSamplePerson = PayManager.isExamplePerson(getActivity());
        mFuFeiSubmit = (Button) thisView.findViewById(R.id.baZiPersonAnalyzeProfessionMingGongSubmit);
        mFuFeiSubmit.setOnClickListener(this);
    }

}
