/*
 * Builds almanac day data for single days, weeks and month views. Each request fills a
 * HuangLiFactory option and DisplayOptions settings, passes them to the AlmanacCalendar store, and
 * keeps the result in the shared AlmanacCache. Most entry points run their option through
 * applyHuangLiSettings, so they carry the saved week head and, for HK, the shared region rule.
 * Month views are built in two layers: getMonthAlmanacData fetches the raw month list, then
 * buildMonthGrid or buildMonthList copy each entry into an AlmanacDay and add the Hijri label and
 * today flags. fillViewFields then repeats those values under the names the views read, and the
 * finished tables are kept in the store's own maps, keyed by "year-month".
 */
package com.velviria.almanac.base.algorithmic;

import android.content.Context;

import app.cache.AlmanacCache;
import app.calendar.CalendarUtils;

import com.velviria.alg.huangli.core.HuangLi;
import com.velviria.alg.huangli.core.HuangLiFactory;
import com.velviria.alg.lunar.Lunar;
import com.velviria.almanac.base.algorithmic.modul.AlmanacDay;
import com.velviria.almanac.modelnterface.constant.CommonData;
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData;
import com.velviria.almanac.util.res.AlmanacPreferences;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.time4j.GeneralTimestamp;
import net.time4j.Moment;
import net.time4j.PlainDate;
import net.time4j.PlainTime;
import net.time4j.calendar.HijriCalendar;
import net.time4j.calendar.astro.SolarTime;
import net.time4j.engine.StartOfDay;
import net.time4j.tz.Timezone;

import oms.mmc.util.FragmentHost;

import display.DisplayOptions;

import app.util4.AppConfig;

public class AlmanacDataManager implements FragmentHost {
    /**
     * Short Hijri month labels indexed from 0, so getHijriDayString picks one with the Hijri month
     * value minus one.
     */
    public static String[] hijriMonthAbbrs =
            new String[] {"MUH", "SAF", "RAW", "RAK", "JAW", "JAK", "REJ", "SYB", "RAM", "SYW",
                    "ZKH", "ZHJ"};

    /**
     * Full names in the same order as hijriMonthAbbrs.
     */
    public static String[] hijriMonthNames =
            new String[] {"Muharam", "Safar", "Rabiulawal", "Rabiulakhir", "Jamadilawal",
                    "Jamadilakhir", "Rejab", "Syaaban", "Ramadan", "Syawal", "Zulkaedah",
                    "Zulhijah"};

    /**
     * One process-wide cache shared by every static method here; day, item, week and month results
     * go through separate get/put pairs, each keyed by the Calendar passed in.
     */
    private static final AlmanacCache almanacCache = AlmanacCache.getInstance();

    /**
     * Empties only AlmanacCache; the store's month grid and list maps are left as they are, unlike
     * resetCache.
     */
    public static void clearCache() {
        almanacCache.clearAll();
    }

    public static AlmanacCalendar getAlmanacStore(Context ctx) {
        return AlmanacCalendar.getInstance(ctx);
    }

    /**
     * Turns on the five display sections used by most paths; the Context is not read.
     */
    private static DisplayOptions.Settings createDisplayOptions(Context ctx) {
        DisplayOptions.Settings d = DisplayOptions.create();
        d.xingXiu = true;
        d.yiJi = true;
        d.hourYi = true;
        d.dayDetail = true;
        d.hourJiJi = true;
        return d;
    }

    /**
     * Mutates the given option in place and returns it. taiShen, fangWei and yiJi are forced on
     * and the saved week head is copied in, overriding whatever the caller set before. Only for
     * the HK country is the region rule copied from the shared option; other countries keep the
     * value the option already had.
     */
    private static HuangLiFactory.Option applyHuangLiSettings(Context ctx, HuangLiFactory.Option b) {

        // The country is read from AppConfig on every call, so a change of country affects the
        // next request that is not served from the cache.
        CommonData.Settings.Country c = CommonData.Settings.Country.valueOf(AppConfig.getCountry());

        b.taiShen = true;// 胎神

        b.fangWei = true;// 方位

        b.yiJi = true;// 宜忌

        b.weekHead = AlmanacPreferences.getWeekHead(ctx);

        if (c == CommonData.Settings.Country.HK) {
            b.regionRule = HuangLiFactory.sharedOption().regionRule;
        }

        return b;
    }

    /**
     * Checks the item slot of the cache first. On a miss it builds with default options plus the
     * country settings and stores the result, so later calls with the same Calendar key skip the
     * store.
     */
    public static AlmanacData getCachedAlmanacData(Context ctx, Calendar cal) {
        AlmanacData cached = almanacCache.getItemData(cal);
        if (cached != null)
            return cached;

        HuangLiFactory.Option b = HuangLiFactory.newOption();
        b = applyHuangLiSettings(ctx, b);

        AlmanacData d = getAlmanacStore(ctx).getAlmanacData(
                cal,
                new AlmanacCalendar.AlmanacOptions(b),
                createDisplayOptions(ctx));
        almanacCache.putItemData(cal, d);
        return d;
    }

    /**
     * Never touches the cache: each call recomputes with the details flag and a blank
     * DisplayOptions.Settings rather than createDisplayOptions.
     */
    public static AlmanacData getAlmanacWithDetails(Context ctx, Calendar cal) {
        HuangLiFactory.Option b = HuangLiFactory.newOption();
        b.details = true;
        b = applyHuangLiSettings(ctx, b);

        return getAlmanacStore(ctx).getAlmanacData(
                cal,
                new AlmanacCalendar.AlmanacOptions(b),
                new DisplayOptions.Settings());
    }

    /**
     * Same as getAlmanacDataWithCache with storing turned on.
     */
    public static AlmanacData getAlmanacData(Context ctx, Calendar cal) {
        return getAlmanacDataWithCache(ctx, cal, true);
    }

    /**
     * The day slot is consulted whatever useCache is; the flag only decides whether a freshly
     * built result is written back, so passing false still returns a cached value when one exists.
     */
    public static AlmanacData getAlmanacDataWithCache(Context ctx, Calendar cal, boolean useCache) {
        AlmanacCache cache = almanacCache;
        AlmanacData cached = cache.getDayData(cal);
        if (cached != null)
            return cached;

        // Starts from optionOf(1) instead of newOption, then turns on astro and PengZu output on
        // the AlmanacOptions wrapper.
        HuangLiFactory.Option b = HuangLiFactory.optionOf(1);
        b = applyHuangLiSettings(ctx, b);
        AlmanacCalendar.AlmanacOptions opts = new AlmanacCalendar.AlmanacOptions(b);
        opts.showAstro = true;
        opts.showPengZu = true;
        new StringBuilder().append("[optins] ").append(opts.displayFlags.yiJi);

        AlmanacCalendar store = getAlmanacStore(ctx);
        AlmanacData result = store.getAlmanacData(cal, opts, createDisplayOptions(ctx));
        if (useCache) {
            cache.putDayData(cal, result);
        }
        return result;
    }

    /**
     * Skips applyHuangLiSettings, so no week head, region rule or forced taiShen, fangWei and yiJi
     * flags reach the store, and nothing is cached.
     */
    public static AlmanacData getAlmanacDataVariant(Context ctx, Calendar cal) {
        HuangLiFactory.Option b = HuangLiFactory.newOption();
        b.ganZhi = true;// 年月日时干支
        AlmanacCalendar.AlmanacOptions opts = new AlmanacCalendar.AlmanacOptions(b);
        opts.showAstro = true;

        return getAlmanacStore(ctx).getAlmanacData(cal, opts, DisplayOptions.create());
    }

    /**
     * Uncached; adds the hour, flying-star and PengZu sections on top of the country settings,
     * with a blank display setting.
     */
    public static AlmanacData getAlmanacDataExtended(Context ctx, Calendar cal) {
        HuangLiFactory.Option b = HuangLiFactory.newOption();
        b.shiChen = true; // 四个时辰
        b.feiXing = true; // 飞星
        b.pengZu = true; // 彭祖
        b.hourDetail = true; // 每小时详情(简易)

        b = applyHuangLiSettings(ctx, b);
        return getAlmanacStore(ctx).getAlmanacData(cal, new AlmanacCalendar.AlmanacOptions(b),
                new DisplayOptions.Settings());
    }

    /**
     * Uncached; adds jiShen and luckyHours on top of the country settings.
     */
    public static AlmanacData getAlmanacDataLite(Context ctx, Calendar cal) {
        HuangLiFactory.Option b = HuangLiFactory.newOption();
        b.jiShen = true; // 吉神
        b.luckyHours = true; // 吉时
        b = applyHuangLiSettings(ctx, b);
        AlmanacCalendar.AlmanacOptions opts = new AlmanacCalendar.AlmanacOptions(b);
        return getAlmanacStore(ctx).getAlmanacData(cal, opts, new DisplayOptions.Settings());
    }

    /**
     * Uncached; only shiChen is added on top of the country settings.
     */
    public static AlmanacData getSimpleAlmanacData(Context ctx, Calendar cal) {
        HuangLiFactory.Option b = HuangLiFactory.newOption();
        b.shiChen = true; // 四个时辰
        b = applyHuangLiSettings(ctx, b);

        return getAlmanacStore(ctx).getAlmanacData(cal, new AlmanacCalendar.AlmanacOptions(b),
                new DisplayOptions.Settings());
    }

    /**
     * Returns a freshly built result on every call and never writes to the cache.
     */
    public static AlmanacData getBasicAlmanacData(Context context, Calendar cal) {
        AlmanacCache.buildKey("part", cal);
        AlmanacCache cache = almanacCache;
        cache.getDayData(cal);

        AlmanacCalendar store = getAlmanacStore(context);
        HuangLiFactory.Option b = HuangLiFactory.newOption();
        b = applyHuangLiSettings(context, b);
        AlmanacCalendar.AlmanacOptions opts = new AlmanacCalendar.AlmanacOptions(b);
        new StringBuilder().append("[optins] ").append(opts.displayFlags.yiJi);
        opts.displayFlags.yiJi = false;// 不需要计算宜忌
        opts.displayFlags.taiShen = false;// 不需要计算胎神
        DisplayOptions.Settings displayData = createDisplayOptions(context);
        displayData.xingXiu = false;
        displayData.yiJi = false;
        displayData.hourYi = false;
        displayData.hourJiJi = false;
        return store.getAlmanacData(cal, opts, createDisplayOptions(context));
    }

    /**
     * Uses the week slot of the cache; the store's getDayList decides how many days the list
     * holds.
     */
    public static List<AlmanacData> getAlmanacDataList(Context ctx, Calendar cal) {
        List<AlmanacData> cached = almanacCache.getWeekList(cal);
        if (cached != null)
            return cached;

        HuangLiFactory.Option b = HuangLiFactory.newOption();
        b = applyHuangLiSettings(ctx, b);
        List<AlmanacData> list = getAlmanacStore(ctx).getDayList(
                cal,
                new AlmanacCalendar.AlmanacOptions(b),
                createDisplayOptions(ctx));
        almanacCache.putWeekList(cal, list);
        return list;
    }

    /**
     * Uses the month slot of the cache. On a miss it requests yueJian, wuHou, jiShen and lucky
     * hours, turns astro and PengZu off and sets basicOnly. buildMonthGrid and buildMonthList
     * index straight into this list, so it must hold whole weeks, and at least 42 entries for
     * buildMonthList.
     */
    public static List<AlmanacData> getMonthAlmanacData(final Context ctx, final Calendar cal) {
        AlmanacCache cache = almanacCache;
        List<AlmanacData> cached = cache.getMonthList(cal);
        if (cached != null)
            return cached;

        long start = System.currentTimeMillis();
        AlmanacCalendar store = getAlmanacStore(ctx);

        HuangLiFactory.Option b = HuangLiFactory.newOption();
        b.yueJian = true; // 月建
        b.wuHou = true; // 物候
        b.jiShen = true; // 吉神
        b.luckyHours = true; // 吉时

        DisplayOptions.Settings displayData = DisplayOptions.create();
        displayData.xingXiu = true;
        displayData.yiJi = true;
        displayData.hourYi = true;
        displayData.hourJiJi = true;
        displayData.dayDetail = true;

        // Country settings are applied after the month flags, so the forced flags and week head
        // sit on top of them.
        b = applyHuangLiSettings(ctx, b);
        AlmanacCalendar.AlmanacOptions opts = new AlmanacCalendar.AlmanacOptions(b);
        opts.showAstro = false;
        opts.showPengZu = false;
        opts.basicOnly = true;
        List<AlmanacData> result = store.getMonthGrid(cal, opts, displayData);
        cache.putMonthList(cal, result);
        new StringBuilder().append("Month almanacdata cost: ")
                .append(System.currentTimeMillis() - start);
        return result;
    }

    /**
     * month is a Calendar month number (0 for January) because it goes straight into Calendar.set,
     * and the key uses the same value, so March 2024 is stored under "2024-2". A hit returns the
     * same array object, so a caller that changes cells changes the cached table.
     */
    public static AlmanacDay[][] getMonthGrid(Context ctx, int year, int month) {
        Calendar cal = Calendar.getInstance();
        cal.set(year, month, 1);

        String key = year + "-" + month;
        AlmanacCalendar store = getAlmanacStore(ctx);
        AlmanacDay[][] cached = store.monthCache.get(key);
        if (cached != null)
            return cached;
        AlmanacDay[][] table = buildMonthGrid(ctx, cal);
        store = getAlmanacStore(ctx);
        store.monthCache.put(key, table);
        return table;
    }

    /**
     * Reads YEAR and MONTH from the Calendar, so the key matches getMonthGrid called with the same
     * 0-based month.
     */
    public static AlmanacDay[][] getMonthGridByCalendar(Context ctx, Calendar cal) {
        return getMonthGrid(ctx, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH));
    }

    /**
     * Keyed like getMonthGrid but stored in the store's listCache, so a grid and a list of the
     * same month are cached independently.
     */
    public static List<AlmanacDay> getMonthList(Context ctx, int year, int month) {
        Calendar cal = Calendar.getInstance();
        cal.set(year, month, 1);

        String key = year + "-" + month;
        AlmanacCalendar store = getAlmanacStore(ctx);
        List<AlmanacDay> cached = store.listCache.get(key);
        if (cached != null)
            return cached;
        List<AlmanacDay> list = buildMonthList(ctx, cal);
        store = getAlmanacStore(ctx);
        store.listCache.put(key, list);
        return list;
    }

    /**
     * The row count comes from the data: 42 entries give 6 rows of 7, and 35 entries leave the
     * sixth row null. The table has a fixed 6 rows, so the data must not exceed 42 entries.
     */
    public static AlmanacDay[][] buildMonthGrid(Context ctx, Calendar cal) {
        List<AlmanacData> data = getMonthAlmanacData(ctx, cal);
        AlmanacDay[][] table = new AlmanacDay[6][7];

        int weeks = data.size() / 7;

        // The current time is read once, so every cell is compared against the same moment for
        // isToday and isNewMonth.
        Calendar current = Calendar.getInstance();
        int currentMonth = current.get(Calendar.MONTH);
        int currentYear = current.get(Calendar.YEAR);

        int y = cal.get(Calendar.YEAR);
        int m = cal.get(Calendar.MONTH);

        int pos = 0;
        for (int w = 0; w < weeks; w++) {
            for (int d = 0; d < 7; d++) {
                AlmanacData jinzitem = data.get(pos);
                pos++;

                AlmanacDay day = new AlmanacDay();
                // Offset against the requested month. With y=2024, an entry from an earlier month
                // of 2024 or from any month of 2023 gets -1, and one from a later month of 2024 or
                // from 2025 gets 1. Only an entry that matches both year and month gets 0.
                if (jinzitem.solarYear == y && jinzitem.solarMonth < m || jinzitem.solarYear < y) {
                    day.monthOffset = -1;
                } else if (jinzitem.solarYear > y || jinzitem.solarYear <= y
                        && jinzitem.solarMonth > m) {
                    day.monthOffset = 1;
                } else
                    day.monthOffset = 0;

                day.solar = jinzitem.solar;
                day.solarYear = jinzitem.solarYear;
                day.solarMonth = jinzitem.solarMonth;
                day.solarDay = jinzitem.solarDay;
                day.cyclicalDayStr = jinzitem.cyclicalDayStr;
                day.lunarDayStr = jinzitem.lunarDayStr;
                day.lunarYear = jinzitem.lunarYear;
                day.lunarMonth = jinzitem.lunarMonth;
                day.lunarDay = jinzitem.lunarDay;
                day.isWeekEnd = jinzitem.isWeekEnd;
                day.isTiaoXiu = jinzitem.isTiaoXiu;
                day.isPublicHoliday = jinzitem.isPublicHoliday;
                day.firstDayStr = jinzitem.firstDayStr;
                day.secondDayStr = jinzitem.secondDayStr;
                day.jianChuStr = jinzitem.jianChuStr;
                day.xingXiuStr = jinzitem.xingXiuStr;
                day.xingshenStr = jinzitem.xingshenStr;
                // xingshen values 0, 1, 4, 5, 7 and 10 mark the cell lucky; any other value,
                // out-of-range ones included, does not.
                day.isLuckyXingshen = jinzitem.xingshen == 0
                        || jinzitem.xingshen == 1
                        || jinzitem.xingshen == 4
                        || jinzitem.xingshen == 5
                        || jinzitem.xingshen == 7
                        || jinzitem.xingshen == 10;
                day.xishenfwStr = jinzitem.xishenfwStr;
                day.caishenfwStr = jinzitem.caishenfwStr;
                day.guishenfwStr = jinzitem.guishenfwStr;
                day.shengmenfwStr = jinzitem.shengmenfwStr;
                day.festivalList = jinzitem.festivalList;
                day.yidata = jinzitem.yidata;
                day.jieqi = jinzitem.jieqi;
                day.jieQiName = jinzitem.jieQiName;
                // A jie of -1 clears hasJie; any other value sets it.
                day.hasJie = jinzitem.jie != -1;
                // Computed per cell from the cell's own Calendar, so an uncached 42-cell build
                // runs 42 Hijri conversions.
                day.hijriDayString = getHijriDayString(day.solar);
                day.isToday = CalendarUtils.isSameDay(current, day.solar);
                int d2 = day.solar.get(Calendar.DAY_OF_MONTH);
                // Only the 1st of a month other than the current month is flagged.
                day.isNewMonth =
                        (currentYear != day.solar.get(Calendar.YEAR)
                                || currentMonth != day.solar.get(Calendar.MONTH))
                                && d2 == 1;
                day.isHoliday = jinzitem.isPublicHoliday || jinzitem.isTiaoXiu;
                // Must run last, once every source field is set, because it copies them under the
                // view names.
                fillViewFields(day);
                table[w][d] = day;
            }
        }
        return table;
    }

    /**
     * Same per-cell mapping as buildMonthGrid, flattened into a list. It reads exactly 42 entries
     * by index, so a shorter month list throws IndexOutOfBoundsException.
     */
    public static List<AlmanacDay> buildMonthList(Context ctx, Calendar cal) {
        List<AlmanacData> data = getMonthAlmanacData(ctx, cal);
        List<AlmanacDay> list = new ArrayList<AlmanacDay>();

        Calendar current = Calendar.getInstance();
        int currentMonth = current.get(Calendar.MONTH);
        int currentYear = current.get(Calendar.YEAR);

        int y = cal.get(Calendar.YEAR);
        int m = cal.get(Calendar.MONTH);

        for (int pos = 0; pos < 42; ++pos) {
            AlmanacData jinzitem = data.get(pos);
            AlmanacDay day = new AlmanacDay();
            if (jinzitem.solarYear == y && jinzitem.solarMonth < m || jinzitem.solarYear < y) {
                day.monthOffset = -1;
            } else if (jinzitem.solarYear > y || jinzitem.solarYear <= y
                    && jinzitem.solarMonth > m) {
                day.monthOffset = 1;
            } else {
                day.monthOffset = 0;
            }

            day.solar = jinzitem.solar;
            day.solarYear = jinzitem.solarYear;
            day.solarMonth = jinzitem.solarMonth;
            day.solarDay = jinzitem.solarDay;
            day.cyclicalDayStr = jinzitem.cyclicalDayStr;
            day.lunarDayStr = jinzitem.lunarDayStr;
            day.lunarYear = jinzitem.lunarYear;
            day.lunarMonth = jinzitem.lunarMonth;
            day.lunarDay = jinzitem.lunarDay;
            day.isWeekEnd = jinzitem.isWeekEnd;
            day.isTiaoXiu = jinzitem.isTiaoXiu;
            day.isPublicHoliday = jinzitem.isPublicHoliday;
            day.firstDayStr = jinzitem.firstDayStr;
            day.secondDayStr = jinzitem.secondDayStr;
            day.jianChuStr = jinzitem.jianChuStr;
            day.xingXiuStr = jinzitem.xingXiuStr;
            day.xingshenStr = jinzitem.xingshenStr;
            day.isLuckyXingshen = jinzitem.xingshen == 0
                    || jinzitem.xingshen == 1
                    || jinzitem.xingshen == 4
                    || jinzitem.xingshen == 5
                    || jinzitem.xingshen == 7
                    || jinzitem.xingshen == 10;
            day.xishenfwStr = jinzitem.xishenfwStr;
            day.caishenfwStr = jinzitem.caishenfwStr;
            day.guishenfwStr = jinzitem.guishenfwStr;
            day.shengmenfwStr = jinzitem.shengmenfwStr;
            day.festivalList = jinzitem.festivalList;
            day.yidata = jinzitem.yidata;
            day.jieqi = jinzitem.jieqi;
            day.jieQiName = jinzitem.jieQiName;
            day.hasJie = jinzitem.jie != -1;
            day.hijriDayString = getHijriDayString(day.solar);
            day.isToday = CalendarUtils.isSameDay(current, day.solar);
            int d2 = day.solar.get(Calendar.DAY_OF_MONTH);
            // Example: while today is in May, the cell for 1 June is flagged and the cell for 1
            // May is not.
            day.isNewMonth =
                    (currentYear != day.solar.get(Calendar.YEAR)
                            || currentMonth != day.solar.get(Calendar.MONTH)) && d2 == 1;
            day.isHoliday = jinzitem.isPublicHoliday || jinzitem.isTiaoXiu;
            fillViewFields(day);
            list.add(day);
        }
        return list;
    }

    /** The calendar views read these names for the fields filled above. */
    private static void fillViewFields(AlmanacDay day) {
        // Each view field is a straight copy, except isSolarTerm, which is set when jieqi is not
        // -1, and hasFestival/isFestival, which need a non-null, non-empty festival list.
        // Primitive copies do not follow later changes to their source, while calendar and date
        // share the solar Calendar object.
        day.monthType = day.monthOffset;
        day.day = day.dayOfMonth = day.solarDay;
        day.month = day.solarMonth;
        day.year = day.solarYear;
        day.calendar = day.date = day.solar;
        day.isWeekend = day.isWeekEnd;
        day.ganzhi = day.cyclicalDayStr;
        day.jianChu = day.jianChuStr;
        day.nianBa = day.xingXiuStr;
        day.huangDao = day.xingshenStr;
        day.isHuangDaoDay = day.isHuangDaoGood = day.isLuckyXingshen;
        day.isTransfer = day.isWorkday = day.isTiaoXiu;
        day.hasHolidayTag = day.isHoliday;
        day.isRestDay = day.isRedDay = day.isPublicHoliday;
        day.isSolarTerm = day.jieqi != -1;
        day.hasFestival = day.isFestival = day.festivalList != null && !day.festivalList.isEmpty();
        day.isAdjustedWorkday = day.isTiaoXiu;
    }

    /**
     * Takes only the date from cal and attaches the current system wall-clock time in the system
     * time zone. The Umm al-Qura calendar is then read with each day starting at sunset in Mecca,
     * so once that sunset has passed on the current clock, the same Gregorian date maps to the
     * next Hijri day.
     */
    public static HijriCalendar getHijriCalendar(Calendar cal) {
        PlainDate date = PlainDate.of(cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH) + 1,
                cal.get(Calendar.DAY_OF_MONTH));

        final Moment planned = date.at(PlainTime.nowInSystemTime()).inStdTimezone();

        final SolarTime sun = SolarTime.ofMecca();

        GeneralTimestamp<HijriCalendar> planTimestamp = planned.toGeneralTimestamp(
                HijriCalendar.family(), "islamic-umalqura", Timezone.ofSystem().getID(),
                StartOfDay.definedBy(sun.sunset()));

        HijriCalendar today = planTimestamp.toDate();

        return today;
    }

    /**
     * Hijri month values run 1 to 12, so subtracting one indexes hijriMonthAbbrs; the ninth month
     * with day 15 gives "15 RAM". An index outside 0..11 yields an empty string instead of
     * throwing.
     */
    public static String getHijriDayString(Calendar cal) {
        HijriCalendar today = getHijriCalendar(cal);
        String dayStr = "";
        int hy = today.getYear();// 得到回历年
        int hm = today.getMonth().getValue() - 1;
        int hd = today.getDayOfMonth(); // 得到回历日

        if (hm >= 0 && hm < 12) {
            dayStr = hd + " " + hijriMonthAbbrs[hm];
        }
        return dayStr;
    }

    /**
     * Returns a solar term index from 0 to 23, using the jie and qi dates that the day's almanac
     * data reports for its month. On the jie or qi day itself the reported number is used, with
     * jie 0 moved to 23 and qi 23 moved to 22. Between those dates the index comes from the
     * 0-based month: in March (2), a day before the jie gives 3, one between jie and qi gives 4,
     * and one after qi gives 5. January before its jie gives -1, which wraps to 23, and a day
     * matching no branch returns 0.
     */
    public static int getSolarTermIndex(Context context, Calendar day) {
        HuangLi huang = getAlmanacData(context, day);
        Calendar solar = huang.solar;
        Calendar jieol = huang.jieInMonth;
        Calendar qiol = huang.qiInMonth;
        int solarTermIndex = 0;
        if (CalendarUtils.isSameDay(solar, jieol)) { // 是当月节气日
            if (huang.jie == 0) {
                solarTermIndex = 23;
            } else {
                solarTermIndex = huang.jie;
            }
        } else if (CalendarUtils.isSameDay(solar, qiol)) { // 是当月气日
            if (huang.qi == 23) {
                solarTermIndex = 22;
            } else {
                solarTermIndex = huang.qi;
            }
        } else if (solar.before(jieol)) {
            solarTermIndex = solar.get(Calendar.MONTH) * 2 - 1;
            if (solarTermIndex < 0) {
                solarTermIndex = 23;
            }
        } else if (solar.after(jieol) && solar.before(qiol)) {
            solarTermIndex = solar.get(Calendar.MONTH) * 2;
        } else if (solar.after(qiol)) {
            solarTermIndex = solar.get(Calendar.MONTH) * 2 + 1;
        }
        return solarTermIndex;
    }

    /**
     * Delegates to the FlyingStarHelper instance for this context.
     */
    public static int[] getLunarInfo(Context context, Lunar day) {
        return FlyingStarHelper.getInstance(context).lookupStarsByLunar(day);
    }

    /**
     * Unlike clearCache, this also releases the store before emptying the shared cache.
     */
    public static void resetCache(Context context) {
        AlmanacCalendar store = getAlmanacStore(context);
        store.release();
        AlmanacCache cache = almanacCache;
        cache.clearAll();
    }
}
