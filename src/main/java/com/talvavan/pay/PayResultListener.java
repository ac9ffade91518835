/*
 * Receives the order model once a payment either succeeds or fails.
 */
package com.talvavan.pay;

import com.talvavan.pay.model.PayOrderModel;

public interface PayResultListener {

    /**
     * 支付成功
     */
    void onPaySuccess(PayOrderModel orderModel);

    /**
     * 支付失败
     */
    void onPayFail(PayOrderModel orderModel);
}
