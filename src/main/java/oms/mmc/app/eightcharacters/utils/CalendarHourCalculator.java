/*
 * Derives a {stem, branch} pair from the month and hour branches.
 */
package oms.mmc.app.eightcharacters.utils;

import android.content.Context;

import com.velviria.alg.lunar.Lunar;

import java.util.Calendar;

import oms.mmc.numerology.LunarCalendar;

/**
 * 身宫：月支数（寅 1 …… 丑 12）加时支数（子 1 …… 亥 12），过 12 减 12，得身宫（寅 1 …… 丑 12）；
 * 天干由年干五虎遁。
 */
public class CalendarHourCalculator {

    /** {天干, 地支} */
    public static int[] calculate(Context context, Calendar time) {
        Lunar lunar = LunarCalendar.toLunar(time);
        // For example, branches 2 and 10 give (2 + 10 + 1) % 12 = 1, and the next line then reads
        // slot (1 + 10) % 12 = 11 of the year stem's array.
        int zhi = (LunarTimeFormatter.getMonthZhi(lunar) + LunarTimeFormatter.getTimeZhi(lunar) + 1) % 12;
        return new int[]{LunarTimeFormatter.getMonthGans(LunarTimeFormatter.getYearGan(lunar))[(zhi + 10) % 12], zhi};
    }
}
