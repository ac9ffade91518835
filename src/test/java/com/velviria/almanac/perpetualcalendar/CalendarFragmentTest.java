package com.velviria.almanac.perpetualcalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.velviria.almanac.calendar.CalendarMode;
import com.velviria.almanac.main.vm.MainActivityVm;
import com.velviria.almanac.main.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Tapping the 万年历 tab shows the calendar page made by the calendar service; picking
 * another calendar mode redraws the page in it.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarFragmentTest {

    @Test
    public void calendarTabShowsItsPageAndTakesAPickedMode() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        home.findViewById(R.id.tvTab2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = home.getSupportFragmentManager().findFragmentByTag(HomeActivity.KEY_CALENDAR);
        assertTrue(page instanceof CalendarFragment && page.isVisible());

        MainActivityVm vm = new ViewModelProvider(home).get(MainActivityVm.class);
        vm.onCalendarModePicker(CalendarMode.HorseMode.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CalendarMode.HorseMode.INSTANCE, vm.getCalendarMode().getValue());
        assertTrue(page.isVisible());
    }
}
