/*
 * Receives the order-creation result and routes it. The result is ignored once the activity is
 * finishing. Status 0 or an empty trade number shows the retry dialog, and status 2 goes to
 * PayHelper.payFree. Any other status starts the SDK for the controller's current flow. An
 * exception while starting is logged and reported as a failure carrying the product details.
 */
package oms.mmc.pay;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import app.pay.alipay.AliPayOrderParser;
import app.pay2.GooglePayManager;
import app.unionpay.PayOrderProcessor;
import oms.mmc.R;
import oms.mmc.util.BrowserUtil;
import oms.mmc.util.LogUtil;
import oms.mmc.pay.wxpay.WXPayHelper;

class PayStatusHandler implements MMCPayController.PayStatusListener {
    final MMCPayController controller;
    final Activity activity;
    final String payData;

    PayStatusHandler(MMCPayController controller, Activity activity, String payData) {
        this.controller = controller;
        this.activity = activity;
        this.payData = payData;
    }

    @Override
    public void onStatusChanged(String tradeNo, int status) {
        // Stops early once the activity is finishing, so no dialog or SDK screen is opened on it.
        if (BrowserUtil.isFinishing(activity)) {
            return;
        }

        if (status == 0 || TextUtils.isEmpty(tradeNo)) {
            // Passes itself as the listener, so the retried request comes back to this handler
            // with the same order string.
            PayHelper.showRetryAddOrderDialog(activity, payData, this, controller.orderClient, controller);
            return;
        }
        if (status == 2) {
            // This branch bypasses every SDK and reads payParams directly, so the params set by
            // pay() must still be present.
            PayHelper.payFree(tradeNo, status, controller.payParams.productName, controller.payParams.productId, controller.payParams.serviceContent, controller.listeners, controller);
            return;
        } else {
            try {
                // The static flow is read now rather than when pay() ran, so changing currentFlow
                // in between changes which SDK handles this order.
                if (MMCPayController.currentFlow == MMCPayController.MMCPayFlow.ALIPAY) {
                    // 支付宝支付模式
                    AliPayOrderParser.handlePayResponse(activity, controller.alipay, tradeNo, status, controller.listeners);
                } else if (MMCPayController.currentFlow == MMCPayController.MMCPayFlow.WECHAT) {
                    // 微信支付
                    WXPayHelper.wxpay(activity, controller.wechatPay, tradeNo, status, controller.payParams.wechatAppId, controller.listeners);
                } else if (MMCPayController.currentFlow == MMCPayController.MMCPayFlow.UNIONPAY) {
                    // UNION PAY 支付模式
                    PayOrderProcessor.processOrder(activity, controller.unionPay, tradeNo, status, controller.listeners);
                } else if (MMCPayController.currentFlow == MMCPayController.MMCPayFlow.BRARATRA) {
                    // Google play商店支付模式
                    String order = PayHelper.getOrderIdFromResult(tradeNo);
                    // The id is taken from the server result by PayHelper.getOrderIdFromResult; an
                    // empty id is reported as a failure with product details but a null trade
                    // number.
                    if (TextUtils.isEmpty(order)) {
                        controller.notifyFailure(null, controller.payParams.productName, controller.payParams.productId, controller.payParams.serviceContent, null);
                    } else {
                        // The subscription flag selects paySubscription, which is passed two empty
                        // strings. Both Google paths report through the shared sdkPayCallback.
                        if (controller.payParams.subscription) {
                            // 订阅订单
                            GooglePayManager.getInstance().paySubscription(activity, order, controller.payParams.productId, "", "", controller.sdkPayCallback);
                        } else {
                            // 一般订单
                            GooglePayManager.getInstance().pay(activity, order, controller.payParams.productId, controller.sdkPayCallback);
                        }
                    }
                } else if (MMCPayController.currentFlow == MMCPayController.MMCPayFlow.MMPAY) {
                    // MM支付
                    final String order = PayHelper.getOrderIdFromResult(tradeNo);
                    // MM payments extract the order id the same way as Google payments, and an
                    // empty id fails the same way.
                    if (TextUtils.isEmpty(order)) {
                        controller.notifyFailure(null, controller.payParams.productName, controller.payParams.productId, controller.payParams.serviceContent, null);
                    } else {
                        // When initialized, any earlier pending task is discarded and the payment
                        // starts immediately. Otherwise the user sees an initializing toast, and a
                        // DelayedPayTask with payData "3" replaces any earlier pending task.
                        if (controller.initialized) {
                            controller.pendingTask = null;
                            controller.startPayInternal(activity, null, order, status, controller.payParams.mmPayCode);
                        } else {
                            Toast.makeText(activity, R.string.com_velviria_pay_init, Toast.LENGTH_LONG).show();
                            controller.pendingTask = new DelayedPayTask(this, "3", order, status);
                        }
                    }
                }
            } catch (Exception e) {
                // A single catch covers every flow branch above; the failure is always reported
                // with a null trade number.
                LogUtil.error(MMCPayController.TAG, "[PAY] pay方法执行出错", e);
                e.printStackTrace();
                controller.notifyFailure(null, controller.payParams.productName, controller.payParams.productId, controller.payParams.serviceContent, null);
            }
        }
    }
}
