/*
 * Builds FeiXingActivity under Robolectric for a given moment in epoch milliseconds and reads its
 * chart. The chart has no id and is reached as the second child of the title bar's parent. The
 * first test opens on 1 January 2024 at noon and checks the centre cell's numeral and the day's
 * description text. The second checks that the title bar lies above the chart. Both idle the main
 * looper after setup so posted work has run before views are read.
 */
package com.velviria.almanac.almanac.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velviria.almanac.almanac.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;

import festival.FreshFestivals;

/** The flying-star page charts the day it is opened on. */
@RunWith(RobolectricTestRunner.class)
public class FeiXingActivityTest {

    @Before
    public void freshFestivals() throws Exception {
        FreshFestivals.forget();
    }

    @Test
    public void chartsTheDayStarInTheCentre() {
        Application app = RuntimeEnvironment.getApplication();
        Calendar day = Calendar.getInstance();
        day.set(2024, Calendar.JANUARY, 1, 12, 0);
        // The chosen day goes in as epoch milliseconds taken from the local Calendar.
        FeiXingActivity.Companion.start(app, day.getTimeInMillis());
        FeiXingActivity activity = Robolectric.buildActivity(FeiXingActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();

        // The chart is reached by position, index 1 under the title bar's parent, so reordering
        // those children in the layout breaks this lookup.
        RecyclerView list = (RecyclerView) ((ViewGroup) activity.findViewById(R.id.titleBar).getParent()).getChildAt(1);
        // Measure and layout bind the rows. The centre cell is then found by the resource name
        // alc_card_feixing_item_4_2, resolved at run time through getIdentifier.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // 2024-01-01 is the first 甲子 after 冬至: 一白 enters the centre palace
        assertEquals("一", ((TextView) list.findViewById(app.getResources().getIdentifier(
                "alc_card_feixing_item_4_2", "id", app.getPackageName()))).getText().toString());
        // The day's description must be entry 0 of alc_data_feixing_desc, the same day whose
        // centre shows 一.
        assertEquals(app.getResources().getStringArray(R.array.alc_data_feixing_desc)[0],
                ((TextView) list.findViewById(R.id.tvDay)).getText().toString());
    }

    /** The title bar (返回 and the date) stands at the top, over the chart. */
    @Test
    public void theTitleBarStandsOverTheChart() {
        Application app = RuntimeEnvironment.getApplication();
        // Any moment will do here, because only the layout is checked.
        FeiXingActivity.Companion.start(app, System.currentTimeMillis());
        FeiXingActivity activity = Robolectric.buildActivity(FeiXingActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        View bar = activity.findViewById(R.id.titleBar);
        View chart = ((ViewGroup) bar.getParent()).getChildAt(1);
        // A positive height proves the bar was laid out, and a bottom at or above the chart's top
        // means the two do not overlap.
        assertTrue(bar.getHeight() > 0 && bar.getBottom() <= chart.getTop());
    }
}
