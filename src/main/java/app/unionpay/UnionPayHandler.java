/*
 * Launches the UnionPay payment control for one order and maps its result back to a PayCallback.
 * pay remembers the order id, and onActivityResult2 later reports success, failure or cancel for
 * that id, so pay must run on the same instance first.
 */
package app.unionpay;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import oms.mmc.pay.PayCallback;

public class UnionPayHandler {
    private String orderId;
    private PayCallback callback;

    public UnionPayHandler(Activity context, PayCallback callback) {
        this.callback = callback;
    }

    /**
     * 调用银联支付控件支付
     */
    public void pay(Activity activity, String tp, String mode, String orderId) {
        this.orderId = orderId;

        try {
            UPPayAssistEx.startPayByJAR(activity, PayActivity.class, null, null, tp, mode);
        } catch (Exception e) {
            e.printStackTrace();
            // A launch failure is reported at once as a failure for this order.
            notifyFail(orderId, null);
        }
    }

    /**
     * 支付回調
     */
    public void onActivityResult2(int requestCode, int resultCode, Intent data) {

        String payResult = data.getExtras().getString("pay_result");
        // Without a remembered order id or a pay_result string, the result counts as failure.
        // requestCode and resultCode are never checked.
        if (TextUtils.isEmpty(orderId) || TextUtils.isEmpty(payResult)) {
            notifyFail(orderId, null);
            return;
        }

        // Result strings match regardless of case, and any value other than success, fail or
        // cancel is treated as failure.
        if (payResult.equalsIgnoreCase("success")) {
            notifySuccess(orderId);
        } else if (payResult.equalsIgnoreCase("fail")) {
            notifyFail(orderId, null);
        } else if (payResult.equalsIgnoreCase("cancel")) {
            notifyCancel(orderId);
        } else {
            notifyFail(orderId, null);
        }

    }

    protected void notifySuccess(String orderId) {
        if (callback != null) {
            callback.onSuccess(orderId);
        }
    }

    protected void notifyFail(String orderId, String message) {
        if (callback != null) {
            callback.onFailure(orderId, message);
        }
    }

    protected void notifyCancel(String orderId) {
        if (callback != null) {
            callback.onCancel(orderId);
        }
    }
}
