package com.velviria.almanac.note;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.lzy.okgo.OkGo;
import com.sun.net.httpserver.HttpServer;
import com.talvavan.pay.http.PayHttpApi;
import com.velviria.almanac.base.adapter.BaseRecyclerAdapter;
import com.velviria.almanac.base.bean.SubscribedFestivalBean;
import com.velviria.almanac.note.activity.FestivalAssistantActivity;
import com.velviria.almanac.note.fragment.MySubscribeFestivalFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

import festival.FreshFestivals;

/** The festival assistant opens on the subscribed tab: the festival the server keeps for the user, then the coming festivals and solar terms. */
@RunWith(RobolectricTestRunner.class)
public class FestivalAssistantActivityTest {

    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        FreshFestivals.forget();
        OkGo.getInstance().init(RuntimeEnvironment.getApplication());
        PayHttpApi.setHmacUsername("tester");
        PayHttpApi.setHmacSecret("secret");
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/fees/festival/day/list", ex -> {
            long day = System.currentTimeMillis() / 1000 + 86400L * 3;
            byte[] answer = ("{\"code\":\"200\",\"data\":[{\"festival\":\"结婚纪念日\",\"day\":\"" + day + "\",\"type\":\"1\",\"map_id\":\"7\"}]}")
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
    public void subscribedTabListsTheUsersFestivalAndTheComingOnes() throws Exception {
        FestivalAssistantActivity activity = Robolectric.buildActivity(FestivalAssistantActivity.class).setup().get();
        MySubscribeFestivalFragment subscribed = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MySubscribeFestivalFragment) subscribed = (MySubscribeFestivalFragment) f;
        }
        @SuppressWarnings("unchecked")
        BaseRecyclerAdapter<SubscribedFestivalBean> list =
                (BaseRecyclerAdapter<SubscribedFestivalBean>) subscribed.getPullView().getSwipeRecyclerView().getAdapter();
        for (int i = 0; i < 100 && list.getItemCount() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        List<SubscribedFestivalBean> rows = list.getDatas();
        assertTrue(rows.size() > 20);
        boolean usersOwn = false;
        for (SubscribedFestivalBean row : rows) usersOwn |= "结婚纪念日".equals(row.getFestival());
        assertTrue(usersOwn);
    }
}
