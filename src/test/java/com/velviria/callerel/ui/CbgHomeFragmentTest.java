/*
 * Robolectric tests that open the shop through `VipHelper`'s "callerel" module route and check the
 * `CbgChoiceActivity` it starts. The `@Before` method stubs the types, goods and user-goods
 * endpoints. The goods handler holds its reply until the types are in `GoodsDatabase`, which fixes
 * the order the home sees them in. `openShop` builds the activity and then alternates sleeping,
 * advancing the looper and drawing the window until the goods list has children. One test checks
 * the type and goods lists. The other sets the user's goods before opening, waits for them to be
 * stored, and follows the top-right button to `CbgMyGoodsActivity`.
 */
package com.velviria.callerel.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.LockSupport;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velviria.callerel.R;
import com.velviria.callerel.activity.CbgChoiceActivity;
import com.velviria.callerel.activity.CbgMyGoodsActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.push.VipHelper;
import data.GoodsDatabase;
import kotlin.Unit;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.LocalApiServer;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread;

/** The "callerel" module route opens the shop home, which lists the goods types and goods it fetches. */
@RunWith(RobolectricTestRunner.class)
public class CbgHomeFragmentTest {

    /**
     * A cached pool lets the server handle requests concurrently, so a handler that is waiting
     * does not hold up the others.
     */
    @Rule
    public final LocalApiServer server = new LocalApiServer(Executors.newCachedThreadPool());
    /**
     * Read by the wish handler on each request, so a test must set it before `openShop`; volatile
     * because the handler may run on another thread.
     */
    private volatile String userGoods = "[]";

    @Before
    public void goods() {
        server.answer("/treasure/virtual/goods/types", "{\"data_version\":1,\"goods_type_list\":[{\"goods_type\":\"cai\",\"goods_type_name\":\"招财\"},{\"goods_type\":\"yuan\",\"goods_type_name\":\"姻缘\"}]}");
        // the home reads the types once the goods are in, so the goods wait for the types
        server.answer("/treasure/virtual/goods", request -> {
            // Waits at most 200 rounds of 50 ms, about ten seconds, for the types to be stored; if
            // they never arrive, the goods are returned anyway.
            for (int i = 0; i < 200 && GoodsDatabase.getInstance(RuntimeEnvironment.getApplication()).getGoodsTypes().isEmpty(); i++) {
                LockSupport.parkNanos(50_000_000L);
            }
            // Four goods of type "cai" and one of type "yuan".
            return "{\"data_version\":1,\"goods_list\":["
                + "{\"goods_id\":1,\"goods_name\":\"貔貅\",\"goods_type\":\"cai\"},{\"goods_id\":2,\"goods_name\":\"金蟾\",\"goods_type\":\"cai\"},"
                + "{\"goods_id\":3,\"goods_name\":\"聚宝盆\",\"goods_type\":\"cai\"},{\"goods_id\":4,\"goods_name\":\"财神\",\"goods_type\":\"cai\"},"
                + "{\"goods_id\":5,\"goods_name\":\"红线\",\"goods_type\":\"yuan\"}]}";
        });
        // Built at request time, so the value a test sets beforehand is what is returned.
        server.answer("/treasure/user/goods/wish", ex -> "{\"user_goods\":" + userGoods + "}");
    }

    /** Opens the shop by its module route and waits until its goods are listed. */
    private CbgChoiceActivity openShop() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The callback just returns `Unit`; the route's effect is read from the application's next
        // started activity.
        VipHelper.INSTANCE.dispatchModule(app, "callerel", null, false, () -> Unit.INSTANCE);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CbgChoiceActivity.class.getName(), started.getComponent().getClassName());

        CbgChoiceActivity activity = Robolectric.buildActivity(CbgChoiceActivity.class, started).setup().get();
        RecyclerView goods = activity.findViewById(R.id.cbg_goods_base_rv);
        View decor = activity.getWindow().getDecorView();
        // An offscreen canvas of 480 by 800 pixels gives the window something to draw into.
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        // the goods rows come in when the list's slide-out animation ends, so frames are drawn
        for (int i = 0; i < 200 && (goods.getAdapter() == null || goods.getChildCount() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            decor.draw(canvas);
        }
        return activity;
    }

    @Test
    public void shopRouteOpensHomeWithItsGoods() throws Exception {
        CbgChoiceActivity activity = openShop();
        RecyclerView types = activity.findViewById(R.id.cbg_goods_type_rv);
        RecyclerView goods = activity.findViewById(R.id.cbg_goods_base_rv);

        assertEquals(2, types.getAdapter().getItemCount());
        assertEquals("招财", ((TextView) types.getChildAt(0).findViewById(R.id.cbg_goods_type_title)).getText().toString());
        // four goods of the first type fill two rows of three; the two empty places are hidden
        assertEquals(2, goods.getAdapter().getItemCount());
        View first = goods.getChildAt(0);
        assertEquals("貔貅", ((TextView) first.findViewById(R.id.cbg_item_box_name_left)).getText().toString());
        View second = goods.getChildAt(1);
        assertEquals("财神", ((TextView) second.findViewById(R.id.cbg_item_box_name_left)).getText().toString());
        // The unused middle place of the second row is `GONE`, not merely empty.
        assertEquals(View.GONE, second.findViewById(R.id.cbg_item_box_name_center).getVisibility());
    }

    @Test
    public void myTreasureListsTheGoodsTheUserHolds() throws Exception {
        // Epoch seconds ten days ahead plus a 60-second margin, so the remaining time read later
        // still contains "10".
        long inTenDays = System.currentTimeMillis() / 1000 + 10 * 24 * 3600 + 60;
        userGoods = "[{\"user_goods_id\":9,\"goods_id\":1,\"user_goods_status\":\"normal\",\"expire_time\":" + inTenDays + ",\"wish_name\":\"张三\"}]";
        CbgChoiceActivity home = openShop();
        // the user's goods are fetched after the goods
        MainThread.idleUntil(() -> GoodsDatabase.getInstance(home).getUserGoods(9) != null);
        home.findViewById(R.id.cbg_top_right).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(CbgMyGoodsActivity.class.getName(), started.getComponent().getClassName());

        CbgMyGoodsActivity mine = Robolectric.buildActivity(CbgMyGoodsActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = mine.findViewById(R.id.cbg_my_goods_rv);
        // One held goods gives exactly one row.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("貔貅", ((TextView) list.getChildAt(0).findViewById(R.id.cbg_item_good_name)).getText().toString());
        // The expiry text only has to contain "10".
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.cbg_mygoods_outtime_tv)).getText().toString().contains("10"));
    }
}
