package com.velviria.almanac.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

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
    public void eachReminderTypeKeepsItsOwnSettings() {
        // Nothing saved: off, no time, every day, and no reminder anywhere.
        assertFalse(store.isNotifyEnabled(1));
        assertFalse(store.isAlarmEnabled(1));
        assertEquals(0L, store.getRemindTime(1));
        assertEquals(0, store.getRemindRepeat(1));
        assertEquals(Arrays.asList(0, 1, 2, 3, 4, 5, 6), store.getWeekNotifyDays(1));
        assertFalse(store.hasAnyReminderEnabled());

        store.setNotify(1, true);
        store.setRemindTime(1, 32_400_000L);
        store.setRemindRepeat(1, 1);
        store.setWeekNotifyDays(1, Arrays.asList(1, 3));
        assertTrue(store.isNotifyEnabled(1));
        assertFalse(store.isNotifyEnabled(0));
        assertEquals(32_400_000L, store.getRemindTime(1));
        assertEquals(0L, store.getRemindTime(0));
        assertEquals(1, store.getRemindRepeat(1));
        assertEquals(Arrays.asList(1, 3), store.getWeekNotifyDays(1));
        assertTrue(store.hasAnyReminderEnabled());

        // An alarm alone also counts, which is what BootReceiver starts the reminder service on.
        store.setNotify(1, false);
        assertFalse(store.hasAnyReminderEnabled());
        store.setAlarm(2, true);
        assertTrue(store.hasAnyReminderEnabled());

        // A null type writes nothing and reads the defaults.
        store.setRemindTime(null, 5L);
        assertEquals(0L, store.getRemindTime(null));
        assertEquals(0, store.getRemindRepeat(null));
    }

    @Test
    public void festivalOrderAndFollowedTypesFallBackToTheDefaultsOnBadData() {
        assertEquals(Arrays.asList(2, 3, 4, 1, 0), store.getFestivalSortOrder());
        assertEquals(Arrays.asList(2, 3, 4, 1), store.getFestivalNotifyTypes());

        store.setFestivalSortOrder(Arrays.asList(0, 1, 2, 3, 4));
        store.setFestivalNotifyTypes(Arrays.asList(4, 0));
        assertEquals(Arrays.asList(0, 1, 2, 3, 4), store.getFestivalSortOrder());
        assertEquals(Arrays.asList(4, 0), store.getFestivalNotifyTypes());

        MmkvStore.INSTANCE.put("key_festivals_notify", "not json");
        MmkvStore.INSTANCE.put("key_festivals_sort", "null");
        assertEquals(Arrays.asList(2, 3, 4, 1), store.getFestivalNotifyTypes());
        assertEquals(Arrays.asList(2, 3, 4, 1, 0), store.getFestivalSortOrder());
    }

    @Test
    public void doneMarksHoldOnlyOnTheDayTheyWereSet() {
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
}
