/*
 * Builds the daily-fortune card the way the almanac list does, through HuangLiItemFactory. A
 * HuangLiItem gets the ITEM_YUNSHI layout id, today's almanac data and the key; the factory's view
 * for that key binds it into a holder. The stored contact has sex true. The server answers scores
 * and a date of now in seconds, and keeps the decoded query. The test waits until the card's
 * content is visible, then checks the name, the complex score and the gender sent.
 */
package com.velviria.almanac.almanac.calravio.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.calravio.factory.HuangLiItemFactory;
import com.velviria.almanac.base.algorithmic.AlmanacDataManager;
import com.velviria.almanac.base.view.recyclerview.recyclerview.adapter.ViewHolder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import app.model.HuangLiItem;
import app.util4.ContactsStorage;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.LocalApiServer;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread;

/** The almanac's daily-fortune card asks the API host for the stored contact's fortune of the day and shows its scores. */
@RunWith(RobolectricTestRunner.class)
public class YunshiCardViewTest {

    @Rule
    public final LocalApiServer server = new LocalApiServer();

    @Test
    public void showsTheContactsScoresTheServerAnswers() throws Exception {
        StringBuilder query = new StringBuilder();
        server.answer("/algorithm/v1/newyunshi", ex -> {
            query.append(java.net.URLDecoder.decode(ex.getRequestURI().getRawQuery(), "UTF-8"));
            return "{\"work\":{\"index\":\"80\"},\"love\":{\"index\":\"70\"},\"money\":{\"index\":\"60\"},\"body\":{\"index\":\"90\"},"
                    + "\"complex\":{\"index\":\"85\"},\"analysis\":\"平\",\"number\":[\"3\"],\"date\":" + System.currentTimeMillis() / 1000 + "}";
        });
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ContactsStorage.saveYunshiContact(activity, "{\"name\":\"张三\",\"sex\":true,\"birth\":631242000,\"islunar\":false}");

        HuangLiItemFactory factory = HuangLiItemFactory.getInstance();
        // layoutIds is indexed by the key's ordinal, so its order must match HuangLiItemKey's
        // order.
        HuangLiItem item = new HuangLiItem(factory.layoutIds[HuangLiItemFactory.HuangLiItemKey.ITEM_YUNSHI.ordinal()],
                AlmanacDataManager.getAlmanacData(activity, Calendar.getInstance()), HuangLiItemFactory.HuangLiItemKey.ITEM_YUNSHI);
        ViewHolder holder = ViewHolder.getViewHolder(activity, new FrameLayout(activity), item.position);
        // The factory supplies the view for the key; a null third argument is passed and the item
        // is bound at position 0.
        factory.getOrCreateView(activity, item.key, null).bind(holder, item, 0);

        // The content row turns visible only once the answer has been shown.
        assertTrue(MainThread.idleUntil(() -> holder.getView(R.id.alc_yunshi_ll).getVisibility() == View.VISIBLE));
        assertEquals("张三", ((TextView) holder.getView(R.id.alc_yunshi_user_name_tv)).getText().toString());
        // The complex index "85" must show as a score ending in "85分".
        assertTrue(((TextView) holder.getView(R.id.alc_yunshi_fenshu)).getText().toString().endsWith("85分"));
        // "sex":true must be sent as gender=1, where false gave gender=0 for the fortune screen.
        assertTrue(query.toString(), query.toString().contains("name=张三") && query.toString().contains("gender=1"));
    }
}
