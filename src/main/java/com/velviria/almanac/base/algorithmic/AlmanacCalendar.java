/*
 * Builds the per-day almanac display records (stems and branches, lunar labels, solar terms,
 * festivals, picture ids, sunrise and moon times, favourable hours, suitable and unsuitable
 * activities, Peng Zu taboos) from raw HuangLi results. A single process-wide instance is created
 * through getInstance, whose init wires a HuangLiFactory and the FestivalProvider it hands out.
 * getAlmanacData turns one date into a full record through createAlmanacData. getMonthGrid and
 * getDayList fetch lists of HuangLi and pass each through buildDisplayData, which calls
 * createAlmanacData and then picks the short cell labels. release tears the shared state down, so
 * callers must go back through getInstance afterwards.
 */
package com.velviria.almanac.base.algorithmic;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.LruCache;

import assets.AssetReader;

import com.velviria.alg.huangli.core.HuangLi;
import com.velviria.alg.huangli.core.HuangLiFactory;
import com.velviria.alg.lunar.Lunar;
import com.velviria.alg.lunar.LunarCache;
import com.velviria.alg.lunar.LunarCalendarUtils;
import com.velviria.almanac.base.R;
import com.velviria.almanac.base.algorithmic.modul.AlmanacDay;
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData;
import com.velviria.almanac.util.res.ResourceUtils;
import com.velviria.feast.core.Feast;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import astronomy.AstroCalculator;
import app.calendar.CalendarUtils;
import festival.FestivalProvider;
import data.festival.FestivalDatabase;
import app.router.WeatherService;

import oms.mmc.tool.astronomical.calendar.LunarInfoList;

import app.util4.AppConfig;

/**
 * 黄历数据的生成。
 * <p>
 * 负责生成日历要显示的信息：天干、地支、节气、星宿、冲煞、吉神方位、时辰吉凶、宜忌、节日、彭祖百忌等。
 * <p/>
 * 入参 日历日期 输出 日历日期附加信息
 */

public class AlmanacCalendar {

    /**
     * Shared instance; volatile so the double-checked locking in getInstance publishes a fully
     * built object to other threads.
     */
    private static volatile AlmanacCalendar instance = null;
    /**
     * Almanac mode read in init and then forced to 0 or 1; -1 only until init runs.
     */
    private int type = -1;
    /**
     * Holds AppConfig.cachedLanguage and is passed with type to pick the FestivalProvider.
     */
    private int subMode = -1; // 扩张类型
    private Context context;
    private HuangLiFactory huangLiFactory; // 调用黄历的接口
    /**
     * Text source handed to the Lunar string helpers so names come out in the configured language.
     */
    private AlmanacAlgorithm textProvider; // 读取文字的接口

    private FestivalProvider festivalProvider; // 获取节假日信息接口

    /**
     * Stem names indexed by Lunar.getTianGanIndex; used by getCyclicalDayString.
     */
    private String[] tianGanNames;
    private String[] diZhiNames;

    /**
     * Festival or solar-term ids that have a picture enabled, filled from a resource array in
     * init; createAlmanacData keeps a picture id only when it is in this set.
     */
    private HashSet<Integer> unlockedCaituIds;

    // 缓存
    public LruCache<String, AlmanacDay[][]> monthCache;
    public LruCache<String, List<AlmanacDay>> listCache;


    /**
     * Formats solar-term moments as hour:minute; SimpleDateFormat keeps internal state, so
     * concurrent calls on the shared instance share this object.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

    /**
     * Private so that instances only come from getInstance.
     */
    private AlmanacCalendar(Context aContext) {
        // The arrays are read through ResourceUtils, not the context argument, which is why they
        // can load before context is assigned.
        tianGanNames = getStringArray2(R.array.oms_mmc_tian_gan);
        diZhiNames = getStringArray2(R.array.oms_mmc_di_zhi);

        // Keeps the application context, so the singleton does not hold on to an Activity passed
        // in by a caller.
        context = aContext.getApplicationContext();

        monthCache = new LruCache<String, AlmanacDay[][]>(2048);
        listCache = new LruCache<String, List<AlmanacDay>>(2048);

        // Initialises the festival database only the first time any instance is built; later
        // instances reuse the existing one.
        if (FestivalDatabase.getInstance() == null) {
            FestivalDatabase.init(context);
        }

        init();
    }

    /**
     * 返回“天干#地支”形式的干支日
     */
    private String getCyclicalDayString(int cyclicalDay) {
        // The cyclic day index is split into stem and branch indices and joined with "#", giving
        // for example stem[0] + "#" + branch[0] for the first day of the sixty-day cycle.
        return tianGanNames[Lunar.getTianGanIndex(cyclicalDay)] + "#" + diZhiNames[Lunar.getDiZhiIndex(cyclicalDay)];
    }

    /**
     * Static form of getCyclicalDayString that re-reads both resource arrays on every call instead
     * of using the cached name arrays.
     */
    public static String formatCyclicalDay(int cyclicalDay) {
        return ResourceUtils.getStringArray4(R.array.oms_mmc_tian_gan)[Lunar.getTianGanIndex(cyclicalDay)] + "#" + ResourceUtils.getStringArray4(R.array.oms_mmc_di_zhi)[Lunar.getDiZhiIndex(cyclicalDay)];
    }


    /**
     * 获取当天各时辰的干支
     */
    public static String[] getCyclicalTimes(int aYear, int aMonth, int aDay) {
        // 定义当前计算哪天的干支数据
        Calendar today = Calendar.getInstance();
        // Thirteen slots: indices 0 to 11 sample the even hours 0, 2, …, 22, and index 12 samples
        // 23:00, where the next day's first double-hour begins.
        String[] timeStrArr = new String[13];
        for (int i = 0; i < 13; i++) {
            // Minute 18 puts each sample inside its double-hour rather than on the boundary; for i
            // = 5 the sampled time is 10:18.
            today.set(aYear, aMonth, aDay, i == 12 ? 23 : i * 2, 18);
            timeStrArr[i] = Lunar.getCyclicalString(LunarCalendarUtils.toLunar(today).getCyclicalTime());
        }
        return timeStrArr;
    }

    /**
     * 获取当天各时辰的天干
     */
    public static String[] getTianGanTimes(int aYear, int aMonth, int aDay) {
        // 定义当前计算哪天的干支数据
        Calendar today = Calendar.getInstance();
        // Same thirteen sample times as getCyclicalTimes, but keeping only the heavenly stem of
        // each hour.
        String[] timeStrArr = new String[13];
        for (int i = 0; i < 13; i++) {
            today.set(aYear, aMonth, aDay, i == 12 ? 23 : i * 2, 18);
            timeStrArr[i] = Lunar.getTianGanString(LunarCalendarUtils.toLunar(today).getCyclicalTime());

        }
        return timeStrArr;
    }

    public static AlmanacCalendar getInstance(Context aContext) {
        // Double-checked locking: the unsynchronised test avoids taking the lock once the instance
        // exists, and the second test inside the lock stops two threads from both constructing it.
        if (instance == null) {
            synchronized (AlmanacCalendar.class) {
                if (instance == null) {
                    instance = new AlmanacCalendar(aContext);
                    log("[instance] code=" + instance.type);
                }
            }
        }

        return instance;
    }


    /**
     * The private helpers below forward to ResourceUtils, so resource lookups do not go through
     * the stored context.
     */
    private int[] getIntArray(int resId) {
        return ResourceUtils.getIntArray2(resId);
    }


    private String getString(int resId) {
        return ResourceUtils.getStringById(resId);
    }


    private String getFormattedString(int resId, Object... formatArgs) {
        return ResourceUtils.getFormattedString(resId, formatArgs);
    }

    private String[] getStringArray2(int resId) {
        return ResourceUtils.getStringArray4(resId);

    }

    /**
     * True when the id, compared as a decimal string, appears in either the solar-term id array or
     * the major-holiday id array; -1 returns false without reading resources.
     */
    public static boolean isSpecialDay(int fontColorId) {
        boolean isShowHoliday = false;
        if (fontColorId == -1)
            return isShowHoliday;

        String[] solarTers = ResourceUtils.getStringArray4(R.array.solar_terms_id);
        String[] bigHoliday = ResourceUtils.getStringArray4(R.array.big_holiday_id);
        // Arrays.asList wraps the arrays for contains, and each call re-reads both resources.
        if (Arrays.asList(solarTers).contains(String.valueOf(fontColorId)) || Arrays
                .asList(bigHoliday).contains(String.valueOf(fontColorId))) {
            isShowHoliday = true;
        }
        return isShowHoliday;
    }

    /**
     * Synchronized on the instance; runs once from the constructor and builds the factory before
     * the festival provider, because the provider is obtained from that factory.
     */
    private synchronized void init() {
        type = AppConfig.getAlmanacType(context);
        subMode = AppConfig.cachedLanguage;
        textProvider = new AlmanacAlgorithm(context);

        // Every mode other than 0 is collapsed to 1, so the factory only ever sees the values 0 or
        // 1.
        if (type != 0) {
            type = 1;
        }
        // The factory reads its data files through this callback, which opens the named entry
        // inside the bundled asset.
        huangLiFactory = HuangLiFactory.create(type, new HuangLiFactory.DataStreamProvider() {
            @Override
            public InputStream openStream(String aFileName) {
                // Any exception while opening is swallowed and null is returned, so handling a
                // missing entry is left to the factory.
                InputStream is = null;
                try {
                    is = AssetReader.open(context, "data_hlwfestival.dt", aFileName);
                } catch (Exception e) {
                }
                return is;
            }
        });
        festivalProvider = huangLiFactory.getFestivalProvider(type, subMode); // 获得FestivalProvider

        // Recreated on each init; release clears it and sets it to null.
        unlockedCaituIds = new HashSet<Integer>();
        for (int tripId : getIntArray(R.array.almanac_caitu_ids_unlock)) {
            unlockedCaituIds.add(tripId);
        }
    }


    /**
     * Produces a grid cell record: the full record from createAlmanacData, then lunarDayStr as the
     * main label and firstDayStr and secondDayStr as the two-line label. The lunarDays argument
     * holds the lunar day names, indexed from day 1 at position 0.
     */
    private AlmanacData buildDisplayData(HuangLi huangLi, AlmanacOptions options, FestivalProvider.MonthFestivals aMonthFestys,
                                         String[] lunarDays) {

        // Stored but not read later in this method.
        long startTime = System.currentTimeMillis();
        AlmanacData displayData = createAlmanacData(huangLi.solar, huangLi, options, aMonthFestys);
        // Reset here and set to true further down only when the label falls back to a plain lunar
        // day or month name.
        displayData.isLunarDay = false;
        String jieqiStr = huangLi.jieqi != -1 ? Lunar.getJieQiString(huangLi.jieqi, textProvider) : null;
        displayData.jieQiName = jieqiStr;

        // Label priority with festivals present: the first non-null festival of type 2 wins;
        // failing that, the solar term if there is one; failing that, the first festival's name.
        if (displayData.festivalList.size() > 0) {
            List<Feast> feastsLI = displayData.festivalList;
            Feast feasts = feastsLI.get(0);
            displayData.lunarDayStr = feasts.name;
            for (Feast fesy : feastsLI) {
                if (fesy != null) {
                    if (fesy.festivalType == 2) {
                        displayData.lunarDayStr = fesy.name;
                        break;
                    } else if (!TextUtils.isEmpty(jieqiStr) && 2 != feasts
                            .festivalType) {
                        displayData.lunarDayStr = jieqiStr;
                    }
                }
            }
        } else {
            if (!TextUtils.isEmpty(jieqiStr)) {
                displayData.lunarDayStr = jieqiStr;
            } else {
                displayData.isLunarDay = true;
                //初一显示农历月
                if (displayData.lunarDay == 1) {
                    int lunarMonIndex = displayData.lunarMonth - 1;
                    if (lunarMonIndex < 12) {
                        displayData.lunarDayStr = getStringArray2(R.array.oms_mmc_lunar_month)[lunarMonIndex];
                    } else {
                        displayData.lunarDayStr = getStringArray2(R.array.oms_mmc_leap_month)[lunarMonIndex - 12];
                    }
                } else {
                    // lunarDay counts from 1, so day 15 reads lunarDays[14].
                    displayData.lunarDayStr = lunarDays[displayData.lunarDay - 1];
                }
            }


        }
        // 伏   数九 转
        String fujiu = getSanJiuLabel(displayData.fujiu);
        // A dog-days label, when getSanJiuLabel finds one, overrides whichever label was chosen
        // above.
        if (!TextUtils.isEmpty(fujiu)) {
            displayData.lunarDayStr = fujiu;
        }
        // Two-line label: without a solar term, the first line is the festival (type 2 preferred)
        // or the lunar day or month name. With a solar term, the first line is the term and the
        // second is the festival, or the dog-days label when that exists.
        if (TextUtils.isEmpty(jieqiStr)) {
            if (displayData.festivalList.size() > 0) {
                List<Feast> feastsLI = displayData.festivalList;
                displayData.firstDayStr = feastsLI.get(0).name;
                for (Feast fesy : feastsLI) {
                    if (fesy != null && fesy.festivalType == 2) {
                        displayData.firstDayStr = fesy.name;
                        break;
                    }
                }
            } else {
                displayData.isLunarDay = true;
                //初一显示农历月
                if (displayData.lunarDay == 1) {
                    int lunarMonIndex = displayData.lunarMonth - 1;
                    if (lunarMonIndex < 12) {
                        displayData.firstDayStr = getStringArray2(R.array.oms_mmc_lunar_month)[lunarMonIndex];
                    } else {
                        displayData.firstDayStr = getStringArray2(R.array.oms_mmc_leap_month)[lunarMonIndex - 12];
                    }
                } else {
                    displayData.firstDayStr = lunarDays[displayData.lunarDay - 1];
                }
            }


        } else {
            // The festival label is only computed in this branch; when there is no solar term,
            // secondDayStr keeps whatever AlmanacData held before.
            displayData.firstDayStr = jieqiStr;
            if (displayData.festivalList.size() > 0) {
                List<Feast> feastsLI = displayData.festivalList;
                displayData.secondDayStr = feastsLI.get(0).name;
                for (Feast fesy : feastsLI) {
                    if (fesy != null && fesy.festivalType == 2) {
                        displayData.secondDayStr = fesy.name;
                        break;
                    }
                }
            }
            // 伏   数九 转
            fujiu = getSanJiuLabel(displayData.fujiu);
            if (!TextUtils.isEmpty(fujiu)) {
                displayData.secondDayStr = fujiu;
            }
        }

        // Callers receive the record with caiTuId, isHoliday and all optional sections already
        // filled by createAlmanacData.
        return displayData;
    }

    /**
     * Discards its message, so calls such as the one in getInstance produce no output.
     */
    public static void log(String aMsg) {
    }

    /**
     * 获取详细的黄历数据
     *
     * @param aDayCalendar
     * @return
     */
    public AlmanacData createAlmanacData(Calendar aDayCalendar, HuangLi aHuangLi, AlmanacOptions options,
                                         FestivalProvider.MonthFestivals aMonthFestys) {
        // The result is not kept.
        System.currentTimeMillis();
        // The record starts from the raw HuangLi numbers; this method converts them into display
        // strings, guarded by the option flags.
        AlmanacData displayData = new AlmanacData(aHuangLi);

        // 存个默认的干支日
        int tiangangIdx = displayData.cyclicalDay % 10;
        // Index of the day branch, used for the day-branch five-element lookup.
        int dizhiIdx = displayData.cyclicalDay % 12;

        // translate formatted lunar day string
        displayData.lunarDayStr = Lunar.getLunarDayString(displayData.lunarDay, textProvider);
        // 天干地支日
        displayData.cyclicalDayStr = getCyclicalDayString(displayData.cyclicalDay);

        // basicOnly skips the year, month, weekday and five-element strings; the lunar day and
        // cyclic-day strings above are filled either way.
        if (!options.basicOnly) {

            displayData.solarStr = getFormattedString(R.string.almanac_calendar_year_month, displayData.solarYear,
                    displayData.solarMonth);
            displayData.monthStrEn = getStringArray2(R.array.almanac_month_en)[displayData.solarMonth];
            displayData.lunarDateStr = Lunar.getLunarDateString(displayData.lunar);
            displayData.lunarMonthStr = Lunar.getLunarMonthString(displayData.lunarMonth, textProvider);
            displayData.lunarYearStr = Lunar.getLunarYearString(displayData.lunarYear);
            displayData.cyclicalYearStr = Lunar.getCyclicalString(displayData.cyclicalYear, textProvider);
            displayData.cyclicalMonthStr = Lunar.getCyclicalString(displayData.cyclicalMonth, textProvider);
            displayData.cyclicalDayStr = getCyclicalDayString(displayData.cyclicalDay);
            displayData.cyclicalTimeStr = Lunar.getCyclicalString(displayData.cyclicalTime, textProvider);
            displayData.nayinwuxingStr = Lunar.getNaYingWuXingFromCyclica(displayData.cyclicalDay, textProvider);

            // week runs from 1, so week 1 reads index 0 of the weekday arrays.
            displayData.weekCNStr = getStringArray2(R.array.almanac_week_cn)[displayData.week - 1];
            displayData.weekENStr = getStringArray2(R.array.almanac_week_en)[displayData.week - 1];

            displayData.tianGanWuXingStr = getStringArray2(R.array.oms_mmc_rigan_wuxing)[tiangangIdx];

            displayData.diZhiWuXingStr = getStringArray2(R.array.oms_mmc_rizhi_wuxing)[dizhiIdx];
        }

        // 生肖
        int animalIdx = Lunar.getAnimalIndex(displayData.lunarYear);
        // Builds zodiac + year suffix + lunar month name + "大" for a 30-day month or "小"
        // otherwise.
        StringBuffer sb = new StringBuffer(Lunar.getAnimal(animalIdx, textProvider));
        sb.append(getString(R.string.alc_base_year));
        sb.append(displayData.lunarMonthStr);
        if (displayData.maxLunarDays == 30) {
            sb.append("大");
        } else {
            sb.append("小");
        }
        displayData.lunarStr = sb.toString();

        // 读取在本月内的节假日信息
        displayData.festivalList = festivalProvider.getFestivals(displayData, aMonthFestys); // 获得节日信息

        // Picture id rule: the first festival's id if that id is enabled in unlockedCaituIds,
        // otherwise -1, with a solar-term fallback further down.
        int caiTuID = 0;
        if (displayData.festivalList.size() > 0) {
            // 节日信息不为空
            Feast festival = displayData.festivalList.get(0);
            caiTuID = festival.id;
            if (!unlockedCaituIds.contains(caiTuID)) {
                caiTuID = -1;
            }
        } else {
            caiTuID = -1;
        }

        // jieQiStr starts as the dog-days text or the empty string; a solar term is then appended
        // after a newline.
        if (!TextUtils.isEmpty(displayData.fujiu)) {
            displayData.jieQiStr = displayData.fujiu;
        } else {
            displayData.jieQiStr = "";
        }
        displayData.fujiuStr = displayData.fujiu2;
        if (displayData.jieqi != -1) {
            StringBuffer stf = new StringBuffer();
            stf.append(Lunar.getJieQiString(displayData.jieqi, textProvider));
            Calendar valueTime;
            // Even solar-term indices take their moment from jieInMonth and odd ones from
            // qiInMonth; the time is appended as "(HH:mm)".
            if (displayData.jieqi % 2 == 0) {
                valueTime = displayData.jieInMonth;
            } else {
                valueTime = displayData.qiInMonth;
            }

            stf.append("(");
            stf.append(timeFormat.format(new Date(valueTime.getTimeInMillis())));
            stf.append(")");

            displayData.jieQiStr = ("".equals(displayData.jieQiStr) ? "" : displayData.jieQiStr + "\n")
                    + stf.toString();
            displayData.jieQiTimeStr = stf.toString();
            displayData.jieQiName = Lunar.getJieQiString(displayData.jieqi, textProvider);
            // Without a festival picture, a solar term may supply one through id 900 + index, so
            // term 5 gives 905 when 905 is in the enabled set.
            if (caiTuID == -1) {
                int pandingID = 900 + displayData.jieqi;
                if (unlockedCaituIds.contains(pandingID)) {
                    caiTuID = pandingID;
                }
            }
        }
        displayData.caiTuId = caiTuID;


        // isHoliday means "has a picture id"; the time-slot colouring below depends on it.
        if (caiTuID != -1) {
            displayData.isHoliday = true;
        }

        // 有定位数据时才计算日月出没时间
        if (options.showAstro) {
            // Rise and set times are computed only when location data is ready and the coordinates
            // are not both exactly zero; otherwise those fields keep their defaults.
            if (WeatherService.isDataReady(context)) {
                double[] point = WeatherService.getLatLng(context);
                if (point[0] != 0 || point[1] != 0) {
                    // The level passed to the astronomical calculation is derived from the first
                    // coordinate.
                    int level = WeatherService.getScoreLevel(point[0]);
                    LunarInfoList lil = AstroCalculator.calculate(displayData.solarYear, displayData.solarMonth,
                            displayData.solarDay, point[0], point[1], level);
                    displayData.richu = lil.s;
                    displayData.riluo = lil.j;
                    displayData.zhongtian = lil.z;
                    displayData.yueluo = lil.Mj;
                    displayData.yuechu = lil.Ms;
                    displayData.yuezhong = lil.Mz;
                    displayData.tianliang = lil.c;
                    displayData.tianhei = lil.h;
                    displayData.sunTime = lil.sj;
                    displayData.dayTime = lil.ch;
                }
            }
        }

        if (options.displayFlags.showJianChuXingXiu) {
            // Names are read by splitting the resource strings: the first two on spaces, the full
            // star-lodge titles on "#". The indices from HuangLi must stay within those splits.
            String[] tempArr = getString(R.string.almanac_jianchu).split(" ");
            String[] tempArr2 = getString(R.string.almanac_xingxiu).split(" ");
            String[] tempArrs = getString(R.string.almanac_xingxiu_full_title).split("#");

            displayData.xingXiuStr = tempArr2[displayData.xingxiu];
            displayData.xingXiuFullStr = tempArrs[displayData.xingxiu];
            displayData.jianChuStr = tempArr[displayData.jianchu];
        }
        // 冲煞
        if (options.displayFlags.showChongSha) {
            String[] animals = getStringArray2(R.array.oms_mmc_animals);
            displayData.animalfwStr = getStringArray2(R.array.almanac_chongsha_fanwei)[displayData.animalfw];
            displayData.animalnsStr = String.valueOf(displayData.animalns);
            // Formats the clash text from the day's animal and the animal it clashes with, both
            // looked up in the same animal array.
            displayData.animalzcStr = getFormattedString(R.string.almanac_zhengchong, animals[displayData.animal], animals[displayData.animalzc]);
            displayData.animalcsnsStr = getFormattedString(R.string.almanac_chongsha, displayData.animalfwStr, displayData.animalnsStr);
        }
        // 值日星神
        if (options.displayFlags.showXingShen) {
            displayData.xingshenStr = getStringArray2(R.array.almanac_zhirixingshen)[displayData.xingshen];
            displayData.huangdaoStr = getStringArray2(R.array.almanac_zhirixingshen_dao)[displayData.xingshen];
        }


        //福喜神的标注
        if (options.displayFlags.showShenFangWei) {
            // The table row is chosen by cyclicalDay % 10, the day stem. Only the fortune-god
            // direction comes from it (entry 1); the other directions use values already in the
            // record.
            int[] shens = HuangLiFactory.SHEN_FANWEI[displayData.cyclicalDay % 10];
            String[] fanwei = getStringArray2(R.array.almanac_fanwei);
            // The assignment inside the index stores the raw direction number on the record and,
            // in the same step, selects its name.
            displayData.fushenfwStr = fanwei[displayData.fushenfw = shens[1]];
            displayData.xishenfwStr = fanwei[displayData.xishenfw];//方位
            displayData.guishenfwStr = fanwei[displayData.guishenfw];//方位
            displayData.yinguishenfwStr = fanwei[displayData.yinguishenfw];//方位
            displayData.caishenfwStr = fanwei[displayData.caishenfw];//方位
            displayData.shengmenfwStr = fanwei[displayData.shengmenfw];//方位

        }

        // 时辰吉凶
        if (options.displayFlags.showShiChen) {
            Calendar mCalendar = Calendar.getInstance();
            String xiongStr = getString(R.string.almanac_xiong);
            String jiStr = getString(R.string.almanac_ji);
            StringBuilder jixiongcontent = new StringBuilder();
            int timesCyclic[] = displayData.shichenxiongji;

            String[] jixiongcontents = new String[displayData.shichenxiongji.length];
            // A value of -1 maps to the unlucky word and 1 to the lucky word; any other value adds
            // no text and leaves a null in the array, though the space separator is still added.
            for (int j = 0; j < displayData.shichenxiongji.length; j++) {
                if (displayData.shichenxiongji[j] == -1) {
                    jixiongcontent.append(xiongStr);
                    jixiongcontents[j] = xiongStr;
                } else if (displayData.shichenxiongji[j] == 1) {
                    jixiongcontent.append(jiStr);
                    jixiongcontents[j] = jiStr;
                }
                if (j != displayData.shichenxiongji.length - 1) {
                    jixiongcontent.append(" ");
                }
            }

            String timeGans[] = getTianGanTimes(displayData.solarYear, displayData.solarMonth, displayData.solarDay);
            displayData.shiChenGanArray = timeGans;
            displayData.shiChenZhiArray = getStringArray2(R.array.almanac_di_zhi);
            displayData.shiChenJiXiongArray = jixiongcontents;

            StringBuilder shichenGanSB = new StringBuilder();
            for (String gan : timeGans) {
                shichenGanSB.append(gan + " ");
            }

            //获取当前的时辰
            int timeNow = Lunar.getLunarTime(mCalendar.get(Calendar.HOUR_OF_DAY));
            // 23 点起的子时记为 0
            if (timeNow == 12) {
                timeNow = 0;
            }
            //当前天
            boolean isToday = CalendarUtils.isSameDay(mCalendar, aDayCalendar);
            if (isToday) {
                int nianri_ji1 = !displayData.isHoliday ? R.color.alc_hl_color_green_first : R.color.alc_hl_color_red_first;
                // The stems string is cut by three characters, which removes the trailing space
                // and the thirteenth (23:00) entry when each stem is one character. For example,
                // 26 characters become 23, holding twelve stems separated by spaces.
                SpannableString tachabu = new SpannableString(new SpannableString(shichenGanSB.toString().substring(0, shichenGanSB.length() - 3)));
                ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(ResourceUtils.getColor2(nianri_ji1));
                // With one-character entries separated by spaces, the entry for double-hour n
                // starts at offset 2n, so the span covers exactly that character; for n = 3 it
                // colours offset 6.
                tachabu.setSpan(foregroundSpan, timeNow * 2, timeNow * 2 + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                displayData.shichenGanStr = tachabu;
                SpannableString shichenjixiong = new SpannableString(jixiongcontent.toString());
                ForegroundColorSpan foregroundSpan1 = new ForegroundColorSpan(ResourceUtils.getColor2(nianri_ji1));
                shichenjixiong.setSpan(foregroundSpan1, timeNow * 2, timeNow * 2 + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                displayData.shichenjixiongStr = shichenjixiong;
                SpannableString shichenZhi = new SpannableString(getString(R.string.almanac_huangli_sier_shichen));
                ForegroundColorSpan foregroundSpan2 = new ForegroundColorSpan(ResourceUtils.getColor2(nianri_ji1));
                shichenZhi.setSpan(foregroundSpan2, timeNow * 2, timeNow * 2 + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                displayData.shichenZhiStr = shichenZhi;
            } else {
                displayData.shichenGanStr = new SpannableString(new SpannableString(shichenGanSB.toString().substring(0, shichenGanSB.length() - 3)));
                displayData.shichenjixiongStr = new SpannableString(jixiongcontent.toString());
                displayData.shichenZhiStr = new SpannableString(getString(R.string.almanac_huangli_sier_shichen));
            }
            // The current double-hour's stem, branch and luck are recorded for every date, not
            // only today, using the clock's current hour.
            displayData.shichenGan = timeGans[timeNow];
            displayData.shichenZhi = getStringArray2(R.array.oms_mmc_di_zhi)[timeNow];
            displayData.shichenjixiong = timesCyclic[timeNow] == 1 ? jiStr : xiongStr;
            // Range of double-hour n is (2n−1):00 to (2n):59, with 0 wrapping to 23:00–00:59; n =
            // 3 gives 05:00–06:59.
            int startTime = timeNow == 0 ? 23 : timeNow * 2 - 1;
            int endTime = timeNow * 2;
            // Hours below 10 are zero-padded, and the text is wrapped in full-width spaces.
            displayData.solarShichen = "　" + (startTime < 10 ? "0" + startTime : String.valueOf(startTime)) + ":00－" + (endTime < 10 ? ("0" + endTime) : String.valueOf
                    (endTime)) + ":59" + "　";
        }
        // 宜忌
        if (options.displayFlags.showYiJi) {
            // Activity values that are still enum constants are converted by ordinal, so each
            // resource array must list its entries in the same order as the enum.
            if (displayData.yidata instanceof HuangLiFactory.YIJI) {
                HuangLiFactory.YIJI conYiji = (HuangLiFactory.YIJI) displayData.yidata;
                displayData.yidata = getStringArray2(R.array.alc_data_yiji_auto)[conYiji.ordinal()];
            }
            if (displayData.yiLitedata instanceof HuangLiFactory.YIJI) {
                HuangLiFactory.YIJI conYiji = (HuangLiFactory.YIJI) displayData.yiLitedata;
                displayData.yiLitedata = getStringArray2(R.array.alc_liteversion_yiji_auto)[conYiji.ordinal()];
            }

            if (displayData.jidata instanceof HuangLiFactory.YIJI) {
                HuangLiFactory.YIJI conYiji = (HuangLiFactory.YIJI) displayData.jidata;
                displayData.jidata = getStringArray2(R.array.alc_data_yiji_auto)[conYiji.ordinal()];
            }
            if (displayData.jiLitedata instanceof HuangLiFactory.YIJI) {
                HuangLiFactory.YIJI conJi = (HuangLiFactory.YIJI) displayData.jiLitedata;
                displayData.jiLitedata = getStringArray2(R.array.alc_liteversion_yiji_auto)[conJi.ordinal()];
            }


            // The extension text is appended after "#" only when the main suitable-activity value
            // is none of the listed items.
            boolean yiCandidate = true;
            String[] yijitempArr = context.getResources().getStringArray(R.array.alc_yiji_ji_items);
            for (String itemTemp : yijitempArr) {
                if (itemTemp.equals(displayData.yidata)) {
                    yiCandidate = false; // 宜为这些条目之一时不追加扩展内容
                }
            }
            if (yiCandidate) {
                if (null != displayData.yidataExt) {
                    HuangLiFactory.YI_EXT yiExt = (HuangLiFactory.YI_EXT) displayData.yidataExt;
                    displayData.yidata = displayData.yidata + "#" + getStringArray2(R.array.alc_data_yiji_ext)[yiExt.ordinal()];
                }
            }
            // The SILI and SIJUE extensions replace the suitable-activity text outright; running
            // after the append, they override it.
            if (null != displayData.yidataExt) {
                HuangLiFactory.YI_EXT yiExt = (HuangLiFactory.YI_EXT) displayData.yidataExt;
                if (HuangLiFactory.YI_EXT.SILI.equals(displayData.yidataExt) ||
                        HuangLiFactory.YI_EXT.SIJUE.equals(displayData.yidataExt)) {
                    displayData.yidata = getStringArray2(R.array.alc_data_yiji_ext)[yiExt.ordinal()];
                }
            }
            // The WUYONG extension replaces the unsuitable-activity text outright.
            if (null != displayData.jidataExt) {
                HuangLiFactory.JI_EXT yiExt = (HuangLiFactory.JI_EXT) displayData.jidataExt;
                if (HuangLiFactory.JI_EXT.WUYONG.equals(displayData.jidataExt)) {
                    displayData.jidata = getStringArray2(R.array.alc_data_ji_ext)[yiExt.ordinal()];
                }
            }
            // Same append-then-replace rules as above, applied to the lite-version texts.
            boolean jiCandidate = true;
            String[] jitempArr = context.getResources().getStringArray(R.array.alc_liteversion_ji_items);
            for (String itemTemp : jitempArr) {
                if (itemTemp.equals(displayData.yiLitedata)) {
                    jiCandidate = false; // 为这些条目之一时不追加扩展内容
                }
            }
            if (jiCandidate) {
                if (null != displayData.yidaLitetaExt) {
                    HuangLiFactory.YI_EXT yiExt = (HuangLiFactory.YI_EXT) displayData.yidaLitetaExt;
                    displayData.yiLitedata = displayData.yiLitedata + "#" + getStringArray2(R.array.alc_liteversion_yiji_ext)[yiExt.ordinal()];
                }
            }
            if (null != displayData.yidaLitetaExt) {
                HuangLiFactory.YI_EXT yiExt = (HuangLiFactory.YI_EXT) displayData.yidaLitetaExt;
                if (HuangLiFactory.YI_EXT.SILI.equals(displayData.yidaLitetaExt) ||
                        HuangLiFactory.YI_EXT.SIJUE.equals(displayData.yidaLitetaExt)) {
                    displayData.yiLitedata = getStringArray2(R.array.alc_liteversion_yiji_ext)[yiExt.ordinal()];
                }

            }
            // The lite unsuitable text is replaced from the full-version extension array, indexed
            // by the same ordinal.
            if (null != displayData.jiLitedataExt) {
                HuangLiFactory.JI_EXT jiExt = (HuangLiFactory.JI_EXT) displayData.jiLitedataExt;
                if (HuangLiFactory.JI_EXT.WUYONG.equals(displayData.jiLitedataExt)) {
                    displayData.jiLitedata = getStringArray2(R.array.alc_data_ji_ext)[jiExt.ordinal()];
                }
            }

        }


        // 彭祖百忌
        if (options.showPengZu) {
            // Peng Zu texts are indexed by the day stem, the day branch and the jianchu index
            // taken straight from the HuangLi.
            int tianGIndex = Lunar.getTianGanIndex(aHuangLi.cyclicalDay);//天干
            int diZhiIndex = Lunar.getDiZhiIndex(aHuangLi.cyclicalDay);//地支
            int jianCIndex = aHuangLi.jianchu;//建除

            displayData.pzGanLabel = ResourceUtils.getStringArray4(R.array.alc_pz_gan_label)[tianGIndex];//日干标题
            displayData.pzGanDesc = ResourceUtils.getStringArray4(R.array.alc_pz_gan_desc)[tianGIndex];//日干描述
            displayData.pzZhiLabel = ResourceUtils.getStringArray4(R.array.alc_pz_zhi_label)[diZhiIndex];//日支标题
            displayData.pzZhiDesc = ResourceUtils.getStringArray4(R.array.alc_pz_zhi_desc)[diZhiIndex]; //日支描述
            displayData.pzJianchuLabel = ResourceUtils.getStringArray4(R.array.alc_pz_jianchu_label)[jianCIndex]; //建除标题
            displayData.pzJianchuDesc = ResourceUtils.getStringArray4(R.array.alc_pz_jianchu_desc)[jianCIndex];//建除描述
        }

        return displayData;
    }


    /**
     * 按照给定的 AlmanacOptions 生成某一天的黄历信息
     *
     * @param inputDate
     * @param calendarOptions
     * @return
     */
    public AlmanacData getAlmanacData(Calendar inputDate, AlmanacOptions calendarOptions, FestivalProvider.MonthFestivals thisMonFestys) {
        // The date is copied and set to 23:59:59, so the result does not depend on the time of day
        // in inputDate; the original calendar is left unchanged.
        Calendar dayNow = Calendar.getInstance();
        dayNow.set(inputDate.get(Calendar.YEAR), inputDate.get(Calendar.MONTH), inputDate.get(Calendar.DAY_OF_MONTH), 23, 59, 59);
        HuangLi huangLi = huangLiFactory.getHuangLi(dayNow, calendarOptions.displayFlags);
        return createAlmanacData(dayNow, huangLi, calendarOptions, thisMonFestys);
    }

    /**
     * Maps a dog-days value to a short label: when it equals one of the three resource strings,
     * that string's first two characters are returned; empty, null or unmatched input gives null.
     */
    public String getSanJiuLabel(String columnValue) {
        if (TextUtils.isEmpty(columnValue)) {
            return null;
        }

        String chufu = ResourceUtils.getStringById(R.string.alc_sanjiu_chufu);
        String zhongfu = ResourceUtils.getStringById(R.string.alc_sanjiu_zhongfu);
        String mofu = ResourceUtils.getStringById(R.string.alc_sanjiu_mofu);

        if (chufu.equals(columnValue)) {
            return chufu.substring(0, 2);
        } else if (zhongfu.equals(columnValue)) {
            return zhongfu.substring(0, 2);
        } else if (mofu.equals(columnValue)) {
            return mofu.substring(0, 2);
        }
        return null;
    }

    /**
     * 获得某年某月的农历数据集合
     *
     * @param dateMQ
     * @return
     */
    public List<AlmanacData> getMonthGrid(Calendar dateMQ, AlmanacOptions calendarOptions, FestivalProvider.MonthFestivals thisMonFestys) {
        // 开始加载本月整个月的信息

        Calendar monthStart = Calendar.getInstance();
        // The time is fixed at 23:59:59, as in getAlmanacData, before the factory is asked for the
        // month's page of days.
        monthStart.set(dateMQ.get(Calendar.YEAR), dateMQ.get(Calendar.MONTH), dateMQ.get(Calendar.DAY_OF_MONTH), 23, 59, 59);
        String[] lunardayArray = getStringArray2(R.array.oms_mmc_lunar_day);
        List<AlmanacData> dayList = new ArrayList<AlmanacData>();

        AlmanacData displayData;
        List<HuangLi> pageHuangLis = huangLiFactory.getMonthHuangLis(monthStart, calendarOptions.displayFlags);
        // 创建界面显示的数据结构

        if (!pageHuangLis.isEmpty() && pageHuangLis.size() < 42) {
            // 不足 42 天时向后补足
            Calendar calStart = (Calendar) pageHuangLis.get(pageHuangLis.size() - 1).solar.clone();

            while (pageHuangLis.size() < 42) {
                calStart.add(Calendar.DAY_OF_MONTH, 1);
                pageHuangLis.add(huangLiFactory.getHuangLi(calStart, calendarOptions.displayFlags));
            }
        }
        for (HuangLi dayHl : pageHuangLis) {
            // 开始匹配显示格子
            displayData = buildDisplayData(dayHl, calendarOptions, thisMonFestys, lunardayArray);
            dayList.add(displayData);
        }
        return dayList;
    }


    public List<AlmanacData> getDayList(Calendar dateTime, AlmanacOptions calendarOptions, FestivalProvider.MonthFestivals thisMonFestys) {
        Calendar dayNow = Calendar.getInstance();
        // Only the date fields are set, so the time of day stays at the moment
        // Calendar.getInstance was called, unlike the 23:59:59 used elsewhere.
        dayNow.set(dateTime.get(Calendar.YEAR), dateTime.get(Calendar.MONTH), dateTime.get(Calendar.DAY_OF_MONTH));
        List<AlmanacData> dayList = new ArrayList<AlmanacData>();

        AlmanacData displayData;
        String[] lunardayArray = getStringArray2(R.array.oms_mmc_lunar_day);
        List<HuangLi> pageHuangLis = huangLiFactory.getDayHuangLis(dayNow, calendarOptions.displayFlags
        );

        for (HuangLi dayHl : pageHuangLis) {
            // 开始匹配显示格子
            displayData = buildDisplayData(dayHl, calendarOptions, thisMonFestys, lunardayArray);
            dayList.add(displayData);
        }

        return dayList;
    }


    /**
     * Drops the caches, factory and provider, and clears the singleton reference, so the next
     * getInstance builds and initialises a new instance.
     */
    public synchronized void release() {
        unlockedCaituIds.clear();
        unlockedCaituIds = null;
        monthCache.evictAll();
        LunarCache.clear();
        huangLiFactory.release();
        huangLiFactory = null;
        festivalProvider.release();
        festivalProvider = null;
        instance = null;
    }

    /**
     * Options for one request: displayFlags chooses the optional sections and is also passed to
     * the factory. The three booleans default to false: basic strings are off, and astronomy and
     * Peng Zu are not shown.
     */
    public static class AlmanacOptions {
        public HuangLiFactory.DisplayFlags displayFlags;
        public boolean basicOnly;
        public boolean showAstro;
        public boolean showPengZu;

        public AlmanacOptions(HuangLiFactory.DisplayFlags aDisplayFlags) {
            displayFlags = aDisplayFlags;
        }
    }
}
