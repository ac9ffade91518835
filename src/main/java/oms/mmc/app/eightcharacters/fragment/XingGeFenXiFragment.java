/*
 * Looks up text entries in bundled XML data files, keyed by numbers taken from the current Lunar,
 * and shows them in a scrolling layout. It also shows a banner that opens the app store, and a tip
 * dialog while the example person is shown. The host calls onAttach first, which keeps the
 * activity. onCreate then loads the text with initUserInfo(false), and initView binds the views,
 * fills them and lets refreshData choose what the banner shows. PayManager user changes reload and
 * lay out the text again. The banner's done state lives in default SharedPreferences under
 * "is_haoping_success", which onClick, onResume, initUserInfo and refreshData all read or write.
 */
package oms.mmc.app.eightcharacters.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.umeng.analytics.MobclickAgent;

import pay.core.PayResultListener;

import app.pay.BaZiPayHelper;

import java.lang.ref.WeakReference;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.activity.GeRenFenxiActivity;
import oms.mmc.app.eightcharacters.base.BaseLazyFragment;
import oms.mmc.app.eightcharacters.utils.BaZiDataLoader;
import oms.mmc.app.eightcharacters.utils.BaZiPrefs;
import oms.mmc.app.eightcharacters.utils.YouShiIndex;
import oms.mmc.app.eightcharacters.utils.PayManager;
import oms.mmc.app.eightcharacters.utils.LunarTimeFormatter;
import com.velviria.alg.lunar.Lunar;
import oms.mmc.user.PersonMap;
import oms.mmc.user.PersonMapCodec;
import common.NetworkUtils;

import app.fortune.OrderPrivileges;

import dialog.ShiLiTipDialog;

public class XingGeFenXiFragment extends BaseLazyFragment implements NestedScrollView.OnScrollChangeListener, View.OnClickListener, PayManager.UserChangeListener, PayResultListener {

    private View thisView;

    private String xingGeTeZheng;

    /**
     * Each holds the fields in the order they were requested from BaZiDataLoader, and
     * setTextViewDatas reads them by position: four fields in the first two, two in youShi.
     */
    private String[] zhenShiDeNi;
    private String[] yinXiang;
    private String[] youShi;

    private TextView teZheng;
    private TextView zhenShiUTitle;
    private TextView zhenShiU;
    private TextView zhenShiUBiaoXian;
    private TextView zhenShiUJianYi;
    private TextView yinXiangTitle;
    private TextView yinXiangContent;
    private TextView yinXiangBiaoXian;
    private TextView yinXiangJianYi;
    private TextView youShiContent;
    private TextView youShiJianYi;

    private LinearLayout yinXiangView;
    private LinearLayout baZiOtherForYouContent;


    /**
     * Application context, set in onCreate; it is used for prefs, toasts, analytics and data
     * loading.
     */
    private Context context;

    public static XingGeFenXiFragment getInstance() {
        return new XingGeFenXiFragment();
    }

    private WeakReference<Handler> mainHandler;

    /**
     * -1 means the scroll child has not been measured yet, and onScrollChange measures it once on
     * the first scroll.
     */
    private int nestedScrollViewChildHeight = -1;
    /**
     * Per-instance guard so the tip dialog opens at most once while this fragment lives, on top of
     * the stored two-time limit.
     */
    private boolean isShowTipDialog;

    private PersonMap mPerson;

    private OrderPrivileges mPersonOrderMap;

    @Override
    protected int getLayoutResource() {
        return R.layout.bazi_person_analyze_xinggefenxi;
    }

    /**
     * Joins the two numbers as decimal text with no separator, e.g. 3 and 11 give "311", which is
     * used as the lookup key.
     */
    public static String getRiganWuxingShengXiaoId(Lunar lunar) {
        int rigan_wuxing = LunarTimeFormatter.getRiGanWuXing(lunar);
        int shengxiao = lunar.getAnimal();
        SpannableStringBuilder xingGeTeZhengId = new SpannableStringBuilder();
        xingGeTeZhengId.append(String.valueOf(rigan_wuxing));
        xingGeTeZhengId.append(String.valueOf(shengxiao));
        return xingGeTeZhengId.toString();
    }

    /**
     * true shows only haoPingView; false hides it and shows the other two sections.
     */
    public void showHaoPingView(boolean whether) {
        yinXiangView.setVisibility(whether ? View.GONE : View.VISIBLE);
        haoPingView.setVisibility(whether ? View.VISIBLE : View.GONE);
        baZiOtherForYouContent.setVisibility(whether ? View.GONE : View.VISIBLE);
    }

    /**
     * Loads every text block first and touches views only when isNeedLayout is true, so onCreate
     * can call it before any view exists.
     */
    public void initUserInfo(boolean isNeedLayout) {
        //性格特征的数据
        Lunar lunar = PayManager.getCurrentLunar(context);
        String id = getRiganWuxingShengXiaoId(lunar);
        xingGeTeZheng = BaZiDataLoader.getFenxi(context, "paipan_data_xg_xinggefenxi.xml", id);
        //真实的你
        int nian = LunarTimeFormatter.getZhenShiIndex(lunar);
        zhenShiDeNi = BaZiDataLoader.getFields(context, "paipan_data_xg_zhenshidenin.xml", String.valueOf(nian), "biaoti", "fenxi", "biaoxian", "jianyi");
        //别人眼中的你
        int biren = LunarTimeFormatter.getYinXiangIndex(lunar);
        yinXiang = BaZiDataLoader.getFields(context, "paipan_data_xg_bierenyinxiang.xml", String.valueOf(biren), "biaoti", "kanfa", "biaoxian", "jianyi");

        //你的优势
        int ys_id = YouShiIndex.getId(biren, LunarTimeFormatter.getYouShiFactor(lunar));
        youShi = BaZiDataLoader.getFields(context, "paipan_data_xg_wodeyoushi.xml", String.valueOf(ys_id), "youshi", "jianyi");


        if (isNeedLayout) {
            boolean is_haoping_success = sp.getBoolean("is_haoping_success", false);
            // The banner shows only if it was never completed and the person is not the example
            // person; e.g. done=false with a real person gives true, and the banner shows.
            showHaoPingView(!is_haoping_success && !PayManager.isExamplePerson(context));
            if (!is_haoping_success) {
                initHaoPingView(thisView);
            }
            setTextViewDatas();
        }
    }

    /**
     * Needs the arrays loaded by initUserInfo and all views bound by initView, or it fails on
     * null.
     */
    private void setTextViewDatas() {
        teZheng.setText(xingGeTeZheng);
        zhenShiUTitle.setText(zhenShiDeNi[0]);
        zhenShiU.setText(zhenShiDeNi[1]);
        zhenShiUBiaoXian.setText(zhenShiDeNi[2]);
        zhenShiUJianYi.setText(zhenShiDeNi[3]);
        yinXiangTitle.setText(yinXiang[0]);
        yinXiangContent.setText(yinXiang[1]);
        yinXiangBiaoXian.setText(yinXiang[2]);
        yinXiangJianYi.setText(yinXiang[3]);
        youShiContent.setText(youShi[0]);
        youShiJianYi.setText(youShi[1]);
    }

    private LinearLayout haoPingView;


    @Override
    protected void initView(View view) {
        thisView = view;
        teZheng = view.findViewById(R.id.baZiXingGeFenXiTeZheng);
        final NestedScrollView nestedScrollView = (NestedScrollView) thisView.findViewById(R.id.baZiPersonAnalyzeXingGeFenXiNestedScrollView);
        nestedScrollView.setOnScrollChangeListener(this);
        zhenShiUTitle = thisView.findViewById(R.id.baZiXingGeFenXiZSUTitle);
        zhenShiU = thisView.findViewById(R.id.baZiXingGeFenXiZSU);
        zhenShiUBiaoXian = thisView.findViewById(R.id.baZiXingGeFenXiZSBX);
        zhenShiUJianYi = thisView.findViewById(R.id.baZiXingGeFenXiZSJY);
        yinXiangTitle = thisView.findViewById(R.id.baZiXingGeFenXiYXTitle);
        yinXiangContent = thisView.findViewById(R.id.baZiXingGeFenXiYX);
        yinXiangBiaoXian = thisView.findViewById(R.id.baZiXingGeFenXiYXBX);
        yinXiangJianYi = thisView.findViewById(R.id.baZiXingGeFenXiYXJY);
        youShiContent = thisView.findViewById(R.id.baZiXingGeFenXiYS);
        youShiJianYi = thisView.findViewById(R.id.baZiXingGeFenXiYSJY);

        yinXiangView = thisView.findViewById(R.id.baZiPersonAnalyzeXingGeFenXiYinXiang);
        haoPingView = thisView.findViewById(R.id.baZiPersonAnalyzeXingGeFenXiHaoPingView);

        baZiOtherForYouContent = thisView.findViewById(R.id.baZiOtherForYouContent);

        // Fills the views with the arrays loaded in onCreate, which the fragment lifecycle runs
        // before the view is built.
        setTextViewDatas();
        refreshData();
    }

    private GeRenFenxiActivity mGeRenFenxiActivity;

    private BaZiPayHelper mPayService;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be GeRenFenxiActivity; any other host makes this cast throw.
        mGeRenFenxiActivity = (GeRenFenxiActivity) context;
    }

    private void initHaoPingView(View view) {
        TextView tv = view.findViewById(R.id.baZiPersonAnalyzeXingGeFenXiHaoPing);
        String text = getResources().getString(R.string.bazi_person_analyze_xinggefenxi_haoping);
        SpannableString spanString = new SpannableString(text);
        ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.bazi_tabIndicatorColor));
        // Colors characters 14 to 18. The string resource needs at least 19 characters, or setSpan
        // throws.
        spanString.setSpan(span, 14, 19, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        tv.setText(spanString);
        haoPingView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Records when the store was opened and sets a flag, so that onResume can judge how long
        // the user stayed away.
        if (v == haoPingView) {
            NetworkUtils.openMarket(getActivity(), getActivity().getPackageName());
            haoPingStartTime = System.currentTimeMillis();
            isBackFromMarket = true;
            MobclickAgent.onEvent(context, "tab_gerenfenxi_xingge_haoping_click");
        }
    }

    private void initPayManager() {
        mPayService = mGeRenFenxiActivity.getPayService();
    }

    private long haoPingStartTime;
    private SharedPreferences sp;
    private boolean isBackFromMarket;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on onAttach having set mGeRenFenxiActivity already.
        initPayManager();
        context = getContext().getApplicationContext();
        sp = PreferenceManager.getDefaultSharedPreferences(context);

        // Paired with removeUserListener in onDestroy, so PayManager does not keep calling a
        // destroyed fragment.
        PayManager.addUserListener(this);

        initUserInfo(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PayManager.removeUserListener(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (nestedScrollViewChildHeight == -1) {
            nestedScrollViewChildHeight = v.getChildAt(0).getMeasuredHeight();
        }
        // Threshold is a share of the content height: a 2000 px child triggers past 800 px of
        // scroll. The check applies only to the example person.
        if (scrollY > (nestedScrollViewChildHeight / 2.5d) && !isShowTipDialog && PayManager.isExamplePerson(context)) {
            int size = PersonMapCodec.getAllPersons(context).size();
            // With more than one saved person the dialog is skipped.
            if (size > 1) {
                return;
            }
            // Logged before the limit check, so scrolls still count after the dialog can no longer
            // show.
            MobclickAgent.onEvent(context, "gerenfenxi_xingge_skating", "个人分析_性格分析上滑动次数");
            int showDialogTimes = sp.getInt("shili_dialog_show_times", 0);
            // The stored counter caps the dialog at two showings across app runs.
            if (showDialogTimes >= 2) {
                return;
            }
            ShiLiTipDialog mShiLiTipDialog = new ShiLiTipDialog(getActivity());
            mShiLiTipDialog.show();
            sp.edit().putInt("shili_dialog_show_times", showDialogTimes + 1).apply();
            isShowTipDialog = true;
        }
    }

    private void refreshData() {
        String id = BaZiPrefs.getDefaultPersonId(context);
        StringBuilder info = new StringBuilder();

        info.append("id:");
        info.append(id);


        // Reloads the default person on each call so the fragment follows a person switch made
        // elsewhere.
        mPerson = PersonMapCodec.getPersonById(getActivity(), id);
        mPersonOrderMap = new OrderPrivileges(getActivity(), mPerson);

        // The example person never sees the banner. Not done: the click listener is set but
        // visibility is left as it was. Done: the banner is hidden.
        if (PayManager.isExamplePerson(context)) {
            initHaoPingView(thisView);
            showHaoPingView(false);
        } else if (sp.getBoolean("is_haoping_success", false)) {
            showHaoPingView(false);
        } else {
            initHaoPingView(thisView);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs before the market check, so a success below still hides the banner after
        // refreshData has run.
        refreshData();
        if (isBackFromMarket) {
            isBackFromMarket = false;
            long time = System.currentTimeMillis();
            // Counts as done only if more than 6 s passed since the click: back after 7000 ms
            // persists the flag and hides the banner; back after 3000 ms only shows the fail
            // toast, and the banner stays.
            if (time - haoPingStartTime > 6000L) {
                Toast.makeText(context, R.string.bazi_perosn_analyze_xinggefenxi_haoping_success, Toast.LENGTH_SHORT).show();
                sp.edit().putBoolean("is_haoping_success", true).apply();
                showHaoPingView(false);
            } else {
                Toast.makeText(context, R.string.bazi_perosn_analyze_xinggefenxi_haoping_fail, Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void onUpdataUser() {
        initUserInfo(true);

    }

    @Override
    public void onPaySuccess(String msg) {
        showHaoPingView(false);
    }

    @Override
    public void onPayCancel() {

    }

    @Override
    public void onPayFailture() {

    }
}
