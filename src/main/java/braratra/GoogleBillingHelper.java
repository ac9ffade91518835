/*
 * Runs Google Play purchases for one-time products and subscriptions through one shared instance,
 * then has the app server confirm each purchase. startOneTimePurchase and startSubscription store
 * the order context in fields and connect the BillingClient. Once connected, any stored purchase
 * token is consumed, product details come from PurchaseCache or a query, and launchPurchase opens
 * the billing flow. The listener set in initBillingClient uploads each purchase, acknowledges
 * subscriptions or consumes one-time items, then verifies the order with the server behind a
 * loading dialog. Failed verification shows a retry dialog, and results reach the caller's
 * PayCallback.
 */
package braratra;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.gson.JsonObject;
import com.talvavan.pay.CustomerServiceHandler;
import com.talvavan.pay.LoadingDialog;
import com.talvavan.pay.PayHelper;
import com.talvavan.pay.R;
import com.talvavan.pay.SkuConverter;
import com.talvavan.pay.bean.GmProductDetails;
import com.talvavan.pay.http.PayHttpApi;

import app.sdk.UmengAnalytics;
import callback.ResponseCallback;
import errors.ResponseErrorParser;
import oms.mmc.util.StartupHelper;
import net.alvatec.HttpResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * 本类通过调用 {@link BillingClient#queryProductDetailsAsync(QueryProductDetailsParams, ProductDetailsResponseListener)} 方法, 来获取谷歌后台配置的商品信息
 * 成功获取到数据后, 可以从类型为 {@code List<ProductDetails>} 的数据中根据实际输入的 {@code productId} 来对应获取到相应的数据结构
 * 当成功获取到 {@link ProductDetails} 对象后, 可以使用 {@link #launchPurchase(Activity, ProductDetails)} 来拉起谷歌的支付页面进行支付
 * 同时, 在支付完成后, 还需要主动上报, 通知应用服务器进行验证
 */
public class GoogleBillingHelper {

  /** 获取单例应通过此静态工厂方法。 */
  public static GoogleBillingHelper getInstance() {
    // Delegates to the holder class, so the single instance is created when InstanceHolder is
    // first initialized and every caller shares the same fields.
    return GoogleBillingHelper.InstanceHolder.getInstance();
  }

  /** 将 ProductDetails 的价格信息抽取为 Pair<货币码, 微单位金额>。 订阅取 offerDetails 第一个 phase；一次性取一次性购买优惠信息。 */
  public static Pair<String, Long> getPriceInfo(ProductDetails productDetails) {
    // When no offer, phase or one-time price exists, these defaults are returned unchanged: an
    // empty currency code and an amount of 0.
    String currencyCode = "";
    long priceAmountMicros = 0;
    // When e() equals SUBS, the price is read from the first pricing phase of the first entry in
    // f(). Any other type reads from c(), which is null-checked first.
    if (productDetails.e().equals(BillingClient.ProductType.SUBS)) {
      List<ProductDetails.SubscriptionOfferDetails> offerDetails = productDetails.f();
      if (offerDetails != null && offerDetails.size() > 0) {
        ProductDetails.SubscriptionOfferDetails details = offerDetails.get(0);
        ProductDetails.PricingPhases pricingPhases = details.d();
        // Only the phase at index 0 is read, so later phases of the same offer never change the
        // result.
        if (pricingPhases.a().size() > 0) {
          priceAmountMicros = pricingPhases.a().get(0).d();
          currencyCode = pricingPhases.a().get(0).e();
        }
      }
    } else {
      ProductDetails.OneTimePurchaseOfferDetails priceInfo = productDetails.c();
      if (priceInfo != null) {
        priceAmountMicros = priceInfo.b();
        currencyCode = priceInfo.c();
      }
    }
    return new Pair<>(currencyCode, priceAmountMicros);
  }

  /** 将 GmProductDetails 的价格信息抽取为 Pair<货币码, 微单位金额>。 */
  public static Pair<String, Long> getGmPriceInfo(GmProductDetails skuDetails) {
    String currencyCode = "";
    long priceAmountMicros = 0;
    // Same selection as getPriceInfo but over GmProductDetails: subscriptions take phase 0 of
    // offer 0, and every other type takes the top-level price fields.
    if (skuDetails.getProductType().equals(BillingClient.ProductType.SUBS)) {
      List<GmProductDetails.SubscriptionOfferDetails> offerDetails = skuDetails.getSubscriptionOfferDetailsList();
      if (offerDetails != null && offerDetails.size() > 0) {
        GmProductDetails.PricingPhases pricingPhases = offerDetails.get(0).getPricingPhases();
        if (pricingPhases.getPricingPhases().size() > 0) {
          priceAmountMicros = pricingPhases.getPricingPhases().get(0).getPriceAmountMicros2();
          currencyCode = pricingPhases.getPricingPhases().get(0).getPriceCurrencyCode2();
        }
      }
    } else {
      priceAmountMicros = skuDetails.getPriceAmountMicros();
      currencyCode = skuDetails.getPriceCurrencyCode();
    }
    return new Pair<>(currencyCode, priceAmountMicros);
  }

  /**
   * 1. 启动一次性购买流程, 先建立 BillingClient 连接, 获取商品 ProductDetails 后拉起 Google Play 支付, 支付成功后回传应用服务器验证。
   */
  public void startOneTimePurchase(Activity activity, String orderId, String productId,
                                   String channelId, String paymentId, boolean skipVerify,
                                   PayCallback listener) {
    // Passes null for both old-subscription values, so launchPurchase never takes the upgrade
    // branch. It passes false for isSubscription, so the purchase listener consumes rather than
    // acknowledges.
    startPurchaseFlow(activity, orderId, productId, null, null, channelId, paymentId, skipVerify, false, listener);
  }

  /**
   * 2. 启动包月购买流程, 先建立 BillingClient 连接, 获取商品 ProductDetails 后拉起 Google Play 支付；
   * 旧订阅参数可选 (升级)。
   */
  public void startSubscription(Activity activity, String orderId, String productId,
                                String oldProductId, String oldPurchaseToken,
                                String channelId, String paymentId, boolean skipVerify,
                                PayCallback listener) {
    // The upgrade parameters are used only when both oldProductId and oldPurchaseToken are
    // non-null. Otherwise this runs as a fresh subscription purchase.
    startPurchaseFlow(activity, orderId, productId, oldProductId, oldPurchaseToken, channelId, paymentId, skipVerify, true, listener);
  }

  /**
   * 主动查询谷歌后台商品数据信息 ---> 根据传入的商品类型: Product Type
   * 查询 productId 属于一次性商品和订阅商品的相关信息
   */
  public void queryProductDetails(final Activity activity, List<String> productId, String productType, ProductDetailsResponseListener queryProductDetailsListener) {
    // Overwrites the shared activity field, which later dialogs, preferences and analytics calls
    // also read.
    this.activity = activity;
    QueryProductDetailsParams.Builder builder = QueryProductDetailsParams.a();
    List<QueryProductDetailsParams.Product> newProductList = new ArrayList<>(productId.size());
    // Each id becomes its own product entry with the same productType, so one query cannot mix
    // subscription and one-time ids.
    for (String id : productId) {
      newProductList.add(QueryProductDetailsParams.Product.a().b(id).c(productType).a());
    }
    builder.setProductList(newProductList);
    // With no client yet, the query is parked in connectionListener and run from
    // onBillingSetupFinished. startConnection(true) makes that callback run only the parked query
    // and skip the purchase steps.
    if (billingClient == null) {
      connectionListener = new ProgressListener() {
        @Override
        public void onStart() {
          // Results go to deliverResult, which moves them onto the main thread before calling the
          // caller's listener.
          billingClient.queryProductDetailsAsync(builder.a(), (billingResult, list) -> deliverResult(queryProductDetailsListener, billingResult, list));
        }

        @Override
        public void onFinish() {

        }
      };
      initBillingClient();
      startConnection(true);
    } else {
      // An existing client is treated as connected, so the query is sent at once without a new
      // startConnection call.
      billingClient.queryProductDetailsAsync(builder.a(), (billingResult, list) -> forwardResult(queryProductDetailsListener, billingResult, list));
    }
  }

  /**
   * 初始化 BillingClient 和监听
   */
  private void initBillingClient() {
    // Builds the single client whose purchase listener drives the whole post-payment path. The
    // listener reads isSubscription, orderId, channelId, paymentId and productId when it fires, so
    // it sees the values of the latest startPurchaseFlow call.
    billingClient = BillingClient.newBuilder(activity)
        .b()
        .setListener((billingResult, list) -> {
          // Every returned purchase is uploaded to the server before the response code is checked.
          // The subscribe or one_time argument shape is chosen by isSubscription.
          if (list != null) {
            for (Purchase purchase : list) {
              if (isSubscription) {
                PayHttpApi.uploadGooglePayOrder(activity, "subscribe", "", "", channelId, orderId, paymentId, purchase.b(), productId, purchase.e(), productId);
              } else {
                PayHttpApi.uploadGooglePayOrder(activity, "one_time", "normal", purchase.e(), channelId, orderId, paymentId, purchase.b(), productId, "", "");
              }
            }
          }

          StringBuilder sb = new StringBuilder();
          sb.append("---支付信息：").append(billingResult.b());

          // An OK code with a null list falls through to the last branch, so the caller gets
          // onFail.
          if (billingResult.b() == BillingClient.BillingResponseCode.OK && list != null) {
            for (Purchase purchase : list) {
              if (isSubscription) {
                // 订阅的需确认购买
                acknowledgePurchase(purchase);
                // Subscriptions are verified through verifyAfterDelay, which waits one second and
                // calls the subscription endpoint.
                verifyAfterDelay(purchase.e(), purchase.b(), purchase);
              } else {
                // 一次性的必须调用 消耗商品
                saveAndConsumeToken(purchase.e());
                // Passing isNeedDelay as true makes this first verification wait one second after
                // the loading dialog appears.
                verifyOrderWithDialog(purchase.e(), purchase.b(), purchase, true);
              }
            }
          } else if (billingResult.b() == BillingClient.BillingResponseCode.USER_CANCELED) {
            if (listener != null) {
              listener.onCancel();
            }
          } else {
            // 支付失败
            if (listener != null) {
              // The failure text is the localized prefix with billingResult.a() appended.
              listener.onFail(activity.getString(R.string.pay_gm_pay_fail) + billingResult.a());
            }
          }

        }).a();
  }

  /**
   * Stores the token under PURCHASETOKEN_KEY before the async consume. If consumption does not
   * succeed, the next startConnection(false) reads the token and consumes it again; onConsumed
   * clears the key only on OK.
   */
  private void saveAndConsumeToken(String tokenString) {
    StartupHelper.putValue(activity, PURCHASETOKEN_KEY, tokenString);
    ConsumeParams consumeParams = ConsumeParams.b().b(tokenString).a();
    billingClient.consumeAsync(consumeParams, (beBillingResult, s) -> onConsumed(beBillingResult, s));
  }

  private void acknowledgePurchase(Purchase purchase) {
    // Acknowledges only when d() returns 1 and g() is false; any other purchase is left untouched.
    if (purchase.d() == 1) {
      if (!purchase.g()) {
        AcknowledgePurchaseParams acknowledgeParams = AcknowledgePurchaseParams.b().b(purchase.e()).a();
        billingClient.acknowledgePurchase(acknowledgeParams, billingResult -> onAcknowledged(billingResult));
      }
    }
  }

  /**
   * Stores details in productDetails, which the verification callbacks pass through SkuConverter
   * to the caller's onSuccess. orderId, channelId and paymentId must already be set by
   * startPurchaseFlow.
   */
  public void launchPurchase(Activity activity, ProductDetails details) {
    this.productDetails = details;
    BillingFlowParams.Builder builder = BillingFlowParams.a();
    String environment;
    if (PayHttpApi.isSandbox()) {
      environment = "sandbox";
    } else {
      environment = "production";
    }
    JsonObject accountID = new JsonObject();
    accountID.addProperty("orderId", orderId);
    accountID.addProperty("channelId", channelId);
    String accountInfo = accountID.toString();
    // The second JSON string carries the environment, for example
    // {"paymentId":"p1","environment":"sandbox"} when PayHttpApi.isSandbox() is true.
    JsonObject profileID = new JsonObject();
    profileID.addProperty("paymentId", paymentId);
    profileID.addProperty("environment", environment);
    String profileInfo = profileID.toString();
    BillingFlowParams.ProductDetailsParams.Builder productDetails2 = BillingFlowParams.ProductDetailsParams.a().setProductDetails(details);
    // For SUBS products the offer token comes from the first entry of f(), so such products need
    // at least one entry there or get(0) throws.
    if (details.e().equals(BillingClient.ProductType.SUBS)) {
      String offerToken = details.f().get(0).c();// 第一个优惠信息
      productDetails2.b(offerToken);
    }
    builder.setProductDetailsParamsList(Collections.singletonList(productDetails2.a()));

    // Only when both old values are present does the code query existing subscriptions and hand
    // the builder to applyUpgradeParams. Otherwise the two JSON strings are attached directly.
    if (oldProductId != null && oldPurchaseToken != null) {
      QueryPurchasesParams queryParams = QueryPurchasesParams.a().b(BillingClient.ProductType.SUBS).a();
      billingClient.queryPurchasesAsync(queryParams, (billingResult, list) -> applyUpgradeParams(builder, activity, billingResult, list));
    } else {
      builder.b(accountInfo);
      builder.c(profileInfo);
    }
    launchBillingFlow(activity, builder);

  }

  /**
   * Completes an upgrade. It takes the first existing subscription purchase, attaches update
   * parameters built from oldPurchaseToken with d(1), copies the two strings from that purchase's
   * a() into the builder, and launches.
   */
  private void applyUpgradeParams(BillingFlowParams.Builder builder, Activity activity, BillingResult billingResult, List<Purchase> list) {
    // An empty list leaves pendingPurchase as it was, so a value stored by an earlier call can
    // still be used here.
    if (!list.isEmpty()) {
      pendingPurchase = list.get(0);
    }
    // Without a purchase whose a() is non-null, nothing is launched from this callback.
    if (pendingPurchase != null && pendingPurchase.a() != null) {
      BillingFlowParams.SubscriptionUpdateParams updateParams = BillingFlowParams.SubscriptionUpdateParams.a().b(oldPurchaseToken).d(1).a();
      builder.setSubscriptionUpdateParams(updateParams);
      // 重新补充前面的信息
      String accountInfo = pendingPurchase.a().a();
      String profileInfo = pendingPurchase.a().b();
      builder.b(accountInfo);
      builder.c(profileInfo);
      launchBillingFlow(activity, builder);
    }

  }

  private void onAcknowledged(BillingResult billingResult) {
    billingResult.b();
  }

  private void onConsumed(BillingResult billingResult, String s) {
    StringBuilder sb = new StringBuilder();
    sb.append("---消耗：").append(billingResult.b()).append("----").append(s);
    // Clearing the stored key on OK stops startConnection from consuming the same token again. On
    // failure the key stays, and the code and message go to analytics.
    if (billingResult.b() == BillingClient.BillingResponseCode.OK) {
      // 消耗成功, 清除保存的 token
      StartupHelper.putValue(activity, PURCHASETOKEN_KEY, "");
    } else {
      UmengAnalytics.onEventWithValue(activity, "mmc_gm_pay_info", "消耗商品失败" + " Code:" + billingResult.b() + " Message:" + billingResult.a());
    }
  }

  /**
   * isQueryProduct chooses between running the parked product query and the full purchase
   * start-up. Each call registers a new state listener on the shared client.
   */
  private void startConnection(boolean isQueryProduct) {
    /**
     * 建立连接
     */
    billingClient.startConnection(new BillingClientStateListener() {
      @Override
      public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
        StringBuilder sb = new StringBuilder();
        sb.append("----连接状态：").append(billingResult.b()).append("----").append(billingResult.a());
        if (billingResult.b() == BillingClient.BillingResponseCode.OK) {
          // The BillingClient is ready. You can query purchases here.
          if (isQueryProduct) {
            if (connectionListener != null) {
              connectionListener.onStart();
            }
            // The parked query runs once and is then dropped, so a later setup callback does not
            // repeat it.
            connectionListener = null;
          } else {
            // A token left behind by an earlier consume that did not succeed is consumed before
            // the new purchase starts.
            String purchaseToken = (String) StartupHelper.getValue(activity, PURCHASETOKEN_KEY, "");
            if (!TextUtils.isEmpty(purchaseToken)) {
              // 如果有值 直接消耗
              saveAndConsumeToken(purchaseToken);
            }


            // 先从缓存中找
            ProductDetails detail = PurchaseCache.getInstance().findPurchase(productId);
            // A cached ProductDetails skips the network query. Otherwise the query result is added
            // to the cache, so a later purchase of the same id can skip it.
            if (detail != null) {
              launchPurchase(activity, detail);
            } else {
              List<String> skuList = new ArrayList<>();
              skuList.add(productId);
              // The query type follows isSubscription, so the lookup matches the kind of flow that
              // was started.
              String productType = isSubscription ? BillingClient.ProductType.SUBS : BillingClient.ProductType.INAPP;
              queryProductDetails(activity, skuList, productType, (billingResult1, list) -> {
                sb.append("---查询商品信息").append(productId).append("---").append(billingResult1.b());
                // Only list.get(0) is used. An empty list, whatever the response code, ends the
                // flow with onFail carrying billingResult1.a().
                if (list.size() > 0) { // 查询成功
                  ProductDetails details = list.get(0);
                  PurchaseCache.getInstance().addPurchase(details);
                  launchPurchase(activity, details);
                } else {
                  if (listener != null) {
                    listener.onFail(activity.getString(R.string.pay_gm_check_detail_fail) + billingResult1.a());
                  }
                }
              });
            }
          }
        } else {
          // On a failed setup, both connectionListener and the PayCallback are notified when
          // present. connectionListener is not cleared here.
          if (connectionListener != null) {
            connectionListener.onFinish();
          }
          if (listener != null) {
            listener.onFail(activity.getString(R.string.pay_gm_pay_connet_fail)); // 连接失败
          }
        }
      }

      @Override
      public void onBillingServiceDisconnected() {
        if (listener != null) {
          listener.onFail(activity.getString(R.string.pay_gm_pay_connet_fail));
        }
        if (connectionListener != null) {
          connectionListener.onFinish();
        }
      }

    });
  }

  private void launchBillingFlow(Activity activity, BillingFlowParams.Builder builder) {
    billingClient.launchBillingFlow(activity, builder.a());
  }

  private void deliverResult(ProductDetailsResponseListener listener, BillingResult billingResult, List<ProductDetails> list) {
    // Calls directly when already on the main thread and otherwise posts to the main looper, so
    // the listener always runs on the main thread.
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      notifyResult(listener, billingResult, list);
    } else {
      new Handler(Looper.getMainLooper()).post(() -> notifyResult(listener, billingResult, list));
    }
  }

  private static void notifyResult(ProductDetailsResponseListener listener, BillingResult billingResult, List<ProductDetails> list) {
    listener.onProductDetailsResponse(billingResult, list);
  }

  private void forwardResult(ProductDetailsResponseListener listener, BillingResult billingResult, List<ProductDetails> list) {
    // Routes through deliverResult, so both query branches of queryProductDetails end on the main
    // thread.
    deliverResult(listener, billingResult, list);
  }

  /**
   * Saves the whole order context in the singleton's fields before connecting, because the
   * purchase listener and verification callbacks read them later. A second call before the first
   * finishes replaces what those callbacks see. The client is built once and reused, but a
   * connection is started on every call.
   */
  public void startPurchaseFlow(Activity activity, String orderId,
                                String productId, String oldProductId, String oldPurchaseToken,
                                String channelId, String paymentId, boolean skipVerify,
                                boolean isSubscription, PayCallback listener) {
    this.activity = activity;
    this.productId = productId;
    this.oldProductId = oldProductId;
    this.oldPurchaseToken = oldPurchaseToken;
    this.orderId = orderId;
    this.channelId = channelId;
    this.paymentId = paymentId;
    this.skipVerify = skipVerify;
    this.isSubscription = isSubscription;
    this.listener = listener;
    if (billingClient == null) {
      initBillingClient();
    }
    startConnection(false);
  }

  /**
   * Subscription verification shows a non-cancelable loading dialog and sends the server request
   * one second later. Unlike verifyOrderWithDialog, only a null activity stops it.
   */
  private void verifyAfterDelay(String productId, String purchaseToken, Purchase purchase) {
    if (activity == null) {
      return;
    }
    LoadingDialog materialProgress = new LoadingDialog(activity);
    materialProgress.setCancelable(false);
    materialProgress.show();
    new Handler(Looper.getMainLooper()).postDelayed(() -> requestOrderVerification(productId, purchaseToken, materialProgress, purchase), 1000);
  }

  private void requestOrderVerification(String productId, String purchaseToken, LoadingDialog dialog, Purchase purchase) {
    UmengAnalytics.onEventWithValue(activity, "mmc_gm_pay_info", "请求校验订单");
    // VerifyOrderCallback handles the reply, reading this helper's fields through the static
    // accessors below.
    PayHttpApi.subscribeGoogle(activity, productId, channelId, this.productId, orderId, paymentId, purchaseToken, new VerifyOrderCallback(this, dialog, purchase, productId, purchaseToken));
  }

  /**
   * One-time verification returns early when the activity is null or finishing. isNeedDelay
   * chooses between a one-second wait on the first attempt and an immediate request on retry.
   */
  private void verifyOrderWithDialog(String productId, String purchaseToken, Purchase purchase, boolean isNeedDelay) {
    if (activity == null || activity.isFinishing()) {
      return;
    }
    LoadingDialog materialProgress = new LoadingDialog(activity);
    materialProgress.setCancelable(false);
    materialProgress.show();
    if (isNeedDelay) {
      new Handler(Looper.getMainLooper()).postDelayed(() -> verifyOrder(materialProgress, productId, purchaseToken, purchase), 1000);
    } else {
      verifyOrder(materialProgress, productId, purchaseToken, purchase);
    }
  }


  private void verifyOrder(final Dialog dialog, String productId, String purchaseToken, Purchase purchase) {
    UmengAnalytics.onEventWithValue(activity, "mmc_gm_pay_info", "请求校验订单");
    PayHttpApi.submitGoogleIap(activity, productId, channelId, this.productId, orderId, paymentId, purchaseToken, new ResponseCallback() {

      @Override
      public void onSuccess(HttpResponse<String> response) {
        // An invalid context ends the callback before the dialog is dismissed or any result is
        // reported.
        if (PayHelper.isContextInvalid(activity)) {
          return;
        }
        if (activity != null) {
          dialog.dismiss();
        }
        try {
          // Success requires JSON data whose "result" is exactly "success". Any other value, a
          // missing key or unparsable data leads to the retry dialog.
          JSONObject json = new JSONObject(response.getData());
          String result = json.getString("result");
          if ("success".equals(result)) {
            if (listener != null) {
              listener.onSuccess(orderId, purchase, SkuConverter.convert(productDetails));
            }
            UmengAnalytics.onEventWithValue(activity, "mmc_gm_pay_info", "校验订单成功");
          } else {
            showRetryDialog(productId, purchaseToken, purchase);
          }
        } catch (Exception e) {
          e.printStackTrace();
          showRetryDialog(productId, purchaseToken, purchase);
        }
      }

      @Override
      public void onError(HttpResponse<String> response) {
        if (PayHelper.isContextInvalid(activity)) {
          return;
        }
        if (activity != null) {
          dialog.dismiss();
        }
        // Server errors also open the retry dialog, and the parsed error message with orderId goes
        // to analytics.
        showRetryDialog(productId, purchaseToken, purchase);
        UmengAnalytics.onEventWithValue(activity, "mmc_gm_pay_info", "校验订单失败：" + ResponseErrorParser.parse(response).getMsg() + " " + orderId);
      }
    });
  }

  /**
   * 显示校验失败弹窗：skipVerify 时提供刷新和联系客服按钮, 否则提供重试、取消和联系客服按钮。
   */
  private void showRetryDialog(String productId, String purchaseToken, Purchase purchase) {
    if (skipVerify) {
      UmengAnalytics.onEventWithValue(activity, "mmc_gm_pay_info", "跳过验证弹框");
    } else {
      UmengAnalytics.onEventWithValue(activity, "mmc_gm_pay_info", "重试弹框");
    }
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    builder.setTitle(activity.getString(R.string.pay_gm_retry_dialog_title));
    // skipVerify decides the buttons. With it, refresh reports onFail and no retry is offered;
    // without it, retry starts a new verification and cancel reports onFail.
    if (skipVerify) {
      builder.setMessage(activity.getString(R.string.pay_gm_skip_verify_dialog_msg));
      builder.setNegativeButton(activity.getString(R.string.pay_gm_retry_dialog_click_refresh), new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int which) {
          if (listener != null) {
            listener.onFail(activity.getString(R.string.pay_gm_verify_order_fail));
          }
          UmengAnalytics.onEventWithValue(activity, "mmc_gm_pay_info", "跳过验证弹框--点击刷新");
        }
      });

      builder.setNeutralButton(activity.getString(R.string.pay_gm_retry_dialog_kefu), new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int which) {
          CustomerServiceHandler globalCallback = PayHelper.getGlobalCallback();
          if (globalCallback != null) {
            globalCallback.openConsultation(activity);
          }
          UmengAnalytics.onEventWithValue(activity, "mmc_gm_pay_info", "跳过验证弹框--点击联系客服");
        }
      });
    } else {
      builder.setMessage(activity.getString(R.string.pay_gm_retry_dialog_msg));
      builder.setPositiveButton(activity.getString(R.string.pay_gm_retry_dialog_ok), new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int which) {
          // Subscriptions retry through verifyAfterDelay with values read from purchase. One-time
          // items retry immediately with the token this dialog was given.
          if (isSubscription) {
            verifyAfterDelay(purchase.e(), purchase.b(), purchase);
          } else {
            verifyOrderWithDialog(productId, purchaseToken, purchase, false);
          }
          UmengAnalytics.onEventWithValue(activity, "mmc_gm_pay_info", "重试弹框--点击重试");
        }
      });

      builder.setNegativeButton(activity.getString(R.string.pay_gm_retry_dialog_cancel), new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int which) {
          if (listener != null) {
            listener.onFail(activity.getString(R.string.pay_gm_verify_order_fail));
          }
          UmengAnalytics.onEventWithValue(activity, "mmc_gm_pay_info", "重试弹框--点击取消");
        }
      });

      builder.setNeutralButton(activity.getString(R.string.pay_gm_retry_dialog_kefu), new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int which) {
          CustomerServiceHandler globalCallback = PayHelper.getGlobalCallback();
          if (globalCallback != null) {
            globalCallback.openConsultation(activity);
          }
          UmengAnalytics.onEventWithValue(activity, "mmc_gm_pay_info", "重试弹框--点击联系客服");
        }
      });
    }
    // Non-cancelable, so the dialog closes only through one of its buttons.
    builder.setCancelable(false);
    builder.show();
  }

  /**
   * Package-level accessors let VerifyOrderCallback read the private state. Each reads the field
   * at call time, so it sees the latest flow's values.
   */
  static Activity getActivity(GoogleBillingHelper helper) {
    return helper.activity;
  }

  static PayCallback getListener(GoogleBillingHelper helper) {
    return helper.listener;
  }

  static String getOrderId(GoogleBillingHelper helper) {
    return helper.orderId;
  }

  static ProductDetails getProductDetails(GoogleBillingHelper helper) {
    return helper.productDetails;
  }

  static void showRetryForOrder(GoogleBillingHelper helper, String productId, String purchaseToken, Purchase purchase) {
    helper.showRetryDialog(productId, purchaseToken, purchase);
  }

  private static final String TAG = "braraTra";

  /**
   * Preference key under which a one-time purchase token is kept until consumption succeeds.
   */
  private static final String PURCHASETOKEN_KEY = "PURCHASETOKEN_KEY";

  private Activity activity;

  private BillingClient billingClient;

  private PayCallback listener;

  /**
   * Holds a product query that waits for the connection. Only queryProductDetails sets it, and it
   * is cleared after it runs.
   */
  private ProgressListener connectionListener;

  /**
   * Order context for the current flow, set by startPurchaseFlow and read by the billing listener,
   * launchPurchase and the verification steps.
   */
  private String productId, oldProductId, oldPurchaseToken, orderId, paymentId, channelId;

  private boolean skipVerify;

  private boolean isSubscription;

  private ProductDetails productDetails;

  /**
   * Set only by applyUpgradeParams and kept between calls.
   */
  private Purchase pendingPurchase;

  /**
   * 禁止 new 获取单例应使用 {@link #getInstance()}。
   */
  private GoogleBillingHelper() {
  }

  private static class InstanceHolder {
    /**
     * Created when InstanceHolder is first loaded, which happens on the first getInstance() call.
     */
    private static final GoogleBillingHelper instance = new GoogleBillingHelper();

    static GoogleBillingHelper getInstance() {
      return InstanceHolder.instance;
    }
  }
}
