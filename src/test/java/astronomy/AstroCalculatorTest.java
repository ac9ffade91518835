/*
 * Compares AstroCalculator's sun and moon times with reference values for one place and day, and
 * checks a polar case that yields dashes. Times come back as HH:mm strings and are compared with a
 * two-minute tolerance. The second test switches the default zone itself and puts Asia/Shanghai
 * back in its finally block.
 */
package astronomy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.TimeZone;

import oms.mmc.tool.astronomical.calendar.LunarInfoList;

import org.junit.ClassRule;
import org.junit.Test;

import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.BeijingTime;

public class AstroCalculatorTest {

    @ClassRule
    public static final BeijingTime BEIJING_TIME = new BeijingTime();

    /**
     * Reads the first two characters as hours and everything after the colon as minutes, so 04:46
     * gives 4*60+46 = 286.
     */
    private static int minutes(String hhmm) {
        return Integer.parseInt(hhmm.substring(0, 2)) * 60 + Integer.parseInt(hhmm.substring(3));
    }

    /**
     * Two minutes either way, so an expected 04:46 accepts anything from 04:44 to 04:48.
     */
    private static void near(String expected, String actual) {
        assertTrue(expected + " vs " + actual, Math.abs(minutes(expected) - minutes(actual)) <= 2);
    }

    @Test
    public void sunAndMoonOverBeijingAtTheSolstice() {
        LunarInfoList l = AstroCalculator.calculate(2024, 5, 21, 39.9042, 116.4074, 0);
        near("04:46", l.s);
        near("19:46", l.j);
        near("12:16", l.z);
        near("04:12", l.c);
        near("20:20", l.h);
        near("15:00", l.sj);
        // the day before the full moon: it rises near sunset and crosses the meridian near midnight
        assertTrue(minutes(l.Ms) < minutes(l.j) && minutes(l.Mz) > 23 * 60);
    }

    @Test
    public void midnightSunHasNoSunriseOrSunset() {
        // The default zone is switched so results come out in local time for that latitude; the
        // finally block restores Shanghai for the tests that follow.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Oslo"));
        try {
            LunarInfoList l = AstroCalculator.calculate(2024, 5, 21, 69.65, 18.96, 0);
            // Each time that does not occur is reported as "--" rather than as a clock value.
            assertEquals("--", l.s);
            assertEquals("--", l.j);
            assertEquals("--", l.sj);
        } finally {
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        }
    }
}
