/*
 * Derives a {stem, branch} pair by subtracting the month and hour branches from 29.
 */
package oms.mmc.app.eightcharacters.utils;

import android.content.Context;

import com.velviria.alg.lunar.Lunar;

import java.util.Calendar;

import oms.mmc.numerology.LunarCalendar;

/**
 * 命宫：月支数与时支数（皆寅 1 …… 丑 12）相加，不足 14 以 14 减之，否则以 26 减之，得命宫（寅 1 …… 丑 12）；
 * 天干由年干五虎遁。
 */
public class CalendarStarCalculator {

    /** {天干, 地支} */
    public static int[] calculate(Context context, Calendar time) {
        Lunar lunar = LunarCalendar.toLunar(time);
        // If both indexes lie in 0..11 the difference is at least 7, so the remainder is never
        // negative; 3 and 5 give 21 % 12 = 9.
        int zhi = (29 - LunarTimeFormatter.getMonthZhi(lunar) - LunarTimeFormatter.getTimeZhi(lunar)) % 12;
        return new int[]{LunarTimeFormatter.getMonthGans(LunarTimeFormatter.getYearGan(lunar))[(zhi + 10) % 12], zhi};
    }
}
