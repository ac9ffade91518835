/*
 * Checks the conversions in LunarCalendarUtils and the naming helpers in Lunar against known
 * dates. It covers solar-to-lunar dates, leap months, month and year lengths, lunar-to-solar round
 * trips, solar term times, and where each of the four pillars changes. Dates come from at() in
 * local time, which the BeijingTime class rule fixes, so minute-level edges such as 立春 at 16:27
 * and the late 子 hour at 23:00 are read on Beijing time. Pillars are read by slicing ganZhi.
 */
package com.velviria.alg.lunar;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.ClassRule;
import org.junit.Test;

import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.BeijingTime;

public class LunarTest {

    @ClassRule
    public static final BeijingTime BEIJING_TIME = new BeijingTime();

    /**
     * The month is 1-based. clear() leaves seconds and milliseconds at zero, so the minute given
     * is exact.
     */
    private static Calendar at(int y, int m, int d, int h, int min) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m - 1, d, h, min);
        return c;
    }

    /**
     * %tF prints the date as yyyy-MM-dd.
     */
    private static String date(Calendar c) {
        return String.format("%tF", c);
    }

    /**
     * Joins the four cyclical names, two characters each. substring(0, 4) is year and month,
     * substring(4) is day and hour, and substring(6) is the hour alone.
     */
    private static String ganZhi(Lunar l) {
        return Lunar.getCyclicalString(l.getCyclicalYear()) + Lunar.getCyclicalString(l.getCyclicalMonth())
                + Lunar.getCyclicalString(l.getCyclicalDay()) + Lunar.getCyclicalString(l.getCyclicalTime());
    }

    @Test
    public void solarToLunarGivesTheLunarDateAndItsNames() {
        Lunar l = LunarCalendarUtils.solarToLunar(at(2024, 2, 10, 12, 0));
        assertEquals("2024 1 1", l.getLunarYear() + " " + l.getLunarMonth() + " " + l.getLunarDay());
        assertEquals("甲辰正月初一", Lunar.getCyclicalString(l.getCyclicalYear())
                + Lunar.getLunarMonthString(l.getLunarMonth()) + Lunar.getLunarDayString(l.getLunarDay()));
        assertEquals("龙", Lunar.getAnimal(l.getAnimal()));
        // the last day of lunar 2023 (a 30-day 腊月)
        l = LunarCalendarUtils.solarToLunar(at(2024, 2, 9, 12, 0));
        assertEquals("2023 12 30", l.getLunarYear() + " " + l.getLunarMonth() + " " + l.getLunarDay());
    }

    @Test
    public void leapMonthsAreMarkedAbove12() {
        // getLeapMonth gives the ordinary month that the leap month follows, or 0 when there is
        // none. In a Lunar, the leap month is stored as that month plus 12, as 14 is for 闰二月 of
        // 2023.
        assertEquals(2, LunarCalendarUtils.getLeapMonth(2023));
        assertEquals(4, LunarCalendarUtils.getLeapMonth(2020));
        assertEquals(11, LunarCalendarUtils.getLeapMonth(2033));
        assertEquals(0, LunarCalendarUtils.getLeapMonth(2024));
        // 2023-03-22 is 闰二月初一, which follows the ordinary 二月
        Lunar l = LunarCalendarUtils.solarToLunar(at(2023, 3, 22, 8, 0));
        assertEquals(14, l.getLunarMonth());
        assertEquals("闰二月初一", Lunar.getLunarMonthString(l.getLunarMonth()) + Lunar.getLunarDayString(l.getLunarDay()));
        assertEquals(29, LunarCalendarUtils.getMonthDays(2023, 14));
        // Month 23 is 11 + 12, the leap month after the eleventh month of 2033, and it begins on
        // 2033-12-22.
        assertEquals("2033-12-22", date(LunarCalendarUtils.lunarToSolar(2033, 23, 1)));
    }

    @Test
    public void monthLengthsAddUpToTheYear() {
        // 2023 has thirteen months because of its 闰二月, hence 384 days against 354 for 2024.
        assertEquals(384, LunarCalendarUtils.getYearDays(2023));
        assertEquals(354, LunarCalendarUtils.getYearDays(2024));
        assertEquals(29, LunarCalendarUtils.getMonthDays(2024, 1));
        assertEquals(30, LunarCalendarUtils.getMonthDays(2024, 2));
    }

    @Test
    public void lunarToSolarRoundTrips() {
        // Takes every seventh year from 1901 to 2100 and every month, with a leap month added as m
        // + 12 right after m. The last day of each month is converted to solar and back, so a
        // wrong getMonthDays length shows up as a failed round trip.
        for (int y = 1901; y <= 2100; y += 7) {
            int leap = LunarCalendarUtils.getLeapMonth(y);
            for (int m = 1; m <= 12; m++) {
                for (int month : leap == m ? new int[]{m, m + 12} : new int[]{m}) {
                    int last = LunarCalendarUtils.getMonthDays(y, month);
                    Lunar l = LunarCalendarUtils.solarToLunar(LunarCalendarUtils.lunarToSolar(y, month, last));
                    assertEquals(y + "/" + month + "/" + last,
                            l.getLunarYear() + "/" + l.getLunarMonth() + "/" + l.getLunarDay());
                }
            }
        }
        assertEquals("2024-02-10", date(LunarCalendarUtils.lunarToSolar(2024, 1, 1)));
    }

    @Test
    public void solarTermsFallOnTheirDayAndMinute() {
        // Term indexes run from 0 (1900-01-06) to 23 (2024-12-21). Index 2 lands on 2024-02-04 at
        // 16:27, and index 6 is 清明, also checked to the minute.
        assertEquals("2024-02-04 16:27", String.format("%tF %<tR", Lunar.getSolarTermCalendar(2024, 2)));
        assertEquals("2024-04-04 15:02", String.format("%tF %<tR", Lunar.getSolarTermCalendar(2024, 6)));
        assertEquals("2024-12-21", date(Lunar.getSolarTermCalendar(2024, 23)));
        // These two lines probe both ends of the 1900 to 2100 range, at the first and the last
        // index.
        assertEquals("1900-01-06", date(Lunar.getSolarTermCalendar(1900, 0)));
        assertEquals("2100-12-22", date(Lunar.getSolarTermCalendar(2100, 23)));
        assertEquals("清明", Lunar.getJieQiString(6));
    }

    @Test
    public void dayPillarCountsFromMidnight() {
        // The day pillar is read at 00:00, so the day's count starts at midnight.
        assertEquals("戊午", Lunar.getCyclicalString(LunarCalendarUtils.solarToLunar(at(2000, 1, 1, 0, 0)).getCyclicalDay()));
        assertEquals("甲子", Lunar.getCyclicalString(LunarCalendarUtils.solarToLunar(at(1984, 1, 31, 10, 0)).getCyclicalDay()));
    }

    @Test
    public void yearPillarAndAnimalChangeAtLichun() {
        // 16:26 is one minute before 立春 and 16:28 one minute after. Both the year and the month
        // pillar switch there, while the lunar year stays 2023.
        assertEquals("癸卯乙丑", ganZhi(LunarCalendarUtils.solarToLunar(at(2024, 2, 4, 16, 26))).substring(0, 4));
        Lunar after = LunarCalendarUtils.solarToLunar(at(2024, 2, 4, 16, 28));
        assertEquals("甲辰丙寅", ganZhi(after).substring(0, 4));
        assertEquals("龙", Lunar.getAnimal(after.getAnimal()));
        // still lunar 2023 until the new year on 2024-02-10
        assertEquals(2023, after.getLunarYear());
    }

    @Test
    public void monthPillarChangesAtEachJie() {
        // 惊蛰 in 2024 falls between 10:00 and 11:00 on 3-5, so the month pillar turns within that
        // hour.
        assertEquals("丙寅", ganZhi(LunarCalendarUtils.solarToLunar(at(2024, 3, 5, 10, 0))).substring(2, 4));
        assertEquals("丁卯", ganZhi(LunarCalendarUtils.solarToLunar(at(2024, 3, 5, 11, 0))).substring(2, 4));
        // before 小寒 the month is the previous year's 子 month
        assertEquals("癸卯甲子", ganZhi(LunarCalendarUtils.solarToLunar(at(2024, 1, 5, 12, 0))).substring(0, 4));
    }

    @Test
    public void hourPillarStartsFromTheDayStemAndLateZiTakesTheNextDay() {
        // 2024-02-10 is 甲辰 day: 子 hour 甲子, 午 hour 庚午, the late 子 hour 丙子 (as on 乙巳 day)
        assertEquals("甲子", ganZhi(LunarCalendarUtils.solarToLunar(at(2024, 2, 10, 0, 30))).substring(6));
        assertEquals("庚午", ganZhi(LunarCalendarUtils.solarToLunar(at(2024, 2, 10, 12, 0))).substring(6));
        // 23:30 gives lunar time 12, past the hours 0 to 11. The day pillar stays 甲辰, but the hour
        // stem is counted as for the next day, which gives 丙子.
        Lunar late = LunarCalendarUtils.solarToLunar(at(2024, 2, 10, 23, 30));
        assertEquals(12, late.getLunarTime());
        assertEquals("甲辰丙子", ganZhi(late).substring(4));
    }

    @Test
    public void namesByIndex() {
        assertEquals("癸亥", Lunar.getCyclicalString(59));
        // getSixtyYearCyclica maps a stem index and a branch index to the sixty-cycle index. (9,
        // 11) and (-1, -1) both give 59.
        assertEquals(59, Lunar.getSixtyYearCyclica(9, 11));
        assertEquals(59, Lunar.getSixtyYearCyclica(-1, -1));
        assertEquals("海中金", Lunar.getNaYingWuXingFromCyclica(1));
        assertEquals("大海水", Lunar.getNaYingWuXingFromCyclica(59));
        assertEquals("冬月", Lunar.getLunarMonthString(11));
        assertEquals("廿九", Lunar.getLunarDayString(29));
        // This overload of solarToLunar takes year, a 1-based month and day as ints.
        assertEquals("二〇二四年正月初一", Lunar.getLunarDateString(LunarCalendarUtils.solarToLunar(2024, 2, 10)));
        assertEquals(4, Lunar.getAnimalIndex(2024));
    }
}
