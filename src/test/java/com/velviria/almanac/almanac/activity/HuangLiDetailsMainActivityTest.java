/*
 * Builds HuangLiDetailsMainActivity with a plain intent under the BeijingTime rule and idles the
 * main looper. It then checks that the tab bar and the pager's adapter both hold sixteen entries,
 * so each tab has a page.
 */
package com.velviria.almanac.almanac.activity;

import static org.junit.Assert.assertEquals;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.velviria.almanac.almanac.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import festival.FreshFestivals;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.BeijingTime;

/** The almanac details page shows a tab and a page for each almanac item (HuangLiExplainTest opens it through the almanac service). */
@RunWith(RobolectricTestRunner.class)
public class HuangLiDetailsMainActivityTest {

    @Rule
    public final BeijingTime beijing = new BeijingTime();

    @Before
    public void freshFestivals() throws Exception {
        FreshFestivals.forget();
    }

    @Test
    public void showsATabAndAPageForEachItem() {
        // The activity is built from a plain intent, so no item or day is passed in.
        HuangLiDetailsMainActivity page = Robolectric.buildActivity(HuangLiDetailsMainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        TabLayout tabs = page.findViewById(R.id.tabLayout);
        // Tab count and page count are checked against the same sixteen, so a change to one
        // without the other fails.
        assertEquals(16, tabs.getTabCount());
        assertEquals(16, ((ViewPager2) page.findViewById(R.id.viewPager2)).getAdapter().getItemCount());
    }
}
