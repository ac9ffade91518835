/*
 * Points the card at a local API server that answers the reply endpoint with two entries, and
 * binds the card with no item. It then checks both the list shown and the location that a row's
 * more control opens.
 */
package com.velviria.almanac.almanac.calravio.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.base.view.recyclerview.recyclerview.adapter.ViewHolder;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.LocalApiServer;

/** The almanac's 专业测算 card lists the replies that the API host answers. */
@RunWith(RobolectricTestRunner.class)
public class ZhuanyeCalravioViewTest {

    @Rule
    public final LocalApiServer server = new LocalApiServer();

    @Before
    public void replies() {
        // The body holds two replies, each with a content and a location. The list count of 2 and
        // the second row's location asserted below both come from this body, whose code field is
        // the string "200".
        server.answer("/app/information/reply", "{\"code\":\"200\",\"data\":{\"replyList\":[{\"replyContent\":\"八字精批\",\"replyLocation\":\"http://localhost/1\"},"
                + "{\"replyContent\":\"姻缘合婚\",\"replyLocation\":\"http://localhost/2\"}]}}");
    }

    @Test
    public void listsTheRepliesTheServerAnswers() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewHolder holder = ViewHolder.getViewHolder(activity, new FrameLayout(activity), R.layout.alc_hl_zhuanye_calravio_layout);
        // The card is bound with a null item, so the list is filled from the server's reply and
        // not from the item.
        new ZhuanyeCalravioView(activity).bind(holder, null, 0);

        assertEquals(View.VISIBLE, holder.getView(R.id.alc_hl_zhuanye_cs_layout).getVisibility());
        assertEquals(2, ((RecyclerView) holder.getView(R.id.alc_hl_zhuangye_calravio_rv)).getAdapter().getItemCount());
    }

    @Test
    public void theMoreControlOfARowOpensItsReplyLocation() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewHolder holder = ViewHolder.getViewHolder(activity, new FrameLayout(activity), R.layout.alc_hl_zhuanye_calravio_layout);
        new ZhuanyeCalravioView(activity).bind(holder, null, 0);
        RecyclerView list = (RecyclerView) holder.getView(R.id.alc_hl_zhuangye_calravio_rv);
        // Measures the list at 720 wide and at most 1280 high, then lays it out. This makes the
        // RecyclerView create its row views, so findViewHolderForAdapterPosition can return row 1.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());

        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.alc_hl_zhuanye_calravio_more).performClick();

        // The second row's location arrives in the ext_data extra of the intent it started, and it
        // must match the second reply.
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("http://localhost/2", web.getStringExtra("ext_data"));
    }
}
