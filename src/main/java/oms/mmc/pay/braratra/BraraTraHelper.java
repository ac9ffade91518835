/*
 * Runs a billing purchase and product or purchase queries through one shared instance. pay stores
 * the order in fields, builds a new BillingClient and connects. Once the client is connected, it
 * retries any stored unconsumed token, looks up the sku's details, caches the first result and
 * opens the purchase flow in buy. Purchase results come back through the PurchasesUpdatedListener,
 * which reports to the listener and then acknowledges a subscription or consumes an in-app item.
 * The query methods reuse an existing client, or they connect first and run their request from the
 * one-shot gmInitCallback. A later call overwrites the order, sku, flags and listeners left by an
 * earlier one, because all state sits in fields.
 */
package oms.mmc.pay.braratra;

import app.util4.AppConfig;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.gson.JsonObject;
import com.talvavan.pay.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import analytics.EventReporter;

import oms.mmc.pay.MMCPayController;
import oms.mmc.pay.OrderAsync;
import oms.mmc.pay.util.MMCPayUtil;

import storage.StorageUtils;

import gmbilling.GmInitCallback;
import gmbilling.PurchaseQueryCallback;
import gmbilling.SkuDetailCache;

public class BraraTraHelper {
    /**
     * Passed by getBraratraOrderContent into OrderAsync.getOrderContentJsonObject, in the argument
     * position after the channel.
     */
    public static final String BRARATRA_FLAG = "5";
    private final String TAG = "braraTra";
    /**
     * Shared-preference key for the one in-app purchase token still waiting to be consumed; an
     * empty string means nothing is pending.
     */
    private final String PURCHASETOKEN_KEY = "PURCHASETOKEN_KEY";

    /**
     * Sent as {"orderId":...} in a normal purchase flow and echoed back in onBraraTraSuccessed.
     */
    private String orderId;
    private String sku;
    /**
     * buy takes the upgrade path only when both this and oldToken are non-null, and only oldToken
     * is read there.
     */
    private String oldSubSku;
    private String oldToken;
    /**
     * Picks "subs" or "inapp" for the detail lookup, and acknowledgement or consumption after
     * purchase.
     */
    private boolean isGoogleSub;
    private Activity activity;
    /**
     * Null until the first initBillingClient; after that the query methods use it directly without
     * reconnecting.
     */
    private BillingClient billingClient;
    private OnBraratraListener braraTraCallback;
    /**
     * Set only by the query methods when no client exists, and cleared after a successful
     * query-mode connection.
     */
    private GmInitCallback gmInitCallback;
    /**
     * Set only when a subs query returns a non-empty list, so an older value stays when a later
     * query finds nothing.
     */
    private Purchase currentSusProduct;

    private BraraTraHelper() {
    }

    /**
     * The JVM initialises this holder class once, on the first getInstance call, so one instance
     * is built even if several threads call getInstance.
     */
    private static class SingletonInstance {
        private static final BraraTraHelper INSTANCE = new BraraTraHelper();

        static BraraTraHelper get() {
            return INSTANCE;
        }
    }

    public static BraraTraHelper getInstance() {
        return SingletonInstance.get();
    }

    /**
     * Every call builds a fresh client that replaces any earlier one, then connects with isQuery
     * false so a successful setup continues into the detail lookup and buy.
     */
    public void pay(Activity activity, String orderId, String sku, String oldSubSku, String oldToken, boolean isGoogleSub, OnBraratraListener listener) {
        this.activity = activity;
        this.orderId = orderId;
        this.sku = sku;
        this.oldSubSku = oldSubSku;
        this.oldToken = oldToken;
        this.isGoogleSub = isGoogleSub;
        this.braraTraCallback = listener;
        initBillingClient();
        startConnection(false);
    }

    /**
     * One-time in-app purchase with no upgrade data; the bought item is consumed.
     */
    public void pay(Activity activity, String orderId, String sku, OnBraratraListener listener) {
        pay(activity, orderId, sku, null, null, false, listener);
    }

    public void querySubSkuDetails(Activity activity, List<String> skuList, ProductDetailsResponseListener queryCb) {
        querySkuDetailInfo(activity, skuList, "subs", queryCb);
    }

    public void queryInAppSkuDetails(Activity activity, List<String> skuList, ProductDetailsResponseListener queryCb) {
        querySkuDetailInfo(activity, skuList, "inapp", queryCb);
    }

    /**
     * Adds one product entry per sku, all with the same type. When called from the pay path the
     * client already exists, so the query runs at once.
     */
    public void querySkuDetailInfo(final Activity activity, final List<String> skuList, final String type, final ProductDetailsResponseListener queryCb) {
        this.activity = activity;
        final QueryProductDetailsParams.Builder params = QueryProductDetailsParams.a();
        List<QueryProductDetailsParams.Product> list = new ArrayList<>(skuList.size());

        for (String sku : skuList) {
            list.add(QueryProductDetailsParams.Product.a().b(sku).c(type).a());
        }

        params.b(list);

        // Without a client, the query waits in gmInitCallback and runs only after setup succeeds.
        if (billingClient == null) {
            gmInitCallback = new GmInitCallback() {
                @Override
                public void onConnectSuccess() {
                    billingClient.queryProductDetailsAsync(params.a(),
                            (billingResult, detailsList) -> handleQuerySkuInfoCallback(queryCb, billingResult, detailsList));
                }

                @Override
                public void onConnectFail() {

                }
            };
            initBillingClient();
            startConnection(true);
        } else {
            billingClient.queryProductDetailsAsync(params.a(),
                    (billingResult, detailsList) -> handleQuerySkuInfoCallback(queryCb, billingResult, detailsList));
        }
    }

    /**
     * Looks only at "subs" purchases and uses the same wait-for-connection pattern as
     * querySkuDetailInfo.
     */
    public void queryPurchases(Activity activity, final PurchaseQueryCallback queryCb) {
        this.activity = activity;
        final QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.a().b("subs").a();

        if (billingClient == null) {
            gmInitCallback = new GmInitCallback() {
                @Override
                public void onConnectSuccess() {
                    billingClient.queryPurchasesAsync(queryPurchasesParams,
                            (billingResult, list) -> handleQueryPurchaseCallback(queryCb, list));
                }

                @Override
                public void onConnectFail() {

                }
            };
            initBillingClient();
            startConnection(true);
        } else {
            billingClient.queryPurchasesAsync(queryPurchasesParams,
                    (billingResult, list) -> handleQueryPurchaseCallback(queryCb, list));
        }
    }

    /**
     * With isGoogleSub true the lookup uses "subs" and the purchase is acknowledged rather than
     * consumed.
     */
    public void subPay(Activity activity, String orderId, String sku, String oldSubSku, String oldToken, OnBraratraListener listener) {
        pay(activity, orderId, sku, oldSubSku, oldToken, true, listener);
    }

    /**
     * Calls queryCb directly when already on the main thread; otherwise it posts the call to a
     * main-looper Handler, so the callback always runs on the main thread.
     */
    private void handleQuerySkuInfoCallback(final ProductDetailsResponseListener queryCb, final BillingResult billingResult, final List<ProductDetails> list) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            queryCb.onProductDetailsResponse(billingResult, list);
        } else {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    queryCb.onProductDetailsResponse(billingResult, list);
                }
            });
        }
    }

    /**
     * Same main-thread delivery as for product details, but billingResult is dropped, so queryCb
     * sees only the list.
     */
    private void handleQueryPurchaseCallback(final PurchaseQueryCallback queryCb, final List<Purchase> list) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            queryCb.onResult(list);
        } else {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    queryCb.onResult(list);
                }
            });
        }
    }

    /**
     * Every purchase in the list is reported to braraTraCallback before it is acknowledged or
     * consumed. braraTraCallback must therefore be set, which only pay does.
     */
    private void initBillingClient() {
        billingClient = BillingClient.newBuilder(activity)
                .b()
                .setListener(new PurchasesUpdatedListener() {
                    @Override
                    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
                        // Three outcomes: 0 with a non-null list reports each purchase, 1 reports
                        // a cancel, and any other value reports a failure with the result's a()
                        // text appended. orderId and isGoogleSub are read when the callback fires,
                        // so they belong to the latest pay call.
                        if (billingResult.b() == 0 && list != null) {
                            for (Purchase purchase : list) {
                                String token = purchase.c();
                                braraTraCallback.onBraraTraSuccessed(orderId, 0, token, purchase.f());
                                if (isGoogleSub) {
                                    acknowledgeSub(purchase);
                                } else {
                                    // Consumption is keyed by purchase.e(), while the listener was
                                    // given purchase.c().
                                    consumeAsync(purchase.e());
                                }
                            }
                        } else if (billingResult.b() == 1) {
                            braraTraCallback.onPayCancel("");
                        } else {
                            braraTraCallback.onPayFailture("", activity.getString(R.string.pay_gm_pay_fail) + billingResult.a());
                        }
                    }
                }).a();
    }

    /**
     * Acts only when d() is 1 and g() is false. The response is ignored, so a failed
     * acknowledgement is not retried here.
     */
    private void acknowledgeSub(Purchase purchase) {
        if (purchase.d() == 1) {
            if (!purchase.g()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.b()
                        .b(purchase.e())
                        .a();

                billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
                    @Override
                    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                    }
                });
            }
        }
    }

    /**
     * There is one token slot, so a new token overwrites any earlier token that was never
     * consumed.
     */
    private void consumeAsync(String purchaseToken) {
        //保存tokenKey，如果消耗不成功，就下次在初始化的时候在消耗
        StorageUtils.saveIntoSharedPrefrence(activity, PURCHASETOKEN_KEY, purchaseToken);

        ConsumeParams consumeParams =
                ConsumeParams.b()
                        .b(purchaseToken)
                        .a();

        ConsumeResponseListener listener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                if (billingResult.b() == 0) {
                    //删除tokenKey
                    StorageUtils.saveIntoSharedPrefrence(activity, PURCHASETOKEN_KEY, "");
                } else {
                    // The token stays stored, so the next pay connection tries to consume it
                    // again.
                    EventReporter.onEvent(activity, "mmc_gm_pay_info", "消耗商品失败 Code:" + billingResult.b() + " Message:" + billingResult.a());
                }
            }
        };

        billingClient.consumeAsync(consumeParams, listener);
    }

    private void querySkuDetailsAsync(List<String> skuList, String type, SkuDetailsResponseListener listener) {
        SkuDetailsParams.Builder params = SkuDetailsParams.c();
        params.b(skuList).c(type);
        billingClient.querySkuDetailsAsync(params.a(), listener);
    }

    /**
     * With isQuery true, success only fires gmInitCallback and clears it, and the purchase steps
     * never run. With isQuery false, success starts the purchase.
     */
    private void startConnection(final boolean isQuery) {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.b() == 0) {
                    if (isQuery) {
                        if (gmInitCallback != null) {
                            gmInitCallback.onConnectSuccess();
                        }
                        gmInitCallback = null;
                        return;
                    }

                    //在开始之前，尝试去消耗
                    String purchaseToken = (String) StorageUtils.getDataFromSharedPreference(activity, PURCHASETOKEN_KEY, "");
                    // Any token from an interrupted consumption is consumed before the new
                    // purchase starts.
                    if (!TextUtils.isEmpty(purchaseToken)) {
                        consumeAsync(purchaseToken);
                    }

                    List<String> skuList = new ArrayList<>();
                    skuList.add(sku);
                    String type = "inapp";
                    if (isGoogleSub) {
                        type = "subs";
                    }
                    // The result reaches this listener on the main thread because it is delivered
                    // through handleQuerySkuInfoCallback.
                    querySkuDetailInfo(activity, skuList, type, new ProductDetailsResponseListener() {
                        @Override
                        public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> skuDetailsList) {
                            // Only the first detail is used. An empty list is reported as a
                            // detail-check failure with the result's a() text.
                            if (skuDetailsList.size() > 0) {
                                ProductDetails detail = skuDetailsList.get(0);
                                SkuDetailCache.getInstance().save(detail);
                                buy(activity, detail);
                            } else {
                                if (braraTraCallback != null) {
                                    braraTraCallback.onPayFailture("", activity.getString(R.string.pay_gm_check_detail_fail) + billingResult.a());
                                }
                            }
                        }
                    });
                } else {
                    // A failed setup notifies both the query callback and the pay listener,
                    // whichever are set.
                    if (gmInitCallback != null) {
                        gmInitCallback.onConnectFail();
                    }
                    if (braraTraCallback != null) {
                        braraTraCallback.onPayFailture("", activity.getString(R.string.pay_gm_pay_connet_fail));
                    }
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // braraTraCallback keeps the listener from the last pay call, so that listener is
                // also told when a query-mode connection drops.
                if (braraTraCallback != null) {
                    braraTraCallback.onPayFailture("", activity.getString(R.string.pay_gm_pay_connet_fail));
                }
                if (gmInitCallback != null) {
                    gmInitCallback.onConnectFail();
                }
            }
        });
    }

    private void buy(Activity activity, ProductDetails skuDetails) {
        BillingFlowParams.Builder flowParamsBuilder = BillingFlowParams.a();

        // Debug builds give {"environment":"sandbox"} and other builds
        // {"environment":"production"}; this JSON, with the order JSON, is used only in the
        // non-upgrade path.
        String environment = "production";
        boolean debug = AppConfig.isDebug();
        if (debug)
            environment = "sandbox";

        JsonObject params = new JsonObject();
        params.addProperty("orderId", orderId);
        String orderJson = params.toString();

        JsonObject params1 = new JsonObject();
        params1.addProperty("environment", environment);
        String debugJson = params1.toString();

        BillingFlowParams.ProductDetailsParams.Builder productParamsBuilder = BillingFlowParams.ProductDetailsParams.a()
                .setProductDetails(skuDetails);

        // For a "subs" product, the c() value of the first entry in f() is set on the product
        // parameters.
        if (skuDetails.e().equals("subs")) {
            productParamsBuilder.b(skuDetails.f().get(0).c());
        }

        flowParamsBuilder
                .d(Collections.singletonList(productParamsBuilder.a()));

        // Upgrade path: it fetches current subscriptions asynchronously and, if the first has a
        // non-null a(), adds update parameters built from oldToken with value 1, passes that
        // purchase's a() values to b and c, and launches from inside the callback.
        if (oldSubSku != null && oldToken != null) {
            final QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.a().b("subs").a();
            billingClient.queryPurchasesAsync(queryPurchasesParams, (billingResult, list) -> {
                if (!list.isEmpty()) {
                    currentSusProduct = list.get(0);
                }

                if (currentSusProduct != null && currentSusProduct.a() != null) {
                    flowParamsBuilder.setSubscriptionUpdateParams(BillingFlowParams.SubscriptionUpdateParams.a().b(oldToken).e(1).a());

                    String sku = currentSusProduct.a().a();
                    String token = currentSusProduct.a().b();
                    flowParamsBuilder.b(sku);
                    flowParamsBuilder.c(token);
                    realLaunchBilling(activity, flowParamsBuilder);
                }
            });
        } else {
            flowParamsBuilder.b(orderJson);
            flowParamsBuilder.c(debugJson);
        }

        realLaunchBilling(activity, flowParamsBuilder);

        billingClient.launchBillingFlow(activity, flowParamsBuilder.a());
    }

    private void realLaunchBilling(Activity activity, BillingFlowParams.Builder flowParamsBuilder) {
        billingClient.launchBillingFlow(activity, flowParamsBuilder.a());
    }

    /**
     * 获取订单
     */
    public static String getBraratraOrderContent(Activity activity, String latofo, String title, String description, MMCPayController.ServiceContent contentType, String productId, String appOrderId, int days) {
        // A device identifier and the app channel are looked up here and passed into the order
        // content.
        String imei = MMCPayUtil.getUniqueId(activity);
        String channel = MMCPayUtil.getChannel(activity);

        // Fixed "1" and "CN" values, BRARATRA_FLAG, and the caller's values are combined into a
        // JSON object by OrderAsync, which is returned as a string.
        return OrderAsync.getOrderContentJsonObject("1", title, description, contentType.getContentString(), channel,
                BRARATRA_FLAG, latofo, imei, "CN", productId, appOrderId, days).toString();
    }
}
