/*
 * Converts one Calendar instant into several parts: its Gregorian fields, a lunar date from
 * LunarCalendarUtils, a double-hour index and four sexagenary indexes. Static helpers then turn
 * those indexes into names. The constructor places the year and month pillars using solar-term
 * instants from getSolarTermMillis. That method rebuilds each term from a mean value per index
 * plus a per-year correction stored as two base-64 digits. The day pillar counts days from a fixed
 * reference date, and the hour pillar is derived from the day pillar. Every name lookup goes
 * through a TextProvider, whose default serves the built-in TEXTS rows; the Context overloads
 * ignore the Context and use that default.
 */
package com.velviria.alg.lunar;

import android.content.Context;

import java.util.Calendar;

/**
 * 某一时刻的农历与干支：农历年月日（闰月记作 月份+12）、时辰，以及年、月、日、时的六十甲子序号
 * （0 为甲子，天干序号 = 序号 % 10，地支序号 = 序号 % 12）。
 * <p>
 * 年柱以立春交节时刻为界，月柱以十二节为界，日柱以 0 点为界；23 点起的子时用次日的日干起时干。
 * 生肖随年柱。
 * <p>
 * 二十四节气的序号从小寒起：0 小寒、1 大寒、2 立春 …… 22 大雪、23 冬至；双数为节，单数为气。
 */
public class Lunar implements java.io.Serializable {

    /** 读取文字的接口：按 TEXT_* 类别给出一组名称，顺序同内置的名称表。 */
    public interface TextProvider {
        /**
         * Each returned array must follow the order and at least the length of the matching TEXTS
         * row, because text() indexes it directly with the same positions the built-in rows use.
         */
        String[] getTexts(int type);
    }

    /**
     * These values are both the type argument of TextProvider.getTexts and row indexes into TEXTS,
     * so they must stay in step with the row order below.
     */
    public static final int TEXT_TIAN_GAN = 0;
    public static final int TEXT_DI_ZHI = 1;
    public static final int TEXT_ANIMAL = 2;
    public static final int TEXT_JIE_QI = 3;
    public static final int TEXT_LUNAR_MONTH = 4;
    public static final int TEXT_LEAP_MONTH = 5;
    public static final int TEXT_LUNAR_DAY = 6;
    public static final int TEXT_NA_YIN = 7;

    /**
     * Rows are indexed by the TEXT_* constants. The leap-month row lines up entry for entry with
     * the plain-month row, and the lunar-day row holds 30 entries for days 1 to 30.
     */
    private static final String[][] TEXTS = {
            {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"},
            {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"},
            {"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"},
            {"小寒", "大寒", "立春", "雨水", "惊蛰", "春分", "清明", "谷雨", "立夏", "小满", "芒种", "夏至",
                    "小暑", "大暑", "立秋", "处暑", "白露", "秋分", "寒露", "霜降", "立冬", "小雪", "大雪", "冬至"},
            {"正月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "冬月", "腊月"},
            {"闰正月", "闰二月", "闰三月", "闰四月", "闰五月", "闰六月", "闰七月", "闰八月", "闰九月", "闰十月",
                    "闰冬月", "闰腊月"},
            {"初一", "初二", "初三", "初四", "初五", "初六", "初七", "初八", "初九", "初十",
                    "十一", "十二", "十三", "十四", "十五", "十六", "十七", "十八", "十九", "二十",
                    "廿一", "廿二", "廿三", "廿四", "廿五", "廿六", "廿七", "廿八", "廿九", "三十"},
            // 纳音：六十甲子两两一组
            {"海中金", "炉中火", "大林木", "路旁土", "剑锋金", "山头火", "涧下水", "城头土", "白蜡金", "杨柳木",
                    "泉中水", "屋上土", "霹雳火", "松柏木", "长流水", "沙中金", "山下火", "平地木", "壁上土", "金箔金",
                    "覆灯火", "天河水", "大驿土", "钗钏金", "桑柘木", "大溪水", "沙中土", "天上火", "石榴木", "大海水"}
    };

    /**
     * Indexed by a decimal digit's value, so getLunarYearString maps each character of the year to
     * one entry here.
     */
    private static final String[] DIGITS = {"〇", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    /** 内置的名称表（简体中文） */
    public static String[] getDefaultTexts(int type) {
        // Hands back the shared row itself, not a copy, so writing into the returned array changes
        // the names every default lookup returns.
        return TEXTS[type];
    }

    /**
     * Read from the Calendar's own fields, so they follow that Calendar's time zone, while the
     * year and month pillars compare the absolute instant against the term times.
     */
    private final int solarYear;
    private final int solarMonth;
    private final int solarDay;
    private final int solarHour;
    private final int solarMinute;
    /**
     * Taken from the first three entries returned by LunarCalendarUtils.toLunarDate for the same
     * Gregorian date.
     */
    private final int lunarYear;
    private final int lunarMonth;
    private final int lunarDay;
    private final int lunarTime;
    /**
     * Each of the four is a sexagenary index in 0..59, kept non-negative by floorMod, or for the
     * hour by the final % 60 on non-negative operands.
     */
    private final int cyclicalYear;
    private final int cyclicalMonth;
    private final int cyclicalDay;
    private final int cyclicalTime;

    /**
     * Package-private. cyclicalTime must be computed last, since getCyclicalTime reads cyclicalDay
     * back through this instance.
     */
    Lunar(Calendar solar) {
        solarYear = solar.get(Calendar.YEAR);
        solarMonth = solar.get(Calendar.MONTH);
        solarDay = solar.get(Calendar.DAY_OF_MONTH);
        solarHour = solar.get(Calendar.HOUR_OF_DAY);
        solarMinute = solar.get(Calendar.MINUTE);
        // Calendar months start at 0, so one is added here and again before epochDay below.
        int[] lunar = LunarCalendarUtils.toLunarDate(solarYear, solarMonth + 1, solarDay);
        lunarYear = lunar[0];
        lunarMonth = lunar[1];
        lunarDay = lunar[2];
        lunarTime = getLunarTime(solarHour);

        long millis = solar.getTimeInMillis();
        // The year pillar changes at the exact instant of term 2 of the Gregorian year, not on 1
        // January. Example: a moment in 2024 before that instant gives 2023, and floorMod(2023 -
        // 1864, 60) = 39, whose stem 9 and branch 3 make 癸卯; after it, 2024 gives 40, 甲辰.
        int ganZhiYear = millis >= getSolarTermMillis(solarYear, 2) ? solarYear : solarYear - 1;
        // 1864 年为甲子年
        cyclicalYear = Math.floorMod(ganZhiYear - 1864, 60);
        // 最近一个已交的节：本年的小寒之前则为上一年的大雪
        int termYear = solarYear;
        // Steps by 2 from 22 so only the even terms, which open months, are tested, newest first.
        // The month index then is 13 + (termYear - 1900) * 12 + jie / 2; for a moment in 2024
        // between terms 2 and 4 that is 13 + 1488 + 1 = 1502, and 1502 mod 60 = 2, 丙寅.
        int jie = 22;
        // Only the current Gregorian year's terms are looked up; when every even term of this year
        // is still ahead the loop ends with jie at -2.
        while (jie >= 0 && millis < getSolarTermMillis(solarYear, jie)) {
            jie -= 2;
        }
        // A moment in early January before term 0 still belongs to the month that began at term 22
        // of the previous year, so the year is moved back. termYear only feeds the month
        // arithmetic, never a table lookup.
        if (jie < 0) {
            termYear--;
            // The previous year's term 22 is taken as the month start without reading its instant.
            jie = 22;
        }
        // 1900 年小寒起的月为丁丑月（序号 13）
        cyclicalMonth = Math.floorMod(13 + (termYear - 1900) * 12 + jie / 2, 60);
        // 2000-01-01 为戊午日（序号 54）
        long day = LunarCalendarUtils.epochDay(solarYear, solarMonth + 1, solarDay)
                - LunarCalendarUtils.epochDay(2000, 1, 1);
        // Counts whole days from the reference date by the Calendar's date fields, not by millis,
        // so the day pillar changes at local midnight. floorMod keeps earlier dates in range:
        // 1999-12-31 gives -1 + 54 = 53, 丁巳, and 2000-01-02 gives 55, 己未.
        cyclicalDay = (int) Math.floorMod(day + 54, 60L);
        // Uses lunarTime, so 23 o'clock (index 12) gets the stem one step past this day's 亥 hour,
        // which equals the 子 hour of the next day's stem.
        cyclicalTime = getCyclicalTime(this, lunarTime);
    }

    /** 此刻的农历 */
    public static Lunar getInstance() {
        // Calendar.getInstance() reads the current moment in the default time zone and locale.
        return new Lunar(Calendar.getInstance());
    }

    public int getSolarYear() {
        return solarYear;
    }

    /** 从 0 起，同 Calendar.MONTH */
    public int getSolarMonth() {
        return solarMonth;
    }

    public int getSolarDay() {
        return solarDay;
    }

    public int getSolarHour() {
        return solarHour;
    }

    public int getSolarMinute() {
        return solarMinute;
    }

    public int getLunarYear() {
        return lunarYear;
    }

    /** 1-12，闰月为 月份+12 */
    public int getLunarMonth() {
        return lunarMonth;
    }

    public int getLunarDay() {
        return lunarDay;
    }

    /** 时辰 0-12：0 为 0 点起的子时，12 为 23 点起的子时 */
    public int getLunarTime() {
        return lunarTime;
    }

    public int getCyclicalYear() {
        return cyclicalYear;
    }

    public int getCyclicalMonth() {
        return cyclicalMonth;
    }

    public int getCyclicalDay() {
        return cyclicalDay;
    }

    public int getCyclicalTime() {
        return cyclicalTime;
    }

    /** 生肖序号 0-11（0 为鼠），随年柱 */
    public int getAnimal() {
        // Follows the year pillar, so it changes at term 2 rather than on 1 January or the lunar
        // new year: 0 (甲子) gives 0, 鼠, and 40 (甲辰) gives 4, 龙.
        return cyclicalYear % 12;
    }

    public static int getTianGanIndex(int cyclical) {
        // Plain % keeps the stem only for non-negative indexes; every index this class itself
        // produces lies in 0..59.
        return cyclical % 10;
    }

    public static int getDiZhiIndex(int cyclical) {
        return cyclical % 12;
    }

    /** 天干序号与地支序号（可越界，按 10 与 12 取余）合成六十甲子序号 */
    public static int getSixtyYearCyclica(int tianGan, int diZhi) {
        // Worked pairs: stem 1 with branch 1 gives 6 - 5 = 1, 乙丑, and stem 0 with branch 2 gives
        // floorMod(-10, 60) = 50, whose stem 50 % 10 = 0 and branch 50 % 12 = 2 make 甲寅. Inputs
        // outside 0..9 and 0..11 are folded into range first.
        return Math.floorMod(6 * Math.floorMod(tianGan, 10) - 5 * Math.floorMod(diZhi, 12), 60);
    }

    /** 公历年的生肖序号（以年份计，不看立春） */
    public static int getAnimalIndex(int year) {
        // Counts from year 4, which gives 0 (鼠); 2024 gives floorMod(2020, 12) = 4, 龙. For dates
        // before term 2 it can differ from getAnimal(), which follows the year pillar.
        return Math.floorMod(year - 4, 12);
    }

    /** 小时 0-23 所在的时辰 0-12 */
    public static int getLunarTime(int hourOfDay) {
        // Integer division pairs hours: 0 gives 0, hours 1 and 2 give 1 (丑), 22 gives 11 (亥), and
        // 23 gives 12, which getDiZhiString folds back to 子.
        return (hourOfDay + 1) / 2;
    }

    /** 该日第 index 个时辰（0-12）的干支序号，时干由日干起 */
    public static int getCyclicalTime(Lunar lunar, int index) {
        // The day stem picks a block of twelve: cyclicalDay % 5 is 0..4, and each step moves the
        // start 12 places in the cycle. Example: a 戊午 day (54) gives 54 % 5 = 4, so its 子 hour is
        // 48, 壬子; index 12 gives 60 % 60 = 0, 甲子.
        return (lunar.getCyclicalDay() % 5 * 12 + index) % 60;
    }

    /** 某年第 index 个节气（0 小寒 …… 23 冬至）交节的时刻，支持公历 1899-2101 年 */
    public static Calendar getSolarTermCalendar(int year, int index) {
        // The instant is absolute; the returned Calendar only shows it in the default time zone.
        // Years before 1899 give a negative position into TERM_DELTA, which charAt rejects with an
        // exception.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(getSolarTermMillis(year, index));
        return c;
    }

    /**
     * Row 0 of TERM_DELTA belongs to this year, while TERM_BASE and the yearly step count from
     * 1900, so 1899 uses one negative step.
     */
    private static final int TERM_FIRST_YEAR = 1899;
    /**
     * Multiplied by the whole years since 1900 and added to TERM_BASE before rounding, so a term's
     * mean instant moves by this many minutes per year.
     */
    private static final double TROPICAL_YEAR_MINUTES = 525948.766;
    /** Minutes since 1970-01-01 UTC of a mean term in 1900, by term index. */
    private static final long[] TERM_BASE = {
            -36809544L, -36788341L, -36767084L, -36745731L, -36724242L, -36702589L,
            -36680752L, -36658725L, -36636513L, -36614135L, -36591623L, -36569018L,
            -36546368L, -36523725L, -36501140L, -36478661L, -36456326L, -36434163L,
            -36412188L, -36390403L, -36368798L, -36347350L, -36326027L, -36304790L
    };
    /**
     * Sixty-four characters whose positions are the digit values; a pair of them encodes a value
     * in 0..4095.
     */
    private static final String TERM_DIGITS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz-_";
    /** For each year from 1899 and term index, two digits of (minutes off the mean term + 2048). */
    private static final String TERM_DELTA =
            "UcUZUlUtVDVRVrW7WWWkX0X8XEXCX4WwWcWMVyVgVHV3UmUhUZUfUhUyV7VWVmWCWSWpWzXDXEXHX6WyWgWNW1VgVLV1UoUd" +
            "UaUaUgUsV7VRVpW9WYWoX6XCXMXFXDWxWlWMW5ViVRV6UwUjUjUgUqUyVFVVVtWBWXWoX0XBXCXCX0WuWYWKVxViVLVBUwUt" +
            "UnUuUvV9VIVfVtWHWWWsX0XCXEXDX5WuWgWKW3ViVTV9V0UqUsUpUzV4VMVaVxWCWaWmX4XAXKXFXCW-WmWSW8VpVVVEV1Uu" +
            "UtUuU_VBVRVkW2WOWhW-X8XLXJXMX8X1WhWSW3VoVRVEUzUvUqUxU-VGVTVqW6WVWmX2XEXMXQXKXEWzWnWOW9VmVZVEV7Uw" +
            "U-UwV5VCVWViW5WLWjWvXAXFXMXHXAW_WlWUW9VvVbVPV9V4U_V3V5VIVTVoW1WQWfW_X8XNXMXPXCX3WmWVW8VrVYVIV4Uz" +
            "UwUyV1VEVRVkW2WNWiWyXDXKXSXMXJX1WrWSWCVoVaVFV6UwUzUxV7VFVYVlW6WMWiWvX7XEXHXFX5WyWeWPW1VoVRVGU_Uz" +
            "UuV0V2VJVSVpW0WOWbWvX0XDXCXDX4WvWhWOW6VnVXVDV2UtUsUrUyV5VLVbVxWCWZWlX1X5XFX9X8WvWkWPW9VqVZVHV4Uv" +
            "UtUsUyV5VKVaVvWDWXWoW-X9X8XAWzWtWYWLVzVlVPVFU-UwUpUvUwV9VIVeVsWFWUWnWxX6X8X4W-WlWZWDV_VfVUVBV5Uv" +
            "UzUvV2V7VNVXVsW2WOWYWqWuX0WyWuWiWWWFVzVjVSVGV3U-UxU-V1VCVNVdVrW9WMWeWmW-WzX2WsWnWUWHVxViVOVBUzUu" +
            "UqUvUyVAVLVfVuWDWTWiWvW_X5W_WzWjWaWEW1VfVTV9V2UsUwUtV3V9VSVeV_WCWXWgWtWxW-WwWnWeWNWAVsVfVMVEU_Uz" +
            "UuU-V0VFVOVjVvWGWSWlWqX0WzW-WpWgWQWBVwVfVQVCV1UwUvUwU_V8VMVbVtW9WTWfWwW-X7X0W_WlWbWGW2ViVVVEV6Ux" +
            "UzUxV4VAVRVdVyWDWXWlWyX5X6X7WxWqWVWIVwVjVNVEU-UzUtU_V1VIVQVmVzWKWWWqWyX7X8X7X0WqWdWJW4VkVYVGV8Uz" +
            "V0UzV6VCVSVdVxW8WTWcWtWwX4W_W-WoWfWOW9VtVeVPVDV5V3V3V7VGVSVhVxWDWSWjWsX3X3X8W-WwWfWVWAVzVfVUVDV9" +
            "V2V6V5VIVQVkVxWHWVWmWyX4X9X6X4WtWlWRWGVxVnVUVOVBVEV9VIVLVbVkW2WDWXWfWuWxX1WzWuWkWXWLW4VvVfVXVLVJ" +
            "VFVJVLVWVdVtW1WJWTWjWoW_WyX0WsWnWYWMW6VuVfVUVKVFVEVGVJVTVcVqW1WGWVWgWtWxX3W-W-WnWgWNWCVuVkVTVNVC" +
            "VGVDVMVRVhVrW9WLWdWmWxX0X1X0WsWmWVWLW1VsVZVSVDVCV7VEVGVVVdVxW6WRWaWrWwX3X0W_WrWiWVWFW2VnVdVPVIVA" +
            "VBVAVGVNVaVlW0WCWUWcWqWsWzWsWqWdWVWEW2VoVdVQVJVBVCVAVGVMVYVjVzWCWRWeWnWxWxWzWoWkWRWHVyVnVUVNV8V7" +
            "V2V8V8VMVSVlVvWEWPWgWpWyW_WzWuWiWYWFW2VkVZVIVDV2V6V3VDVIVYVgVzW7WPWVWkWlWsWnWjWZWOWAVwVjVUVKV9V5" +
            "V3V6V9VJVTVhVtW8WIWWWbWmWkWoWeWbWNWEVyVnVWVMV8V4U-V1V1VCVJVYVkW0WDWQWbWhWoWkWlWZWUWCW4VnVeVNVHV4" +
            "V7V1V9VBVQVYVrW0WJWSWfWjWnWlWfWYWLWBVwVnVXVQVDVBV6VAV9VLVQVhVpW6WFWWWaWmWkWnWdWXWLW9VyVlVbVRVJVE" +
            "VDVDVGVMVUVdVpV-WCWJWWWZWiWdWfWUWQWAW2VoVhVUVQVHVKVIVOVRVcVjVxW4WIWRWaWhWjWmWeWcWOWHV_VtVbVVVHVH" +
            "VCVJVIVWVbVsVzWGWNWcWhWqWqWqWkWcWUWGW7VtVlVWVRVJVMVKVSVXVlVtW7WGWVWZWlWkWpWiWgWVWOWBW1VsVjVaVTVP" +
            "VPVQVVVcVlVwW6WJWTWeWiWrWnWqWfWcWOWHW1VwVhVcVQVQVLVQVOVaVeVtV_WGWQWdWlWsWwWsWqWfWZWIWAVuVoVZVWVM" +
            "VSVOVXVZVnVuW9WHWZWfWsWuWyWuWpWgWUWIW3VuVgVZVOVNVLVQVSVeVlV-W7WOWVWjWmWxWtWxWmWiWUWKW5VwVkVbVSVO" +
            "VMVOVQVYVfVrW0WCWNWWWgWiWpWlWmWbWZWJWDVyVsVdVZVOVRVMVTVUVgVmW0W8WOWVWgWlWoWpWjWgWTWNW7V_VlVfVRVQ" +
            "VJVNVKVWVZVpVvWCWJWZWdWoWnWpWiWdWUWIW9VxVpVeVYVQVSVQVUVYVhVoV-W6WJWOWaWaWhWaWbWQWLW8W1VrVlVcVYVT" +
            "VVVUVYVbVjVpVzW6WFWNWSWZWYWcWUWUWHWCVzVuVfVcVQVRVLVRVOVZVbVoVtW5WBWMWRWYWaWaWYWRWNWAW4VrVlVXVUVL" +
            "VPVLVSVVVhVmV_W5WKWMWYWWWbWWWTWLWDW3VvVmVbVVVMVKVKVNVPVYVfVrV-WBWIWTWUWdWYWaWQWNWAW5VuVoVdVZVQVP" +
            "VLVOVNVVVYVkVqW0W8WHWOWRWVWRWSWHWFW1V-VmVjVWVVVMVRVMVSVSVdVgVuVzWBWGWRWUWYWXWTWOWDW7VuVoVaVWVMVM" +
            "VIVNVMVWVaVnVsW6WBWPWRWcWaWdWWWSWIW9VzVpVgVXVQVMVOVPVTVZVgVoVyW3WEWIWRWQWXWRWTWIWGW3V_VoVjVZVWVP" +
            "VTVQVXVZVjVoV-W4WEWKWQWUWUWXWRWRWGWEW0VyVlVhVVVVVOVTVPVZVaVnVrW4W9WMWPWYWYWaWXWTWPWFWAV-VwVkVgVX" +
            "VZVVVZVaVjVoV_W5WJWMWYWXWdWXWXWOWKWAW3VxVrVkVfVcVdVdVgVkVqVxW3WCWJWSWVWdWaWdWUWUWIWFW2V_VrVqViVk" +
            "VgVkVhVpVpVyV-W9WCWLWPWUWXWWWXWQWPWEWCV_V-VpVpVhVnVjVpVpVyVzW9WBWNWNWXWXWdWaWZWVWOWIW8W2VuVpVhVg" +
            "VdVhViVqVuW3W8WLWOWZWZWhWdWhWYWXWNWIW9W2VwVrVkViVhVjVkVrVwW2W9WHWOWSWXWWWZWTWTWJWJW7W5VwVwVnVnVh" +
            "VnVjVpVpVyV-W9WDWNWPWWWXWYWXWRWQWGWEW2V_VqVpVfVhVcVhVdVmVlVxVyWAWCWOWQWZWXWaWVWRWLWDW6VyVtVkVhVb" +
            "VdVcVfViVpVuW1W6WHWJWTWSWYWSWTWJWGW4V_VrVmVeVbVWVZVYVdVgVoVtV_W5WCWIWLWQWOWRWKWKW9W7VxVvVjViVYVZ" +
            "VVVZVVVdVcVnVoVzV_W7W9WFWHWHWIWEWEW5W4VwVuVjViVZVcVWVbVZVhVhVrVtW3W3WDWDWJWGWHWDWAW4V-VvVoVjVcVZ" +
            "VXVXVWVaVcVjVnVxV_W8W9WIWFWKWCWEW5W4VxVvVnVmVfVfVcVfVdViViVoVqVwVzW2W5W6WAW6W8W0W2VuVvVmVoVhVkVe" +
            "VmViVoVlVsVqVyVxW3W1W8W7WAW9W7W7W2W1VvVuVlVlVeVgVdViVfVmVmVuVuW1W1WAW8WGWCWHWCWDW8W5W0VxVsVnVjVh" +
            "ViViVkVoVtVyW2W7WEWEWKWGWKWDWFW6W6VzVyVqVqVjVkVgVlViVoVpVyV-W7WAWHWJWMWNWKWLWDWDW4W4VwVyVqVsVlVo" +
            "VkVpVlVtVqVzVyW7W7WFWFWLWJWKWHWEWCW6W5VzVzVtVtVoVtVqVuVtVzVzW5W6WGWGWPWOWUWPWRWKWIWAW6V_VxVsVpVn" +
            "VoVoVrVuVzW1W7WDWHWOWPWWWTWYWRWTWJWIW7W5VyVxVqVsVpVuVsV-VzW5W5WDWDWIWJWLWNWLWMWHWIWAWBW1W3VwVyVr" +
            "VwVrVxVvW1V_W8W7WFWDWKWIWNWLWLWKWIWGWBW9W2W0VuVtVqVsVoVtVsVzV-W7W7WGWFWOWLWRWLWPWJWJWEWCW7W4V_Vy" +
            "VwVvVsVvVvVzW0W5WAWCWHWHWLWGWJWBWEW5W7V_W2VxV-VuV-VvVzVwW0VzW4W3W9W8WDWDWEWFWBWCW6W7W0W3VyW0VvV-" +
            "VwV-VuVzVuVzVvV_VxW2V-W5W3W8W6W7W7W5W4W0W0VyVyVuVyVwVxVxVzVyW0V-W3W0W6W3W9W5W9W4W6W0W1VyVxVsVsVo" +
            "VrVpVtVtVyVzW1W3W6W8W8WBW7WAW3W7V_W2VxV-VtVwVpVuVqVvVrVyVuV_VxW2V_W3W0W1V_VzVyVuVwVrVuVpVuVpVuVp" +
            "VwVsVwVtVyVuV-VxW1VzW3V-W2V-V_VxVxVvVtVsVpVpVnVnVoVpVoVqVqVtVtVxVxW1V_W6W2W7W1W5V-V_VvVwVrVrVnVp" +
            "VnVqVoVtVrVwVwV_V_W1W3W2W5W0W2VyV-VsVvVnVqVjVnViVqVmVsVqVxVvV_VzW3V_W3W1W3W2W0W0VzV-VvVxVrVtVnVq" +
            "VnVqVlVqVnVsVpVvVsVyVuV_VyW1V-W2W1W3W2W1W0V-VyVvVvVtVrVrVrVsVuVuVzVyW1V_W6W1W6W1W6W1W4V_W2VzV_Vv" +
            "V-VvVxVuVyVvV-VzW2W2W5W7W7WAW6WAW4W8W3W7W2W7W1W7W3W8W1W6W0W4VzW2VzW1VzW1V_W1W0W0W2W1W4W2W7W5W9W7" +
            "WDWAWDW9WBW6W8W3W6V_W4V_W4W1W6W4W7W6W8W7W7W6W6W5W7W7W7W7W7W7W6W7W6W7W4W8W4WAW5WCW8WDW9WDW9WCW7WA" +
            "W8WCW7WDW9WEWBWFWCWEWBWAW9W6W7W3W7W2W8W3W9W5WAW6WDW9WEWAWFWBWGWBWGWAWDW8WAW5W5W3W3W4W3W6W5W9W7WA" +
            "W8WAW6W8W3W5W1W4W0W4V_W5W0W6W1W6W3W6W5W8W8WAW9WAWAWBW8W8W5W5W3W3W3W2W4W2W7W3W7W2W6W0W5V_W4V_W3V_" +
            "W6W2W7W2W7W2W6W2W5W2W4W4W4W5W3W6W2W6W1W5W0W4V_W4W1W7W2W7W1W5V-W2VwVzVsVwVsVvVtVwVyVzW0W0W3W2W4W3" +
            "W6W3W4W1W1V-V-VwVxVqVuVoVtVpVvVsVzVyW1W0W4W1W3V_W1VzVzVvVvVsVsVrVrVqVpVsVpVuVrVyVvW0VzW4W1W7W2W6" +
            "W3W6V-W2VwVzVsVwVqVtVpVqVoVnVoVmVqVoVvVtV_VzW4W1W8W4W7W2W4VzV-VsVvVmVqVkVoVkVnVlVoVqVsVwVyW0W1W4" +
            "W5W6W3W3V-VyVsVrVlVlVfVjVfVlViVqVpVwVwW0V_W4W3W7W5W8W4W6W1W1VxVxVsVqVoVmVoVlVqVnVvVrVzVwW1V-W3V_" +
            "W6W1W6W1W5V_W3VzW0VvVxVsVtVrVrVtVtVyVxW1W0W7W4WAW9WDW8WBW5W7V_W1VvVxVpVsVlVpVlVpVqVvVyW1W5W9WCWE" +
            "WGWGWEWCW9W6W3V-VzVtVvVpVuVpVvVsVzVxW2W1W8W7WCW9WFWBWDW7W8W2W2VzVzVwVwVxVwV-VyW2W0W7W4WBW8WFWBWH" +
            "WDWIWCWGW8WBW3W6V-V_VvVyVuVwVwVxV-V-W4W3W9W8WDWBWIWGWIWFWGWAWAW3W4VxV-VtVxVtVyVxW1W3W8WBWFWHWIWI" +
            "WJWHWFWBW8W4W0VzVuVtVoVrVnVuVsW0V_WAWAWJWJWPWMWQWMWNWFWGW6W6V-V-VuVuVrVrVsVrVwVvW2W1WBWAWJWHWOWK" +
            "WQWJWLWDWEW5W6VzV_VtVwVrVuVsVuVwVzW3W6WDWFWMWNWSWTWVWPWPWGWDW3W0VrVqVhVkVfVlViVqVrVzW1W9WEWLWOWT" +
            "WUWWWSWRWKWFW7W0VvVoVlVfViVfVmVmVwVwW5W5WFWEWLWJWQWLWOWHWHW8W7VzVyVpVnVkVjVkVkVrVsV_W0WAWBWJWHWN" +
            "WKWPWIWLWDWEW4W5VwVvVlVmVeVgVdVgVjVoVvVzW6W9WFWHWMWKWLWHWGW9W7V_VyVoVoVfVhVbVfVcVkVlVuVxW5W8WEWF" +
            "WKWHWHWBW8W0VyVrVnViVdVdVaVeVbVkVjVtVuW2W3WDWBWJWGWKWDWFW4W4VvVuVlVkVfVgVeVeVhVhVoVoVwVwW3W2W9W7" +
            "WEWAWDW7W8V_V_VrVrVhVjVdVhVeViVjVoVsVxW0W3W8W9WDWEWFWCWAW5W1VvVqVhVeVVVXVRVXVVVfVgVrVvW3W6WEWEWJ" +
            "WJWKWEWDW5W1VuVqViVcVYVVVWVVVcVeVqVsW2W4WFWEWLWHWNWFWFW6W5VvVuVkVjVbVbVXVZVaVdVkVoVyW1WCWFWOWNWS" +
            "WQWRWJWIW8W5VwVuViVhVYVbVUVZVXVeViVqVxW4WDWKWPWUWXWXWUWQWJWBW3VvVpVeVcVVVYVUVcVbVmVpW0W4WGWJWSWT" +
            "WaWWWWWOWKW8W2VsVmVdVYVWVUVYVZVkVnV-W2WGWIWUWTWbWZWeWVWXWLWJW6W3VsVpVgVgVbVdVeVjVrVwW5W9WKWNWVWU" +
            "WbWXWYWSWRWIWFW4W1VrVqVhVkVeVkVkVsVxW4WBWLWRWXWaWeWdWbWXWRWJWBW3VwVpVgVfVYVcVZVjVkVxV_WDWIWVWXWg" +
            "WgWkWcWcWRWNW9W4VvVpViVfVeVdViVjVuVwW7WAWMWOWYWWWeWZWaWRWQWDWAVzVxVlVmVfViVgVlVpVvW0W6WFWKWSWUWZ" +
            "WaWcWXWWWNWJW8W3VtVpVeVfVYVdVaVjVlVvV_W9WFWNWQWWWYWaWVWUWMWHW7V_VsVjVeVWVYVUVbVcVoVrW3W7WKWMWVWT" +
            "WZWSWSWIWFW2V-VnVjVYVVVQVPVSVUVeVkVyW1WFWJWVWUWbWYWaWQWOWBW7VvVrVeVcVTVVVPVUVUVbViVqV_W7WIWNWUWV" +
            "WZWWWTWMWGW5V-VoVjVYVXVOVTVOVWVXViVnVzW4WGWMWVWYWeWaWZWQWJW6VzVmVbVRVJVGVCVHVHVTVXVmVsW6WCWQWSWc" +
            "WbWgWXWWWIWCVxVqVaVUVIVGVDVFVKVQVdVkVyW2WGWJWTWSWaWVWVWMWJW5W0VnViVUVSVJVLVJVPVUVfVoVzW8WHWQWUWZ" +
            "WaWaWVWRWJWBW0VuVhVaVOVNVEVJVGVQVTVhVpW2WAWNWRWaWbWdWWWVWJWDW0VuViVYVQVKVJVFVLVMVZVeVvV_WGWLWXWX" +
            "WgWZWaWOWKW4VzVjVeVQVNVGVHVIVLVUVbVoVwW9WGWSWVWeWeWhWZWWWJWDVzVtVdVaVOVQVKVPVPVYVeVoVxW6WFWOWUWZ" +
            "WdWdWaWWWOWFW5VwVnVbVXVPVSVOVXVYVlVqW3W9WNWRWbWdWkWgWgWWWRWDW5VsViVWVOVJVFVJVLVXVdVuW0WHWOWcWeWo" +
            "WlWpWeWdWOWIW1VwVfVaVNVMVIVMVQVYVkVuW8WHWVWbWkWkWqWlWiWYWRWDW5VsVmVYVWVNVRVOVXVbVoVxWAWLWYWhWpWs" +
            "WwWtWoWgWXWLW8VyVlVcVRVPVIVNVMVYVcVsV-WGWOWeWjWuWvW-WrWpWaWTWBW0VmVcVQVLVIVHVOVSVhVoW4WCWUWZWnWo" +
            "WxWrWsWgWaWJWAVtVlVTVPVFVGVFVMVVVgVuW4WJWTWgWkWsWsWuWnWjWXWOW8V_VkVdVPVOVGVLVKVVVbVqV-WDWNWZWfWm" +
            "WpWqWkWhWWWOWBW0VqVeVWVNVNVIVPVRVfVlW1W9WQWXWkWlWuWpWpWdWXWGW7VrViVSVLVDVAVBVCVNVUVkVuWBWKWbWfWq" +
            "WqWuWkWhWRWJV_VtVaVTVFVEV8VDVFVOVYVkVxW7WLWTWcWgWlWiWeWWWNW9V-VkVbVMVJV9VDVAVKVNVcVkV-W7WLWSWcWe" +
            "WlWhWfWWWPWBV_VmVaVNVDV8V2V7V7VKVPVhVpW6WEWUWXWiWhWmWcWaWLWDVwVnVUVLV7V3U-V0V5VDVSVdVvW4WMWSWeWe" +
            "WlWdWbWOWGV-VqVXVPV7V4UwUzUxV5VDVSVgVwWAWOWaWhWnWoWmWeWVWHW5VqVeVOVGV3V2UxV2V2VFVMVeVqW6WIWYWeWn" +
            "WpWrWhWdWNWDVxVkVUVJV9V2V1V0V9VDVTVbVwW4WOWWWmWpWzWuWtWgWYWDW1VhVVVCV5UwUwUwV0VCVNVfVtWBWNWeWlWx" +
            "WyX0WtWpWZWOW3VsVXVMV5V3UxV2V4VHVSVjVyWDWRWdWmWsWwWwWrWkWYWMW7VuVgVQVIV7V9V5VFVJVbVkW3WEWXWgWtWw" +
            "X1WyWxWmWfWPWEVyVlVVVKVCV5V7V7VJVQVjVuWEWPWiWoW_X1X6WyWwWfWWWCW1VjVZVJVFV7V9VCVKVXVjW0WDWWWgWuWy" +
            "X3W_WyWmWdWLW9VrVgVOVJV8VBV8VIVOVdVpW5WJWZWlWvW_X4X1WyWpWdWOW9VvVgVUVIVFV9VFVFVTVaVsV_WJWSWiWnWy" +
            "WyX0WtWqWaWSW8VzVhVWVJVDVAVAVIVOVfVoW6WGWaWhWvWwX4W-WzWlWdWJW8VnVcVIVBU_V0U_V8VIVXVpW3WNWbWqWxX3" +
            "X4X3WwWoWXWKW0VoVUVJV3V2UwV2V4VKVVVpW2WLWaWoWwX1X1W_WrWjWTWFVyVjVTVFV6U-U_UzV9VEVYVjW4WHWcWlW-X0" +
            "X9X1W-WlWbWGW2VhVTVAV1UtUqUsUwV7VHVbVpWAWNWiWpX1X3X7WzWuWbWOW0VnVOVCUwUsUkUpUsV3VHVYVsW8WRWeWrWx" +
            "X2W_WwWlWYWFV-VeVOV3UwUjUlUiUuV0VKVYVvW9WTWfWsWxX2WzWvWjWYWFV_VhVQVAUyUrUkUoUpV2VBVXVkW5WIWcWjWw" +
            "WwW-WpWmWUWKV-VnVSVFU_UuUoUoUtU_VFVSVoW1WNWZWqWuX3W-WyWkWZWEV_VdVPV3UxUjUkUgUpUxVCVTVnW5WNWeWqW-" +
            "X3X3WyWoWZWIVzVhVMV9UuUrUiUqUrV5VFVaVoW8WMWeWmWxWzW_WsWmWVWIVyVjVPVBU_UsUrUrU_V6VPVbVyW8WUWdWtWw" +
            "X4W-WzWlWdWIW5VjVVVAV0UqUoUnUtV3VHVbVqWBWPWiWqX1X2X5WyWsWbWPW2VpVRVFUxUtUkUqUsV6VJVeVxWGWYWnWyX3" +
            "X7X5WyWoWYWGV-VgVQV7U-UpUqUoU_V7VTVhW5WLWiWuX7XAXHXAX5WsWfWJW3VjVUVCV1UwUrUvUzVCVNVjVyWLWZWvX1XF" +
            "XFXIX6X1WiWVW6VtVVVJV1UzUsUwU_VBVRViW2WJWfWtX8XEXNXKXGX2WqWTWBVmVVV7UzUlUnUkUwV4VPVgW2WMWhWxXAXI" +
            "XQXNXIX6WtWZWDVtVXVFU-UtUmUsUvVCVOVnW1WQWfW-X5XHXHXKX8X2WlWXW9VvVYVJV3UwUsUsU_V8VTVhW5WLWjWvXAXE" +
            "XNXHXEW_WrWUWFVrVcVEV3UqUoUlUrV0VFVZVtWFWYWtX3XGXKXLXDX4WoWXW9VsVTVEUwUqUgUlUmV0VCVZVrWDWWWqW_XA" +
            "XFXFX5WxWeWMV_VgVMV3UsUhUhUfUsU-VKVYVyWBWaWmX2X6XGX9X7WtWhWJW2VfVOV3UuUjUgUhUnU_VCVYVoWAWPWkWsX3" +
            "X4X8WzWuWaWNV-VkVKV6UoUjUaUfUjUyVCVVVrW9WUWjWxX2";

    /**
     * Each year takes 48 characters of TERM_DELTA, two per term. Example: year 1900, index 2
     * starts at ((1900 - 1899) * 24 + 2) * 2 = 52.
     */
    static long getSolarTermMillis(int year, int index) {
        int i = ((year - TERM_FIRST_YEAR) * 24 + index) * 2;
        // The first character is the high base-64 digit, and subtracting 2048 centres the pair, so
        // the correction spans -2048..2047 minutes; digit values 32 and 0 give 32 * 64 + 0 - 2048
        // = 0.
        int delta = TERM_DIGITS.indexOf(TERM_DELTA.charAt(i)) * 64 + TERM_DIGITS.indexOf(TERM_DELTA.charAt(i + 1)) - 2048;
        // Adding 0.5 then flooring rounds the mean to the nearest minute before the correction is
        // added. The sum is minutes since 1970-01-01 UTC, negative before 1970, and is turned into
        // milliseconds to compare with Calendar.getTimeInMillis().
        long minutes = (long) Math.floor(TERM_BASE[index] + (year - 1900) * TROPICAL_YEAR_MINUTES + 0.5) + delta;
        return minutes * 60000L;
    }

    private static String text(int type, int index, TextProvider provider) {
        // The index must fall inside the array the provider returns, or the array access throws.
        return provider.getTexts(type)[index];
    }

    /**
     * Returns the TEXTS rows themselves, so it gives the same arrays as getDefaultTexts.
     */
    private static final TextProvider DEFAULT_TEXTS = new TextProvider() {
        @Override
        public String[] getTexts(int type) {
            return TEXTS[type];
        }
    };

    public static String getTianGanString(int cyclical) {
        // Default overloads route through DEFAULT_TEXTS, so built-in names and a custom
        // TextProvider share one indexing path.
        return getTianGanString(cyclical, DEFAULT_TEXTS);
    }

    public static String getTianGanString(int cyclical, TextProvider provider) {
        return text(TEXT_TIAN_GAN, cyclical % 10, provider);
    }

    public static String getTianGanString(Context context, int cyclical) {
        // The Context is never read; every Context overload returns the same result as its
        // default-text counterpart.
        return getTianGanString(cyclical);
    }

    public static String getDiZhiString(int cyclical) {
        return getDiZhiString(cyclical, DEFAULT_TEXTS);
    }

    public static String getDiZhiString(int cyclical, TextProvider provider) {
        // Wraps with % 12, so either a bare branch or a sexagenary index can be passed.
        return text(TEXT_DI_ZHI, cyclical % 12, provider);
    }

    public static String getDiZhiString(Context context, int cyclical) {
        return getDiZhiString(cyclical);
    }

    /** 六十甲子序号的干支名，如 0 为“甲子” */
    public static String getCyclicalString(int cyclical) {
        return getCyclicalString(cyclical, DEFAULT_TEXTS);
    }

    public static String getCyclicalString(int cyclical, TextProvider provider) {
        // Stem and branch come from the same index, so 0 gives 甲子 and 59 gives 癸亥.
        return getTianGanString(cyclical, provider) + getDiZhiString(cyclical, provider);
    }

    public static String getCyclicalString(Context context, int cyclical) {
        return getCyclicalString(cyclical);
    }

    /** 生肖名，序号 0 为鼠 */
    public static String getAnimal(int animal) {
        return getAnimal(animal, DEFAULT_TEXTS);
    }

    public static String getAnimal(int animal, TextProvider provider) {
        // Wraps with % 12, so a branch or any non-negative sexagenary index can be passed.
        return text(TEXT_ANIMAL, animal % 12, provider);
    }

    public static String getAnimal(Context context, int animal) {
        return getAnimal(animal);
    }

    public static String getJieQiString(int index) {
        return getJieQiString(index, DEFAULT_TEXTS);
    }

    public static String getJieQiString(int index, TextProvider provider) {
        // The index is used unchanged, 0..23 in the order of the TEXTS row that starts at 小寒.
        return text(TEXT_JIE_QI, index, provider);
    }

    /** 六十甲子序号的纳音五行，如 0（甲子）为“海中金” */
    public static String getNaYingWuXingFromCyclica(int cyclical) {
        return getNaYingWuXingFromCyclica(cyclical, DEFAULT_TEXTS);
    }

    public static String getNaYingWuXingFromCyclica(int cyclical, TextProvider provider) {
        // Two consecutive indexes share one name: 0 and 1 give entry 0, 海中金, and 59 gives 29, 大海水.
        return text(TEXT_NA_YIN, cyclical % 60 / 2, provider);
    }

    public static String getNaYingWuXingFromCyclica(Context context, int cyclical) {
        return getNaYingWuXingFromCyclica(cyclical);
    }

    /** 农历月名，如“正月”“冬月”；大于 12 为闰月，如 16 为“闰四月” */
    public static String getLunarMonthString(int lunarMonth) {
        return getLunarMonthString(lunarMonth, DEFAULT_TEXTS);
    }

    public static String getLunarMonthString(int lunarMonth, TextProvider provider) {
        // Leap months use the leap row at lunarMonth - 13, so 16 gives entry 3, 闰四月; 12 gives
        // entry 11 of the plain row, 腊月.
        return lunarMonth > 12 ? text(TEXT_LEAP_MONTH, lunarMonth - 13, provider)
                : text(TEXT_LUNAR_MONTH, lunarMonth - 1, provider);
    }

    public static String getLunarMonthString(Context context, Lunar lunar) {
        return getLunarMonthString(lunar.getLunarMonth());
    }

    /** 农历日名，如“初一”“廿九” */
    public static String getLunarDayString(int lunarDay) {
        return getLunarDayString(lunarDay, DEFAULT_TEXTS);
    }

    public static String getLunarDayString(int lunarDay, TextProvider provider) {
        // Day 1 maps to entry 0, so days 1..30 cover the row.
        return text(TEXT_LUNAR_DAY, lunarDay - 1, provider);
    }

    public static String getLunarDayString(Context context, Lunar lunar) {
        return getLunarDayString(lunar.getLunarDay());
    }

    /** 农历年的汉字数字，如“二〇二四” */
    public static String getLunarYearString(int lunarYear) {
        StringBuilder sb = new StringBuilder();
        // Each decimal character becomes one Chinese digit, with no place words: 2024 gives 二〇二四.
        // A minus sign would give a negative index, so the year must not be negative.
        for (char c : String.valueOf(lunarYear).toCharArray()) {
            sb.append(DIGITS[c - '0']);
        }
        return sb.toString();
    }

    public static String getLunarYearString(Context context, Lunar lunar) {
        return getLunarYearString(lunar.getLunarYear());
    }

    /** 如“二〇二四年正月初一” */
    public static String getLunarDateString(Lunar lunar) {
        // Joins year, the literal 年, month name and day name with no separators.
        return getLunarYearString(lunar.getLunarYear()) + "年" + getLunarMonthString(lunar.getLunarMonth())
                + getLunarDayString(lunar.getLunarDay());
    }

    public static String getLunarDateString(Context context, Lunar lunar) {
        return getLunarDateString(lunar);
    }

    /** 时辰名，如 0 与 12 为“子时” */
    public static String getLunarTimeString(Context context, int lunarTime) {
        // The time index goes straight to getDiZhiString, whose % 12 makes both 0 and 12 name 子.
        return getDiZhiString(lunarTime) + "时";
    }

    public static String getLunarYearGanzhi(Context context, Lunar lunar) {
        // The four pillar helpers format the stored indexes with the default names; the Context is
        // unused.
        return getCyclicalString(lunar.getCyclicalYear());
    }

    public static String getLunarMonthGanzhi(Context context, Lunar lunar) {
        return getCyclicalString(lunar.getCyclicalMonth());
    }

    public static String getLunarDayGanzhi(Context context, Lunar lunar) {
        return getCyclicalString(lunar.getCyclicalDay());
    }

    public static String getLunarTimeGanzhi(Context context, Lunar lunar) {
        return getCyclicalString(lunar.getCyclicalTime());
    }
}
