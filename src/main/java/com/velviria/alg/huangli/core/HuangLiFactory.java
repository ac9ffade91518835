/*
 * Computes a HuangLi from a date alone. getHuangLi converts the day to lunar through
 * LunarCalendarUtils and takes the day's stem and branch and the month branch from the 干支 indexes.
 * It then derives every other field by modular arithmetic over static tables, reading solar-term
 * dates from Lunar. getDayHuangLis and getMonthHuangLis step a cloned Calendar one day at a time
 * and call getHuangLi for each day. All static state is final except the mutable shared Option,
 * and every call builds a fresh HuangLi.
 */
package com.velviria.alg.huangli.core;

import com.velviria.alg.lunar.Lunar;
import com.velviria.alg.lunar.LunarCalendarUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import festival.FestivalProvider;

/**
 * 按传统规则由当日干支、月建与节气推算黄历（HuangLi）。
 * <p>
 * 月建以节为界（寅月自立春起）。建除：日支与月支相同为建，依次 建 除 满 平 定 执 破 危 成 收 开 闭。
 * 值日星神：青龙 明堂 天刑 朱雀 金匮 天德 白虎 玉堂 天牢 玄武 司命 勾陈，青龙起于
 * 子午月申、丑未月戌、寅申月子、卯酉月寅、辰戌月辰、巳亥月午（时辰同法，以日支起）。
 * 二十八宿逐日轮值（2000-01-01 为胃宿）。宜忌按建除十二神（YIJI 的次序即文字表的次序）。
 */
public class HuangLiFactory {

    /** 读取数据文件的接口 */
    public interface DataStreamProvider {
        InputStream openStream(String fileName);
    }

    /** 读取随应用附带的文件的接口 */
    public interface AssetSource {
        InputStream open(String fileName) throws IOException;
    }

    /** 宜、忌：每个建除神各一组宜（_YI）与忌（_JI） */
    public enum YIJI {
        /**
         * The order matters: getHuangLi picks entry jianchu * 2 for 宜 and jianchu * 2 + 1 for 忌,
         * so 建 (0) gives JIAN_YI and JIAN_JI, and 破 (6) gives PO_YI and PO_JI.
         */
        JIAN_YI, JIAN_JI, CHU_YI, CHU_JI, MAN_YI, MAN_JI, PING_YI, PING_JI, DING_YI, DING_JI, ZHI_YI, ZHI_JI,
        PO_YI, PO_JI, WEI_YI, WEI_JI, CHENG_YI, CHENG_JI, SHOU_YI, SHOU_JI, KAI_YI, KAI_JI, BI_YI, BI_JI
    }

    /** 宜的附注：四离日（二分二至前一日）、四绝日（四立前一日） */
    public enum YI_EXT {
        SILI, SIJUE
    }

    /** 忌的附注：月破日大事勿用 */
    public enum JI_EXT {
        WUYONG
    }

    /** 要显示的部分（show*，默认全显示）与要推算的部分 */
    public static class DisplayFlags {
        public boolean showYiJi = true;
        public boolean showJianChuXingXiu = true;
        public boolean showChongSha = true;
        public boolean showXingShen = true;
        public boolean showShenFangWei = true;
        public boolean showShiChen = true;
        public boolean yiJi;
        public boolean taiShen;
        public boolean fangWei;
        public boolean ganZhi;
        public boolean shiChen;
        public boolean feiXing;
        public boolean pengZu;
        public boolean hourDetail;
        public boolean jiShen;
        public boolean luckyHours;
        public boolean yueJian;
        public boolean wuHou;
        public boolean details;
        /** 一周从星期几起，同 Calendar.DAY_OF_WEEK */
        public int weekHead = Calendar.SUNDAY;
        /** 地区（0 大陆、1 香港、2 台湾 ……），决定节日表 */
        public int regionRule;
    }

    public static class Option extends DisplayFlags {
    }

    /**
     * A single instance for every caller of sharedOption, so a field set through it is seen by all
     * of them; newOption and optionOf return fresh instances instead.
     */
    private static final Option SHARED_OPTION = new Option();

    public static Option newOption() {
        return new Option();
    }

    public static Option optionOf(int regionRule) {
        Option option = new Option();
        option.regionRule = regionRule;
        return option;
    }

    public static Option sharedOption() {
        return SHARED_OPTION;
    }

    /** 黄历页的第一天 1901-01-01 与最后一天 2100-12-31（本地 0 点） */
    public static final Calendar START_DATE = LunarCalendarUtils.createSolarDate(1901, 1, 1);
    /**
     * These are aliases of START_DATE, the same mutable Calendar object, so changing any one of
     * them changes all of them.
     */
    public static final Calendar startDate = START_DATE;
    public static final Calendar startCalendar = START_DATE;
    public static final Calendar firstDay = START_DATE;
    public static final Calendar endCalendar = LunarCalendarUtils.createSolarDate(2100, 12, 31);
    /** 第一天 1901-01-01 的 12:00 UTC：页的日期由它加天数得出，在哪个时区（进程中途换了也一样）都落在这一天 */
    public static final long START_TIME_MILLIS = -2177409600000L;
    public static final long startTimeMillis = START_TIME_MILLIS;
    public static final long startMillis = START_TIME_MILLIS;
    public static final long firstDayMillis = START_TIME_MILLIS;
    public static final long h = START_TIME_MILLIS;

    /** 按日干（0 甲 …… 9 癸）：{喜神, 福神, 财神, 阳贵神, 阴贵神} 的方位（0 正北 1 东北 …… 7 西北） */
    public static final int[][] SHEN_FANWEI = {
            {1, 0, 1, 5, 1}, {7, 5, 1, 5, 0}, {5, 7, 5, 6, 7}, {4, 3, 5, 7, 6}, {3, 1, 0, 1, 5},
            {1, 0, 0, 0, 5}, {7, 5, 2, 4, 1}, {5, 7, 2, 1, 4}, {4, 3, 4, 2, 3}, {3, 1, 4, 3, 2}
    };
    /**
     * Row g is the day stem. getHuangLi reads column 0 into xishenfw, column 2 into caishenfw,
     * column 3 into guishenfw and column 4 into yinguishenfw.
     */
    public static final int[][] FANGWEI_BY_STEM = SHEN_FANWEI;
    public static final int[][] stemDirections = SHEN_FANWEI;

    /** 按六十甲子日：生门的方位。八门从甲子日休门在坎（正北）起，每日顺行一宫，生门在休门之后一宫。 */
    public static final int[] FANGWEI_BY_DAY = new int[60];
    public static final int[] dayDirections = FANGWEI_BY_DAY;

    /** 按日支：第 i 个值日星神所值的时辰地支 */
    public static final int[][] zhiRiXingShenTable = new int[12][12];

    /** 九宫飞星的底盘（中宫为一，上南下北），加上当日的星数即为飞星盘 */
    public static final int[][] starGrid = {{9, 5, 7}, {8, 1, 3}, {4, 6, 2}};

    static {
        for (int d = 0; d < 60; d++) {
            // Index d is the day's 60-day 干支 index, and (d + 1) % 8 places 生门 one palace after 休门;
            // for example, 甲子 (0) gives 1, and day 7 wraps to 0.
            FANGWEI_BY_DAY[d] = (d + 1) % 8;
        }
        for (int b = 0; b < 12; b++) {
            for (int i = 0; i < 12; i++) {
                // Row b is a day branch and column i is a god in XING_SHEN order; each cell is the
                // branch of the hour that god rules. For example, row 子 starts 青龙 at 申 (8), so
                // column 2 (天刑) is 戌 (10).
                zhiRiXingShenTable[b][i] = (qingLongStart(b) + i) % 12;
            }
        }
    }

    /**
     * Indexed by cyclicalDay, so the array has to keep exactly 60 entries, one for each 干支 day.
     */
    private static final String[] TAI_SHEN = {
            "占门碓外东南", "碓磨厕外东南", "厨灶炉外正南", "仓库门外正南", "房床栖外正南", "占门床外正南",
            "占碓磨外正南", "厨灶厕外西南", "仓库炉外西南", "房床门外西南", "占门栖外西南", "碓磨床外西南",
            "厨灶碓外西南", "仓库厕外正西", "房床炉外正西", "占大门外正西", "碓磨栖外正西", "厨灶床外正西",
            "仓库碓外西北", "房床厕外西北", "占门炉外西北", "碓磨门外西北", "厨灶栖外西北", "仓库床外西北",
            "房床碓外正北", "占门厕外正北", "碓磨炉外正北", "厨灶门外正北", "仓库栖外正北", "占房床房内北",
            "占门碓房内北", "碓磨厕房内北", "厨灶炉房内北", "仓库门房内北", "房床栖房内中", "占门床房内中",
            "占碓磨房内南", "厨灶厕房内南", "仓库炉房内南", "房床门房内西", "占门栖房内东", "碓磨床房内东",
            "厨灶碓房内东", "仓库厕房内东", "房床炉房内中", "占大门外东北", "碓磨栖外东北", "厨灶床外东北",
            "仓库碓外东北", "房床厕外东北", "占门炉外东北", "碓磨门外正东", "厨灶栖外正东", "仓库床外正东",
            "房床碓外正东", "占门厕外正东", "碓磨炉外东南", "厨灶门外东南", "仓库栖外东南", "占房床外东南",
    };
    private static final String[] XING_SHEN = {"青龙", "明堂", "天刑", "朱雀", "金匮", "天德", "白虎", "玉堂", "天牢",
            "玄武", "司命", "勾陈"};
    /** 月支 0-11 的天德、月德（天干 0-9 或地支 10+） */
    private static final int[] TIAN_DE = {10 + 5, 6, 3, 10 + 8, 8, 7, 10 + 11, 0, 9, 10 + 2, 2, 1};
    /**
     * Holds stems only. 寅, 午 and 戌 months all map to 丙 (2), so the entries repeat every four month
     * branches.
     */
    private static final int[] YUE_DE = {8, 6, 2, 0, 8, 6, 2, 0, 8, 6, 2, 0};
    private static final String[] FU_NAMES = {"初伏", "中伏", "末伏"};
    private static final String[] JIU_NAMES = {"一九", "二九", "三九", "四九", "五九", "六九", "七九", "八九", "九九"};

    private final int type;
    private final DataStreamProvider streamProvider;

    private HuangLiFactory(int type, DataStreamProvider provider) {
        this.type = type;
        this.streamProvider = provider;
    }

    public static HuangLiFactory create(int type, DataStreamProvider provider) {
        return new HuangLiFactory(type, provider);
    }

    /** type 为文字（0 简体、1 繁体），subMode 为地区码 */
    public FestivalProvider getFestivalProvider(int type, int subMode) {
        return new FestivalProvider(subMode, type);
    }

    public void release() {
    }

    /** 青龙所值的地支：子午月（日）申起，丑未戌，寅申子，卯酉寅，辰戌辰，巳亥午 */
    private static int qingLongStart(int branch) {
        // branch % 6 folds opposite branches together, and times 2 plus 8 gives 子 → 申 (8), 丑 → 戌
        // (10), 寅 → 子 (0), and so on, moving two branches at a time. It is used with the month
        // branch for the day's god and with the day branch for the hours.
        return (branch % 6 * 2 + 8) % 12;
    }

    public HuangLi getHuangLi(Calendar day, DisplayFlags flags) {
        // Cloned so that the HuangLi owns its date: getDayHuangLis and getMonthHuangLis keep
        // advancing the Calendar they pass in.
        Calendar solar = (Calendar) day.clone();
        Lunar lunar = LunarCalendarUtils.solarToLunar(solar);
        HuangLi hl = new HuangLi();
        hl.solar = solar;
        hl.solarYear = lunar.getSolarYear();
        hl.solarMonth = lunar.getSolarMonth();
        hl.solarDay = lunar.getSolarDay();
        hl.week = solar.get(Calendar.DAY_OF_WEEK);
        hl.isWeekEnd = hl.week == Calendar.SATURDAY || hl.week == Calendar.SUNDAY;
        hl.lunar = lunar;
        hl.lunarYear = lunar.getLunarYear();
        hl.lunarMonth = lunar.getLunarMonth();
        hl.lunarDay = lunar.getLunarDay();
        hl.maxLunarDays = LunarCalendarUtils.getMonthDays(hl.lunarYear, hl.lunarMonth);
        hl.cyclicalYear = lunar.getCyclicalYear();
        hl.cyclicalMonth = lunar.getCyclicalMonth();
        hl.cyclicalDay = lunar.getCyclicalDay();
        hl.cyclicalTime = lunar.getCyclicalTime();

        // A 0-59 index n has stem n % 10 and branch n % 12; for example, 戊午 (54) gives stem 4 (戊)
        // and branch 6 (午).
        int gan = hl.cyclicalDay % 10;
        int zhi = hl.cyclicalDay % 12;
        int monthZhi = hl.cyclicalMonth % 12;
        // Days counted from 1970-01-01, so 2000-01-01 is day 10957; the 星宿 and 九星 formulas below
        // count from it.
        long epochDay = LunarCalendarUtils.daysBetween(LunarCalendarUtils.createSolarDate(1970, 1, 1), solar);

        // 节气
        hl.jieInMonth = Lunar.getSolarTermCalendar(hl.solarYear, hl.solarMonth * 2);
        hl.qiInMonth = Lunar.getSolarTermCalendar(hl.solarYear, hl.solarMonth * 2 + 1);
        // A month has two terms, so at most one branch matches; on all other days jieqi, jie and
        // qi keep their -1 defaults.
        if (sameDay(hl.jieInMonth, solar)) {
            hl.jie = hl.jieqi = hl.solarMonth * 2;
        } else if (sameDay(hl.qiInMonth, solar)) {
            hl.qi = hl.jieqi = hl.solarMonth * 2 + 1;
        }
        // These read solarYear, solarMonth and cyclicalDay, so they have to run after those fields
        // are set above.
        setFuJiu(hl, solar);
        setWuHou(hl, solar);

        // 建除、星神、星宿
        hl.jianchu = (zhi - monthZhi + 12) % 12;
        // Counts from 青龙 at qingLongStart(monthZhi), the same way jianchu counts from 建 at the
        // month branch. For example, in a 寅 month 青龙 starts at 子, so a 寅 day is 建 (0) and 天刑 (2).
        hl.xingshen = (zhi - qingLongStart(monthZhi) + 12) % 12;
        // The +16 makes 2000-01-01 (day 10957) give 16, 胃. floorMod keeps the result non-negative
        // for days before 1970. For example, 2000-01-13 gives 28 % 28 = 0, 角.
        hl.xingxiu = (int) Math.floorMod(epochDay - 10957 + 16, 28L);
        hl.feixing = flyStars(dayStar(epochDay, hl.solarYear));
        hl.shichenxiongji = new int[12];
        for (int i = 0; i < 12; i++) {
            // Hours follow the same rule, keyed by the day branch. On a 子 day 青龙 rules 申, so hour
            // i = 8 gets god 0 and is marked 吉 (1).
            int god = (i - qingLongStart(zhi) + 12) % 12;
            hl.shichenxiongji[i] = isHuangDao(god) ? 1 : -1;
        }

        // 冲煞
        hl.animal = zhi;
        hl.animalzc = (zhi + 6) % 12;
        // zhi % 4 groups the branches into triads: 申子辰 give 1 (south), 巳酉丑 give 0 (east), 寅午戌 give
        // 3 (north) and 亥卯未 give 2 (west).
        hl.animalfw = new int[]{1, 0, 3, 2}[zhi % 4];
        int chong = Lunar.getSixtyYearCyclica(gan + 4, zhi + 6);
        // floorMod keeps the difference within 0-59 for any year, and the +1 counts 虚岁 from 1, so
        // the text runs from 1岁 to 60岁.
        hl.animalns = (Math.floorMod(hl.solarYear - 1864 - chong, 60) + 1) + "岁";

        // 方位、胎神
        int[] shen = SHEN_FANWEI[gan];
        hl.xishenfw = shen[0];
        hl.caishenfw = shen[2];
        hl.guishenfw = shen[3];
        hl.yinguishenfw = shen[4];
        hl.shengmenfw = FANGWEI_BY_DAY[hl.cyclicalDay];
        hl.taishen = TAI_SHEN[hl.cyclicalDay];

        // 生肖六合、三合，日禄
        hl.luckyzodiac = new int[]{(13 - zhi) % 12, (zhi + 4) % 12, (zhi + 8) % 12};
        hl.luHu = LU_BRANCH[gan];
        // 进禄 searches for the stem whose 禄 is the day branch. 丙 and 戊 share 巳, and 丁 and 己 share
        // 午, so the break keeps the first stem found. Days of 丑, 辰, 未 and 戌 match no stem and keep
        // -1.
        for (int g = 0; g < 10; g++) {
            if (LU_BRANCH[g] == zhi) {
                hl.luJin = g;
                break;
            }
        }
        // Leap months are folded back from month + 12 before the 六曜 sum; for example, 正月初一 gives
        // (1 + 1) % 6 = 2, 先胜.
        int m = hl.lunarMonth > 12 ? hl.lunarMonth - 12 : hl.lunarMonth;
        hl.liuyao = (m + hl.lunarDay) % 6;
        hl.jinfujing = zhi;

        int season = (monthZhi + 10) % 12 / 3; // 0 春（寅卯辰）1 夏 2 秋 3 冬
        hl.isFenghuang = hl.xingxiu == new int[]{11, 17, 16, 18}[season];
        hl.isQilin = hl.xingxiu == new int[]{21, 5, 8, 13}[season];
        // Matches the day's two-character 干支 against the concatenated list, and a match at any
        // offset counts.
        hl.isTanbing = TAN_BING.indexOf(Lunar.getCyclicalString(hl.cyclicalDay)) >= 0;

        // 宜忌与吉神凶神
        hl.yidata = hl.yiLitedata = YIJI.values()[hl.jianchu * 2];
        hl.jidata = hl.jiLitedata = YIJI.values()[hl.jianchu * 2 + 1];
        // 四离 and 四绝 fall on the day before a term, so the check uses tomorrow's term. termOn reads
        // tomorrow's own year and month, which covers 31 December.
        Calendar tomorrow = (Calendar) solar.clone();
        tomorrow.add(Calendar.DATE, 1);
        int nextTerm = termOn(tomorrow);
        List<String> ji = new ArrayList<String>();
        List<String> xiong = new ArrayList<String>();
        // 5, 11, 17 and 23 are 春分, 夏至, 秋分 and 冬至, which give 四离; 2, 8, 14 and 20 are the four 立
        // terms, which give 四绝. A day carries at most one of the two.
        if (nextTerm == 5 || nextTerm == 11 || nextTerm == 17 || nextTerm == 23) {
            hl.yidataExt = hl.yidaLitetaExt = YI_EXT.SILI;
            xiong.add("四离");
        } else if (nextTerm == 2 || nextTerm == 8 || nextTerm == 14 || nextTerm == 20) {
            hl.yidataExt = hl.yidaLitetaExt = YI_EXT.SIJUE;
            xiong.add("四绝");
        }
        // 建除 index 6 is 破, the day that clashes with the month branch.
        if (hl.jianchu == 6) {
            hl.jidataExt = hl.jiLitedataExt = JI_EXT.WUYONG;
            xiong.add("月破");
        }
        int tianDe = TIAN_DE[monthZhi];
        // TIAN_DE mixes stems and branches: values below 10 are compared with the day stem, and
        // values of 10 and above, minus 10, with the day branch.
        if (tianDe < 10 ? tianDe == gan : tianDe - 10 == zhi) {
            ji.add("天德");
        }
        if (YUE_DE[monthZhi] == gan) {
            ji.add("月德");
        }
        // Compares the whole 60-day index; 戊寅 is 14, for example, so only that exact day counts in
        // spring.
        if (hl.cyclicalDay == TIAN_SHE[season]) {
            ji.add("天赦");
        }
        (isHuangDao(hl.xingshen) ? ji : xiong).add(XING_SHEN[hl.xingshen]);
        hl.jishen = join(ji);
        hl.xiongshen = join(xiong);
        return hl;
    }

    /** 日干 0-9 之禄所在的地支：甲寅 乙卯 丙戊巳 丁己午 庚申 辛酉 壬亥 癸子 */
    private static final int[] LU_BRANCH = {2, 3, 5, 6, 5, 6, 8, 9, 11, 0};
    /** 天赦日：春戊寅、夏甲午、秋戊申、冬甲子 */
    private static final int[] TIAN_SHE = {14, 30, 44, 0};
    /** 探病忌日 */
    private static final String TAN_BING = "壬寅壬午庚午甲寅乙卯己卯";

    private static boolean isHuangDao(int xingShen) {
        // These are the six 黄道 gods 青龙, 明堂, 金匮, 天德, 玉堂 and 司命, at their XING_SHEN indexes.
        return xingShen == 0 || xingShen == 1 || xingShen == 4 || xingShen == 5 || xingShen == 7 || xingShen == 10;
    }

    private static String join(List<String> names) {
        StringBuilder sb = new StringBuilder();
        for (String n : names) {
            if (sb.length() > 0) {
                sb.append('#');
            }
            sb.append(n);
        }
        return sb.toString();
    }

    /**
     * 日家九星（1 一白 …… 9 九紫）：冬至后第一个甲子日起一白逐日顺数，夏至后第一个甲子日起九紫逐日逆数。
     * epochDay 为自 1970-01-01 起的日数。
     */
    static int dayStar(long epochDay, int year) {
        // Long.MIN_VALUE marks that no 甲子 has been chosen yet, so the first candidate that is not
        // after the day is taken.
        long start = Long.MIN_VALUE;
        boolean yang = true;
        // 上年夏至、上年冬至、本年夏至、本年冬至之后的甲子日，取不晚于当日的最近一个
        for (int i = 0; i < 4; i++) {
            boolean winter = i % 2 == 1;
            // i / 2 picks last year for i = 0 and 1 and this year for i = 2 and 3; odd i are 冬至
            // (term 23) and even i are 夏至 (term 11).
            Calendar term = Lunar.getSolarTermCalendar(year - 1 + i / 2, winter ? 23 : 11);
            long t = LunarCalendarUtils.daysBetween(LunarCalendarUtils.createSolarDate(1970, 1, 1), term);
            // 2000-01-01（第 10957 日）为戊午日（序号 54）
            long jiaZi = t + Math.floorMod(-(t - 10957 + 54), 60L);
            // Keeps the latest start that is not after the day, and records whether it followed a
            // 冬至 (counting up) or a 夏至 (counting down).
            if (jiaZi <= epochDay && jiaZi > start) {
                start = jiaZi;
                yang = winter;
            }
        }
        // For example, 10 days after the start n = 1, which gives star 2 after a 冬至 and star 8
        // after a 夏至.
        int n = (int) ((epochDay - start) % 9);
        return yang ? n + 1 : 9 - n;
    }

    /** 以 center 入中宫，依洛书顺飞的九宫（上南下北，starGrid 为一白入中） */
    static int[][] flyStars(int center) {
        int[][] grid = new int[3][3];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                // Shifts every cell by center - 1 within 1-9. Center 1 returns starGrid unchanged,
                // and center 5 puts 5 in the middle because (1 + 3) % 9 + 1 = 5.
                grid[i][j] = (starGrid[i][j] + center - 2) % 9 + 1;
            }
        }
        return grid;
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return LunarCalendarUtils.daysBetween(a, b) == 0;
    }

    /** 当天交的节气序号，没有为 -1 */
    private static int termOn(Calendar day) {
        int y = day.get(Calendar.YEAR);
        int k = day.get(Calendar.MONTH) * 2;
        if (sameDay(Lunar.getSolarTermCalendar(y, k), day)) {
            return k;
        }
        return sameDay(Lunar.getSolarTermCalendar(y, k + 1), day) ? k + 1 : -1;
    }

    /**
     * 三伏：夏至后第三个庚日初伏，第四个庚日中伏，立秋后第一个庚日末伏。数九：冬至起每九天一九。
     * fujiu 如“初伏第一天”，fujiu2 为这一伏或这一九的起止，如“初伏 7月15日-7月24日”。
     */
    private static void setFuJiu(HuangLi hl, Calendar solar) {
        Calendar xiaZhi = Lunar.getSolarTermCalendar(hl.solarYear, 11);
        Calendar liQiu = Lunar.getSolarTermCalendar(hl.solarYear, 14);
        long d = LunarCalendarUtils.daysBetween(xiaZhi, solar);
        // Steps back d days in the stem cycle to get 夏至's stem. 庚 is stem 6, so firstGeng is the
        // offset of the first 庚 day, which is 0 if 夏至 itself is a 庚 day.
        int xiaZhiGan = (hl.cyclicalDay - (int) Math.floorMod(d, 10L) + 10) % 10;
        long firstGeng = (6 - xiaZhiGan + 10) % 10; // 夏至起第一个庚日
        // The third 庚 day comes 20 days after the first, and 中伏 begins 10 days later. 末伏 begins on
        // the first 庚 day on or after 立秋, found the same way, and lasts 10 days.
        long chuFu = firstGeng + 20;
        long zhongFu = chuFu + 10;
        long liQiuToDay = LunarCalendarUtils.daysBetween(liQiu, solar);
        int liQiuGan = (hl.cyclicalDay - (int) Math.floorMod(liQiuToDay, 10L) + 10) % 10;
        long moFu = LunarCalendarUtils.daysBetween(xiaZhi, liQiu) + (6 - liQiuGan + 10) % 10;
        if (d >= chuFu && d < moFu + 10) {
            // Picks the period by offset. 中伏 runs from zhongFu to moFu - 1, so it lasts 10 or 20
            // days, depending on where 立秋's first 庚 day falls.
            int fu = d < zhongFu ? 0 : d < moFu ? 1 : 2;
            long start = fu == 0 ? chuFu : fu == 1 ? zhongFu : moFu;
            long end = fu == 0 ? zhongFu - 1 : fu == 1 ? moFu - 1 : moFu + 9;
            hl.fujiu = FU_NAMES[fu] + "第" + chineseNumber((int) (d - start + 1)) + "天";
            hl.fujiu2 = FU_NAMES[fu] + " " + monthDay(solar, start - d) + "-" + monthDay(solar, end - d);
            return;
        }
        // solarMonth 11 is December, which follows that year's 冬至; in every other month the 九
        // began at the previous year's 冬至.
        int y = hl.solarMonth == 11 ? hl.solarYear : hl.solarYear - 1;
        long j = LunarCalendarUtils.daysBetween(Lunar.getSolarTermCalendar(y, 23), solar);
        // Nine 九 of nine days make 81; outside that range and outside the 伏, both fujiu fields
        // stay null.
        if (j >= 0 && j < 81) {
            int n = (int) (j % 9);
            hl.fujiu = JIU_NAMES[(int) (j / 9)] + "第" + chineseNumber(n + 1) + "天";
            hl.fujiu2 = JIU_NAMES[(int) (j / 9)] + " " + monthDay(solar, -n) + "-" + monthDay(solar, 8 - n);
        }
    }

    /** 1-20 的汉字 */
    private static String chineseNumber(int n) {
        String digits = "一二三四五六七八九十";
        // Numbers up to 10 take a single digit, 11-19 add 十 in front, and 20 gives 二十; for
        // example, 15 becomes 十五.
        return n <= 10 ? digits.substring(n - 1, n) : (n < 20 ? "十" : "二十") + (n % 10 == 0 ? "" : digits.substring(n % 10 - 1, n % 10));
    }

    /** day 之后 offset 天的“M月d日” */
    private static String monthDay(Calendar day, long offset) {
        Calendar c = (Calendar) day.clone();
        c.add(Calendar.DATE, (int) offset);
        return (c.get(Calendar.MONTH) + 1) + "月" + c.get(Calendar.DAY_OF_MONTH) + "日";
    }

    /** 七十二候：每个节气三候，各五日 */
    private static void setWuHou(HuangLi hl, Calendar solar) {
        int y = hl.solarYear;
        // Starts from the later term of the month and walks back, crossing into last year's 冬至
        // (23) when needed, until it reaches a term on or before the day.
        int k = hl.solarMonth * 2 + 1;
        while (LunarCalendarUtils.daysBetween(Lunar.getSolarTermCalendar(y, k), solar) < 0) {
            if (--k < 0) {
                k = 23;
                y--;
            }
        }
        long days = LunarCalendarUtils.daysBetween(Lunar.getSolarTermCalendar(y, k), solar);
        // Each term has three 候 of five days, and days past the fifteenth stay in the third; for
        // example, 12 days after 小寒 (0) gives 0 * 3 + 2 = 2.
        hl.wuhou = k * 3 + (int) Math.min(2, days / 5);
    }

    /** 含 day 的那一周（从 flags.weekHead 起）的七天 */
    public List<HuangLi> getDayHuangLis(Calendar day, DisplayFlags flags) {
        Calendar c = (Calendar) day.clone();
        // Steps back to the most recent weekHead; for example, a Wednesday (4) with weekHead
        // Monday (2) goes back 2 days. The +7 keeps the count non-negative.
        c.add(Calendar.DATE, -((c.get(Calendar.DAY_OF_WEEK) - flags.weekHead + 7) % 7));
        List<HuangLi> list = new ArrayList<HuangLi>();
        for (int i = 0; i < 7; i++) {
            list.add(getHuangLi(c, flags));
            c.add(Calendar.DATE, 1);
        }
        return list;
    }

    /** 月历页：从含当月 1 日那一周的第一天（flags.weekHead）到当月最后一天 */
    public List<HuangLi> getMonthHuangLis(Calendar month, DisplayFlags flags) {
        Calendar c = (Calendar) month.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        Calendar last = (Calendar) c.clone();
        last.add(Calendar.MONTH, 1);
        // One month on, minus one day, is the last day of the month, whatever its length.
        last.add(Calendar.DATE, -1);
        c.add(Calendar.DATE, -((c.get(Calendar.DAY_OF_WEEK) - flags.weekHead + 7) % 7));
        List<HuangLi> list = new ArrayList<HuangLi>();
        // The list always ends on the month's last day and is not padded to full weeks; for
        // example, a 29-day month starting on a Thursday with weekHead Sunday gives 4 + 29 = 33
        // days.
        while (LunarCalendarUtils.daysBetween(c, last) >= 0) {
            list.add(getHuangLi(c, flags));
            c.add(Calendar.DATE, 1);
        }
        return list;
    }
}
