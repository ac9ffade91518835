/*
 * Three outcomes a payment can end in, each its own callback carrying no data.
 */
package com.talvavan.pay;

/**
 * The end of a payment made through a pay SDK (WeChat, Alipay).
 */
public interface PayBaseListener {

    void onPaySuccess();

    void onPayFailture();

    void onPayCancel();
}
