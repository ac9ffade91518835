/*
 * These tests cover 灵签 against the StandInApi rule: the gods' list, the reading page, the temple
 * page, saved lots and the widget settings. Each screen is opened through the feature provider or
 * a start helper and then built from the intent that was recorded. Lists are measured and laid out
 * by hand, because a RecyclerView makes no child views until it is laid out. Drawing a lot goes
 * through the shake and its timer on the main looper, and the result is found both in the next
 * started intent and in 我的灵签.
 */
package com.velviria.almanac.feature.garratix.ui;

import static oms.mmc.fortunetelling.braratra.eightcharacters.zwz.ViewTexts.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.velviria.almanac.feature.R;
import com.velviria.almanac.feature.garratix.vm.GarraTixDecodeVm;
import com.velviria.almanac.widget.AppThemeTitleBar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import app.garratix.GarratixManager;
import app.util4.WidgetIdStore;
import oms.mmc.util.PendingIntentHelper;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.StandInApi;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.ViewTexts;
import services.AppServices;

/** 灵签, with the stand-in server: the gods' list, a lot's reading and a lot drawn found under 我的灵签, opened as the feature service opens them. */
@RunWith(RobolectricTestRunner.class)
public class GarraTixScreensTest {

    @Rule
    public final StandInApi server = new StandInApi();

    /**
     * The count is 0 while the list or its adapter does not exist yet, so polling can start before
     * the page has loaded anything.
     */
    private static int count(Activity page) {
        RecyclerView list = list(page.getWindow().getDecorView());
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The main page lists every god of the old almanac's groups; a tap on one opens its shaking page. */
    @Test
    public void mainPageListsTheGods() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppServices.getInstance().getFeatureProvider().openGarraTixMain(app);
        GarraTixMainActivity page = Robolectric.buildActivity(GarraTixMainActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();

        // Two gods are expected from the server's groups.
        assertTrue(MainThread.idleUntil(() -> count(page) == 2));
        RecyclerView list = list(page.getWindow().getDecorView());
        // The list is laid out on a 1080 by 1920 frame so that its first child exists to be
        // clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        Intent god = shadowOf(page).getNextStartedActivity();
        assertEquals(GarraTixGodDetailsActivity.class.getName(), god.getComponent().getClassName());
    }

    /** The reading page asks for the lot drawn and shows its number and its poem line by line. */
    @Test
    public void decodePageShowsTheLotsPoem() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppServices.getInstance().getFeatureProvider().openGarraTixDecode(app, 2, "guanyin");
        GarraTixDecodeActivity page = Robolectric.buildActivity(GarraTixDecodeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();

        TextView num = page.findViewById(R.id.tvQianNum);
        // The page was opened for lot 2 of guanyin, so the number text turning to "2" shows the
        // reading has arrived.
        assertTrue(MainThread.idleUntil(() -> "2".contentEquals(num.getText())));
        // The poem is found by position, as the second view after the number in the same parent,
        // so this depends on the layout's child order.
        ViewGroup root = (ViewGroup) num.getParent();
        assertEquals("鲸鱼未变守江河\n不可升腾更望高\n异日峥嵘身变化\n许君一跃跳龙门",
                ((TextView) root.getChildAt(root.indexOfChild(num) + 2)).getText().toString());
    }

    /** The reading page and the temple's 求签 page have their title bar at the top, over the lot and the temple's gods. */
    @Test
    public void theTitleBarStandsAtTheTopOfTheReadingAndTheTemplePages() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppServices.getInstance().getFeatureProvider().openGarraTixDecode(app, 2, "guanyin");
        GarraTixDecodeActivity page = Robolectric.buildActivity(GarraTixDecodeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        TextView num = page.findViewById(R.id.tvQianNum);
        assertTrue(MainThread.idleUntil(() -> num.length() > 0));
        // The temple page is opened after the reading page has loaded, so both pages are laid out
        // when they are compared.
        GarraTixGodDetailsActivity.Companion.start(app, "guanyin");
        GarraTixGodDetailsActivity god = Robolectric.buildActivity(GarraTixGodDetailsActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Running the main looper lets the pending layout passes finish before positions are read.
        ShadowLooper.idleMainLooper();

        assertAbove(page.findViewById(R.id.vTitleBar), num);
        assertAbove(god.findViewById(R.id.vTitleBar), god.findViewById(R.id.rvGods));
    }

    /**
     * Both positions are in window coordinates. The bar must have a height and its bottom edge
     * must not pass the other view's top. For example, a bar at y 0 with height 144 over a view at
     * y 144 passes, while the same bar over a view at y 100 fails, with the message reading 0+144
     * over 100.
     */
    private static void assertAbove(View bar, View below) {
        int[] barAt = new int[2];
        int[] belowAt = new int[2];
        bar.getLocationInWindow(barAt);
        below.getLocationInWindow(belowAt);
        assertTrue(barAt[1] + "+" + bar.getHeight() + " over " + belowAt[1], bar.getHeight() > 0 && barAt[1] + bar.getHeight() <= belowAt[1]);
    }

    /** Unpaid, the reading page shows the lot's grade in a row and the VIP points, and keeps the reading behind a lock offering a video or 会员. */
    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void unpaidTheReadingShowsTheGradeAndStaysBehindTheLock() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppServices.getInstance().getFeatureProvider().openGarraTixDecode(app, 2, "guanyin");
        GarraTixDecodeActivity page = Robolectric.buildActivity(GarraTixDecodeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The provider keyed on the page returns the view model the page itself uses, so its
        // LiveData values are what the page shows.
        GarraTixDecodeVm vm = new ViewModelProvider(page).get(GarraTixDecodeVm.class);
        assertTrue(MainThread.idleUntil(() -> vm.getQianLevel().getValue() != null));
        // Once the value is set, this extra idle lets the grade list bind and lay out its items
        // before they are measured.
        ShadowLooper.idleMainLooper();

        RecyclerView grade = page.findViewById(R.id.rvQianLevel);
        assertEquals(vm.getQianLevel().getValue(), ViewTexts.of(grade));
        // An equal top and a second item starting at or after the first's right edge mean that the
        // two grade items sit side by side on the 360dp-wide screen.
        assertEquals(grade.getChildAt(0).getTop(), grade.getChildAt(1).getTop());
        assertTrue(grade.getChildAt(1).getLeft() >= grade.getChildAt(0).getRight());
        assertEquals(vm.getGarraTixVipIntro().getValue(), ViewTexts.of(page.findViewById(R.id.rvVipIntro)));
        View lock = page.findViewById(R.id.blockLock);
        assertEquals(View.VISIBLE, lock.getVisibility());
        // The lock's texts are compared as a list, so their order counts: two intro strings, then
        // the video and 会员 buttons.
        assertEquals(Arrays.asList(page.getString(R.string.garratix_decode_vip_intro_1), page.getString(R.string.garratix_decode_vip_intro_4), "看视频解锁", "开通会员"),
                ViewTexts.of(lock));
        // the reading itself, after the poem, stays hidden
        TextView num = page.findViewById(R.id.tvQianNum);
        ViewGroup root = (ViewGroup) num.getParent();
        // The view three after the number, which is the one after the poem, holds the reading and
        // must not be visible while the lot is unpaid.
        assertNotEquals(View.VISIBLE, root.getChildAt(root.indexOfChild(num) + 3).getVisibility());
    }

    /** A lot drawn on a god's page is saved: 我的灵签 lists it under its god, and a tap on it opens its reading. */
    @Test
    public void aLotDrawnIsFoundUnderMySavedLots() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppServices.getInstance().getFeatureProvider().openGarraTixMain(app);
        GarraTixMainActivity main = Robolectric.buildActivity(GarraTixMainActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        GarraTixGodDetailsActivity.Companion.start(main, "guanyin");
        GarraTixGodDetailsActivity god = Robolectric.buildActivity(GarraTixGodDetailsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView gods = god.findViewById(R.id.rvGods);
        // Two items in the temple's list show that the page has loaded before the shake button is
        // pressed.
        assertTrue(MainThread.idleUntil(() -> gods.getAdapter() != null && gods.getAdapter().getItemCount() == 2));
        god.findViewById(R.id.btnShake).performClick();
        // the shake takes seven seconds; the lot is saved when it ends
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
        // peek leaves the intent in place, so the next line can take it.
        assertTrue(MainThread.idleUntil(() -> shadowOf(god).peekNextStartedActivity() != null));
        Intent drawn = shadowOf(god).getNextStartedActivity();
        assertEquals(GarraTixDecodeActivity.class.getName(), drawn.getComponent().getClassName());

        ((AppThemeTitleBar) main.findViewById(R.id.vTitleBar)).getFullBinding().rightText.performClick();
        MyGarraTixActivity page = Robolectric.buildActivity(MyGarraTixActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Exactly one saved lot is expected: the one just drawn.
        assertTrue(MainThread.idleUntil(() -> count(page) == 1));
        RecyclerView list = list(page.getWindow().getDecorView());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("观音灵签", ((TextView) list.getChildAt(0).findViewById(R.id.niceSignTypeTv)).getText().toString());
        list.getChildAt(0).performClick();
        Intent decode = shadowOf(page).getNextStartedActivity();
        assertEquals(GarraTixDecodeActivity.class.getName(), decode.getComponent().getClassName());
        // The two defaults differ, -1 against -2, so an intent missing SORT on either side cannot
        // pass as equal.
        assertEquals(drawn.getIntExtra("SORT", -1), decode.getIntExtra("SORT", -2));
        assertEquals("guanyin", decode.getStringExtra("TYPE"));
    }

    /** Each lot drawn at 观音's temple is one of its lots, from the first (1) through its last (3, its max). */
    @Test
    public void eachLotDrawnIsOneTheTempleHolds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        GarraTixGodDetailsActivity.Companion.start(app, "guanyin");
        GarraTixGodDetailsActivity god = Robolectric.buildActivity(GarraTixGodDetailsActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView gods = god.findViewById(R.id.rvGods);
        assertTrue(MainThread.idleUntil(() -> gods.getAdapter() != null && gods.getAdapter().getItemCount() == 2));
        // Ten separate draws each consume their own started intent, so every lot number is checked
        // on its own.
        for (int i = 0; i < 10; i++) {
            god.findViewById(R.id.btnShake).performClick();
            ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
            assertTrue(MainThread.idleUntil(() -> shadowOf(god).peekNextStartedActivity() != null));
            int lot = shadowOf(god).getNextStartedActivity().getIntExtra("SORT", -1);
            // The failure message is the number that was drawn.
            assertTrue(String.valueOf(lot), lot >= 1 && lot <= 3);
        }
    }

    /** The lot widget's settings, opened by a tap on the widget, preview today's lot and save the widget for its id. */
    @Test
    public void widgetSettingsPreviewTheLotAndSave() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // an earlier test's load (the splash screen's) can hold AsyncTask's serial queue for good, waiting for
        // a main-looper message that Robolectric dropped between tests: this test's loads run on the pool
        ShadowPausedAsyncTask.overrideExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        // today's lot, as the widget's worker loads it before the widget is shown (a read that takes two seconds at the least)
        GarratixManager.loadGarratix(app, "hdxlq");
        // This loop runs at most 1000 rounds of 100 ms of main-looper time plus a 10 ms real
        // sleep, and stops as soon as the words for index 1 exist, so the load's background work
        // and its main-thread replies both get to run.
        for (int i = 0; i < 1000 && GarratixManager.getHdxGarratixWords(app, 1) == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        // The intent is taken from the PendingIntent the widget tap would fire, with widget id 7
        // and type gj_mylq, so the page receives the same extras a real tap would deliver.
        Intent tap = shadowOf(PendingIntentHelper.activityIntent(app, GarraTixConfigActivity.class, 7, "gj_mylq")).getSavedIntent();
        GarraTixConfigActivity page = Robolectric.buildActivity(GarraTixConfigActivity.class, tap).setup().get();

        // The preview's first line must equal the first word of the lot that was just loaded.
        assertEquals(GarratixManager.getHdxGarratixWords(app, 1)[0], ((TextView) page.findViewById(R.id.tv_qian_0)).getText().toString());
        assertFalse(((TextView) page.findViewById(R.id.tv_qian_index)).getText().toString().isEmpty());
        page.findViewById(R.id.btnSave).performClick();
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        // Saving must record a group id for widget 7, which the store reports as something other
        // than -1.
        assertNotEquals(-1, WidgetIdStore.getWidgetGroupId(7));
    }
}
