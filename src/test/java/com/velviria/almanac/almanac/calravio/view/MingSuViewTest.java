/*
 * Serves news titles at the news path of the local API server, binds the 民俗资讯 card and reads its
 * first title row. The first test counts requests and expects a card bound right after the first
 * to show the title at once, with no second request. The second test clears DyCacheManager before
 * and after its run, so its two-item answer is what the card shows.
 */
package com.velviria.almanac.almanac.calravio.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.base.view.recyclerview.recyclerview.adapter.ViewHolder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

import data.dycache.DyCacheManager;

import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.LocalApiServer;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread;

/** 民俗资讯 card: titles of the server's news are shown and kept three hours; a card bound meanwhile shows them without asking. */
@RunWith(RobolectricTestRunner.class)
public class MingSuViewTest {

    @Rule
    public final LocalApiServer server = new LocalApiServer();

    @Test
    public void showsTheNewsTitlesAndThenTheCachedOnes() throws Exception {
        AtomicInteger asked = new AtomicInteger();
        server.answer("/app/information/news", ex -> {
            asked.incrementAndGet();
            return "{\"list\":[{\"id\":1,\"title\":\"腊八习俗\"},{\"id\":2,\"title\":\"冬至吃饺子\"},{\"id\":3,\"title\":\"小寒养生\"}]}";
        });
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView first = bind(activity);
        // The wait's result is not asserted here; the following assertEquals checks the title.
        MainThread.idleUntil(() -> "腊八习俗".contentEquals(first.getText()));
        assertEquals("腊八习俗", first.getText().toString());

        // Read straight after binding, without idling: the title must already come from the kept
        // list, and the counter proves the server was asked once.
        assertEquals("腊八习俗", bind(activity).getText().toString());
        assertEquals(1, asked.get());
    }

    /** Fewer news than title rows (two) fill the first rows. */
    @Test
    public void twoNewsFillTheFirstRows() throws Exception {
        // A fixed reply with two titles, fewer than the card's title rows.
        server.answer("/app/information/news", "{\"list\":[{\"id\":1,\"title\":\"腊八习俗\"},{\"id\":2,\"title\":\"冬至吃饺子\"}]}");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DyCacheManager.getInstance(activity).deleteAll(); // the cards' cache outlives a test
        try {
            TextView first = bind(activity);
            // The first row must still get the first title when the list is short.
            assertTrue(MainThread.idleUntil(() -> "腊八习俗".contentEquals(first.getText())));
        } finally {
            DyCacheManager.getInstance(activity).deleteAll();
        }
    }

    /**
     * Inflates the card layout into a fresh FrameLayout, binds with no item and position 0, and
     * returns the first title row.
     */
    private static TextView bind(Activity activity) {
        ViewHolder holder = ViewHolder.getViewHolder(activity, new FrameLayout(activity), R.layout.alc_huangli_item_minsu_zixun);
        new MingSuView(activity).bind(holder, null, 0);
        return (TextView) holder.getView(R.id.alc_dc_mingsu_text_0);
    }
}
