/*
 * Tests the festival assistant screen against the StandInApi server rule. The activity opens on
 * one tab, and the test polls the main thread until that tab's list page has rows. It then taps
 * the first row's subscribe label and polls until the label changes. A second assistant activity,
 * opened without extras, must list the festival on its subscribed page. The second check holds
 * only if the server kept what the first activity sent.
 */
package com.velviria.almanac.note.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.velviria.almanac.base.adapter.BaseRecyclerAdapter;
import com.velviria.almanac.base.bean.FestivalType;
import com.velviria.almanac.base.bean.SubscribedFestivalBean;
import com.velviria.almanac.note.R;
import com.velviria.almanac.note.activity.FestivalAssistantActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import festival.FreshFestivals;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.StandInApi;

/**
 * On the festival assistant's 初一十五 tab, 订阅 sends the festival to the stand-in server and the row turns to 已订阅
 * with its answer; the assistant opened again lists the festival on its subscribed tab, as the server keeps it.
 */
@RunWith(RobolectricTestRunner.class)
public class FestivalListFragmentTest {

    @Rule
    public final StandInApi server = new StandInApi();

    @Before
    public void setUp() throws Exception {
        // This runs before any activity is built, so nothing left from an earlier test is in place
        // when the screen loads.
        FreshFestivals.forget();
    }

    @Test
    public void aFestivalSubscribedIsMarkedAndListedAsSubscribed() throws Exception {
        // The TYPE extra picks which festival tab the assistant opens on.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FestivalAssistantActivity.class).putExtra("TYPE", FestivalType.ChuYiShiWu);
        FestivalAssistantActivity activity = Robolectric.buildActivity(FestivalAssistantActivity.class, intent).setup().get();
        // The lambda can only capture effectively final locals, so the list it finds is handed out
        // through a one-slot array.
        RecyclerView[] list = new RecyclerView[1];
        assertTrue(MainThread.idleUntil(() -> {
            // The pages are added in the tabs' order: the first list page is 初一十五's.
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                // Only a resumed list page is taken, which skips the other tabs' pages that the
                // pager keeps.
                if (f instanceof FestivalListFragment && f.isResumed()) {
                    list[0] = ((FestivalListFragment) f).getPullView().getSwipeRecyclerView();
                    break;
                }
            }
            // The poll ends only once the list exists and has bound at least one row view. Until
            // then getChildAt(0) would return null.
            return list[0] != null && list[0].getChildCount() > 0;
        }));
        TextView subscribe = list[0].getChildAt(0).findViewById(R.id.tvSubscribed);
        assertEquals(activity.getString(R.string.note_festival_subscribe), subscribe.getText().toString());

        subscribe.performClick();

        // The row view is looked up again on each poll, because the list may rebind its rows when
        // the subscription's answer comes back.
        assertTrue(MainThread.idleUntil(() -> activity.getString(R.string.note_festival_subscribed)
                .equals(((TextView) list[0].getChildAt(0).findViewById(R.id.tvSubscribed)).getText().toString())));

        // No TYPE extra is given here, so the activity opens on its default tab.
        FestivalAssistantActivity again = Robolectric.buildActivity(FestivalAssistantActivity.class).setup().get();
        MySubscribeFestivalFragment subscribed = null;
        for (Fragment f : again.getSupportFragmentManager().getFragments()) {
            // If several MySubscribeFestivalFragment instances are present, the last one in the
            // manager's list is used. If none is present, the next statement fails.
            if (f instanceof MySubscribeFestivalFragment) subscribed = (MySubscribeFestivalFragment) f;
        }
        @SuppressWarnings("unchecked")
        BaseRecyclerAdapter<SubscribedFestivalBean> rows =
                (BaseRecyclerAdapter<SubscribedFestivalBean>) subscribed.getPullView().getSwipeRecyclerView().getAdapter();
        // the server's rows carry the id it gave them
        assertTrue(MainThread.idleUntil(() -> {
            for (SubscribedFestivalBean row : rows.getDatas()) {
                // A row counts only if it carries an id and its type is the string "1".
                if (row.getId() != null && "1".equals(row.getType())) return true;
            }
            return false;
        }));
    }
}
