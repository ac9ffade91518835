/*
 * Serves two notices from a local API server and counts the requests it gets. The first test marks
 * notice 2 as read, calls openHome and waits until the message cache is filled. It then checks the
 * unread count and shows MessageFragment, whose list must hold both notices with the unread icon
 * only on the first. The second test sets UMENG_CHANNEL to an overseas value and calls openHome,
 * then removes the value and calls openHome again; exactly one request may reach the server.
 */
package com.velviria.almanac.settings.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.velviria.almanac.settings.R;
import com.velviria.almanac.util.res.AlmanacPreferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.LocalApiServer;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread;
import services.AppServices;

/** Opening home fetches the notices from the API host (domestic builds only); the message screen lists them with their unread marks. */
@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {

    @Rule
    public final LocalApiServer server = new LocalApiServer();

    /**
     * JUnit makes a new instance for each test, so each test counts its requests from zero.
     */
    private final AtomicInteger asked = new AtomicInteger();

    private void notices() {
        // Every request increments the counter and gets the same list of two notices, ids 1 and 2.
        server.answer("/app/notice/list", ex -> {
            asked.incrementAndGet();
            return "{\"list\":[{\"id\":1,\"title\":\"春节放假通知\",\"content\":\"初一至初七\",\"create_at\":1700000000,\"type\":1,\"extra\":{\"action\":0}},"
                    + "{\"id\":2,\"title\":\"新功能\",\"content\":\"罗盘上线\",\"create_at\":1700000000,\"type\":1,\"extra\":{\"action\":0}}]}";
        });
    }

    @Test
    public void noticesFetchedOnOpeningHomeAreListedOnTheMessageScreen() throws Exception {
        notices();
        Application app = RuntimeEnvironment.getApplication();
        // Setting message_2 to 1 marks the notice with id 2 as read, leaving one unread.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("message_2", 1).commit();

        AppServices.getInstance().getAccountProvider().openHome(app);
        // openHome returns before the reply arrives, so the looper is idled until the fetched
        // notices are cached.
        assertTrue(MainThread.idleUntil(() -> !AlmanacPreferences.getMessageCache(app).isEmpty()));
        // Two notices less the one already read leaves Message_count at 1; -1 would mean the count
        // was never written.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(app).getInt("Message_count", -1));

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment immediately, so its list exists for the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MessageFragment()).commitNow();
        ListView list = activity.findViewById(R.id.alc_base_listview);
        assertEquals(2, list.getAdapter().getCount());
        // getView without a recycled view builds each row directly, with no layout pass of the
        // ListView.
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("春节放假通知", ((TextView) first.findViewById(R.id.alc_message_title)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.alc_message_icon).getVisibility());
        assertEquals(View.GONE, list.getAdapter().getView(1, null, list).findViewById(R.id.alc_message_icon).getVisibility());
    }

    @Test
    public void anOverseasBuildAsksForNoNotices() throws Exception {
        notices();
        Application app = RuntimeEnvironment.getApplication();
        // The package's mutable ApplicationInfo is changed in place so openHome reads the new
        // channel; metaData is null when the manifest declares none.
        ApplicationInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
        if (info.metaData == null) info.metaData = new Bundle();
        info.metaData.putString("UMENG_CHANNEL", "gm_google");

        AppServices.getInstance().getAccountProvider().openHome(app);

        // a domestic build's opening after it asks behind any request the overseas one had queued
        info.metaData.remove("UMENG_CHANNEL");
        AppServices.getInstance().getAccountProvider().openHome(app);
        assertTrue(MainThread.idleUntil(() -> !AlmanacPreferences.getMessageCache(app).isEmpty()));
        // The single request is the domestic call's, so the overseas call asked for nothing.
        assertEquals(1, asked.get());
    }
}
