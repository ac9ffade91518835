/*
 * Runs one payment and hands its outcome back to the calling screen through setResult. onCreate
 * reads PayParams from the intent and, when coupons apply, asks the coupon service whether the
 * user has any. goPay then either opens PayActivity and waits for its result under request code
 * 567, or pays directly through PaymentClient. Every path that sets a result uses pay_status 2 for
 * success, 3 for failure and 4 for cancel. Success also sends PAY_SUCCESS_BROADCAST.
 */
package com.velviria.almanac.base.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.android.billingclient.api.Purchase;
import com.google.gson.reflect.TypeToken;
import com.talvavan.pay.PayActivity;
import com.talvavan.pay.PayResultListener;
import com.talvavan.pay.ResultCallback;
import com.talvavan.pay.bean.GmProductDetails;
import com.velviria.almanac.util.res.GsonUtils;
import com.talvavan.pay.http.PayHttpApi;
import com.talvavan.pay.model.CouponModel;
import com.talvavan.pay.model.PayOrderModel;
import com.talvavan.pay.model.PayParams;
import com.talvavan.pay.model.PayPointModel;
import com.velviria.almanac.base.activity.BaseLingJiActivity;

import java.lang.reflect.Type;
import java.util.List;

import oms.mmc.pay.MMCPayController;
import oms.mmc.util.LogUtil;

import braratra.PayCallback;
import braratra.PaymentClient;

public class BraraTraActivity extends BaseLingJiActivity implements PayResultListener {
  /**
   * Also passed as the request tag for the coupon fetch.
   */
  private static final String TAG = "BraraTraActivity";
  /**
   * Set only in onCreate, before goPay reads it.
   */
  private boolean isUseCoupon = false;
  private PayParams mPayParams;
  /**
   * Action of the broadcast sent on success by both payment paths.
   */
  public static final String PAY_SUCCESS_BROADCAST = "PAY_SUCCESS_BROADCAST";
  
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only request 567, the PayActivity launch in goPay, is handled; other request codes are
    // ignored.
    switch (requestCode) {
      case 567:
        // Only RESULT_OK with non-empty order JSON and status 2 counts as success; anything else,
        // including a back press in PayActivity, is reported as status 3 through onPayFail.
        if (resultCode == Activity.RESULT_OK && data != null) {
          String json = data.getStringExtra("pay_order_data");
          if (!TextUtils.isEmpty(json)) {
            int status = data.getIntExtra("pay_status", 0);
            if (status == 2) {
              PayOrderModel orderModel = GsonUtils.fromJson(json, PayOrderModel.class);
              onPaySuccess(orderModel);
            } else {
              onPayFail(null);
            }
          } else {
            onPayFail(null);
          }
        } else {
          onPayFail(null);
        }
        break;
    }
  }
  
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The extras must exist and hold PayParams under this key; otherwise this line or the next one
    // throws NullPointerException.
    mPayParams = (PayParams) getIntent().getExtras().getSerializable("com_velviria_pay_intent_params");
    String userID = mPayParams.getUserId();
    // A non-empty Lingji user id takes precedence over the plain user id.
    if(!TextUtils.isEmpty(mPayParams.getLingjiUserId())){
      userID = mPayParams.getLingjiUserId();
    }
    // Coupons are looked up only when enabled and when the user id, coupon app id and coupon rule
    // are all non-empty; otherwise the direct path is used.
    if (mPayParams.isUseCoupon()
        && !TextUtils.isEmpty(userID)
        && !TextUtils.isEmpty(mPayParams.getCouponAppId())
        && !TextUtils.isEmpty(mPayParams.getCouponRule())) {
      PayHttpApi.fetchCouponsByExtend(getActivity(), TAG, userID, mPayParams.getCouponAppId(),
          mPayParams.getCouponRule(),  null, null, "2030", new ResultCallback<List<CouponModel>>() {
            @Override public void onResult(List<CouponModel> data) {
              if (data != null && data.size() > 0) {
                isUseCoupon = true;
              }
              // goPay runs after every callback, so a null or empty coupon list still leads to the
              // direct payment path.
              goPay();
            }
          });
    } else {
      isUseCoupon = false;
      goPay();
    }
  }
  
  private void goPay() {
    if (isUseCoupon) {
      Intent intent = new Intent(getActivity(), PayActivity.class);
      // Forwards all original extras so PayActivity receives the same PayParams.
      intent.putExtras(getIntent().getExtras());
      try {
        startActivityForResult(intent, 567);
      } catch (Exception e) {
        // If the launch throws, the error is only logged; no result is set and this activity stays
        // open.
        LogUtil.error("PayParams", "开启支付Activity失败", e);
      }
    } else {
      // PayParams is read again from the intent rather than from mPayParams. Its products arrive
      // as a JSON string and are parsed into the list before paying; the TypeToken keeps the
      // element type that erasure would lose.
      PayParams payParams = (PayParams) getIntent().getExtras().getSerializable("com_velviria_pay_intent_params");
      final MMCPayController.ServiceContent serviceContent = getIntent().getParcelableExtra("data");
      final String serverId = getIntent().getStringExtra("serverId");
      Type listType = new TypeToken<List< PayParams.Products>>(){}.getType();
      List<PayParams.Products> products= (List<PayParams.Products>) GsonUtils.fromJson(payParams.getProductString(),listType);
      payParams.setProducts(products);
      if(LogUtil.DEBUG){
        String json=GsonUtils.toJson(payParams);
      }
      PaymentClient.getInstance().pay(this, payParams, new PayCallback() {
        @Override public void onSuccess(String orderNo, Purchase purchase, GmProductDetails productDetails) {
          Toast.makeText(getActivity(), "支付成功！", Toast.LENGTH_SHORT).show();
          AdjustEvent event = new AdjustEvent("4ldfup");
          if (productDetails!=null){
            // Micros are converted to whole units, so 4990000 micros becomes 4.99 in the store's
            // currency code. Revenue is left unset when there are no product details.
            event.setRevenue(productDetails.getPriceAmountMicros() / 1E06F, productDetails.getPriceCurrencyCode());
          }
          // The order id joins the order number and a value read from the purchase with "#";
          // purchase is assumed non-null here.
          event.setOrderId(orderNo+"#"+purchase.b());
          Adjust.trackEvent(event);
          sendBroadcast();
          Intent intent = new Intent();
          intent.putExtra("pay_order_data", orderNo);
          // This path has no product id, so an empty string keeps the extra present for readers of
          // the result.
          intent.putExtra("pay_order_data_productId", "");
          // The service content and server id are returned only when the launching intent carried
          // them.
          if (serviceContent != null) {
            intent.putExtra("data", serviceContent);
          }
          if (serverId != null) {
            intent.putExtra("serverId", serverId);
          }
          intent.putExtra("pay_status", 2);
          setResult(Activity.RESULT_OK, intent);
          finish();
        }
        @Override public void onFail(String message) {
          Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
          Intent intent = new Intent();
          // The failure message is shown as a toast; only status 3 goes back.
          intent.putExtra("pay_status", 3);
          setResult(Activity.RESULT_OK, intent);
          finish();
        }
        @Override public void onCancel() {
          // Skips the toast and result when the activity is already finishing. Cancel ends through
          // onBackPressed with status 4 already set.
          if (getActivity() != null && !getActivity().isFinishing()) {
            Toast.makeText(getActivity(), "支付取消", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            intent.putExtra("pay_status", 4);
            getActivity().setResult(Activity.RESULT_OK, intent);
            onBackPressed();
          }
        }
      });
    }
  }

  private void sendBroadcast(){
    // Carries only the action, with no order data; receivers learn just that a payment succeeded.
    Intent intent = new Intent();
    intent.setAction(PAY_SUCCESS_BROADCAST);
    sendBroadcast(intent);
  }

  @Override public void onPaySuccess(PayOrderModel data) {
    sendBroadcast();
    Intent intent = new Intent();
    intent.putExtra("pay_order_data", data.getOrderId());
    // The product id comes from the first entry of the product list, which is cast to
    // PayPointModel; a missing level anywhere in that chain gives an empty string.
    if (data.getProducts() != null
        && data.getProducts().getList() != null
        && data.getProducts().getList().size() > 0
        && ((PayPointModel) data.getProducts().getList().get(0)).getId() != null) {
      intent.putExtra("pay_order_data_productId", ((PayPointModel) data.getProducts().getList().get(0)).getId());
    }else{
      intent.putExtra("pay_order_data_productId", "");
    }
    intent.putExtra("pay_status", 2);
    setResult(Activity.RESULT_OK, intent);
    finish();
  }
  
  @Override public void onPayFail(PayOrderModel data) {
    // The order data is not read; onActivityResult calls this with null.
    Intent intent = new Intent();
    intent.putExtra("pay_status", 3);
    setResult(Activity.RESULT_OK, intent);
    finish();
  }
}
