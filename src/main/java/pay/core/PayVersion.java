/*
 * Base for payment handlers built by PayVersionRegistry, which calls attach. attach accepts only
 * an Activity, so the cast in getActivity holds once the handler is attached. Subclasses report
 * outcomes through the notify methods, which reach the listener set by setPayListener and do
 * nothing while it is null. The static handlePayResult is separate: it turns a result Intent from
 * a pay screen into MMCPayController callbacks, using the order variants when the listener is an
 * OrderPayListener. The two Activity hooks are empty for subclasses to override.
 */
package pay.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import oms.mmc.pay.MMCPayController;
import oms.mmc.pay.PayIntentParams;
import oms.mmc.util.LogUtil;

public abstract class PayVersion extends ContextHolder {

    protected PayResultListener payListener;

    protected static final String TAG = "a";

    /**
     * Null data or a missing params extra both report a failure with all-null arguments; when
     * params is present, a code other than 1001, 1002 or 1003 produces no callback at all.
     */
    public static void handlePayResult(final int resultCode, Intent data, final MMCPayController.PayResultListener onOrderResult) {
        if (onOrderResult == null) {
            throw new IllegalArgumentException("onOrderResult是空的");
        }
        if (data == null) {
            if (onOrderResult instanceof MMCPayController.OrderPayListener) {
                ((MMCPayController.OrderPayListener) onOrderResult).onOrderFailure(null, null, null, null);
            } else {
                onOrderResult.onPayFailture(null, null, null);
            }
            return;
        }

        PayIntentParams params = data.getParcelableExtra("com_velviria_pay_intent_params");
        if (params == null) {
            LogUtil.log(TAG, "支付界面返回的数据为空,resultCode=" + resultCode);
            if (onOrderResult instanceof MMCPayController.OrderPayListener) {
                ((MMCPayController.OrderPayListener) onOrderResult).onOrderFailure(null, null, null, null);
            } else {
                onOrderResult.onPayFailture(null, null, null);
            }
            return;
        }

        // 1001 支付成功，1002 支付失败，1003 取消支付
        if (resultCode == 1001) {
            if (onOrderResult instanceof MMCPayController.OrderPayListener) {
                ((MMCPayController.OrderPayListener) onOrderResult).onOrderSuccess(params.orderId, params.serverId, params.productId, params.serviceContent);
            } else {
                onOrderResult.onPaySuccessed(params.serverId, params.productId, params.serviceContent);
            }
        } else if (resultCode == 1002) {
            if (onOrderResult instanceof MMCPayController.OrderPayListener) {
                ((MMCPayController.OrderPayListener) onOrderResult).onOrderFailure(params.orderId, params.serverId, params.productId, params.serviceContent);
            } else {
                onOrderResult.onPayFailture(params.serverId, params.productId, params.serviceContent);
            }
        } else if (resultCode == 1003) {
            if (onOrderResult instanceof MMCPayController.OrderPayListener) {
                ((MMCPayController.OrderPayListener) onOrderResult).onOrderCancel(params.orderId, params.serverId, params.productId, params.serviceContent);
            } else {
                onOrderResult.onPayCancel(params.serverId, params.productId, params.serviceContent);
            }
        }
    }

    @Override
    protected void attach(Context context) {
        // Rejecting non-Activity contexts here keeps the cast in getActivity from failing later.
        if (!(context instanceof Activity)) {
            throw new IllegalArgumentException("context must from activity");
        }
        super.attach(context);
    }

    public Activity getActivity() {
        // Returns null before attach has run.
        return (Activity) context;
    }

    public void onActivityCreate(Bundle savedInstanceState) {

    }

    public void onActivityDestroy() {

    }

    protected void notifyPayCancel() {
        if (payListener != null) {
            payListener.onPayCancel();
        }
    }

    protected void notifyPayFailure() {
        if (payListener != null) {
            payListener.onPayFailture();
        }
    }

    protected void notifyPaySuccess(String extra) {
        if (payListener != null) {
            payListener.onPaySuccess(extra);
        }
    }

    public void setPayListener(PayResultListener listener) {
        // Passing null makes later notify calls report nothing.
        this.payListener = listener;
    }
}
