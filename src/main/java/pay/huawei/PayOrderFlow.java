/*
 * Runs the server side of a Huawei in-app payment before handing off to HuaweiPayClient. pay shows
 * a non-cancelable loading dialog and starts a chain of requests. The chain fetches the pay
 * channels and picks the one marked huawei_iap, verifies an existing order or creates a new one,
 * then submits the charge to get the IAP product and payment id. Each step starts the next from
 * its callback, and every failure goes through notifyFailure. One shared instance keeps the state
 * between steps, so overlapping pay calls overwrite each other's fields.
 */
package pay.huawei;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;

import com.talvavan.pay.LoadingDialog;
import com.talvavan.pay.R;
import com.talvavan.pay.ResultCallback;
import com.velviria.almanac.util.res.GsonUtils;
import com.talvavan.pay.http.PayHttpApi;
import com.talvavan.pay.model.PayChannelModel;
import com.talvavan.pay.model.PayOrderModel;
import com.talvavan.pay.model.PayParams;
import com.talvavan.pay.model.ResultModel;

import app.sdk.UmengAnalytics;
import callback.ResponseCallback;
import errors.ResponseErrorParser;
import net.alvatec.HttpResponse;

import oms.mmc.util.BrowserUtil;

import org.json.JSONObject;

public class PayOrderFlow {

    private final String tag = "hmsPay";

    private Activity activity;

    private String productId;

    private String orderId;

    private String paymentId;

    private String channelId;

    private LoadingDialog loadingDialog;

    private PayParams payParams;

    private PayFailCallback callback;

    private static class SingletonHolder {
        private static final PayOrderFlow instance = new PayOrderFlow();

        static PayOrderFlow getInstance() {
            return instance;
        }
    }

    public static PayOrderFlow getInstance() {
        return SingletonHolder.getInstance();
    }

    private void createOrder() {
        PayHttpApi.createOrderWithInstallation(activity, tag, payParams, new ResultCallback<PayOrderModel>() {
            @Override
            public void onResult(PayOrderModel result) {
                // Responses that arrive after the activity is finishing are dropped, without a
                // callback or closing the dialog.
                if (BrowserUtil.isFinishing(activity)) {
                    return;
                }
                // A null result and a result with an empty order id both report the same
                // order-request failure.
                if (result != null) {
                    orderId = result.getOrderId();
                    if (!TextUtils.isEmpty(orderId)) {
                        startHuaweiPay();
                    } else {
                        notifyFailure(activity.getString(R.string.pay_gm_request_order_fail));
                    }
                } else {
                    notifyFailure(activity.getString(R.string.pay_gm_request_order_fail));
                }
            }
        });
    }

    private void fetchPayChannel() {
        PayHttpApi.fetchPayChannels(activity, tag, payParams.getAppId(), new ResultCallback<ResultModel<PayChannelModel>>() {
            @Override
            public void onResult(ResultModel<PayChannelModel> result) {
                if (BrowserUtil.isFinishing(activity)) {
                    return;
                }
                if (result != null && result.getList() != null && !result.getList().isEmpty()) {
                    channelId = null;
                    for (PayChannelModel channel : result.getList()) {
                        // Channels are matched by their mark; a matching entry with an empty id is
                        // skipped and the search continues.
                        if ("huawei_iap".equals(channel.getMark())) {
                            channelId = channel.getId();
                            if (!TextUtils.isEmpty(channelId)) {
                                checkOrder();
                                break;
                            }
                        }
                    }
                    // channelId is cleared before the lookup, so an empty value here means no
                    // usable channel was found in this list.
                    if (TextUtils.isEmpty(channelId)) {
                        notifyFailure(activity.getString(R.string.pay_gm_pay_channel_fail));
                    }
                } else {
                    notifyFailure(activity.getString(R.string.pay_gm_pay_channel_fail));
                }
            }
        });
    }

    private void checkOrder() {
        //当订单号不为空时先去校验订单号
        if (TextUtils.isEmpty(payParams.getOrderId()) || TextUtils.isEmpty(payParams.getSku())) {
            createOrder();
            return;
        }
        PayHttpApi.queryOrder(activity, tag, payParams.getOrderId(), payParams.getUserId(), new ResultCallback<PayOrderModel>() {
            @Override
            public void onResult(PayOrderModel order) {
                if (BrowserUtil.isFinishing(activity)) {
                    return;
                }
                if (order != null) {
                    //订单校验成功
                    orderId = payParams.getOrderId();
                    productId = payParams.getSku();
                    startHuaweiPay();
                } else {
                    notifyFailure(activity.getString(R.string.pay_gm_get_order_fail));
                }
            }
        });
    }

    private void startHuaweiPay() {
        // The response data is parsed as a JSON object. getString throws when a key is missing,
        // which lands in the catch and reports a charge failure.
        PayHttpApi.submitIapCharge(activity, "huawei", channelId, orderId, new ResponseCallback() {
            @Override
            public void onError(HttpResponse<String> response) {
                String error = ResponseErrorParser.parse(response).getMsg();
                notifyFailure(error);
            }

            @Override
            public void onSuccess(HttpResponse<String> response) {
                try {
                    JSONObject obj = new JSONObject(response.getData());
                    String iapProduct = obj.getString("iap_product");
                    if (!TextUtils.isEmpty(iapProduct)) {
                        // An empty iap_product keeps the productId set earlier, such as the sku on
                        // the order-check path.
                        productId = iapProduct;
                    }
                    paymentId = obj.getString("payment_id");
                    if (TextUtils.isEmpty(productId) || TextUtils.isEmpty(paymentId)) {
                        notifyFailure(activity.getString(R.string.params_is_null));
                        return;
                    }
                    // The dialog is closed before handing off, because HuaweiPayClient reports its
                    // own failures straight to the callback and never touches this dialog.
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    HuaweiPayClient.getInstance().startPay(activity, 0, productId, orderId, channelId, paymentId, callback);
                } catch (Exception exp) {
                    exp.printStackTrace();
                    notifyFailure(activity.getString(R.string.pay_gm_charge_fail));
                }
            }
        });
    }

    /**
     * Notify failure
     */
    private void notifyFailure(String error) {
        // callback is non-null here because pay returns before starting the chain when it is null.
        // The callback runs before the analytics event and the dialog close.
        callback.onFail(error);
        UmengAnalytics.onEventWithValue(activity, "mmc_gm_pay_info", error);
        Dialog dialog = loadingDialog;
        if (dialog != null && dialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void pay(Activity activity, PayParams params, PayFailCallback callback) {
        // Fields are assigned before the null checks; with a null activity, params or callback,
        // the method returns with no dialog and no callback.
        this.activity = activity;
        this.payParams = params;
        this.callback = callback;
        if (activity == null || params == null || callback == null) {
            return;
        }
        // Products are serialized to a JSON string on the params before any request uses them.
        params.setProductString(GsonUtils.toJson(params.getProducts()));
        this.loadingDialog = new LoadingDialog(activity);
        this.loadingDialog.setCancelable(false);
        this.loadingDialog.show();
        fetchPayChannel();
    }

    private PayOrderFlow() {
    }
}
