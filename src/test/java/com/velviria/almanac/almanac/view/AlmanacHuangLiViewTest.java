/*
 * Fills the day card with today's almanac data and taps the lunar mansion text. It then checks
 * that the details screen it starts is asked for the ershibaxiu tab.
 */
package com.velviria.almanac.almanac.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.base.algorithmic.AlmanacDataManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

/** The almanac card of the day pages: a tap on a section opens the details on that section's tab. */
@RunWith(RobolectricTestRunner.class)
public class AlmanacHuangLiViewTest {

    @Before
    public void freshFestivalDatabase() throws Exception {
        // FreshFestivals.forget runs before any almanac data is computed in the test.
        festival.FreshFestivals.forget();
    }

    @Test
    public void theLunarMansionOpensTheMansionDetails() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AlmanacGreenView view = new AlmanacGreenView(activity);
        view.setHuangLi(AlmanacDataManager.getAlmanacData(activity, Calendar.getInstance()));

        view.findViewById(R.id.alc_home_hl_xingxiu_tv).performClick();

        // The started intent is read from the application's shadow, and its TYPE extra names the
        // section whose tab the details open on.
        Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("ershibaxiu", details.getStringExtra("TYPE"));
    }
}
