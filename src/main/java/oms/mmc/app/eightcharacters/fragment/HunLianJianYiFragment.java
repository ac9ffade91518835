/*
 * Shows the love-and-marriage advice part of a person's BaZi analysis in four panels: emotion
 * analysis, relationship development, dating timing and marriage timing. Each panel shows either
 * its paid content or a purchase prompt, chosen from the current person's OrderPrivileges when the
 * view is created, when the user changes or after a payment. The panel views are looked up first
 * and the chart data is then requested; the network callback fills the views through setData,
 * which skips any view that is still null. Purchase buttons go through the host activity's
 * BaZiPayHelper, and onPaySuccess unlocks the panel that matches the purchased feature.
 */
package oms.mmc.app.eightcharacters.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.format.DateFormat;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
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
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.velviria.almanac.util.res.GsonUtils;
import com.umeng.analytics.MobclickAgent;

import app.bazi2.BaziApi;
import app.fortune.OrderPrivileges;
import app.pay.BaZiPayHelper;
import app.sdk.SpannableTagParser;
import dialog.ShiLiTipDialog;
import callback.ResponseCallback;
import pay.core.PayResultListener;
import net.alvatec.HttpResponse;
import app.imageload.ImageLoader2;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.List;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.activity.GeRenFenxiActivity;
import oms.mmc.app.eightcharacters.bean.network.PaiPanBean;
import oms.mmc.app.eightcharacters.utils.BaZiPrefs;
import oms.mmc.app.eightcharacters.utils.PaiPanParser;
import oms.mmc.app.eightcharacters.utils.PayManager;
import oms.mmc.app.eightcharacters.utils.TextFormatter;
import oms.mmc.user.PersonMap;
import oms.mmc.user.PersonMapCodec;
import oms.mmc.util.BrowserUtil;
import oms.mmc.util.LogUtil;

/**
 * 八字中的婚恋建议
 */
public class HunLianJianYiFragment extends Fragment implements View.OnClickListener, PayResultListener, NestedScrollView.OnScrollChangeListener, PayManager.UserChangeListener {
    private WeakReference<Handler> mainHandler;//主线程的handler
    /**
     * Taken from the host activity in initPayManager, both in onCreate and each time the tab
     * becomes visible, so it follows the activity's current instance.
     */
    private BaZiPayHelper mPayService;
    /**
     * Holds the application context, not the activity, so the preferences, analytics calls and the
     * cancel toast still have a context after the activity has finished.
     */
    private Context context;
    /**
     * Root of the inflated layout; it stays null until onCreateView runs. setUserVisibleHint and
     * initFuFeiView check it so they return early before then.
     */
    private View thisView;
    //一键解锁button
    private Button yiJianPayButton;
    //未付费情况下volist尾部的四个模组
    private LinearLayout qingGanFenXiFuFei;
    private LinearLayout ganQingFaZhanFuFei;
    private LinearLayout lianAiShiJiFuFei;
    private LinearLayout hunYinShiJiFuFei;
    //付费内容
    private LinearLayout qingGanFenXiContent;
    private LinearLayout ganQingFaZhanContent;
    private LinearLayout lianAiShiJiContent;
    private LinearLayout hunYinShiJiContent;
    //四个购买Button
    private Button qingGanFenXiFuFeiButton;
    private Button ganQingFaZhanFuFeiButton;
    private Button lianAiShiJiFuFeiButton;
    private Button hunYinShiJiFuFeiButton;
    //情感分析内容
    private TextView aiQingFenXi;
    private TextView mingDaiTaoHua;
    private TextView wuXingHunPeiSubTitle;
    private TextView wuXingHunPeiContent;
    private TextView mTvShangshangdeng;
    private TextView mTvShangdeng;
    private TextView mTvZhongdeng;
    private TextView mTvZhongxiadeng;
    private TextView mTvXiadeng;
    private TextView mTvXiaxiadeng;
    private TextView zuiShiShengXiao;
    private LinearLayout taoHuaLayout;
    //感情发展内容
    private TextView mingZhongGanQing;
    private TextView shenGaoTiXing;
    private TextView xingGeTeZheng;
    // 恋爱时机内容
    private TextView lianAiWellYear;
    private TextView lianAiNormalYear;
    private TextView lianAiTip2;
    //婚姻时机内容
    private TextView hunYinWellYear;
    private TextView hunYinNormalYear;
    private TextView hunYinTip;

    // 是否已经初始化
    private boolean isInitFinish = false;
    /**
     * Default SharedPreferences; they hold the "shili_dialog_show_times" counter that limits how
     * often the example-person tip dialog can be shown.
     */
    private SharedPreferences sp;
    // 是否已显示提示 Dialog
    private boolean isShowTipDialog;
    /**
     * Height of the scroll view's first child, read on the first scroll event and cached; -1 means
     * it has not been measured yet.
     */
    private int nestedScrollViewChildHeight = -1;

    public HunLianJianYiFragment() {
    }

    /**
     * Creates an instance with no arguments; the fragment reads everything it needs from
     * PayManager and BaZiPrefs at runtime.
     */
    public static HunLianJianYiFragment getInstance() {
        return new HunLianJianYiFragment();
    }

    /**
     * Maps a package index from setYiJianPayButtonStatus to the label of its panel: 1 development,
     * 2 dating, 3 marriage. Index 0 and any other value give the emotion-analysis label.
     */
    private int getStringResId(int i) {
        if (i == 1) {
            return R.string.bazi_person_analyze_hunlian_fenxi_ganqingdep;
        } else if (i == 2) {
            return R.string.bazi_person_analyze_hunlian_fenxi_lianai;
        } else if (i == 3) {
            return R.string.bazi_person_analyze_hunlian_fenxi_hunyin;
        }
        return R.string.bazi_person_analyze_hunlian_fenxi_qinggan;
    }

    /**
     * 拼接五行婚配文本
     *
     * @param bean 排盘数据
     */
    private String getWuXingData(PaiPanBean bean) {
        // getHun_lian_jian_yi() is called without a null check; an exception here reaches the
        // try/catch in setData, which turns it into the error toast.
        if (bean.getHun_lian_jian_yi().getHun_lian_jian_yi().getWu_xing_hun_pei() != null) {
            if (bean.getHun_lian_jian_yi().getHun_lian_jian_yi().getWu_xing_hun_pei().size() > 0) {
                StringBuffer buffer = new StringBuffer();
                for (PaiPanBean.HunLianJianYiBeanX.HunLianJianYiBean.WuXingHunPeiBean wuXingBean :
                        bean.getHun_lian_jian_yi().getHun_lian_jian_yi().getWu_xing_hun_pei()) {
                    // Each entry adds a blank line, then "<female label><nv_yong_shen>     <male
                    // label><nan_yong_shen>", a newline, the analysis text and a final newline.
                    // Two entries therefore produce two such blocks, each preceded by an empty
                    // line.
                    buffer.append("\n");
                    buffer.append(getString(R.string.eightcharacters_female));
                    buffer.append(wuXingBean.getNv_yong_shen());
                    buffer.append("     ");
                    buffer.append(getString(R.string.eightcharacters_male));
                    buffer.append(wuXingBean.getNan_yong_shen());
                    buffer.append("\n");
                    buffer.append(wuXingBean.getFen_xi());
                    buffer.append("\n");
                }
                return buffer.toString();
            }
        }
        // A null or empty list gives an empty string, which clears the text view.
        return "";
    }

    /**
     * 接口请求数据赋值
     */
    private void setData(final PaiPanBean bean) {
        //显示情感描述
        try {
            // Each block below checks its own part of the bean, so a missing section leaves that
            // panel's old text in place and the other panels are still filled.
            if (bean.getHun_lian_jian_yi().getHun_lian_jian_yi().getAi_qing_fen_xi() != null) {
                if (bean.getHun_lian_jian_yi().getHun_lian_jian_yi().getAi_qing_fen_xi().size() > 0) {
                    if (aiQingFenXi != null) {
                        // Only the first element of ai_qing_fen_xi is shown; the cast assumes the
                        // list holds CharSequence values.
                        aiQingFenXi.setText((CharSequence) bean.getHun_lian_jian_yi().getHun_lian_jian_yi().getAi_qing_fen_xi().get(0));
                    }
                    if (wuXingHunPeiSubTitle != null) {
                        wuXingHunPeiSubTitle.setText(getString(R.string.eightcharacters_wuxing_pipei, bean.getHun_lian_jian_yi().getHun_lian_jian_yi().getXi_yong_shen()));
                    }
                }
            }
            if (bean.getHun_lian_jian_yi().getLian_ai_tao_hua() != null) {
                if (mingDaiTaoHua != null) {
                    mingDaiTaoHua.setText(bean.getHun_lian_jian_yi().getLian_ai_tao_hua().getFen_xi());
                }
            }

            // The wu-xing text is built from hun_lian_jian_yi, but it is set only when
            // lian_ai_tao_hua is present, because the same block also rebuilds the peach-blossom
            // list from that object.
            if (bean.getHun_lian_jian_yi().getLian_ai_tao_hua() != null) {
                if (wuXingHunPeiContent != null) {
                    wuXingHunPeiContent.setText(getWuXingData(bean));
                    //设置桃花信息list
                    setTaoHuaItem(bean.getHun_lian_jian_yi().getLian_ai_tao_hua().getTao_hua());
                }
            }

            if (bean.getHun_lian_jian_yi().getHun_lian_jian_yi().getHun_pei_sheng_xiao_nian_fen() != null) {
                final PaiPanBean.HunLianJianYiBeanX.HunLianJianYiBean.HunPeiShengXiaoNianFenBean shengxiao =
                        bean.getHun_lian_jian_yi().getHun_lian_jian_yi().getHun_pei_sheng_xiao_nian_fen();
                if (zuiShiShengXiao != null) {
                    zuiShiShengXiao.setText(getString(R.string.eightcharacters_shihe_shengxiao, shengxiao.getShi_he_sheng_xiao()));
                }
                if (mTvShangshangdeng != null) {
                    // Each of the six grade rows is filled from its own bean field through
                    // TextFormatter.formatShengXiao, from the highest grade down to the lowest.
                    mTvShangshangdeng.setText(TextFormatter.formatShengXiao(shengxiao.getShang_shang_deng()));
                }
                if (mTvShangdeng != null) {
                    mTvShangdeng.setText(TextFormatter.formatShengXiao(shengxiao.getShang_deng()));
                }
                if (mTvZhongdeng != null) {
                    mTvZhongdeng.setText(TextFormatter.formatShengXiao(shengxiao.getZhong_deng()));
                }
                if (mTvZhongxiadeng != null) {
                    mTvZhongxiadeng.setText(TextFormatter.formatShengXiao(shengxiao.getZhong_xia_deng()));
                }
                if (mTvXiadeng != null) {
                    mTvXiadeng.setText(TextFormatter.formatShengXiao(shengxiao.getXia_deng()));
                }
                if (mTvXiaxiadeng != null) {
                    mTvXiaxiadeng.setText(TextFormatter.formatShengXiao(shengxiao.getXia_xia_deng()));
                }
            }
            if (bean.getHun_lian_jian_yi().getGan_qing_hun_yin() != null) {
                final PaiPanBean.HunLianJianYiBeanX.GanQingHunYinBean ganQingHunYinBean = bean.getHun_lian_jian_yi().getGan_qing_hun_yin();
                if (mingZhongGanQing != null) {
                    mingZhongGanQing.setText(TextFormatter.formatAnalysis(ganQingHunYinBean.getGan_qing_hun_yin_fen_xi()));
                }
                if (shenGaoTiXing != null) {
                    shenGaoTiXing.setText(ganQingHunYinBean.getWai_mao());
                }
                if (xingGeTeZheng != null) {
                    xingGeTeZheng.setText(ganQingHunYinBean.getXing_ge());
                }
            }

            if (bean.getHun_lian_jian_yi().getLian_ai_shi_ji() != null) {
                final PaiPanBean.HunLianJianYiBeanX.LianAiShiJiBean lianAi = bean.getHun_lian_jian_yi().getLian_ai_shi_ji();
                if (lianAiWellYear != null) {
                    // Good years and ordinary years are both formatted with
                    // TextFormatter.formatYears; the marriage block below uses the same pattern on
                    // its own bean.
                    lianAiWellYear.setText(TextFormatter.formatYears(lianAi.getJiao_hao_nian_fen()));
                }
                if (lianAiNormalYear != null) {
                    lianAiNormalYear.setText(TextFormatter.formatYears(lianAi.getYi_ban_nian_fen()));
                }
            }

            if (bean.getHun_lian_jian_yi().getJie_hun_shi_ji() != null) {
                final PaiPanBean.HunLianJianYiBeanX.JieHunShiJiBean hunYin = bean.getHun_lian_jian_yi().getJie_hun_shi_ji();
                if (hunYinWellYear != null) {
                    hunYinWellYear.setText(TextFormatter.formatYears(hunYin.getJiao_hao_nian_fen()));
                }
                if (hunYinNormalYear != null) {
                    hunYinNormalYear.setText(TextFormatter.formatYears(hunYin.getYi_ban_nian_fen()));
                }
            }

        } catch (Exception e) {
            // Any runtime failure during binding ends up here. The stack trace is printed only in
            // debug builds, and the toast is skipped when the fragment is detached or its activity
            // is finishing.
            if (LogUtil.debug)
                GsonUtils.printException(e);
            if (getActivity() == null) {
                return;
            }
            if (!getActivity().isFinishing())
                Toast.makeText(getContext(), getString(R.string.data_error), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 初始化所有view
     */
    private void initAllView() {
        // The example person sees everything for free, so the one-click purchase button is hidden.
        if (PayManager.isExamplePerson(context)) {
            yiJianPayButton.setVisibility(View.GONE);

        }
        // The views are looked up before the request is sent. The request finishes asynchronously,
        // and setData ignores fields that are still null, so reversing this order could leave
        // panels empty.
        initFirstView();
        initSecondView();
        initThirdView();
        initFourthView();
        requestBaziPaiPanData();
        setThirdViewContent();
        setFourthViewContent();
        // All four panels are unlocked here. The show methods look up their own content and
        // purchase-prompt layouts if those are not set yet.
        showQingGanFenXiContent(true);
        showGanQingFaZhanContent(true);
        showLianAiShiJiContent(true);
        showHunYinShiJiContent(true);
    }

    /**
     * 初始化情感分析view
     */
    private void initFirstLockView() {
        // The lookup happens once; once the content layout is non-null, later calls reuse the
        // stored views.
        if (qingGanFenXiContent != null) {
            return;
        }
        qingGanFenXiContent = thisView.findViewById(R.id.baZiPersonAnalyzeHunLianQingGanFenXiContent);
        qingGanFenXiFuFei = thisView.findViewById(R.id.baZiPersonAnalyzeHunLianQingGanFenXiFuFei);
    }

    /**
     * 获得情感分析view控件
     */
    private void initFirstView() {
        aiQingFenXi = thisView.findViewById(R.id.baZiPersonAnalyzeHunLianAiQing);
        mingDaiTaoHua = thisView.findViewById(R.id.baZiPersonAnalyzeHunLianMingDaiTaoHua);
        taoHuaLayout = thisView.findViewById(R.id.baZiPersonAnalyzeHunLianTaoHuaLayout);
        wuXingHunPeiSubTitle = thisView.findViewById(R.id.baZiPersonAnalyzeHunLianHunPeiSubTitle);
        wuXingHunPeiContent = thisView.findViewById(R.id.baZiPersonAnalyzeHunLianHunPeiContent);
        mTvShangshangdeng = thisView.findViewById(R.id.shangshangdeng_textView_hunlian_jianyi);
        mTvShangdeng = thisView.findViewById(R.id.shangdeng_textView_hunlian_jianyi);
        mTvZhongdeng = thisView.findViewById(R.id.zhongdeng_textView_hunlian_jianyi);
        mTvZhongxiadeng = thisView.findViewById(R.id.zhongxiadeng_textView_hunlian_jianyi);
        mTvXiadeng = thisView.findViewById(R.id.xiadeng_textView_hunlian_jianyi);
        mTvXiaxiadeng = thisView.findViewById(R.id.xiaxiadeng_textView_hunlian_jianyi);
        zuiShiShengXiao = thisView.findViewById(R.id.baZiPersonAnalyzeHunLianZuiShiShengXiao);
        // The scroll listener that triggers the tip dialog is attached only for the example
        // person, so onScrollChange is never called for real users.
        if (PayManager.isExamplePerson(context)) {
            NestedScrollView scrollView = thisView.findViewById(R.id.baZiPersonAnalyzeHunLianNestedScrollView);
            scrollView.setOnScrollChangeListener(this);
        }
    }

    /**
     * 初始化恋爱时机锁定界面
     */
    private void initFourthLockView() {
        if (lianAiShiJiContent != null) {
            return;
        }
        lianAiShiJiContent = thisView.findViewById(R.id.baZiPersonAnalyzeLianAiShiJiContent);
        lianAiShiJiFuFei = thisView.findViewById(R.id.baZiPersonAnalyzeLianAiShiJiFuFei);
    }

    /**
     * 获得婚姻时机控件
     */
    private void initFourthView() {
        hunYinShiJiContent = thisView.findViewById(R.id.baZiPersonAnalyzeHunYinShiJiContent);
        hunYinShiJiFuFei = thisView.findViewById(R.id.baZiPersonAnalyzeHunYinShiJiFuFei);
        hunYinWellYear = thisView.findViewById(R.id.baZiPersonAnalyzeHunYinWellYear);
        hunYinNormalYear = thisView.findViewById(R.id.baZiPersonAnalyzeHunYinNormalYear);
        hunYinTip = thisView.findViewById(R.id.baZiPersonAnalyzeHunYinTip);
    }

    /**
     * 初始化购买button
     */
    private void initFuFeiView() {
        // Called from setUserVisibleHint; without a view there are no buttons to find.
        if (thisView == null) {
            return;
        }
        qingGanFenXiFuFeiButton = thisView.findViewById(R.id.baZiPersonAnalyzeQingGanFenXiFuFeiButton);
        qingGanFenXiFuFeiButton.setOnClickListener(this);
        ganQingFaZhanFuFeiButton = thisView.findViewById(R.id.baZiPersonAnalyzeGanQingFaZhanFuFeiButton);
        ganQingFaZhanFuFeiButton.setOnClickListener(this);
        lianAiShiJiFuFeiButton = thisView.findViewById(R.id.baZiPersonAnalyzeLianAiShiJiFuFeiButton);
        lianAiShiJiFuFeiButton.setOnClickListener(this);
        hunYinShiJiFuFeiButton = thisView.findViewById(R.id.baZiPersonAnalyzeHunYinShiJiFuFeiButton);
        hunYinShiJiFuFeiButton.setOnClickListener(this);
        // Setting this flag stops the button lookup from repeating, and it also makes
        // onViewCreated read the purchased packages even for the example person.
        isInitFinish = true;
    }

    /**
     * 支付服务初始化
     */
    private void initPayManager() {
        // The cast requires the fragment to be hosted by GeRenFenxiActivity; any other host throws
        // ClassCastException in onCreate.
        GeRenFenxiActivity activity = (GeRenFenxiActivity) getActivity();
        mPayService = activity.getPayService();
    }

    /**
     * 初始化感情发展界面
     */
    private void initSecondLockView() {
        if (ganQingFaZhanContent != null) {
            return;
        }
        ganQingFaZhanContent = thisView.findViewById(R.id.baZiPersonAnalyzeHunLianGanQingFaZhanContent);
        ganQingFaZhanFuFei = thisView.findViewById(R.id.baZiPersonAnalyzeHunLianGanQingFaZhanFuFei);
    }

    /**
     * 获得感情发展内容控件
     */
    private void initSecondView() {
        mingZhongGanQing = thisView.findViewById(R.id.baZiPersonAnalyzeHunLianMingZhongGanQing);
        xingGeTeZheng = thisView.findViewById(R.id.baZiPersonAnalyzeHunLianXingGeTeZheng);
        shenGaoTiXing = thisView.findViewById(R.id.baZiPersonAnalyzeHunLianShenGaoTiXing);
    }

    /**
     * 初始化恋爱时机界面
     */
    private void initThirdLockView() {
        if (lianAiShiJiContent != null) {
            return;
        }
        lianAiShiJiContent = thisView.findViewById(R.id.baZiPersonAnalyzeLianAiShiJiContent);
        lianAiShiJiFuFei = thisView.findViewById(R.id.baZiPersonAnalyzeLianAiShiJiFuFei);
    }

    /**
     * 获得恋爱时机内容相关控件
     */
    private void initThirdView() {
        lianAiWellYear = thisView.findViewById(R.id.baZiPersonAnalyzeLianAiWellYear);
        lianAiNormalYear = thisView.findViewById(R.id.baZiPersonAnalyzeLianAiNormalYear);
        lianAiTip2 = thisView.findViewById(R.id.baZiPersonAnalyzeLianAiTip2);
    }

    /**
     * 请求排盘数据
     */
    private void requestBaziPaiPanData() {
        // The request always uses the person PayManager reports as current, so a user change
        // followed by refreshData loads that person's chart.
        PersonMap personMap = PayManager.getCurrentPerson(getContext());
        String sex = "";
        // Gender 1 is sent as "male"; any other value, including unset, is sent as "female".
        if (personMap.getGender() == 1) {
            sex = "male";
        } else {
            sex = "female";
        }
        String name = personMap.getName();
        long time = personMap.getDateTime();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // The birth time is formatted as ten digits: four-digit year, two-digit month, two-digit
        // day and two-digit 24-hour hour, in the device's default time zone. Minutes are dropped.
        CharSequence charSequence = DateFormat.format("yyyyMMddHH", calendar);
        String dateTime = charSequence.toString();
        // The current calendar year is sent alongside the birth time as a separate string
        // parameter.
        String date = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        BaziApi.requestPaipan(name, dateTime, sex, date, "HunLianJianYi", new ResponseCallback() {
            @Override
            public void onCacheSuccess(HttpResponse<String> response) {
                // A cached response is handled exactly like a fresh one, so the panels can be
                // filled from the cache first and overwritten when the network answer arrives.
                super.onCacheSuccess(response);
                onSuccess(response);
            }

            @Override
            public void onError(HttpResponse<String> response) {
                super.onError(response);
                // The toast is skipped when the fragment is no longer attached, because
                // getActivity() would be null.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.data_error), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(HttpResponse<String> response) {
                final PaiPanBean bean = PaiPanParser.parse(response);
                // An unparseable response is dropped silently; the views keep whatever they showed
                // before.
                if (bean == null) {
                    return;
                }
                setData(bean);
            }
        });
    }

    /**
     * 设置婚姻时机模组的内容
     */
    private void setFourthViewContent() {
        setHunYinTipContent();
    }

    /**
     * 婚姻时机提示：末尾四个字加下划线并可点击
     */
    private void setHunYinTipContent() {
        // Only the last four characters of this string are underlined, coloured blue and made
        // clickable, so the string must be at least four characters long or setSpan throws. For a
        // 20-character string the spans cover offsets 16 to 20.
        String content = getString(R.string.bazi_person_analyze_hunlian_fenxi_hunyin_tips1);
        // The two appended spaces lie outside every span, so the linked text is not the final
        // character of the view.
        SpannableString spannableString = new SpannableString(content + "  ");
        UnderlineSpan underlineSpan = new UnderlineSpan();
        spannableString.setSpan(underlineSpan, content.length() - 4, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Tapping the link opens another app whose package name comes from a string
                // resource. It calls getActivity() without a null check, so it relies on the
                // fragment still being attached.
                String packageName = getActivity().getString(R.string.eightcharacters_packagename_shunli);
                BrowserUtil.openApp(getActivity(), packageName);
            }
        };
        spannableString.setSpan(clickableSpan, content.length() - 4, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.BLUE);
        spannableString.setSpan(colorSpan, content.length() - 4, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A LinkMovementMethod is required for the ClickableSpan to receive taps; without it the
        // text is only styled.
        hunYinTip.setMovementMethod(new LinkMovementMethod());
        hunYinTip.setText(spannableString);
    }

    /**
     * 恋爱时机中的2号子项目的内容
     */
    private void setLianAiTip2Content() {
        // SpannableTagParser turns the tags inside the resource string into spans. The movement
        // method is set so that any clickable spans it produces respond to taps.
        SpannableTagParser parser = new SpannableTagParser(context);
        String content = getString(R.string.bazi_person_analyze_hunlian_fenxi_lianai_tips2);
        lianAiTip2.setMovementMethod(new LinkMovementMethod());
        lianAiTip2.setText(parser.buildSpannable(content));
    }

    /**
     * 设置恋爱时机模组的内容
     */
    private void setThirdViewContent() {
        setLianAiTip2Content();
    }

    /**
     * 设置一键购买button状态
     */
    private void setYiJianPayButtonStatus() {
        // Privileges are read for the default person id stored in BaZiPrefs, not for PayManager's
        // current person.
        String personId = BaZiPrefs.getDefaultPersonId(getActivity());
        PersonMap personMap = PersonMapCodec.getPersonById(getActivity(), personId);
        OrderPrivileges op = new OrderPrivileges(getActivity(), personMap);
        // The button is made visible first, so a change of person can bring it back after an
        // earlier call hid it.
        yiJianPayButton.setVisibility(View.VISIBLE);
        if (op.hasPackage1All()) {
            yiJianPayButton.setVisibility(View.GONE);
        } else {
            boolean[] packageId = new boolean[]{
                    op.hasPackage1a(),
                    op.hasPackage1b(),
                    op.hasPackage1c(), op.hasPackage1d()};
            // Counts owned single packages; owning three of the four hides the one-click button.
            int count = 0;
            for (int i = 0; i < 4; i++) {
                if (packageId[i]) {
                    count++;
                }
            }
            if (count == 3) {
                yiJianPayButton.setVisibility(View.GONE);
                return;
            }
            //设置一键购买的文字
            StringBuilder buffer = new StringBuilder();
            buffer.append(getResources().getString(R.string.bazi_person_analyze_hunlian_fenxi_yijian1));
            int temp = 0;
            for (int i = 0; i < 4; i++) {
                if (!packageId[i]) {
                    if (temp != 0) {
                        buffer.append(getResources().getString(R.string.bazi_person_analyze_hunlian_fenxi_yijian3));
                    }
                    temp++;
                    buffer.append(getResources().getString(getStringResId(i)));
                }
            }
            buffer.append(getResources().getString(R.string.bazi_person_analyze_hunlian_fenxi_yijian2));
            yiJianPayButton.setText(buffer.toString());
        }
    }

    /**
     * 控制感情发展的布局分显示
     * 1.true 显示付费内容
     * 2.false 显示未付费内容
     */
    private void showGanQingFaZhanContent(boolean is) {
        // The lock layouts are looked up lazily here, so the method works whether or not
        // initAllView ran first. True shows the content and hides the purchase prompt; false does
        // the reverse.
        initSecondLockView();
        ganQingFaZhanContent.setVisibility(is == true ? View.VISIBLE : View.GONE);
        ganQingFaZhanFuFei.setVisibility(is == true ? View.GONE : View.VISIBLE);
    }

    /**
     * 控制婚姻时机的布局显示
     * 1.true 显示付费内容
     * 2.false 显示未付费内容
     */
    private void showHunYinShiJiContent(boolean is) {
        // The content and prompt layouts shown here are the ones stored by initFourthView; the
        // lookup call before them returns early once lianAiShiJiContent is set.
        initFourthLockView();
        hunYinShiJiContent.setVisibility(is == true ? View.VISIBLE : View.GONE);
        hunYinShiJiFuFei.setVisibility(is == true ? View.GONE : View.VISIBLE);
    }

    /**
     * 控制恋爱时机显示模式
     * 1.true 显示付费内容
     * 2.false 显示未付费内容
     */
    private void showLianAiShiJiContent(boolean is) {
        initThirdLockView();
        lianAiShiJiContent.setVisibility(is == true ? View.VISIBLE : View.GONE);
        lianAiShiJiFuFei.setVisibility(is == true ? View.GONE : View.VISIBLE);
    }

    /**
     * 控制情感分析布局显示
     * 1.true 显示付费内容
     * 2.false 显示未付费内容
     */
    private void showQingGanFenXiContent(boolean is) {
        initFirstLockView();
        qingGanFenXiContent.setVisibility(is == true ? View.VISIBLE : View.GONE);
        qingGanFenXiFuFei.setVisibility(is == true ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        //设置支付回调
        mPayService.setPayListener(this);
        //获取用户信息
        String personId = BaZiPrefs.getDefaultPersonId(getActivity());
        PersonMap personMap = PersonMapCodec.getPersonById(getActivity(), personId);
        // The four section buttons are matched by identity. Every other clicked view, which here
        // is the one-click button, buys the whole love-analysis package.
        if (v == qingGanFenXiFuFeiButton) {
            mPayService.buyEmotionAnalysis(personMap);
            MobclickAgent.onEvent(context, "tab_gerenfenxi_hunlian_qinggan_click", "情感分析");
        } else if (v == ganQingFaZhanFuFeiButton) {
            mPayService.buyEmotionDevelopment(personMap);
            MobclickAgent.onEvent(context, "tab_gerenfenxi_hunlian_ganqing_click", "感情发展");
        } else if (v == lianAiShiJiFuFeiButton) {
            mPayService.buyDatingTimeline(personMap);
            MobclickAgent.onEvent(context, "tab_gerenfenxi_hunlian_lianai_click", "恋爱时机");
        } else if (v == hunYinShiJiFuFeiButton) {
            mPayService.buyMarriageTimeline(personMap);
            MobclickAgent.onEvent(context, "tab_gerenfenxi_hunlian_hunlian_click", "婚姻时机");
        } else {
            mPayService.buyLoveAnalysis(personMap);
            MobclickAgent.onEvent(context, "tab_gerenfenxi_hunlian_yijian_click", "一键全部查看");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getContext() is non-null during onCreate because the fragment is attached. The listener
        // registered below is removed again in onDestroy.
        context = getContext().getApplicationContext();
        sp = PreferenceManager.getDefaultSharedPreferences(context);
        PayManager.addUserListener(this);
        initPayManager();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent and returned for the framework to attach; the reference is
        // kept because every lookup method searches from it.
        thisView = inflater.inflate(R.layout.bazi_person_analyze_hunlianjianyi, null);
        return thisView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PayManager.removeUserListener(this);
    }

    @Override
    public void onPayCancel() {
        // Only cancellation gives feedback; a failed payment produces no message.
        Toast.makeText(context, "支付取消", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPayFailture() {
    }

    @Override
    public void onPaySuccess(String s) {
        // The button text and visibility are refreshed before any panel is unlocked, so it
        // reflects the purchase at once.
        setYiJianPayButtonStatus();
        // Row 1 of featureGroupNames is compared in order: index 0 unlocks all panels, and indices
        // 1 to 4 unlock emotion analysis, development, dating and marriage respectively. An
        // unknown name changes nothing beyond the button.
        if (s.equals(BaZiPayHelper.featureGroupNames[1][0])) {
            initAllView();
        } else if (s.equals(BaZiPayHelper.featureGroupNames[1][1])) {
            initFirstView();
            // Each single purchase re-requests the whole chart, since setData fills every panel
            // whose views are already looked up.
            requestBaziPaiPanData();
            showQingGanFenXiContent(true);
        } else if (s.equals(BaZiPayHelper.featureGroupNames[1][2])) {
            initSecondView();
            requestBaziPaiPanData();
            showGanQingFaZhanContent(true);
        } else if (s.equals(BaZiPayHelper.featureGroupNames[1][3])) {
            initThirdView();
            requestBaziPaiPanData();
            setThirdViewContent();
            showLianAiShiJiContent(true);
        } else if (s.equals(BaZiPayHelper.featureGroupNames[1][4])) {
            initFourthView();
            requestBaziPaiPanData();
            setFourthViewContent();
            showHunYinShiJiContent(true);
        }
    }

    @Override
    public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The child height is measured once, on the first scroll event, when layout has already
        // happened; later content changes do not update it.
        if (nestedScrollViewChildHeight == -1) {
            nestedScrollViewChildHeight = v.getChildAt(0).getMeasuredHeight();
        }
        // The threshold is 40% of the content height; for a child 2500 px tall the check passes
        // once scrollY exceeds 1000.
        if (scrollY > (nestedScrollViewChildHeight / 2.5)) {
            if (isShowTipDialog) {
                return;
            }
            if (PayManager.isExamplePerson(context)) {
                // The dialog is skipped when more than one person is saved. It is shown at most
                // twice across sessions by the preference counter, and at most once per fragment
                // instance by isShowTipDialog.
                if (PersonMapCodec.getAllPersons(context).size() > 1) {
                    return;
                }
                int count = sp.getInt("shili_dialog_show_times", 0);
                if (count >= 2) {
                    return;
                }
                new ShiLiTipDialog(getActivity()).show();
                sp.edit().putInt("shili_dialog_show_times", ++count).apply();
            } else {
                return;
            }
            // The flag is set only after the dialog was actually shown, so scroll events that
            // returned early do not block a later display.
            isShowTipDialog = true;
        }
    }

    @Override
    public void onUpdataUser() {
        // The text views are looked up again before refreshData, so the new person's data has
        // targets as soon as the response arrives.
        initFirstView();
        initSecondView();
        initThirdView();
        initFourthView();
        refreshData();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The first tab shown is told before its view exists; it is told again once the view is set up.
        if (getUserVisibleHint()) {
            view.post(() -> setUserVisibleHint(true));
        }
        yiJianPayButton = view.findViewById(R.id.baZiPersonAnalyzeHunLianYiJianPay);
        yiJianPayButton.setOnClickListener(this);
        // Real users, and the example person once the purchase buttons are set up, get their
        // panels from their actual privileges; otherwise the example person sees all four panels
        // unlocked.
        if (isInitFinish || !PayManager.isExamplePerson(context)) {
            String personId = BaZiPrefs.getDefaultPersonId(getActivity());
            PersonMap per = PersonMapCodec.getPersonById(getActivity(), personId);
            OrderPrivileges op = new OrderPrivileges(getActivity(), per);
            // The full package unlocks everything and returns, and initAllView already sends the
            // data request.
            if (op.hasPackage1All()) {
                initAllView();
                setYiJianPayButtonStatus();
                return;
            }
            // The checks are independent, so every owned package unlocks its panel. Panels not
            // owned keep the visibility they have in the layout XML.
            if (op.hasPackage1a()) {
                initFirstView();
                setYiJianPayButtonStatus();
                showQingGanFenXiContent(true);
            }
            if (op.hasPackage1b()) {
                initSecondView();
                setYiJianPayButtonStatus();
                showGanQingFaZhanContent(true);
            }
            if (op.hasPackage1c()) {
                initThirdView();
                setYiJianPayButtonStatus();
                setThirdViewContent();
                showLianAiShiJiContent(true);
            }
            if (op.hasPackage1d()) {
                initFourthView();
                setYiJianPayButtonStatus();
                setFourthViewContent();
                showHunYinShiJiContent(true);
            }
            // One request serves all unlocked panels, and it is sent even when no package is
            // owned.
            requestBaziPaiPanData();
        } else {
            initAllView();
        }
    }

    /**
     * 刷新界面数据
     */
    public void refreshData() {
        setYiJianPayButtonStatus();
        String personId = BaZiPrefs.getDefaultPersonId(getActivity());
        PersonMap per = PersonMapCodec.getPersonById(getActivity(), personId);
        OrderPrivileges op = new OrderPrivileges(getActivity(), per);

        // Example person or full package: everything is shown, and initAllView requests the data
        // itself.
        if (PayManager.isExamplePerson(context) || op.hasPackage1All()) {
            initAllView();
            return;
        }
        // This is an else-if chain: only the first owned package in the order a, b, c, d is
        // unlocked, and the other three panels are set to their purchase prompts.
        if (op.hasPackage1a()) {
            initFirstView();
            requestBaziPaiPanData();
            showQingGanFenXiContent(true);
            showGanQingFaZhanContent(false);
            showLianAiShiJiContent(false);
            showHunYinShiJiContent(false);
        } else if (op.hasPackage1b()) {
            initSecondView();
            requestBaziPaiPanData();
            showGanQingFaZhanContent(true);
            showQingGanFenXiContent(false);
            showLianAiShiJiContent(false);
            showHunYinShiJiContent(false);
        } else if (op.hasPackage1c()) {
            initThirdView();
            setThirdViewContent();
            requestBaziPaiPanData();
            showLianAiShiJiContent(true);
            showQingGanFenXiContent(false);
            showGanQingFaZhanContent(false);
            showHunYinShiJiContent(false);
        } else if (op.hasPackage1d()) {
            initFourthView();
            setFourthViewContent();
            requestBaziPaiPanData();
            showHunYinShiJiContent(true);
            showQingGanFenXiContent(false);
            showGanQingFaZhanContent(false);
            showLianAiShiJiContent(false);
        } else {
            showQingGanFenXiContent(false);
            showGanQingFaZhanContent(false);
            showLianAiShiJiContent(false);
            showHunYinShiJiContent(false);
        }
    }

    /**
     * 设置桃花信息list
     */
    public void setTaoHuaItem(List<PaiPanBean.HunLianJianYiBeanX.LianAiTaoHuaBean.TaoHuaBean> listData) {
        //将xml转化为View，获取View对象
        LayoutInflater inflater = LayoutInflater.from(getContext());
        //每次重新刷新界面时，都先移除taoHuaLayout下所有的view
        taoHuaLayout.removeAllViews();
        // The list is rebuilt from scratch on each call, with one inflated row per item. Rows are
        // inflated without attaching and then added, so they keep the container's layout
        // parameters.
        for (int i = 0; i < listData.size(); i++) {
            View mingJie_view = inflater.inflate(R.layout.eightcharacters_peach_listview_item, taoHuaLayout, false);
            TextView peachName = mingJie_view.findViewById(R.id.peachName_textView_peach_item);
            TextView peachIntroduction = mingJie_view.findViewById(R.id.peachIntroduction_textView_peach_item);
            ImageView peachPhoto = mingJie_view.findViewById(R.id.peachPhoto_imageView_peach_item);
            PaiPanBean.HunLianJianYiBeanX.LianAiTaoHuaBean.TaoHuaBean taoHuaBean = listData.get(i);

            peachName.setText(taoHuaBean.getHua_ming());
            peachIntroduction.setText(taoHuaBean.getJian_jie());
            // The photo is loaded by URL into the row's ImageView.
            ImageLoader2.getInstance().displayImage(getActivity(), taoHuaBean.getPhoto_url(), peachPhoto, 0);
            //将mingJie_view添加到容器taoHuaLayout中
            taoHuaLayout.addView(mingJie_view);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The framework can set the hint before the view exists; onViewCreated calls this method
        // again later, so returning early here loses nothing.
        if (thisView == null) {
            return;
        }
        if (isVisibleToUser) {
            // The purchase buttons are looked up and wired only on the first visible call with a
            // view; isInitFinish prevents repeats.
            if (!isInitFinish) {
                initFuFeiView();
            }
        }
        if (isVisibleToUser) {
            // Each time the tab becomes visible, the pay helper is fetched again from the host
            // activity and a tab-click analytics event is logged.
            initPayManager();
            MobclickAgent.onEvent(getContext(), "tab_gerenfenxi_hunlian_click", "婚恋建议点击数");
        }
    }
}
