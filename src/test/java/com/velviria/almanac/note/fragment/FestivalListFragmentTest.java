package com.velviria.almanac.note.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.velviria.almanac.base.bean.FestivalType;
import com.velviria.almanac.note.R;
import com.velviria.almanac.note.activity.FestivalAssistantActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import festival.FreshFestivals;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.LocalApiServer;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread;

/** On the festival assistant's 初一十五 tab, 订阅 sends the festival to the API host and the row turns to 已订阅 with the server's answer. */
@RunWith(RobolectricTestRunner.class)
public class FestivalListFragmentTest {

    @Rule
    public final LocalApiServer server = new LocalApiServer();

    private final Map<String, String> sent = new ConcurrentHashMap<>();

    @Before
    public void setUp() throws Exception {
        FreshFestivals.forget();
        server.answer("/fees/festival/day/list", "{\"code\":\"200\",\"data\":[]}");
        server.answer("/fees/festival/day/add", ex -> {
            for (String pair : LocalApiServer.form(ex).split("&")) {
                String[] kv = pair.split("=", 2);
                sent.put(kv[0], kv.length > 1 ? kv[1] : "");
            }
            return "{\"code\":\"200\",\"data\":{\"festival\":\"" + sent.get("festival") + "\",\"day\":\"" + Long.parseLong(sent.get("day")) / 1000
                    + "\",\"type\":\"" + sent.get("type") + "\",\"map_id\":\"" + sent.get("map_id") + "\"}}";
        });
    }

    @Test
    public void subscribingAFestivalMarksItsRow() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FestivalAssistantActivity.class).putExtra("TYPE", FestivalType.ChuYiShiWu);
        FestivalAssistantActivity activity = Robolectric.buildActivity(FestivalAssistantActivity.class, intent).setup().get();
        RecyclerView[] list = new RecyclerView[1];
        assertTrue(MainThread.idleUntil(() -> {
            // The pages are added in the tabs' order: the first list page is 初一十五's.
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof FestivalListFragment && f.isResumed()) {
                    list[0] = ((FestivalListFragment) f).getPullView().getSwipeRecyclerView();
                    break;
                }
            }
            return list[0] != null && list[0].getChildCount() > 0;
        }));
        TextView subscribe = list[0].getChildAt(0).findViewById(R.id.tvSubscribed);
        assertEquals(activity.getString(R.string.note_festival_subscribe), subscribe.getText().toString());

        subscribe.performClick();

        assertTrue(MainThread.idleUntil(() -> activity.getString(R.string.note_festival_subscribed)
                .equals(((TextView) list[0].getChildAt(0).findViewById(R.id.tvSubscribed)).getText().toString())));
        assertEquals("1", sent.get("type"));
        assertTrue(sent.get("festival"), !sent.get("festival").isEmpty());
    }
}
