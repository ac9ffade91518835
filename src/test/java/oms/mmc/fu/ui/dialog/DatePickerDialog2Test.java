/*
 * Seeds the lunar picker with a solar date, confirms without turning any wheel, and checks every
 * value the listener receives.
 */
package oms.mmc.fu.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import oms.mmc.fu.R;

/** A lunar date picked in a year with a leap month comes back as its solar date, the hour made even. */
@RunWith(RobolectricTestRunner.class)
public class DatePickerDialog2Test {

    @Test
    public void lunarMonthAfterTheLeapMonthGivesItsSolarDate() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Arrays serve as holders because the lambda may only capture effectively final variables.
        final int[] picked = new int[5];
        final String[] text = new String[1];
        DatePickerDialog2 dialog = new DatePickerDialog2(host, 1, (picker, type, year, month, day, hour, lunarString) -> {
            picked[0] = type;
            picked[1] = year;
            picked[2] = month;
            picked[3] = day;
            picked[4] = hour;
            text[0] = lunarString;
        });
        Calendar solar = Calendar.getInstance();
        solar.set(2023, Calendar.JUNE, 18, 9, 0); // lunar 2023 五月初一; 2023 has a leap second month
        // Type 1 goes to both the constructor and setPickerCalendar, and it comes back unchanged
        // as the first value.
        dialog.setPickerCalendar(1, solar);
        dialog.show();
        dialog.getContentView().findViewById(R.id.fy_fu_dialog_picker_confirm).performClick();

        assertEquals(1, picked[0]);
        assertEquals(2023, picked[1]);
        // The month is 1-based here: June comes back as 6, though Calendar.JUNE is 5.
        assertEquals(6, picked[2]);
        assertEquals(18, picked[3]);
        assertEquals(10, picked[4]);
        // Entry 4 of the lunar month names is the fifth month, so the leap month earlier in the
        // year does not shift the name.
        assertTrue(text[0].contains(host.getResources().getStringArray(R.array.oms_mmc_lunar_month)[4]));
    }
}
