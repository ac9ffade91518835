/*
 * Shows a wealth analysis page made of a top and a bottom section. Each section shows either its
 * content or a pay panel, and a one-tap button buys both. OrderPrivileges for the default person
 * decides what is unlocked, and the example person gets everything. Purchases go through the host
 * activity's BaZiPayHelper, which reports back through onPaySuccess with a product name. After an
 * unlock, requestBaziPaiPanData fetches data and setData fills the text views, while
 * showTopContent also draws the daily score chart. PayManager calls onUpdataUser when the user
 * changes, and refreshData recomputes the lock state. For the example person, scrolling far enough
 * can show a tip dialog.
 */
package oms.mmc.app.eightcharacters.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.umeng.analytics.MobclickAgent;

import pay.core.PayResultListener;

import app.pay.BaZiPayHelper;

import app.guide2.GuideController;

import java.util.Calendar;
import java.util.List;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.activity.GeRenFenxiActivity;
import oms.mmc.app.eightcharacters.bean.network.PaiPanBean;
import oms.mmc.app.eightcharacters.utils.BaZiDayRating;
import oms.mmc.app.eightcharacters.utils.BaZiPrefs;
import oms.mmc.app.eightcharacters.utils.PaiPanParser;
import oms.mmc.app.eightcharacters.utils.PayManager;
import com.velviria.alg.lunar.Lunar;
import oms.mmc.user.PersonMap;
import oms.mmc.user.PersonMapCodec;
import oms.mmc.util.BrowserUtil;
import oms.mmc.widget.graphics.SimpleAnimView;

import net.alvatec.HttpResponse;

import app.bazi2.BaziApi;

import app.fortune.OrderPrivileges;

import app.chart.YunshiChartView;

import callback.ResponseCallback;

import dialog.ShiLiTipDialog;

public class CaiYunAnalyzeFragment extends Fragment implements View.OnClickListener,PayResultListener,NestedScrollView.OnScrollChangeListener, PayManager.UserChangeListener {

    /**
     * Application context, used for toasts, preferences and analytics so these calls do not need
     * the activity.
     */
    private Context context;
    /**
     * Default preferences, which hold the count of how many times the tip dialog has been shown.
     */
    private SharedPreferences sp;

    private LinearLayout caiYunTopContent;
    private LinearLayout caiYunTopFuFei;
    private Button caiYunTopSubmit;
    private LinearLayout caiYunBottomContent;
    private LinearLayout caiYunBottomFuFei;
    private Button caiYunBottomSubmit;
    private TextView caiYunXinTai;

    private TextView caiYunFangXiang;

    //点击提交支付的服务类
    private BaZiPayHelper mPayService;

    //判断弹窗实力奖励弹窗是否弹出，弹出一个，就不再弹出来了
    private boolean isShowTipDialog;
    /**
     * Inflated on its own and added into caiYunTopContent. The chart view and the four top text
     * views are looked up inside it, not in the fragment root.
     */
    private View topContentView;
    private TextView caiYunFangWei;
    private TextView caiYunXianTian;
    private TextView caiYunLiuNian;
    private TextView caiYunZhuYi;
    private SimpleAnimView mSimpleAnimView;
    private Button yiJianPay;
    /**
     * -1 means not measured yet. onScrollChange measures it on the first scroll event.
     */
    private int nestedScrollViewChildHeight = -1;


    public static CaiYunAnalyzeFragment getInstance(){
        return new CaiYunAnalyzeFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext().getApplicationContext();
        sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Registered here and removed in onDestroy, so user-change callbacks cover the fragment's
        // whole life.
        PayManager.addUserListener(this);
        // Casts the activity to GeRenFenxiActivity, so this fragment can only be hosted by that
        // activity.
        initPayManager();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,  @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bazi_person_analyze_caiyunfenxi,null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Must run before the lock helpers. They skip when the containers are null, but
        // showBottomPayButton uses yiJianPay without a check.
        initFindById(view);

        //默认情况先进行锁定
        showTopLockView(true);
        showBottomLockView(true);

        // The three checks are independent ifs, so holding several packages just repeats unlocks.
        // With none, both sections stay locked and the one-tap button keeps its layout visibility.
        // Data is requested in every case.
        if (!PayManager.isExamplePerson(context)){
            String personId = BaZiPrefs.getDefaultPersonId(getActivity());
            PersonMap person = PersonMapCodec.getPersonById(getActivity(), personId);
            OrderPrivileges privileges = new OrderPrivileges(getActivity(), person);
            if (privileges.hasPackage0()) {//如果是整套的,全部解锁
                showBottomPayButton(false);
                showTopContent();
                showBottomContent();
            }
            if (privileges.hasPackage0a()){//如果是顶部单套，单独解锁顶部
                showBottomPayButton(false);
                showTopContent();
            }
            if (privileges.hasPackage0b()){//如果是底部单套,单独解锁底部
                showBottomPayButton(false);
                showBottomContent();
            }
            requestBaziPaiPanData();
        }else {
            showBottomPayButton(false);
            showTopContent();
            showBottomContent();
            requestBaziPaiPanData();
        }
    }

    private void initFindById(View view) {
        yiJianPay = view.findViewById(R.id.baZiPersonAnalyzeCaiYunYiJianPay);
        yiJianPay.setOnClickListener(this);

        // The scroll listener is attached only for the example person, so the tip dialog logic can
        // run only then.
        if (PayManager.isExamplePerson(context)){
            ((NestedScrollView)view.findViewById(R.id.baZiPersonAnalyzeCaiYunNestedScrollView)).setOnScrollChangeListener(this);
            showBottomPayButton(false);
        }

        caiYunTopSubmit = (Button) view.findViewById(R.id.baZiPersonAnalyzeCaiYunTopFuFeiButton);
        caiYunTopSubmit.setOnClickListener(this);
        caiYunBottomSubmit = (Button) view.findViewById(R.id.baZiPersonAnalyzeCaiYunBottomFuFeiButton);
        caiYunBottomSubmit.setOnClickListener(this);
        caiYunXinTai = (TextView)view.findViewById(R.id.baZiPersonAnalyzeCaiYunXinTai);
        caiYunFangXiang = (TextView)view.findViewById(R.id.baZiPersonAnalyzeCaiYunTouZiFX);


        caiYunTopContent =  (LinearLayout) view.findViewById(R.id.baZiPersonAnalyCaiYunTopLayout);
        caiYunTopFuFei =  (LinearLayout) view.findViewById(R.id.baZiPersonAnalyCaiYunTopFuFei);
        caiYunBottomContent =  (LinearLayout)view.findViewById(R.id.baZiPersonAnalyCaiYunBottomLayout);
        caiYunBottomFuFei =  (LinearLayout) view.findViewById(R.id.baZiPersonAnalyzeCaiYunBottomFuFei);



        // 设置顶部内容布局视图
        topContentView = LayoutInflater.from(context).inflate(R.layout.bazi_person_analyze_caiyun_top_content, null);
        // Clears the container first, so calling this again does not stack a second copy of the
        // top layout.
        if (caiYunTopContent != null) {
            caiYunTopContent.removeAllViews();
            caiYunTopContent.addView(topContentView);
        }

        mSimpleAnimView = topContentView.findViewById(R.id.baZiPersonAnalyzeCaiYunSimpleAnimView);
        caiYunFangWei =topContentView.findViewById(R.id.baZiPersonAnalyzeCaiYunFangWei);
        caiYunXianTian = topContentView.findViewById(R.id.baZiPersonAnalyzeCaiYunXianTian);
        caiYunLiuNian = topContentView.findViewById(R.id.baZiPersonAnalyzeCaiYunLiuNian);
        caiYunZhuYi = topContentView.findViewById(R.id.baZiPersonAnalyzeCaiYunZhuYi);


    }

    //初始化支付管理器
    private void initPayManager() {
        // Called from onCreate, when the fragment is already attached to its activity.
        mPayService = ((GeRenFenxiActivity) getActivity()).getPayService();
    }



    @Override
    public void onClick(View view) {
        String personId = BaZiPrefs.getDefaultPersonId(getActivity());
        PersonMap person = PersonMapCodec.getPersonById(getActivity(), personId);
        // The helper is shared with the activity, so this fragment sets itself as listener on each
        // click before buying.
        if (view == caiYunTopSubmit){
            mPayService.setPayListener(this);
            mPayService.buyCaiyunPrediction(person);
            MobclickAgent.onEvent(context, "tab_gerenfenxi_caiyun_fenxi_click", "财运分析");
        }else if (view == caiYunBottomSubmit){
            mPayService.setPayListener(this);
            mPayService.buyInvestmentAnalysis(person);
            MobclickAgent.onEvent(context, "tab_gerenfenxi_caiyun_licai_click", "理财投资");
        }else if(view == yiJianPay){
            //一键付款
            mPayService.setPayListener(this);
            mPayService.buyWealthAnalysis(person);
            MobclickAgent.onEvent(context,"tab_gerenfenxi_caiyun_yijian_click","一键全部查看");
        }
    }



    @Override
    public void onPaySuccess(String product) {
        Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
        showBottomPayButton(false);
        // Index [0][1] unlocks the top, [0][2] the bottom and [0][0] both. Any other name unlocks
        // nothing, but it still hides the one-tap button and requests data.
        if (product.equals(BaZiPayHelper.featureGroupNames[0][1])){
            showTopContent();
        }else if (product.equals(BaZiPayHelper.featureGroupNames[0][2])){
            showBottomContent();
        }else if ((product.equals(BaZiPayHelper.featureGroupNames[0][0]))) {
            showTopContent();
            showBottomContent();
        }
        requestBaziPaiPanData();
    }

    @Override
    public void onPayFailture() {

    }

    @Override
    public void onPayCancel() {
        Toast.makeText(context, "支付取消", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The content height is read once and then reused.
        if (nestedScrollViewChildHeight==-1){
            nestedScrollViewChildHeight = v.getChildAt(0).getMeasuredHeight();
        }
        // Worked case: if the child is 2500 px tall, the limit is 2500 / 2.5 = 1000 px, so scrollY
        // 1001 qualifies. The dialog also requires at most one saved person and a stored count
        // below 2.
        if (scrollY > nestedScrollViewChildHeight /2.5 && !isShowTipDialog && PayManager.isExamplePerson(context)){
            if (PersonMapCodec.getAllPersons(context).size() > 1) return;
            int showTimes = sp.getInt("shili_dialog_show_times", 0);
            if (showTimes >= 2) {
                return;
            }
            new ShiLiTipDialog(getActivity()).show();
            // The pre-increment stores the new count, 0 to 1 and then 1 to 2. After that, the
            // check above stops further dialogs across launches.
            sp.edit().putInt("shili_dialog_show_times", ++showTimes).apply();
            isShowTipDialog = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PayManager.removeUserListener(this);
    }

    @Override
    public void onUpdataUser() {
        refreshData();
    }

    /**
     * Unlike onViewCreated, this also relocks sections and shows the one-tap button when nothing
     * is owned. Package 0a is checked first and returns, so a person holding both 0a and 0b sees
     * only the top unlocked. Data is requested only when something is unlocked.
     */
    public void refreshData() {
        String personId = BaZiPrefs.getDefaultPersonId(getActivity());
        PersonMap person = PersonMapCodec.getPersonById(getActivity(), personId);
        OrderPrivileges privileges = new OrderPrivileges(getActivity(), person);

        if (PayManager.isExamplePerson(context) || privileges.hasPackage0()){
            showTopContent();
            showBottomContent();
            showBottomPayButton(false);
            requestBaziPaiPanData();
        }else {
            if (privileges.hasPackage0a()){
                showTopContent();
                showBottomLockView(true);
                showBottomPayButton(false);
                requestBaziPaiPanData();
                return;
            }
            if (privileges.hasPackage0b()){
                showBottomContent();
                showTopLockView(true);
                showBottomPayButton(false);
                requestBaziPaiPanData();
                return;
            }

            showTopLockView(true);
            showBottomLockView(true);
            showBottomPayButton(true);
        }
    }

    private void showBottomContent() {
        showBottomLockView(false);
    }

    /**
     * Unlocking the top also redraws the chart. Its text comes later from setData.
     */
    private void showTopContent() {
        showTopLockView(false);
        setCaiYunQuShiData();
    }

    /**
     * true shows the pay panel and hides the content, and false does the reverse. It does nothing
     * before the views are found.
     */
    private void showTopLockView(boolean isShow) {
        if (caiYunTopContent == null) {
            return;
        }
        caiYunTopContent.setVisibility(isShow ? View.GONE : View.VISIBLE);
        caiYunTopFuFei.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    private void showBottomLockView(boolean isShow) {
        if (caiYunBottomContent == null) {
            return;
        }
        caiYunBottomContent.setVisibility(isShow ? View.GONE : View.VISIBLE);
        caiYunBottomFuFei.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }


    private void showBottomPayButton(boolean isVisible){
        yiJianPay.setVisibility(isVisible? View.VISIBLE:View.GONE);
    }


    /**
     * Builds the request from the current person. Gender 1 sends "male" and anything else
     * "female". The birth time is formatted in the default time zone as ten digits (year, month,
     * day, 24-hour hour), with minutes dropped.
     */
    private void requestBaziPaiPanData() {
        PersonMap person = PayManager.getCurrentPerson(getContext());
        String sex = person.getGender()==1?"male":"female";
        String birth = person.getName();
        long dateTime = person.getDateTime();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dateTime);
        String time = DateFormat.format("yyyyMMddHH", calendar).toString();
        BaziApi.requestPaipan(birth,time,sex,"2021", "CaiYunFenXi", new ResponseCallback() {

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onError(HttpResponse<String> response) {
                super.onError(response);
                onSuccess(response);
            }

            @Override
            public void onSuccess(HttpResponse<String> response) {
                PaiPanBean paiPanBean = PaiPanParser.parse(response);
                // An unparsable response leaves the views as they were.
                if (paiPanBean == null) return;
                setData(paiPanBean);
            }

            @Override
            public void onFailure(HttpResponse<String> response) {
                super.onFailure(response);
                // Uses the application context, so the toast still works after the fragment
                // detaches.
                Toast.makeText(context, "数据获取失败，请稍后重试！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The four top texts are filled whatever the lock state, since visibility alone hides them.
     * The two bottom texts take only the first list entry and skip it when it is empty.
     */
    private void setData(PaiPanBean paiPanBean) {
        if (paiPanBean != null){
            PaiPanBean.CaiYunFenXiBean cai_yun_fen_xi = paiPanBean.getCai_yun_fen_xi();
            if (cai_yun_fen_xi != null){
                caiYunFangWei.setText(cai_yun_fen_xi.getCai_wei());
                caiYunXianTian.setText(cai_yun_fen_xi.getXian_tian_cai_yun());
                caiYunLiuNian.setText(cai_yun_fen_xi.getZong_ti());
                caiYunZhuYi.setText(cai_yun_fen_xi.getZhu_yi_shi_xiang());

                List<String> cai_fu_fen_xi = cai_yun_fen_xi.getCai_fu_fen_xi();
                if (cai_fu_fen_xi!=null && cai_fu_fen_xi.size()>0){
                    String s = cai_fu_fen_xi.get(0);
                    if (caiYunXinTai != null && !TextUtils.isEmpty(s)) {
                        caiYunXinTai.setText(s);
                    }
                }

                List<String> tou_zi_fang_xiang = cai_yun_fen_xi.getTou_zi_fang_xiang();
                if (tou_zi_fang_xiang!=null && tou_zi_fang_xiang.size()>0){
                    String s = tou_zi_fang_xiang.get(0);
                    if (caiYunFangXiang != null && !TextUtils.isEmpty(s)) {
                        caiYunFangXiang.setText(s);
                    }
                }

            }
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Logs an analytics event each time the page becomes visible to the user.
        if (isVisibleToUser){
            MobclickAgent.onEvent(getContext(),"tab_gerenfenxi_caiyun_click","财运分析点击数");
        }
    }

    //绘制财运趋势图表数据
    private void setCaiYunQuShiData() {
        // The day stem index comes from the current lunar day and selects the scores that
        // BaZiDayRating returns.
        int dayGanIndex = Lunar.getTianGanIndex(PayManager.getCurrentLunar(context).getCyclicalDay());
        GuideController drawManager = mSimpleAnimView.getDrawManager();
        // Extras are cleared and the manager reset first, so values from an earlier draw do not
        // carry over.
        drawManager.clearExtras();
        drawManager.reset();
        // The 9 dp margin is converted to pixels for the current screen density.
        drawManager.putExtra("margin", BrowserUtil.dp2px(context, 9.0F));
        drawManager.putExtra("row", 5);
        drawManager.putExtra("column", 6);
        drawManager.putExtra("isLiunian", Boolean.FALSE);
        drawManager.putExtra("yunshi_piont", BaZiDayRating.getDayScores(dayGanIndex));
        drawManager.startStep(new YunshiChartView());
    }

}
