/*
 * Robolectric tests of FestivalListStore, whose values live in MmkvStore. setUp initialises
 * MmkvStore with the test application before each test. Some tests write raw MmkvStore keys to
 * reach states the setters do not produce. The tests cover the default festival order and notify
 * types and their fallback on unparsable stored text, the day-bound reminded mark kept apart from
 * the alarm flag, and the notification 1002 posted for a day with a solar term and no festival.
 */
package com.velviria.almanac.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import com.velviria.almanac.base.algorithmic.AlmanacDataManager;
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData;

import java.util.Arrays;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FestivalListStoreTest {

    private final FestivalListStore store = FestivalListStore.INSTANCE;

    @Before
    public void setUp() {
        MmkvStore.INSTANCE.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void festivalOrderAndFollowedTypesFallBackToTheDefaultsOnBadData() {
        // With nothing stored, the getters return the defaults: order 2, 3, 4, 1, 0 and notify
        // types 2, 3, 4, 1, which is the same order without type 0.
        assertEquals(Arrays.asList(2, 3, 4, 1, 0), store.getFestivalSortOrder());
        assertEquals(Arrays.asList(2, 3, 4, 1), store.getFestivalNotifyTypes());

        store.setFestivalSortOrder(Arrays.asList(0, 1, 2, 3, 4));
        store.setFestivalNotifyTypes(Arrays.asList(4, 0));
        assertEquals(Arrays.asList(0, 1, 2, 3, 4), store.getFestivalSortOrder());
        assertEquals(Arrays.asList(4, 0), store.getFestivalNotifyTypes());

        // Writing the keys directly bypasses the setters; both text that is not JSON and the JSON
        // literal null must make the getters return the defaults.
        MmkvStore.INSTANCE.put("key_festivals_notify", "not json");
        MmkvStore.INSTANCE.put("key_festivals_sort", "null");
        assertEquals(Arrays.asList(2, 3, 4, 1), store.getFestivalNotifyTypes());
        assertEquals(Arrays.asList(2, 3, 4, 1, 0), store.getFestivalSortOrder());
    }

    @Test
    public void doneMarksHoldOnlyOnTheDayTheyWereSet() {
        // Marking type 1 as reminded must set neither its alarm flag nor type 0's mark, since each
        // flag is kept per type.
        store.setFestivalReminded(1, true);
        assertTrue(store.wasFestivalReminded(1));
        assertFalse(store.hasAlarm(1));
        assertFalse(store.wasFestivalReminded(0));

        store.setHasAlarm(1, true);
        assertTrue(store.hasAlarm(1));
        store.setHasAlarm(1, false);
        assertFalse(store.hasAlarm(1));

        // A mark saved yesterday no longer blocks today's reminder.
        MmkvStore.INSTANCE.put("key_festival_reminded_1", System.currentTimeMillis() - 24L * 60 * 60 * 1000);
        assertFalse(store.wasFestivalReminded(1));
    }

    /** A day with a solar term and no festival still gets the solar-term notification. */
    @Test
    public void aSolarTermDayWithoutFestivalsIsNotified() {
        Application app = RuntimeEnvironment.getApplication();
        Calendar day = Calendar.getInstance();
        // Noon keeps the time away from the day's edges; the assertion below confirms the day has
        // a solar term (jieqi not -1) and no festivals before the notification is tested.
        day.set(2024, Calendar.AUGUST, 22, 12, 0, 0);
        AlmanacData data = AlmanacDataManager.getAlmanacData(app, day);
        assertTrue(data.jieqi != -1 && data.festivalList.isEmpty());

        store.showFestivalNotification(app, data);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // 1002 is the id this festival notification is expected under, apart from the 1001 the
        // reminder service posts.
        assertTrue(shadowOf(manager).getNotification(1002) != null);
    }
}
