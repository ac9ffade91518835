/*
 * Robolectric tests of `MMCPayActivity`, the page that hosts `MMCPayFragment`, with a
 * `LocalPayServer` rule answering pay requests. Two tests build the page straight from an intent,
 * with and without `PayIntentParams`, and check its result code or that it finishes. The third
 * goes from the goods page's `goToPay` through the started pay intent to a pay-button click. It
 * waits for the retry dialog and checks that backing out then gives a different result code from
 * leaving without paying.
 */
package com.velviria.callerel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velviria.callerel.model.bean.ShengPinBaseInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicBoolean;

import app.callerel.core.ActivityNavigator;
import data.GoodsDatabase;
import oms.mmc.R;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.LocalPayServer;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread;
import oms.mmc.pay.MMCPayFragment;
import oms.mmc.pay.PayIntentParams;

/** The shop's pay page hosts the pay fragment; leaving it without paying, or paying and not being paid, reports the purchase as not made. */
@RunWith(RobolectricTestRunner.class)
public class MMCPayActivityTest {

    @Rule
    public final LocalPayServer server = new LocalPayServer();

    @Test
    public void leavingWithoutPayingReportsNoPurchase() {
        PayIntentParams params = new PayIntentParams();
        // Only the product id is set; the rest of the params keep their defaults.
        params.productId = "10207";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MMCPayActivity.class)
                .putExtra("com_velviria_pay_intent_params", params);
        MMCPayActivity activity = Robolectric.buildActivity(MMCPayActivity.class, intent).setup().get();
        // After setup, the activity's `payFragment` field must hold an `MMCPayFragment`.
        assertTrue(activity.payFragment instanceof MMCPayFragment);

        activity.onBackPressed();

        // Leaving before any pay attempt reports 1003.
        assertEquals(1003, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void openedWithoutPayParamsThePageCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MMCPayActivity.class);
        // No pay params are attached here, unlike the first test.
        MMCPayActivity activity = Robolectric.buildActivity(MMCPayActivity.class, intent).setup().get();

        // Setup alone already leaves the page finishing.
        assertTrue(activity.isFinishing());
    }

    /** A goods' package paid by Google Play (the one channel kept): the order goes out, its answer never verifies, unpaid. */
    @Test
    public void payingAPackageByGooglePlayEndsUnpaid() throws Exception {
        // Replies for the user-goods, product-info and order-add paths; the product content is a
        // JSON string nested inside the reply's JSON.
        server.answer("/treasure/user/goods", "{\"user_goods_id\":77}");
        server.answer("/product/info", "{\"status\":1,\"content\":\"{\\\"product_name\\\":\\\"貔貅 30天\\\",\\\"product_content\\\":\\\"\\\",\\\"price_original\\\":\\\"68\\\"}\"}");
        AtomicBoolean ordered = new AtomicBoolean();
        // Records that an order was sent, and answers with status 1, a fixed content string and
        // sign "s".
        server.answer("/order/add", request -> {
            ordered.set(true);
            return "{\"status\":1,\"content\":\"e30=\",\"sign\":\"s\"}";
        });
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ShengPinBaseInfo goods = new Gson().fromJson("{\"goods_id\":1,\"goods_name\":\"貔貅\",\"goods_type\":\"cai\","
                + "\"goods_pay_point\":[{\"expire_day\":30,\"pay_price\":\"68.00\"}]}", ShengPinBaseInfo.class);
        GoodsDatabase.getInstance(home).saveGoodsInfo(goods);
        ActivityNavigator.startProductDetail(home, goods);
        CbgShengPinActivity detail = Robolectric.buildActivity(CbgShengPinActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // the package chosen in the 立即供请 panel
        detail.goToPay(goods.getGoods_pay_point().get(0));
        // `goToPay` starts the pay page only after some work, so the test waits until a started
        // intent is queued.
        assertTrue(MainThread.idleUntil(() -> shadowOf(detail).peekNextStartedActivity() != null));
        Intent started = shadowOf(detail).getNextStartedActivity();
        assertEquals(MMCPayActivity.class.getName(), started.getComponent().getClassName());

        MMCPayActivity pay = Robolectric.buildActivity(MMCPayActivity.class, started).setup().get();
        TextView name = pay.findViewById(R.id.com_velviria_pay_duct_name);
        // The product name shown ends with the name from the product-info reply, "貔貅 30天".
        assertTrue(MainThread.idleUntil(() -> name.getText().toString().endsWith("貔貅 30天")));
        pay.findViewById(R.id.com_velviria_pay_button).performClick();

        // The dialog counts only when it is showing and carries the retry button.
        assertTrue(MainThread.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.com_velviria_pay_button_retry) != null));
        // The order request was made before the retry dialog appeared.
        assertTrue(ordered.get());
        pay.onBackPressed();
        // After a failed attempt the result is 1002, not the 1003 of leaving without trying.
        assertEquals(1002, shadowOf(pay).getResultCode());
    }
}
