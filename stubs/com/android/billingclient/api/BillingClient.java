// Stand-in for Google Play Billing's BillingClient: a store that answers unpaid. It connects,
// gives each product asked for its details (its id as title, one offer of one pricing phase, at
// the price in US dollars its id ends with, as vip_year_v1_29.9 costs $29.90; an id that names
// no price has none known), owns no purchases, and every purchase flow comes back USER_CANCELED
// with no purchase; consuming or acknowledging a token it does not hold gives ITEM_NOT_OWNED. Only a
// test may hand it purchases (setPurchasesForTest): they are then the owned purchases, and a
// purchase flow returns them. Answers come on the main looper.
// R8 names the app calls: Builder.b() = enablePendingPurchases(), Builder.a() = build().
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BillingClient {
    private static final List<Purchase> purchases = new ArrayList<>();

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler main = new Handler(Looper.getMainLooper());

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    /** For tests only: the purchases the store holds; no start, setting or stand-in calls it. */
    public static synchronized void setPurchasesForTest(List<Purchase> owned) {
        purchases.clear();
        purchases.addAll(owned);
    }

    private static synchronized List<Purchase> owned() {
        return new ArrayList<>(purchases);
    }

    private static synchronized boolean consume(String purchaseToken, boolean remove) {
        for (Purchase purchase : purchases) {
            if (purchase.e() != null && purchase.e().equals(purchaseToken)) {
                if (remove) {
                    purchases.remove(purchase);
                }
                return true;
            }
        }
        return false;
    }

    private static BillingResult result(int responseCode) {
        return new BillingResult(responseCode, "");
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener listener) {
        main.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK)));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> list = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            list.add(details(product.productId, product.productType));
        }
        main.post(() -> listener.onProductDetailsResponse(result(BillingResponseCode.OK), list));
    }

    private static ProductDetails details(String id, String type) {
        try {
            JSONObject json = new JSONObject().put("productId", id).put("type", type).put("title", id).put("name", id);
            JSONObject price = new JSONObject().put("formattedPrice", "").put("priceAmountMicros", 0).put("priceCurrencyCode", "");
            String named = id.substring(id.lastIndexOf('_') + 1);
            if (id.contains("_") && named.matches("\\d+(\\.\\d+)?")) {
                BigDecimal amount = new BigDecimal(named);
                price.put("formattedPrice", NumberFormat.getCurrencyInstance(Locale.US).format(amount))
                        .put("priceAmountMicros", amount.movePointRight(6).longValue()).put("priceCurrencyCode", "USD");
            }
            if (ProductType.SUBS.equals(type)) {
                JSONObject offer = new JSONObject().put("basePlanId", id).put("offerToken", id).put("pricingPhases", new JSONArray().put(price));
                json.put("subscriptionOfferDetails", new JSONArray().put(offer));
            } else {
                json.put("oneTimePurchaseOfferDetails", price);
            }
            return new ProductDetails(json.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        // Always answers OK with an empty list, whatever SKUs are asked for; Play Billing returns
        // their details.
        main.post(() -> listener.onSkuDetailsResponse(result(BillingResponseCode.OK), new ArrayList<>()));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        // Returns every owned purchase whatever product type the params ask for, where Play
        // Billing returns only purchases of that type.
        List<Purchase> list = owned();
        main.post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), list));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        int code = consume(params.purchaseToken, true) ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
        main.post(() -> listener.onConsumeResponse(result(code), params.purchaseToken));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        int code = consume(params.purchaseToken, false) ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
        main.post(() -> listener.onAcknowledgePurchaseResponse(result(code)));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // The product asked for is ignored: the flow reports every owned purchase, whichever
        // product it names, where Play Billing reports only the purchase just made.
        List<Purchase> list = owned();
        main.post(() -> {
            if (purchasesUpdatedListener == null) {
                return;
            }
            if (list.isEmpty()) {
                purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null);
            } else {
                purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.OK), list);
            }
        });
        return result(BillingResponseCode.OK);
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder b() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Builds even with no listener set, where Play Billing's build() throws
         * IllegalArgumentException; with none, launchBillingFlow tells no one.
         */
        public BillingClient a() {
            return new BillingClient(listener);
        }
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {
        }
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }
}
