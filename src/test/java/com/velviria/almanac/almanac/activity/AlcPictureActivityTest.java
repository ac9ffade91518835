package com.velviria.almanac.almanac.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.velviria.almanac.almanac.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import festival.FreshFestivals;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread;

/** The pictures screen opens on the page it is asked for; its hundred-years page lists a century of years. */
@RunWith(RobolectricTestRunner.class)
public class AlcPictureActivityTest {

    @Before
    public void freshFestivals() throws Exception {
        FreshFestivals.forget();
    }

    @Test
    public void opensOnTheHundredYearsPageListingACentury() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AlcPictureActivity.Companion.start(app, 0);
        AlcPictureActivity activity = Robolectric.buildActivity(AlcPictureActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();

        TabLayout tabs = activity.findViewById(R.id.vTabBar);
        assertEquals(6, tabs.getTabCount());
        assertEquals(activity.getString(R.string.alc_baisui), tabs.getTabAt(0).getText().toString());
        assertEquals(0, ((ViewPager2) activity.findViewById(R.id.vVp2Content)).getCurrentItem());

        RecyclerView list = activity.findViewById(R.id.vRvImageList);
        MainThread.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(100, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView first = list.getChildAt(0).findViewById(R.id.vTvBirthday);
        TextView second = list.getChildAt(1).findViewById(R.id.vTvBirthday);
        int year = Integer.parseInt(first.getText().toString());
        assertEquals(year - 1, Integer.parseInt(second.getText().toString()));
        assertEquals(activity.getString(R.string.alc_baisui_str, year),
                ((TextView) activity.findViewById(R.id.vStvTitle)).getText().toString());
    }
}
