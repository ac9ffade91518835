package oms.mmc.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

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
        picker.setDateTime(2023, 4, 10, 8, 30);

        // 2023-04-10 is the 20th of the leap second month, the third row of that year's months.
        picker.setDateType(2);
        assertEquals(2023, picker.getYear());
        assertEquals(3, picker.getMonthOfYear());
        assertEquals(20, picker.getDayOfMonth());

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
        picker.setDateTime(2023, 2, 31, 0, 0);
        assertEquals(28, picker.getDayOfMonth());

        final int[] changes = {0};
        WheelView minutes = picker.getMinuteView();
        minutes.addChangingListener((wheel, oldValue, newValue) -> changes[0]++);
        minutes.setCurrentItem(61);
        assertEquals(1, picker.getMinute());
        minutes.setCurrentItem(1);
        assertEquals(1, changes[0]);
    }
}
