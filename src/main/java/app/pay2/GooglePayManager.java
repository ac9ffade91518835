/*
 * Singleton that drives Google Play Billing for one-time purchases and subscriptions and reports
 * results to a PayListener. setup stores the order context in fields, builds a new BillingClient
 * and connects. Once connected, it retries consuming any saved token, then queries the product and
 * launches the purchase flow. The purchase listener notifies the callback, then acknowledges a
 * subscription or consumes a one-time purchase. Product queries can also run on their own through
 * a pending ConnectCallback. Because all state lives in shared fields, a new call replaces the
 * context of any earlier one still in progress.
 */
package app.pay2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;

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
import com.google.gson.JsonObject;
import com.talvavan.pay.R;
import com.talvavan.pay.http.PayHttpApi;

import app.sdk.UmengAnalytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oms.mmc.pay.MMCPayController;
import oms.mmc.pay.OrderAsync;
import oms.mmc.util.StartupHelper;

import oms.mmc.pay.util.MMCPayUtil;

import billing.ConnectCallback;
import billing.ProductDetailsHolder;

/**
 * Google pay 的管理类，支持一次性支付，和subscription 支付，支持升级、降级订阅
 */
public class GooglePayManager {

    private final String tag = "braraTra";
    /**
     * Preference key for the last token passed to consumePurchaseToken; it stays saved until a
     * consume succeeds, so an unfinished consume is retried on the next pay connection.
     */
    private final String purchaseTokenKey = "PURCHASETOKEN_KEY";
    private String orderId;
    private String productId;
    private String oldSku;
    /**
     * Holds the offerToken argument of setup; when both this and oldSku are non-null,
     * buildPurchaseFlow takes the subscription replacement path.
     */
    private String oldToken;
    private boolean subscription;
    private Activity activity;
    private PayListener callback;
    /**
     * Set from the first entry that queryPurchasesAsync returns and kept across calls; if a later
     * query returns an empty list, the earlier value is reused.
     */
    private Purchase currentPurchase;
    /**
     * Query parked until the first connection succeeds; it is cleared after it runs.
     */
    private ConnectCallback queryCallback;

    private BillingClient billingClient;

    /**
     * The holder class makes the instance on the first getInstance call, and class loading makes
     * that creation thread-safe.
     */
    private static class InstanceHolder {
        private final static GooglePayManager instance = new GooglePayManager();

        static GooglePayManager getInstance() {
            return instance;
        }
    }

    private GooglePayManager() {
    }

    public static GooglePayManager getInstance() {
        return GooglePayManager.InstanceHolder.getInstance();
    }

    /**
     * 非订阅付费
     * @param activity
     * @param orderId 订单id
     * @param productId 商品id
     * @param payListener 支付回调
     */
    public void pay(Activity activity, String orderId, String productId, PayListener payListener) {
        setup(activity, orderId, productId, null, null, false, payListener);
    }

    /**
     * 查询商品
     * @param activity 上下文
     * @param productId 商品id
     * @param productType 商品类型
     */
    public void queryProducts(Activity activity, List<String> productId, String productType, ProductDetailsResponseListener listener) {
        this.activity = activity;
        // Each id becomes one Product entry with the given type; builder is effectively final so
        // both lambdas below can capture it.
        QueryProductDetailsParams.Builder builder = QueryProductDetailsParams.a();
        List<QueryProductDetailsParams.Product> productList = new ArrayList<>(productId.size());
        for (String id : productId) {
            QueryProductDetailsParams.Product input = QueryProductDetailsParams.Product.a()
                    .b(id)
                    .c(productType)
                    .a();
            productList.add(input);
        }
        builder.setProductList(productList);
        // With no client yet, the query is parked in queryCallback and a query-only connection is
        // started; otherwise it goes straight to the existing client.
        if (billingClient == null) {
            queryCallback = new ConnectCallback() {
                @Override
                public void onConnected() {
                    billingClient.queryProductDetailsAsync(builder.a(), (billingResult, list) -> deliverResult(listener, billingResult, list));
                }

                @Override
                public void onConnectFailed() {

                }
            };
            initBillingClient();
            startConnection(true);
        } else {
            billingClient.queryProductDetailsAsync(builder.a(), (billingResult, list) -> deliverResult(listener, billingResult, list));
        }
    }

    /**
     * 查询订阅商品
     * @param activity
     * @param productId
     * @param subscriptionListener
     */
    public void querySubscriptions(Activity activity, List<String> productId, ProductDetailsResponseListener subscriptionListener) {
        queryProducts(activity, productId, "subs", subscriptionListener);
    }

    /**
     * 订阅付费，需要现查询商品，调用 {@link #querySubscriptions(Activity, List, ProductDetailsResponseListener)} 来查询商品，拿到 offerToken
     * @param activity
     * @param orderId 订单id
     * @param productId 商品id
     * @param offerToken offerToken
     * @param subscriptionId 旧的subscriptionId
     * @param payListener 支付回调
     */
    public void paySubscription(Activity activity, String orderId, String productId, String offerToken, String subscriptionId, PayListener payListener) {
        setup(activity, orderId, productId, offerToken, subscriptionId, true, payListener);
    }

    /**
     * @param activity 上下文
     * @param orderId 订单id
     * @param productId 商品id
     * @param offerToken IN_APP 为null，SUBS 为 offerToken
     * @param oldSku 旧的 subscriptionId
     * @param isSubscription true 订阅，false 一次性支付
     * @param payListener 支付回调
     */
    public void setup(Activity activity, String orderId, String productId, String offerToken, String oldSku, boolean isSubscription, PayListener payListener) {
        // Every call overwrites the shared order context and builds a fresh BillingClient, so the
        // purchase listener reports with whichever orderId and callback were set last.
        this.activity = activity;
        this.orderId = orderId;
        this.productId = productId;
        this.oldToken = offerToken;
        this.oldSku = oldSku;
        this.subscription = isSubscription;
        this.callback = payListener;
        initBillingClient();
        startConnection(false);
    }

    /**
     * 初始化google BillingClient
     */
    private void initBillingClient() {
        billingClient = BillingClient.newBuilder(activity)
                .b()
                .setListener(new PurchasesUpdatedListener() {
                    @Override
                    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {
                        // Branches on billingResult.b(): 0 with a purchase list handles each
                        // purchase, 1 calls onCancel, and any other value calls onFailure with
                        // billingResult.a() appended to the message.
                        if (billingResult.b() == 0 && purchases != null) {
                            for (Purchase purchase : purchases) {
                                if (purchase.d() != 1) {
                                    //未完成支付（如等待付款），不发放
                                    continue;
                                }
                                // The callback gets purchase.c() as googleId and purchase.f() as
                                // purchaseInfo before the purchase is acknowledged or consumed.
                                String googleId = purchase.c();
                                if (callback != null)
                                    callback.onPayResult(orderId, 0, googleId, purchase.f());
                                // Subscriptions are acknowledged; one-time purchases are consumed,
                                // which lets the same product be bought again.
                                if (subscription) {
                                    //订阅
                                    acknowledgePurchase(purchase);
                                } else {
                                    //单次支付
                                    consumePurchaseToken(purchase.e());
                                }
                            }
                        } else if (billingResult.b() == 1) {
                            //取消支付
                            if (callback != null)
                                callback.onCancel("");
                        } else {
                            //支付失败
                            if (callback != null)
                                callback.onFailure("", activity.getString(R.string.pay_gm_pay_fail) + billingResult.a());
                        }
                    }
                })
                .a();

    }

    /**
     * 连接google play 服务
     * @param onlyQuery 是否仅执行查询商品
     */
    private void startConnection(boolean onlyQuery) {
        // onlyQuery is captured by this listener: true runs the pending query and returns, false
        // continues the pay flow.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.b() == 0) {
                    if (onlyQuery) {
                        if (queryCallback != null) queryCallback.onConnected();
                        // Cleared so that a later reconnect does not run the same query a second
                        // time.
                        queryCallback = null;
                        return;
                    }
                    //第一次检查是否有Token没有消耗需要重新消耗掉
                    String gmToken = (String) StartupHelper.getValue(activity, purchaseTokenKey, "");
                    if (!TextUtils.isEmpty(gmToken)) {
                        consumePurchaseToken(gmToken);
                    }

                    List<String> products = new ArrayList<>();
                    products.add(productId);
                    String productType = subscription ? "subs" : "inapp";
                    // The client already exists here, so queryProducts queries it directly, and
                    // the result reaches onSkuDetailsResponse on the main thread.
                    queryProducts(activity, products, productType, this::onSkuDetailsResponse);
                } else {
                    // Both the pending query and the pay callback are told, since either flow may
                    // be waiting on this connection.
                    if (queryCallback != null) queryCallback.onConnectFailed();
                    if (callback != null)
                        callback.onFailure("", activity.getString(R.string.pay_gm_pay_connet_fail));
                }

            }

            @Override
            public void onBillingServiceDisconnected() {
                if (callback != null)
                    callback.onFailure("", activity.getString(R.string.pay_gm_pay_connet_fail));
                if (queryCallback != null)
                    queryCallback.onConnectFailed();
            }

            private void onSkuDetailsResponse(BillingResult billingResult, List<ProductDetails> skuDetailsList) {
                // Only the first product is used; it is stored in ProductDetailsHolder before the
                // flow starts. An empty list reports failure with billingResult.a() appended to
                // the message.
                if (skuDetailsList.size() > 0) {
                    // Process the result.
                    ProductDetails skuDetails = skuDetailsList.get(0);
                    ProductDetailsHolder.getInstance().setProductDetails(skuDetails);
                    buildPurchaseFlow(activity, skuDetails);
                } else {
                    if (callback != null)
                        callback.onFailure("", activity.getString(R.string.pay_gm_check_detail_fail) + billingResult.a());
                }
            }
        });
    }

    /**
     * 订阅支付确认
     * @param purchase
     */
    private void acknowledgePurchase(Purchase purchase) {
        // Acknowledges only when d() is 1 and g() is false, passing purchase.e(), the same value
        // that is consumed for one-time purchases; the response is ignored.
        if (purchase.d() == 1) {
            boolean acknowledged = purchase.g();
            if (!acknowledged) {
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.b().b(purchase.e()).a();
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
                    @Override
                    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                    }
                });
            }
        }
    }

    /**
     * 发起google 支付
     * @param activity
     * @param skuDetails
     */
    private void buildPurchaseFlow(Activity activity, ProductDetails skuDetails) {
        BillingFlowParams.Builder builder = BillingFlowParams.a();
        // The environment JSON and the orderId JSON are attached only to a new purchase; the
        // replacement path uses the values stored on the existing purchase instead.
        String env = PayHttpApi.isSandbox() ? "sandbox" : "production";
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("orderId", orderId);
        String obfuscatedAccountId = jsonObject.toString();

        JsonObject payload = new JsonObject();
        payload.addProperty("environment", env);
        String obfuscatedProfileId = payload.toString();

        BillingFlowParams.ProductDetailsParams.Builder pd = BillingFlowParams.ProductDetailsParams.a().setProductDetails(skuDetails);
        // For subscriptions the offer comes from the first entry of skuDetails.f(), not from the
        // value passed to setup.
        if (skuDetails.e().equals("subs")) {
            String offerToken = skuDetails.f().get(0).c();
            pd.b(offerToken);
        }
        builder.setProductDetailsParamsList(Collections.singletonList(pd.a()));

        // When both old values are set, current subscriptions are queried and
        // launchSubscriptionUpdate launches the replacement flow.
        if (oldToken != null && oldSku != null) {
            QueryPurchasesParams params = QueryPurchasesParams.a()
                    .b("subs")
                    .a();
            billingClient.queryPurchasesAsync(params, (billingResult, list) -> launchSubscriptionUpdate(builder, activity, billingResult, list));
        } else {
            builder.b(obfuscatedAccountId);
            builder.c(obfuscatedProfileId);
        }

        launchBillingFlow(activity, builder);

    }

    private void launchSubscriptionUpdate(final BillingFlowParams.Builder builder, Activity activity, BillingResult billingResult, List<Purchase> list) {
        // Takes the first subscription returned; with an empty list any earlier currentPurchase is
        // kept.
        if (!list.isEmpty()) {
            currentPurchase = list.get(0);
        }
        // If there is no purchase, or its a() is null, no flow is launched from here.
        if (currentPurchase != null && currentPurchase.a() != null) {
            //升级订阅

            BillingFlowParams.SubscriptionUpdateParams updateParams = BillingFlowParams.SubscriptionUpdateParams.a()
                    .b(oldSku)
                    .setReplaceProrationMode(1)
                    .a();
            builder.setSubscriptionUpdateParams(updateParams);

            // Both values are copied from the existing purchase's a(), so the replacement carries
            // the same values as the original order.
            String obfuscatedAccountId = currentPurchase.a().a();
            String obfuscatedProfileId = currentPurchase.a().b();
            builder.b(obfuscatedAccountId);
            builder.c(obfuscatedProfileId);

            launchBillingFlow(activity, builder);
        }
    }

    /**
     * 调起google 支付流程
     * @param activity
     * @param builder
     */
    private void launchBillingFlow(Activity activity, BillingFlowParams.Builder builder) {
        // Launch the billing flow
        billingClient.launchBillingFlow(activity, builder.a());
    }

    /**
     * 消耗单次支付的 token
     * @param purchaseToken
     */
    private void consumePurchaseToken(String purchaseToken) {
        // The token is saved before consuming and cleared only when the result's b() is 0, so a
        // consume that fails or is interrupted is retried on the next pay connection.
        StartupHelper.putValue(activity, purchaseTokenKey, purchaseToken);
        ConsumeParams consumeParams = ConsumeParams
                .b()
                .b(purchaseToken)
                .a();

        billingClient.consumeAsync(consumeParams, new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String outToken) {
                if (billingResult.b() == 0) {
                    //消费成功,清除数据
                    StartupHelper.putValue(activity, purchaseTokenKey, "");
                } else {
                    // A failure is only sent to analytics with b() and a(); the token stays saved.
                    UmengAnalytics.onEventWithValue(activity, "mmc_gm_pay_info", "消耗商品失败 Code:" + billingResult.b() + " Message:" + billingResult.a());
                }
            }
        });
    }

    /**
     * 构建订单信息
     *
     * @param activity
     * @param appPlatform    App Platform
     * @param productId      当前支付的商品 ID
     * @param talvavanOrderId 订单号
     * @param content        服务内容
     * @param payChannelId   支付渠道
     * @param orderCode      订单编号
     * @param number         请求参数
     * @return 订单信息
     */
    public static String buildOrderInfo(Activity activity, String appPlatform, String productId, String talvavanOrderId, MMCPayController.ServiceContent content, String payChannelId, String orderCode, int number) {
        // Combines the device id and channel with the order fields into the JSON string built by
        // OrderAsync; the service content goes in as its encrypted string form.
        String did = MMCPayUtil.getUniqueId(activity);
        String channel = MMCPayUtil.getChannel(activity);
        String orderStr = OrderAsync.getOrderContentJsonObject("1", productId, talvavanOrderId, content.toEncryptedString(), channel, "5", appPlatform, did, "CN", payChannelId, orderCode, number).toString();
        return orderStr;
    }

    /**
     * 用于查询 ProductDetails 的回调
     */
    private void deliverResult(ProductDetailsResponseListener listener, BillingResult result, List<ProductDetails> skuDetailsList) {
        postToMainThread(listener, result, skuDetailsList);
    }

    private void postToMainThread(final ProductDetailsResponseListener listener, final BillingResult result, final List<ProductDetails> skuDetailsList) {
        // Calls the listener directly when already on the main thread and otherwise posts it to
        // the main looper, so listeners always run on the main thread.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            listener.onProductDetailsResponse(result, skuDetailsList);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> notifyListener(listener, result, skuDetailsList));
        }
    }

    private static void notifyListener(ProductDetailsResponseListener listener, BillingResult result, List<ProductDetails> skuDetailsList) {
        listener.onProductDetailsResponse(result, skuDetailsList);
    }
}
