/*
 * Drives the order list screen under Robolectric against a local HTTP server that answers set
 * paths with canned JSON, with FuOrderApi.host pointed at that server in each test and put back
 * after it. Each test builds the activity, idles the main thread until the adapter holds the
 * expected row count, then finds rows by their visible text and clicks the nearest clickable
 * ancestor. One test follows a tap into the answer page and a long press through the delete
 * dialog; the other fails the first order request so the retry tip shows, taps it, and expects the
 * full list.
 */
package oms.mmc.app.eightcharacters.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import api.FuOrderApi;
import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.fragment.ResultFragment;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.LocalApiServer;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.ViewTexts;

/** 解惑订单: the list shows the orders the order service answers; a tap on a row opens its answer page, which holds the answer, a long press deletes it;
 * a first page that fails offers a retry, whose tap lists them. */
@RunWith(RobolectricTestRunner.class)
public class OrderRecordActivityTest {

    @Rule
    public final LocalApiServer server = new LocalApiServer();

    /**
     * Read when the test instance is built, before a test rewrites the static host, so restoreHost
     * can put it back; without that, later tests would keep calling this test's server URL.
     */
    private final String host = FuOrderApi.host;

    @After
    public void restoreHost() {
        FuOrderApi.host = host;
    }

    /**
     * Two orders on a single page (last_page 1), so one request fills the list; the titles are
     * what the tests look for on screen, and A1 is the id the delete answer and the answer intent
     * rely on.
     */
    private static final String ORDERS = "{\"code\":200,\"data\":{\"last_page\":1,\"data\":["
            + "{\"orderId\":\"A1\",\"questionId\":\"Q1\",\"questionTitle\":\"今年事业如何\",\"questionTime\":\"2024-03-01\",\"status\":1,\"userInfos\":[]},"
            + "{\"orderId\":\"A2\",\"questionId\":\"Q2\",\"questionTitle\":\"何时结婚\",\"questionTime\":\"2024-03-02\",\"status\":2,\"userInfos\":[]}]}}";

    /** A tap on the text shown: the view it lies in that takes clicks gets the click. */
    private static void tap(View screen, String text) {
        View view = shown(screen, text);
        while (view != null && !view.isClickable()) view = view.getParent() instanceof View ? (View) view.getParent() : null;
        assertNotNull(text, view);
        view.performClick();
    }

    /**
     * Depth-first, children in order, returning the first TextView whose text equals the string;
     * contentEquals compares against the CharSequence, so styled text matches too, and null means
     * no such view.
     */
    private static View shown(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void listsTheOrdersAndDeletesOneOnLongPress() throws Exception {
        FuOrderApi.host = server.url("");
        server.answer("/zxcs/v1/order", ORDERS);
        server.answer("/zxcs/v1/delete_order/A1", "{\"code\":200}");

        OrderRecordActivity orders = Robolectric.buildActivity(OrderRecordActivity.class).setup().get();
        RecyclerView list = orders.findViewById(R.id.ziwei_jiehuo_order_list);
        // Orders load asynchronously, so the main thread is idled until both rows arrive; a false
        // result means the count never reached 2.
        assertTrue(MainThread.idleUntil(() -> list.getAdapter().getItemCount() == 2));
        // Under Robolectric the list has no real window size, so it is measured and laid out by
        // hand at 1080 by 1920; without layout it has no child views to search or click.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertTrue(ViewTexts.of(list).toString(), ViewTexts.of(list).containsAll(Arrays.asList("今年事业如何", "何时结婚")));

        tap(list, "今年事业如何");
        Intent answer = shadowOf(orders).getNextStartedActivity();
        assertEquals(ResultTabActivity.class.getName(), answer.getComponent().getClassName());
        assertEquals("A1", answer.getStringExtra("_OrderId"));
        ResultTabActivity page = Robolectric.buildActivity(ResultTabActivity.class, answer).setup().get();
        assertTrue(page.getSupportFragmentManager().getFragments().get(0) instanceof ResultFragment);

        // Child 0 is the first laid-out row, the A1 order, the only id with a delete answer
        // registered.
        list.getChildAt(0).findViewById(R.id.bazi_jieyi_record_list_item).performLongClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.btn_Delete).performClick();
        assertTrue(MainThread.idleUntil(() -> list.getAdapter().getItemCount() == 1));
        // Laid out again so the removed row's view is gone before its texts are read.
        list.layout(0, 0, 1080, 1920);
        assertTrue(ViewTexts.of(list).toString(), ViewTexts.of(list).contains("何时结婚") && !ViewTexts.of(list).contains("今年事业如何"));
    }

    @Test
    public void aFailedFirstPageOffersARetryThatListsTheOrders() throws Exception {
        FuOrderApi.host = server.url("");
        AtomicInteger asked = new AtomicInteger();
        // The first request gets a 500 with an empty body, which the handler sends itself and then
        // returns null; every later request gets ORDERS, so only the retry can fill the list.
        server.answer("/zxcs/v1/order", request -> {
            if (asked.incrementAndGet() > 1) return ORDERS;
            LocalApiServer.send(request, 500, "");
            return null;
        });

        OrderRecordActivity orders = Robolectric.buildActivity(OrderRecordActivity.class).setup().get();
        View screen = orders.getWindow().getDecorView();
        String retry = orders.getString(R.string.alc_loadFailTip);
        assertTrue(MainThread.idleUntil(() -> ViewTexts.of(screen).contains(retry)));
        tap(screen, retry);
        RecyclerView list = orders.findViewById(R.id.ziwei_jiehuo_order_list);
        assertTrue(MainThread.idleUntil(() -> list.getAdapter().getItemCount() == 2));
        // After the retry the list must be visible again and the failure tip gone, not merely the
        // adapter filled.
        assertEquals(View.VISIBLE, list.getVisibility());
        assertFalse(ViewTexts.of(screen).contains(retry));
    }
}
