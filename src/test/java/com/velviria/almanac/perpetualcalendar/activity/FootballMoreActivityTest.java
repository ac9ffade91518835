/*
 * Runs a JDK HttpServer on a free local port and points the app at it through the almanac.host
 * system property. The server answers /app/football/schedule with one match, whose home team name
 * includes the requested date. The test opens the 足彩 route and polls each pager page until its
 * list fills. It then tells the pages apart by that date in the home name. Setup starts the server
 * before any activity is built, and teardown clears the property and stops the server.
 */
package com.velviria.almanac.perpetualcalendar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sun.net.httpserver.HttpServer;
import com.velviria.almanac.perpetualcalendar.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.BeijingTime;

/** 足彩, opened by its route, pages yesterday's matches (over) and today's (to subscribe) as the server gives them for each day. */
@RunWith(RobolectricTestRunner.class)
public class FootballMoreActivityTest {

    /** Noon: today stays today while the test runs. */
    @Rule
    public final BeijingTime noon = new BeijingTime(12, 0);

    /**
     * A new server is created for each test in setUp and stopped in tearDown.
     */
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port. The backlog of 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/app/football/schedule", ex -> {
            // The raw query is taken as date=<day>, and the prefix is removed to leave the day.
            // Any other parameter would stay in the string.
            String date = ex.getRequestURI().getRawQuery().replace("date=", "");
            // The date goes into the home name and the match time, so a row shows which day's
            // request filled it.
            byte[] answer = ("[{\"issue\":\"001\",\"home\":\"红队" + date + "\",\"guest\":\"蓝队\",\"league\":\"联赛\",\"matchTime\":\"" + date + " 20:00:00\"}]")
                    .getBytes(StandardCharsets.UTF_8);
            // The exact byte length is sent, so the client reads the full body and no chunked
            // encoding is used.
            ex.sendResponseHeaders(200, answer.length);
            ex.getResponseBody().write(answer);
            // Closing the exchange ends the response. Without it the client would wait for more
            // data.
            ex.close();
        });
        server.start();
        // The property is set before any activity is built, so the page's requests go to this
        // server.
        System.setProperty("almanac.host", "localhost:" + server.getAddress().getPort());
    }

    @After
    public void tearDown() {
        // The property is cleared so later tests do not send requests to a stopped server.
        System.clearProperty("almanac.host");
        server.stop(0);
    }

    @Test
    public void eachDaysMatchesAreListedOnItsPage() throws Exception {
        Activity host = Robolectric.setupActivity(Activity.class);
        ARouter.getInstance().build("/calendar/act/football").navigation(host);
        FootballMoreActivity page = Robolectric.buildActivity(FootballMoreActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // Both dates use the yyyy-MM-dd form the stub puts into the names. The noon rule keeps
        // "today" and "now minus 24 hours" on separate calendar days.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String yesterday = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 24 * 60 * 60 * 1000L));

        // Pager position 1 holds today's matches and position 0 holds yesterday's.
        CheckedTextView todays = matchRow(page, 1, "红队" + today);
        assertTrue(todays.isEnabled());
        assertFalse(todays.isChecked());
        assertEquals("订阅", todays.getText().toString());
        CheckedTextView yesterdays = matchRow(page, 0, "红队" + yesterday);
        // Yesterday's match can no longer be subscribed: its box is disabled and reads 已结束.
        assertFalse(yesterdays.isEnabled());
        assertEquals("已结束", yesterdays.getText().toString());
    }

    /** The page's list fills once the request on Volley's threads has answered; returns its first row's subscribe box. */
    private static CheckedTextView matchRow(FootballMoreActivity page, int position, String home) throws InterruptedException {
        // Up to 100 rounds of idling and 100 ms sleeps give the network threads about ten seconds
        // to answer.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // The page fragment is found by the tag the fragment pager adapter gives it, built
            // from the pager's id and the position.
            RecyclerView list = page.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.alc_football_more_viewpager + ":" + position)
                    .requireView().findViewById(R.id.alc_football_more_item_recycleview);
            if (list.getAdapter().getItemCount() > 0) {
                // The stub returns one match per day, so the list must have exactly one row.
                assertEquals(1, list.getAdapter().getItemCount());
                // measure(0, 0) passes UNSPECIFIED for both sides, and the layout that follows
                // creates the row view for getChildAt(0).
                list.measure(0, 0);
                list.layout(0, 0, 1080, 1920);
                assertEquals(home, ((TextView) list.getChildAt(0).findViewById(R.id.alc_card_football_home_name)).getText().toString());
                return list.getChildAt(0).findViewById(R.id.alc_card_football_dingyue_checked);
            }
            Thread.sleep(100);
        }
        // The error is reached only if the list is still empty after all 100 rounds.
        throw new AssertionError("no matches listed on page " + position);
    }
}
