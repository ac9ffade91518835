package com.velviria.almanac.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.velviria.almanac.discovery.DiscoveryFragment;
import com.velviria.almanac.dao.MissionDao;
import com.velviria.almanac.dao.MissionHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.R;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.StandInApi;

/** Tapping a tab of the bottom bar shows that tab's page, made by its module; the page left is hidden; the server's tasks are kept. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Rule
    public final StandInApi server = new StandInApi();

    @Test
    public void tappingATabShowsItsPage() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tvTab3).performClick();
        Fragment discover = home.getSupportFragmentManager().findFragmentByTag(HomeActivity.KEY_DISCOVER);
        assertTrue(discover instanceof DiscoveryFragment);
        assertTrue(discover.isVisible());
        home.findViewById(R.id.tvTab1).performClick();
        assertFalse(discover.isVisible());
        home.findViewById(R.id.tvTab3).performClick();
        assertTrue(discover == home.getSupportFragmentManager().findFragmentByTag(HomeActivity.KEY_DISCOVER) && discover.isVisible());
    }

    /** The home keeps the tasks the stand-in server lists, each under its sign. */
    @Test
    public void theServersTasksAreKept() throws Exception {
        // a first start: no task kept yet (the database outlives each test's application)
        MissionDao missions = MissionHelper.Companion.getDatabase().missionDao();
        missions.deleteAll();
        Robolectric.buildActivity(HomeActivity.class).setup();
        assertTrue(MainThread.idleUntil(() -> missions.queryAll().stream()
                .anyMatch(mission -> "jrhl".equals(mission.getSign()) && mission.getMissionId() == 2)));
    }
}
