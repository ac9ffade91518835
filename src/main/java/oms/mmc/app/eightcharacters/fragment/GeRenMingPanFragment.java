/*
 * Shows a birth chart for the person stored as the default profile. onCreate loads that person's
 * record, then onCreateView binds every chart cell before initDatas runs. initDatas computes the
 * stem and branch relation text locally through BaziCalculator, and it also asks BaziApi for the
 * full chart. The response is decrypted, turned into a BaziChart with Gson, and spread over
 * seven-column rows of TextViews; the spirit-star lists go to two inner adapters. The bound views
 * and mPersonMap are shared by every step, so views must be bound before any data is loaded. A
 * user-change callback registered with PayManager repeats the load once the view exists.
 */
package oms.mmc.app.eightcharacters.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.velviria.almanac.util.res.GsonUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.bazi.BaziCalculator;
import app.bazi2.BaziApi;
import app.crypto.AesDecryptor;
import bazi.chart.BaziChart;
import bazi.chart.NestedListHolder;
import callback.ResponseCallback;
import net.alvatec.HttpResponse;
import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.activity.PaiPanActivity;
import oms.mmc.app.eightcharacters.bean.network.BaziPaipanBean;
import oms.mmc.app.eightcharacters.entity.Bazi;
import oms.mmc.app.eightcharacters.fragment.base.BaZiBaseFragment;
import oms.mmc.app.eightcharacters.utils.BaZiPrefs;
import oms.mmc.app.eightcharacters.utils.PayManager;
import oms.mmc.app.eightcharacters.view.NoScrollListView;
import oms.mmc.user.PersonMap;
import oms.mmc.user.PersonMapCodec;

import org.json.JSONObject;

/**
 * describe: 命盘
 */

public class GeRenMingPanFragment extends BaZiBaseFragment {
    /**
     * Person whose chart is shown. It is loaded from the default person id in onCreate and loaded
     * again in refreshData. initDatas and loadLocalSource read it without a null check, so it must
     * be set before either runs.
     */
    private PersonMap mPersonMap;
    /**
     * Host activity, set by a cast in onAttach(Activity), so this fragment needs a PaiPanActivity
     * host. It is passed to BaziCalculator.createBazi as that call's context.
     */
    private PaiPanActivity mActivity;
    /**
     * Application context taken in onCreate, used for preference lookups, person lookups and
     * adapter inflation. Being the application context, it does not hold the host activity.
     */
    private Context mContext;
    private BaziPaipanBean baziPaipanBean;
    private SharedPreferences sp;
    /**
     * Assigned in initView, so it is non-null only after onCreateView has run. onUpdataUser checks
     * it before reloading.
     */
    private View rootView;
    /**
     * Relation text for the stem row. It is filled at once from the locally computed Bazi, not
     * from the network chart, so it shows even when the request fails.
     */
    private TextView mTianGanGuanXiTv;
    private TextView mDiZhiGuanXiTv;
    /**
     * Ten-god row, cells 1 to 7 in layout-id order. loadLocalSource fills cells 1 to 7 from list
     * entries 4, 5, 6, 3, 2, 1, 0 in that order.
     */
    private TextView mShiShenTv1;
    private TextView mShiShenTv2;
    private TextView mShiShenTv3;
    private TextView mShiShenTv4;
    private TextView mShiShenTv5;
    private TextView mShiShenTv6;
    private TextView mShiShenTv7;
    /**
     * Stem row, with the same seven cells and the same entry-to-cell mapping as the ten-god row.
     */
    private TextView mTianGanTv1;
    private TextView mTianGanTv2;
    private TextView mTianGanTv3;
    private TextView mTianGanTv4;
    private TextView mTianGanTv5;
    private TextView mTianGanTv6;
    private TextView mTianGanTv7;
    /**
     * Branch row, with the same entry-to-cell mapping as the ten-god row.
     */
    private TextView mDiZhiTv1;
    private TextView mDiZhiTv2;
    private TextView mDiZhiTv3;
    private TextView mDiZhiTv4;
    private TextView mDiZhiTv5;
    private TextView mDiZhiTv6;
    private TextView mDiZhiTv7;
    /**
     * Hidden-stem row. Each cell shows one inner list joined with no separator, using the same
     * group-to-cell mapping as the rows above.
     */
    private TextView mZangGanTv1;
    private TextView mZangGanTv2;
    private TextView mZangGanTv3;
    private TextView mZangGanTv4;
    private TextView mZangGanTv5;
    private TextView mZangGanTv6;
    private TextView mZangGanTv7;
    /**
     * Hidden-stem ten-god grid of three rows by seven cells. Item i of the list for cell c lands
     * in field number c + 7i. For example, the three items for cell 1 go to 1, 8 and 15.
     */
    private TextView mFuXingTv1;
    private TextView mFuXingTv2;
    private TextView mFuXingTv3;
    private TextView mFuXingTv4;
    private TextView mFuXingTv5;
    private TextView mFuXingTv6;
    private TextView mFuXingTv7;
    private TextView mFuXingTv8;
    private TextView mFuXingTv9;
    private TextView mFuXingTv10;
    private TextView mFuXingTv11;
    private TextView mFuXingTv12;
    private TextView mFuXingTv13;
    private TextView mFuXingTv14;
    private TextView mFuXingTv15;
    private TextView mFuXingTv16;
    private TextView mFuXingTv17;
    private TextView mFuXingTv18;
    private TextView mFuXingTv19;
    private TextView mFuXingTv20;
    private TextView mFuXingTv21;
    /**
     * Row filled from the chart's sound elements, using the same entry-to-cell mapping as the
     * ten-god row.
     */
    private TextView mNaYinTv1;
    private TextView mNaYinTv2;
    private TextView mNaYinTv3;
    private TextView mNaYinTv4;
    private TextView mNaYinTv5;
    private TextView mNaYinTv6;
    private TextView mNaYinTv7;
    /**
     * Row filled from the chart's life stages in the same cell order.
     */
    private TextView mChangShengTv1;
    private TextView mChangShengTv2;
    private TextView mChangShengTv3;
    private TextView mChangShengTv4;
    private TextView mChangShengTv5;
    private TextView mChangShengTv6;
    private TextView mChangShengTv7;
    /**
     * Shows the first four spirit-star lists through ShenShaZhuAdapter, one cell per list.
     */
    private NoScrollListView mShenShaZhuLv;
    /**
     * Shows spirit-star lists 4 to 6 through ShenShaTaiMingAdapter, one cell per list.
     */
    private NoScrollListView mShenShaTaiMingShenLv;
    /**
     * Row filled from the chart's void branches in the same cell order as the ten-god row.
     */
    private TextView mKongWangTv1;
    private TextView mKongWangTv2;
    private TextView mKongWangTv3;
    private TextView mKongWangTv4;
    private TextView mKongWangTv5;
    private TextView mKongWangTv6;
    private TextView mKongWangTv7;
    private NestedScrollView mNestedScrollView;


    /**
     * Returns a fragment with no arguments. Which person it shows comes from the stored default
     * person id, not from a Bundle.
     */
    public static GeRenMingPanFragment getInstance() {
        return new GeRenMingPanFragment();
    }

    /**
     * 初始化View
     */
    protected void initView(View view) {
        // Stored first so that onUpdataUser can tell the views exist from here on.
        rootView = view;
        // Views must be bound before data loads. initDatas writes to them at once, and the network
        // callback writes to them later.
        initViews(view);
        initDatas();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is attached by the time onCreate runs, so getContext() is usable here. Its
        // application context is kept for the later lookups.
        mContext = getContext().getApplicationContext();
        sp = PreferenceManager.getDefaultSharedPreferences(mContext);
        // Picks whose chart to show: the id saved as the default, resolved to a PersonMap on the
        // next line. The result is not checked for null, and initDatas relies on it.
        String id = BaZiPrefs.getDefaultPersonId(mContext);

        mPersonMap = PersonMapCodec.getPersonById(mContext, id);
        // Registers this fragment so that user changes reach onUpdataUser. onUpdataUser may then
        // fire before or after the view has been created.
        PayManager.addUserListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.eightcharacters_geren_mingpan_fragment_layout, null);
        initView(view);
        return view;
    }

    @Override
    public void onUpdataUser() {
        // A callback that arrives before onCreateView is ignored, because the TextViews are still
        // unbound. The first load then happens in initView.
        if (rootView != null) {
            refreshData();
        }
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // Reads the default id again, because the callback may mean a different person is now the
        // default. The view fields stay bound, so only data loading is repeated.
        String id = BaZiPrefs.getDefaultPersonId(mContext);
        mPersonMap = PersonMapCodec.getPersonById(mContext, id);
        // Repeats both the local computation and the network request. Nothing is cleared first, so
        // any section the new response skips keeps the previous person's text.
        initDatas();

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException under any other kind of host. The reference is later
        // passed to BaziCalculator.
        mActivity = (PaiPanActivity) activity;
    }

    /**
     * 绑定命盘控件
     */
    private void initViews(View view) {
        // Bound here but not read elsewhere in this class.
        mNestedScrollView = view.findViewById(R.id.baZiPersonAnalyzeProfessionXianTianNestedScrollView);

        // Each id family is numbered 1 to 7 for the seven cells of a row. Field n is bound to id
        // n, and loadLocalSource's entry-to-cell mapping relies on that order.
        mShiShenTv1 = view.findViewById(R.id.mingpan_shishen_1_tv);
        mShiShenTv2 = view.findViewById(R.id.mingpan_shishen_2_tv);
        mShiShenTv3 = view.findViewById(R.id.mingpan_shishen_3_tv);
        mShiShenTv4 = view.findViewById(R.id.mingpan_shishen_4_tv);
        mShiShenTv5 = view.findViewById(R.id.mingpan_shishen_5_tv);
        mShiShenTv6 = view.findViewById(R.id.mingpan_shishen_6_tv);
        mShiShenTv7 = view.findViewById(R.id.mingpan_shishen_7_tv);

        mTianGanTv1 = view.findViewById(R.id.mingpan_tiangan_1_tv);
        mTianGanTv2 = view.findViewById(R.id.mingpan_tiangan_2_tv);
        mTianGanTv3 = view.findViewById(R.id.mingpan_tiangan_3_tv);
        mTianGanTv4 = view.findViewById(R.id.mingpan_tiangan_4_tv);
        mTianGanTv5 = view.findViewById(R.id.mingpan_tiangan_5_tv);
        mTianGanTv6 = view.findViewById(R.id.mingpan_tiangan_6_tv);
        mTianGanTv7 = view.findViewById(R.id.mingpan_tiangan_7_tv);

        mDiZhiTv1 = view.findViewById(R.id.mingpan_dizhi_1_tv);
        mDiZhiTv2 = view.findViewById(R.id.mingpan_dizhi_2_tv);
        mDiZhiTv3 = view.findViewById(R.id.mingpan_dizhi_3_tv);
        mDiZhiTv4 = view.findViewById(R.id.mingpan_dizhi_4_tv);
        mDiZhiTv5 = view.findViewById(R.id.mingpan_dizhi_5_tv);
        mDiZhiTv6 = view.findViewById(R.id.mingpan_dizhi_6_tv);
        mDiZhiTv7 = view.findViewById(R.id.mingpan_dizhi_7_tv);

        mZangGanTv1 = view.findViewById(R.id.mingpan_zanggan_1_tv);
        mZangGanTv2 = view.findViewById(R.id.mingpan_zanggan_2_tv);
        mZangGanTv3 = view.findViewById(R.id.mingpan_zanggan_3_tv);
        mZangGanTv4 = view.findViewById(R.id.mingpan_zanggan_4_tv);
        mZangGanTv5 = view.findViewById(R.id.mingpan_zanggan_5_tv);
        mZangGanTv6 = view.findViewById(R.id.mingpan_zanggan_6_tv);
        mZangGanTv7 = view.findViewById(R.id.mingpan_zanggan_7_tv);

        // Twenty-one ids: 1 to 7 form the first grid row, 8 to 14 the second and 15 to 21 the
        // third.
        mFuXingTv1 = view.findViewById(R.id.mingpan_fuxing_1_tv);
        mFuXingTv2 = view.findViewById(R.id.mingpan_fuxing_2_tv);
        mFuXingTv3 = view.findViewById(R.id.mingpan_fuxing_3_tv);
        mFuXingTv4 = view.findViewById(R.id.mingpan_fuxing_4_tv);
        mFuXingTv5 = view.findViewById(R.id.mingpan_fuxing_5_tv);
        mFuXingTv6 = view.findViewById(R.id.mingpan_fuxing_6_tv);
        mFuXingTv7 = view.findViewById(R.id.mingpan_fuxing_7_tv);
        mFuXingTv8 = view.findViewById(R.id.mingpan_fuxing_8_tv);
        mFuXingTv9 = view.findViewById(R.id.mingpan_fuxing_9_tv);
        mFuXingTv10 = view.findViewById(R.id.mingpan_fuxing_10_tv);
        mFuXingTv11 = view.findViewById(R.id.mingpan_fuxing_11_tv);
        mFuXingTv12 = view.findViewById(R.id.mingpan_fuxing_12_tv);
        mFuXingTv13 = view.findViewById(R.id.mingpan_fuxing_13_tv);
        mFuXingTv14 = view.findViewById(R.id.mingpan_fuxing_14_tv);
        mFuXingTv15 = view.findViewById(R.id.mingpan_fuxing_15_tv);
        mFuXingTv16 = view.findViewById(R.id.mingpan_fuxing_16_tv);
        mFuXingTv17 = view.findViewById(R.id.mingpan_fuxing_17_tv);
        mFuXingTv18 = view.findViewById(R.id.mingpan_fuxing_18_tv);
        mFuXingTv19 = view.findViewById(R.id.mingpan_fuxing_19_tv);
        mFuXingTv20 = view.findViewById(R.id.mingpan_fuxing_20_tv);
        mFuXingTv21 = view.findViewById(R.id.mingpan_fuxing_21_tv);

        mNaYinTv1 = view.findViewById(R.id.mingpan_nayin_1_tv);
        mNaYinTv2 = view.findViewById(R.id.mingpan_nayin_2_tv);
        mNaYinTv3 = view.findViewById(R.id.mingpan_nayin_3_tv);
        mNaYinTv4 = view.findViewById(R.id.mingpan_nayin_4_tv);
        mNaYinTv5 = view.findViewById(R.id.mingpan_nayin_5_tv);
        mNaYinTv6 = view.findViewById(R.id.mingpan_nayin_6_tv);
        mNaYinTv7 = view.findViewById(R.id.mingpan_nayin_7_tv);

        mChangShengTv1 = view.findViewById(R.id.mingpan_changsheng_1_tv);
        mChangShengTv2 = view.findViewById(R.id.mingpan_changsheng_2_tv);
        mChangShengTv3 = view.findViewById(R.id.mingpan_changsheng_3_tv);
        mChangShengTv4 = view.findViewById(R.id.mingpan_changsheng_4_tv);
        mChangShengTv5 = view.findViewById(R.id.mingpan_changsheng_5_tv);
        mChangShengTv6 = view.findViewById(R.id.mingpan_changsheng_6_tv);
        mChangShengTv7 = view.findViewById(R.id.mingpan_changsheng_7_tv);

        mKongWangTv1 = view.findViewById(R.id.mingpan_kongwang_1_tv);
        mKongWangTv2 = view.findViewById(R.id.mingpan_kongwang_2_tv);
        mKongWangTv3 = view.findViewById(R.id.mingpan_kongwang_3_tv);
        mKongWangTv4 = view.findViewById(R.id.mingpan_kongwang_4_tv);
        mKongWangTv5 = view.findViewById(R.id.mingpan_kongwang_5_tv);
        mKongWangTv6 = view.findViewById(R.id.mingpan_kongwang_6_tv);
        mKongWangTv7 = view.findViewById(R.id.mingpan_kongwang_7_tv);

        // The two lists receive their adapters only when a chart response arrives. Until then they
        // show nothing.
        mShenShaZhuLv = view.findViewById(R.id.bazi_nian_yue_ri_shi_shensha_lv);
        mShenShaTaiMingShenLv = view.findViewById(R.id.bazi_taiyuan_minggong_shengong_shensha_lv);

        mTianGanGuanXiTv = view.findViewById(R.id.mingpan_tiangan_guanxi_tv);
        mDiZhiGuanXiTv = view.findViewById(R.id.mingpan_dizhi_guanxi_tv);
    }

    /**
     * 加载排盘数据
     */
    private void initDatas() {

        // Reads date, gender and name from mPersonMap. loadLocalSource reads the same values again
        // to build its request.
        final long dateTime = mPersonMap.getDateTime();
        final int gender = mPersonMap.getGender();
        final String name = mPersonMap.getName();
        // Computes the chart locally, but only the two relation strings are used from it. The
        // false flag and the PersonMap are passed through as given.
        Bazi bazi = BaziCalculator.createBazi(mActivity, name, gender, dateTime, false, mPersonMap);

        // Starts the request before the relation text is set. Every other cell is filled only when
        // the response arrives, and until then it keeps whatever it already held.
        loadLocalSource();

        // These two cells are set on every call, whether or not the network chart later arrives.
        mTianGanGuanXiTv.setText(bazi.getTianGanGuanXiStr());
        mDiZhiGuanXiTv.setText(bazi.getDiZhiGuanXiStr());

    }

    private void loadLocalSource() {
        String gender;
        // Gender code 1 is sent as "male". Every other value, including 0 or an unset value, is
        // sent as "female".
        if (mPersonMap.getGender() == 1) {
            gender = "male";
        } else {
            gender = "female";
        }
        final String name = mPersonMap.getName();
        final long dateTime = mPersonMap.getDateTime();
        // The Calendar uses the device's default time zone, so the formatted wall-clock time
        // depends on that zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dateTime);
        // Gives twelve digits: four for the year, then two each for month, day, 24-hour hour and
        // minute. Seconds are dropped; a time of 14:07 ends the string with 1407.
        CharSequence dateTimeStr = DateFormat.format("yyyyMMddHHmm", calendar);


        // The name, formatted time and gender string are the only request inputs. Everything below
        // runs inside onSuccess and writes straight to the bound views.
        BaziApi.requestJingpiPaipan(name, dateTimeStr.toString(), gender, new ResponseCallback() {
            @Override
            public void onSuccess(HttpResponse<String> response) {
                // A null response or a null body skips all rendering silently.
                if (response != null) {
                    if (response.getData() != null) {
                        // The body is a JSON object whose "data" field holds the encrypted chart.
                        // getString throws JSONException when the field is missing, and the catch
                        // below handles that.
                        String edata = response.getData();
                        try {
                            JSONObject object = new JSONObject(edata);
                            String data = object.getString("data");
                            // The decrypted text must be the chart JSON. An empty or null result
                            // skips all rendering, because TextUtils.isEmpty treats null as empty.
                            String jsonData = AesDecryptor.decrypt(data, "abcdefghijklmnop", "abcdefghijklmnop");
                            if (!TextUtils.isEmpty(jsonData)) {
                                // Gson maps the JSON onto BaziChart. Malformed JSON throws, the
                                // catch below handles it, and every cell keeps its current text.
                                BaziChart baziChart = GsonUtils.getGson().fromJson(jsonData, BaziChart.class);
                                if (baziChart != null) {
                                    //十神
                                    List<String> tenGods = baziChart.getTenGods();
                                    // Each section is checked separately, so one missing or
                                    // wrongly sized list leaves only that row untouched. Entries 0
                                    // to 3 fill cells 7 down to 4, and entries 4 to 6 fill cells 1
                                    // to 3. For example, entry 4 lands in cell 1 and entry 0 in
                                    // cell 7.
                                    if (tenGods != null && tenGods.size() == 7) {

                                        mShiShenTv7.setText(tenGods.get(0));
                                        mShiShenTv6.setText(tenGods.get(1));
                                        mShiShenTv5.setText(tenGods.get(2));
                                        mShiShenTv4.setText(tenGods.get(3));
                                        mShiShenTv3.setText(tenGods.get(6));
                                        mShiShenTv2.setText(tenGods.get(5));
                                        mShiShenTv1.setText(tenGods.get(4));

                                    }

                                    //天干
                                    List<String> heavenlyStems = baziChart.getHeavenlyStems();
                                    // Uses the same entry-to-cell mapping as the ten-god row, so
                                    // the rows line up cell by cell.
                                    if (heavenlyStems != null && heavenlyStems.size() == 7) {
                                        mTianGanTv1.setText(heavenlyStems.get(4));
                                        mTianGanTv2.setText(heavenlyStems.get(5));
                                        mTianGanTv3.setText(heavenlyStems.get(6));
                                        mTianGanTv4.setText(heavenlyStems.get(3));
                                        mTianGanTv5.setText(heavenlyStems.get(2));
                                        mTianGanTv6.setText(heavenlyStems.get(1));
                                        mTianGanTv7.setText(heavenlyStems.get(0));
                                    }

                                    //地支
                                    List<String> earthlyBranches = baziChart.getEarthlyBranches();
                                    // Uses the same mapping again, so each branch sits under its
                                    // stem.
                                    if (earthlyBranches != null && earthlyBranches.size() == 7) {
                                        mDiZhiTv1.setText(earthlyBranches.get(4));
                                        mDiZhiTv2.setText(earthlyBranches.get(5));
                                        mDiZhiTv3.setText(earthlyBranches.get(6));
                                        mDiZhiTv4.setText(earthlyBranches.get(3));
                                        mDiZhiTv5.setText(earthlyBranches.get(2));
                                        mDiZhiTv6.setText(earthlyBranches.get(1));
                                        mDiZhiTv7.setText(earthlyBranches.get(0));
                                    }

                                    //藏干
                                    List<List<String>> hiddenStems = baziChart.getHiddenStems();
                                    // Groups map to cells as in the rows above: group 4 goes to
                                    // cell 1 and group 0 to cell 7. Within a group the strings are
                                    // joined with no separator, so three one-character entries
                                    // become one three-character text. An empty or null group
                                    // leaves its cell unchanged.
                                    if (hiddenStems != null && hiddenStems.size() == 7) {
                                        List<String> hiddenTop = hiddenStems.get(0);
                                        if (hiddenTop != null && hiddenTop.size() > 0) {
                                            StringBuilder builder = new StringBuilder();
                                            for (String s : hiddenTop) {
                                                builder.append(s);
                                            }
                                            mZangGanTv7.setText(builder.toString());
                                        }
                                        List<String> hiddenTaiMing = hiddenStems.get(1);
                                        if (hiddenTaiMing != null && hiddenTaiMing.size() > 0) {
                                            StringBuilder builder = new StringBuilder();
                                            for (String s : hiddenTaiMing) {
                                                builder.append(s);
                                            }
                                            mZangGanTv6.setText(builder.toString());
                                        }
                                        List<String> hiddenShenGong = hiddenStems.get(2);
                                        if (hiddenShenGong != null && hiddenShenGong.size() > 0) {
                                            StringBuilder builder = new StringBuilder();
                                            for (String s : hiddenShenGong) {
                                                builder.append(s);
                                            }
                                            mZangGanTv5.setText(builder.toString());
                                        }
                                        List<String> hiddenChildrenPalace = hiddenStems.get(3);
                                        if (hiddenChildrenPalace != null && hiddenChildrenPalace.size() > 0) {
                                            StringBuilder builder = new StringBuilder();
                                            for (String s : hiddenChildrenPalace) {
                                                builder.append(s);
                                            }
                                            mZangGanTv4.setText(builder.toString());
                                        }
                                        List<String> hiddenShi = hiddenStems.get(6);
                                        if (hiddenShi != null && hiddenShi.size() > 0) {
                                            StringBuilder builder = new StringBuilder();
                                            for (String s : hiddenShi) {
                                                builder.append(s);
                                            }
                                            mZangGanTv3.setText(builder.toString());
                                        }
                                        List<String> hiddenRi = hiddenStems.get(5);
                                        if (hiddenRi != null && hiddenRi.size() > 0) {
                                            StringBuilder builder = new StringBuilder();
                                            for (String s : hiddenRi) {
                                                builder.append(s);
                                            }
                                            mZangGanTv2.setText(builder.toString());
                                        }
                                        List<String> hiddenYue = hiddenStems.get(4);
                                        if (hiddenYue != null && hiddenYue.size() > 0) {
                                            StringBuilder builder = new StringBuilder();
                                            for (String s : hiddenYue) {
                                                builder.append(s);
                                            }
                                            mZangGanTv1.setText(builder.toString());
                                        }
                                    }

                                    //藏干十神
                                    List<List<String>> hiddenTenGods = baziChart.getHiddenStemTenGods();
                                    // Group g picks the cell exactly as in the hidden-stem row,
                                    // and item i goes to grid row i, which is field cell + 7i. For
                                    // example, group 5 is cell 2, so its items fill fields 2, 9
                                    // and 16. Items past index 2 match no branch and are not
                                    // shown.
                                    if (hiddenTenGods != null && hiddenTenGods.size() == 7) {
                                        List<String> tenGodsTop = hiddenTenGods.get(0);
                                        if (tenGodsTop != null && tenGodsTop.size() > 0) {
                                            for (int i = 0; i < tenGodsTop.size(); i++) {
                                                if (i == 0) {
                                                    mFuXingTv7.setText(tenGodsTop.get(0));
                                                } else if (i == 1) {
                                                    mFuXingTv14.setText(tenGodsTop.get(1));
                                                } else if (i == 2) {
                                                    mFuXingTv21.setText(tenGodsTop.get(2));
                                                }
                                            }
                                        }

                                        List<String> tenGodsTaiMing = hiddenTenGods.get(1);
                                        if (tenGodsTaiMing != null && tenGodsTaiMing.size() > 0) {
                                            for (int i = 0; i < tenGodsTaiMing.size(); i++) {
                                                if (i == 0) {
                                                    mFuXingTv6.setText(tenGodsTaiMing.get(0));
                                                } else if (i == 1) {
                                                    mFuXingTv13.setText(tenGodsTaiMing.get(1));
                                                } else if (i == 2) {
                                                    mFuXingTv20.setText(tenGodsTaiMing.get(2));
                                                }
                                            }
                                        }

                                        List<String> tenGodsShenGong = hiddenTenGods.get(2);
                                        if (tenGodsShenGong != null && tenGodsShenGong.size() > 0) {
                                            for (int i = 0; i < tenGodsShenGong.size(); i++) {
                                                if (i == 0) {
                                                    mFuXingTv5.setText(tenGodsShenGong.get(0));
                                                } else if (i == 1) {
                                                    mFuXingTv12.setText(tenGodsShenGong.get(1));
                                                } else if (i == 2) {
                                                    mFuXingTv19.setText(tenGodsShenGong.get(2));
                                                }
                                            }
                                        }

                                        List<String> tenGodsChildrenPalace = hiddenTenGods.get(3);
                                        if (tenGodsChildrenPalace != null && tenGodsChildrenPalace.size() > 0) {
                                            for (int i = 0; i < tenGodsChildrenPalace.size(); i++) {
                                                if (i == 0) {
                                                    mFuXingTv4.setText(tenGodsChildrenPalace.get(0));
                                                } else if (i == 1) {
                                                    mFuXingTv11.setText(tenGodsChildrenPalace.get(1));
                                                } else if (i == 2) {
                                                    mFuXingTv18.setText(tenGodsChildrenPalace.get(2));
                                                }
                                            }
                                        }

                                        List<String> tenGodsShi = hiddenTenGods.get(6);
                                        if (tenGodsShi != null && tenGodsShi.size() > 0) {
                                            for (int i = 0; i < tenGodsShi.size(); i++) {
                                                if (i == 0) {
                                                    mFuXingTv3.setText(tenGodsShi.get(0));
                                                } else if (i == 1) {
                                                    mFuXingTv10.setText(tenGodsShi.get(1));
                                                } else if (i == 2) {
                                                    mFuXingTv17.setText(tenGodsShi.get(2));
                                                }
                                            }
                                        }

                                        List<String> tenGodsRi = hiddenTenGods.get(5);
                                        if (tenGodsRi != null && tenGodsRi.size() > 0) {
                                            for (int i = 0; i < tenGodsRi.size(); i++) {
                                                if (i == 0) {
                                                    mFuXingTv2.setText(tenGodsRi.get(0));
                                                } else if (i == 1) {
                                                    mFuXingTv9.setText(tenGodsRi.get(1));
                                                } else if (i == 2) {
                                                    mFuXingTv16.setText(tenGodsRi.get(2));
                                                }
                                            }
                                        }

                                        List<String> tenGodsYue = hiddenTenGods.get(4);
                                        if (tenGodsYue != null && tenGodsYue.size() > 0) {
                                            for (int i = 0; i < tenGodsYue.size(); i++) {
                                                if (i == 0) {
                                                    mFuXingTv1.setText(tenGodsYue.get(0));
                                                } else if (i == 1) {
                                                    mFuXingTv8.setText(tenGodsYue.get(1));
                                                } else if (i == 2) {
                                                    mFuXingTv15.setText(tenGodsYue.get(2));
                                                }
                                            }
                                        }
                                    }

                                    //纳音
                                    List<String> soundElements = baziChart.getSoundElements();
                                    // Uses the same seven-entry mapping as the ten-god row.
                                    if (soundElements != null && soundElements.size() == 7) {
                                        mNaYinTv7.setText(soundElements.get(0));
                                        mNaYinTv6.setText(soundElements.get(1));
                                        mNaYinTv5.setText(soundElements.get(2));
                                        mNaYinTv4.setText(soundElements.get(3));
                                        mNaYinTv3.setText(soundElements.get(6));
                                        mNaYinTv2.setText(soundElements.get(5));
                                        mNaYinTv1.setText(soundElements.get(4));
                                    }

                                    //长生
                                    List<String> lifeStages = baziChart.getLifeStages();
                                    // Entries are written in the same cell order as the ten-god
                                    // row.
                                    if (lifeStages != null && lifeStages.size() > 0) {
                                        mChangShengTv7.setText(lifeStages.get(0));
                                        mChangShengTv6.setText(lifeStages.get(1));
                                        mChangShengTv5.setText(lifeStages.get(2));
                                        mChangShengTv4.setText(lifeStages.get(3));
                                        mChangShengTv3.setText(lifeStages.get(6));
                                        mChangShengTv2.setText(lifeStages.get(5));
                                        mChangShengTv1.setText(lifeStages.get(4));
                                    }

                                    //空亡
                                    List<String> voidBranches = baziChart.getVoidBranches();
                                    // Entries are written in the same cell order as the ten-god
                                    // row.
                                    if (voidBranches != null && voidBranches.size() > 0) {
                                        mKongWangTv7.setText(voidBranches.get(0));
                                        mKongWangTv6.setText(voidBranches.get(1));
                                        mKongWangTv5.setText(voidBranches.get(2));
                                        mKongWangTv4.setText(voidBranches.get(3));
                                        mKongWangTv3.setText(voidBranches.get(6));
                                        mKongWangTv2.setText(voidBranches.get(5));
                                        mKongWangTv1.setText(voidBranches.get(4));
                                    }

                                    //神煞
                                    List<List<String>> spiritStars = baziChart.getSpiritStars();
                                    // Entries 0 to 3 go to the four-cell list and entries 4 to 6
                                    // to the three-cell list. subList returns views backed by
                                    // spiritStars, not copies. Each adapter gets a one-element
                                    // list wrapping a NestedListHolder, so each ListView shows a
                                    // single row whose cells are the inner lists.
                                    if (spiritStars != null && spiritStars.size() == 7) {
                                        List<List<String>> subList1 = spiritStars.subList(0, 4);
                                        List<NestedListHolder> list1 = new ArrayList<>();
                                        NestedListHolder holder1 = new NestedListHolder();
                                        holder1.setNestedList(subList1);
                                        list1.add(holder1);
                                        ShenShaZhuAdapter adapter1 = new ShenShaZhuAdapter(mContext, list1);
                                        mShenShaZhuLv.setAdapter(adapter1);

                                        List<List<String>> subList2 = spiritStars.subList(4, 7);
                                        List<NestedListHolder> list2 = new ArrayList<>();
                                        NestedListHolder holder2 = new NestedListHolder();
                                        holder2.setNestedList(subList2);
                                        list2.add(holder2);
                                        ShenShaTaiMingAdapter adapter2 = new ShenShaTaiMingAdapter(mContext, list2);
                                        mShenShaTaiMingShenLv.setAdapter(adapter2);

                                    }

                                }
                            }
                        } catch (Exception e) {
                            // A parse, decrypt or mapping failure stops rendering at the point
                            // where it occurred. Sections already written keep their new text, and
                            // later sections keep their old text.
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * 年柱                月柱                   日柱               时柱
     */
    private class ShenShaZhuAdapter extends BaseAdapter {
        /**
         * Used only to inflate the row layout.
         */
        private Context context;
        /**
         * In this fragment it always holds exactly one holder, so getCount returns 1 and the list
         * has one row.
         */
        private List<NestedListHolder> data;

        public ShenShaZhuAdapter(Context context, List<NestedListHolder> data) {
            this.data = data;
            this.context = context;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, since each row is identified only by where it sits.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ShenShaZhuViewHolder holder;
            // A fresh row is inflated and its four cells are looked up once. A recycled row reuses
            // the holder stored in its tag.
            if (convertView == null) {

                // Inflated without a parent, so the root's layout parameters are not resolved
                // against the list.
                convertView = LayoutInflater.from(context).inflate(R.layout.bazi_shensha_zhulist_item, null);
                holder = new ShenShaZhuViewHolder();
                holder.nianZhuTv = convertView.findViewById(R.id.mingpan_shensha_nianzhu_tv);
                holder.yueZhuTv = convertView.findViewById(R.id.mingpan_shensha_yuezhu_tv);
                holder.riZhuTv = convertView.findViewById(R.id.mingpan_shensha_rizhu_tv);
                holder.shiZhuTv = convertView.findViewById(R.id.mingpan_shensha_shizhu_tv);
                convertView.setTag(holder);
            } else {
                holder = (ShenShaZhuViewHolder) convertView.getTag();
            }
            // Inner list i fills one cell: 0 goes to nianZhuTv, 1 to yueZhuTv, 2 to riZhuTv and 3
            // to shiZhuTv. Lists past index 3 are ignored.
            NestedListHolder mHolder = data.get(position);
            List<List<String>> spiritStars = mHolder.getNestedList();
            if (spiritStars != null && spiritStars.size() > 0) {
                for (int i = 0; i < spiritStars.size(); i++) {
                    if (i == 0) {
                        List<String> nianStars = spiritStars.get(i);
                        if (nianStars != null && nianStars.size() > 0) {
                            StringBuilder builder = new StringBuilder();
                            for (int j = 0; j < nianStars.size(); j++) {
                                String s = nianStars.get(j);
                                // Joins the entries one per line. A non-empty entry is followed by
                                // a newline unless it is last, and an empty or null entry adds
                                // only a newline, keeping a blank line in its place. ["A","","B"]
                                // gives "A\n\nB", and ["A",""] gives "A\n\n".
                                if (TextUtils.isEmpty(s)) {
                                    builder.append("\n");
                                } else {
                                    builder.append(s);
                                    if (!(j == (nianStars.size() - 1))) {
                                        builder.append("\n");
                                    }
                                }
                            }
                            // A null or empty inner list skips this assignment, so a recycled row
                            // would keep the text it showed before.
                            holder.nianZhuTv.setText(builder.toString());
                        }
                    } else if (i == 1) {
                        List<String> yueStars = spiritStars.get(i);
                        if (yueStars != null && yueStars.size() > 0) {
                            StringBuilder builder = new StringBuilder();
                            for (int j = 0; j < yueStars.size(); j++) {
                                String s = yueStars.get(j);
                                if (TextUtils.isEmpty(s)) {
                                    builder.append("\n");
                                } else {
                                    builder.append(s);
                                    if (!(j == (yueStars.size() - 1))) {
                                        builder.append("\n");
                                    }
                                }
                            }
                            holder.yueZhuTv.setText(builder.toString());
                        }
                    } else if (i == 2) {
                        List<String> riStars = spiritStars.get(i);
                        if (riStars != null && riStars.size() > 0) {
                            StringBuilder builder = new StringBuilder();
                            for (int j = 0; j < riStars.size(); j++) {
                                String s = riStars.get(j);
                                if (TextUtils.isEmpty(s)) {
                                    builder.append("\n");
                                } else {
                                    builder.append(s);
                                    if (!(j == (riStars.size() - 1))) {
                                        builder.append("\n");
                                    }
                                }

                            }
                            holder.riZhuTv.setText(builder.toString());
                        }
                    } else if (i == 3) {
                        List<String> shiStars = spiritStars.get(i);
                        if (shiStars != null && shiStars.size() > 0) {
                            StringBuilder builder = new StringBuilder();
                            for (int j = 0; j < shiStars.size(); j++) {
                                String s = shiStars.get(j);
                                if (TextUtils.isEmpty(s)) {
                                    builder.append("\n");
                                } else {
                                    builder.append(s);
                                    if (!(j == (shiStars.size() - 1))) {
                                        builder.append("\n");
                                    }
                                }
                            }
                            holder.shiZhuTv.setText(builder.toString());
                        }
                    }
                }
            }

            return convertView;
        }

        /**
         * Caches the four cell views so that rebinding a recycled row skips findViewById.
         */
        private class ShenShaZhuViewHolder {
            private TextView nianZhuTv, yueZhuTv, riZhuTv, shiZhuTv;
        }
    }

    /**
     * 胎元                   命宫                    身宫
     */
    private class ShenShaTaiMingAdapter extends BaseAdapter {

        /**
         * Used only to inflate the row layout.
         */
        private Context context;
        /**
         * Always holds a single holder here, built from spirit-star entries 4 to 6.
         */
        private List<NestedListHolder> data;

        public ShenShaTaiMingAdapter(Context context, List<NestedListHolder> data) {
            this.data = data;
            this.context = context;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ShenShaTaiMingViewHolder holder;
            // Same recycling scheme as ShenShaZhuAdapter, with three cells instead of four.
            if (convertView == null) {

                convertView = LayoutInflater.from(context).inflate(R.layout.bazi_shensha_taimingshenlist_item, null);
                holder = new ShenShaTaiMingViewHolder();
                holder.taiYuanTv = convertView.findViewById(R.id.mingpan_shensha_taiyuan_tv);
                holder.mingGongTv = convertView.findViewById(R.id.mingpan_shensha_minggong_tv);
                holder.shenGongTv = convertView.findViewById(R.id.mingpan_shensha_shengong_tv);
                convertView.setTag(holder);
            } else {
                holder = (ShenShaTaiMingViewHolder) convertView.getTag();
            }
            NestedListHolder mHolder = data.get(position);
            List<List<String>> spiritStars = mHolder.getNestedList();
            // Joins each inner list exactly as ShenShaZhuAdapter does. Index 0 goes to taiYuanTv,
            // 1 to mingGongTv and 2 to shenGongTv. The branches test the indices in reverse order,
            // but each index still reaches only its own cell.
            if (spiritStars != null && spiritStars.size() > 0) {
                for (int i = 0; i < spiritStars.size(); i++) {

                    if (i == 2) {
                        List<String> shenGong = spiritStars.get(i);
                        if (shenGong != null && shenGong.size() > 0) {
                            StringBuilder builder = new StringBuilder();
                            for (int j = 0; j < shenGong.size(); j++) {
                                String s = shenGong.get(j);
                                // An empty or null entry becomes a bare newline, keeping its line
                                // position. A non-empty entry gets a trailing newline unless it is
                                // the last one.
                                if (TextUtils.isEmpty(s)) {
                                    builder.append("\n");
                                } else {
                                    builder.append(s);
                                    if (!(j == (shenGong.size() - 1))) {
                                        builder.append("\n");
                                    }
                                }
                            }
                            holder.shenGongTv.setText(builder.toString());
                        }
                    } else if (i == 1) {
                        List<String> mingGong = spiritStars.get(i);
                        if (mingGong != null && mingGong.size() > 0) {
                            StringBuilder builder = new StringBuilder();
                            for (int j = 0; j < mingGong.size(); j++) {
                                String s = mingGong.get(j);
                                if (TextUtils.isEmpty(s)) {
                                    builder.append("\n");
                                } else {
                                    builder.append(s);
                                    if (!(j == (mingGong.size() - 1))) {
                                        builder.append("\n");
                                    }
                                }
                            }
                            holder.mingGongTv.setText(builder.toString());
                        }
                    } else if (i == 0) {
                        List<String> taiYuan = spiritStars.get(i);
                        if (taiYuan != null && taiYuan.size() > 0) {
                            StringBuilder builder = new StringBuilder();
                            for (int j = 0; j < taiYuan.size(); j++) {
                                String s = taiYuan.get(j);
                                if (TextUtils.isEmpty(s)) {
                                    builder.append("\n");
                                } else {
                                    builder.append(s);
                                    if (!(j == (taiYuan.size() - 1))) {
                                        builder.append("\n");
                                    }
                                }
                            }
                            holder.taiYuanTv.setText(builder.toString());
                        }
                    }
                }
            }

            return convertView;
        }

        /**
         * Caches the three cell views so that rebinding a recycled row skips findViewById.
         */
        private class ShenShaTaiMingViewHolder {
            private TextView taiYuanTv, mingGongTv, shenGongTv;
        }
    }
}
