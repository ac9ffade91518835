/*
 * Opens the almanac details page for today's 宜忌 term through its companion starter. It checks that
 * the page stays open with tabs and a filled list, and that the first row shows the day's first 宜
 * with a non-empty meaning. The expected 宜 comes from AlmanacDataManager for the same Calendar, so
 * the test holds on any date it runs.
 */
package com.velviria.almanac.feature.almanac.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.velviria.almanac.base.algorithmic.AlmanacDataManager;
import com.velviria.almanac.feature.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;

import festival.FreshFestivals;

/** Tapping a term of the almanac card (here 宜忌), signed out, opens its details page: the sections' tabs over their list. */
@RunWith(RobolectricTestRunner.class)
public class AlmanacDetailsActivityTest {

    @Before
    public void freshFestivals() throws Exception {
        // Resets the FreshFestivals state before each test so that none is left over from an
        // earlier test.
        FreshFestivals.forget();
    }

    @Test
    public void opensTheDaysSectionsSignedOut() {
        Application app = RuntimeEnvironment.getApplication();
        Calendar day = Calendar.getInstance();
        AlmanacDetailsActivity.Companion.start(app, day, "yiji");
        AlmanacDetailsActivity activity = Robolectric.buildActivity(AlmanacDetailsActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();

        // The page must stay open without a signed-in user.
        assertFalse(activity.isFinishing());
        assertTrue(((TabLayout) activity.findViewById(R.id.tabLayout)).getTabCount() > 0);
        RecyclerView list = activity.findViewById(R.id.rvContent);
        // A RecyclerView lays out no children until it is measured and laid out; the 1080 by 1920
        // box gives its rows room.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertTrue(list.getChildCount() > 0);
        // The 宜忌 section lists the day's first 宜 with its meaning.
        ShadowLooper.idleMainLooper();
        // The first row holds a nested rvYi list; its first child is one 宜 row, with the term at
        // index 0 and its meaning at index 1.
        ViewGroup row = (ViewGroup) ((RecyclerView) list.getChildAt(0).findViewById(R.id.rvYi)).getChildAt(0);
        String yi = AlmanacDataManager.getAlmanacData(app, day).yidata.toString();
        // yidata's text is split on # when it contains one, otherwise on spaces; for example
        // "祭祀#出行" gives 祭祀 as the expected first term.
        assertEquals(yi.split(yi.contains("#") ? "#" : " ")[0], ((TextView) row.getChildAt(0)).getText().toString());
        assertFalse(((TextView) row.getChildAt(1)).getText().toString().isEmpty());
    }
}
