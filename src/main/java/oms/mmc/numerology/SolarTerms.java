/*
 * Gives the calendar moment a solar term begins in a year, passing straight through to Lunar.
 */
package oms.mmc.numerology;

import com.velviria.alg.lunar.Lunar;

import java.util.Calendar;

/**
 * 二十四节气交节时刻，序号同 Lunar：0 小寒、2 立春 …… 23 冬至。
 */
public class SolarTerms {

    public static Calendar getSolarTermDate(int year, int index) {
        return Lunar.getSolarTermCalendar(year, index);
    }
}
