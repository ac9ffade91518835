/*
 * Checks the almanac day that a shared HuangLiFactory builds for known dates. Each test gets one
 * day through day() and compares the fields the factory fills: day officers, spirits, conflicts,
 * directions, solar terms, 伏 and 九 periods, and flying stars. The factory is made once and reused
 * by every test. The BeijingTime class rule stays in force for the whole class, so all dates are
 * read on the same clock.
 */
package com.velviria.alg.huangli.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Calendar;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;

import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.BeijingTime;

public class HuangLiFactoryTest {

    @ClassRule
    public static final BeijingTime BEIJING_TIME = new BeijingTime();
    private static final HuangLiFactory FACTORY = HuangLiFactory.create(0, null);

    /**
     * clear() runs first so that no field of the current time, such as milliseconds, stays in the
     * date. The month is 1-based here and shifted for Calendar. 23:59:59 asks for the very end of
     * the given date.
     */
    private static HuangLi day(int y, int m, int d) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m - 1, d, 23, 59, 59);
        return FACTORY.getHuangLi(c, HuangLiFactory.newOption());
    }

    @Test
    public void jianChuXingShenAndXiuFollowMonthAndDay() {
        // 2000-01-01, 戊午 day in 子 month: 破, 司命, 胃宿; a 破 day is marked 大事勿用
        HuangLi hl = day(2000, 1, 1);
        assertEquals(6, hl.jianchu);
        assertEquals(10, hl.xingshen);
        assertEquals(16, hl.xingxiu);
        assertEquals(HuangLiFactory.YIJI.PO_YI, hl.yidata);
        assertEquals(HuangLiFactory.JI_EXT.WUYONG, hl.jidataExt);
        // 2023-01-02: 成, 青龙 (黄道)
        hl = day(2023, 1, 2);
        assertEquals(8, hl.jianchu);
        assertEquals(0, hl.xingshen);
    }

    @Test
    public void chongShaAndDirectionsComeFromTheDayPillar() {
        // 2024-02-10 甲辰: 冲狗(戊戌) 煞南, born 2018 → 7岁; 甲 day: 喜神、财神东北, 阳贵西南
        HuangLi hl = day(2024, 2, 10);
        assertEquals(4, hl.animal);
        assertEquals(10, hl.animalzc);
        assertEquals(1, hl.animalfw);
        assertEquals("7岁", hl.animalns);
        assertEquals(1, hl.xishenfw);
        assertEquals(1, hl.caishenfw);
        assertEquals(5, hl.guishenfw);
        assertEquals("占门栖房内东", hl.taishen);
        assertArrayEquals(new int[]{9, 8, 0}, hl.luckyzodiac);
        // 辰 day: 青龙 at the 辰 hour, 天刑 at 午
        assertEquals(1, hl.shichenxiongji[4]);
        assertEquals(-1, hl.shichenxiongji[6]);
    }

    @Test
    public void solarTermDaysAndTheDayBeforeSiLiSiJue() {
        HuangLi qingMing = day(2024, 4, 4);
        assertEquals(6, qingMing.jieqi);
        assertEquals(6, qingMing.jie);
        assertEquals(-1, qingMing.qi);
        // 2024-03-19 is the day before 春分 (四离), 2024-02-03 the day before 立春 (四绝)
        assertEquals(HuangLiFactory.YI_EXT.SILI, day(2024, 3, 19).yidataExt);
        assertEquals(HuangLiFactory.YI_EXT.SIJUE, day(2024, 2, 3).yidataExt);
        // 2024-03-18, two days before 春分, has no mark, so the 四离 mark falls only on the single day
        // before the term.
        assertNull(day(2024, 3, 18).yidataExt);
    }

    @Test
    public void sanFuAndShuJiu() {
        assertEquals("初伏第一天", day(2024, 7, 15).fujiu);
        // 2024 年立秋后第一个庚日在 8 月 14 日，中伏二十天
        assertEquals("中伏 7月25日-8月13日", day(2024, 7, 25).fujiu2);
        assertEquals("中伏第二十天", day(2024, 8, 13).fujiu);
        assertEquals("末伏第十天", day(2024, 8, 23).fujiu);
        assertNull(day(2024, 8, 24).fujiu);
        // 2024-12-21 is 冬至, and the 九 count starts on that day.
        assertEquals("一九第一天", day(2024, 12, 21).fujiu);
        assertEquals("九九 3月3日-3月11日", day(2025, 3, 11).fujiu2);
    }

    @Test
    public void monthPageStartsOnTheWeekHeadAndEndsWithTheMonth() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(2024, Calendar.FEBRUARY, 10);
        // The page holds the 4 days of January from 28 to 31 before the 29 days of February, so
        // its size is 33 and no March days follow.
        List<HuangLi> days = FACTORY.getMonthHuangLis(c, HuangLiFactory.newOption());
        // 2024-02-01 is a Thursday: the page starts on Sunday 2024-01-28 and ends on 02-29
        assertEquals(28, days.get(0).solarDay);
        assertEquals(29 + 4, days.size());
        assertEquals(29, days.get(days.size() - 1).solarDay);
    }

    @Test
    public void dayFlyingStarRisesFromJiaZiAfterWinterSolsticeAndFallsAfterSummerSolstice() {
        // 冬至 2023-12-22; first 甲子 after it 2024-01-01: 一白 enters the centre, counting up
        assertArrayEquals(HuangLiFactory.starGrid, day(2024, 1, 1).feixing);
        assertEquals(2, day(2024, 1, 2).feixing[1][1]);
        // before that 甲子 the summer count still falls: ... 2, 1
        assertEquals(2, day(2023, 12, 30).feixing[1][1]);
        assertEquals(1, day(2023, 12, 31).feixing[1][1]);
        // 夏至 2024-06-21; first 甲子 after it 2024-06-29: 九紫 in the centre, counting down
        assertArrayEquals(new int[][]{{8, 4, 6}, {7, 9, 2}, {3, 5, 1}}, day(2024, 6, 29).feixing);
        assertEquals(8, day(2024, 6, 30).feixing[1][1]);
    }
}
