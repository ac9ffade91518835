/*
 * Opens AlmanacCompareActivity with nothing saved and checks that its header row shows exactly
 * today's and tomorrow's dates. The test computes its expected dates with its own Calendar after
 * the activity has computed its own. The noon clock keeps both on the same day, so the two sets
 * can match.
 */
package com.velviria.almanac.almanac.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velviria.almanac.almanac.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;

import festival.FreshFestivals;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.BeijingTime;

/** With nothing saved, the compare screen sets today beside tomorrow. */
@RunWith(RobolectricTestRunner.class)
public class AlmanacCompareActivityTest {

    /** Noon: today stays today while the test runs. */
    @Rule
    public final BeijingTime noon = new BeijingTime(12, 0);

    @Before
    public void freshFestivals() throws Exception {
        // Applied before every test, ahead of the activity being started.
        FreshFestivals.forget();
    }

    @Test
    public void comparesTodayWithTomorrow() {
        Application app = RuntimeEnvironment.getApplication();
        AlmanacCompareActivity.Companion.start(app);
        AlmanacCompareActivity activity = Robolectric.buildActivity(AlmanacCompareActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // Idles the main looper so work the activity posted during setup runs and the header
        // adapter is filled before its count is read.
        ShadowLooper.idleMainLooper();

        RecyclerView header = activity.findViewById(R.id.rvRowFirst);
        assertEquals(2, header.getAdapter().getItemCount());
        // An exact 1080x1920 measure and layout makes the RecyclerView bind both header cells, so
        // getChildAt(0) and getChildAt(1) are not null.
        header.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        header.layout(0, 0, 1080, 1920);
        // The pattern must match the first line of each cell's tvDate text. Tomorrow is today plus
        // one day, and Calendar.add rolls over the month and year, so 2024/12/31 gives 2025/01/01.
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        HashSet<String> shown = new HashSet<>();
        for (int i = 0; i < 2; i++) {
            // Only the text before the first newline is compared; comparing as a set ignores which
            // cell shows which day.
            shown.add(((TextView) header.getChildAt(i).findViewById(R.id.tvDate)).getText().toString().split("\n")[0]);
        }
        assertEquals(new HashSet<>(Arrays.asList(format.format(Calendar.getInstance().getTime()), format.format(tomorrow.getTime()))), shown);
    }
}
