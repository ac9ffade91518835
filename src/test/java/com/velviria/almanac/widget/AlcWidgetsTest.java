/*
 * Places each calendar, weather and almanac widget provider through the shadow AppWidgetManager
 * and compares the drawn texts with today as Calendar gives it. The BeijingTime rule holds the
 * time at noon. The @Before method captures today and clears the static calendars the calendar
 * providers keep between draws. place creates a widget and returns its drawn view. todaysDate
 * builds the header these providers share: year年, month月, day日, a space, then the weekday name.
 */
package com.velviria.almanac.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.util.ReflectionHelpers;

import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.BeijingTime;

/** The day, calendar, weather and almanac widgets: placed on the home screen, each draws today. */
@RunWith(RobolectricTestRunner.class)
public class AlcWidgetsTest {

    /** Noon: today stays today while the test runs. */
    @Rule
    public final BeijingTime noon = new BeijingTime(12, 0);

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Shadow of the application's widget manager. It is made per test instance, and JUnit creates
     * a new instance for each test.
     */
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
    private Calendar today;

    @Before
    public void today() {
        // Read after the rule has applied, so every expected value uses the fixed noon time.
        today = Calendar.getInstance();
        // the calendar widgets keep the day they first drew for their process: each test is a new one
        ReflectionHelpers.setStaticField(AlcWidgetCalendar4x2.class, "calendar", null);
        // Cleared for the same reason on the month widget. The name must match the provider's
        // static field, or ReflectionHelpers throws.
        ReflectionHelpers.setStaticField(AlcWidgetCalendar4x4.class, "currentCalendar", null);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private View place(Class<? extends android.appwidget.AppWidgetProvider> provider, int layout) {
        // createWidget binds a new id and runs the provider's update, and getViewFor returns the
        // views drawn for that id.
        return widgets.getViewFor(widgets.createWidget(provider, layout));
    }

    private String todaysDate() {
        // Month is shifted by 1 from Calendar's zero-based value, and DAY_OF_WEEK - 1 picks the
        // weekday name, with Sunday (DAY_OF_WEEK 1) at index 0.
        return today.get(Calendar.YEAR) + "年" + (today.get(Calendar.MONTH) + 1) + "月" + today.get(Calendar.DAY_OF_MONTH) + "日 "
                + context.getResources().getStringArray(R.array.almanac_week_cn)[today.get(Calendar.DAY_OF_WEEK) - 1];
    }

    @Test
    public void theWeekCalendarShowsTodayInItsRow() {
        View view = place(AlcWidgetCalendar4x2.class, R.layout.alc_wdt_calendar_4x2);
        assertEquals(todaysDate(), text(view, R.id.alc_widget_calendar_date));
        // The row starts with a space and every cell ends with one, so a search for " day "
        // matches a whole cell: day 1 cannot match a cell showing 11 or 21.
        StringBuilder row = new StringBuilder(" ");
        // alc_grid_date_1_1 to alc_grid_date_1_7 are the seven cells of the first grid row, looked
        // up by name through getIdentifier.
        for (int day = 1; day <= 7; day++) {
            row.append(text(view, context.getResources().getIdentifier("alc_grid_date_1_" + day, "id", context.getPackageName()))).append(' ');
        }
        assertTrue(row.toString(), row.toString().contains(" " + today.get(Calendar.DAY_OF_MONTH) + " "));
    }

    @Test
    public void theWeekCalendarDrawnYesterdayShowsTodayWhenRedrawn() {
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // A calendar set to yesterday stands for a widget first drawn the day before, and the new
        // placement must still head with today.
        ReflectionHelpers.setStaticField(AlcWidgetCalendar4x2.class, "calendar", yesterday);

        View view = place(AlcWidgetCalendar4x2.class, R.layout.alc_wdt_calendar_4x2);

        assertEquals(todaysDate(), text(view, R.id.alc_widget_calendar_date));
    }

    @Test
    public void theMonthCalendarShowsTodaysDate() {
        View view = place(AlcWidgetCalendar4x4.class, R.layout.alc_wdt_calendar_4x4);
        assertEquals(todaysDate(), text(view, R.id.alc_widget_calendar_date));
        assertTrue(text(view, R.id.alc_widget_calendar_lunar).length() > 0);
        int todaysCells = 0;
        // Scans the 6 by 7 month grid. Days of the neighbouring months can show the same number,
        // so only a white cell counts as today, and exactly one must.
        for (int row = 1; row <= 6; row++) {
            for (int col = 1; col <= 7; col++) {
                TextView date = view.findViewById(context.getResources().getIdentifier("alc_grid_date_" + row + "_" + col, "id", context.getPackageName()));
                if (date.getText().toString().equals(String.valueOf(today.get(Calendar.DAY_OF_MONTH))) && date.getCurrentTextColor() == Color.WHITE) {
                    todaysCells++;
                }
            }
        }
        assertEquals("one grid cell shows today in white on red", 1, todaysCells);
    }

    @Test
    public void theWeatherWidgetShowsTheDateAndTheDaysYiJi() {
        View view = place(AlcWidgetWeather4x2.class, R.layout.alc_wdt_weth_4x2);
        // The weather widget splits the date: the header shows year年 and month月 only, and the day
        // of month sits in its own view.
        assertEquals(today.get(Calendar.YEAR) + "年" + (today.get(Calendar.MONTH) + 1) + "月", text(view, R.id.alc_widget_weth_date_text));
        assertEquals(String.valueOf(today.get(Calendar.DAY_OF_MONTH)), text(view, R.id.alc_widget_weth_date_day));
        // The time must be exactly two digits, a colon and two digits, such as 12:00.
        assertTrue(text(view, R.id.alc_widget_weth_time_text).matches("\\d\\d:\\d\\d"));
        assertTrue(text(view, R.id.alc_widget_weth_yi_text).trim().length() > 0);
    }

    @Test
    public void theAlmanacWidgetShowsTheDaysDuty() {
        View view = place(AlcWidgetHuangLi4x4.class, R.layout.alc_wdt_huangli_4x4);
        // The day's duty text must end with 日, and the message shows the actual text on failure.
        assertTrue(text(view, R.id.tv_shier_shen), text(view, R.id.tv_shier_shen).endsWith("日"));
        assertTrue(text(view, R.id.tv_yi).length() > 0);
    }
}
