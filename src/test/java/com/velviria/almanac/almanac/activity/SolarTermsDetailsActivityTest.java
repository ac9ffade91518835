package com.velviria.almanac.almanac.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        server.answer("/fees/lhl/solar/term", request -> {
            asked.add(request.getRequestURI().getQuery());
            return "{\"code\":\"200\",\"msg\":\"ok\",\"data\":{\"term\":{\"name\":\"大雪\",\"sub_name\":\"12月7日\","
                    + "\"cards\":[{\"title\":\"三候\",\"detail\":[\"一候鹖鴠不鸣\"]}]}}}";
        });
        Application app = RuntimeEnvironment.getApplication();
        ModuleRouter.openModule(app, "{\"modulename\":\"solar_terms_details\",\"data\":\"22\"}");
        SolarTermsDetailsActivity page = Robolectric.buildActivity(SolarTermsDetailsActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().visible().get();

        assertTrue(MainThread.idleUntil(() -> texts(page.getWindow().getDecorView()).contains("三候")));
        List<String> texts = texts(page.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("大雪") && texts.contains("12月7日") && texts.contains("一候鹖鴠不鸣"));
        assertEquals(1, asked.size());
        assertTrue(asked.get(0), asked.get(0).contains("map_id=22"));
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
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
