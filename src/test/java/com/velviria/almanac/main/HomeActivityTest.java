/*
 * Robolectric tests that drive HomeActivity through its real views, after setup has run it through
 * create, start, resume and visible. Tabs are reached in two ways: by clicking a tab view
 * directly, or by sending raw touch events to the decor view so that overlays get them first.
 * Pages are then found in the support fragment manager by the activity's tag constants. The
 * LocalApiServer rule serves the replies the home requests, and the last test polls the mission
 * database until the activity's request has stored its row.
 */
package com.velviria.almanac.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.velviria.almanac.discovery.DiscoveryFragment;
import com.velviria.almanac.dao.MissionDao;
import com.velviria.almanac.dao.MissionHelper;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.LocalApiServer;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.R;

/** Tapping a tab of the bottom bar shows that tab's page, made by its module; the page left is hidden; the server's tasks are kept. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Replies are registered with answer before the activity is built, because the home starts its
     * requests during setup.
     */
    @Rule
    public final LocalApiServer server = new LocalApiServer();

    /** The home's calls still under way are answered in this test, not in the next one's start. */
    @After
    public void awaitCalls() {
        MainThread.awaitCalls();
    }

    @Test
    public void tappingATabShowsItsPage() {
        // Each test builds a new activity, so tab state never carries over from another test.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tvTab3).performClick();
        // This same fragment object is checked again after tapping away and back.
        Fragment discover = home.getSupportFragmentManager().findFragmentByTag(HomeActivity.KEY_DISCOVER);
        assertTrue(discover instanceof DiscoveryFragment);
        assertTrue(discover.isVisible());
        home.findViewById(R.id.tvTab1).performClick();
        // isVisible turns false when the fragment is hidden, even though it stays added to the
        // manager.
        assertFalse(discover.isVisible());
        home.findViewById(R.id.tvTab3).performClick();
        // The identity check (==) proves the manager still holds the first instance, so the page
        // was shown again and not recreated.
        assertTrue(discover == home.getSupportFragmentManager().findFragmentByTag(HomeActivity.KEY_DISCOVER) && discover.isVisible());
    }

    /** With the 黄历 guide up, a finger on 我的 shows the 我的 page at once (the guide, over the bar too, took the first tap). */
    @Test
    public void theFirstTapOnATabUnderTheGuideShowsItsPage() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.showHuangLiGuideView();
        // Runs posted work so the guide is attached and laid out before tab positions are read.
        shadowOf(Looper.getMainLooper()).idle();
        View tab = home.findViewById(R.id.tvTab4);
        int[] at = new int[2];
        tab.getLocationInWindow(at);
        // Centre of the tab in window coordinates, which match the decor view's own. For example,
        // a tab at (800, 1800) sized 200 by 100 gives (900, 1850).
        float x = at[0] + tab.getWidth() / 2f, y = at[1] + tab.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart form a tap. Because they go through the
        // decor view, whatever covers the bar sees them first, unlike performClick.
        home.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        home.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the click that the view posts on the up event, and the page switch it causes.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment mine = home.getSupportFragmentManager().findFragmentByTag(HomeActivity.KEY_MINE);
        assertTrue(mine != null && mine.isVisible());
    }

    /** The home keeps the tasks the server lists, each under its sign. */
    @Test
    public void theServersTasksAreKept() throws Exception {
        server.answer("/app_component/common/mission/all", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"task\":[{\"id\":3,\"sign\":\"mrlq\","
                + "\"mission_type\":\"daily\",\"is_only\":0,\"is_has_vip\":0,\"layout_type\":0}]}}");
        // a first start: no task kept yet (the database outlives each test's application)
        MissionDao missions = MissionHelper.Companion.getDatabase().missionDao();
        // Without this, a row left by an earlier test could satisfy the poll below.
        missions.deleteAll();
        Robolectric.buildActivity(HomeActivity.class).setup();
        // Polls until a row carries both the served sign and the served id 3; a row that matches
        // only one of them does not count.
        assertTrue(MainThread.idleUntil(() -> missions.queryAll().stream()
                .anyMatch(mission -> "mrlq".equals(mission.getSign()) && mission.getMissionId() == 3)));
    }
}
