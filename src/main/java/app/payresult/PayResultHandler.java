/*
 * Turns the Intent returned for request code 567 into a PayResultCallback call, logging a success
 * or failure event through EventTracker before the callback.
 */
package app.payresult;

import android.app.Activity;
import android.content.Intent;

import app.tracking.EventTracker;

public class PayResultHandler {
    public static void handleResult(int requestCode, int resultCode, Intent data, PayResultCallback callback) {
        // Other request codes, non-OK results and null data are ignored silently.
        if (requestCode == 567 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                int payStatus = data.getIntExtra("pay_status", 0);
                if (payStatus == 2) {
                    final String orderId = data.getStringExtra("pay_order_data");
                    final String productId = data.getStringExtra("pay_order_data_productId");
                    // Events are tracked only when a callback is given. Both extras may be null
                    // and are passed on unchecked.
                    if (callback != null) {
                        EventTracker.getInstance().track("支付组件_支付成功：v1029_pay_sucess", null);
                        callback.onSuccess(orderId, productId);
                    }
                } else {
                    if (callback != null) {
                        EventTracker.getInstance().track("支付组件_支付失败：v1029_pay_fail", null);
                        callback.onFail();
                    }
                }
            }
        }
    }
}
