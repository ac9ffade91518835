package oms.mmc.fortunetelling.braratra.eightcharacters.zwz;

import static org.junit.Assert.assertEquals;

import com.velviria.almanac.base.algorithmic.AlmanacDataManager;

import org.junit.rules.ExternalResource;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Runs a test (or a class's tests) in Beijing time, the almanac's own, or in a zone where it is now a given hour; after, gives
 * the default zone back (and keeps the days that the almanac worked out in a moved zone out of its day cache).
 */
public class BeijingTime extends ExternalResource {

    private TimeZone saved;
    private boolean moved;

    @Override
    protected void before() {
        saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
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
        int offset = (hour - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY) + 36) % 24 - 12;
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", offset)));
    }

    /** The time in the default zone, asserted to fall tomorrow. */
    public static Calendar tomorrowAt(long millis) {
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(millis);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        assertEquals(tomorrow.get(Calendar.DAY_OF_YEAR), at.get(Calendar.DAY_OF_YEAR));
        return at;
    }
}
