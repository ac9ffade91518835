/*
 * Opens HuangLiDetailsMainActivity through the app's action dispatcher for 10 February 2024 and
 * checks how the page uses the explanation answer. The first test serves one entry per key and
 * expects some shown text to start with the "说明-" prefix. The second serves a 500 and expects the
 * ChongSha item's description to be empty and its box hidden. openDetails polls the pager's texts
 * for that prefix, returning early once one shows and otherwise after a fixed number of rounds.
 */
package com.velviria.almanac.almanac.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.base.enum_.AlmanacType;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;

import festival.FreshFestivals;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.BeijingTime;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.LocalApiServer;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.ViewTexts;
import services.AppServices;

/** The almanac details page asks the server for the items' explanations and shows the one of its item above the item's details. */
@RunWith(RobolectricTestRunner.class)
public class HuangLiExplainTest {

    /**
     * Each key becomes one served entry, used as both title_en and title, with content "说明-"
     * followed by the key.
     */
    private static final String[] KEYS = {"yj", "csxh", "jsxs", "hdhd", "sz", "nywx", "tg", "dz", "ebxx", "pzbj", "jcses",
            "ts", "wh", "tl", "rl", "ly", "jfj", "scjx"};

    @Rule
    public final BeijingTime beijing = new BeijingTime();
    @Rule
    public final LocalApiServer server = new LocalApiServer();

    @Before
    public void freshFestivals() throws Exception {
        FreshFestivals.forget();
    }

    @Test
    public void theShownItemGetsItsExplanation() {
        // Builds the JSON array by hand, putting a comma before every entry except the first,
        // which is detected by the builder still being empty.
        StringBuilder explain = new StringBuilder();
        for (String key : KEYS) {
            explain.append(explain.length() == 0 ? "" : ",")
                    .append("{\"title_en\":\"").append(key).append("\",\"title\":\"").append(key)
                    .append("\",\"content\":\"说明-").append(key).append("\"}");
        }
        server.answer("/fees/lhl/explain", "{\"code\":\"200\",\"msg\":\"ok\",\"data\":{\"explain\":[" + explain + "]}}");

        // With a null type the dispatcher names no item. Any explained item on screen satisfies
        // the test, which keeps the last text carrying the prefix.
        List<String> texts = ViewTexts.of(openDetails(null));
        String shown = null;
        for (String t : texts) {
            if (t.startsWith("说明-")) shown = t;
        }
        // The failure message lists every text found, to show what was on screen instead.
        assertTrue(texts.toString(), shown != null);
    }

    /** Without an explanation the item's explanation box is hidden. */
    @Test
    public void aFailedExplanationLeavesTheItemWithoutOne() {
        // The explanation request fails with status 500 and an empty body.
        server.answer("/fees/lhl/explain", 500, "");
        // ChongSha's action opens the page on that item; its tvDescription is read from within the
        // pager.
        TextView description = openDetails(AlmanacType.ChongSha.getAction()).findViewById(R.id.tvDescription);
        assertEquals("", description.getText().toString());
        // the item's second view is the box its explanation shows in
        assertEquals(View.GONE, ((ViewGroup) description.getParent()).getChildAt(1).getVisibility());
    }

    private static View openDetails(String type) {
        Application app = RuntimeEnvironment.getApplication();
        Calendar day = Calendar.getInstance();
        day.set(2024, Calendar.FEBRUARY, 10, 10, 0);
        // The dispatcher must start HuangLiDetailsMainActivity. Its captured intent is checked,
        // then used to build the page, so the item and day it carries reach the activity.
        AppServices.getInstance().getActionDispatcher().openDetailsMain(app, type, day.getTimeInMillis());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(HuangLiDetailsMainActivity.class.getName(), started.getComponent().getClassName());
        HuangLiDetailsMainActivity page = Robolectric.buildActivity(HuangLiDetailsMainActivity.class, started).setup().visible().get();
        View pager = page.findViewById(R.id.viewPager2);
        // Runs up to 30 rounds. Each advances the main looper's clock by 200 ms and sleeps 50 ms
        // of real time so work outside the looper can progress: about 1.5 s of wall time and 6 s
        // of looper time in all. The loop stops early once a "说明-" text shows.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            try {
                Thread.sleep(50);
            } catch (InterruptedException ignored) {
            }
            for (String t : ViewTexts.of(pager)) {
                if (t.startsWith("说明-")) return pager;
            }
        }
        // Reached when no explanation appeared, as in the failed-request test; the pager is still
        // returned for the caller's own checks.
        return pager;
    }
}
