/*
 * Robolectric tests of screens started through app services. The main service's reminder calls and
 * VipHelper.dispatchModule record an activity start, and started takes that intent to build the
 * screen with exactly the extras it was sent. Before each test the language, region, config and
 * almanac cache are set up as in the festival reminder test; afterwards the float reminder flag
 * and the cache are reset. The MediaPlayer shadow records the sounds that are played, and the
 * overlay-permission path is followed into FloatGuideActivity.
 */
package com.velviria.almanac.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.velviria.almanac.base.algorithmic.AlmanacDataManager;
import com.velviria.almanac.main.FloatGuideActivity;
import com.velviria.almanac.main.R;
import com.velviria.almanac.util.FestivalListStore;
import com.velviria.almanac.util.res.AlmanacPreferences;

import app.push.VipHelper;
import app.util4.AppConfig;
import festival.FreshFestivals;
import kotlin.Unit;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.BeijingTime;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.LocalApiServer;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.ViewTexts;
import services.AppServices;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The reminder screens the reminder service opens, the floating-window guide, and the theme page. */
@RunWith(RobolectricTestRunner.class)
public class RemindScreensTest {

    /** Noon: today stays today while a test runs. */
    @Rule
    public final BeijingTime beijingTime = new BeijingTime(12, 0);
    @Rule
    public final LocalApiServer api = new LocalApiServer();
    /**
     * The application of this test, used by every helper and call below.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void simplifiedChineseInBeijing() throws Exception {
        FreshFestivals.forget();
        AlmanacPreferences.setLanguage(app, 1);
        AlmanacPreferences.setRegion(app, 0);
        AppConfig.loadConfig(app);
        AlmanacDataManager.resetCache(app);
    }

    @After
    public void restore() {
        // Turned off again because the first test switches the float reminder on.
        FestivalListStore.INSTANCE.setFloatNotify(false);
        AlmanacDataManager.resetCache(app);
    }

    /**
     * Drains recorded starts until one targets the given screen; earlier starts are dropped. It
     * throws when none does.
     */
    private Intent started(Class<?> screen) {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(screen.getName())) {
                return intent;
            }
        }
        throw new AssertionError(screen.getSimpleName() + " was not started");
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theDailyReminderShowsTodayAndItsFloatSwitchOpensTheGuideWithoutPermission() {
        // The service only records the start; the intent is then used to build the screen.
        AppServices.getInstance().getMainService().openHuangLiRemind(app);
        HuangLiRemindActivity remind = Robolectric.buildActivity(HuangLiRemindActivity.class, started(HuangLiRemindActivity.class)).setup().get();
        Calendar today = Calendar.getInstance();
        // Today comes from Calendar.getInstance, under the clock the rule sets.
        assertEquals(String.valueOf(today.get(Calendar.DAY_OF_MONTH)), text(remind, R.id.tvDay));
        assertEquals(String.valueOf(today.get(Calendar.YEAR)), text(remind, R.id.tvYear));
        // Only checks that some text is present, not what it says.
        assertTrue(text(remind, R.id.tvYi).length() > 0);

        // No overlay permission: switching the floating window on opens the guide, which a tap closes.
        ((CompoundButton) remind.findViewById(R.id.swFloat)).setChecked(true);
        FloatGuideActivity guide = Robolectric.buildActivity(FloatGuideActivity.class, started(FloatGuideActivity.class)).setup().get();
        guide.getViewBinding().clRoot.performClick();
        // One tap anywhere on the guide's root closes it.
        assertTrue(guide.isFinishing());
    }

    @Test
    public void theDailyReminderPlaysTheDefaultTone() {
        List<DataSource> played = new ArrayList<>();
        // Records every source played and reports a 500 ms duration with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(500, 0);
        });
        AppServices.getInstance().getMainService().openHuangLiRemind(app);
        Robolectric.buildActivity(HuangLiRemindActivity.class, started(HuangLiRemindActivity.class)).setup();
        // Exactly one tone played while the screen was set up.
        assertEquals(1, played.size());
    }

    @Test
    public void theSolarTermReminderShowsTheTermOfItsDay() {
        // a day of 2024 in Beijing's own offset (the rule's clock moves it): 清明 falls on the 4th at 15:02
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        Calendar qingMing = Calendar.getInstance();
        qingMing.clear();
        // 09:00 on the term's day, in the zone set above.
        qingMing.set(2024, Calendar.APRIL, 4, 9, 0, 0);
        // The almanac data for that day is passed along, so the screen shows the term from it.
        AppServices.getInstance().getMainService().openJieQiRemind(app, AlmanacDataManager.getAlmanacData(app, qingMing));
        JieQiRemindActivity remind = Robolectric.buildActivity(JieQiRemindActivity.class, started(JieQiRemindActivity.class)).setup().get();

        assertEquals("清明", text(remind, R.id.tvFestival));
        // Year, a dot and the month without padding.
        assertEquals("2024.4", text(remind, R.id.tvMonth));
        assertEquals("4", text(remind, R.id.tvDay));
    }

    @Test
    public void aThemePushOpensTheResourcePageUnderItsTitle() {
        // The module type is "activity" and its JSON gives data and title; the callback only
        // returns Unit.
        VipHelper.INSTANCE.dispatchModule(app, "activity", "{\"data\":\"zt_1\",\"title\":\"中秋活动\"}", false, () -> Unit.INSTANCE);
        ResourceImgActivity page = Robolectric.buildActivity(ResourceImgActivity.class, started(ResourceImgActivity.class)).setup().get();
        // Passes if the text collected from the page's views contains the pushed title.
        assertTrue(ViewTexts.of(page.getWindow().getDecorView()).contains("中秋活动"));
    }
}
