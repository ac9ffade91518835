/*
 * Shows a two-part ten-gods detail tab for the current person. The detail is shown when the person
 * is the example chart or the host activity's order map reports package 5; otherwise only the pay
 * panel with its buy button can show. Views are looked up once per root view, guarded by
 * isInitFinish. Every content path goes through initViewAndShowContent, which sends two server
 * requests, fills the text views from the replies and hides the pay panel. PayManager user changes
 * and payment success run that path again. For the example chart, scrolling far enough can open a
 * tip dialog, capped by a counter kept in the default shared preferences.
 */
package oms.mmc.app.eightcharacters.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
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
import androidx.core.widget.NestedScrollView;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import app.pay.BaZiPayHelper;

import java.util.Calendar;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.activity.PaiPanActivity;
import oms.mmc.app.eightcharacters.bean.network.DiShiMimiBean;
import oms.mmc.app.eightcharacters.bean.network.ShiShenBean;
import oms.mmc.app.eightcharacters.fragment.base.BaZiBaseFragment;
import oms.mmc.app.eightcharacters.utils.PayManager;
import oms.mmc.user.PersonMap;
import oms.mmc.user.PersonMapCodec;

import org.json.JSONException;
import org.json.JSONObject;

import app.bazi2.BaziApi;
import callback.ResponseCallback;
import net.alvatec.HttpResponse;
import com.lzy.okgo.request.base.Request;
import app.crypto.AesDecryptor;
import dialog.ShiLiTipDialog;

/**
 * 十神详解（事业分析）tab
 */
public class ShiShenXiangJieFragment extends BaZiBaseFragment implements View.OnClickListener {

    /**
     * Root view from onCreateView. refresh and initView() dereference it, so onUpdataUser skips
     * refreshing while it is still null.
     */
    private View thisView;

    private NestedScrollView mNestedScrollView;
    private LinearLayout shiShenContent;
    private LinearLayout shiShenFuFeiView;
    private Button mFuFeiButton;

    /**
     * Set once initView() has done its lookups. initView(View) clears it so that a newly inflated
     * root gets fresh lookups instead of keeping views from an old layout.
     */
    private boolean isInitFinish = false;
    /**
     * Becomes true only when the tab turns visible after the root view exists, so an earlier
     * visible call leaves it false and lets a later one try again.
     */
    private boolean isInitFuFeiView = false;

    private BaZiPayHelper mPayService;

    private boolean mIsSamplePerson;// 是否是示例排盘
    private PersonMap mPerson;
    /**
     * -1 means not yet measured. The first scroll event stores the content child's measured
     * height, and later events reuse that stored value.
     */
    private int nestedScrollViewChildHeight = -1;

    private SharedPreferences sp;
    private Context context;
    /**
     * Limits the tip dialog to one showing per fragment instance; the shared preference counter
     * limits it across instances.
     */
    private boolean isShowTipDialog;
    private TextView tvNianZhu;
    private TextView tvYueZhu;
    private TextView tvRiZhu;
    private TextView tvShiZhu;
    private TextView tvYouNian;
    private TextView tvZhongNian;
    private TextView tvQingNian;
    private TextView tvLaoNian;
    private TextView tvJiSe;
    private TextView tvXiongSe;


    public static ShiShenXiangJieFragment getInstance() {
        return new ShiShenXiangJieFragment();
    }


    /**
     * Called from onCreateView. If neither condition holds, nothing here sets visibility, so both
     * panels stay as the layout declares them until refresh runs.
     */
    protected void initView(View view) {
        thisView = view;
        isInitFinish = false;
        initView();

        if (!PayManager.isExamplePerson(context)) {
            PaiPanActivity activity = (PaiPanActivity) getActivity();
            // The cast assumes the host is PaiPanActivity; any other host throws
            // ClassCastException.
            if (activity.getGlobalPersonOrderMap().hasPackage5()) {
                initViewAndShowContent();
            }
        } else { // 在付费或者示例排盘都显示十神相解的详细内容
            initViewAndShowContent();
        }


    }

    /**
     * Order matters: the person must be read before the two requests use its name, birth time and
     * gender. The requests run asynchronously, so the pay panel is hidden before any text arrives.
     */
    private void initViewAndShowContent() {
        mIsSamplePerson = PayManager.isExamplePerson(getActivity());
        mPerson = PayManager.getCurrentPerson(context);
        loadLocalSource();
        showDiShiContent();
        showFuFeiView(false);
    }
    private void loadLocalSource() {
        // Both requests send the same name, birthday string and sex; only the section name passed
        // differs, and each reply fills its own views, so it does not matter which request
        // finishes first.
        BaziApi.requestPaipan(mPerson.getName(), getBirthday(mPerson.getDateTime()), getSex(mPerson),
                "2021", "ShiShenXiangJie", new ResponseCallback(){
                    @Override
                    public void onStart(Request<String, ? extends Request> response) {
                        super.onStart(response);
                    }
                    @Override
                    public void onError(HttpResponse<String> response) {
                        super.onError(response);
                        // The error response goes through the same parsing as a success; a null
                        // response or null data ends it without touching the views.
                        onSuccess(response);
                    }
                    @Override
                    public void onSuccess(HttpResponse<String> response) {
                        if (response == null) return;
                        if (response.getData() == null) return;
                        Gson gson = new Gson();
                        String body = response.getData();
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            String data = jsonObject.getString("data");
                            // The JSON "data" string is passed through AesDecryptor.decrypt, and
                            // Gson maps the plain text into the bean.
                            String s = AesDecryptor.decrypt(data, "abcdefghijklmnop", "abcdefghijklmnop");
                            ShiShenBean bean = gson.fromJson(s, ShiShenBean.class);
                            int i;
                            //四柱
                            StringBuffer nianzhu = new StringBuffer();
                            for(i=0;i<bean.getShi_shen_xiang_jie().getNian_zhu().size();i++){
                                nianzhu.append(bean.getShi_shen_xiang_jie().getNian_zhu().get(i));
                            }
                            tvNianZhu.setText(Html.fromHtml(nianzhu.toString()));
                            StringBuffer yuezhu = new StringBuffer();
                            for(i=0;i<bean.getShi_shen_xiang_jie().getYue_zhu().size();i++){
                                yuezhu.append(bean.getShi_shen_xiang_jie().getYue_zhu().get(i));
                            }
                            tvYueZhu.setText(Html.fromHtml(yuezhu.toString()));
                            StringBuffer rizhu = new StringBuffer();
                            for(i=0;i<bean.getShi_shen_xiang_jie().getRi_zhu().size();i++){
                                rizhu.append(bean.getShi_shen_xiang_jie().getRi_zhu().get(i));
                            }
                            tvRiZhu.setText(Html.fromHtml(rizhu.toString()));
                            StringBuffer shizhu = new StringBuffer();
                            for(i=0;i<bean.getShi_shen_xiang_jie().getShi_zhu().size();i++){
                                shizhu.append(bean.getShi_shen_xiang_jie().getShi_zhu().get(i));
                            }
                            tvShiZhu.setText(Html.fromHtml(shizhu.toString()));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void showDiShiContent() {
        BaziApi.requestPaipan(mPerson.getName(), getBirthday(mPerson.getDateTime()), getSex(mPerson),
                "2021", "DiShiMiMi", new ResponseCallback(){
                    @Override
                    public void onStart(Request<String, ? extends Request> response) {
                        super.onStart(response);
                    }
                    @Override
                    public void onError(HttpResponse<String> response) {
                        super.onError(response);
                        onSuccess(response);
                    }
                    @Override
                    public void onSuccess(HttpResponse<String> response) {
                        if (response == null) return;
                        if (response.getData() == null) return;
                        Gson gson = new Gson();
                        String body = response.getData();
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            String data = jsonObject.getString("data");
                            String s = AesDecryptor.decrypt(data, "abcdefghijklmnop", "abcdefghijklmnop");
                            // Unlike the pillar section, any exception here is caught, so a
                            // malformed reply leaves the six views unchanged.
                            DiShiMimiBean bean = gson.fromJson(s, DiShiMimiBean.class);
                            tvYouNian.setText(bean.getDi_shi_mi_mi().getYou_nian_shi_qi());
                            tvQingNian.setText(bean.getDi_shi_mi_mi().getQing_nian_shi_qi());
                            tvZhongNian.setText(bean.getDi_shi_mi_mi().getZhong_nian_shi_qi());
                            tvLaoNian.setText(bean.getDi_shi_mi_mi().getWan_nian_shi_qi());
                            tvJiSe.setText(bean.getDi_shi_mi_mi().getKai_yun_ji_se());
                            tvXiongSe.setText(bean.getDi_shi_mi_mi().getMei_yun_xiong_se());
                        } catch (Exception e) {
                            String err = "错误原因：" + e.getMessage();
                        }
                    }
                });
    }


    /**
     * Produces ten digits: four-digit year, two-digit month, day and 24-hour hour, read in the
     * device's default time zone. Minutes and seconds are dropped.
     */
    private String getBirthday(long dateTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dateTime);
        CharSequence format = DateFormat.format("yyyyMMddHH", calendar);
        return format.toString();
    }


    private String getSex(PersonMap person) {
        // Only gender 1 maps to "male"; every other value, including 0 or unknown codes, is sent
        // as "female".
        return person.getGender() == 1 ? "male" : "female";
    }

    @Override
    public void onClick(View v) {
        // Registers this fragment as the pay listener just before buying, so the onPaySuccess and
        // onPayCancel callbacks below are the ones that fire.
        if (v == mFuFeiButton) {
            PaiPanActivity activity = (PaiPanActivity) getActivity();
            PersonMap personOrderMap = activity.getGlobalPersonMap();
            mPayService.setPayListener(this);
            mPayService.buyTenGodsDetail(personOrderMap);
        }

    }

    @Override
    public void onPaySuccess(String orderNumber) {
        Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
        // Reloads both sections and hides the pay panel without checking package 5 again.
        initViewAndShowContent();
    }

    @Override
    public void onPayFailture() {

    }

    @Override
    public void onPayCancel() {
        Toast.makeText(context, "支付取消", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the application context so toasts and preference reads do not hold on to the
        // activity.
        context = getContext().getApplicationContext();
        sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Paired with removeUserListener in onDestroy; without that removal PayManager would keep
        // calling a destroyed fragment.
        PayManager.addUserListener(this);
        // Runs in onCreate, so mPayService stays null if no activity is attached yet, and onClick
        // then has no pay service.
        initPayManager();

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the layout root's layout parameters are not applied against
        // a container.
        View view = inflater.inflate(R.layout.bazi_person_analyze_profession_shishenxiangjie, null);
        initView(view);
        return view;

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        PayManager.removeUserListener(this);
    }

    @Override
    public void onUpdataUser() {
        if (thisView != null)
            refresh();

    }

    /**
     * Unlike initView(View), this always chooses a panel: the pay panel when package 5 is missing
     * and the person is not the example chart, otherwise the loaded content.
     */
    public void refresh() {
        initView();
        mIsSamplePerson = PayManager.isExamplePerson(getActivity());
        PaiPanActivity activity = (PaiPanActivity) getActivity();
        // 没有付费并且不是示例排盘时显示付费模块
        if (!activity.getGlobalPersonOrderMap().hasPackage5() && !PayManager.isExamplePerson(context)) {
            showFuFeiView(true);
        } else {
            initViewAndShowContent();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The analytics event below fires on every visible call, while initFuFeiView marks itself
        // done only once.
        if (isVisibleToUser && !isInitFuFeiView) {
            initFuFeiView();
        }

        if (isVisibleToUser) {
            MobclickAgent.onEvent(getContext(), "grrentab_grfxlj", "十神详解点击数");
        }
    }

    private void initFuFeiView() {
        if (thisView != null) {
            isInitFuFeiView = true;
        }
    }

    /**
     * true显示付费模块，false显示事业内容模块
     *
     * @param isVisibility true显示付费模块，false显示事业内容模块
     */
    private void showFuFeiView(boolean isVisibility) {
        // The two panels are always opposite: one VISIBLE, the other GONE.
        shiShenContent.setVisibility(isVisibility ? View.GONE : View.VISIBLE);
        shiShenFuFeiView.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
    }

    /**
     * 初始化各View
     */
    private void initView() {
        if (isInitFinish) {
            return;
        }

        mNestedScrollView = thisView.findViewById(R.id.baZiPersonAnalyzeProfessionShiShenNestedScrollView);
        shiShenContent = thisView.findViewById(R.id.baZiPersonAnalyzeProfessionShiShenContent);
        shiShenFuFeiView = thisView.findViewById(R.id.baZiPersonAnalyzeProfessionShiShenFuFeiView);
        tvNianZhu = thisView.findViewById(R.id.baZiPersonAnalyzeProfessionShiShenNianZhu);
        tvYueZhu = thisView.findViewById(R.id.baZiPersonAnalyzeProfessionShiShenYueZhu);
        tvRiZhu = thisView.findViewById(R.id.baZiPersonAnalyzeProfessionShiShenRiZhu);
        tvShiZhu = thisView.findViewById(R.id.baZiPersonAnalyzeProfessionShiShenShiZhu);
        tvYouNian = thisView.findViewById(R.id.baZiPersonAnalyzeProfessionDiShiYouNian);
        tvZhongNian = thisView.findViewById(R.id.baZiPersonAnalyzeProfessionDiShiZhongNian);
        tvQingNian = thisView.findViewById(R.id.baZiPersonAnalyzeProfessionDiShiQingNian);
        tvLaoNian = thisView.findViewById(R.id.baZiPersonAnalyzeProfessionDiShiLaoNian);
        tvJiSe = thisView.findViewById(R.id.baZiPersonAnalyzeProfessionDiShiJiSe);
        tvXiongSe = thisView.findViewById(R.id.baZiPersonAnalyzeProfessionDiShiXiongSe);
        mFuFeiButton = thisView.findViewById(R.id.baZiPersonAnalyzeProfessionShiShenFuFeiButton);
        mFuFeiButton.setOnClickListener(this);


        // The scroll listener is registered only for the example chart, and only on the first
        // lookup for a given root view.
        if (PayManager.isExamplePerson(context))
            mNestedScrollView.setOnScrollChangeListener(this);
        isInitFinish = true;
    }

    private void initPayManager() {
        PaiPanActivity activity = (PaiPanActivity) getActivity();
        if (activity != null)
            mPayService = activity.getPayService();
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (nestedScrollViewChildHeight == -1)
            nestedScrollViewChildHeight = v.getChildAt(0).getMeasuredHeight();

        // The threshold uses floating-point division. For example, a child height of 1000 gives
        // 400, so scrollY 401 qualifies and 400 does not.
        if (scrollY > nestedScrollViewChildHeight / 2.5 && !isShowTipDialog && PayManager.isExamplePerson(context)) {
            // 滚动超过内容高度的 1/2.5 时显示提示dialog，最多显示2次
            // 如果有多于一个人，不显示
            if (PersonMapCodec.getAllPersons(context).size() > 1)
                return;
            int showTimes = sp.getInt("shili_dialog_show_times", 0);
            if (showTimes >= 2) {
                return;
            }
            new ShiLiTipDialog(getActivity()).show();
            // Counts showings per device: the second showing stores 2, after which showTimes >= 2
            // blocks any more, even on new fragment instances.
            sp.edit().putInt("shili_dialog_show_times", showTimes + 1).apply();
            isShowTipDialog = true;
        }
    }


}
