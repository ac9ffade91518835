/*
 * Drives the compass page under Robolectric against the rule's local API server. Each test first
 * sets the answer for /luopan/pic, then open() starts the activity and waits until the status view
 * has left its loading state before the assertions read it. A good answer must show content with
 * one list row per plate, and the request must carry is_need_all=1. An HTTP 500 must show the
 * error state.
 */
package com.velviria.almanac.almanac.luopan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.galravan.widget.multiple.MultipleStatusView;
import com.velviria.almanac.almanac.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.LocalApiServer;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread;

/** The compass page (route /almanac/activity/luofei) lists the compass plates that the API host answers, and shows an error when it refuses. */
@RunWith(RobolectricTestRunner.class)
public class LuoFeiActivityTest {

    @Rule
    public final LocalApiServer server = new LocalApiServer();

    /**
     * Returns the status view only after it has left STATUS_LOADING, so callers see the settled
     * outcome rather than the loading one.
     */
    private MultipleStatusView open() throws Exception {
        LuoFeiActivity activity = Robolectric.buildActivity(LuoFeiActivity.class).setup().get();
        MultipleStatusView status = activity.findViewById(R.id.statusView);
        MainThread.idleUntil(() -> status.getViewStatus() != MultipleStatusView.STATUS_LOADING);
        return status;
    }

    @Test
    public void listsThePlatesTheServerAnswers() throws Exception {
        StringBuilder query = new StringBuilder();
        server.answer("/luopan/pic", ex -> {
            // Kept raw so the check matches the query exactly as sent, and so the failure message
            // shows it.
            query.append(ex.getRequestURI().getRawQuery());
            return "{\"data\":[{\"id\":\"1\",\"title\":\"三合盘\",\"img\":\"http://localhost/1.png\"},{\"id\":\"2\",\"title\":\"三元盘\",\"img\":\"http://localhost/2.png\"}]}";
        });

        MultipleStatusView status = open();

        assertEquals(MultipleStatusView.STATUS_CONTENT, status.getViewStatus());
        assertEquals(2, ((RecyclerView) status.findViewById(R.id.rvLuoPan)).getAdapter().getItemCount());
        assertTrue(query.toString(), query.toString().contains("is_need_all=1"));
    }

    @Test
    public void aRefusedRequestShowsTheError() throws Exception {
        server.answer("/luopan/pic", 500, "");

        assertEquals(MultipleStatusView.STATUS_ERROR, open().getViewStatus());
    }
}
