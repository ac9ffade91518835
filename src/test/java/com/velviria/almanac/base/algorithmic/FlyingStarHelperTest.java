/*
 * Checks that the flying-star lookup, given the lunar form of a solar date at noon, returns the
 * year chart and month chart as two packed nine-digit ints, and that the chart year turns at 立春
 * rather than on 1 January.
 */
package com.velviria.almanac.base.algorithmic;

import static org.junit.Assert.assertArrayEquals;

import com.velviria.alg.lunar.LunarCalendarUtils;

import java.util.Calendar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.BeijingTime;

@RunWith(RobolectricTestRunner.class)
public class FlyingStarHelperTest {

    @Rule
    public final BeijingTime beijingTime = new BeijingTime();

    /**
     * Builds the solar date at 12:00 with every other field cleared, so no leftover milliseconds
     * or time of day move the day; the 1-based month argument becomes Calendar's 0-based month.
     */
    private static int[] stars(int y, int m, int d) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m - 1, d, 12, 0, 0);
        return FlyingStarHelper.getInstance(RuntimeEnvironment.getApplication())
                .lookupStarsByLunar(LunarCalendarUtils.solarToLunar(c));
    }

    @Test
    public void yearAndMonthChartsComeFromTheBundledTableByLiChunYear() {
        // 2025 (二黑 year), 卯月 (一白): the nine palaces row by row, south on top
        assertArrayEquals(new int[]{168924573, 957813462}, stars(2025, 3, 10));
        // 2025-02-01 is before 立春: still 2024 (三碧), 丑月 (三碧)
        assertArrayEquals(new int[]{279135684, 279135684}, stars(2025, 2, 1));
    }
}
