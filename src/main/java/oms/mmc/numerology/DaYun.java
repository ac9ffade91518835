/*
 * Works out the eight luck pillars and when they begin. The constructor fetches the pillars, then
 * stores the span from birth to the nearest jie term as whole months, looking ahead or behind by
 * direction; the getters derive everything else from those two values.
 */
package oms.mmc.numerology;

import com.velviria.alg.lunar.Lunar;

import java.util.Calendar;

import oms.mmc.app.eightcharacters.utils.LunarTimeFormatter;

/**
 * 大运：从月柱起排八步，每步十年（顺逆见 LunarTimeFormatter.getDaYunPillars）。起运的早晚按出生时刻到
 * 下一个节（顺排）或上一个节（逆排）的时长折算：三天折一年，一天折四个月，即六个小时折一个月。
 */
public class DaYun {

    private final Lunar lunar;
    private final int[][] pillars;
    /** 出生到起运的月数 */
    private final int months;

    public DaYun(Lunar lunar, int sex) {
        this.lunar = lunar;
        pillars = LunarTimeFormatter.getDaYunPillars(null, lunar, sex);
        Calendar birth = Calendar.getInstance();
        // Clearing first zeroes the seconds and milliseconds, so the birth time is exactly the
        // given minute.
        birth.clear();
        birth.set(lunar.getSolarYear(), lunar.getSolarMonth(), lunar.getSolarDay(), lunar.getSolarHour(), lunar.getSolarMinute());
        long t = birth.getTimeInMillis();
        long previous = Long.MIN_VALUE;
        long next = Long.MAX_VALUE;
        // Scanning the year before, of and after birth finds the nearest jie on both sides, even
        // when birth falls near a year's start or end.
        for (int year = lunar.getSolarYear() - 1; year <= lunar.getSolarYear() + 1; year++) {
            // Even indices are the twelve jie terms; the odd ones are skipped.
            for (int jie = 0; jie < 24; jie += 2) {
                long m = SolarTerms.getSolarTermDate(year, jie).getTimeInMillis();
                if (m <= t) {
                    previous = Math.max(previous, m);
                } else {
                    next = Math.min(next, m);
                }
            }
        }
        // Six hours make one month and the rest is truncated; e.g. ten days to the next jie is 240
        // hours, so 40 months, i.e. 3 years 4 months.
        months = (int) ((LunarTimeFormatter.isForward(lunar, sex) ? next - t : t - previous) / (6 * 3600000L));
    }

    /** 八步大运的六十甲子序号 */
    public int[] getDayunCyclicals() {
        int[] cyclicals = new int[pillars.length];
        for (int i = 0; i < pillars.length; i++) {
            cyclicals[i] = Lunar.getSixtyYearCyclica(pillars[i][0], pillars[i][1]);
        }
        return cyclicals;
    }

    /** 各步大运起始的周岁 */
    public int[] getDayunStartAges() {
        int[] ages = new int[pillars.length];
        for (int i = 0; i < ages.length; i++) {
            // Steps are ten years apart; with a start of 3 years the ages are 3, 13, 23 and so on.
            ages[i] = getQidayunYear() + 10 * i;
        }
        return ages;
    }

    /** 各步大运起始的公历年 */
    public int[] getDayunStartYears() {
        int[] years = getDayunStartAges();
        for (int i = 0; i < years.length; i++) {
            years[i] += lunar.getSolarYear();
        }
        return years;
    }

    /** 起运的年数 */
    public int getQidayunYear() {
        return months / 12;
    }

    /** 起运年数之外的月数 */
    public int getQidayunMonth() {
        return months % 12;
    }
}
