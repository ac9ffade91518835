/*
 * Drives the order page end to end under Robolectric. A local API server answers the orders path,
 * and the page is reached through its ARouter route from a plain host activity. The test then
 * waits on the main thread until the list adapter holds an item. The server handler records what
 * the page sent, so the test can check the query and the Authorization header. Finally the list is
 * laid out so row views exist, and the first row's service name and order id are checked.
 */
package com.velviria.almanac.perpetualcalendar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velviria.almanac.perpetualcalendar.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.LocalApiServer;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread;

/** 已支付的订单, opened by its route, asks the pay server for the paid orders (signed) and lists them. */
@RunWith(RobolectricTestRunner.class)
public class OrderActivityTest {

    @Rule
    public final LocalApiServer server = new LocalApiServer();

    @Test
    public void listsThePaidOrdersTheServerAnswers() throws Exception {
        StringBuilder asked = new StringBuilder();
        // The handler appends the query, a space, then the first Authorization header. A missing
        // query or header appends the text null, so the later check needs both paid and tester to
        // appear somewhere in this text.
        server.answer("/order_app/orders", ex -> {
            asked.append(ex.getRequestURI().getQuery()).append(' ').append(ex.getRequestHeaders().getFirst("Authorization"));
            return "{\"list\":[{\"order_id\":\"A100\",\"subject\":\"八字精批\",\"status\":\"paid\",\"updated_at\":\"2026-12-01\"}]}";
        });
        Activity host = Robolectric.setupActivity(Activity.class);
        ARouter.getInstance().build("/calendar/act/order").navigation(host);
        // Under Robolectric, navigation only records the started intent. The page is built from
        // that recorded intent, so it receives whatever extras the route put on it.
        OrderActivity page = Robolectric.buildActivity(OrderActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();

        RecyclerView list = page.findViewById(R.id.alc_order_list);
        // Loading happens off the setup call, so the main looper is idled until the adapter is set
        // and not empty. A false result fails here instead of with a null adapter below.
        assertTrue(MainThread.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0));
        assertTrue(asked.toString(), asked.toString().contains("paid") && asked.toString().contains("tester"));
        // Without a measure and layout pass the RecyclerView has no child views, and getChildAt(0)
        // would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("八字精批", ((TextView) list.getChildAt(0).findViewById(R.id.alc_order_item_service_name)).getText().toString());
        // endsWith lets the row show any label text in front of A100.
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.lingji_order_item_orderid)).getText().toString().endsWith("A100"));
    }
}
