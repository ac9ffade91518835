/*
 * Checks the almanac data that AlmanacDataManager gives for fixed days: lunar date, pillars, 建除,
 * 值神, festivals, holidays and solar terms. settings stores a language and a region, reloads
 * AppConfig and resets the manager's cache, so the next lookup is worked out under the new choice.
 * day builds a calendar at 10:00 local time on a date given with a 1-based month. The @After hook
 * returns to settings(0, 0) because AppConfig keeps its region for the whole process.
 */
package com.velviria.almanac.base.algorithmic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData;
import com.velviria.almanac.note.util.JieriJieqiLoader;
import com.velviria.almanac.util.res.AlmanacPreferences;
import com.velviria.feast.core.Feast;

import festival.FreshFestivals;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util4.AppConfig;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.BeijingTime;

/** The almanac data of known days, as the screens get it from AlmanacDataManager. */
@RunWith(RobolectricTestRunner.class)
public class AlmanacDataManagerTest {

    @Rule
    public final BeijingTime beijingTime = new BeijingTime();
    private Context app;

    @Before
    public void freshFestivals() throws Exception {
        app = RuntimeEnvironment.getApplication();
        FreshFestivals.forget();
    }

    /** AppConfig keeps the region for the process: the next test starts on the default one. */
    @After
    public void restore() {
        settings(0, 0);
    }

    /** The settings screen stores the choice, resets the almanac and the app reloads AppConfig on start. */
    private void settings(int language, int region) {
        AlmanacPreferences.setLanguage(app, language);
        AlmanacPreferences.setRegion(app, region);
        AppConfig.loadConfig(app);
        // The cache is reset after the config reload, otherwise days already worked out under the
        // old settings would still be returned.
        AlmanacDataManager.resetCache(app);
    }

    private AlmanacData day(int y, int m, int d) {
        Calendar c = Calendar.getInstance();
        // clear() zeroes every field, including milliseconds, so only the date and 10:00 remain;
        // Calendar months are 0-based, hence m - 1.
        c.clear();
        c.set(y, m - 1, d, 10, 0, 0);
        return AlmanacDataManager.getAlmanacData(app, c);
    }

    private static List<String> festivals(AlmanacData data) {
        List<String> names = new ArrayList<String>();
        for (Feast f : data.festivalList) {
            names.add(f.name);
        }
        return names;
    }

    @Test
    public void springFestivalDayAndTheYearPillarAtLiChun() {
        settings(1, 0);
        AlmanacData chunJie = day(2024, 2, 10);
        assertEquals("正月", chunJie.lunarMonthStr);
        assertEquals("初一", chunJie.lunarDayStr);
        assertTrue(festivals(chunJie).contains("春节"));
        assertEquals("甲辰", chunJie.cyclicalYearStr);
        // The day pillar keeps a # between stem and branch, unlike the year pillar.
        assertEquals("甲#辰", chunJie.cyclicalDayStr);
        // 寅月辰日：满日，值日金匮（黄道）
        assertEquals("满日", chunJie.jianChuStr);
        assertEquals("金匮", chunJie.xingshenStr);
        assertTrue(chunJie.yidata.toString().contains("祭祀"));
        assertTrue(chunJie.jidata.toString().length() > 0);

        // 立春 2024-02-04 16:27 starts 甲辰 although the lunar year (兔) runs to 02-09
        AlmanacData before = day(2024, 2, 3);
        AlmanacData after = day(2024, 2, 5);
        assertEquals("癸卯", before.cyclicalYearStr);
        assertEquals("甲辰", after.cyclicalYearStr);
        // Both days fall in the same lunar year even though their year pillars differ, because the
        // year pillar changes at 立春.
        assertEquals(before.lunarYear, after.lunarYear);
    }

    @Test
    public void holidaysAndWorkDaysFollowTheRegionAndLanguageSettings() {
        settings(1, 0);
        AlmanacData off = day(2025, 1, 29);
        assertTrue(off.isPublicHoliday);
        AlmanacData work = day(2025, 1, 26);
        assertTrue(work.isTiaoXiu);
        assertFalse(work.isPublicHoliday);
        // This day is no holiday under these settings; the Taiwan settings below make it one.
        assertFalse(day(2025, 2, 28).isPublicHoliday);

        // Taiwan in traditional script: Taiwan's table and holiday list, traditional names
        settings(2, 2);
        assertTrue(day(2025, 2, 28).isPublicHoliday);
        assertFalse(day(2025, 1, 26).isTiaoXiu);
        assertTrue(festivals(day(2025, 1, 29)).contains("春節"));
    }

    @Test
    public void everyLanguageAndRegionHasItsHolidayList() throws Exception {
        // the name JieriJieqiLoader, the holiday reminder and the calendar build: language type, region code
        for (int language = 0; language <= 2; language++) {
            for (int region = 0; region <= 6; region++) {
                assertNotNull(language + "" + region, JieriJieqiLoader.openHolidayAsset(app, language, region));
            }
        }
    }

    @Test
    public void eachDayKeepsItsOwnCachedData() {
        settings(1, 0);
        // 2026-02-17 (month index 1, day 17) and 2026-12-07 (month index 11, day 7, 大雪) once shared a cache key
        assertEquals(-1, day(2026, 2, 17).jieqi);
        assertEquals(22, day(2026, 12, 7).jieqi);
        // 大雪 falls on Dec 7 in Beijing but on Dec 6 in New York: a day worked out before the zone changed is not taken
        assertEquals(-1, day(2026, 12, 6).jieqi);
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        // With New York as the default zone, day builds 10:00 New York time on the 6th and gets
        // 大雪, so the earlier Beijing result for that date was not reused.
        assertEquals(22, day(2026, 12, 6).jieqi);
    }
}
