/*
 * Handles the server's reply to a subscription verification request sent from
 * GoogleBillingHelper.requestOrderVerification. Both outcomes stop first if the helper's activity
 * is invalid, then dismiss the loading dialog. Success is reported to the helper's PayCallback,
 * while errors and non-success replies reopen the helper's retry dialog with the stored purchase
 * values.
 */
package braratra;

import com.android.billingclient.api.Purchase;
import com.talvavan.pay.LoadingDialog;
import com.talvavan.pay.PayHelper;
import com.talvavan.pay.SkuConverter;
import errors.ResponseErrorParser;
import net.alvatec.HttpResponse;

import app.sdk.UmengAnalytics;
import callback.ResponseCallback;

import org.json.JSONObject;

/**
 * 订阅订单校验结果回调。
 */
class VerifyOrderCallback extends ResponseCallback {

  /** 外部 GoogleBillingHelper 实例, 通过静态包访问器读取其状态字段。 */
  final GoogleBillingHelper helper;
  /**
   * Dialog, purchase and ids are fixed at construction, so a retry uses this request's values.
   * Order id, listener and product details are read from the helper when the reply arrives.
   */
  final LoadingDialog dialog;
  final Purchase purchase;
  final String productId;
  final String purchaseToken;

  VerifyOrderCallback(GoogleBillingHelper helper, LoadingDialog dialog, Purchase purchase, String productId, String purchaseToken) {
    this.helper = helper;
    this.dialog = dialog;
    this.purchase = purchase;
    this.productId = productId;
    this.purchaseToken = purchaseToken;
  }

  @Override
  public void onError(HttpResponse<String> httpError) {
    if (PayHelper.isContextInvalid(GoogleBillingHelper.getActivity(helper))) {
      return;
    }
    if (GoogleBillingHelper.getActivity(helper) != null) {
      dialog.dismiss();
    }
    GoogleBillingHelper.showRetryForOrder(helper, productId, purchaseToken, purchase);
    // After the retry dialog is shown, the error's parsed message and the helper's current order
    // id go to analytics.
    UmengAnalytics.onEventWithValue(GoogleBillingHelper.getActivity(helper), "mmc_gm_pay_info", "校验订单失败：" + ResponseErrorParser.parse(httpError).getMsg() + " " + GoogleBillingHelper.getOrderId(helper));
  }

  @Override
  public void onSuccess(HttpResponse<String> httpResponse) {
    if (PayHelper.isContextInvalid(GoogleBillingHelper.getActivity(helper))) {
      return;
    }
    if (GoogleBillingHelper.getActivity(helper) != null) {
      dialog.dismiss();
    }
    try {
      JSONObject json = new JSONObject(httpResponse.getData());
      // Only a JSON "result" of exactly "success" counts as verified. Other values, a missing key
      // or unparsable data reopen the retry dialog.
      String result = json.getString("result");
      if ("success".equals(result)) {
        if (GoogleBillingHelper.getListener(helper) != null) {
          GoogleBillingHelper.getListener(helper).onSuccess(GoogleBillingHelper.getOrderId(helper), purchase, SkuConverter.convert(GoogleBillingHelper.getProductDetails(helper)));
        }
        UmengAnalytics.onEventWithValue(GoogleBillingHelper.getActivity(helper), "mmc_gm_pay_info", "校验订单成功");
      } else {
        GoogleBillingHelper.showRetryForOrder(helper, productId, purchaseToken, purchase);
      }
    } catch (Exception e) {
      e.printStackTrace();
      GoogleBillingHelper.showRetryForOrder(helper, productId, purchaseToken, purchase);
    }
  }
}
