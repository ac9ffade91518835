/*
 * Runs a PayPal payment through one shared instance. startPay stores the activity, params and
 * callback, shows a loading dialog, then either queries an existing order (when both order id and
 * sku are given) or creates a new one. Each network result is dropped if the activity is
 * finishing. Otherwise a non-empty "paypal_app" URL goes to onPayUrl and closes the dialog, and
 * any other outcome goes through handleFailure. All state lives in fields, so a second startPay
 * overwrites the first one's activity, params and callback.
 */
package com.talvavan.pay.paypal;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;

import com.talvavan.pay.LoadingDialog;
import com.talvavan.pay.R;
import com.talvavan.pay.ResultCallback;
import com.velviria.almanac.util.res.GsonUtils;
import com.talvavan.pay.http.PayHttpApi;
import com.talvavan.pay.model.PayOrderModel;
import com.talvavan.pay.model.PayParams;

import app.sdk.UmengAnalytics;

import oms.mmc.util.BrowserUtil;

public class PayPalManager {

    /**
     * The JVM initializes this holder once, on first access, so the single instance is created
     * lazily and without explicit locking.
     */
    private static class InstanceHolder {
        private static final PayPalManager INSTANCE;

        static {
            INSTANCE = new PayPalManager();
        }

        public static PayPalManager getInstance() {
            return INSTANCE;
        }
    }

    private Activity activity;
    private LoadingDialog loadingDialog;
    private PayPalCallback callback;
    private PayParams payParams;
    /**
     * Sent as the pay method with both the create-order and query-order requests.
     */
    private final String payMethod = "paypalPay";
    /**
     * Analytics event key; handleFailure logs each failure message under it.
     */
    private final String eventKey = "mmc_paypal_pay_info";

    /**
     * Set from the created order's id, or from the params' order id when an existing order is
     * queried.
     */
    private String orderId;
    private String sku;

    public static PayPalManager getInstance() {
        return InstanceHolder.getInstance();
    }

    private PayPalManager() {

    }

    /**
     * 请求订单
     */
    private void requestPayPalOrder() {
        // Creates a new order; the result arrives asynchronously in onResult, so the fields read
        // there may have been replaced by a later startPay.
        PayHttpApi.createOrderWithInstallation(activity, payMethod, payParams, new ResultCallback<PayOrderModel>() {
            @Override
            public void onResult(PayOrderModel orderModel) {
                if (BrowserUtil.isActivityFinishing(activity)) {
                    return;
                }
                if (orderModel != null) {
                    orderId = orderModel.getOrderId();
                    // Only the URL stored under "paypal_app" is used; an empty or missing one is
                    // reported as a request-order failure.
                    String payUrl = orderModel.getPayUrlByPayMethod("paypal_app");
                    if (!TextUtils.isEmpty(payUrl)) {
                        if (callback != null) {
                            callback.onPayUrl(payUrl);
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                        }
                    } else {
                        //请求订单失败，请重新尝试
                        handleFailure(activity.getString(R.string.pay_gm_request_order_fail));
                    }
                } else {
                    //请求订单失败，请重新尝试
                    handleFailure(activity.getString(R.string.pay_gm_request_order_fail));
                }
            }
        });
    }

    /**
     * 检查订单或者请求订单
     */
    private void checkOrderOrRequest() {

        // An order is reused only when both order id and sku are non-empty; if either is empty a
        // new order is created instead.
        if (!TextUtils.isEmpty(payParams.getOrderId()) && !TextUtils.isEmpty(payParams.getSku())) {
            // Looks up the existing order by its id and the user id, using the same pay method as
            // order creation.
            PayHttpApi.queryOrder(activity, payMethod, payParams.getOrderId(), payParams.getUserId(), new ResultCallback<PayOrderModel>() {
                @Override
                public void onResult(PayOrderModel orderModel) {
                    if (BrowserUtil.isActivityFinishing(activity)) {
                        return;
                    }
                    if (orderModel != null) {
                        // On success the order is recorded and its "paypal_app" URL is passed on;
                        // a missing or empty one counts as an order failure.
                        orderId = payParams.getOrderId();
                        sku = payParams.getSku();
                        String payUrl = orderModel.getPayUrlByPayMethod("paypal_app");
                        if (!TextUtils.isEmpty(payUrl)) {
                            callback.onPayUrl(payUrl);
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                        } else {
                            handleFailure(activity.getString(R.string.pay_gm_get_order_fail));
                        }
                    } else {
                        //不为空但是查询为空,获取订单失败
                        handleFailure(activity.getString(R.string.pay_gm_get_order_fail));
                    }

                }
            });
        } else {
            //如果为空就请求订单
            requestPayPalOrder();
        }
    }

    /**
     * 失败
     */
    private void handleFailure(String msg) {
        // The caller is told first, then the message is logged as the event value, then the dialog
        // is closed if it is still showing.
        callback.onFail(msg);
        UmengAnalytics.onEventWithValue(activity, eventKey, msg);
        Dialog dialog = loadingDialog;
        if (dialog != null && dialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }


    /**
     * 启动支付
     */
    public void startPay(Activity activity, PayParams payParams, PayPalCallback callback) {
        // Fields are assigned before the null check, so a call with any null argument still
        // replaces the previous state but starts nothing and reports nothing.
        this.activity  = activity;
        this.payParams = payParams;
        this.callback = callback;
        if (activity == null || payParams == null || callback == null) {
            return;
        }

        // The products are serialized to JSON into the product string before any request is made,
        // so both request paths carry it.
        payParams.setProductString(GsonUtils.toJson(payParams.getProducts()));

        loadingDialog = new LoadingDialog(activity);
        // The dialog cannot be dismissed by the user; it closes only on a non-empty pay URL or in
        // handleFailure.
        loadingDialog.setCancelable(false);
        loadingDialog.show();

        //检查是否有订单 或者 获取支付链接
        checkOrderOrRequest();
    }

}
