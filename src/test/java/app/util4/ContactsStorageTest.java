/*
 * Exercises the ContactsStorage store, which holds a contact, a version number and a cached
 * fortune list saved as JSON. loadYunshiCache picks the entry whose date falls on the day asked
 * for. clear drops the contact and the cache but leaves the version. getLevelIndex turns a score
 * string into one of six levels.
 */
package app.util4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.velviria.almanac.modelnterface.module.calendar.YunshiBean;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContactsStorageTest {

    /**
     * Turns a local date and hour into epoch seconds, the unit of the cached dates; the month is
     * passed one-based and shifted because Calendar months start at zero. Milliseconds keep the
     * current value, and the division by 1000 drops them.
     */
    private static long seconds(int year, int month, int day, int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, day, hour, 0, 0);
        return calendar.getTimeInMillis() / 1000;
    }

    @Test
    public void theDaysFortuneComesFromTheCachedListAndClearKeepsTheVersion() {
        Context context = RuntimeEnvironment.getApplication();
        ContactsStorage.saveYunshiContact(context, "{\"name\":\"张三\"}");
        ContactsStorage.setStoredVersion(context, 510);
        ContactsStorage.saveYunshiCache(context, "["
                + "{\"date\":" + seconds(2024, 3, 1, 0) + ",\"number\":[],\"complex\":{\"index\":\"91\"}},"
                + "{\"date\":" + seconds(2024, 3, 2, 0) + ",\"number\":[],\"complex\":{\"index\":\"55\"}}]");

        // An evening time on the second day still finds the entry stamped at that day's midnight,
        // so the lookup matches by day, not by exact second; a day with no entry gives null.
        YunshiBean second = ContactsStorage.loadYunshiCache(context, seconds(2024, 3, 2, 21));
        assertEquals("55", second.complex.index);
        assertNull(ContactsStorage.loadYunshiCache(context, seconds(2024, 3, 3, 8)));

        ContactsStorage.clear(context);
        assertNull(ContactsStorage.getContactsJson(context));
        assertNull(ContactsStorage.loadYunshiCache(context, seconds(2024, 3, 1, 8)));
        assertEquals(510, ContactsStorage.getStoredVersion(context));
    }

    @Test
    public void scoresMapOntoTheSixReminderLevels() {
        // 大吉, 吉, 中吉, 小吉, 平, 凶
        assertEquals(0, ContactsStorage.getLevelIndex("90"));
        // Boundaries traced: 90 gives 0 and 89 gives 1; 60 gives 3; 50 gives 4 and 49 gives 5; an
        // empty string also falls to 5.
        assertEquals(1, ContactsStorage.getLevelIndex("89"));
        assertEquals(3, ContactsStorage.getLevelIndex("60"));
        assertEquals(4, ContactsStorage.getLevelIndex("50"));
        assertEquals(5, ContactsStorage.getLevelIndex("49"));
        assertEquals(5, ContactsStorage.getLevelIndex(""));
    }
}
