/*
 * Serves a voice list in which each request returns the next page of two voices, and opens the
 * dialog over a visible activity. The test waits for the first page, asks for more, and records
 * where the new rows are inserted.
 */
package com.velviria.almanac.almanac.home.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.calravio.yiqiwenvoice.model.DailyVoiceModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.LocalApiServer;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread;

/** The voice list dialog: its first page, then the next page added below it. */
@RunWith(RobolectricTestRunner.class)
public class YuyinListDialogTest {

    @Rule
    public final LocalApiServer server = new LocalApiServer();

    @Test
    public void theNextPageIsInsertedAfterTheFirst() throws Exception {
        AtomicInteger asked = new AtomicInteger();
        // The counter makes the handler stateful. The first request gets page 1 with voices 1a and
        // 1b, the second gets page 2 with 2a and 2b, and each answer reports a total of 2.
        server.answer("/v3/voices/list", request -> {
            int page = asked.incrementAndGet();
            return "{\"total\":2,\"page\":" + page + ",\"list\":[{\"v_id\":\"" + page + "a\",\"title\":\"语音" + page + "a\",\"show_at\":\"2024-05-0" + page + "\"},"
                    + "{\"v_id\":\"" + page + "b\",\"title\":\"语音" + page + "b\",\"show_at\":\"2024-05-0" + page + "\"}]}";
        });
        DailyVoiceModel.VoiceBean voice = new DailyVoiceModel.VoiceBean();
        voice.setTitle("今日语音");
        DailyVoiceModel model = new DailyVoiceModel();
        model.setVoice(voice);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        YuyinListDialog dialog = YuyinListDialog.newInstance(model);
        dialog.show(activity.getSupportFragmentManager(), () -> {
        });
        // The fragment manager commits the dialog later, so the test idles the main thread until
        // getDialog returns one.
        assertTrue(MainThread.idleUntil(() -> dialog.getDialog() != null));
        RecyclerView list = dialog.getDialog().findViewById(R.id.almanac_yuyin_load_more_recyclerview);
        // Three rows means the two voices plus one more row. Because the next page is inserted at
        // position 2, that extra row stays after all the voices.
        assertTrue(MainThread.idleUntil(() -> list.getAdapter().getItemCount() == 3));

        List<Integer> insertedAt = new ArrayList<>();
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                insertedAt.add(positionStart);
            }
        });
        // The null argument is passed straight through to onLoadMore.
        dialog.onLoadMore(null);
        assertTrue(MainThread.idleUntil(() -> list.getAdapter().getItemCount() == 5));
        assertEquals("the second page's two voices follow the first page's two", List.of(2), insertedAt);
    }
}
