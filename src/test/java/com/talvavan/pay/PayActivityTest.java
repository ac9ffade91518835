/*
 * Runs PayActivity against a LocalApiServer rule that answers the product, channel, order and
 * charge endpoints. open registers the product and channel answers and launches the page with pay
 * params. answerOrder adds the order, charge, upload and verification handlers, which log each
 * request into paths so the tests can assert which calls were made and in what form. idleUntil
 * advances the main looper in fake time, because the page has timed delays between steps.
 */
package com.talvavan.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.talvavan.pay.model.PayParams;
import com.talvavan.pay.model.RecordModel;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import braratra.PurchaseCache;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.LocalApiServer;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.ViewTexts;

/**
 * The pay page, opened with the extras BraraTraActivity hands on to it (its own intent): it shows the product, its price
 * and the channels; paying by Google Play reaches the store stand-in, which answers unpaid unless the test gives it a
 * purchase.
 */
@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {

    /**
     * Two channels, marked google_iap and alipay_app; the charge in the Google test is expected to
     * name c1, the first of them.
     */
    private static final String CHANNELS = "{\"list\":[{\"id\":\"c1\",\"mark\":\"google_iap\",\"name\":\"Google Play\"},"
            + "{\"id\":\"c2\",\"mark\":\"alipay_app\",\"name\":\"支付宝\"}]}";

    @Rule
    public final LocalApiServer server = new LocalApiServer();

    /**
     * Server handlers add to this list while the test reads it, so it is wrapped for synchronised
     * access.
     */
    private final List<String> paths = Collections.synchronizedList(new ArrayList<>());

    /**
     * Clears the billing client's held purchases after every test, so one test's paid purchase
     * cannot make another test's payment succeed.
     */
    @After
    public void forgetPurchases() {
        BillingClient.setPurchasesForTest(Collections.emptyList());
    }

    private PayActivity open(String product) {
        // product is spliced in as raw JSON members after the id, so it must be comma-separated
        // key:value pairs without braces.
        server.answer("/order_app/products/", "{\"id\":\"p1\"," + product + "}");
        server.answer("/order_app/apps/10207/channels", CHANNELS);
        PayParams.Products p1 = new PayParams.Products();
        p1.setId("p1");
        PayParams params = PayParams.genPayParams(RuntimeEnvironment.getApplication(), "10207", "bazi", "contact",
                new RecordModel(), Collections.singletonList(p1));
        // as BraraTraActivity.goPay builds it: its own extras, the pay params
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class)
                .putExtra("com_velviria_pay_intent_params", params);
        return Robolectric.buildActivity(PayActivity.class, intent).setup().get();
    }

    /** Idles the main looper in steps of fake time (the page waits 1 s or 1.5 s between some steps) until done holds. */
    private static boolean idleUntil(BooleanSupplier done) throws InterruptedException {
        // A 15 s real-time cap bounds the loop; each pass moves fake time by 100 ms and sleeps 10
        // ms of real time so work on other threads can finish.
        long end = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        // Evaluated again after the loop, so a timeout returns false instead of throwing.
        return done.getAsBoolean();
    }

    private static ListView channels(Activity page) {
        return page.findViewById(R.id.pay_list_view);
    }

    private static String channelNames(ListView list) {
        StringBuilder names = new StringBuilder();
        // Starts after the header views so only channel rows are read; each row's text list is
        // appended, followed by a space.
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++) {
            names.append(ViewTexts.of(list.getAdapter().getView(i, null, list))).append(' ');
        }
        return names.toString();
    }

    /** The order, its Google charge and, on a poll, the order's status; every path asked is kept. */
    private void answerOrder(String status) {
        server.answer("/order_app/installations", "{\"id\":\"i1\"}");
        // A POST that creates the order always answers created, while later requests get the
        // status passed in; the method and path of each request are logged.
        server.answer("/order_app/orders", request -> {
            paths.add(request.getRequestMethod() + " " + request.getRequestURI().getPath());
            return "{\"order_id\":\"o1\",\"subject\":\"八字详批\",\"amount\":68,\"original_amount\":68,\"currency\":\"CNY\","
                    + "\"status\":\"" + ("POST".equals(request.getRequestMethod()) ? "created" : status) + "\","
                    + "\"pay_module\":{\"title\":\"bazi\"}}";
        });
        server.answer("/order_app/iap/charge", request -> {
            paths.add(request.getRequestURI().getPath() + " " + LocalApiServer.form(request));
            // The product id handed back is the status plus _sku, so answerOrder("paid") yields
            // paid_sku, the product the purchase test gives the store.
            return "{\"iap_product\":\"" + status + "_sku\",\"payment_id\":\"pm1\"}";
        });
        server.answer("/order_app/google/order/upload", request -> {
            paths.add(request.getRequestURI().getPath());
            return "{}";
        });
        server.answer("/order_oversea/iap/google", request -> {
            paths.add(request.getRequestURI().getPath());
            return "{\"result\":\"success\"}";
        });
    }

    @Test
    public void thePageShowsTheProductItsPriceAndTheChannels() throws Exception {
        PayActivity page = open("\"name\":\"八字详批\",\"amount\":68,\"origin_amount\":68,\"currency\":\"CNY\"");

        ListView list = channels(page);
        // Waits until at least one row beyond the headers is listed, which means the channel
        // answer has arrived.
        assertTrue(idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount()));
        List<String> texts = ViewTexts.of(page.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("八字详批"));
        // An amount of 68 in CNY is shown as ¥68.
        assertTrue(texts.toString(), texts.contains("¥68"));
        String names = channelNames(list);
        assertTrue(names, names.contains("Google Play") && names.contains("支付宝"));
    }

    @Test
    public void aPriceAdjustmentShowsTheSavingAndTheFinalPrice() throws Exception {
        PayActivity page = open("\"name\":\"八字详批\",\"amount\":85,\"origin_amount\":100,\"currency\":\"USD\","
                + "\"price_adjustment\":true,\"price_adjustment_e\":\"2099-01-01 00:00:00\"");

        ListView list = channels(page);
        assertTrue(idleUntil(() -> list.getAdapter() != null));
        // origin_amount 100 is the shown price; the discount is 100 - 85 = 15, shown without a
        // symbol, and the final price 85 carries $ for USD.
        assertEquals("$100", ((TextView) page.findViewById(R.id.pay_info_price)).getText().toString());
        assertEquals("优惠：-15", ((TextView) page.findViewById(R.id.pay_price_discount)).getText().toString());
        assertEquals("实付：$85", ((TextView) page.findViewById(R.id.pay_price_final)).getText().toString());
        // the adjustment ends more than a week ahead: no countdown
        assertEquals(View.GONE, page.findViewById(R.id.pay_time_lay).getVisibility());
    }

    @Test
    public void payingByGooglePlayUnpaidAsksToGiveUpAndDoesNotUnlock() throws Exception {
        answerOrder("created");
        PayActivity page = open("\"name\":\"八字详批\",\"amount\":68,\"origin_amount\":68,\"currency\":\"CNY\"");
        ListView list = channels(page);
        assertTrue(idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount()));

        // No channel is picked before the click, yet the charge below names c1, so the first
        // channel is the one used.
        page.findViewById(R.id.pay_confirm_btn).performClick();

        // the order is made and charged by Google Play, whose purchase (the store's answer) comes back cancelled
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ViewTexts.of(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(page.getString(R.string.pay_cancel_tip))));
        // The logged POST shows that the order was created before the charge.
        assertTrue(paths.toString(), paths.contains("POST /order_app/orders"));
        assertTrue(paths.toString(), paths.stream().anyMatch(p -> p.startsWith("/order_app/iap/charge")
                && p.contains("type=google") && p.contains("order_id=o1") && p.contains("channel_id=c1")));
        // Without a held purchase the verification endpoint is never reached.
        assertFalse(paths.toString(), paths.contains("/order_oversea/iap/google"));
        assertFalse(page.isFinishing());
        // The page stays open with the cancelled result code, so nothing is unlocked.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(page).getResultCode());
    }

    @Test
    public void aPurchaseTheStoreHoldsIsVerifiedAndTheOrderHandedBack() throws Exception {
        answerOrder("paid");
        // the test's own call: the store knows the product and holds its purchase
        PurchaseCache.getInstance().addPurchase(new ProductDetails("{\"productId\":\"paid_sku\",\"type\":\"inapp\",\"title\":\"八字详批\","
                + "\"oneTimePurchaseOfferDetails\":{\"priceAmountMicros\":68000000,\"priceCurrencyCode\":\"CNY\"}}"));
        // The purchase's productId is paid_sku, matching the product the charge returns for status
        // paid.
        BillingClient.setPurchasesForTest(Collections.singletonList(new Purchase(
                "{\"orderId\":\"GPA.1\",\"productId\":\"paid_sku\",\"purchaseToken\":\"t1\",\"purchaseState\":1}", "sig")));
        PayActivity page = open("\"name\":\"八字详批\",\"amount\":68,\"origin_amount\":68,\"currency\":\"CNY\"");
        ListView list = channels(page);
        assertTrue(idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount()));

        page.findViewById(R.id.pay_confirm_btn).performClick();

        // Finishing is the signal that the flow is done; if it never comes, the paths list is
        // printed.
        assertTrue(paths.toString(), idleUntil(page::isFinishing));
        assertTrue(paths.toString(), paths.contains("/order_app/google/order/upload"));
        assertTrue(paths.toString(), paths.contains("/order_oversea/iap/google"));
        Intent result = shadowOf(page).getResultIntent();
        assertNotNull(result);
        // A verified purchase hands back pay_status 2, the order JSON with order id o1, and the
        // channel mark google_iap.
        assertEquals(2, result.getIntExtra("pay_status", 0));
        assertTrue(result.getStringExtra("pay_order_data"), result.getStringExtra("pay_order_data").contains("\"order_id\":\"o1\""));
        assertEquals("google_iap", result.getStringExtra("pay_web_data"));
    }

    @Test
    public void leavingThePageAsksFirstThenAnswersCancelled() throws Exception {
        PayActivity page = open("\"name\":\"八字详批\",\"amount\":68,\"origin_amount\":68,\"currency\":\"CNY\"");

        // Back does not leave at once: it shows a confirm dialog, and the page stays open until
        // the dialog's sure button is pressed.
        page.onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ViewTexts.of(ask.getWindow().getDecorView()).contains(page.getString(R.string.pay_user_cancel_tip)));
        assertFalse(page.isFinishing());
        ask.findViewById(R.id.tv_sure).performClick();

        assertTrue(page.isFinishing());
        // The cancel is still reported with RESULT_OK; the outcome is carried in pay_status 4.
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals(4, shadowOf(page).getResultIntent().getIntExtra("pay_status", 0));
    }
}
