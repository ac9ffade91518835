/*
 * Converts a moment to a lunar date and returns the month's stem and branch indexes, in that
 * order, as a two-element array.
 */
package oms.mmc.app.eightcharacters.utils;

import android.content.Context;

import com.velviria.alg.lunar.Lunar;

import java.util.Calendar;

import oms.mmc.numerology.LunarCalendar;

/**
 * 流月：某一时刻的月柱。
 */
public class LiuYueUtils {

    /** {天干, 地支}，以十二节为界 */
    public static int[] getGanZhi(Context context, Calendar time) {
        Lunar lunar = LunarCalendar.toLunar(time);
        return new int[]{LunarTimeFormatter.getMonthGan(lunar), LunarTimeFormatter.getMonthZhi(lunar)};
    }
}
