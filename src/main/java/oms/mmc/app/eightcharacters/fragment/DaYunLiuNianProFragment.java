/*
 * Builds a chart screen for the stored default person. It computes luck-cycle (dayun), yearly
 * (liunian) and monthly (liuyue) pillars locally and shows them in three linked grids, with a
 * detail table of stem and branch, ten-god, changsheng and kongwang texts for the selected cycle,
 * year and month. onCreate loads the person, and onCreateView calls initViews and then initDatas,
 * which also starts a network request whose decrypted chart fills the natal columns. The grids
 * share backing lists that the click listeners clear and refill in place. A cycle click therefore
 * resets the year and month views to the first entries, and onUpdataUser rebuilds everything when
 * the user changes.
 */
package oms.mmc.app.eightcharacters.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bazi2.BaziApi;

import app.bazi.BaziCalculator;

import model.DaYunCycleData;
import model.DayunQiYunTop;
import model.LiuNianGanZhi;
import model.LiuYueGanZhi;

import callback.ResponseCallback;

import bazi.chart.BaziChart;

import com.velviria.almanac.util.res.GsonUtils;

import app.crypto.AesDecryptor;

import net.alvatec.HttpResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import listener.DayunItemClickListener;
import listener.LiuNianItemClickListener;
import listener.LiuYueItemClickListener;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.adapter.DayunLiuNianQiDayunAdapter;
import oms.mmc.app.eightcharacters.adapter.LiuDayunQiSuiAdapter;
import oms.mmc.app.eightcharacters.adapter.LiuNianGanZhiAdapter;
import oms.mmc.app.eightcharacters.adapter.LiuNianXiaoNianAdapter;
import oms.mmc.app.eightcharacters.adapter.LiuYueGanZhiAdapter;
import oms.mmc.app.eightcharacters.adapter.LiuYueTitleAdapter;
import oms.mmc.app.eightcharacters.entity.Bazi;
import oms.mmc.app.eightcharacters.fragment.base.BaZiBaseFragment;
import oms.mmc.app.eightcharacters.utils.BaZiKongWang;
import oms.mmc.app.eightcharacters.utils.BaZiPrefs;
import oms.mmc.app.eightcharacters.utils.BaziPillarUtils;
import oms.mmc.app.eightcharacters.utils.CangGanHelper;
import oms.mmc.app.eightcharacters.utils.JieQiUtils;
import oms.mmc.app.eightcharacters.utils.LunarTimeFormatter;
import oms.mmc.app.eightcharacters.utils.PayManager;
import oms.mmc.app.eightcharacters.utils.ShiShenHelper;
import oms.mmc.app.eightcharacters.utils.ShiShenNames;
import oms.mmc.app.eightcharacters.view.DividerItemDecoration;
import com.velviria.alg.lunar.Lunar;
import oms.mmc.numerology.LunarCalendar;
import oms.mmc.user.PersonMap;
import oms.mmc.user.PersonMapCodec;

import org.json.JSONObject;

public class DaYunLiuNianProFragment extends BaZiBaseFragment {

    private RecyclerView mDayunTopRv;
    private RecyclerView mDayunRecyclerView;
    private RecyclerView mLiuNianXiaoNianRv;
    private RecyclerView mLiunianGanZhiRv;

    private GridLayoutManager mDaYunTopTitleManager;
    private GridLayoutManager mDaYunLayoutManager;

    private DayunLiuNianQiDayunAdapter mDayunLiuNianQiDayunAdapter;

    private LiuDayunQiSuiAdapter mLiunianQiSuiAdapter;
    /**
     * Nine header cells. Cell 0 holds only the xiaoyun age range text; cells 1 to 8 hold the start
     * age and start year of each ten-year cycle.
     */
    private List<DayunQiYunTop> mDayunQiYunData;

    private GridLayoutManager mLiuNianGridLayoutManager;
    private GridLayoutManager mGanzhiGridLayoutManager;
    private GridLayoutManager mLiuYueTitleLayoutManager;
    private GridLayoutManager mLiuYueGanZhiLayoutManager;

    private LiuNianXiaoNianAdapter mLiuNianXiaoNianAdapter;
    private LiuNianGanZhiAdapter mLiuNianGanZhiAdapater;

    private LiuYueGanZhiAdapter mLiuYueGanZhiAdapter;

    private boolean mSamplePerson;
    private PersonMap mPersonMap;

    private SharedPreferences mSp;
    /**
     * Set to the attached context in onAttach, then replaced in onCreate by the application
     * context. All resource lookups and adapters below use that replacement.
     */
    private Context mContext;

    /**
     * Nine age labels: slot 0 is age 0 for the xiaoyun period, and slot i is (fold + 1) + 10 × (i
     * − 1) followed by mSuiStr.
     */
    private String[] mSuiShuStr;
    /**
     * Age suffix loaded from resources in initDatas and reused by updateLiuNianText, so that
     * method needs initDatas to have run first.
     */
    private String mSuiStr;
    /**
     * Nine cycle entries in list order. Entry 0 is the xiaoyun period and entries 1 to 8 are the
     * ten-year cycles. Each entry owns its year list and, per year, a twelve-month list that the
     * click listeners copy from.
     */
    private List<DaYunCycleData> mDaYunLiuNiandatas;

    private TextView mSuiNianShiZhuTv;
    private TextView mSuiNianRiZhuTv;
    private TextView mSuiNianYueZhuTv;
    private TextView mSuiNianNianZhuTv;

    private TextView mDayunOrXiaoYunTv;

    private TextView mTianGanRiZhuTv1;
    private TextView mTianGanRiZhuTv2;
    private TextView mTianGanShiZhuTv1;
    private TextView mTianGanShiZhuTv2;
    private TextView mTianGanYueZhuTv1;
    private TextView mTianGanYueZhuTv2;
    private TextView mTianGanNianZhuTv1;
    private TextView mTianGanNianZhuTv2;
    private TextView mDizhiLiuyueTv1;
    private TextView mDizhiLiuyueTv2;
    private TextView mDizhiLiuNianTv1;
    private TextView mDizhiLiuNianTv2;
    private TextView mDizhiDayunTv1;
    private TextView mDizhiDayunTv2;
    private TextView mDizhiShizhuTv1;
    private TextView mDizhiShizhuTv2;
    private TextView mDizhiRizhuTv1;
    private TextView mDizhiRizhuTv2;
    private TextView mDizhiYuezhuTv1;
    private TextView mDizhiYuezhuTv2;
    private TextView mDizhiNianzhuTv1;
    private TextView mDizhiNianzhuTv2;
    private TextView mChangShengTv1;
    private TextView mChangShengTv2;
    private TextView mChangShengTv3;
    private TextView mChangShengTv4;
    private TextView mChangShengTv5;
    private TextView mChangShengTv6;
    private TextView mChangShengTv7;

    private TextView mKongWangTv1;
    private TextView mKongWangTv2;
    private TextView mKongWangTv3;
    private TextView mKongWangTv4;
    private TextView mKongWangTv5;
    private TextView mKongWangTv6;
    private TextView mKongWangTv7;
    /**
     * Birth moment converted to the lunar calendar. Every update method reads the day stem and the
     * birth solar year from it, so it must be set before any of them run.
     */
    private Lunar mLunar;
    private TextView mTianGanLiuYueTv1;
    private TextView mTianGanLiuYueTv2;

    /**
     * Backing list of the month grid. After the adapter is built it is only cleared and refilled,
     * never reassigned, so the adapter given this list sees the new months after
     * notifyDataSetChanged.
     */
    private List<LiuYueGanZhi> mLiuyueGanZhiData;
    private TextView mLiuyueJieQiTv;
    private RecyclerView mLiuYueGanZhiRv;
    private RecyclerView mLiuYueTitleRecycler;
    private LiuYueTitleAdapter mLiuYueTitleAdapter;
    /**
     * Backing list of the year ganzhi grid, refilled in place by the cycle click listener and read
     * by position in the year click listener.
     */
    private List<LiuNianGanZhi> mLiunianGanZhiData;
    private TextView mTianGanLiuNianTv1;
    private TextView mTianGanLiuNianTv2;
    private TextView mTianGanDayunTv1;
    private TextView mTianGanDayunTv2;
    private TextView mLiunianSuiTv;
    private TextView mLiuNianYearTv;
    private TextView mDayunSuiTv;
    private TextView mDayunYearTv;

    /**
     * Non-null only once initView has run; onUpdataUser checks it so a user change before the
     * views exist does not touch unbound fields.
     */
    private View rootView;
    private TextView mSuinianLiuYueDateTv;
    private TextView mXiyongshenTv;
    private TextView mWangXiangXiuQiuSiTv;
    private TextView mTaiYuanTv;
    private TextView mRiKongTv;
    private int[] mXiaoyunYears;
    /**
     * Backing list of the year title grid; it holds plain Gregorian years and is refilled in place
     * when a cycle is clicked.
     */
    private List<Integer> mXiaoNianData;
    private NestedScrollView mNestedScrollView;

    /**
     * Returns a new fragment with no arguments; the person to show is read from preferences in
     * onCreate, not passed in.
     */
    public static DaYunLiuNianProFragment getInstance() {
        return new DaYunLiuNianProFragment();
    }

    /**
     * Builds all chart data for mPersonMap and wires the grids. It needs initViews to have bound
     * every view and mPersonMap to be non-null, because both are dereferenced without checks. It
     * picks the cycle that contains the current year and shows that cycle, that year and the
     * current lunar month in the detail table.
     */
    private void initDatas() {
        //判断是否是样例命盘
        mSamplePerson = PayManager.isExamplePerson(getActivity());

        // Birth time in milliseconds; it feeds both the locally computed Bazi and the mLunar
        // conversion below, so both describe the same moment.
        long datetime = mPersonMap.getDateTime();

        //性别
        int sex = mPersonMap.getGender();

        //姓名
        String name = mPersonMap.getName();

        Bazi mBazi = BaziCalculator.createBazi(mContext, name, sex, datetime, false, mPersonMap);
        // Starts the asynchronous chart request. The local rows below fill at once, and the natal
        // columns are overwritten whenever the response arrives.
        loadNetSource();


        // Four strings placed in year, month, day and hour order by indices 0 to 3.
        String[] sui_ganzhi_str = mBazi.getSuiNianStr();

        mSuiNianNianZhuTv.setText(sui_ganzhi_str[0]);
        mSuiNianYueZhuTv.setText(sui_ganzhi_str[1]);
        mSuiNianRiZhuTv.setText(sui_ganzhi_str[2]);
        mSuiNianShiZhuTv.setText(sui_ganzhi_str[3]);

        // qidayun[0] (fold) sets the length of the xiaoyun period as fold + 1 years and the age
        // offset of every cycle. qidayun[1] only decides the header range text further down.
        int[] qidayun = mBazi.getQidayun();
        int fold = qidayun[0];
        int yearMinus = qidayun[1];
        //小运年数
        int xiaoyunArrayLength = fold + 1;
        //起运岁数数组
        mSuiShuStr = new String[9];
        mSuiStr = mContext.getResources().getString(R.string.eightcharacters_dayun10_sui);
        // Worked example: with fold 2 the labels are 0, 3, 13, 23 and so on up to 73, each
        // followed by the age suffix.
        mSuiShuStr[0] = 0 + mSuiStr;
        mSuiShuStr[1] = xiaoyunArrayLength + mSuiStr;
        mSuiShuStr[2] = (xiaoyunArrayLength + 10) + mSuiStr;
        mSuiShuStr[3] = (xiaoyunArrayLength + 20) + mSuiStr;
        mSuiShuStr[4] = (xiaoyunArrayLength + 30) + mSuiStr;
        mSuiShuStr[5] = (xiaoyunArrayLength + 40) + mSuiStr;
        mSuiShuStr[6] = (xiaoyunArrayLength + 50) + mSuiStr;
        mSuiShuStr[7] = (xiaoyunArrayLength + 60) + mSuiStr;
        mSuiShuStr[8] = (xiaoyunArrayLength + 70) + mSuiStr;


        // Birth calendar; a separate Calendar is created below for the current date, so the two
        // must not be mixed.
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(datetime);
        mLunar = LunarCalendar.toLunar(mCalendar);//阳历转阴历
        //各大运起始年份
        String[] mPillarNumbers = BaziPillarUtils.getPillarNumbers(getActivity(),mLunar, sex);
        Calendar calendar = Calendar.getInstance();
        // Current lunar month number. It is used later as tianGanIndex − 1 to pick one of the
        // twelve month cells, so it must end up in 1..12.
        int tianGanIndex = LunarCalendar.toLunar(calendar).getLunarMonth();
        // Folds values above 12 back into range; for example 13 becomes 1, which selects month
        // cell 0.
        if (tianGanIndex > 12) {
            tianGanIndex = tianGanIndex - 12;
        }
        int currentYear = calendar.get(Calendar.YEAR);
        //获取起运岁数的干支
        String[] mPillarGanZhi = BaziPillarUtils.getPillarGanZhi(getActivity(),mLunar, sex);

        // Titles for the nine cycle cells: slot 0 gets the xiaoyun label and slots 1 to 8 get the
        // cycle ganzhi from mPillarGanZhi[i − 1].
        String[] tabs = new String[9];

        mDaYunLiuNiandatas = new ArrayList<>();

        // Birth solar year, used as the first xiaoyun year. The xiaoyun branch further down
        // post-increments this variable while filling mXiaoyunYears.
        int year = mLunar.getSolarYear();
        // Cycle 0 spans fold + 1 years from the birth year; cycles 1 to 8 span ten years each from
        // their parsed start years. Every year carries twelve month entries tagged with cycle,
        // year and month indices.
        for (int i = 0; i < 9; i++) {
            DaYunCycleData daYunCycleData = new DaYunCycleData();
            daYunCycleData.selected = false;
            //第一个item 显示小运
            if (i == 0) {
                tabs[i] = mContext.getResources().getString(R.string.eightcharacters_dayunliunian_xiaoyun);
                daYunCycleData.setStartYear(year);
                // The xiaoyun pillar table is computed here, but only row 0 is read because this
                // branch runs only for i == 0.
                int[][] xiaoyunPillars = LunarTimeFormatter.getXiaoYunPillars(mContext,mLunar, sex);

                daYunCycleData.setGanIndex(xiaoyunPillars[i][0]);
                daYunCycleData.setZhiIndex(xiaoyunPillars[i][1]);
                daYunCycleData.setSuiText(mSuiShuStr[0]);
                // Example: birth year 1990 and fold 2 give the years 1990, 1991 and 1992, each
                // also added to the title list.
                int[] xiaoyunYearInts = new int[xiaoyunArrayLength];
                List<Integer> xiaoNianList = new ArrayList<>();

                for (int j = 0; j < xiaoyunYearInts.length; j++) {
                    xiaoyunYearInts[j] = year + j;
                    xiaoNianList.add(xiaoyunYearInts[j]);
                }
                // Marks the cycle as current when today's year falls in its range; because this
                // branch is cycle 0, the value stored is 0.
                for (int j = 0; j < xiaoyunYearInts.length; j++) {
                    if (currentYear == xiaoyunYearInts[j]) {
                        daYunCycleData.setCurrentIndex(i);
                    }
                }

                List<LiuNianGanZhi> liunianGanZhiList = new ArrayList<>();
                for (int j = 0; j < xiaoyunYearInts.length; j++) {
                    LiuNianGanZhi liunianGanZhi = new LiuNianGanZhi();
                    liunianGanZhi.selected = false;

                    liunianGanZhi.setYear(xiaoyunYearInts[j]);
                    // calcNianGanZhi also stores the gan and zhi indices on liunianGanZhi, so it
                    // must run before getGanIndex is read on the next lines.
                    liunianGanZhi.setGanZhiText(calcNianGanZhi(liunianGanZhi,xiaoyunYearInts[j]));
                    liunianGanZhi.setPosition(j);
                    liunianGanZhi.setDaYunIndex(i);
                    // Month stems are derived from the year stem, while month branches come from a
                    // fixed sequence shared by every year.
                    int[] monthGans = LunarTimeFormatter.getMonthGans(liunianGanZhi.getGanIndex());
                    int[] monthZhis = LunarTimeFormatter.getMonthZhis();

                    List<LiuYueGanZhi> liuYueGanZhis = new ArrayList<>();
                    // Each month stores its cycle index, year index and month position so the
                    // month click listener can look up its parent year in mDaYunLiuNiandatas.
                    for (int k = 0; k < 12; k++) {
                        LiuYueGanZhi liuyueGanZhi = new LiuYueGanZhi();
                        liuyueGanZhi.setIndex(k);
                        liuyueGanZhi.selected = false;
                        liuyueGanZhi.setGanIndex(monthGans[k]);
                        liuyueGanZhi.setZhiIndex(monthZhis[k]);
                        liuyueGanZhi.setDaYunIndex(i);
                        liuyueGanZhi.setLiuNianIndex(j);
                        liuyueGanZhi.setGanZhiText(calcYueGanZhi(monthGans[k],monthZhis[k]));
                        liuyueGanZhi.setPosition(k);
                        liuYueGanZhis.add(liuyueGanZhi);
                    }
                    liunianGanZhi.setLiuYueList(liuYueGanZhis);
                    liunianGanZhiList.add(liunianGanZhi);
                }
                daYunCycleData.setLiuNianList(liunianGanZhiList);

                daYunCycleData.setXiaoNianList(xiaoNianList);


            } else {//10年大运
                // Cycle i reads slot i − 1 of the pillar arrays because slot 0 of this list is
                // taken by the xiaoyun period.
                tabs[i] = mPillarGanZhi[i - 1];
                // The start year arrives as a string; a non-numeric value throws
                // NumberFormatException here and aborts initDatas.
                daYunCycleData.setStartYear(Integer.parseInt(mPillarNumbers[i - 1]));
                int[][] daYunPillars = LunarTimeFormatter.getDaYunPillars(mContext,mLunar, sex);
                daYunCycleData.setGanIndex(daYunPillars[i - 1][0]);
                daYunCycleData.setZhiIndex(daYunPillars[i - 1][1]);
                daYunCycleData.setSuiText(mSuiShuStr[i]);
                // A ten-year cycle: for example, a start year of 1993 gives 1993 to 2002.
                int[] dayunYears = new int[10];
                List<Integer> xiaoNianList = new ArrayList<>();

                for (int j = 0; j < dayunYears.length; j++) {
                    dayunYears[j] = daYunCycleData.getStartYear() + j;
                    xiaoNianList.add(dayunYears[j]);
                }
                for (int j = 0; j < dayunYears.length; j++) {
                    if (currentYear == dayunYears[j]) {
                        daYunCycleData.setCurrentIndex(i);
                    }
                }

                List<LiuNianGanZhi> liunianGanZhiList = new ArrayList<>();
                for (int j = 0; j < dayunYears.length; j++) {
                    LiuNianGanZhi liunianGanZhi = new LiuNianGanZhi();
                    liunianGanZhi.selected = false;
                    liunianGanZhi.setYear(dayunYears[j]);
                    liunianGanZhi.setGanZhiText(calcNianGanZhi(liunianGanZhi,dayunYears[j]));
                    liunianGanZhi.setPosition(j);
                    liunianGanZhi.setDaYunIndex(i);
                    int[] monthGans = LunarTimeFormatter.getMonthGans(liunianGanZhi.getGanIndex());
                    int[] monthZhis = LunarTimeFormatter.getMonthZhis();

                    List<LiuYueGanZhi> liuYueGanZhis = new ArrayList<>();
                    for (int k = 0; k < 12; k++) {
                        LiuYueGanZhi liuyueGanZhi = new LiuYueGanZhi();
                        liuyueGanZhi.setIndex(k);
                        if(k==0){
                            liuyueGanZhi.setCurrent(true);
                        }
                        liuyueGanZhi.setCurrent(false);
                        liuyueGanZhi.setGanIndex(monthGans[k]);
                        liuyueGanZhi.setZhiIndex(monthZhis[k]);
                        liuyueGanZhi.setDaYunIndex(i);
                        liuyueGanZhi.setGanZhiText(calcYueGanZhi(monthGans[k],monthZhis[k]));
                        liuyueGanZhi.setPosition(k);
                        liuyueGanZhi.setLiuNianIndex(j);
                        liuYueGanZhis.add(liuyueGanZhi);
                    }
                    liunianGanZhi.setLiuYueList(liuYueGanZhis);
                    liunianGanZhiList.add(liunianGanZhi);
                }
                daYunCycleData.setLiuNianList(liunianGanZhiList);
                daYunCycleData.setXiaoNianList(xiaoNianList);
            }
            // index equals the list position; the cycle click listener matches this value against
            // the clicked position.
            daYunCycleData.setIndex(i);
            daYunCycleData.setTitle(tabs[i]);
            mDaYunLiuNiandatas.add(daYunCycleData);
        }


        // Header row: nine cells aligned with the nine cycle cells below.
        mDayunQiYunData = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            DayunQiYunTop dayunDragonnests = new DayunQiYunTop();
            if (i == 0) {
                // Range text for the first cell. Fold 3 with yearMinus 6 gives "0-4", fold 3 with
                // yearMinus 2 gives "0-3", and fold 0 with yearMinus 2 gives "0-0". fold is not
                // read after this loop, so changing it here affects only the text.
                if(yearMinus>=5){
                    fold = fold + 1;
                    dayunDragonnests.setQiYunText("0-" + fold);
                }else{
                    if(fold==0&&yearMinus<=4){
                        dayunDragonnests.setQiYunText("0-" + 0);
                        fold = 0;
                    }else{
                        dayunDragonnests.setQiYunText("0-" + fold);
                    }
                }
            } else {
                // Cells 1 to 8 show the age label and start year of cycle i − 1 from the pillar
                // arrays.
                dayunDragonnests.setSuiText(mSuiShuStr[i]);
                dayunDragonnests.setYearText(mPillarNumbers[i - 1]);
            }
            mDayunQiYunData.add(dayunDragonnests);
        }
        //起运
        mLiunianQiSuiAdapter = new LiuDayunQiSuiAdapter(getContext(), mDayunQiYunData);
        mDayunTopRv.setAdapter(mLiunianQiSuiAdapter);
//        大运
        mDayunLiuNianQiDayunAdapter = new DayunLiuNianQiDayunAdapter(mContext, mDaYunLiuNiandatas, R.layout.bazi_dayunliunian_qiyun_item_layout,xiaoyunArrayLength);
        mDayunRecyclerView.setAdapter(mDayunLiuNianQiDayunAdapter);

        // True when the current year falls inside the xiaoyun years. This chooses whether the
        // screen opens on cycle 0 or on the ten-year cycle that contains today.
        boolean isNianZhuBazi = false;
        for (int i = 0; i < xiaoyunArrayLength; i++) {
            if (currentYear == mDaYunLiuNiandatas.get(0).getStartYear() + i) {
                isNianZhuBazi = true;
            }
        }

        mXiaoNianData = new ArrayList<>();
        //小运
        if (isNianZhuBazi) {
            // Rebuilds the xiaoyun years from the birth year. year is advanced by the
            // post-increment here, and nothing after this loop reads it.
            mXiaoyunYears = new int[xiaoyunArrayLength];
            int index = 0;
            for (int i = 0; i < mXiaoyunYears.length; i++) {
                mXiaoyunYears[i] = year++;
                mXiaoNianData.add(mXiaoyunYears[i]);
                // index becomes the offset of the current year. For birth year 1990 in the year
                // 1991 it is 1, which selects the second year and its months.
                if (currentYear == mXiaoyunYears[i]) {
                    index = i;
                }
            }
            mLiunianGanZhiData = new ArrayList<>();
            mLiuyueGanZhiData = new ArrayList<>();
            //获取小运对应月份
            for (LiuNianGanZhi bean : mDaYunLiuNiandatas.get(0).getLiuNianList()) {
                mLiunianGanZhiData.add(bean);
            }

            // The month grid starts with the twelve months of the current year within cycle 0.
            for (LiuYueGanZhi liuyuebean : (mDaYunLiuNiandatas.get(0).getLiuNianList().get(index)).getLiuYueList()) {
                mLiuyueGanZhiData.add(liuyuebean);
            }

            mLiuNianGanZhiAdapater = new LiuNianGanZhiAdapter(mContext, mLiunianGanZhiData, R.layout.bazi_liunian_ganzhi_item_layout);

            mLiuNianXiaoNianAdapter = new LiuNianXiaoNianAdapter(mContext, mXiaoNianData, R.layout.bazi_liunian_title_item_layout);

            mLiuYueGanZhiAdapter = new LiuYueGanZhiAdapter(mContext, mLiuyueGanZhiData, R.layout.bazi_liuyue_ganzhi_item_layout,mLunar);

            updateText(mDaYunLiuNiandatas.get(0));

            updateLiuNianText(mLiunianGanZhiData.get(index));

            // Opens the detail table on the current lunar month: for lunar month 3, cell 2 of the
            // month list is shown with month index 2.
            updateLiuYueText(mDaYunLiuNiandatas.get(0).getLiuNianList().get(index),mLiuyueGanZhiData.get(tianGanIndex - 1),tianGanIndex - 1);

        } else {//10年大运
            // Today lies outside the xiaoyun period, so the screen opens on one of the ten-year
            // cycles instead.
            mXiaoyunYears = new int[10];
            int start = 0;
            // Start years of the eight ten-year cycles, parsed from mPillarNumbers slots 0 to 7.
            int[] nianzhu = new int[8];

            for (int i = 0; i < nianzhu.length; i++) { //0 -7
                nianzhu[i] = Integer.parseInt(mPillarNumbers[i]);

            }

            int dayunLiunian = 0;
            //查找包含当前年份的大运
            for (int i = 0; i < 7; i++) {
                if (nianzhu[i] <= currentYear && currentYear < nianzhu[i + 1]) {
                    dayunLiunian = i;
                    start = nianzhu[i];
                }
            }
            int index = 0;
            for (int i = 0; i < mXiaoyunYears.length; i++) {
                if (start == 0) {    //未找到对应大运时从第一个大运开始
                    mXiaoyunYears[i] = nianzhu[0] + i;
                } else {
                    mXiaoyunYears[i] = start + i;
                }

                mXiaoNianData.add(mXiaoyunYears[i]);

                // index is set only when today matches start + i. When no cycle matched, start is
                // 0 and index stays 0, so the first year of the shown cycle is selected.
                if (currentYear == start + i) {
                    index = i;
                }
            }


            mLiunianGanZhiData = new ArrayList<>();

            // dayunLiunian + 1 skips the xiaoyun entry at slot 0; for example, match 2 shows list
            // entry 3.
            for (LiuNianGanZhi bean : mDaYunLiuNiandatas.get(dayunLiunian + 1).getLiuNianList()) {
                mLiunianGanZhiData.add(bean);
            }

            mLiuyueGanZhiData = new ArrayList<>();
            for (LiuYueGanZhi liuyuebean : (mDaYunLiuNiandatas.get(dayunLiunian + 1).getLiuNianList().get(index)).getLiuYueList()) {
                mLiuyueGanZhiData.add(liuyuebean);
            }

            mLiuNianGanZhiAdapater = new LiuNianGanZhiAdapter(mContext, mLiunianGanZhiData, R.layout.bazi_liunian_ganzhi_item_layout);

            mLiuNianXiaoNianAdapter = new LiuNianXiaoNianAdapter(mContext, mXiaoNianData, R.layout.bazi_liunian_title_item_layout);

            mLiuYueGanZhiAdapter = new LiuYueGanZhiAdapter(mContext, mLiuyueGanZhiData, R.layout.bazi_liuyue_ganzhi_item_layout,mLunar);

            updateText(mDaYunLiuNiandatas.get(dayunLiunian + 1));

            updateLiuNianText(mLiunianGanZhiData.get(index));

            updateLiuYueText(mDaYunLiuNiandatas.get(dayunLiunian + 1).getLiuNianList().get(index),mLiuyueGanZhiData.get(tianGanIndex - 1),tianGanIndex - 1);
        }

        // The three adapters are attached only after one of the branches above has created them.
        mLiuNianXiaoNianRv.setAdapter(mLiuNianXiaoNianAdapter);
        mLiunianGanZhiRv.setAdapter(mLiuNianGanZhiAdapater);
        mLiuYueGanZhiRv.setAdapter(mLiuYueGanZhiAdapter);

        // Marks the clicked cycle as selected and switches the heading between the xiaoyun and
        // dayun labels. It then refills the year titles, the year ganzhi and the months from that
        // cycle, and resets the detail table to its first year and first month.
        mDayunLiuNianQiDayunAdapter.setOnItemClickListener(new DayunItemClickListener<DaYunCycleData>() {
            @Override
            public void onItemClick(View view, int position, DaYunCycleData dayunXiaoYun) {
                for (DaYunCycleData daYunCycleData : mDaYunLiuNiandatas) {
                    if (daYunCycleData.index == position) {
                        daYunCycleData.selected = true;
                        daYunCycleData.setCurrentIndex(position);
                    } else {
                        daYunCycleData.selected = false;
                    }
                }
                if (position == 0) {
                    mDayunOrXiaoYunTv.setText(mContext.getResources().getString(R.string.eightcharacters_dayunliunian_xiaoyun));
                } else {
                    mDayunOrXiaoYunTv.setText(mContext.getResources().getString(R.string.eightcharacters_mingpan_dayun));
                }


                // Clear followed by addAll keeps the same list instances that the adapters were
                // built with, so notifyDataSetChanged is enough to redraw.
                mXiaoNianData.clear();
                mXiaoNianData.addAll(mDaYunLiuNiandatas.get(position).getXiaoNianList());
                mLiuNianXiaoNianAdapter.notifyDataSetChanged();

                mLiunianGanZhiData.clear();
                mLiunianGanZhiData.addAll(mDaYunLiuNiandatas.get(position).getLiuNianList());
                mLiuNianGanZhiAdapater.notifyDataSetChanged();

                mLiuyueGanZhiData.clear();
                mLiuyueGanZhiData.addAll((mDaYunLiuNiandatas.get(position).getLiuNianList().get(0)).getLiuYueList());
                mLiuYueGanZhiAdapter.notifyDataSetChanged();

                updateText(mDaYunLiuNiandatas.get(position));

                updateLiuNianText(mDaYunLiuNiandatas.get(position).getLiuNianList().get(0));

                updateLiuYueText(mDaYunLiuNiandatas.get(position).getLiuNianList().get(0),mDaYunLiuNiandatas.get(position).getLiuNianList().get(0).getLiuYueList().get(0),0);
            }
        });


        // Selects the clicked year in the current cycle. dayunindex, carried by the item, picks
        // the cycle whose months are loaded, and the month detail resets to month 0 of that year.
        mLiuNianGanZhiAdapater.setOnItemClickListener(new LiuNianItemClickListener<LiuNianGanZhi>() {
            @Override
            public void onItemClick(View view, int position, int dayunindex, LiuNianGanZhi liuNianGanZhi) {
                for (LiuNianGanZhi liunianGanZhi : mLiunianGanZhiData) {
                    if (liunianGanZhi.index == position) {
                        liunianGanZhi.selected = true;
                    } else {
                        liunianGanZhi.selected = false;
                    }
                }

                mLiuyueGanZhiData.clear();
                mLiuyueGanZhiData.addAll((mDaYunLiuNiandatas.get(dayunindex).getLiuNianList().get(position)).getLiuYueList());
                mLiuYueGanZhiAdapter.notifyDataSetChanged();

                updateLiuNianText(mLiunianGanZhiData.get(position));

                // The first month of the clicked year is shown; its jie term and date are computed
                // for month index 0.
                updateLiuYueText((mDaYunLiuNiandatas.get(dayunindex).getLiuNianList().get(position)),mLiunianGanZhiData.get(position).getLiuYueList().get(0),0);
            }
        });

        // Selects the clicked month and shows its details. The parent year is found through the
        // cycle and year indices stored on the month item.
        mLiuYueGanZhiAdapter.setOnItemClickListener(new LiuYueItemClickListener<LiuYueGanZhi>() {
            @Override
            public void onItemClick(View view, int position, int dayunindex, int liunianindex, LiuYueGanZhi liuYueGanZhi) {
                for (LiuYueGanZhi liuyueGanZhi : mLiuyueGanZhiData) {
                    if (liuyueGanZhi.index == position) {
                        liuyueGanZhi.selected = true;
                    } else {
                        liuyueGanZhi.selected = false;
                    }
                }
                mLiuyueGanZhiData.get(position).setCurrent(true);
                updateLiuYueText((mDaYunLiuNiandatas.get(dayunindex).getLiuNianList().get(liunianindex)),mLiuyueGanZhiData.get(position),position);

            }
        });

    }

    /**
     * Binds every text and list view from the inflated layout. It gives the grids 9, 10 and 12
     * columns to match the nine cycles, the ten years per cycle and the twelve months. It must run
     * before initDatas, which writes to these fields.
     */
    private void initViews(View v) {

        mNestedScrollView = (NestedScrollView) v.findViewById(R.id.baZiZhuanyepaipanDayunLiunianNestedScrollView);
        mDayunOrXiaoYunTv = (TextView) v.findViewById(R.id.bazi_dayun_or_xiaoyun_tv);
        mLiuyueJieQiTv = (TextView) v.findViewById(R.id.bazi_suinian_liuyue_jieqi_tv);
        mSuinianLiuYueDateTv = (TextView) v.findViewById(R.id.bazi_suinian_liuyue_date_tv);


        mLiunianSuiTv = (TextView) v.findViewById(R.id.bazi_suinian_liunian_sui_tv);
        mLiuNianYearTv = (TextView) v.findViewById(R.id.bazi_suinian_liunian_year_tv);
        mDayunSuiTv = (TextView) v.findViewById(R.id.bazi_suinian_dayun_sui_tv);
        mDayunYearTv = (TextView) v.findViewById(R.id.bazi_suinian_dayun_year_tv);

        mSuiNianShiZhuTv = (TextView) v.findViewById(R.id.bazi_suinian_shizhu_tv);
        mSuiNianRiZhuTv = (TextView) v.findViewById(R.id.bazi_suinian_rizhu_tv);
        mSuiNianYueZhuTv = (TextView) v.findViewById(R.id.bazi_suinian_yuezhu_tv);
        mSuiNianNianZhuTv = (TextView) v.findViewById(R.id.bazi_suinian_nianzhu_tv);
        mTianGanLiuYueTv1 = (TextView) v.findViewById(R.id.bazi_tiangan_liuyue_tv1);
        mTianGanLiuYueTv2 = (TextView) v.findViewById(R.id.bazi_tiangan_liuyue_tv2);
        mTianGanLiuNianTv1 = (TextView) v.findViewById(R.id.bazi_tiangan_liunian_tv1);
        mTianGanLiuNianTv2 = (TextView) v.findViewById(R.id.bazi_tiangan_liunian_tv2);
        mTianGanDayunTv1 = (TextView) v.findViewById(R.id.bazi_tiangan_dayun_tv1);
        mTianGanDayunTv2 = (TextView) v.findViewById(R.id.bazi_tiangan_dayun_tv2);
        mTianGanShiZhuTv1 = (TextView) v.findViewById(R.id.bazi_tiangan_shizhu_tv1);
        mTianGanShiZhuTv2 = (TextView) v.findViewById(R.id.bazi_tiangan_shizhu_tv2);

        mTianGanRiZhuTv1 = (TextView) v.findViewById(R.id.bazi_tiangan_rizhu_tv1);
        mTianGanRiZhuTv2 = (TextView) v.findViewById(R.id.bazi_tiangan_rizhu_tv2);


        mTianGanYueZhuTv1 = (TextView) v.findViewById(R.id.bazi_tiangan_yuezhu_tv1);
        mTianGanYueZhuTv2 = (TextView) v.findViewById(R.id.bazi_tiangan_yuezhu_tv2);


        mTianGanNianZhuTv1 = (TextView) v.findViewById(R.id.bazi_tiangan_nianzhu_tv1);
        mTianGanNianZhuTv2 = (TextView) v.findViewById(R.id.bazi_tiangan_nianzhu_tv2);


        mDizhiLiuyueTv1 = (TextView) v.findViewById(R.id.bazi_dizhi_liuyue_tv1);
        mDizhiLiuyueTv2 = (TextView) v.findViewById(R.id.bazi_dizhi_liuyue_tv2);
        mDizhiLiuNianTv1 = (TextView) v.findViewById(R.id.bazi_dizhi_liunian_tv1);
        mDizhiLiuNianTv2 = (TextView) v.findViewById(R.id.bazi_dizhi_liunian_tv2);
        mDizhiDayunTv1 = (TextView) v.findViewById(R.id.bazi_dizhi_dayun_tv1);
        mDizhiDayunTv2 = (TextView) v.findViewById(R.id.bazi_dizhi_dayun_tv2);
        mDizhiShizhuTv1 = (TextView) v.findViewById(R.id.bazi_dizhi_shizhu_tv1);
        mDizhiShizhuTv2 = (TextView) v.findViewById(R.id.bazi_dizhi_shizhu_tv2);

        mDizhiRizhuTv1 = (TextView) v.findViewById(R.id.bazi_dizhi_rizhu_tv1);
        mDizhiRizhuTv2 = (TextView) v.findViewById(R.id.bazi_dizhi_rizhu_tv2);


        mDizhiYuezhuTv1 = (TextView) v.findViewById(R.id.bazi_dizhi_yuezhu_tv1);
        mDizhiYuezhuTv2 = (TextView) v.findViewById(R.id.bazi_dizhi_yuezhu_tv2);

        mDizhiNianzhuTv1 = (TextView) v.findViewById(R.id.bazi_dizhi_nianzhu_tv1);
        mDizhiNianzhuTv2 = (TextView) v.findViewById(R.id.bazi_dizhi_nianzhu_tv2);

        /**
         * 长生
         */
        mChangShengTv1 = (TextView) v.findViewById(R.id.bazi_changsheng_tv1);
        mChangShengTv2 = (TextView) v.findViewById(R.id.bazi_changsheng_tv2);
        mChangShengTv3 = (TextView) v.findViewById(R.id.bazi_changsheng_tv3);
        mChangShengTv4 = (TextView) v.findViewById(R.id.bazi_changsheng_tv4);
        mChangShengTv5 = (TextView) v.findViewById(R.id.bazi_changsheng_tv5);
        mChangShengTv6 = (TextView) v.findViewById(R.id.bazi_changsheng_tv6);
        mChangShengTv7 = (TextView) v.findViewById(R.id.bazi_changsheng_tv7);


        mKongWangTv1 = (TextView) v.findViewById(R.id.bazi_kongwang_tv1);
        mKongWangTv2 = (TextView) v.findViewById(R.id.bazi_kongwang_tv2);
        mKongWangTv3 = (TextView) v.findViewById(R.id.bazi_kongwang_tv3);
        mKongWangTv4 = (TextView) v.findViewById(R.id.bazi_kongwang_tv4);
        mKongWangTv5 = (TextView) v.findViewById(R.id.bazi_kongwang_tv5);
        mKongWangTv6 = (TextView) v.findViewById(R.id.bazi_kongwang_tv6);
        mKongWangTv7 = (TextView) v.findViewById(R.id.bazi_kongwang_tv7);


        mDayunTopRv = (RecyclerView) v.findViewById(R.id.bazi_dayun__top_recyclerview);
        mDayunRecyclerView = (RecyclerView) v.findViewById(R.id.bazi_dayun_recyclerview);
        mLiuNianXiaoNianRv = (RecyclerView) v.findViewById(R.id.bazi_liunian_recyclerv);
        mLiunianGanZhiRv = (RecyclerView) v.findViewById(R.id.bazi_liunian_ganzhi_recyclerv);
        mLiuYueTitleRecycler = (RecyclerView) v.findViewById(R.id.bazi_liuyue_title_rv);
        mLiuYueGanZhiRv = (RecyclerView) v.findViewById(R.id.bazi_liuyue_recyclerview);
        mXiyongshenTv = (TextView) v.findViewById(R.id.bazi_xiyongshen_tv);
        mWangXiangXiuQiuSiTv = (TextView) v.findViewById(R.id.bazi_wangxiangxiuqiusi_tv);
        mTaiYuanTv = (TextView) v.findViewById(R.id.bazi_taiyuan_tv);
        mRiKongTv = (TextView) v.findViewById(R.id.bazi_rikong_tv);
        // The two cycle grids are 9 wide (xiaoyun plus eight cycles), the year grids 10, and the
        // month grids 12.
        mDaYunTopTitleManager = new GridLayoutManager(mContext, 9);
        mDaYunLayoutManager = new GridLayoutManager(mContext, 9);
        mLiuNianGridLayoutManager = new GridLayoutManager(mContext, 10);
        mGanzhiGridLayoutManager = new GridLayoutManager(mContext, 10);
        mLiuYueTitleLayoutManager = new GridLayoutManager(mContext, 12);
        mLiuYueGanZhiLayoutManager = new GridLayoutManager(mContext, 12);
        mDayunTopRv.addItemDecoration(new DividerItemDecoration(getActivity(), 0, R.drawable.divider_item));
        mDayunRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 0, R.drawable.divider_item));
        mLiunianGanZhiRv.addItemDecoration(new DividerItemDecoration(getActivity(), 0, R.drawable.divider_item));
        mLiuNianXiaoNianRv.addItemDecoration(new DividerItemDecoration(getActivity(), 0, R.drawable.divider_item));
        mLiuYueTitleRecycler.addItemDecoration(new DividerItemDecoration(getActivity(), 0, R.drawable.divider_item));
        mLiuYueGanZhiRv.addItemDecoration(new DividerItemDecoration(getActivity(), 0, R.drawable.divider_item));

        //流月
        String[] yueshu = getActivity().getResources().getStringArray(R.array.eightcharacters_yue_nongli);
        // The month title row is filled once from a fixed string array and is not changed by any
        // click.
        List<String> yueList = Arrays.asList(yueshu);
        mLiuYueTitleAdapter = new LiuYueTitleAdapter(getActivity(), yueList);
        mLiuYueTitleRecycler.setAdapter(mLiuYueTitleAdapter);
        mDayunTopRv.setLayoutManager(mDaYunTopTitleManager);
        mDayunRecyclerView.setLayoutManager(mDaYunLayoutManager);
        mLiuNianXiaoNianRv.setLayoutManager(mLiuNianGridLayoutManager);
        mLiunianGanZhiRv.setLayoutManager(mGanzhiGridLayoutManager);
        mLiuYueTitleRecycler.setLayoutManager(mLiuYueTitleLayoutManager);
        mLiuYueGanZhiRv.setLayoutManager(mLiuYueGanZhiLayoutManager);
    }

    /**
     * Requests a chart for the current person, sending the name, the birth time formatted as
     * yyyyMMddHHmm and a gender word. The callback reads the JSON field "data", decrypts it with
     * AesDecryptor, parses the result into BaziChart and writes the natal columns. Gender 1 is
     * sent as "male"; any other value is sent as "female".
     */
    private void loadNetSource() {

        String gender = mPersonMap.getGender() == 1 ? "male" : "female";
        String name = mPersonMap.getName();
        long birthday = mPersonMap.getDateTime();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(birthday);
        // Example: 5 March 1990 at 14:07 is formatted as "199003051407".
        CharSequence time = DateFormat.format("yyyyMMddHHmm", c);

        BaziApi.requestJingpiPaipan(name,time.toString(),gender, new ResponseCallback() {
            @Override
            public void onSuccess(HttpResponse<String> response) {
                // A missing response or body ends the callback quietly, leaving whatever the views
                // already show.
                if (response == null || response.getData() == null) {
                    return;
                }

                String content = response.getData();

                try {
                    JSONObject obj = new JSONObject(content);
                    // getString throws JSONException when "data" is absent; the catch below takes
                    // it and nothing is updated.
                    String data = obj.getString("data");
                    String key = "abcdefghijklmnop";

                    String result = AesDecryptor.decrypt(data, key, key);
                    // An empty decryption result skips all view updates.
                    if (!TextUtils.isEmpty(result)) {
                        BaziChart mChart = GsonUtils.getGson().fromJson(result, BaziChart.class);
                        if (mChart != null) {
                            List<String> tianGans = mChart.getHeavenlyStems();
                            // Only a seven-entry list is used, and only entries 0 to 3 are read;
                            // they fill the year, month, day and hour stem columns in that order.
                            if (tianGans != null && tianGans.size() == 7) {
                                mTianGanShiZhuTv1.setText(tianGans.get(3));
                                mTianGanRiZhuTv1.setText(tianGans.get(2));
                                mTianGanYueZhuTv1.setText(tianGans.get(1));
                                mTianGanNianZhuTv1.setText(tianGans.get(0));
                            }
                            List<String> diZhis = mChart.getEarthlyBranches();
                            if (diZhis != null && diZhis.size() == 7) {
                                mDizhiShizhuTv1.setText(diZhis.get(3));
                                mDizhiRizhuTv1.setText(diZhis.get(2));
                                mDizhiYuezhuTv1.setText(diZhis.get(1));
                                mDizhiNianzhuTv1.setText(diZhis.get(0));
                            }


                            // These two lists are read without null or size checks. If either is
                            // null or shorter than four, the exception goes to the catch below and
                            // every text after that point stays unset. Entry 0 goes to column 7
                            // and entry 3 to column 4, because columns 1 to 3 belong to the month,
                            // year and cycle detail methods.
                            List<String> changshenWords = mChart.getLifeStages();
                            mChangShengTv7.setText(changshenWords.get(0));
                            mChangShengTv6.setText(changshenWords.get(1));
                            mChangShengTv5.setText(changshenWords.get(2));
                            mChangShengTv4.setText(changshenWords.get(3));

                            List<String> kongwangWords = mChart.getVoidBranches();
                            mKongWangTv7.setText(kongwangWords.get(0));
                            mKongWangTv6.setText(kongwangWords.get(1));
                            mKongWangTv5.setText(kongwangWords.get(2));
                            mKongWangTv4.setText(kongwangWords.get(3));

                            // Ten-god names for the four natal stems, shortened to one character
                            // each by shiShenconvertOne.
                            List<String> ten_god = mChart.getTenGods();
                            if(ten_god!=null&&ten_god.size()==7){
                                mTianGanNianZhuTv2.setText(shiShenconvertOne(ten_god.get(0)));
                                mTianGanYueZhuTv2.setText(shiShenconvertOne(ten_god.get(1)));
                                mTianGanRiZhuTv2.setText(shiShenconvertOne(ten_god.get(2)));
                                mTianGanShiZhuTv2.setText(shiShenconvertOne(ten_god.get(3)));
                            }

                            // Hidden-stem ten gods per pillar. An empty name appends a line break
                            // and a non-empty one appends its one-character form, so
                            // ["正官","","偏财"] becomes "官\n才" and ["正官","偏财"] becomes "官才".
                            List<List<String>> canggan_shishens = mChart.getHiddenStemTenGods();
                            if(canggan_shishens!=null&&canggan_shishens.size()==7){
                                List<String> nianzhu_shishens = canggan_shishens.get(0);
                                if (nianzhu_shishens != null && nianzhu_shishens.size() > 0) {
                                    StringBuilder stringBuilder = new StringBuilder();
                                    for(String shishen:nianzhu_shishens){
                                        if(TextUtils.isEmpty(shishen)){
                                            stringBuilder.append("\n");
                                        }else{
                                            stringBuilder.append(shiShenconvertOne(shishen));
                                        }
                                    }
                                    mDizhiNianzhuTv2.setText(stringBuilder.toString());
                                }

                                List<String> yuezhu_shishens = canggan_shishens.get(1);
                                if (yuezhu_shishens != null && yuezhu_shishens.size() > 0) {
                                    StringBuilder stringBuilder = new StringBuilder();
                                    for(String shishen:yuezhu_shishens){
                                        if(TextUtils.isEmpty(shishen)){
                                            stringBuilder.append("\n");
                                        }else{
                                            stringBuilder.append(shiShenconvertOne(shishen));
                                        }
                                    }
                                    mDizhiYuezhuTv2.setText(stringBuilder.toString());
                                }

                                List<String> rizhu_shishens = canggan_shishens.get(2);
                                if (rizhu_shishens != null && rizhu_shishens.size() > 0) {
                                    StringBuilder stringBuilder = new StringBuilder();
                                    for(String shishen:rizhu_shishens){
                                        if(TextUtils.isEmpty(shishen)){
                                            stringBuilder.append("\n");
                                        }else{
                                            stringBuilder.append(shiShenconvertOne(shishen));
                                        }
                                    }
                                    mDizhiRizhuTv2.setText(stringBuilder.toString());
                                }

                                List<String> shizhu_shishens = canggan_shishens.get(3);
                                if (shizhu_shishens != null && shizhu_shishens.size() > 0) {
                                    StringBuilder stringBuilder = new StringBuilder();
                                    for(String shishen:shizhu_shishens){
                                        if(TextUtils.isEmpty(shishen)){
                                            stringBuilder.append("\n");
                                        }else{
                                            stringBuilder.append(shiShenconvertOne(shishen));
                                        }
                                    }
                                    mDizhiShizhuTv2.setText(stringBuilder.toString());
                                }
                            }

                            // These four texts come straight from the chart, with no conversion.
                            mXiyongshenTv.setText(mChart.getFavorableElement());
                            mWangXiangXiuQiuSiTv.setText(mChart.getPhaseStrength());
                            mTaiYuanTv.setText(mChart.getTaiYuan());
                            mRiKongTv.setText(mChart.getDayEmptiness());
                        }
                    }

                } catch (Exception e) {
                    // A failure in parsing, decryption or view writing is only printed; views keep
                    // their earlier text and no retry happens.
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Reloads the default person and reruns initDatas, which replaces every list and adapter and
     * attaches fresh click listeners. initViews is not rerun, so views and item decorations stay
     * as they are.
     */
    private void refreshData() {
        String id = BaZiPrefs.getDefaultPersonId(mContext);
        mPersonMap = PersonMapCodec.getPersonById(mContext, id);
        initDatas();
    }


    /**
     * Fills the year column of the detail table, which is column 2 of the changsheng and kongwang
     * rows. The age is the year minus the birth solar year: for 2024 and a birth in 1990 it shows
     * 34 plus the suffix.
     */
    private void updateLiuNianText(LiuNianGanZhi liunianGanZhi) {
        if (liunianGanZhi == null) {
            return;
        }
        mLiunianSuiTv.setText(liunianGanZhi.getYear() - mLunar.getSolarYear() + mSuiStr);
        mLiuNianYearTv.setText(liunianGanZhi.getYear() + "");
        int tianGanIndex = liunianGanZhi.getGanIndex();
        int diZhiIndex = liunianGanZhi.getZhiIndex();

        SpannableString tiangan = LunarTimeFormatter.getGanSpannable(mContext, tianGanIndex);
        SpannableString dizhi = LunarTimeFormatter.getZhiSpannable(mContext, diZhiIndex);

        mTianGanLiuNianTv1.setText(tiangan);
        // Ten gods are named relative to the birth day stem taken from mLunar, not relative to
        // this year's stem.
        int dayGanIndex = LunarTimeFormatter.getDayGan(mLunar);
        String ssTGRizhu = ShiShenNames.getShiShen(mContext, dayGanIndex, tianGanIndex);
        mTianGanLiuNianTv2.setText(ssTGRizhu);
        // The ten-god names of the branch's hidden stems, found relative to the day stem, are
        // joined from the first three results into the second line of the branch cell.
        int[] cangGans = CangGanHelper.getCangGan(diZhiIndex);
        int riganIndex = Lunar.getTianGanIndex(mLunar.getCyclicalDay());
        String[] result = ShiShenHelper.getShiShenNames(mContext, riganIndex, cangGans);

        mDizhiLiuNianTv1.setText(dizhi);

        mDizhiLiuNianTv2.setText(result[0] + result[1] + result[2]);
        //长生
        String mChangshengstr = LunarTimeFormatter.getChangShengText(mContext, dayGanIndex, diZhiIndex);
        mChangShengTv2.setText(mChangshengstr);
        // Kongwang is looked up from this year's own stem and branch.
        String kongWangsTR = BaZiKongWang.getKongWang(mContext, tianGanIndex, diZhiIndex);
        mKongWangTv2.setText(kongWangsTR);

    }

    /**
     * Fills the cycle column of the detail table: column 3 of the changsheng and kongwang rows. It
     * uses the same stem, branch and hidden-stem steps as the year column but with the cycle's
     * pillar.
     */
    private void updateText(DaYunCycleData daYunCycleData) {
        if (daYunCycleData == null) {
            return;
        }
        mDayunSuiTv.setText(daYunCycleData.getSuiText());
        mDayunYearTv.setText(daYunCycleData.getStartYear() + "");
        int tianGanIndex = daYunCycleData.getGanIndex();
        int diZhiIndex = daYunCycleData.getZhiIndex();

        SpannableString tiangan = LunarTimeFormatter.getGanSpannable(mContext, tianGanIndex);
        SpannableString dizhi = LunarTimeFormatter.getZhiSpannable(mContext, diZhiIndex);

        mTianGanDayunTv1.setText(tiangan);
        int dayGanIndex = LunarTimeFormatter.getDayGan(mLunar);
        String ssTGRizhu = ShiShenNames.getShiShen(mContext, dayGanIndex, tianGanIndex);
        mTianGanDayunTv2.setText(ssTGRizhu);


        mDizhiDayunTv1.setText(dizhi);

        int riganIndex = Lunar.getTianGanIndex(mLunar.getCyclicalDay());
        int[] cangGans = CangGanHelper.getCangGan(diZhiIndex);
        String[] result = ShiShenHelper.getShiShenNames(mContext, riganIndex, cangGans);
        mDizhiDayunTv2.setText(result[0] + result[1] + result[2]);
        //长生
        String mChangshengstr = LunarTimeFormatter.getChangShengText(mContext, dayGanIndex, diZhiIndex);
        mChangShengTv3.setText(mChangshengstr);
        String kongWangsTR = BaZiKongWang.getKongWang(mContext, tianGanIndex, diZhiIndex);
        mKongWangTv3.setText(kongWangsTR);
    }
    //参数 流年、流月、流月索引
    private void updateLiuYueText(LiuNianGanZhi liuNianBatBean, LiuYueGanZhi bean, int index) {
        if (bean == null) {
            return;
        }
        int gregorianYear = liuNianBatBean.getYear();
        if(index==12){
            gregorianYear = gregorianYear+1;
        }
        // The jie date depends on both the Gregorian year of the selected year entry and the month
        // index, so a month shown under another year would show a different date.
        String jieDate = JieQiUtils.getJieDateText(gregorianYear, index);
        int tianGanIndex = bean.getGanIndex();
        int diZhiIndex = bean.getZhiIndex();
//    节气
        String jieName = JieQiUtils.getJieName(mContext, index);
        mLiuyueJieQiTv.setText(jieName);
        mSuinianLiuYueDateTv.setText(jieDate);

        SpannableString tiangan = LunarTimeFormatter.getGanSpannable(mContext, tianGanIndex);
        SpannableString dizhi = LunarTimeFormatter.getZhiSpannable(mContext, diZhiIndex);

        mTianGanLiuYueTv1.setText(tiangan);
        int dayGanIndex = LunarTimeFormatter.getDayGan(mLunar);
        String ssTGRizhu = ShiShenNames.getShiShen(mContext, dayGanIndex, tianGanIndex);

        mTianGanLiuYueTv2.setText(ssTGRizhu);

        mDizhiLiuyueTv1.setText(dizhi);

        int riganIndex = Lunar.getTianGanIndex(mLunar.getCyclicalDay());
        int[] cangGans = CangGanHelper.getCangGan(diZhiIndex);
        String[] result = ShiShenHelper.getShiShenNames(mContext, riganIndex, cangGans);
        mDizhiLiuyueTv2.setText(result[0] + result[1] + result[2]);
        //长生
        String mChangshengstr = LunarTimeFormatter.getChangShengText(mContext, dayGanIndex, diZhiIndex);
        mChangShengTv1.setText(mChangshengstr);
        String kongWangsTR = BaZiKongWang.getKongWang(mContext, tianGanIndex, diZhiIndex);

        mKongWangTv1.setText(kongWangsTR);
    }

    /**
     * Joins the stem and branch names looked up from resource arrays; both indices must fall
     * inside those arrays, or the lookup throws ArrayIndexOutOfBoundsException.
     */
    private String calcYueGanZhi(int gan, int zhi) {
        String[] tgStrings = mContext.getResources().getStringArray(R.array.oms_mmc_tian_gan);
        String[] dzStrings = mContext.getResources().getStringArray(R.array.oms_mmc_di_zhi);
        StringBuilder sb = new StringBuilder();
        sb.append(tgStrings[gan]);
        sb.append(dzStrings[zhi]);
        return sb.toString();
    }

    /**
     * Computes the year's stem and branch indices, stores them on liuNianGanZhi as a side effect,
     * and returns the joined names. Callers rely on that side effect before reading getGanIndex.
     */
    private String calcNianGanZhi(LiuNianGanZhi liuNianGanZhi,int year) {
        int ganIndex = LunarTimeFormatter.getYearGanIndex(year);
        liuNianGanZhi.setGanIndex(ganIndex);
        int zhiIndex = LunarTimeFormatter.getYearZhiIndex(year);
        liuNianGanZhi.setZhiIndex(zhiIndex);
        String[] tgStrings = mContext.getResources().getStringArray(R.array.oms_mmc_tian_gan);
        String[] dzStrings = mContext.getResources().getStringArray(R.array.oms_mmc_di_zhi);
        StringBuilder sb = new StringBuilder();
        sb.append(tgStrings[ganIndex]);
        sb.append(dzStrings[zhiIndex]);
        return sb.toString();
    }

    /**
     * Keeps the root view, binds views, then builds data; the order matters because initDatas
     * writes into the bound views and adapters' grids.
     */
    protected void initView(View v) {
        rootView = v;
        initViews(v);
        initDatas();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the context from onAttach with the application context; mPersonMap is also
        // loaded here, so initDatas in onCreateView has a person to read.
        mContext = getContext().getApplicationContext();

        mSp = PreferenceManager.getDefaultSharedPreferences(mContext);

        String id = BaZiPrefs.getDefaultPersonId(mContext);
        mPersonMap = PersonMapCodec.getPersonById(mContext, id);

        // Registers this fragment for user-change callbacks, which arrive in onUpdataUser.
        PayManager.addUserListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so layout parameters declared on the root element are not
        // applied from a container here.
        View mRootView = inflater.inflate(R.layout.eightcharacters_dayunliunian_mingpanpro_fragment_layout, null);
        initView(mRootView);

        return mRootView;
    }

    /**
     * Shortens a ten-god name to one character: 偏印 becomes 枭 and 偏财 becomes 才. Names not in the
     * switch come back unchanged, and null or empty input is returned as given.
     */
    private String shiShenconvertOne(String shiShen){
        if(TextUtils.isEmpty(shiShen)){
            return shiShen;
        }
        switch(shiShen){
            case "比肩":
                shiShen = "比";
                break;
            case "劫财":
                shiShen = "劫";
                break;
            case"正印":
                shiShen = "印";
                break;
            case "正官":
                shiShen = "官";
                break;
            case "偏印":
                shiShen = "枭";
                break;
            case "正财":
                shiShen = "财";
                break;
            case "食神":
                shiShen = "食";
                break;
            case "七杀":
                shiShen = "杀";
                break;
            case "伤官":
                shiShen = "伤";
                break;
            case "偏财":
                shiShen = "才";
                break;
        }
        return shiShen;
    }

    /**
     * Rebuilds the chart when the user changes, but only after the view exists, since refreshData
     * writes straight into the bound views.
     */
    @Override
    public void onUpdataUser() {
        if (rootView != null) {
            refreshData();
        }
    }
}
