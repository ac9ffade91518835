/*
 * Drives AlcHolidayActivity under Robolectric against a local API server that answers the
 * holiday-data request with two years: one has an alias and a picture, the other has neither. The
 * answers are registered in @Before, so they exist before any activity is built. Each test starts
 * the screen through startUI, takes the intent that call fired from the application's shadow, and
 * builds the activity from it. It then waits on the main thread for the loaded content before
 * asserting.
 */
package com.velviria.almanac.almanac.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.android.material.tabs.TabLayout;
import com.velviria.almanac.almanac.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;


import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.LocalApiServer;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread;

/** The holidays screen shows a tab for each year the server answers, titled by its alias or else its year, and the year's picture. */
@RunWith(RobolectricTestRunner.class)
public class AlcHolidayActivityTest {

    /**
     * Each test's answers are registered on this server, and its url() gives addresses the
     * activity can fetch pictures from.
     */
    @Rule
    public final LocalApiServer server = new LocalApiServer();

    /**
     * The first year carries both year_alisa and a picture URL, so its tab must show the alias.
     * The second has an empty url and no year_alisa, so its tab must fall back to the bare year.
     */
    @Before
    public void holidays() {
        // The 2026 picture: a page-sized red PNG
        server.answerPicture("/img/2026.png", 360, 720, Color.RED);
        server.answer("/holidaydatanew", "{\"msg\":\"ok\",\"data\":[{\"url\":\"" + server.url("/img/2026.png") + "\",\"year\":\"2026\",\"year_alisa\":\"2026年放假安排\"},"
                + "{\"url\":\"\",\"year\":\"2027\"}]}");
    }

    @Test
    public void showsATabForEachYearTheServerAnswers() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // startUI only fires an intent; building the activity from the intent the application
        // shadow captured is what carries its extras into the screen.
        AlcHolidayActivity.startUI(app, 0);
        AlcHolidayActivity activity = Robolectric.buildActivity(AlcHolidayActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();

        TabLayout tabs = activity.findViewById(R.id.vTabBar);
        // The tabs appear only after the answer arrives, so the test waits for a nonzero count
        // before checking there are exactly two.
        MainThread.idleUntil(() -> tabs.getTabCount() > 0);
        assertEquals(2, tabs.getTabCount());
        assertEquals("2026年放假安排", ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.tvTab)).getText().toString());
        assertEquals("2027", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.tvTab)).getText().toString());
        // With data present the tab bar is shown and the empty-state view is gone.
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tvEmpty).getVisibility());
    }

    /** The year's picture fills the page under the tabs, whose words stand below the status bar drawn over the page's top. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the picture is decoded
    public void showsTheYearsPictureUnderItsTabs() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AlcHolidayActivity.startUI(app, 0);
        // visible() attaches the window so views get real sizes and window positions, which the
        // width, height and location checks below need.
        AlcHolidayActivity activity = Robolectric.buildActivity(AlcHolidayActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().visible().get();

        ViewPager2 pages = activity.findViewById(R.id.vVp2Content);
        // The picture view lives inside a pager page and is decoded asynchronously, so the test
        // waits until it exists and also reports ready.
        MainThread.idleUntil(() -> pages.findViewById(R.id.ivImage) != null
                && ((SubsamplingScaleImageView) pages.findViewById(R.id.ivImage)).isReady());
        SubsamplingScaleImageView picture = pages.findViewById(R.id.ivImage);
        assertTrue(picture.isReady());
        // The picture must match the pager exactly in both dimensions, not just fit inside it.
        assertEquals(pages.getWidth(), picture.getWidth());
        assertEquals(pages.getHeight(), picture.getHeight());

        TabLayout tabs = activity.findViewById(R.id.vTabBar);
        View word = tabs.getTabAt(0).getCustomView().findViewById(R.id.tvTab);
        int[] at = new int[2];
        word.getLocationInWindow(at);
        // The status bar strip is found by its tag under the content view. The tab word's top, in
        // window coordinates, must be at or below that strip's height, so the bar does not cover
        // it.
        View statusBar = activity.findViewById(android.R.id.content).findViewWithTag("TAG_STATUS_BAR");
        assertTrue(at[1] + " under " + statusBar.getHeight(), at[1] >= statusBar.getHeight());
    }
}
