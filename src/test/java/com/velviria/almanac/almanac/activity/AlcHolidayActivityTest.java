package com.velviria.almanac.almanac.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.lzy.okgo.OkGo;
import com.sun.net.httpserver.HttpServer;
import com.talvavan.pay.http.PayHttpApi;
import com.velviria.almanac.almanac.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/** The holidays screen shows a tab for each year the server answers, titled by its alias or else its year. */
@RunWith(RobolectricTestRunner.class)
public class AlcHolidayActivityTest {

    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        OkGo.getInstance().init(RuntimeEnvironment.getApplication());
        PayHttpApi.setHmacUsername("tester");
        PayHttpApi.setHmacSecret("secret");
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/holidaydatanew", ex -> {
            byte[] answer = ("{\"msg\":\"ok\",\"data\":[{\"url\":\"\",\"year\":\"2026\",\"year_alisa\":\"2026年放假安排\"},"
                    + "{\"url\":\"\",\"year\":\"2027\"}]}").getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, answer.length);
            ex.getResponseBody().write(answer);
            ex.close();
        });
        server.start();
        System.setProperty("almanac.host", "localhost:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        System.clearProperty("almanac.host");
        server.stop(0);
    }

    @Test
    public void showsATabForEachYearTheServerAnswers() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AlcHolidayActivity.startUI(app, 0);
        AlcHolidayActivity activity = Robolectric.buildActivity(AlcHolidayActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();

        TabLayout tabs = activity.findViewById(R.id.vTabBar);
        for (int i = 0; i < 200 && tabs.getTabCount() == 0; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(2, tabs.getTabCount());
        assertEquals("2026年放假安排", ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.tvTab)).getText().toString());
        assertEquals("2027", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.tvTab)).getText().toString());
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tvEmpty).getVisibility());
    }
}
