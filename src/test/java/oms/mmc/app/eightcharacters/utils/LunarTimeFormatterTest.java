/*
 * Checks the stem and branch arithmetic of LunarTimeFormatter, DaYun and the palace calculators
 * against one fixed moment, 2024-02-10 12:00 in Beijing, which each test converts into a Lunar
 * through LunarCalendar. Stems are indexed 0 to 9 from 甲 and branches 0 to 11 from 子. Expected
 * pillars are written either as those indices or, through ganZhi, as their two characters. The
 * BeijingTime rule keeps the default zone at Beijing, so the Calendar set here means Beijing wall
 * time.
 */
package oms.mmc.app.eightcharacters.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.velviria.alg.lunar.Lunar;

import java.util.Calendar;

import oms.mmc.numerology.DaYun;
import oms.mmc.numerology.LunarCalendar;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.BeijingTime;

/** The stem and branch rules of the BaZi screens, against dates checked in a printed almanac. */
@RunWith(RobolectricTestRunner.class)
public class LunarTimeFormatterTest {

    @Rule
    public final BeijingTime beijingTime = new BeijingTime();
    /** 2024-02-10 12:00 Beijing: 甲辰年 丙寅月 甲辰日 庚午时 */
    private Lunar lunar;

    @Before
    public void lunarOfTheDay() {
        Calendar c = Calendar.getInstance();
        // clear() drops the current seconds and milliseconds, so every run converts exactly the
        // same instant.
        c.clear();
        c.set(2024, Calendar.FEBRUARY, 10, 12, 0);
        lunar = LunarCalendar.toLunar(c);
    }

    /**
     * Joins a pillar held as {stem index, branch index} into its two characters; for example, {2,
     * 2} gives 丙寅.
     */
    private static String ganZhi(int[] pillar) {
        return Lunar.getTianGanString(pillar[0]) + Lunar.getDiZhiString(pillar[1]);
    }

    @Test
    public void eachPillarGivesItsOwnStemAndBranch() {
        // In index form the pillars 甲辰 丙寅 甲辰 庚午 read 0 4, 2 2, 0 4, 6 6, stem before branch, in
        // year, month, day, hour order.
        assertArrayEquals(new int[]{0, 4, 2, 2, 0, 4, 6, 6}, new int[]{
                LunarTimeFormatter.getYearGan(lunar), LunarTimeFormatter.getYearZhi(lunar),
                LunarTimeFormatter.getMonthGan(lunar), LunarTimeFormatter.getMonthZhi(lunar),
                LunarTimeFormatter.getDayGan(lunar), LunarTimeFormatter.getDayZhi(lunar),
                LunarTimeFormatter.getTimeGan(lunar), LunarTimeFormatter.getTimeZhi(lunar)});
        // 日干甲属木
        assertEquals(1, LunarTimeFormatter.getRiGanWuXing(lunar));
        // 1984 甲子年, 2025 乙巳年
        assertEquals("甲子", Lunar.getTianGanString(LunarTimeFormatter.getYearGanIndex(1984))
                + Lunar.getDiZhiString(LunarTimeFormatter.getYearZhiIndex(1984)));
        assertEquals("乙巳", Lunar.getTianGanString(LunarTimeFormatter.getYearGanIndex(2025))
                + Lunar.getDiZhiString(LunarTimeFormatter.getYearZhiIndex(2025)));
    }

    @Test
    public void monthsOfAYearStartFromYinByTheFiveTigers() {
        // 甲己之年丙作首: 2024 甲辰 runs 丙寅 … 丁丑; 戊癸之年甲寅起
        assertEquals("丙寅", ganZhi(new int[]{LunarTimeFormatter.getMonthGans(0)[0], LunarTimeFormatter.getMonthZhis()[0]}));
        assertEquals("丁丑", ganZhi(new int[]{LunarTimeFormatter.getMonthGans(0)[11], LunarTimeFormatter.getMonthZhis()[11]}));
        assertEquals("甲寅", ganZhi(new int[]{LunarTimeFormatter.getMonthGans(9)[0], LunarTimeFormatter.getMonthZhis()[0]}));
        assertEquals("戊寅", ganZhi(new int[]{LunarTimeFormatter.getMonthGans(1)[0], LunarTimeFormatter.getMonthZhis()[0]}));
    }

    @Test
    public void luckPillarsRunForwardForAYangYearManAndBackForAWoman() {
        // The first argument is passed as null, and the last picks 1 for the man and 0 for the
        // woman. From the month pillar 丙寅 the man's run goes forward: man[0] is 丁卯, and man[7],
        // eight steps on, has stem 2+8=10→0 甲 and branch 2+8=10 戌. The woman's run goes back, to
        // 乙丑.
        int[][] man = LunarTimeFormatter.getDaYunPillars(null, lunar, 1);
        int[][] woman = LunarTimeFormatter.getDaYunPillars(null, lunar, 0);
        assertEquals("丁卯", ganZhi(man[0]));
        assertEquals("甲戌", ganZhi(man[7]));
        assertEquals("乙丑", ganZhi(woman[0]));
        // 小运从时柱庚午起
        assertEquals("辛未", ganZhi(LunarTimeFormatter.getXiaoYunPillars(null, lunar, 1)[0]));
        assertEquals("己巳", ganZhi(LunarTimeFormatter.getXiaoYunPillars(null, lunar, 0)[0]));
    }

    @Test
    public void luckStartsFromTheDistanceToTheNextOrLastJie() {
        // 惊蛰 2024-03-05 10:22 is 23 days 22 hours on: 95 months; 立春 2024-02-04 16:27 is 5 days
        // 19 hours back: 23 months
        DaYun man = new DaYun(lunar, 1);
        assertEquals("7 11", man.getQidayunYear() + " " + man.getQidayunMonth());
        assertEquals(2031, man.getDayunStartYears()[0]);
        assertEquals(17, man.getDayunStartAges()[1]);
        DaYun woman = new DaYun(lunar, 0);
        assertEquals("1 11", woman.getQidayunYear() + " " + woman.getQidayunMonth());
    }

    @Test
    public void twelveStagesRunForwardForYangStemsAndBackForYin() {
        Context context = RuntimeEnvironment.getApplication();
        // 甲木长生在亥、沐浴在子；乙木长生在午、病在子；庚金长生在巳；癸水临官在子
        assertEquals("长生", LunarTimeFormatter.getChangShengText(context, 0, 11));
        assertEquals("沐浴", LunarTimeFormatter.getChangShengText(context, 0, 0));
        assertEquals("长生", LunarTimeFormatter.getChangShengText(context, 1, 6));
        assertEquals("病", LunarTimeFormatter.getChangShengText(context, 1, 0));
        assertEquals("长生", LunarTimeFormatter.getChangShengText(context, 6, 5));
        assertEquals("临官", LunarTimeFormatter.getChangShengText(context, 9, 0));
    }

    @Test
    public void lifeAndBodyPalacesComeFromTheMonthAndHourBranches() {
        Context context = RuntimeEnvironment.getApplication();
        // 1990-05-15 10:30：庚午年 辛巳月 巳时，命宫癸未、身宫丁亥
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(1990, Calendar.MAY, 15, 10, 30);
        // CalendarStarCalculator is expected to give the life palace and CalendarHourCalculator
        // the body palace, each as a {stem, branch} pair.
        assertEquals("癸未", ganZhi(CalendarStarCalculator.calculate(context, c)));
        assertEquals("丁亥", ganZhi(CalendarHourCalculator.calculate(context, c)));
    }
}
