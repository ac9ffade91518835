/*
 * Opens the mode screen the way the settings screen does, through ModeSettingActivity.start with
 * the theme tab. It then finds the ModeSettingFragment, taps the second entry of its calendar-mode
 * list, and checks that CALENDAR_MODE now reads WeatherMode.
 */
package com.velviria.almanac.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.velviria.almanac.settings.activity.ModeSettingActivity;
import com.velviria.almanac.settings.fragment.ModeSettingFragment;
import com.velviria.almanac.util.MmkvStore;

import festival.FreshFestivals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The theme tab of the mode screen, opened from the settings screen, saves the calendar mode that is tapped. */
@RunWith(RobolectricTestRunner.class)
public class ModeSettingActivityTest {

    @Test
    public void tappedCalendarModeIsSaved() throws Exception {
        FreshFestivals.forget();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ModeSettingActivity.Companion.start(settings, "theme");
        // start only records the intent here; building the activity from it keeps the theme tab
        // extra.
        Intent started = shadowOf(settings).getNextStartedActivity();
        ModeSettingActivity activity = Robolectric.buildActivity(ModeSettingActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The last ModeSettingFragment found wins. If there is none, theme stays null and
        // requireView throws NullPointerException.
        ModeSettingFragment theme = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ModeSettingFragment) theme = (ModeSettingFragment) f;
        }
        // Child 0 of the fragment's root holds the lists, and its child 1 is the calendar-mode
        // RecyclerView. Any change to this nesting breaks these casts.
        ViewGroup lists = (ViewGroup) ((ViewGroup) theme.requireView()).getChildAt(0);
        RecyclerView calendarModes = (RecyclerView) lists.getChildAt(1);
        // the second calendar mode, 天气, is free
        calendarModes.findViewHolderForAdapterPosition(1).itemView.performClick();

        // Position 1 maps to the stored value WeatherMode.
        assertEquals("WeatherMode", MmkvStore.INSTANCE.getString("CALENDAR_MODE"));
    }
}
