/*
 * Builds HomeActivity and switches to the discovery tab by clicking tvTab3. The tab's RecyclerView
 * is then measured and laid out by hand so that the row holding the 百事通 pager gets bound. The
 * tests check the page count, the dot views, the texts on the first page, and that tapping a tool
 * starts a web page whose ext_data holds that tool's link. That link is the domestic one by
 * default and the overseas one after the app's channel meta-data is changed. The After hook takes
 * the home screen through pause, stop and destroy.
 */
package com.velviria.almanac.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.velviria.almanac.main.HomeActivity;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.R;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.ViewTexts;

/** The 发现 tab's 百事通 pager: the first group's tools, two to a page, each opening its page. */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryTabTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Kept so that leaveHome can end the activity's lifecycle. It stays null if a test failed
     * before the pager was built.
     */
    private ActivityController<HomeActivity> homeScreen;

    @After
    public void leaveHome() {
        // Leaving home drops the tab's cards, as the app does when home closes.
        if (homeScreen != null) homeScreen.pause().stop().destroy();
    }

    private ViewPager baiShiTongPager() {
        homeScreen = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = homeScreen.get();
        home.findViewById(R.id.tvTab3).performClick();
        Fragment discover = home.getSupportFragmentManager().findFragmentByTag(HomeActivity.KEY_DISCOVER);
        RecyclerView list = ViewTexts.list(discover.getView());
        // The list gets an exact width of 1080 and up to 4000 pixels of height. A RecyclerView
        // only binds rows that fit, so this gives enough room for rows down to the 百事通 row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = list.findViewById(R.id.NewBaiShiTong_viewPager);
        assertNotNull("百事通 row not shown", pager);
        return pager;
    }

    /**
     * Intents are taken off the started queue in order until one carries ext_data. Any earlier
     * ones are dropped, and an empty queue fails the test.
     */
    private Intent startedWebPage() {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            if (intent.hasExtra("ext_data")) return intent;
        }
        throw new AssertionError("no web page opened");
    }

    @Test
    public void thePagerShowsTheFirstGroupTwoToAPageAndATapOpensTheToolsPage() {
        ViewPager pager = baiShiTongPager();
        assertEquals(2, pager.getAdapter().getCount());
        // Two pages must give two dot views in the container next to the pager.
        assertEquals(2, ((ViewGroup) ((View) pager.getParent()).findViewById(R.id.NewBaiShiTong_llPointContainer)).getChildCount());
        assertEquals(Arrays.asList("周公解梦", "眼跳喷嚏"), ViewTexts.of(pager.getChildAt(0)));

        pager.getChildAt(0).findViewById(R.id.tvDiscoveryBaiShiTongTextLeft).performClick();
        Intent web = startedWebPage();
        // A link given per region: the domestic build opens the "cn" one.
        assertEquals("https://m.almanac.example/dream", web.getStringExtra("ext_data"));
        assertEquals("周公解梦", web.getStringExtra("ext_data_2"));
    }

    @Test
    public void anOverseasBuildOpensTheToolsOverseasLink() {
        // The channel value is written into the app's meta-data before the home screen is built,
        // because the tool's link is chosen from it. A Bundle is created first, since the
        // meta-data may be null.
        ApplicationInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
        if (info.metaData == null) info.metaData = new Bundle();
        info.metaData.putString("UMENG_CHANNEL", "gm_google");

        // This test clicks the left icon rather than the left text; both are expected to open the
        // same tool.
        baiShiTongPager().getChildAt(0).findViewById(R.id.ivDiscoveryBaiShiTongIconLeft).performClick();
        assertEquals("https://m.almanac.example/gm/dream", startedWebPage().getStringExtra("ext_data"));
    }
}
