/*
 * Converts between Gregorian days and lunar dates by counting days from lunar new year 1900.
 * LUNAR_INFO gives each lunar year's month lengths and leap month, and the static block sums them
 * into YEAR_START, the day offset of every lunar new year. toLunarDate walks the years and then
 * the months to turn a solar day into a lunar date, caching it in LunarCache, and lunarToSolar
 * walks the same months back. epochDay and civilDate map calendar fields to a plain day count, so
 * time of day stays out of the arithmetic.
 */
package com.velviria.alg.lunar;

import java.util.Calendar;

/**
 * 公历与农历的换算，农历 1900 至 2100 年。
 * <p>
 * 农历月份为 1-12，闰月记作 月份+12（闰四月为 16）。公历月份与 Calendar 相同，从 0 起，
 * 只有带 (年, 月, 日) 参数的方法从 1 起。
 */
public class LunarCalendarUtils {

    public static final int MIN_YEAR = 1900;
    public static final int MAX_YEAR = 2100;

    /**
     * One entry per lunar year from 1900: bits 0-3 hold the leap month (0 for none), bit (16 - m)
     * is set when month m has 30 days, and bit 16 when the leap month has 30 days.
     */
    private static final int[] LUNAR_INFO = {
            0x04bd8, 0x04ae0, 0x0a570, 0x054d5, 0x0d260, 0x0d950, 0x16554, 0x056a0, 0x09ad0, 0x055d2,
            0x04ae0, 0x0a5b6, 0x0a4d0, 0x0d250, 0x1d255, 0x0b540, 0x0d6a0, 0x0ada2, 0x095b0, 0x14977,
            0x04970, 0x0a4b0, 0x0b4b5, 0x06a50, 0x06d40, 0x1ab54, 0x02b60, 0x09570, 0x052f2, 0x04970,
            0x06566, 0x0d4a0, 0x0ea50, 0x16a95, 0x05ad0, 0x02b60, 0x186e3, 0x092e0, 0x1c8d7, 0x0c950,
            0x0d4a0, 0x1d8a6, 0x0b550, 0x056a0, 0x1a5b4, 0x025d0, 0x092d0, 0x0d2b2, 0x0a950, 0x0b557,
            0x06ca0, 0x0b550, 0x15355, 0x04da0, 0x0a5b0, 0x14573, 0x052b0, 0x0a9a8, 0x0e950, 0x06aa0,
            0x0aea6, 0x0ab50, 0x04b60, 0x0aae4, 0x0a570, 0x05260, 0x0f263, 0x0d950, 0x05b57, 0x056a0,
            0x096d0, 0x04dd5, 0x04ad0, 0x0a4d0, 0x0d4d4, 0x0d250, 0x0d558, 0x0b540, 0x0b6a0, 0x195a6,
            0x095b0, 0x049b0, 0x0a974, 0x0a4b0, 0x0b27a, 0x06a50, 0x06d40, 0x0af46, 0x0ab60, 0x09570,
            0x04af5, 0x04970, 0x064b0, 0x074a3, 0x0ea50, 0x06b58, 0x05ac0, 0x0ab60, 0x096d5, 0x092e0,
            0x0c960, 0x0d954, 0x0d4a0, 0x0da50, 0x07552, 0x056a0, 0x0abb7, 0x025d0, 0x092d0, 0x0cab5,
            0x0a950, 0x0b4a0, 0x0baa4, 0x0ad50, 0x055d9, 0x04ba0, 0x0a5b0, 0x15176, 0x052b0, 0x0a930,
            0x07954, 0x06aa0, 0x0ad50, 0x05b52, 0x04b60, 0x0a6e6, 0x0a4e0, 0x0d260, 0x0ea65, 0x0d530,
            0x05aa0, 0x076a3, 0x096d0, 0x04afb, 0x04ad0, 0x0a4d0, 0x1d0b6, 0x0d250, 0x0d520, 0x0dd45,
            0x0b5a0, 0x056d0, 0x055b2, 0x049b0, 0x0a577, 0x0a4b0, 0x0aa50, 0x1b255, 0x06d20, 0x0ada0,
            0x14b63, 0x09370, 0x049f8, 0x04970, 0x064b0, 0x168a6, 0x0ea50, 0x06b20, 0x1a6c4, 0x0aae0,
            0x092e0, 0x0d2e3, 0x0c960, 0x0d557, 0x0d4a0, 0x0da50, 0x05d55, 0x056a0, 0x0a6d0, 0x055d4,
            0x052d0, 0x0a9b8, 0x0a950, 0x0b4a0, 0x0b6a6, 0x0ad50, 0x055a0, 0x0aba4, 0x0a5b0, 0x052b0,
            0x0b273, 0x06930, 0x07337, 0x06aa0, 0x0ad50, 0x14b55, 0x04b60, 0x0a570, 0x054e4, 0x0d160,
            0x0e968, 0x0d520, 0x0daa0, 0x16aa6, 0x056d0, 0x04ae0, 0x0a9d4, 0x0a2d0, 0x0d150, 0x0f252,
            0x0d520
    };

    /** 农历 1900 年正月初一是公历 1900-01-31。 */
    private static final long BASE_EPOCH_DAY = epochDay(1900, 1, 31);

    /** Day offset of each lunar new year from BASE_EPOCH_DAY; one extra entry ends 2100. */
    private static final int[] YEAR_START = new int[MAX_YEAR - MIN_YEAR + 2];

    static {
        // Static initializers run in textual order, so LUNAR_INFO is ready here; YEAR_START[0]
        // stays 0 and YEAR_START[201] marks the day after lunar 2100 ends.
        for (int y = MIN_YEAR; y <= MAX_YEAR; y++) {
            YEAR_START[y - MIN_YEAR + 1] = YEAR_START[y - MIN_YEAR] + getYearDays(y);
        }
    }

    /** 闰几月，没有闰月为 0 */
    public static int getLeapMonth(int lunarYear) {
        return LUNAR_INFO[lunarYear - MIN_YEAR] & 0xf;
    }

    /** 闰月的天数，没有闰月为 0 */
    public static int getLeapMonthDays(int lunarYear) {
        // Bit 16 alone cannot tell; without this check a year with no leap month would still get
        // 29 or 30.
        if (getLeapMonth(lunarYear) == 0) {
            return 0;
        }
        return (LUNAR_INFO[lunarYear - MIN_YEAR] & 0x10000) != 0 ? 30 : 29;
    }

    /** 农历某月的天数；月份大于 12 时为该年闰月的天数 */
    public static int getMonthDays(int lunarYear, int month) {
        if (month > 12) {
            return getLeapMonthDays(lunarYear);
        }
        // Month m is tested at bit 16 - m: month 1 uses mask 0x8000 and month 12 mask 0x10,
        // leaving bits 0-3 to the leap month.
        return (LUNAR_INFO[lunarYear - MIN_YEAR] & (0x10000 >> month)) != 0 ? 30 : 29;
    }

    public static int getLunarMonthDays(int lunarYear, int month) {
        return getMonthDays(lunarYear, month);
    }

    public static int daysInLunarMonth(int lunarYear, int month) {
        return getMonthDays(lunarYear, month);
    }

    public static int getDaysInMonth(int lunarYear, int month) {
        return getMonthDays(lunarYear, month);
    }

    /** 农历一年的天数 */
    public static int getYearDays(int lunarYear) {
        int days = getLeapMonthDays(lunarYear);
        for (int m = 1; m <= 12; m++) {
            days += getMonthDays(lunarYear, m);
        }
        return days;
    }

    public static Lunar solarToLunar(Calendar solar) {
        return new Lunar(solar);
    }

    /** month 从 1 起，时间取 0 点 */
    public static Lunar solarToLunar(int year, int month, int day) {
        return new Lunar(createSolarDate(year, month, day));
    }

    public static Lunar toLunar(Calendar solar) {
        return solarToLunar(solar);
    }

    public static Lunar getLunar(Calendar solar) {
        return solarToLunar(solar);
    }

    public static Lunar getLunarCalendar(Calendar solar) {
        return solarToLunar(solar);
    }

    public static Lunar fromCalendar(Calendar solar) {
        return solarToLunar(solar);
    }

    /**
     * The flag tells whether the late 子 hour (23:00 on) already counts as the next day; without
     * it only the hour pillar moves on.
     */
    public static Lunar calendarToLunar(Calendar solar, boolean lateZiNextDay) {
        // Only hour 23 moves the date: with the flag, 23:30 on 31 January becomes 00:30 on 1
        // February, and the clone leaves the caller's Calendar as it was.
        if (lateZiNextDay && solar.get(Calendar.HOUR_OF_DAY) == 23) {
            Calendar next = (Calendar) solar.clone();
            next.add(Calendar.DATE, 1);
            next.set(Calendar.HOUR_OF_DAY, 0);
            return new Lunar(next);
        }
        return new Lunar(solar);
    }

    /** month 从 1 起，时间为 0 点 */
    public static Calendar createSolarDate(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        // clear() zeroes time and milliseconds, so only year, month and day are left set.
        c.clear();
        c.set(year, month - 1, day);
        return c;
    }

    /** 农历转公历，闰月的 month 为 月份+12；时间为 0 点 */
    public static Calendar lunarToSolar(int lunarYear, int month, int day) {
        return lunarToSolar(lunarYear, month, day, 0);
    }

    public static Calendar lundarToSolar(int lunarYear, int month, int day) {
        return lunarToSolar(lunarYear, month, day, 0);
    }

    /**
     * Months before m are summed with the leap month right after its namesake, then day - 1 is
     * added. With leap month 4, month 5 sums months 1-4 and the leap; 闰四月 (16) sums months 1-3 in
     * the loop and month 4 after it.
     */
    public static Calendar lunarToSolar(int lunarYear, int month, int day, int hour) {
        boolean isLeap = month > 12;
        int m = isLeap ? month - 12 : month;
        int leap = getLeapMonth(lunarYear);
        long offset = YEAR_START[lunarYear - MIN_YEAR];
        for (int i = 1; i < m; i++) {
            offset += getMonthDays(lunarYear, i);
            if (i == leap) {
                offset += getLeapMonthDays(lunarYear);
            }
        }
        if (isLeap) {
            // 闰月排在同名的月份之后
            offset += getMonthDays(lunarYear, m);
        }
        // civilDate gives a 1-based month, hence the - 1 for Calendar.
        int[] ymd = civilDate(BASE_EPOCH_DAY + offset + day - 1);
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(ymd[0], ymd[1] - 1, ymd[2], hour, 0, 0);
        return c;
    }

    /** 两个日期相隔的天数（只看日期，不看时刻），end 在后为正 */
    public static long daysBetween(Calendar start, Calendar end) {
        // Counting by calendar fields keeps time of day and DST out: 23:59 on 1 March to 00:01 on
        // 2 March gives 1.
        return epochDay(end) - epochDay(start);
    }

    public static long getDayOffset(Calendar start, Calendar end) {
        return daysBetween(start, end);
    }

    public static long getDayIndex(Calendar start, Calendar end) {
        return daysBetween(start, end);
    }

    /** {农历年, 农历月（闰月+12）, 农历日}，month 从 1 起 */
    static int[] toLunarDate(int year, int month, int day) {
        long epochDay = epochDay(year, month, day);
        int[] cached = LunarCache.get(epochDay);
        if (cached != null) {
            return cached;
        }
        // The date must lie between lunar new year 1900 and the end of lunar 2100, since the year
        // scan reads YEAR_START one entry past the year it tests.
        int offset = (int) (epochDay - BASE_EPOCH_DAY);
        int lunarYear = MIN_YEAR;
        while (offset >= YEAR_START[lunarYear - MIN_YEAR + 1]) {
            lunarYear++;
        }
        offset -= YEAR_START[lunarYear - MIN_YEAR];
        int leap = getLeapMonth(lunarYear);
        int lunarMonth = 1;
        boolean inLeap = false;
        // The leap month follows the regular month of the same number: with leap 4 the order is 1,
        // 2, 3, 4, 16, 5. A leap of 0 never matches, since lunarMonth starts at 1.
        while (true) {
            int days = inLeap ? getLeapMonthDays(lunarYear) : getMonthDays(lunarYear, lunarMonth);
            if (offset < days) {
                break;
            }
            offset -= days;
            if (!inLeap && lunarMonth == leap) {
                inLeap = true;
            } else {
                inLeap = false;
                lunarMonth++;
            }
        }
        // offset is now 0-based within the month, hence + 1; the array goes into the cache as it
        // is, and later hits return this same array.
        int[] lunarDate = {lunarYear, inLeap ? lunarMonth + 12 : lunarMonth, offset + 1};
        LunarCache.put(epochDay, lunarDate);
        return lunarDate;
    }

    static long epochDay(Calendar c) {
        return epochDay(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }

    /** Days since 1970-01-01 of a proleptic Gregorian date, month from 1. */
    static long epochDay(int year, int month, int day) {
        // The year is shifted to start in March, so the leap day falls at its end and January and
        // February count with the year before.
        long y = month <= 2 ? year - 1 : year;
        long era = Math.floorDiv(y, 400);
        long yoe = y - era * 400;
        // (153 * m + 2) / 5 counts the days before month m, March being 0. For 1970-01-01: y 1969,
        // era 4, yoe 369, doy 306, doe 135080, and 4 * 146097 + 135080 - 719468 = 0.
        long doy = (153 * (month + (month > 2 ? -3 : 9)) + 2) / 5 + day - 1;
        long doe = yoe * 365 + yoe / 4 - yoe / 100 + doy;
        return era * 146097 + doe - 719468;
    }

    /** {year, month from 1, day} of a day count since 1970-01-01. */
    static int[] civilDate(long epochDay) {
        long z = epochDay + 719468;
        long era = Math.floorDiv(z, 146097);
        long doe = z - era * 146097;
        // The divisions take out the leap days counted so far, so that / 365 gives the year of the
        // era; day 0 gives doe 135080, yoe 369, doy 306 and mp 10, which is month 1 of 369 + 1600
        // + 1 = 1970.
        long yoe = (doe - doe / 1460 + doe / 36524 - doe / 146096) / 365;
        long doy = doe - (365 * yoe + yoe / 4 - yoe / 100);
        long mp = (5 * doy + 2) / 153;
        int day = (int) (doy - (153 * mp + 2) / 5 + 1);
        int month = (int) (mp < 10 ? mp + 3 : mp - 9);
        int year = (int) (yoe + era * 400 + (month <= 2 ? 1 : 0));
        return new int[]{year, month, day};
    }
}
