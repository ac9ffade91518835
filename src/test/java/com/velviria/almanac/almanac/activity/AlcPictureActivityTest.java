/*
 * Tests AlcPictureActivity, whose pager has six tabs, under Robolectric. Each test opens the
 * screen through Companion.start with a page index and builds the activity from the captured
 * intent. The picture tests first register the served picture on the local server. Picture pages
 * are reached through the fragment tags "f1", "f3" and "f4", which ViewPager2's
 * FragmentStateAdapter gives positions 1, 3 and 4 by default, so those checks need those pages to
 * have been created.
 */
package com.velviria.almanac.almanac.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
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
import org.robolectric.annotation.GraphicsMode;

import festival.FreshFestivals;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.LocalApiServer;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread;

/** The pictures screen opens on the page it is asked for; its hundred-years page lists a century of years. */
@RunWith(RobolectricTestRunner.class)
public class AlcPictureActivityTest {

    /** 方位图's picture is asked of the host almanac.host names. */
    @Rule
    public final LocalApiServer server = new LocalApiServer();

    /**
     * Runs before every test, ahead of any activity being built, so each test sees
     * FreshFestivals.forget() already applied.
     */
    @Before
    public void freshFestivals() throws Exception {
        FreshFestivals.forget();
    }

    @Test
    public void opensOnTheHundredYearsPageListingACentury() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Page 0 is asked for; the test then expects the pager's current item to be 0 and the
        // first tab to carry the alc_baisui text.
        AlcPictureActivity.Companion.start(app, 0);
        AlcPictureActivity activity = Robolectric.buildActivity(AlcPictureActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();

        TabLayout tabs = activity.findViewById(R.id.vTabBar);
        assertEquals(6, tabs.getTabCount());
        assertEquals(activity.getString(R.string.alc_baisui), tabs.getTabAt(0).getText().toString());
        assertEquals(0, ((ViewPager2) activity.findViewById(R.id.vVp2Content)).getCurrentItem());

        RecyclerView list = activity.findViewById(R.id.vRvImageList);
        // The list fills after loading, so the test waits for any items and then requires exactly
        // 100, one row per year.
        MainThread.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(100, list.getAdapter().getItemCount());
        // Measuring with 0,0 (unspecified) and laying out at 1080x1920 makes the RecyclerView bind
        // its first rows, so getChildAt(0) and getChildAt(1) return real items.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView first = list.getChildAt(0).findViewById(R.id.vTvBirthday);
        TextView second = list.getChildAt(1).findViewById(R.id.vTvBirthday);
        // The first row's year sets the expectations: rows count down by one, so a first row of
        // 2025 needs 2024 next. The title is alc_baisui_str formatted with that same first year.
        int year = Integer.parseInt(first.getText().toString());
        assertEquals(year - 1, Integer.parseInt(second.getText().toString()));
        assertEquals(activity.getString(R.string.alc_baisui_str, year),
                ((TextView) activity.findViewById(R.id.vStvTitle)).getText().toString());
    }

    /** 春牛图, 方位图 and 太岁 each show their picture across the page's width, 方位图's asked of the server. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the served picture is decoded
    public void thePictureTabsShowTheirPicturesAcrossThePage() throws Exception {
        // The served picture is 441 by 851, taller than wide, so once scaled across the page width
        // its height exceeds that width. The wait below uses this to tell that the served picture,
        // not an empty view, has been laid out.
        server.answerPicture("/image/6b143b77adf776fa5a88f6109a241da0-441x851.png", 441, 851, Color.RED);
        AlcPictureActivity activity = open(3);
        ViewPager2 pages = activity.findViewById(R.id.vVp2Content);
        // Tag "f3" is the fragment at pager position 3, the page opened on.
        ImageView direction = activity.getSupportFragmentManager().findFragmentByTag("f3").requireView().findViewById(R.id.vRimgUp);
        assertTrue(MainThread.idleUntil(() -> direction.getDrawable() != null && direction.getHeight() > pages.getWidth()));
        for (ImageView picture : new ImageView[] {
                activity.getSupportFragmentManager().findFragmentByTag("f1").requireView().findViewById(R.id.vRimg),
                direction,
                activity.getSupportFragmentManager().findFragmentByTag("f4").requireView().findViewById(R.id.vRimgUp)}) {
            assertNotNull(picture.getDrawable());
            assertEquals(pages.getWidth(), picture.getWidth());
            // The aspect ratio must be kept. Expected height is page width × intrinsic height /
            // intrinsic width, within 1 px for integer division. For example, a 1080-wide page and
            // a 441x851 drawable give 1080*851/441 = 2084.
            assertEquals(pages.getWidth() * picture.getDrawable().getIntrinsicHeight() / picture.getDrawable().getIntrinsicWidth(),
                    picture.getHeight(), 1);
        }
    }

    /** 方位图's page scrolls, so the picture's lowest part comes into the page. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the served picture is decoded
    public void theDirectionPageScrollsToThePicturesFoot() throws Exception {
        server.answerPicture("/image/6b143b77adf776fa5a88f6109a241da0-441x851.png", 441, 851, Color.RED);
        AlcPictureActivity activity = open(3);
        ViewPager2 pages = activity.findViewById(R.id.vVp2Content);
        ImageView direction = activity.getSupportFragmentManager().findFragmentByTag("f3").requireView().findViewById(R.id.vRimgUp);
        // The test waits until the picture is taller than the page; otherwise there is nothing to
        // scroll to and the walk below would find no scroller.
        assertTrue(MainThread.idleUntil(() -> direction.getDrawable() != null && direction.getHeight() > pages.getHeight()));
        // Walks up from the picture to the first ancestor that can still scroll downward; reaching
        // the pager itself means no such ancestor exists.
        View page = direction;
        while (page != pages && !page.canScrollVertically(1)) page = (View) page.getParent();
        assertTrue("nothing scrolls", page != pages);
        // Scrolling by the picture's full height asks for more than can be scrolled, so the view
        // is expected to stop at its end. The picture's bottom edge must then lie within the
        // pager's bottom edge.
        page.scrollBy(0, direction.getHeight());
        int[] foot = new int[2];
        int[] bottom = new int[2];
        direction.getLocationInWindow(foot);
        pages.getLocationInWindow(bottom);
        assertTrue(foot[1] + direction.getHeight() + " past " + (bottom[1] + pages.getHeight()),
                foot[1] + direction.getHeight() <= bottom[1] + pages.getHeight());
    }

    /** The tab words stand below the status bar drawn over the page's top, each on one line. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the words are measured
    public void theTabWordsStandOnOneLineBelowTheStatusBar() throws Exception {
        // Page 0 is enough, since every tab label is checked whichever page is current.
        AlcPictureActivity activity = open(0);
        TabLayout tabs = activity.findViewById(R.id.vTabBar);
        View statusBar = activity.findViewById(android.R.id.content).findViewWithTag("TAG_STATUS_BAR");
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TextView word = null;
            // A tab's label is found among its TabView's children; the loop keeps the last
            // TextView it meets.
            for (int j = 0; j < tabs.getTabAt(i).view.getChildCount(); j++) {
                if (tabs.getTabAt(i).view.getChildAt(j) instanceof TextView) {
                    word = (TextView) tabs.getTabAt(i).view.getChildAt(j);
                }
            }
            int[] at = new int[2];
            word.getLocationInWindow(at);
            // A line count of 1 means the label did not wrap; the position check matches the
            // holiday screen's status-bar rule.
            assertTrue(at[1] + " under " + statusBar.getHeight(), at[1] >= statusBar.getHeight());
            assertEquals(word.getText().toString(), 1, word.getLineCount());
        }
    }

    /**
     * Starts the screen on the given page, builds the activity from the intent the application
     * shadow captured, and makes it visible so views get sizes and window positions.
     */
    private static AlcPictureActivity open(int page) {
        Application app = RuntimeEnvironment.getApplication();
        AlcPictureActivity.Companion.start(app, page);
        return Robolectric.buildActivity(AlcPictureActivity.class, shadowOf(app).getNextStartedActivity()).setup().visible().get();
    }
}
