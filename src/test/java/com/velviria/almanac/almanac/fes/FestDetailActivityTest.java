/*
 * Opens the festival page through AlmanacJumper.openFest from a plain activity, with an id array
 * of one "-1". The page is built from the intent that call started. Every adapter item of its list
 * is collected, "斋日" must be among them and the no-content note must not be visible. Festival
 * state is forgotten before each test, so a previous test's data cannot fill the list.
 */
package com.velviria.almanac.almanac.fes;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.velviria.almanac.almanac.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import almanac.navigation.AlmanacJumper;
import festival.FreshFestivals;

/** The festival page of a 斋日 row (a row with no festival id, -1) shows the day's festivals and that it is a fast day. */
@RunWith(RobolectricTestRunner.class)
public class FestDetailActivityTest {

    @Before
    public void freshFestivals() throws Exception {
        FreshFestivals.forget();
    }

    @Test
    public void aFastDayRowShowsTheFastDay() {
        Activity list = Robolectric.setupActivity(Activity.class);
        Calendar day = Calendar.getInstance();
        day.set(2024, Calendar.JANUARY, 18, 12, 0); // 腊月初八
        // openFest only starts the page; the next line builds it from the recorded intent.
        AlmanacJumper.openFest(list, day, new String[]{"-1"});
        FestDetailActivity page = Robolectric.buildActivity(FestDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();

        ListView names = page.findViewById(R.id.alc_base_listview);
        List<Object> shown = new ArrayList<>();
        // Collects every item so the failure message prints the whole list.
        for (int i = 0; i < names.getAdapter().getCount(); i++) shown.add(names.getAdapter().getItem(i));
        assertTrue(shown.toString(), shown.contains("斋日"));
        // Checking "not VISIBLE" accepts both GONE and INVISIBLE.
        assertTrue(page.findViewById(R.id.alc_festival_nocontent_text).getVisibility() != View.VISIBLE);
    }
}
