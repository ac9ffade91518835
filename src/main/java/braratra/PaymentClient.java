/*
 * Runs one Google Play payment as a chain of server calls. It fetches the pay channels, picks the
 * "google_iap" channel, then either checks the caller's existing order or creates a new one. It
 * then submits a charge to get the product and payment id, and hands off to GoogleBillingHelper
 * for a subscription or a one-time purchase. Each step starts the next from inside its own
 * callback. The single instance keeps the activity, params, callback, dialog and ids in fields, so
 * a second pay() call replaces the state of a flow still running. Failures go through showError.
 */
package braratra;

import android.app.Activity;
import android.text.TextUtils;

import com.talvavan.pay.R;
import com.talvavan.pay.LoadingDialog;
import com.talvavan.pay.ResultCallback;
import com.velviria.almanac.util.res.GsonUtils;
import com.talvavan.pay.http.PayHttpApi;
import com.talvavan.pay.model.PayChannelModel;
import com.talvavan.pay.model.PayOrderModel;
import com.talvavan.pay.model.PayParams;
import com.talvavan.pay.model.ResultModel;

import app.urls.EventTracker;

import callback.ResponseCallback;

import net.alvatec.HttpResponse;

import oms.mmc.util.BrowserUtil;

import org.json.JSONObject;

import errors.ResponseErrorParser;

public class PaymentClient {
    private final String payType = "braratra";
    private String orderId;
    private String paymentId;
    private String channelId;
    private String sku;

    private Activity activity;
    private PayParams params;
    private PayCallback callback;
    private LoadingDialog loadingDialog;

    public static PaymentClient getInstance() {
        return BraraTraHolder.get();
    }


    private static class BraraTraHolder {
        private static final PaymentClient INSTANCE = new PaymentClient();

        static PaymentClient get() {
            return INSTANCE;
        }
    }

    private PaymentClient() {
    }

    /**
     * 1、查询支付渠道
     * 2、查询已有订单，或创建订单
     * 3、获取支付信息
     * 4、拉起支付
     */
    public void pay(Activity activity, PayParams params, PayCallback callback) {
        // Fields are assigned before the null check, so a call with any null argument does nothing
        // and never notifies the callback.
        this.activity = activity;
        this.params = params;
        this.callback = callback;
        if (activity != null && params != null && callback != null) {
            // The product list is serialized onto params here, before any request, so the
            // order-creation step sends it as a string.
            params.setProductString(GsonUtils.toJson(params.getProducts()));
            loadingDialog = new LoadingDialog(activity);
            // The dialog cannot be cancelled, so it stays up for the whole chain. It closes only
            // in showError or just before billing takes over.
            loadingDialog.setCancelable(false);
            loadingDialog.show();
            queryChannels();
        }
    }

    private void createOrder() {
        PayHttpApi.createOrderWithInstallation(activity, payType, params, new ResultCallback<PayOrderModel>() {
            @Override
            public void onResult(PayOrderModel result) {
                // Results that arrive after the activity starts finishing are dropped silently. No
                // callback is made and the dialog is not touched.
                if (!BrowserUtil.isActivityFinishing(activity)) {
                    if (result != null) {
                        orderId = result.getOrderId();
                        if (!TextUtils.isEmpty(orderId)) {
                            requestGoogleCharge();
                        } else {
                            showError(activity.getString(R.string.pay_gm_request_order_fail));
                        }
                    } else {
                        showError(activity.getString(R.string.pay_gm_request_order_fail));
                    }
                }
            }
        });
    }

    private void queryChannels() {
        PayHttpApi.fetchPayChannels(activity, payType, params.getAppId(), new ResultCallback<ResultModel<PayChannelModel>>() {
            @Override
            public void onResult(ResultModel<PayChannelModel> result) {
                if (!BrowserUtil.isActivityFinishing(activity)) {
                    if (result != null && result.getList() != null && !result.getList().isEmpty()) {
                        // Reset so that an id from an earlier pay() call cannot satisfy the empty
                        // check below.
                        channelId = null;
                        for (PayChannelModel item : result.getList()) {
                            // The first "google_iap" entry with a non-empty id wins. A matching
                            // entry with an empty id is skipped and the loop goes on. For example,
                            // with [google_iap:"", google_iap:"7"] the channel becomes "7".
                            if ("google_iap".equals(item.getMark())) {
                                channelId = item.getId();
                                if (!TextUtils.isEmpty(channelId)) {
                                    verifyOrder();
                                    break;
                                }
                            }
                        }
                        if (TextUtils.isEmpty(channelId)) {
                            showError(activity.getString(R.string.pay_gm_pay_channel_fail));
                        }
                    } else {
                        showError(activity.getString(R.string.pay_gm_pay_channel_fail));
                    }
                }
            }
        });
    }

    private void verifyOrder() {
        // An existing order is reused only when both the order id and the sku are given. Otherwise
        // a new order is created, and the sku is then taken from the charge response.
        if (TextUtils.isEmpty(params.getOrderId()) || TextUtils.isEmpty(params.getSku())) {
            createOrder();
        } else {
            PayHttpApi.queryOrder(activity, payType, params.getOrderId(), params.getUserId(), new ResultCallback<PayOrderModel>() {
                @Override
                public void onResult(PayOrderModel result) {
                    if (!BrowserUtil.isActivityFinishing(activity)) {
                        if (result != null) {
                            // The order id and sku come from params, not from the result. The
                            // result only has to be non-null to count as found.
                            orderId = params.getOrderId();
                            sku = params.getSku();
                            requestGoogleCharge();
                        } else {
                            showError(activity.getString(R.string.pay_gm_get_order_fail));
                        }
                    }
                }
            });
        }
    }

    private void requestGoogleCharge() {
        // The charge request uses the fixed platform value "google" together with the chosen
        // channel and the current order.
        PayHttpApi.submitIapCharge(activity, "google", channelId, orderId, new ResponseCallback() {
            @Override
            public void onError(HttpResponse<String> response) {
                // Error responses are reduced to a message by ResponseErrorParser. This path does
                // not check whether the activity is finishing.
                showError(ResponseErrorParser.parse(response).getMsg());
            }

            @Override
            public void onSuccess(HttpResponse<String> response) {
                try {
                    JSONObject json = new JSONObject(response.getData());
                    // getString throws when a key is missing. The catch below then reports the
                    // generic charge failure instead of the sku/paymentid message.
                    String iapProduct = json.getString("iap_product");
                    // A non-empty product from the server replaces any sku taken from params. An
                    // empty one keeps the params value.
                    if (!TextUtils.isEmpty(iapProduct)) {
                        sku = iapProduct;
                    }
                    paymentId = json.getString("payment_id");
                    if (TextUtils.isEmpty(sku) || TextUtils.isEmpty(paymentId)) {
                        showError("sku或paymentid为空");
                        return;
                    }
                    // The dialog closes before the billing flow starts, because from here on the
                    // helper reports the outcome straight to the caller's callback.
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    if (params.isGoogleSub()) {
                        // Subscriptions also pass the old sku and purchase token from params, so
                        // the helper can act on an existing subscription.
                        GoogleBillingHelper.getInstance().startSubscription(activity, orderId, sku, params.getOldSubSku(), params.getOldToken(),
                                channelId, paymentId, params.isSkipVerify(), callback);
                    } else {
                        GoogleBillingHelper.getInstance().startOneTimePurchase(activity, orderId, sku, channelId, paymentId, params.isSkipVerify(), callback);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showError(activity.getString(R.string.pay_gm_charge_fail));
                }
            }
        });
    }

    private void showError(String msg) {
        // The callback is always non-null here, because every step is reached only after pay()
        // checked it.
        callback.onFail(msg);
        EventTracker.onEventWithValue(activity, "mmc_gm_pay_info", msg);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

}
