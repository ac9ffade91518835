/*
 * A paid career-analysis tab: it shows either the analysis for the current person or a purchase
 * panel, and it unlocks when a purchase succeeds. Which panel shows depends on whether the example
 * person is active or the default person's OrderPrivileges include hasPackage2. Content is filled
 * by one BaziApi paipan request whose callback writes text and three trine-animal images into the
 * bound views. PayManager user changes rerun the same visibility decision through refreshData.
 * When the example person is shown, scrolling past 40% of the content can pop a tip dialog, at
 * most twice across app runs.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.umeng.analytics.MobclickAgent;

import pay.core.PayResultListener;

import app.pay.BaZiPayHelper;

import app.bazi2.BaziApi;

import app.fortune.OrderPrivileges;

import dialog.ShiLiTipDialog;

import callback.ResponseCallback;

import app.imageload.ImageLoader2;

import java.util.Calendar;
import java.util.List;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.activity.GeRenFenxiActivity;
import oms.mmc.app.eightcharacters.bean.network.PaiPanBean;
import oms.mmc.app.eightcharacters.utils.BaZiPrefs;
import oms.mmc.app.eightcharacters.utils.PaiPanParser;
import oms.mmc.app.eightcharacters.utils.PayManager;
import oms.mmc.app.eightcharacters.utils.ZodiacAnimalHelper;
import oms.mmc.app.eightcharacters.utils.HtmlTextUtils;
import com.velviria.alg.lunar.Lunar;
import oms.mmc.user.PersonMap;
import oms.mmc.user.PersonMapCodec;

import net.alvatec.HttpResponse;

/**
 * 事业发展
 */

public class ShiYeDevelopFragment extends Fragment implements View.OnClickListener, PayResultListener, NestedScrollView.OnScrollChangeListener, PayManager.UserChangeListener {
    /**
     * Taken from the host activity rather than created here; it is fetched again each time the tab
     * becomes visible.
     */
    private BaZiPayHelper mPayService;
    private Context context;
    private View thisView;
    /**
     * Set only by initView once the view fields are bound, and reset whenever a new view is
     * inflated.
     */
    private boolean isInitFinish = false;
    private TextView shiYeChengJiu;
    private TextView shiYeFaZhan;
    private TextView shiYeFaZhanFangXiang;
    private TextView shiYeYunShi;
    private TextView shiYeSanHeLeft;
    private TextView shiYeSanHeTwo;
    private TextView shiYeSanHeRight;
    private ImageView shiYeSanHeLeftImg;
    private ImageView shiYeSanHeTwoImg;
    private ImageView shiYeSanHeRightImg;
    private LinearLayout shiYeFenXiContent;
    private LinearLayout shiYeFenXiFuFei;
    /**
     * -1 means the scroll content height has not been measured yet; it is filled on the first
     * scroll event and then reused.
     */
    private int nestedScrollViewChildHeight = -1;
    /**
     * Limits the tip dialog to one showing per fragment instance, on top of the persisted two-time
     * limit.
     */
    private boolean isShowTipDialog;
    private SharedPreferences sp;

    public static ShiYeDevelopFragment getInstance() {
        return new ShiYeDevelopFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application context is kept so toasts and preference reads do not depend on the
        // activity still being attached.
        context = getContext().getApplicationContext();
        sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Paired with removeUserListener in onDestroy, so a destroyed fragment stops receiving
        // user changes.
        PayManager.addUserListener(this);
        initPayManager();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout params come from the container the
        // fragment manager attaches it to.
        thisView = inflater.inflate(R.layout.bazi_person_analyze_shiye_develop, null);
        isInitFinish = false;
        return thisView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // A visibility hint set before the view existed returned early, so the visible-tab setup
        // is replayed now that thisView is set.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
        // isInitFinish is false right after onCreateView, so the example person always gets
        // content; otherwise the default person needs package 2, or the purchase panel stays as
        // laid out.
        if (!isInitFinish && PayManager.isExamplePerson(context)) {
            initViwAndShowContent();
        } else {
            String defaultId = BaZiPrefs.getDefaultPersonId(getActivity());
            PersonMap personMap = PersonMapCodec.getPersonById(getActivity(), defaultId);
            OrderPrivileges orderPrivileges = new OrderPrivileges(getActivity(), personMap);
            if (orderPrivileges.hasPackage2()) {
                initViwAndShowContent();
            }
        }
    }

    private void initPayManager() {
        // This requires the host to be GeRenFenxiActivity; any other host throws
        // ClassCastException here.
        mPayService = ((GeRenFenxiActivity) getActivity()).getPayService();
    }

    private void initViwAndShowContent() {
        // The scroll listener drives only the example-person tip dialog, so paying users never get
        // it.
        if (PayManager.isExamplePerson(context)) {
            NestedScrollView nestedScrollView = thisView.findViewById(R.id.baZiPersonAnalyzeShiYeNestedScrollView);
            nestedScrollView.setOnScrollChangeListener(this);
        }
        initView();
        setShiYeFenXiContent();
        showShiYeFenXiContent(true);
    }

    public void refreshData() {
        initView();
        String defaultId = BaZiPrefs.getDefaultPersonId(getActivity());
        PersonMap personMap = PersonMapCodec.getPersonById(getActivity(), defaultId);
        OrderPrivileges orderPrivileges = new OrderPrivileges(getActivity(), personMap);
        // Content is locked only when both checks fail: not the example person and no package 2 on
        // the default person's orders.
        if (!PayManager.isExamplePerson(context) && !orderPrivileges.hasPackage2()) {
            initSubmitButton();
            showShiYeFenXiContent(false);
        } else {
            setShiYeFenXiContent();
            showShiYeFenXiContent(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The first tab shown is told before its view exists; onViewCreated tells it again.
        if (thisView == null) {
            return;
        }
        // On the first visible showing before content is bound, the purchase button is wired so
        // the panel can start a payment.
        if (isVisibleToUser && !isInitFinish) {
            //初始化提交按钮
            initSubmitButton();
        }
        if (isVisibleToUser) {
            // The pay service is fetched again so that onClick uses the host's current instance.
            initPayManager();
            MobclickAgent.onEvent(getContext(), "tab_gerenfenxi_shiye_click", "事业发展点击数");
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

    @Override
    public void onClick(View v) {
        String defaultId = BaZiPrefs.getDefaultPersonId(getActivity());
        PersonMap personMap = PersonMapCodec.getPersonById(getActivity(), defaultId);
        OrderPrivileges orderPrivileges = new OrderPrivileges(getActivity(), personMap);
        //设置支付监听事件
        mPayService.setPayListener(this);
        // The purchase is made for the default person, the same person whose OrderPrivileges
        // decide whether content unlocks.
        mPayService.buyCareerAnalysis(personMap);
        MobclickAgent.onEvent(context, "tab_gerenfenxi_shiye_shiye_click", "事业发展_事业分析");
    }

    @Override
    public void onPaySuccess(String sn) {
        Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
        // Binds the views and requests the analysis right away, without rechecking
        // OrderPrivileges.
        initViwAndShowContent();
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
        // The child's measured height is read once; if the content later grows, the threshold
        // stays at the first value.
        if (nestedScrollViewChildHeight == -1) {
            nestedScrollViewChildHeight = v.getChildAt(0).getMeasuredHeight();
        }
        //滑动超过2/5时弹出事例dialog
        if (scrollY > nestedScrollViewChildHeight / 2.5 && !isShowTipDialog && PayManager.isExamplePerson(context)) {
            // With more than one saved person, the dialog is skipped, and isShowTipDialog stays
            // false so the check runs again on later scrolls.
            if (PersonMapCodec.getAllPersons(context).size() > 1) {
                return;
            }
            // The count is stored under a preference key, so the limit of two holds across
            // fragment instances and app restarts.
            int times = sp.getInt("shili_dialog_show_times", 0);
            if (times >= 2) {
                return;
            }
            new ShiLiTipDialog(getActivity()).show();
            sp.edit().putInt("shili_dialog_show_times", times + 1).apply();
            // Set after showing, so further scrolls in this instance skip the dialog even while
            // the persisted count is below two.
            isShowTipDialog = true;
        }
    }

    private void initView() {
        shiYeFenXiContent = thisView.findViewById(R.id.baZiPersonAnalyzeShiYeContent);
        shiYeFenXiFuFei = thisView.findViewById(R.id.baZiPersonAnalyzeShiYeFuFei);
        shiYeChengJiu = thisView.findViewById(R.id.baZiPersonAnalyzeShiYeChengJiu);
        shiYeFaZhan = thisView.findViewById(R.id.baZiPersonAnalyzeShiYeFaZhan);
        shiYeFaZhanFangXiang = thisView.findViewById(R.id.baZiPersonAnalyzeShiYeFangXiang);
        shiYeYunShi = thisView.findViewById(R.id.baZiPersonAnalyzeShiYeYunShi);
        shiYeSanHeLeft = thisView.findViewById(R.id.baZiPersonAnalyzeShiYeSanHeLeft);
        shiYeSanHeLeftImg = thisView.findViewById(R.id.baZiPersonAnalyzeShiYeSanHeLeftIv);
        shiYeSanHeTwo = thisView.findViewById(R.id.baZiPersonAnalyzeShiYeSanHeTwo);
        shiYeSanHeTwoImg = thisView.findViewById(R.id.baZiPersonAnalyzeShiYeSanHeTwoIv);
        shiYeSanHeRight = thisView.findViewById(R.id.baZiPersonAnalyzeShiYeSanHeRight);
        shiYeSanHeRightImg = thisView.findViewById(R.id.baZiPersonAnalyzeShiYeSanHeRightIv);
        // This marks views as bound, which stops setUserVisibleHint from rewiring the submit
        // button.
        isInitFinish = true;
    }

    private void setShiYeFenXiContent() {
        requestBaziPaiPanData();
    }

    private void requestBaziPaiPanData() {
        // The request uses PayManager's current person, which is looked up separately from the
        // default person used for privilege checks.
        PersonMap person = PayManager.getCurrentPerson(getContext());
        // Gender 1 maps to "male" and every other value to "female".
        String sex = person.getGender() == 1 ? "male" : "female";
        String name = person.getName();

        long dateTime = person.getDateTime();

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dateTime);

        // The birth time is formatted in the device time zone down to the hour, for example 17 May
        // 1990 08:30 becomes "1990051708".
        CharSequence format = DateFormat.format("yyyyMMddHH", calendar);
        String time = format.toString();

        // The fortune year and the section type are fixed request parameters.
        String year = "2021";
        String type = "ShiYeFaZhan";

        BaziApi.requestPaipan(name, time, sex, year, type, new ResponseCallback() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onCacheSuccess(HttpResponse<String> response) {
                super.onCacheSuccess(response);
                // A cached response goes through onSuccess, so cached and fresh data fill the
                // views the same way.
                onSuccess(response);
            }

            @Override
            public void onError(HttpResponse<String> response) {
                super.onError(response);
                Toast.makeText(context, context.getString(R.string.data_error), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(HttpResponse<String> response) {
                PaiPanBean paiPanBean = PaiPanParser.parse(response);
                // An unparseable response is dropped silently, so earlier content or the empty
                // layout stays.
                if (paiPanBean == null) return;

                setData(paiPanBean);
            }

        });
    }

    private void setData(PaiPanBean bean) {
        try {
            shiYeChengJiu.setText(bean.getShi_ye_fa_zhan().getShi_ye_cheng_jiu());
            String fa_zhan_zhi_ye = bean.getShi_ye_fa_zhan().getFa_zhan_zhi_ye();

            // The career text arrives as HTML and is turned into plain text before it is shown.
            fa_zhan_zhi_ye = HtmlTextUtils.htmlToText(fa_zhan_zhi_ye);
            shiYeFaZhan.setText(fa_zhan_zhi_ye);
            shiYeFaZhanFangXiang.setText(bean.getShi_ye_fa_zhan().getZhi_ye_fang_xiang());
            shiYeYunShi.setText(bean.getShi_ye_fa_zhan().getJin_qi_shi_ye_yun());

            if (bean.getShi_ye_fa_zhan().getSan_cai_gui_ren() != null) {
                List<PaiPanBean.ShiYeFaZhanBean.SanCaiGuiRenBean> san_cai_gui_ren = bean.getShi_ye_fa_zhan().getSan_cai_gui_ren();

                // The three trine slots are filled only when at least three entries exist: extra
                // entries are ignored, and with fewer entries the slots keep their previous
                // content.
                if (san_cai_gui_ren.size() >= 3) {
                    shiYeSanHeLeft.setText(san_cai_gui_ren.get(0).getSheng_xiao());
                    ImageLoader2.getInstance().loadImage(getActivity(), san_cai_gui_ren.get(0).getPhoto_url(), shiYeSanHeLeftImg, 0);

                    shiYeSanHeTwo.setText(san_cai_gui_ren.get(1).getSheng_xiao());
                    ImageLoader2.getInstance().loadImage(getActivity(), san_cai_gui_ren.get(1).getPhoto_url(), shiYeSanHeTwoImg, 0);

                    shiYeSanHeRight.setText(san_cai_gui_ren.get(2).getSheng_xiao());
                    ImageLoader2.getInstance().loadImage(getActivity(), san_cai_gui_ren.get(2).getPhoto_url(), shiYeSanHeRightImg, 0);
                }
            }
        } catch (Exception e) {
            // Any runtime failure while binding, such as a missing nested section, ends in this
            // one data-error toast and leaves the fields already set in place.
            Toast.makeText(getContext(),
                    getString(R.string.data_error),
                    Toast.LENGTH_SHORT).show();
        }
    }

    private void setShiYeSanHeContent() {
        Lunar lunar = PayManager.getCurrentLunar(context);
        int[] chuSheIcons = ZodiacAnimalHelper.getTrineAnimalIcons(context, lunar);
        Drawable left = getResources().getDrawable(chuSheIcons[0]);
        // setCompoundDrawables draws with the bounds as given, so each icon gets its intrinsic
        // minimum size first, or it would draw at zero size.
        left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
        shiYeSanHeLeft.setCompoundDrawables(null, left, null, null);
        Drawable two = getResources().getDrawable(chuSheIcons[1]);
        two.setBounds(0, 0, two.getMinimumWidth(), two.getMinimumHeight());
        shiYeSanHeTwo.setCompoundDrawables(null, two, null, null);
        Drawable right = getResources().getDrawable(chuSheIcons[2]);
        right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
        shiYeSanHeRight.setCompoundDrawables(null, right, null, null);
        String[] sanHeContents = ZodiacAnimalHelper.getTrineAnimalNames(context, lunar);
        shiYeSanHeLeft.setText(sanHeContents[0]);
        shiYeSanHeTwo.setText(sanHeContents[1]);
        shiYeSanHeRight.setText(sanHeContents[2]);
    }

    private void showShiYeFenXiContent(boolean isShow) {
        // The content and the purchase panel are mutually exclusive: one is VISIBLE and the other
        // GONE.
        shiYeFenXiContent.setVisibility(isShow ? View.VISIBLE : View.GONE);
        shiYeFenXiFuFei.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

    private void initSubmitButton() {
        Button submitButton = thisView.findViewById(R.id.baZiPersonAnalyzeShiYeFenXiFuFeiButton);
        // A click on the purchase button goes to onClick, which starts the career-analysis
        // payment.
        submitButton.setOnClickListener(this);
    }
}
