/*
 * Shows the health-care (健康养生) analysis for the current person, either as a content page filled
 * from a paipan network request or as a paid page with a buy button. onViewCreated,
 * refreshContentData and onPaySuccess pick the page from PayManager.isExamplePerson and
 * OrderPrivileges.hasPackage3. The content path runs initView, then requestBaziPaiPanData, then
 * (on a parsed response) setData, which fills the text views and highlights one of five element
 * icons. Purchases go through the host activity's BaZiPayHelper with this fragment as result
 * listener, and PayManager user changes trigger a full refresh. For example persons, scrolling far
 * enough can show a tip dialog whose show count is kept in shared preferences.
 */
package oms.mmc.app.eightcharacters.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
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

import app.bazi2.BaziApi;
import app.fortune.OrderPrivileges;
import app.pay.BaZiPayHelper;

import dialog.ShiLiTipDialog;

import callback.ResponseCallback;

import pay.core.PayResultListener;

import java.util.Calendar;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.activity.GeRenFenxiActivity;
import oms.mmc.app.eightcharacters.bean.network.PaiPanBean;
import oms.mmc.app.eightcharacters.utils.BaZiPrefs;
import oms.mmc.app.eightcharacters.utils.PaiPanParser;
import oms.mmc.app.eightcharacters.utils.PayManager;
import oms.mmc.app.eightcharacters.utils.HtmlTextUtils;
import oms.mmc.user.PersonMap;
import oms.mmc.user.PersonMapCodec;

import net.alvatec.HttpResponse;

/**
 * 健康养生页面
 */
public class JianKangYangShengFragment extends Fragment
        implements View.OnClickListener, PayResultListener,
        NestedScrollView.OnScrollChangeListener, PayManager.UserChangeListener {
    /**
     * Application context taken in onCreate, used for toasts, preferences and PayManager checks so
     * these calls do not depend on the fragment still being attached.
     */
    private Context context;
    private View thisView;
    /**
     * Text views assigned by initView; setData and setImageDrawable use them, so initView must run
     * before either.
     */
    private TextView jianKangWuXingYinDao, jianKangYiHuanJiBing, jianKangYiHuaZhengZhuang,
            jianKangKeep, jianKangFangWei, jianKangWuXingJin, jianKangWuXingMu, jianKangWuXingShui, jianKangWuXingHuo, jianKangWuXingTu;
    private LinearLayout jianKangContentView;//内容页
    private LinearLayout jianKangFuFeiView;//付费
    /**
     * Set only by initView; onViewCreated and setUserVisibleHint read it to tell whether the view
     * fields exist yet.
     */
    private boolean isInitFinish = false;//初始化完成
    private BaZiPayHelper mPayService;
    /**
     * Limits the scroll tip dialog to one showing per fragment instance, on top of the persisted
     * count in sp.
     */
    private boolean isShowTipDialog;//提示框是否被显示
    private SharedPreferences sp;//sp,保存提示框的显示次数

    /**
     * Minus one means not measured yet; onScrollChange measures the scroll view's first child on
     * the first scroll event and reuses that height after.
     */
    private int nestedScrollViewChildHeight = -1;//保存nestedScrollView子控件的高度


    public static JianKangYangShengFragment getInstance() {
        return new JianKangYangShengFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        thisView = inflater.inflate(R.layout.bazi_person_analyze_jiankang, null);
        return thisView;
    }

    private void initPayManager() {
        // The host must be a GeRenFenxiActivity, or this cast fails; it is called again on each
        // visible hint so the helper stays current.
        mPayService = ((GeRenFenxiActivity) getActivity()).getPayService();
    }

    /**
     * 给按钮添加执行的事件
     */
    private void initSubmitButton() {
        Button submitBtn = (Button) thisView.findViewById(R.id.baZiPersonAnalyzeJianKangFuFeiButton);
        submitBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String personId = BaZiPrefs.getDefaultPersonId(getActivity());
        PersonMap personMap = PersonMapCodec.getPersonById(getActivity(), personId);
        OrderPrivileges op = new OrderPrivileges(getActivity(), personMap);

        // This fragment receives onPaySuccess and onPayCancel for the purchase started on the next
        // line.
        mPayService.setPayListener(this);
        mPayService.buyHealthCare(personMap);
        //点击事件
        MobclickAgent.onEvent(context, "tab_gerenfenxi_jiankang_jiankang_click", "个人分析_健康养生");
    }

    /**
     * 初始化所有的控件
     */
    private void initView() {
        //内容页
        jianKangContentView = (LinearLayout) thisView.findViewById(R.id.baZiPersonAnalyzeJianKangContent);
        //付费
        jianKangFuFeiView = (LinearLayout) thisView.findViewById(R.id.baZiPersonAnalyzeJianKangFuFei);
        //保持健康 数据
        jianKangKeep = (TextView) thisView.findViewById(R.id.baZiPersonAnalyzeJianKangKeep);
        //健康方位 数据
        jianKangFangWei = (TextView) thisView.findViewById(R.id.baZiPersonAnalyzeJianKangFangWei);
        //易患疾病 数据
        jianKangYiHuanJiBing = (TextView) thisView.findViewById(R.id.baZiPersonAnalyzeJianKangYiHuan);
        //易发症状 数据
        jianKangYiHuaZhengZhuang = (TextView) thisView.findViewById(R.id.baZiPersonAnalyzeJianKangYiHua);
        //五行引导 数据
        jianKangWuXingYinDao = (TextView) thisView.findViewById(R.id.baZiPersonAnalyzeJianKangWuXing);
        //金
        jianKangWuXingJin = (TextView) thisView.findViewById(R.id.baZiPersonAnalyzeJianKangJin);
        //木
        jianKangWuXingMu = (TextView) thisView.findViewById(R.id.baZiPersonAnalyzeJianKangMu);
        //水
        jianKangWuXingShui = (TextView) thisView.findViewById(R.id.baZiPersonAnalyzeJianKangShui);
        //火
        jianKangWuXingHuo = (TextView) thisView.findViewById(R.id.baZiPersonAnalyzeJianKangHuo);
        //土
        jianKangWuXingTu = (TextView) thisView.findViewById(R.id.baZiPersonAnalyzeJianKangTu);

        //初始化加载完毕
        isInitFinish = true;
    }

    /**
     * 初始化页面并且设置内容
     */
    private void initViewAndsetContent() {
        // Only example persons get the scroll listener, so the tip dialog in onScrollChange can
        // appear only for them.
        if (PayManager.isExamplePerson(context)) {//判断是否是会员
            NestedScrollView nestedScrollView = (NestedScrollView) thisView.findViewById(R.id.baZiPersonAnalyzeJianKangNestedScrollView);
            nestedScrollView.setOnScrollChangeListener(this);
        }

        // Views are looked up before the request starts so that setData, run from the response
        // callback, finds its fields assigned.
        initView();
        requestBaziPaiPanData();

        //显示内容页面
        showJianKangContent(true);
    }

    /**
     * Builds the request from the current person: gender code 1 becomes "male" and any other value
     * "female", and the birth time is sent as ten digits of year, month, day and 24-hour hour, so
     * minutes are dropped.
     */
    private void requestBaziPaiPanData() {
        PersonMap personMap = PayManager.getCurrentPerson(getContext());
        String gender = personMap.getGender() == 1 ? "male" : "female";
        String name = personMap.getName();
        long times = personMap.getDateTime();

        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(times);
        String datetime = DateFormat.format("yyyyMMddHH", c).toString();

        BaziApi.requestPaipan(name, datetime, gender, "2021", "JianKangYangSheng", new ResponseCallback() {
            @Override
            public void onError(HttpResponse<String> tHttpResponse) {
                super.onError(tHttpResponse);
                // On a network error the user sees the data error toast and the page keeps
                // whatever it showed before.
                Toast.makeText(context, context.getString(R.string.data_error), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(HttpResponse<String> tHttpResponse) {
                // If the response cannot be parsed, or the page has been left (the fragment is no
                // longer added), nothing is shown and no toast appears. Only onError shows the data
                // error toast.
                PaiPanBean bean = PaiPanParser.parse(tHttpResponse);
                if (bean == null || !isAdded()) return;
                setData(bean);
            }

            @Override
            public void onCacheSuccess(HttpResponse<String> response) {
                // A cached response goes through the same parse, attached check and setData path
                // as a live one.
                super.onCacheSuccess(response);
                onSuccess(response);
            }
        });
    }

    /**
     * 显示健康养生内容
     *
     * @param value 为true时显示内容页，否则显示付费页
     */
    private void showJianKangContent(boolean value) {
        // True shows the content and hides the paid page; false does the reverse, so exactly one
        // of the two is visible.
        if (value) {
            jianKangContentView.setVisibility(View.VISIBLE);
            jianKangFuFeiView.setVisibility(View.GONE);
        } else {
            jianKangContentView.setVisibility(View.GONE);
            jianKangFuFeiView.setVisibility(View.VISIBLE);
        }
    }

    private void resetDrawableDefault() {
        // 将金，木，水，火，土恢复为默认图片
        Drawable drawable1 = getResources().getDrawable(R.drawable.eightcharacters_gold_normal);
        // setCompoundDrawables draws with the drawable's own bounds, so each icon is given its
        // intrinsic minimum size first.
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());// 设置边界
        jianKangWuXingJin.setCompoundDrawables(null, drawable1, null, null);// 设置图片在文字的上方

        Drawable drawable2 = getResources().getDrawable(R.drawable.eightcharacters_wood_normal);
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());// 设置边界
        jianKangWuXingMu.setCompoundDrawables(null, drawable2, null, null);// 设置图片在文字的上方

        Drawable drawable3 = getResources().getDrawable(R.drawable.eightcharacters_water_normal);
        drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());// 设置边界
        jianKangWuXingShui.setCompoundDrawables(null, drawable3, null, null);// 设置图片在文字的上方

        Drawable drawable4 = getResources().getDrawable(R.drawable.eightcharacters_fire_normal);
        drawable4.setBounds(0, 0, drawable4.getMinimumWidth(), drawable4.getMinimumHeight());// 设置边界
        jianKangWuXingHuo.setCompoundDrawables(null, drawable4, null, null);// 设置图片在文字的上方

        Drawable drawable5 = getResources().getDrawable(R.drawable.eightcharacters_earth_normal);
        drawable5.setBounds(0, 0, drawable5.getMinimumWidth(), drawable5.getMinimumHeight());// 设置边界
        jianKangWuXingTu.setCompoundDrawables(null, drawable5, null, null);// 设置图片在文字的上方
    }

    /**
     * 设置显示健康养生的数据
     */
    private void setData(PaiPanBean bean) {
        // Any exception while filling, such as a missing jian_kang_yang_sheng section or a null
        // ri_gan reaching setImageDrawable, is caught and shown as the data error toast.
        try {
            jianKangWuXingYinDao.setText(bean.getJian_kang_yang_sheng().getZhai_yao());
            jianKangYiHuanJiBing.setText(bean.getJian_kang_yang_sheng().getYi_huan_ji_bing());
            jianKangYiHuaZhengZhuang.setText(bean.getJian_kang_yang_sheng().getYi_fa_zheng_zhuang());
            jianKangKeep.setText(HtmlTextUtils.htmlToText(bean.getJian_kang_yang_sheng().getBao_chi_jian_kang()));
            jianKangFangWei.setText(bean.getJian_kang_yang_sheng().getSheng_huo_qi_ju());

            //设置日干状态
            setImageDrawable(bean.getJian_kang_yang_sheng().getRi_gan());
        } catch (Exception e) {
            Toast.makeText(getContext(), getActivity().getResources().getString(R.string.data_error), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * All five icons are reset to normal, then only the one matching ganzhi gets its pressed
     * image; a value matching none of the five leaves every icon normal.
     */
    private void setImageDrawable(String ganzhi) {
        //首先将其它的状态都恢复为默认的正常状态，再将选中的设置为选中状态
        resetDrawableDefault();
        //选中的状态
        if (ganzhi.equals("金")) {
            Drawable drawable1 = getResources().getDrawable(R.drawable.eightcharacters_gold_pressed);
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());// 设置边界
            jianKangWuXingJin.setCompoundDrawables(null, drawable1, null, null);// 设置图片在文字的上方
        } else if (ganzhi.equals("木")) {
            Drawable drawable1 = getResources().getDrawable(R.drawable.eightcharacters_wood_pressed);
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());// 设置边界
            jianKangWuXingMu.setCompoundDrawables(null, drawable1, null, null);// 设置图片在文字的上方
        } else if (ganzhi.equals("水")) {
            Drawable drawable1 = getResources().getDrawable(R.drawable.eightcharacters_water_pressed);
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());// 设置边界
            jianKangWuXingShui.setCompoundDrawables(null, drawable1, null, null);// 设置图片在文字的上方
        } else if (ganzhi.equals("火")) {
            Drawable drawable1 = getResources().getDrawable(R.drawable.eightcharacters_fire_pressed);
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());// 设置边界
            jianKangWuXingHuo.setCompoundDrawables(null, drawable1, null, null);// 设置图片在文字的上方
        } else if (ganzhi.equals("土")) {
            Drawable drawable1 = getResources().getDrawable(R.drawable.eightcharacters_earth_pressed);
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());// 设置边界
            jianKangWuXingTu.setCompoundDrawables(null, drawable1, null, null);// 设置图片在文字的上方
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for user changes here and unregisters in onDestroy, so onUpdataUser can
        // refresh the page for the whole fragment lifetime.
        context = getContext().getApplicationContext();
        sp = PreferenceManager.getDefaultSharedPreferences(context);
        PayManager.addUserListener(this);
        initPayManager();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Repeats a visible hint that arrived before thisView existed, so the button wiring and
        // analytics in setUserVisibleHint run now.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
        // An example person whose first load has not run goes straight to the content; in every
        // other case the content loads only when hasPackage3 is true, and otherwise this method
        // returns without changing the views.
        if (isInitFinish || !PayManager.isExamplePerson(context)) {
            String personId = BaZiPrefs.getDefaultPersonId(getActivity());
            PersonMap personMap = PersonMapCodec.getPersonById(getActivity(), personId);
            OrderPrivileges op = new OrderPrivileges(getActivity(), personMap);

            if (!op.hasPackage3()) return;
        }
        initViewAndsetContent();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The first tab shown is told before its view exists; onViewCreated tells it again.
        if (thisView == null) {
            return;
        }
        // Before the first initView the paid page may be showing, so its buy button is wired when
        // the tab becomes visible.
        if (isVisibleToUser && !isInitFinish) {//显示出来并且没有初始化
            initSubmitButton();
        }
        if (isVisibleToUser) {
            // Reloads the pay helper from the host activity on every showing, so onClick uses the
            // activity's current helper.
            initPayManager();
            //点击事件
            MobclickAgent.onEvent(getContext(), "tab_gerenfenxi_jiankang_click", "健康养生点击数");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PayManager.removeUserListener(this);
    }


    @Override
    public void onPaySuccess(String orderNum) {
        Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
        // After payment the content path reruns, loading the data and switching from the paid page
        // to the content page.
        initViewAndsetContent();
    }

    @Override
    public void onPayCancel() {
        Toast.makeText(context, "支付取消", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPayFailture() {

    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (nestedScrollViewChildHeight == -1) {
            // Assumes the scroll view has a child; its height is measured once and kept, so later
            // changes to the content height do not move the threshold.
            nestedScrollViewChildHeight = v.getChildAt(0).getMeasuredHeight();
        }
        // The dialog fires once scrollY passes 40% of the child height; for a 5000px child that is
        // beyond 2000px.
        if (scrollY > nestedScrollViewChildHeight / 2.5 && !isShowTipDialog && PayManager.isExamplePerson(context)) {//判断是否是会员
            // With more than one stored person the dialog is skipped, and isShowTipDialog stays
            // false, so later scrolls test again.
            if (PersonMapCodec.getAllPersons(context).size() > 1) {//判断是否是一个人,所有被取出的总人数只有一个的时候显示
                return;
            }

            int showTimes = sp.getInt("shili_dialog_show_times", 0);
            // The persisted count caps the dialog at two showings across all launches; each
            // showing adds one.
            if (showTimes >= 2) return;
            new ShiLiTipDialog(getActivity()).show();
            sp.edit().putInt("shili_dialog_show_times", showTimes + 1).apply();
            isShowTipDialog = true;
        }
    }

    @Override
    public void onUpdataUser() {
        refreshContentData();
    }

    /**
     * 刷新页面
     */
    public void refreshContentData() {
        // initView runs again so the view fields and isInitFinish are set before choosing a page,
        // even if this is the first load.
        initView();
        String personId = BaZiPrefs.getDefaultPersonId(getActivity());
        PersonMap personMap = PersonMapCodec.getPersonById(getActivity(), personId);
        OrderPrivileges op = new OrderPrivileges(getActivity(), personMap);

        // Example persons and buyers of package 3 get the loaded content; everyone else gets the
        // paid page with its buy button wired.
        if (PayManager.isExamplePerson(context) || op.hasPackage3()) {//判断是否是会员或者已经购买了该选项
            requestBaziPaiPanData();
            showJianKangContent(true);
        } else {
            initSubmitButton();
            showJianKangContent(false);
        }

    }
}
