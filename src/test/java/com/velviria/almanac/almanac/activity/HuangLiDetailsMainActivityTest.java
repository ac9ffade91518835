package com.velviria.almanac.almanac.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.velviria.almanac.almanac.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;

import festival.FreshFestivals;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.BeijingTime;
import services.AppServices;

/** The almanac details page, opened through the almanac service, shows a tab and a page for each almanac item. */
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
        Application app = RuntimeEnvironment.getApplication();
        Calendar day = Calendar.getInstance();
        day.set(2024, Calendar.FEBRUARY, 10, 10, 0);
        AppServices.getInstance().getActionDispatcher().openDetailsMain(app, null, day.getTimeInMillis());
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(HuangLiDetailsMainActivity.class.getName(), intent.getComponent().getClassName());

        HuangLiDetailsMainActivity page = Robolectric.buildActivity(HuangLiDetailsMainActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        TabLayout tabs = page.findViewById(R.id.tabLayout);
        assertEquals(16, tabs.getTabCount());
        assertEquals(16, ((ViewPager2) page.findViewById(R.id.viewPager2)).getAdapter().getItemCount());
    }
}
