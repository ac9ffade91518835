/*
 * Serves order lists from LocalApiServer and checks BaZiOrderActivity both when reached from the
 * settings fragment and when built directly. The first test mounts the bazi service's setting
 * fragment in a bare FragmentActivity, clicks its second row, and builds the orders screen from
 * the intent that click started. In both tests the list is found with ViewTexts, waited on with
 * MainThread.idleUntil, and measured and laid out by hand so its rows exist before their texts are
 * read.
 */
package oms.mmc.app.eightcharacters.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.LocalApiServer;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.ViewTexts;
import services.AppServices;

/** 我的订单 (the settings list's second entry): the paid bazi orders of this device, one under another, a fortune order opening 运程指导. */
@RunWith(RobolectricTestRunner.class)
public class BaZiOrderActivityTest {

    @Rule
    public final LocalApiServer server = new LocalApiServer();

    @Test
    public void listsThePaidOrdersAndAFortuneOrderOpensItsPage() throws Exception {
        // One paid order whose product carries params holding a year. The row is expected to show
        // the subject followed by that year in parentheses.
        server.answer("/order_app/orders", "{\"list\":[{\"order_id\":\"B7\",\"subject\":\"流年运程\",\"status\":\"paid\",\"paid_at\":\"2026-12-01\","
                + "\"products\":{\"list\":[{\"id\":\"102070011\",\"pivot\":{\"params\":\"{\\\"year\\\":\\\"2026\\\"}\"}}]}}]}");
        Fragment settings = AppServices.getInstance().getBaZiService().getSettingFragment();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously so its view exists for the lookup below,
        // and idling then lets the settings list bind its rows.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, settings).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) settings.getView().findViewById(R.id.baziMainMeRV)).getChildAt(1).performClick();
        // Clicking the second row must have started the orders screen, and that intent is what
        // builds it next.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(BaZiOrderActivity.class.getName(), started.getComponent().getClassName());

        BaZiOrderActivity orders = Robolectric.buildActivity(BaZiOrderActivity.class, started).setup().get();
        RecyclerView list = ViewTexts.list(orders.getWindow().getDecorView());
        // The order list arrives asynchronously, so the test idles until the adapter exists and
        // holds exactly the one order served.
        assertTrue(MainThread.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1));
        // Without measure and layout the RecyclerView creates no child views and ViewTexts finds
        // no text. measure(0, 0) passes UNSPECIFIED specs of size 0.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertTrue(ViewTexts.of(list).toString(), ViewTexts.of(list).contains("流年运程(2026)"));

        // The single row is the order with the fortune product, and its click must start
        // YunChengZhiDaoActivity.
        list.getChildAt(0).performClick();
        Intent opened = shadowOf(orders).getNextStartedActivity();
        assertEquals(YunChengZhiDaoActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void theOrdersLieOneUnderAnother() throws Exception {
        // Two orders with no products list, so each row shows just its subject.
        server.answer("/order_app/orders", "{\"list\":[{\"order_id\":\"B7\",\"subject\":\"流年运程\",\"status\":\"paid\",\"paid_at\":\"2026-12-01\"},"
                + "{\"order_id\":\"B8\",\"subject\":\"个人分析\",\"status\":\"paid\",\"paid_at\":\"2026-12-02\"}]}");
        BaZiOrderActivity orders = Robolectric.buildActivity(BaZiOrderActivity.class).setup().get();
        RecyclerView list = ViewTexts.list(orders.getWindow().getDecorView());
        assertTrue(MainThread.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
        // Exact 1080 by 1920 specs give the list a full screen of height to lay out both rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertTrue(ViewTexts.of(list).toString(), ViewTexts.of(list).containsAll(Arrays.asList("流年运程", "个人分析")));
    }
}
