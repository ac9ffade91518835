/*
 * Reports a payment's start and then its success, failure with an error code, or cancellation.
 */
package oms.mmc.pay;

/**
 * The end of a payment made through a pay SDK (Alipay, UnionPay, WeChat, Google): data is the
 * order id or the SDK's answer.
 */
public interface PayCallback {

    void onStart();

    void onSuccess(String data);

    void onFailure(String data, String errorCode);

    void onCancel(String data);
}
