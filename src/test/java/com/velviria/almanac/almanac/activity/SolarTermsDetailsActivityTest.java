/*
 * Opens SolarTermsDetailsActivity either by a module message through ModuleRouter, whose data is a
 * map id, or by Companion.start with only a date. It checks what the page asks the local server
 * and what it shows. Handlers record each request's query string so a test can check which map_id
 * was asked for. Views are found by walking the window's decor view: texts gathers the text of
 * every shown TextView, and find gathers views with a given id.
 */
package com.velviria.almanac.almanac.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.fateYunshi.activity.HealthDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.push.ModuleRouter;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.LocalApiServer;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread;

/** A solar-terms module message opens the term's details: the term the server answers for its map id, and its cards. */
@RunWith(RobolectricTestRunner.class)
public class SolarTermsDetailsActivityTest {

    @Rule
    public final LocalApiServer server = new LocalApiServer();

    @Test
    public void aTermsModuleOpensTheTermsDetails() throws Exception {
        List<String> asked = new ArrayList<>();
        // A handler instead of a fixed body records each request's query, so the test can check
        // the map id and that exactly one request was made.
        server.answer("/fees/lhl/solar/term", request -> {
            asked.add(request.getRequestURI().getQuery());
            return "{\"code\":\"200\",\"msg\":\"ok\",\"data\":{\"term\":{\"name\":\"大雪\",\"sub_name\":\"12月7日\","
                    + "\"cards\":[{\"title\":\"三候\",\"detail\":[\"一候鹖鴠不鸣\"]}]}}}";
        });
        Application app = RuntimeEnvironment.getApplication();
        // In the module message, modulename selects the details screen and data "22" is expected
        // to go out as map_id=22.
        ModuleRouter.openModule(app, "{\"modulename\":\"solar_terms_details\",\"data\":\"22\"}");
        SolarTermsDetailsActivity page = Robolectric.buildActivity(SolarTermsDetailsActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().visible().get();

        // The test waits for the card title 三候, then reads all shown texts again for the remaining
        // checks.
        assertTrue(MainThread.idleUntil(() -> texts(page.getWindow().getDecorView()).contains("三候")));
        List<String> texts = texts(page.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("大雪") && texts.contains("12月7日") && texts.contains("一候鹖鴠不鸣"));
        // The page must ask exactly once for the term.
        assertEquals(1, asked.size());
        assertTrue(asked.get(0), asked.get(0).contains("map_id=22"));
    }

    /** Opened with only a date (10 Dec 2024, after 大雪), the page asks for the term the date falls in. */
    @Test
    public void aDateOnlyOpenAsksForThatDatesTerm() throws Exception {
        List<String> asked = new ArrayList<>();
        server.answer("/fees/lhl/solar/term", request -> {
            asked.add(request.getRequestURI().getQuery());
            return "{\"code\":\"200\",\"msg\":\"ok\",\"data\":{\"term\":{\"name\":\"大雪\"}}}";
        });
        Application app = RuntimeEnvironment.getApplication();
        java.util.Calendar day = java.util.Calendar.getInstance();
        // The moment is 10 December 2024 at local noon, and the request must carry map_id=23, not
        // the 22 the module tests pass.
        day.set(2024, java.util.Calendar.DECEMBER, 10, 12, 0);
        // Only the date is given; the other arguments are null.
        SolarTermsDetailsActivity.Companion.start(app, null, day.getTimeInMillis(), null);
        SolarTermsDetailsActivity page = Robolectric.buildActivity(SolarTermsDetailsActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().visible().get();

        // Only the request is checked, so waiting for any recorded query is enough.
        assertTrue(MainThread.idleUntil(() -> !asked.isEmpty()));
        assertTrue(asked.get(0), asked.get(0).contains("map_id=23"));
    }

    /** The term's health block, 民俗 饮食 起居 防病 from the health data, opens the term's advice on a tap. */
    @Test
    @Config(qualifiers = "zh-rCN")
    public void theHealthBlockOpensTheTermsAdvice() throws Exception {
        // The answer carries only the term's name; the test expects the four health icons
        // regardless.
        server.answer("/fees/lhl/solar/term", "{\"code\":\"200\",\"msg\":\"ok\",\"data\":{\"term\":{\"name\":\"大雪\"}}}");
        Application app = RuntimeEnvironment.getApplication();
        ModuleRouter.openModule(app, "{\"modulename\":\"solar_terms_details\",\"data\":\"22\"}");
        SolarTermsDetailsActivity page = Robolectric.buildActivity(SolarTermsDetailsActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().visible().get();

        List<View> icons = new ArrayList<>();
        // Rescans the whole window each round, clearing first so no icon is counted twice. The
        // block counts as ready when exactly four ivIcon views exist.
        assertTrue(MainThread.idleUntil(() -> {
            icons.clear();
            find(page.getWindow().getDecorView(), R.id.ivIcon, icons);
            return icons.size() == 4;
        }));
        ((View) icons.get(1).getParent()).performClick();
        // Clicking the second icon's parent must open HealthDetailActivity with ext_data 饮食, the
        // second of the four entries.
        HealthDetailActivity advice = Robolectric.buildActivity(HealthDetailActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        assertEquals("饮食", advice.getIntent().getStringExtra("ext_data"));
        // The advice list must hold one entry. Its row is built straight from the adapter with a
        // null convertView, and its text2 must end with the Chinese full stop under the zh-rCN
        // qualifier.
        ListView list = advice.findViewById(R.id.alc_health_detail_list);
        assertEquals(1, list.getAdapter().getCount());
        TextView first = list.getAdapter().getView(0, null, list).findViewById(android.R.id.text2);
        assertTrue(first.getText().toString().endsWith("。"));
    }

    /** The title bar (返回) stands at the top, over the term's page. */
    @Test
    public void theTitleBarStandsOverTheTerm() {
        Application app = RuntimeEnvironment.getApplication();
        ModuleRouter.openModule(app, "{\"modulename\":\"solar_terms_details\",\"data\":\"22\"}");
        SolarTermsDetailsActivity page = Robolectric.buildActivity(SolarTermsDetailsActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().visible().get();
        ShadowLooper.idleMainLooper();
        View bar = page.findViewById(R.id.titleBar);
        // The bar must have a height and end at or above stateView's top.
        assertTrue(bar.getHeight() > 0 && bar.getBottom() <= page.findViewById(R.id.stateView).getTop());
    }

    /**
     * Depth-first walk that also checks the root itself, adding every view with the id in tree
     * order.
     */
    private static void find(View view, int id, List<View> out) {
        if (view.getId() == id) out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), id, out);
            }
        }
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // Only TextViews for which isShown holds count, meaning attached with themselves and every
        // ancestor visible, so hidden views' texts are left out. Buttons and EditTexts are
        // TextViews and count too.
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
