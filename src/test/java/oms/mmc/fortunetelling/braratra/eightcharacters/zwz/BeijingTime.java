/*
 * A JUnit rule that sets the JVM default time zone for a test and restores it afterwards. before
 * saves the current zone and installs Beijing, then, when built with an hour and minute, fixes the
 * clock at that time of day. hourNow, timeNow and now replace the default zone during the test and
 * set moved. When moved is set, after also clears the almanac's day cache, which would otherwise
 * keep days computed under the moved zone. tomorrowAt is a static check that other tests apply to
 * an alarm time.
 */
package oms.mmc.fortunetelling.braratra.eightcharacters.zwz;

import static org.junit.Assert.assertEquals;

import com.velviria.almanac.base.algorithmic.AlmanacDataManager;

import org.junit.rules.ExternalResource;

import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/**
 * Runs a test (or a class's tests) in Beijing time, the almanac's own, or in a zone where it is now a given hour, or with
 * Beijing's clock put at a given time; after, gives the default zone back (and keeps the days that the almanac worked out
 * in a moved zone out of its day cache).
 */
public class BeijingTime extends ExternalResource {

    private static final TimeZone BEIJING = TimeZone.getTimeZone("Asia/Shanghai");

    private TimeZone saved;
    private boolean moved;
    /**
     * The hour and minute for the clock, or null when the rule only sets Beijing.
     */
    private final int[] at;

    public BeijingTime() {
        at = null;
    }

    /** Runs the test with the clock put at the given time of day (see {@link #timeNow}). */
    public BeijingTime(int hour, int minute) {
        at = new int[]{hour, minute};
    }

    @Override
    protected void before() {
        // Saved before any change, so that after can restore whatever zone the run started in.
        saved = TimeZone.getDefault();
        TimeZone.setDefault(BEIJING);
        if (at != null) {
            timeNow(at[0], at[1]);
        }
    }

    @Override
    protected void after() {
        TimeZone.setDefault(saved);
        if (moved) {
            AlmanacDataManager.clearCache();
        }
    }

    /** Moves the default zone, for the rest of the test, to one where it is now the given hour. */
    public void hourNow(int hour) {
        moved = true;
        // Picks the whole-hour offset in -12..11 that makes the local hour equal hour. At 20:00
        // UTC, asking for 12 gives (12 - 20 + 36) % 24 - 12 = -8, so GMT-8. The +36 keeps the left
        // operand of % positive. Minutes are not touched.
        int offset = (hour - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY) + 36) % 24 - 12;
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", offset)));
    }

    /** Puts the clock, for the rest of the test, at the given time of today (or the day nearest to now), second 0. */
    public void timeNow(int hour, int minute) {
        Calendar at = Calendar.getInstance(BEIJING);
        at.set(Calendar.HOUR_OF_DAY, hour);
        at.set(Calendar.MINUTE, minute);
        at.set(Calendar.SECOND, 0);
        at.set(Calendar.MILLISECOND, 0);
        // that time on the day that keeps the zone within 12 hours of UTC, as real zones are (late in the UTC day, Beijing's
        // today at noon would be 18 hours or more ahead)
        long ahead = at.getTimeInMillis() + BEIJING.getOffset(at.getTimeInMillis()) - System.currentTimeMillis();
        // ahead is how far that Beijing wall time lies ahead of the real instant. Shifting by
        // whole days brings it into -12..12 hours: 18 hours ahead gives floorDiv(30h, 24h) = 1, so
        // one day back, leaving -6 hours.
        at.add(Calendar.DATE, (int) -Math.floorDiv(ahead + 12 * 3600000L, 24 * 3600000L));
        now(at);
    }

    /**
     * Puts the clock, for the rest of the test, at the given time (less than 24 days from the real one): the default zone
     * stays Beijing by its name, its offset set so that Calendar.getInstance() and the like read that time now.
     */
    public void now(Calendar at) {
        moved = true;
        // wall is the wanted local time written as if it were UTC milliseconds; the new zone's raw
        // offset is its distance from now.
        long wall = at.getTimeInMillis() + at.getTimeZone().getOffset(at.getTimeInMillis());
        // by whole seconds, so a time read now in seconds (as the notes keep theirs) falls at that time, not a second before
        TimeZone.setDefault(new SimpleTimeZone(Math.toIntExact(wall - System.currentTimeMillis() / 1000 * 1000), BEIJING.getID()));
        // the day cache keys its days by the zone's name: days worked out at Beijing's own offset would be read back
        AlmanacDataManager.clearCache();
    }

    /** The time in the default zone, asserted to fall tomorrow. */
    public static Calendar tomorrowAt(long millis) {
        // Uses the default zone, so after hourNow or now the day is read in the moved zone.
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(millis);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        // Comparing DAY_OF_YEAR also holds across the new year, where tomorrow is day 1.
        assertEquals(tomorrow.get(Calendar.DAY_OF_YEAR), at.get(Calendar.DAY_OF_YEAR));
        return at;
    }
}
