/*
 * Checks WidgetActivity both as the rest of the app starts it and when built directly. The first
 * test starts it through AppServices with index 1 and builds it from the captured intent. It then
 * checks the two tabs, the current page and the 我的小组件 label, and posts a PageSwitchEvent on the
 * default EventBus to move the pager to page 0. The second test opens page 0, waits for the hot
 * list served by the StandInApi rule to show 八字排盘, and taps the second image, which must open
 * LauncherActivity with that widget's type.
 */
package com.velviria.almanac.widget.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.velviria.almanac.widget.R;

import de.greenrobot.event.EventBus;
import events.PageSwitchEvent;
import oms.mmc.app.eightcharacters.activity.LauncherActivity;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.StandInApi;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.ViewTexts;
import services.AppServices;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WidgetActivityTest {

    /**
     * JUnit applies this rule around each test, and the hot list the second test waits for comes
     * through it.
     */
    @Rule
    public final StandInApi server = new StandInApi();

    @Test
    public void theWidgetServiceOpensTheAskedPageAndAPageEventSwitchesIt() {
        Application app = RuntimeEnvironment.getApplication();
        // The rest of the app reaches the widget screen through the module service of /widget/module/main.
        AppServices.getInstance().getWidgetProvider().startWidgetActivity(app, 1);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(WidgetActivity.class.getName(), started.getComponent().getClassName());

        WidgetActivity activity = Robolectric.buildActivity(WidgetActivity.class, started).setup().get();
        // Runs work posted to the main looper during setup before the tabs and pager are read.
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        ViewPager2 pager = activity.findViewById(R.id.viewPager);
        assertEquals(2, tabs.getTabCount());
        // The tab's text lives in a custom view whose tvTab id comes from the base module's R.
        assertEquals(activity.getString(R.string.alc_wall_paper), tabs.getTabAt(1).getCustomView()
                .<android.widget.TextView>findViewById(com.velviria.almanac.base.R.id.tvTab).getText().toString());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("我的小组件", activity.<android.widget.TextView>findViewById(R.id.tvMyWidget).getText().toString());

        // The current page is read only after an idle, so delivery that passes through the main
        // looper is covered.
        EventBus.getDefault().post(new PageSwitchEvent(0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, pager.getCurrentItem());
        // Finished so the activity does not keep running past the test.
        activity.finish();
    }

    /** A widget of the 热门 list, as the stand-in server lists it, opens its own screen. */
    @Test
    public void aHotWidgetOpensItsScreen() throws Exception {
        // INDEX 0 opens the first page, where the hot list is shown.
        WidgetActivity activity = Robolectric.buildActivity(WidgetActivity.class, new Intent().putExtra("INDEX", 0)).setup().get();
        // The list loads asynchronously. ViewTexts collects the texts under the decor view, and
        // idleUntil must see 八字排盘 among them.
        assertTrue(MainThread.idleUntil(() -> ViewTexts.of(activity.getWindow().getDecorView()).contains("八字排盘")));
        // ivImage2 is the tapped widget's image, and its type ys_bzpp_01 must reach
        // LauncherActivity as the TYPE extra.
        activity.findViewById(R.id.ivImage2).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("ys_bzpp_01", started.getStringExtra("TYPE"));
    }
}
