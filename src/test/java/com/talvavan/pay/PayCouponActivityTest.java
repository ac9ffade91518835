/*
 * Tests the coupon page's price arithmetic. openWithOneCoupon serves a single coupon from the
 * local server and launches PayCouponActivity with pay params for user u7, a price and the ¥
 * currency. It waits until the list holds exactly that coupon. Clicking it finishes the page with
 * RESULT_OK and hands back the lowered price and the coupon code in the result intent.
 */
package com.talvavan.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.talvavan.pay.coupon.PayCouponActivity;
import com.talvavan.pay.coupon.PayCouponFragment;
import com.talvavan.pay.model.PayParams;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.LocalApiServer;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.ViewTexts;

/** The pay screen's coupon page lists the user's coupons; picking one hands back the price after it. */
@RunWith(RobolectricTestRunner.class)
public class PayCouponActivityTest {

    @Rule
    public final LocalApiServer server = new LocalApiServer();

    @Test
    public void aPickedCouponHandsBackTheLoweredPrice() throws Exception {
        // Worked case: the coupon saves 30 but at most 20, so 100 becomes 100 - 20 = 80; the
        // minimum spend of 100 equals the price, so the coupon applies.
        PayCouponActivity page = openWithOneCoupon(100, 100f);

        ListView coupons = page.findViewById(R.id.pay_coupon_list_view);
        assertTrue(ViewTexts.of(coupons.getAdapter().getView(0, null, coupons)).toString(),
                ViewTexts.of(coupons.getAdapter().getView(0, null, coupons)).contains("新人券"));
        coupons.performItemClick(coupons.getAdapter().getView(0, null, coupons), 0, 0);

        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals(80f, shadowOf(page).getResultIntent().getFloatExtra(PayCouponFragment.KEY_PRICE, 0), 0.001f);
        assertEquals("C1", shadowOf(page).getResultIntent().getStringExtra(PayCouponFragment.KEY_COUPON_CODE));
    }

    @Test
    public void aCouponWorthMoreThanThePriceHandsBackZeroNotANegativePrice() throws Exception {
        // Price 10 with a saving capped at 20 would go to -10, and the page clamps the result to
        // 0.
        PayCouponActivity page = openWithOneCoupon(0, 10f);

        ListView coupons = page.findViewById(R.id.pay_coupon_list_view);
        coupons.performItemClick(coupons.getAdapter().getView(0, null, coupons), 0, 0);

        // The default of -1 makes a missing extra fail instead of passing as 0.
        assertEquals(0f, shadowOf(page).getResultIntent().getFloatExtra(PayCouponFragment.KEY_PRICE, -1), 0.001f);
    }

    /** The coupon page on a price, listing one coupon of 30 off (at most 20) from a spend of minimum. */
    private PayCouponActivity openWithOneCoupon(int minimum, float price) throws Exception {
        // scope.amount carries the minimum spend, and expired_at lies far ahead so the coupon
        // stays valid.
        server.answer("/order_app/coupons", "[{\"id\":\"1\",\"code\":\"C1\",\"name\":\"新人券\",\"type\":\"save\",\"save\":30,\"max_save\":20,"
                + "\"expired_at\":\"2030-01-31 23:59:59\",\"scope\":{\"amount\":" + minimum + "}}]");
        PayParams params = PayParams.genPayParams("10207", null);
        params.setUserId("u7");
        // as PayFragment.goCoupon builds it: its arguments, the price and the currency
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayCouponActivity.class)
                .putExtra("com_velviria_pay_intent_params", params)
                .putExtra(PayCouponFragment.KEY_PRICE, price)
                .putExtra(PayCouponFragment.KEY_CURRENCY, "¥");
        PayCouponActivity page = Robolectric.buildActivity(PayCouponActivity.class, intent).setup().get();
        ListView coupons = page.findViewById(R.id.pay_coupon_list_view);
        // Waits for exactly one row, so the helper fails if the coupon is never listed or extra
        // rows appear.
        assertTrue(MainThread.idleUntil(() -> coupons.getAdapter() != null && coupons.getAdapter().getCount() == 1));
        return page;
    }
}
