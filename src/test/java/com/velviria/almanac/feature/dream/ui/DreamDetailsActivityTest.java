/*
 * The test opens 解梦详情 through the feature provider with id 7 and builds the activity from the
 * intent the application recorded. It then waits until the description text is filled in. The
 * server handler checks that the request carries the same id. Its answer contains an HTML entity,
 * so the final assertion also shows how the page renders markup in the description.
 */
package com.velviria.almanac.feature.dream.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.TextView;

import com.velviria.almanac.feature.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.LocalApiServer;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread;
import services.AppServices;

/** 解梦详情, opened by the feature service with a dream's id, shows the reading the server gives for that id. */
@RunWith(RobolectricTestRunner.class)
public class DreamDetailsActivityTest {

    @Rule
    public final LocalApiServer server = new LocalApiServer();

    @Test
    public void showsTheDreamsReading() throws Exception {
        // The handler asserts that the query holds id=7, which is the id passed to
        // openDreamDetails below; the failure message is the query actually received.
        server.answer("/algorithm/tool/jiemeng/info", request -> {
            assertTrue(request.getRequestURI().getQuery(), request.getRequestURI().getQuery().contains("id=7"));
            return "{\"code\":\"200\",\"msg\":\"ok\",\"data\":{\"id\":\"7\",\"keyword\":\"梦见蛇\",\"description\":\"主财运&nbsp;将至\"}}";
        });
        Application app = RuntimeEnvironment.getApplication();
        AppServices.getInstance().getFeatureProvider().openDreamDetails(app, "7");
        DreamDetailsActivity page = Robolectric.buildActivity(DreamDetailsActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();

        TextView description = page.findViewById(R.id.tvDescription);
        // idleUntil's result is asserted here, so a description that never arrives fails at this
        // line instead of at the comparison.
        assertTrue(MainThread.idleUntil(() -> description.getText().length() > 0));
        // The answer's &nbsp; entity must come out decoded, not as literal markup, in the
        // TextView.
        assertEquals("主财运 将至", description.getText().toString());
    }
}
