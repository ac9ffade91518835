/*
 * Drives DatePickerView through its setters and getters. setDateType switches the wheels between
 * type 1, the solar calendar, and type 2, the lunar calendar, and keeps the same moment.
 * setDateTime clamps the day to the month, and the minute wheel wraps past its end. The last test
 * lays the picker out in a visible activity and compares the screen positions of the year, month
 * and day wheels.
 */
package oms.mmc.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DatePickerViewTest {

    @Test
    public void aSolarDayGoesToItsLeapLunarMonthAndBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DatePickerView picker = new DatePickerView(activity);
        picker.setDateType(1);
        // The date is set in type 1, so these values are read as a solar date.
        picker.setDateTime(2023, 4, 10, 8, 30);

        // 2023-04-10 is the 20th of the leap second month, the third row of that year's months.
        picker.setDateType(2);
        assertEquals(2023, picker.getYear());
        assertEquals(3, picker.getMonthOfYear());
        assertEquals(20, picker.getDayOfMonth());

        // Switching back must restore the exact solar date, and hour and minute must survive the
        // lunar round trip.
        picker.setDateType(1);
        assertEquals(2023, picker.getYear());
        assertEquals(4, picker.getMonthOfYear());
        assertEquals(10, picker.getDayOfMonth());
        assertEquals(8, picker.getHourOfDay());
        assertEquals(30, picker.getMinute());
    }

    @Test
    public void theDayIsKeptWithinTheMonthAndCyclicWheelsGoRound() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DatePickerView picker = new DatePickerView(activity);
        picker.setDateType(1);
        // 31 February is clamped to 28, the last day of February 2023, rather than rolled into
        // March.
        picker.setDateTime(2023, 2, 31, 0, 0);
        assertEquals(28, picker.getDayOfMonth());

        final int[] changes = {0};
        WheelView minutes = picker.getMinuteView();
        // Counts change events, so the test can see whether a move that lands on the shown value
        // fires one.
        minutes.addChangingListener((wheel, oldValue, newValue) -> changes[0]++);
        // Item 61 wraps round to minute 1, so the cyclic wheel has 60 items.
        minutes.setCurrentItem(61);
        assertEquals(1, picker.getMinute());
        // Item 1 is already the shown minute, so only the earlier move is counted and this repeat
        // fires nothing.
        minutes.setCurrentItem(1);
        assertEquals(1, changes[0]);
    }

    @Test
    public void theWheelsStandSideBySide() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().visible().get();
        DatePickerView picker = new DatePickerView(activity);
        activity.setContentView(picker);
        picker.setDateTime(2023, 4, 10, 8, 30);
        // Idling lets the layout pass run, so the wheels get screen positions.
        shadowOf(Looper.getMainLooper()).idle();

        int[] year = new int[2];
        int[] month = new int[2];
        int[] day = new int[2];
        picker.getYearWheelView().getLocationOnScreen(year);
        picker.getMonthWheelView().getLocationOnScreen(month);
        picker.getDayWheelView().getLocationOnScreen(day);
        // Equal tops and rising left edges place the wheels in one row, year to day from left to
        // right.
        assertEquals(year[1], month[1]);
        assertEquals(year[1], day[1]);
        assertTrue(year[0] < month[0] && month[0] < day[0]);
    }
}
