/*
 * Callback that receives a message when a payment fails, extending PayBaseListener.
 */
package com.talvavan.pay;

public interface PayFailureCallback extends PayBaseListener {
    /**
     * 支付失败
     */
    void onPayFailure(String message);
}
