/*
 * Robolectric tests of OrderListActivity, with orders served by the LocalApiServer rule.
 * serveOrders answers /order_app/orders with orders 1 to 20 for page 1 and 21 to 25 for any other
 * page, and records each requested page in pages. Both tests wait until the list's adapter holds
 * the first 20 orders. One then triggers load-more on the SmartRefreshLayout and checks that page
 * 2 was asked for and that 25 rows result. The other lays the list out, clicks the first row's
 * copy button and reads the clipboard.
 */
package com.velviria.almanac.user.activity;

import static oms.mmc.fortunetelling.braratra.eightcharacters.zwz.ViewTexts.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velviria.almanac.user.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.LocalApiServer;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread;

/** 我的订单: the paid orders in pages of 20; scrolling to the end adds the next page below the first. */
@RunWith(RobolectricTestRunner.class)
public class OrderListActivityTest {

    @Rule
    public final LocalApiServer server = new LocalApiServer();

    /** The page asked for by each request. */
    private final List<String> pages = new CopyOnWriteArrayList<>();

    /** Page 1 holds orders 1 to 20, page 2 orders 21 to 25. */
    private void serveOrders() {
        server.answer("/order_app/orders", ex -> {
            // The regex keeps only the digits after page=, so a query such as size=20&page=2 gives
            // "2"; when no page parameter matches, the whole query comes back unchanged and is
            // treated as a later page.
            String page = ex.getRequestURI().getQuery().replaceAll(".*\\bpage=(\\d+).*", "$1");
            pages.add(page);
            // Anything other than "1" gets orders 21 to 25, so a load-more for page 2 adds five
            // orders and the total becomes 25.
            int first = "1".equals(page) ? 1 : 21;
            int last = "1".equals(page) ? 20 : 25;
            StringBuilder list = new StringBuilder();
            for (int id = first; id <= last; id++) {
                // Each order carries its number as a string id and the subject "order N"; a comma
                // goes before every entry except the first, detected by the builder still being
                // empty.
                list.append(list.length() == 0 ? "" : ",").append("{\"id\":\"").append(id).append("\",\"subject\":\"order ").append(id).append("\"}");
            }
            return "{\"list\":[" + list + "]}";
        });
    }

    @Test
    public void loadingMoreAddsTheNextPageToTheList() throws Exception {
        serveOrders();
        OrderListActivity page = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        RecyclerView orders = list(page.getWindow().getDecorView());
        assertTrue(MainThread.idleUntil(() -> orders.getAdapter() != null && orders.getAdapter().getItemCount() == 20));

        ((SmartRefreshLayout) page.findViewById(R.id.refreshLayout)).autoLoadMore();
        // Advances the main looper's clock by a second so that work posted with a delay of up to a
        // second runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertTrue(MainThread.idleUntil(() -> pages.size() == 2));
        // The second recorded request must ask for page 2 rather than repeat page 1.
        assertEquals("2", pages.get(1));
        assertTrue(MainThread.idleUntil(() -> orders.getAdapter().getItemCount() == 25));
    }

    @Test
    public void copyPutsTheOrderNumberOnTheClipboard() throws Exception {
        serveOrders();
        OrderListActivity page = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        RecyclerView orders = list(page.getWindow().getDecorView());
        assertTrue(MainThread.idleUntil(() -> orders.getAdapter() != null && orders.getAdapter().getItemCount() == 20));
        // An exact 1080 by 1920 layout makes the RecyclerView create its visible rows, so position
        // 0 has a view to click.
        orders.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        orders.layout(0, 0, 1080, 1920);

        orders.getLayoutManager().findViewByPosition(0).findViewById(R.id.btnCopy).performClick();

        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the id of the first order served on page 1.
        assertEquals("1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
