/*
 * Drives the daily-fortune screen under Robolectric in two states: no stored contact, and a saved
 * contact whose fortune request goes to the local API server. The first test starts the screen by
 * its class name through ActivityRouter and then builds the activity from the intent the router
 * handed to the application. The second test answers the fortune path itself, counting calls and
 * keeping the decoded query. It then opens the screen twice and expects a single request carrying
 * the contact's name and gender.
 */
package com.velviria.almanac.almanac.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.base.util.ActivityRouter;
import com.velviria.almanac.utils.Utils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.net.URLDecoder;
import java.util.concurrent.atomic.AtomicInteger;

import app.util4.ContactsStorage;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.LocalApiServer;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread;

/** The daily-fortune screen, opened by class name as the calendar's today card does, asks for a contact while none is stored. */
@RunWith(RobolectricTestRunner.class)
public class YunshiActivityTest {

    @Rule
    public final LocalApiServer server = new LocalApiServer();

    @Test
    public void withoutAContactItShowsTheAddContactPrompt() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric does not launch the activity here; the router's startActivity only records
        // the intent, which the next line pops so the screen can be built from it.
        ActivityRouter.builder.routeByName(app, "com.velviria.almanac.almanac.activity.YunshiActivity", -1, -1).start();
        Intent started = shadowOf(app).getNextStartedActivity();

        YunshiActivity activity = Robolectric.buildActivity(YunshiActivity.class, started).setup().get();
        // Idling the main looper runs work the screen posted during setup before its views are
        // checked.
        ShadowLooper.idleMainLooper();

        // With no contact stored, the prompt is shown and the fortune content stays hidden.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.vTvNoneContact).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.vNscrollContent).getVisibility());
    }

    /** The fortune of the day is asked once: the screen opened again that day is answered from the cache (VALID_FOR_TODAY). */
    @Test
    public void withAContactTheFortuneIsAskedOnceADay() throws Exception {
        AtomicInteger asked = new AtomicInteger();
        StringBuilder query = new StringBuilder();
        // Every request to the fortune path bumps the counter and appends its decoded query; the
        // reply's data field is an empty string.
        server.answer("/algorithm/v1/newyunshi", ex -> {
            asked.incrementAndGet();
            query.append(URLDecoder.decode(ex.getRequestURI().getRawQuery(), "UTF-8"));
            return "{\"data\":\"\"}";
        });
        Application app = RuntimeEnvironment.getApplication();
        String contact = "{\"name\":\"张三\",\"sex\":false,\"birth\":631242000,\"islunar\":false}";
        // The screen reads the contact through the app context that the first test's start kept.
        ContactsStorage.saveYunshiContact(app, contact);
        // The same contact JSON is saved under both contexts, so the screen finds it whichever one
        // it reads.
        ContactsStorage.saveYunshiContact(Utils.getAppContext(), contact);

        // Each round builds a fresh activity on the same day, so the second round can only be
        // answered from what the first one stored.
        for (int i = 0; i < 2; i++) {
            YunshiActivity activity = Robolectric.buildActivity(YunshiActivity.class).setup().get();
            assertEquals(View.VISIBLE, activity.findViewById(R.id.vNscrollContent).getVisibility());
            // Waits until the most recently shown dialog has closed, so the next round starts only
            // after this round's load has finished.
            assertTrue(MainThread.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing()));
        }

        // Two openings but one request: the second opening never reached the server.
        assertEquals(1, asked.get());
        // The contact's "sex":false is expected as gender=0 in the query; the whole query is the
        // failure message.
        assertTrue(query.toString(), query.toString().contains("name=张三") && query.toString().contains("gender=0"));
    }
}
