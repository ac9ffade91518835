/*
 * Reports how one payment ended, as success, failure with a message, or cancel, keyed by order id.
 */
package oms.mmc.pay;

/**
 * The end of one payment made through a pay SDK, by order id.
 */
public interface OnPayLinstener {

    void onPaySuccessed(String orderId);

    void onPayFailture(String orderId, String message);

    void onPayCancel(String orderId);
}
