package com.velviria.almanac.almanac.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.velviria.almanac.almanac.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.LocalApiServer;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread;

/** The holidays screen shows a tab for each year the server answers, titled by its alias or else its year. */
@RunWith(RobolectricTestRunner.class)
public class AlcHolidayActivityTest {

    @Rule
    public final LocalApiServer server = new LocalApiServer();

    @Before
    public void holidays() {
        server.answer("/holidaydatanew", "{\"msg\":\"ok\",\"data\":[{\"url\":\"\",\"year\":\"2026\",\"year_alisa\":\"2026年放假安排\"},"
                + "{\"url\":\"\",\"year\":\"2027\"}]}");
    }

    @Test
    public void showsATabForEachYearTheServerAnswers() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AlcHolidayActivity.startUI(app, 0);
        AlcHolidayActivity activity = Robolectric.buildActivity(AlcHolidayActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();

        TabLayout tabs = activity.findViewById(R.id.vTabBar);
        MainThread.idleUntil(() -> tabs.getTabCount() > 0);
        assertEquals(2, tabs.getTabCount());
        assertEquals("2026年放假安排", ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.tvTab)).getText().toString());
        assertEquals("2027", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.tvTab)).getText().toString());
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tvEmpty).getVisibility());
    }
}
