/*
 * Checks the status of a V3 payment through one shared instance. scheduleStatusCheck runs only
 * when params exist, the trade number is non-empty and pending is true. It shows a loading dialog
 * and, two seconds later, queries the order by trade number and user id, handing the response to
 * StatusCallback. That callback either reports success through the params' PayInfoCallback and
 * resets, or shows a retry dialog. The dialog's buttons re-run the check, clear the state, or open
 * customer service and clear the state. The static access methods let StatusCallback reach private
 * members.
 */
package com.talvavan.pay.singlepay;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.TextUtils;

import com.talvavan.pay.CustomerServiceHandler;
import com.talvavan.pay.LoadingDialog;
import com.talvavan.pay.PayHelper;
import com.talvavan.pay.R;
import com.talvavan.pay.callback.PayInfoCallback;
import com.talvavan.pay.http.PayHttpApi;
import com.talvavan.pay.model.PayOrderModel;
import com.talvavan.pay.model.PayCallbackModel;
import com.talvavan.pay.model.PayParams;

import app.sdk.UmengAnalytics;

import app.payresult.PayResultCallback;

/**
 * MMC V3支付
 */
public class MMCV3Pay {

    public enum PayWay {
        ALIPAY, WEIXIN , PAYPAL, CHINATRUST
    }

    private final String logTag = "MMCV3Pay";
    private String transactionId;
    private String productId;
    private String orderId;
    private Activity activity;
    private String tradeNo;
    private final String eventKey = "mmc_v3_pay";
    private PayParams payParams;
    private PayCallbackModel payCallbackModel;
    /**
     * Gate for scheduleStatusCheck: while false, calls to it do nothing even when params and a
     * trade number are present.
     */
    private boolean pending = false;
    private PayWay payWay;


    private static class InstanceHolder {
        private static final MMCV3Pay INSTANCE;

        static {
            INSTANCE = new MMCV3Pay();
        }

        public static MMCV3Pay getInstance() {
            return INSTANCE;
        }
    }

    public static MMCV3Pay getInstance() {
        return MMCV3Pay.InstanceHolder.getInstance();
    }

    private MMCV3Pay() {
    }

    /**
     * Package-level accessors through which StatusCallback reaches this instance's activity and
     * private methods.
     */
    static Activity accessActivity(MMCV3Pay pay) {
        return pay.activity;
    }

    //成功处理器从未设置，始终为空
    static PayResultCallback accessPaySuccessHandler(MMCV3Pay pay) {
        return null;
    }

    static void accessNotifyPaySuccess(MMCV3Pay pay) {
        pay.notifyPaySuccess();
    }

    static void accessShowRetryDialog(MMCV3Pay pay) {
        pay.showRetryDialog();
    }

    /**
     * Leaves transactionId and payCallbackModel untouched; reset also clears transactionId.
     */
    private void clearState() {
        payParams = null;
        orderId = null;
        productId = null;
        tradeNo = null;
        payWay = null;
        pending = false;
    }

    private void queryOrderStatus(final LoadingDialog loadingDialog) {

        // Queries by trade number and the params' user id, logging under logTag; StatusCallback
        // gets the dialog so it can close it on any response.
        PayHttpApi.<PayOrderModel>buildOrderQueryRequest(activity, logTag, tradeNo, payParams.getUserId()).execute(new StatusCallback(this, loadingDialog));
    }

    private void showRetryDialog() {
        // Showing the dialog and each button press are logged as separate analytics values under
        // the same event key.
        UmengAnalytics.onEventWithValue(activity, eventKey,"重试弹框");
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.pay_gm_retry_dialog_title));
        builder.setMessage(activity.getString(R.string.pay_check_status));

        builder.setPositiveButton(activity.getString(R.string.pay_gm_retry_dialog_ok), (dialog, which)
                -> onRetryClick(dialog, which));

        builder.setNegativeButton(activity.getString(R.string.pay_gm_retry_dialog_cancel), (dialog, which)
                -> onCancelClick(dialog, which));

        builder.setNeutralButton(activity.getString(R.string.pay_gm_retry_dialog_kefu), (dialog, which)
                -> onContactServiceClick(dialog, which));

        // The dialog cannot be cancelled, so the user must pick retry, cancel or customer service.
        builder.setCancelable(false);
        builder.show();

    }


    /**
     * Retry goes through scheduleStatusCheck, so the same guards apply; after a cancel has cleared
     * the state it does nothing.
     */
    private void onRetryClick(DialogInterface dialog, int which) {
        scheduleStatusCheck();
        UmengAnalytics.onEventWithValue(activity, eventKey,"重试弹框--点击重试");
    }

    private void onCancelClick(DialogInterface dialog, int which) {
        clearState();
        UmengAnalytics.onEventWithValue(activity, eventKey,"重试弹框--点击取消");
    }

    private void onContactServiceClick(DialogInterface dialog, int which) {
        // The customer-service handler may be absent, in which case nothing opens, but the state
        // is cleared either way.
        CustomerServiceHandler handler = PayHelper.getGlobalCallback();
        if (handler != null) {
            handler.openConsultation(activity);
        }

        clearState();
        UmengAnalytics.onEventWithValue(activity, eventKey,"重试弹框--点击联系客服");
    }

    public void scheduleStatusCheck() {
        if (payParams == null || TextUtils.isEmpty(tradeNo)) {
            return;
        }
        if (pending) {
            final LoadingDialog loadingDialog = new LoadingDialog(activity);
            loadingDialog.show();
            // Waits 1000 * 2 = 2000 ms before querying; the Handler posts to the looper of the
            // thread that called this method.
            new Handler().postDelayed(() -> queryOrderStatus(loadingDialog), 1000 * 2);
        }
    }

    private void notifyPaySuccess() {
        if (payParams != null) {
            PayInfoCallback payInfoCallback = payParams.getPayInfoCallback();
            // Success is reported only when both the params' callback and the stored callback
            // model are non-null.
            if (payInfoCallback != null && payCallbackModel != null) {
                payInfoCallback.onPaySuccess(payCallbackModel);
            }
        }
    }

    public void reset() {
        transactionId = null;
        clearState();
    }

}
