package com.velviria.almanac.perpetualcalendar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.sun.net.httpserver.HttpServer;
import com.velviria.almanac.perpetualcalendar.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/** 足彩 opens on today's page and lists the matches the server gives for the day. */
@RunWith(RobolectricTestRunner.class)
public class FootballMoreActivityTest {

    private HttpServer server;
    private volatile String query = "";

    @Before
    public void setUp() throws Exception {
        OkGo.getInstance().init(RuntimeEnvironment.getApplication());
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/app/football/schedule", ex -> {
            query = String.valueOf(ex.getRequestURI().getRawQuery());
            byte[] answer = "[{\"issue\":\"001\",\"home\":\"红队\",\"guest\":\"蓝队\",\"league\":\"联赛\",\"matchTime\":\"2026-12-13 20:00:00\"}]"
                    .getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, answer.length);
            ex.getResponseBody().write(answer);
            ex.close();
        });
        server.start();
        System.setProperty("almanac.host", "localhost:" + server.getAddress().getPort());
    }

    @After
    public void tearDown() {
        System.clearProperty("almanac.host");
        server.stop(0);
    }

    @Test
    public void todaysMatchesAreListed() throws Exception {
        FootballMoreActivity activity = Robolectric.buildActivity(FootballMoreActivity.class).setup().get();
        RecyclerView list = null;
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            list = activity.findViewById(R.id.alc_football_more_item_recycleview);
            if (list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0) break;
            Thread.sleep(100);
        }
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView home = list.getChildAt(0).findViewById(R.id.alc_card_football_home_name);
        assertEquals("红队", home.getText().toString());
        assertTrue(query.contains("date="));
    }
}
