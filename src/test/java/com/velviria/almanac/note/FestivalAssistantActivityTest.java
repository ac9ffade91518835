/*
 * Starts the festival assistant against a local API server whose festival-day endpoint returns a
 * single user festival three days ahead. It then waits for the subscribed fragment's list to fill
 * and checks that the list holds that festival among more than twenty rows. The setup runs before
 * each test. It calls FreshFestivals.forget() and registers the stubbed answer before any activity
 * is built, so the answer is in place for whatever request the screen makes while it starts.
 */
package com.velviria.almanac.note;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.velviria.almanac.base.adapter.BaseRecyclerAdapter;
import com.velviria.almanac.base.bean.SubscribedFestivalBean;
import com.velviria.almanac.note.activity.FestivalAssistantActivity;
import com.velviria.almanac.note.fragment.MySubscribeFestivalFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import festival.FreshFestivals;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.LocalApiServer;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread;

/** The festival assistant opens on the subscribed tab: the festival the server keeps for the user, then the coming festivals and solar terms. */
@RunWith(RobolectricTestRunner.class)
public class FestivalAssistantActivityTest {

    @Rule
    public final LocalApiServer server = new LocalApiServer();

    @Before
    public void setUp() throws Exception {
        FreshFestivals.forget();
        server.answer("/fees/festival/day/list", ex -> {
            // The day is sent in epoch seconds: the current seconds plus 3 × 86400. The entry
            // therefore always lies three days after the moment the request is answered.
            long day = System.currentTimeMillis() / 1000 + 86400L * 3;
            return "{\"code\":\"200\",\"data\":[{\"festival\":\"结婚纪念日\",\"day\":\"" + day + "\",\"type\":\"1\",\"map_id\":\"7\"}]}";
        });
    }

    @Test
    public void subscribedTabListsTheUsersFestivalAndTheComingOnes() throws Exception {
        FestivalAssistantActivity activity = Robolectric.buildActivity(FestivalAssistantActivity.class).setup().get();
        MySubscribeFestivalFragment subscribed = null;
        // The fragment is picked by type from the activity's fragments. If none is present,
        // subscribed stays null and the adapter lookup below throws.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MySubscribeFestivalFragment) subscribed = (MySubscribeFestivalFragment) f;
        }
        @SuppressWarnings("unchecked")
        BaseRecyclerAdapter<SubscribedFestivalBean> list =
                (BaseRecyclerAdapter<SubscribedFestivalBean>) subscribed.getPullView().getSwipeRecyclerView().getAdapter();
        // The list fills only after the stubbed reply is handled, so the main thread is idled
        // until the adapter reports at least one row.
        MainThread.idleUntil(() -> list.getItemCount() > 0);

        List<SubscribedFestivalBean> rows = list.getDatas();
        // The stub returns just one festival, so more than twenty rows can only come from coming
        // festivals and solar terms listed beside it.
        assertTrue(rows.size() > 20);
        boolean usersOwn = false;
        for (SubscribedFestivalBean row : rows) usersOwn |= "结婚纪念日".equals(row.getFestival());
        assertTrue(usersOwn);
    }
}
